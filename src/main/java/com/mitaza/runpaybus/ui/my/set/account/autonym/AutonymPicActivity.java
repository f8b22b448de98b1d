/*
 * Scans both sides of an identity card with an OCR library, checks the front's name and number
 * against a remote verification service, then uploads both images and submits them with the
 * verified details. Control runs from a click that starts a scan, to onActivityResult keyed by
 * request code 1001 for the front or 1002 for the back, and on to verifyIdCard for the front. The
 * submit button then chains uploadFrontImage, uploadVersoImage and submitCertification, each step
 * starting only when the previous one succeeds. The loading dialog opened by the first upload
 * stays up across the chain and is dismissed by whichever step fails or by the final response.
 */
package com.mitaza.runpaybus.ui.my.set.account.autonym;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.HttpRequester;
import com.mitaza.runpaybus.net.OssUploader;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.dialog.AutonymDialog;
import com.mitaza.runpaybus.ui.dialog.AutonymFailDialog;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.utils.general.TimerUtils;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.luck.picture.lib.entity.LocalMedia;
import com.msd.ocr.idcard.LibraryInitOCR;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/my/setAutonymPicActivity")
public class AutonymPicActivity extends BaseActivity {

    @BindView(R.id.accunot_autonym_pic_title)
    TitleView title;
    @BindView(R.id.autoynym_front_img)
    ImageView frontImg;
    @BindView(R.id.autoynym_verso_img)
    ImageView versoImg;

    String frontImgPath, versoImgPath;

    HttpRequester apiClient = new HttpRequester();

    /**
     * The submit button uploads only once both are set, because the upload reads their file
     * names and cut paths.
     */
    LocalMedia frontMedia, versoMedia;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Filled only from a verification response with status "01"; frontMedia is set in the same
     * branch, so the submit guard on frontMedia also means these hold the verified values rather
     * than the raw OCR text.
     */
    String idCardName = null;//姓名
    String idCardNumber = null;//身份证号
    String idCardSex = null;
    String idCardBirthday = null;

