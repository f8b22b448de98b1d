/*
 * Collects the three pictures a shop registration needs and forwards the filled ShopRegister to
 * the data-entry screen: a business license from the gallery, and both sides of an ID card from an
 * OCR scanner. initData reads the ShopRegister and the noWay flag from the intent; when the flag
 * is set, loadCertInfo first fetches the stored pictures and shows them. The license goes through
 * PictureSelector's callback and the ID card sides through onActivityResult, where the front also
 * passes verifyIdCard before upload. licensePath, frontPath and versoPath are the shared state:
 * each is set to the local file when picked, replaced by the upload result on success, and checked
 * by the submit button.
 */
package com.mitaza.runpaybus.ui.shop.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.component.image.glide.GlideImageEngine;
import com.mitaza.runpaybus.entity.ShopRegister;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.HttpRequester;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.net.OssUploader;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.PictureSelectorUtils;
import com.mitaza.runpaybus.utils.general.TimerUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.msd.ocr.idcard.LibraryInitOCR;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/shop/ShopRegisterPicActivity")
public class ShopRegisterPicActivity extends BaseActivity {

    @BindView(R.id.accunot_autonym_pic_title)
    TitleView title;

    @BindView(R.id.autoynym_license_img)
    ImageView licenseImg;
    @BindView(R.id.autoynym_front_img)
    ImageView frontImg;
    @BindView(R.id.autoynym_verso_img)
    ImageView versoImg;


    /**
     * Registration object received from the previous screen; this screen sets its id, ID card
     * number and three picture fields before passing it on, so it must be present in the intent.
     */
    ShopRegister shopRegister;

    /**
     * Read from the noWay extra; when true the stored certificate pictures are loaded first, and
     * the same value is forwarded to the next screen.
     */
    boolean noWayFlag;

    /**
     * Picker or OCR results wrapped as LocalMedia so uploadImage can read a file name and path
     * from them.
     */
    LocalMedia licenseMedia, frontMedia, versoMedia;

    /**
     * Current picture for each slot: a stored value from loadCertInfo, a local file path right
     * after picking, or the value returned by a successful upload. An empty value blocks
     * submission.
     */
    String licensePath, frontPath, versoPath;

    HttpRequester apiClient  = new HttpRequester();

    @Override
    protected Activity getActivity() {
        return ShopRegisterPicActivity.this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_register_pic;
    }

    @Override
    protected void initData() {
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        shopRegister = (ShopRegister) getIntent().getSerializableExtra("ShopRegister");
        noWayFlag = getIntent().getBooleanExtra("noWay", false);
        if (noWayFlag){
            loadCertInfo();
        }
    }

    private void loadCertInfo(){
        // User id saved at login, sent as the only parameter of the certificate lookup.
        String busUserId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");

        // The subscription is added to mRxManage; only a response with code 200 changes anything,
        // and errors are ignored, leaving the slots empty so the user has to pick every picture.
        mRxManage.add(apiClient.request("https://busapi.example/api/", "getBusCertInfo", ApiParams.businessShopParams(busUserId))
        .subscribe(response -> {
            if (response.get("code").getAsInt() == 200){
                User merchantInfo = JSON.parseObject(response.getAsJsonObject("data").toString(), User.class);
                licensePath = merchantInfo.licensePic;
                frontPath = merchantInfo.idcardaPic;
                versoPath = merchantInfo.idcardbPic;

                // Copies the stored merchant id into the registration object that is forwarded on
                // submit.
                shopRegister.setId(merchantInfo.getId());

                // Stored values go through OssPaths.fullUrl before display; an empty value leaves
                // that image view unchanged.
                if (!TextUtils.isEmpty(licensePath)){
                    BitmapUtils.displayImage2(OssPaths.fullUrl(licensePath), licenseImg);
                }
                if (!TextUtils.isEmpty(frontPath)){
                    BitmapUtils.displayImage2(OssPaths.fullUrl(frontPath), frontImg);
                }
                if (!TextUtils.isEmpty(versoPath)){
                    BitmapUtils.displayImage2(OssPaths.fullUrl(versoPath), versoImg);
                }

            }
        }, throwable -> {
        }));


    }

