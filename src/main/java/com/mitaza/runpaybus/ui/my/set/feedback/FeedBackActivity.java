/*
 * Collects a text description, an optional single picked image and one of four category labels,
 * then posts them with a JSON summary of the device's build fields to a feedback endpoint.
 * initData wires the back button and the submit button and builds deviceInfo once. The gallery
 * picker stores imagePath and shows a preview. On submit, the text is either posted at once or the
 * image is uploaded first and the upload result is passed to submitFeedback as its file argument.
 * The four label clicks set feedbackType and restyle all four labels so only the tapped one looks
 * selected.
 */
package com.mitaza.runpaybus.ui.my.set.feedback;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.net.OssUploader;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.component.image.glide.GlideImageEngine;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.PictureSelectorUtils;
import com.mitaza.runpaybus.utils.general.TimerUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/my/setFeebBcakActivity")
public class FeedBackActivity extends BaseActivity {


    @BindView(R.id.my_feed_back_title)
    TitleView title;
    @BindView(R.id.feed_back_up_flie)
    SquareImageView feedBackUpFlie;
    @BindView(R.id.feed_back_context_ed)
    EditText feedBackContextEd;
    @BindView(R.id.feed_back_type_1_tv)
    TextView feedBackType1Tv;
    @BindView(R.id.feed_back_type_2_tv)
    TextView feedBackType2Tv;
    @BindView(R.id.feed_back_type_3_tv)
    TextView feedBackType3Tv;
    @BindView(R.id.feed_back_type_4_tv)
    TextView feedBackType4Tv;
    @BindView(R.id.my_outlogin_accunot_btn)
    Button myOutloginAccunotBtn;

    /**
     * Empty until initData serializes the build fields. submitFeedback sends whatever this holds
     * at the moment it runs.
     */
    private String deviceInfo = "";
    /**
     * The default equals the first label's value, so a submit made without touching any label is
     * filed under the first category.
     */
    private String feedbackType = "功能异常";
    /**
     * Set only by the picker result; the submit click uploads it when set, before posting the
     * feedback.
     */
    private String imagePath = null;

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

        //版本号，设备型号，设备名称，主板名称，厂商名称
        Map<String, String> map = new HashMap<>();
        // The versionCode key holds the OS release string, not an app version number.
        map.put("versionCode", Build.VERSION.RELEASE);
        map.put("model", Build.MODEL);
        map.put("device", Build.DEVICE);
        map.put("board", Build.BOARD);
        map.put("brand", Build.BRAND);

        // fastjson turns the map into a single JSON object string. Key order follows HashMap
        // iteration, so the server should not rely on it.
        deviceInfo = JSON.toJSONString(map);

        myOutloginAccunotBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked, so whitespace-only text passes. Category and image
                // are not required.
                if (TextUtils.isEmpty(feedBackContextEd.getText().toString())) {
                    toastShow("请填写描述");
                    return;
                }
                // With a picked image the feedback is posted only after the upload succeeds. On
                // upload failure nothing is sent and the user can tap again. Without one it is posted at once.
                if (imagePath == null) submitFeedback(null); else uploadImage();
            }
        });
    }

    /**
     * Shows the loading dialog, then uploads the picked file under a key built by
     * OssPaths.shopIconKey from the file's name. Both callbacks are re-dispatched through a
     * zero-delay main-thread timer before they touch views or show toasts.
     */
    void uploadImage() {
        loading();
        OssUploader.uploadFile(OssPaths.shopIconKey(OssPaths.fileName(imagePath)), imagePath, new OssUploader.UploadCallback() {
            @Override
            public void onFailure2(String errorMessage) {
                // On failure the dialog is dismissed and the uploader's message is shown.
                // imagePath is kept, so the next submit tap retries the upload.
                TimerUtils.timerOnMainThread(0L).subscribe(next -> {
                    showContent();
                    toastShow(errorMessage);
                });
            }

            @Override
            public void onSuccess2(String result) {
                TimerUtils.timerOnMainThread(0L).subscribe(next -> {
                    // The upload's result string becomes the file field of the request. The
                    // loading dialog stays up until that request finishes.
                    submitFeedback(result);
                });
            }
        });
    }


    /**
     * 上传反馈
     *
     * @param file
     */
    void submitFeedback(String file) {

        // User id and phone are read from the "LOGIN" preferences at submit time. The description
        // is re-read from the field, so edits made during an upload are included.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        String phone = PrefsUtils.getString2("LOGIN", "LOGIN_PHONE");
        String content = feedBackContextEd.getText().toString();

        // The subscription is handed to mRxManage inherited from BaseActivity. Both the success
        // and error paths dismiss the loading dialog, even when none was shown, which happens on
        // the no-image path.
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "addBusFeedback",
                ApiParams.feedbackParams(userId, phone, deviceInfo, content, feedbackType, file)
        ).subscribe(jsonObject -> {
            showContent();
            // Only code 200 counts as success and closes the screen. Any other code, or a thrown
            // error, shows the generic network-error string and leaves the form filled for another
            // try.
            if (jsonObject.get("code").getAsInt() == 200) {
                toastShow("提交成功");
                finish();
            } else {
                toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
            }
        }, throwable -> {
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }

    @OnClick({R.id.feed_back_up_flie})
    public void onViewClicked() {

        // Opens the gallery for images only, in single-selection mode, with cropping and
        // compression off. The returned file is used as it is.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .enableCrop(false)
                .compress(false)
                .imageSpanCount(3)//设置每行显示个数
                .isMultipleSkipCrop(false)
                .selectionMode(PictureConfig.SINGLE)
                .loadImageEngine(GlideImageEngine.getInstance())//设置图片加载引擎
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Single selection means only the first item is read. selectByVersion
                        // chooses between its real path and its path. Picking again replaces the
                        // previous imagePath.
                        imagePath = PictureSelectorUtils.selectByVersion(result.get(0).getRealPath(), result.get(0).getPath());
                        BitmapUtils.loadImageSync2("file://" + imagePath, feedBackUpFlie);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * The dialog is keyed by the activity's local class name, and showContent dismisses it with
     * that same key, so the two must stay in step.
     */
    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String content) {
        SafeToast.showToast(content);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_feed_back;
    }

    /**
     * Each case sets feedbackType and then restyles all four labels: the tapped one gets white
     * text on the filled drawable, and the other three get gray text on the outlined drawable. For
     * example, tapping the third label sets "新功能建议" and resets labels 1, 2 and 4.
     */
    @OnClick({R.id.feed_back_type_1_tv, R.id.feed_back_type_2_tv, R.id.feed_back_type_3_tv, R.id.feed_back_type_4_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feed_back_type_1_tv:
                feedbackType = "功能异常";
                feedBackType1Tv.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                feedBackType1Tv.setBackgroundResource(R.drawable.draw_4_round_ff6010_6);

                feedBackType2Tv.setTextColor(getResources().getColor(R.color.color_999999));
                feedBackType2Tv.setBackgroundResource(R.drawable.draw_4_line_cccccc);

                feedBackType3Tv.setTextColor(getResources().getColor(R.color.color_999999));
                feedBackType3Tv.setBackgroundResource(R.drawable.draw_4_line_cccccc);

                feedBackType4Tv.setTextColor(getResources().getColor(R.color.color_999999));
                feedBackType4Tv.setBackgroundResource(R.drawable.draw_4_line_cccccc);
                break;
            case R.id.feed_back_type_2_tv:
                feedbackType = "体验问题";
                feedBackType2Tv.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                feedBackType2Tv.setBackgroundResource(R.drawable.draw_4_round_ff6010_6);

                feedBackType1Tv.setTextColor(getResources().getColor(R.color.color_999999));
                feedBackType1Tv.setBackgroundResource(R.drawable.draw_4_line_cccccc);

                feedBackType3Tv.setTextColor(getResources().getColor(R.color.color_999999));
                feedBackType3Tv.setBackgroundResource(R.drawable.draw_4_line_cccccc);

                feedBackType4Tv.setTextColor(getResources().getColor(R.color.color_999999));
                feedBackType4Tv.setBackgroundResource(R.drawable.draw_4_line_cccccc);  break;
            case R.id.feed_back_type_3_tv:
                feedbackType = "新功能建议";
                feedBackType3Tv.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                feedBackType3Tv.setBackgroundResource(R.drawable.draw_4_round_ff6010_6);

                feedBackType2Tv.setTextColor(getResources().getColor(R.color.color_999999));
                feedBackType2Tv.setBackgroundResource(R.drawable.draw_4_line_cccccc);

                feedBackType1Tv.setTextColor(getResources().getColor(R.color.color_999999));
                feedBackType1Tv.setBackgroundResource(R.drawable.draw_4_line_cccccc);

                feedBackType4Tv.setTextColor(getResources().getColor(R.color.color_999999));
                feedBackType4Tv.setBackgroundResource(R.drawable.draw_4_line_cccccc);  break;
            case R.id.feed_back_type_4_tv:
                feedbackType = "其他";
                feedBackType4Tv.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                feedBackType4Tv.setBackgroundResource(R.drawable.draw_4_round_ff6010_6);

                feedBackType2Tv.setTextColor(getResources().getColor(R.color.color_999999));
                feedBackType2Tv.setBackgroundResource(R.drawable.draw_4_line_cccccc);

                feedBackType3Tv.setTextColor(getResources().getColor(R.color.color_999999));
                feedBackType3Tv.setBackgroundResource(R.drawable.draw_4_line_cccccc);

                feedBackType1Tv.setTextColor(getResources().getColor(R.color.color_999999));
                feedBackType1Tv.setBackgroundResource(R.drawable.draw_4_line_cccccc);
                break;
        }
    }
}