    @Override
    protected void initData() {
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

    }

    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());

    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());

    }

    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_accunot_autonym_pic;
    }


    /**
     * Both request codes come from the Bundle built in onViewClicked(View); a cancelled scan or
     * any other code leaves all state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //身份证正面
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String response = data.getStringExtra("OCRResult");  //身份证识别返回的结果字段
            String fullImg = data.getStringExtra("fullImg");
            String responseName = null;
            String responseNumber = null;
            // If the OCR result is not valid JSON, both values stay null, and optString returns an
            // empty string for a missing key, so either case ends at the parse-failure toast
            // below.
            try {
                JSONObject ocrInfo = new JSONObject(response);
                responseName = ocrInfo.optString("name");
                responseNumber = ocrInfo.optString("num");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(responseName) || TextUtils.isEmpty(responseNumber)) {
                toastShow("图片解析失败");
                return;
            }
            //采用阿里接口
            verifyIdCard(responseName, responseNumber, fullImg);
        }
        //身份证反面
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            String response = data.getStringExtra("OCRResult");
            String fullImg = data.getStringExtra("fullImg");
            String responseName = null;
            try {
                JSONObject ocrInfo = new JSONObject(response);
                responseName = ocrInfo.optString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // the back side carries no name, so a recognised name means the front was scanned
            if (!TextUtils.isEmpty(responseName)) {
                toastShow("请扫描身份证反面");
                return;
            }
            // An empty path would leave versoMedia with no file to upload, so the scan is rejected
            // here instead.
            if (TextUtils.isEmpty(fullImg)) {
                toastShow("图片解析失败");
                return;
            }
            versoMedia = new LocalMedia();
            // Keeps the text after the last slash, so "/dir/back.jpg" gives "back.jpg"; a path
            // with no slash gives lastIndexOf -1 and substring(0) keeps it whole. The same path is
            // stored as both cut path and path, and the upload reads the cut path.
            String fileName = fullImg.substring(fullImg.lastIndexOf("/") + 1);
            versoMedia.setFileName(fileName);
            versoMedia.setCutPath(fullImg);
            versoMedia.setPath(fullImg);
            versoImgPath = fullImg;
            BitmapUtils.loadImageSync2("file://" + versoImgPath, versoImg);

        }
    }


    /**
     * Sends the OCR name and number for verification; only status "01" counts as a match, and only
     * then are the returned details stored and the front image accepted and shown. Any other
     * status shows the response's msg, and no new front image is accepted.
     */
    void verifyIdCard(String name, String number, String fullImg) {
        loading();
        mRxManage.add(apiClient.request("https://idcardcert.market.alicloudapi.com/", "idCardCert",
                ApiParams.identityParams(name, number))
                .subscribe(result -> {
                    showContent();
                    if ("01".equals(result.get("status").getAsString())) {
                        idCardName = result.get("name").getAsString();
                        idCardNumber = result.get("idCard").getAsString();
                        idCardSex = result.get("sex").getAsString();
                        idCardBirthday = result.get("birthday").getAsString();


                        frontMedia = new LocalMedia();
                        String fileName = fullImg.substring(fullImg.lastIndexOf("/") + 1);
                        frontMedia.setFileName(fileName);
                        frontMedia.setCutPath(fullImg);
                        frontMedia.setPath(fullImg);
                        frontImgPath = fullImg;
                        BitmapUtils.loadImageSync2("file://" + frontImgPath, frontImg);
                    } else {
                        toastShow(result.get("msg").getAsString());
                    }
                }, throwable -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * Initialises the OCR library on every click, then starts a scan whose requestCode extra tells
     * onActivityResult which side came back; saveImage is requested for both sides, and the
     * result's fullImg path is what later gets uploaded.
     */
    @OnClick({R.id.autoynym_front_layout, R.id.autoynym_verso_img})
    public void onViewClicked(View view) {

        //初始化扫描库
        LibraryInitOCR.initOCR(this);

        Bundle requestData = new Bundle();
        requestData.putBoolean("saveImage", true);
        int type = 0;
        requestData.putInt("type", type);
        switch (view.getId()) {
            case R.id.autoynym_front_layout:
                requestData.putInt("requestCode", 1001);
                requestData.putBoolean("showSelect", false);
                break;
            case R.id.autoynym_verso_img:
                requestData.putInt("requestCode", 1002);
                requestData.putBoolean("showSelect", false);

                break;
        }
        LibraryInitOCR.startScan(getActivity(), requestData);

    }

    //正反面一起上传
    @OnClick(R.id.autonym_btn)
    public void onViewClicked() {
        // If either side is missing, a toast is shown and the method returns before any loading
        // dialog opens.
        if (frontMedia == null || versoMedia == null) {
            toastShow("请先扫描身份证正反面");
            return;
        }
        uploadFrontImage();
    }

    /**
     * Opens the loading dialog that the rest of the chain closes. The object name is the user's
     * company phone, an underscore and the file name, so phone P and front.jpg give "P_front.jpg".
     * Both callbacks run their UI work in a TimerUtils.timerOnMainThread(0L) subscriber held by
     * mRxManage.
     */
    void uploadFrontImage() {
        loading();
        String businessLicenseName = UserStore.getUser().companyPhone + "_" + frontMedia.getFileName();
        OssUploader.uploadFile(businessLicenseName, frontMedia.getCutPath(), new OssUploader.UploadCallback() {
            @Override
            public void onFailure2(String msg) {
                mRxManage.add(TimerUtils.timerOnMainThread(0L)
                        .subscribe(aLong -> {
                            showContent();
                            toastShow(msg);
                        }));
            }

            @Override
            public void onSuccess2(String url) {
                // The front URL is carried into uploadVersoImage so both URLs reach
                // submitCertification together.
                mRxManage.add(TimerUtils.timerOnMainThread(0L)
                        .subscribe(aLong -> uploadVersoImage(url)));
            }
        });
    }

    /**
     * Mirrors uploadFrontImage for the back image but opens no second dialog; a failure here
     * dismisses the one already open, and success passes both URLs on.
     */
    void uploadVersoImage(String frontUrl) {
        String businessLicenseName = UserStore.getUser().companyPhone + "_" + versoMedia.getFileName();
        OssUploader.uploadFile(businessLicenseName, versoMedia.getCutPath(), new OssUploader.UploadCallback() {
            @Override
            public void onFailure2(String msg) {
                mRxManage.add(TimerUtils.timerOnMainThread(0L)
                        .subscribe(aLong -> {
                            showContent();
                            toastShow(msg);
                        }));
            }

            @Override
            public void onSuccess2(String url) {
                mRxManage.add(TimerUtils.timerOnMainThread(0L)
                        .subscribe(aLong -> submitCertification(frontUrl, url)));
            }
        });
    }

    /**
     * Sends the user id from LOGIN prefs, both image URLs and the four verified fields. Code 200
     * saves the current user again through UserStore and shows the success dialog; any other code
     * shows the failure dialog with the response's msg, and a transport error shows the generic
     * network-error toast.
     */
    void submitCertification(String idFront, String idBack) {
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");

        mRxManage.add(apiClient.request("https://busapi.merchant.example/api/", "submitCerification",
                ApiParams.identityVerifyParams(userId, idFront, idBack, idCardName, idCardNumber, idCardSex, idCardBirthday))
                .subscribe(jsonObject -> {
                    showContent();
                    if (jsonObject.get("code").getAsInt() == 200) {
                        UserStore.saveUser(UserStore.getUser());
                        new AutonymDialog(getActivity(), R.style.dialog, new AutonymPicConfirmListener(AutonymPicActivity.this)).show();
                    } else {
                        AutonymFailDialog mAutonymFailDialog = new AutonymFailDialog(getActivity(), R.style.dialog, new AutonymFailListener(AutonymPicActivity.this));
                        mAutonymFailDialog.show();
                        mAutonymFailDialog.setContent(jsonObject.get("msg").getAsString());
                    }
                }, throwable -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }
}