    /**
     * Shows a loading dialog keyed by this activity's class name; showContent dismisses it with
     * the same key, so each call needs a matching showContent.
     */
    public void loading(){
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    // 1001: OCR scan of the ID card front, 1002: OCR scan of the ID card back
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // name and num stay null if the OCR text cannot be parsed, which the emptiness checks
        // below treat like a failed scan.
        String name = null;
        String num = null;
        String OCRResult = null;
        String fullImagePath = null;
        JSONObject jsonOCRResult;
        // Front side: the OCR result must give both a name and an ID number, otherwise a
        // parse-failure toast is shown and nothing is stored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            OCRResult = data.getStringExtra("OCRResult");
            fullImagePath = data.getStringExtra("fullImg");

            try {
                jsonOCRResult = new JSONObject(OCRResult);
                name = jsonOCRResult.optString("name");
                num = jsonOCRResult.optString("num");
            } catch (JSONException e) {
                e.printStackTrace();

            }

            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(num)){
                toastShow("图片解析失败");
                return;
            }

            // verifyIdCard runs asynchronously, so the ID number is stored on the registration
            // right away, whether or not the check later passes; the front picture is only stored
            // once it does.
            verifyIdCard(name, num, fullImagePath);
            shopRegister.setIdcardaNum(num);
        }
        // Back side: accepted only if the OCR result has no name and the scanner returned an image
        // path.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            OCRResult = data.getStringExtra("OCRResult");
            fullImagePath = data.getStringExtra("fullImg");
            try {
                jsonOCRResult = new JSONObject(OCRResult);
                name = jsonOCRResult.optString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // the back side carries no name; a name means the front was scanned
            if (!TextUtils.isEmpty(name)){
                toastShow("请扫描身份证反面");
                return;
            }
            if (TextUtils.isEmpty(fullImagePath)){
                toastShow("图片解析失败");
                return;
            }
            versoMedia = new LocalMedia();
            // The file name is the text after the last slash, for example /sdcard/ocr/back.jpg
            // gives back.jpg; a path with no slash gives the whole string because lastIndexOf
            // returns -1.
            String endPath = fullImagePath.substring(fullImagePath.lastIndexOf("/") + 1);

            versoMedia.setFileName(endPath);
            versoMedia.setCutPath(fullImagePath);
            versoMedia.setPath(fullImagePath);
            versoMedia.setRealPath(fullImagePath);
            // versoPath holds the local path until uploadImage replaces it with the upload result.
            versoPath = fullImagePath;
            BitmapUtils.loadImageSync2("file://" + versoPath, versoImg);
            uploadImage(versoMedia, 3);
        }
    }

    /**
     * Handles the three picture slots; the front and back slots start the OCR scanner with request
     * codes 1001 and 1002, which onActivityResult uses to tell the two sides apart.
     */
    @OnClick({R.id.autoynym_front_layout, R.id.autoynym_license_layout, R.id.autoynym_verso_img,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.autoynym_front_layout:
                // The scanner is initialised on every tap before scanning; both scans use the same
                // options and differ only in requestCode.
                LibraryInitOCR.initOCR(ShopRegisterPicActivity.this);
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("saveImage", true);
                bundle1.putInt("requestCode", 1001);
                bundle1.putInt("type", 0);
                bundle1.putBoolean("showSelect", false);
                LibraryInitOCR.startScan(getActivity(), bundle1);
                break;
            case R.id.autoynym_license_layout:
                // Single-image gallery picker that returns directly on one selection, so the
                // result list is read at index 0.
                PictureSelector
                        .create(ShopRegisterPicActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .isWeChatStyle(true)
                        .imageSpanCount(3)
                        .compressQuality(80)
                        .minimumCompressSize(10000)
                        .isMultipleSkipCrop(true)
                        .synOrAsy(true)
                        .cutOutQuality(90)
                        .isSingleDirectReturn(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result1) {
                                licenseMedia = result1.get(0);
                                // selectByVersion chooses between the real path and the picker
                                // path; uploadImage makes the same choice for the file it sends.
                                licensePath = PictureSelectorUtils.selectByVersion(result1.get(0).getRealPath(), result1.get(0).getPath());
                                BitmapUtils.loadImageSync2("file://" + licensePath, licenseImg);
                                uploadImage(licenseMedia, 1);

                            }

                            @Override
                            public void onCancel() {

                            }
                        });


                break;
            case R.id.autoynym_verso_img:
                LibraryInitOCR.initOCR(ShopRegisterPicActivity.this);
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("saveImage", true);
                bundle2.putInt("requestCode", 1002);
                bundle2.putInt("type", 0);
                bundle2.putBoolean("showSelect", false);
                LibraryInitOCR.startScan(getActivity(), bundle2);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.autonym_btn)
    public void onViewClicked() {
        // Submission needs all three slots non-empty, checked in license, front, back order; the
        // first empty one shows a toast and stops.
        if (TextUtils.isEmpty(licensePath)) {
            SafeToast.showText("请上传营销执照");
            return;
        }
        if (TextUtils.isEmpty(frontPath)) {
            SafeToast.showText("请上传身份证正面照片");
            return;
        }

        if (TextUtils.isEmpty(versoPath)) {
            SafeToast.showText("请上传身份证反面照片");
            return;
        }

        goToRegisterData(licensePath, frontPath, versoPath);
    }

    void goToRegisterData(String license, String front, String verso){
        // Writes the three picture values into the registration and opens the data screen with it
        // and the noWay flag; this activity is not finished, so back returns here.
        shopRegister.setLicensePic(license);
        shopRegister.setIdcardaPic(front);
        shopRegister.setIdcardbPic(verso);
        ARouter.getInstance().build("/shop/ShopRegisterDataActivity").withSerializable("ShopRegister", shopRegister)
        .withBoolean("noWay", noWayFlag)
                .navigation();
    }

    // state: 1 license, 2 ID card front, 3 ID card back
    void uploadImage(final LocalMedia media, final int state){
        // The loading dialog shown here is dismissed in both callbacks.
        loading();
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        OssUploader.UploadCallback callback = new OssUploader.UploadCallback() {
            @Override
            public void onSuccess2(String value) {
                showContent();
                // The matching slot is overwritten with the upload result inside a zero-delay
                // TimerUtils.timerOnMainThread subscription rather than directly in the callback;
                // a state other than 1, 2 or 3 changes nothing.
                TimerUtils.timerOnMainThread(0L).subscribe(aLong -> {
                    if (state == 1){
                        licensePath = value;
                    }
                    if (state == 2){
                        frontPath = value;
                    }
                    if (state == 3){
                        versoPath = value;
                    }
                });

            }

            @Override
            public void onFailure2(final String error) {
                showContent();
                // On failure the slot keeps its previous value, here the local path, and the error
                // text is shown as a toast.
                TimerUtils.timerOnMainThread(0L).subscribe(aLong -> toastShow(error));

            }
        };

        // Every slot is uploaded under a key from OssPaths.businessLicenseKey built from the user
        // id and the media file name.
        OssUploader.uploadFile(OssPaths.businessLicenseKey(userId, media.getFileName()),
                PictureSelectorUtils.selectByVersion(media.getRealPath(), media.getPath()),callback);
    }

    /**
     * Sends the OCR name and ID number to a separate identity-check service; only a status of "01"
     * accepts the front picture.
     */
    void verifyIdCard(String name, String idcard, final String frontImgPath){
        loading();

        apiClient.request("https://idcardcert.market.alicloudapi.com/", "idCardCert", ApiParams.identityParams(name, idcard))
        .subscribe(response -> {
            showContent();
            if ("01".equals(response.get("status").getAsString())){
                response.get("name").getAsString();
                response.get("idCard").getAsString();
                response.get("sex").getAsString();
                response.get("birthday").getAsString();

                // Wraps the scanned front image the same way the back side is wrapped in
                // onActivityResult, shows it and uploads it as state 2; until then frontPath keeps
                // its previous value.
                frontMedia = new LocalMedia();
                String endPath = frontImgPath.substring(frontImgPath.lastIndexOf("/") + 1);
                frontMedia.setFileName(endPath);
                frontMedia.setCutPath(frontImgPath);
                frontMedia.setPath(frontImgPath);
                frontMedia.setRealPath(frontImgPath);
                frontPath = frontImgPath;
                BitmapUtils.loadImageSync2("file://" + frontPath, frontImg);
                uploadImage(frontMedia, 2);

            }else {
                // Any other status shows the service's msg text and leaves the front slot
                // unchanged.
                toastShow(response.get("msg").getAsString());
            }
        }, throwable -> {
            // Request or parsing errors close the loading dialog and show the generic network
            // error string.
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        });

    }

    public void showContent() {
        // Closes the dialog opened by loading, matched by the same class name key.
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    //toast
    public void toastShow(String message) {
        SafeToast.showToast(message);
    }
}
