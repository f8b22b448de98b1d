/*
 * Lets the user rate a shop with one to five stars, write a comment, show up to five photos and
 * post the review. refreshImageSlots redraws the five thumbnail slots from selectedImagePaths.
 * Tapping the title's right action starts uploadNextImage, which uploads the photos one at a time
 * in list order and appends each returned path to uploadedImagePaths. It calls submitEvaluation
 * once every photo has an uploaded counterpart. The two path lists stay index-aligned: deleting a
 * photo removes both entries, and a run that failed resumes at the first photo not yet uploaded.
 */
package com.mitaza.runpaybus.ui.make.after.comment;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.component.image.glide.GlideImageEngine;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.ImageUrls;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.net.OssUploader;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.utils.general.TimerUtils;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this route, so callers open the screen by path and pass goodsOrderId, goodsId
 * and shopUrl as the extras read in initData.
 */
@Route(path = "/make/MakeAfterCommentActivity")
public class MakeAfterCommentActivity extends BaseActivity {

    @BindView(R.id.comment_title)
    TitleView title;//顶部标题
    @BindView(R.id.shop_icon)
    SquareImageView shopIcon;//商家图标
    @BindView(R.id.shop_comment_context)
    EditText shopCommentContext;//商品评论内容
    @BindView(R.id.shop_star_text)
    TextView shopStarText;//商家评分
    @BindView(R.id.shop_star_1)
    ImageView shopStar1;//商家评分1
    @BindView(R.id.shop_star_2)
    ImageView shopStar2;//商家评分2
    @BindView(R.id.shop_star_3)
    ImageView shopStar3;//商家评分3
    @BindView(R.id.shop_star_4)
    ImageView shopStar4;//商家评分4
    @BindView(R.id.shop_star_5)
    ImageView shopStar5;//商家评分5
    @BindView(R.id.item_landscape_line_2)
    AutoLinearLayout itemLandscapeLine2;//行2
    /**
     * Slot views in order 1 to 5; index i here matches index i of closeButtonViews and of
     * selectedImagePaths.
     */
    List<SquareImageView> landscapeImageViews = new ArrayList<>();
    List<SquareImageView> closeButtonViews = new ArrayList<>();
    /**
     * Local file paths of the picked photos, in slot order.
     */
    List<String> selectedImagePaths = new ArrayList<>();
    /**
     * Paths returned by the uploader for the leading entries of selectedImagePaths; its size is
     * the index of the next photo to upload.
     */
    List<String> uploadedImagePaths = new ArrayList<>();
    String orderId;
    String goodsId;
    /**
     * Sent as the rating; it starts at 1, so a review posted without tapping any star carries one
     * star.
     */
    int starRating = 1;
    String shopUrl;
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_comment;
    }

    @Override
    protected void initData() {
        // Missing extras leave these null, and they are handed to the comment request as they are.
        orderId = getIntent().getStringExtra("goodsOrderId");
        goodsId = getIntent().getStringExtra("goodsId");
        shopUrl = getIntent().getStringExtra("shopUrl");

        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // The right title action is the submit trigger: it starts the upload chain, which
                // ends in submitEvaluation.
                uploadNextImage();
            }
        });

        // Looked up by id rather than bound, so these lists must be filled before
        // setupImageClickListeners walks them.
        landscapeImageViews.add(findViewById(R.id.item_landscape_img_1));
        landscapeImageViews.add(findViewById(R.id.item_landscape_img_2));
        landscapeImageViews.add(findViewById(R.id.item_landscape_img_3));
        landscapeImageViews.add(findViewById(R.id.item_landscape_img_4));
        landscapeImageViews.add(findViewById(R.id.item_landscape_img_5));

        closeButtonViews.add(findViewById(R.id.item_close_img_1));
        closeButtonViews.add(findViewById(R.id.item_close_img_2));
        closeButtonViews.add(findViewById(R.id.item_close_img_3));
        closeButtonViews.add(findViewById(R.id.item_close_img_4));
        closeButtonViews.add(findViewById(R.id.item_close_img_5));

        // Both calls load into shopIcon; the second, with a sized URL from ImageUrls.buildUrl, is
        // issued last.
        BitmapUtils.displayImage2(OssPaths.fullUrl(shopUrl), shopIcon);
        BitmapUtils.displayImage2(ImageUrls.buildUrl(shopUrl, com.zhy.autolayout.f.b_2.i(248), com.zhy.autolayout.f.b_2.i(248)), shopIcon);

        setupImageClickListeners();
    }

    /**
     * Shows and dismisses the loading dialog under the same tag, the activity's local class name,
     * so showContent closes the dialog opened here.
     */
    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    @OnClick({R.id.shop_star_1, R.id.shop_star_2, R.id.shop_star_3, R.id.shop_star_4, R.id.shop_star_5})
    public void onViewClicked(View view) {
        // Each case marks the stars up to the tapped one as selected and the rest as unselected,
        // then records that count. For example, tapping star 3 fills stars 1 to 3, clears 4 and 5
        // and sets starRating to 3.
        switch (view.getId()) {
            case R.id.shop_star_1:
                ((ImageView) findViewById(R.id.shop_star_1)).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) findViewById(R.id.shop_star_2)).setImageResource(R.mipmap.img_star_unpitch);
                ((ImageView) findViewById(R.id.shop_star_3)).setImageResource(R.mipmap.img_star_unpitch);
                ((ImageView) findViewById(R.id.shop_star_4)).setImageResource(R.mipmap.img_star_unpitch);
                ((ImageView) findViewById(R.id.shop_star_5)).setImageResource(R.mipmap.img_star_unpitch);
                this.starRating = 1;
                break;
            case R.id.shop_star_2:
                ((ImageView) findViewById(R.id.shop_star_1)).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) findViewById(R.id.shop_star_2)).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) findViewById(R.id.shop_star_3)).setImageResource(R.mipmap.img_star_unpitch);
                ((ImageView) findViewById(R.id.shop_star_4)).setImageResource(R.mipmap.img_star_unpitch);
                ((ImageView) findViewById(R.id.shop_star_5)).setImageResource(R.mipmap.img_star_unpitch);
                this.starRating = 2;
                break;
            case R.id.shop_star_3:
                ((ImageView) findViewById(R.id.shop_star_1)).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) findViewById(R.id.shop_star_2)).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) findViewById(R.id.shop_star_3)).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) findViewById(R.id.shop_star_4)).setImageResource(R.mipmap.img_star_unpitch);
                ((ImageView) findViewById(R.id.shop_star_5)).setImageResource(R.mipmap.img_star_unpitch);
                this.starRating = 3;
                break;
            case R.id.shop_star_4:
                ((ImageView) findViewById(R.id.shop_star_1)).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) findViewById(R.id.shop_star_2)).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) findViewById(R.id.shop_star_3)).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) findViewById(R.id.shop_star_4)).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) findViewById(R.id.shop_star_5)).setImageResource(R.mipmap.img_star_unpitch);
                this.starRating = 4;
                break;
            case R.id.shop_star_5:
                ((ImageView) findViewById(R.id.shop_star_1)).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) findViewById(R.id.shop_star_2)).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) findViewById(R.id.shop_star_3)).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) findViewById(R.id.shop_star_4)).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) findViewById(R.id.shop_star_5)).setImageResource(R.mipmap.img_star_pitch);
                this.starRating = 5;
                break;
        }
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String string) {
        SafeToast.showToast(string);
    }

    // Uploads the selected images one by one, then submits the evaluation
    void uploadNextImage() {
        // Shown on every step of the chain, including the last step, which leads straight into
        // submitEvaluation.
        loading();

        // True once every selected photo has an uploaded path; with no photos at all it is true at
        // once, so the review is submitted directly.
        if (selectedImagePaths.size() <= uploadedImagePaths.size()) {
            submitEvaluation();
            return;
        }

        // Uploads run strictly in sequence, and the next index is the count already finished: with
        // 3 selected and 1 uploaded, index 1 is sent.
        int currentIndex = uploadedImagePaths.size();

        // The remote key combines the user's companyPhone with the local file's name.
        OssUploader.uploadFile(OssPaths.commentKey(UserStore.getUser().companyPhone, OssPaths.fileName(selectedImagePaths.get(currentIndex))), selectedImagePaths.get(currentIndex), new OssUploader.UploadCallback() {
            @Override
            public void onFailure2(final String error) {
                // On failure the chain stops and the dialog is dismissed. uploadedImagePaths keeps
                // earlier results, so the next submit tap resumes at the photo that failed.
                TimerUtils.timerOnMainThread(0L).subscribe(aLong -> {
                    showContent();
                    toastShow(error);
                });
            }

            @Override
            public void onSuccess2(final String ossPath) {
                // The zero-delay timer runs the list update and the next step from its subscriber
                // instead of inside the uploader's callback.
                TimerUtils.timerOnMainThread(0L).subscribe(aLong -> {
                    uploadedImagePaths.add(ossPath);
                    uploadNextImage();
                });
            }
        });
    }

    void refreshImageSlots() {
        if (selectedImagePaths.size() >= 3) {
            itemLandscapeLine2.setVisibility(View.VISIBLE);
        } else {
            itemLandscapeLine2.setVisibility(View.GONE);
        }

        // Each slot is hidden first. It is then shown with its photo and close button if a photo
        // exists at that index, or as the add button if it is the first free index. With 2 photos,
        // slots 0 and 1 show photos, slot 2 shows the add icon and slots 3 and 4 stay hidden; with
        // 5 photos no add slot is left.
        int count = landscapeImageViews.size();
        for (int i = 0; i < count; ++i) {
            landscapeImageViews.get(i).setVisibility(View.GONE);
            closeButtonViews.get(i).setVisibility(View.GONE);

            if (selectedImagePaths.size() > i) {
                BitmapUtils.loadImageSync2("file://" + selectedImagePaths.get(i), landscapeImageViews.get(i));
                landscapeImageViews.get(i).setVisibility(View.VISIBLE);
                closeButtonViews.get(i).setVisibility(View.VISIBLE);
            } else if (selectedImagePaths.size() + 1 > i) {
                landscapeImageViews.get(i).setVisibility(View.VISIBLE);
                BitmapUtils.setImageResource(R.mipmap.img_shop_comment_img_add, landscapeImageViews.get(i));
            }
        }
    }

    void submitEvaluation() {
        // The user id comes from the stored login prefs, while the name comes from the cached
        // user's businessName.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");

        String name = UserStore.getUser().businessName;
        String comment = shopCommentContext.getText().toString().trim();
        String photoUrl = "";

        if (uploadedImagePaths != null && uploadedImagePaths.size() > 0) {
            String ossPath = "";

            for (String path : uploadedImagePaths) {
                ossPath += path + ",";
            }

            // Joins the uploaded paths with commas and cuts the trailing one: [a, b] builds "a,b,"
            // and becomes "a,b". With nothing uploaded, photoUrl stays empty.
            photoUrl = ossPath.substring(0, ossPath.length() - 1);
        }

        // The star rating is sent as a string, and the response decides between finishing and
        // showing an error.
        mRxManage.add(mNetWorkDP.request("https://service.example/api/", "addEvaluate", ApiParams.commentParams(shopUrl, userId, name, comment, goodsId, orderId, photoUrl, String.valueOf(starRating))).subscribe(object -> {//请求的位置
            showContent();

            // Only code 200 counts as success and closes the screen; otherwise ApiErrorParser
            // extracts a message and falls back to the generic network error text.
            if (object.get("code").getAsInt() == 200) {
                toastShow("发布成功");
                finish();
            } else {
                toastShow(ApiErrorParser.parseErrorMessage(object, AppContext.getAppContext().getString(R.string.txt_network_error)));
            }
        }, e -> {//请求错误的位置
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }

    void setupImageClickListeners() {
        // Every slot, filled or not, opens the gallery for a single image cropped to a square; the
        // pick goes to a PhotoSelectCallback built with this activity.
        for (SquareImageView imageView : landscapeImageViews) {
            imageView.setOnClickListener(v -> {
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).isWeChatStyle(true).imageSpanCount(3).compressQuality(80).minimumCompressSize(100).isMultipleSkipCrop(false).synOrAsy(true).cutOutQuality(90).enableCrop(true).isSingleDirectReturn(true).selectionMode(1).freeStyleCropEnabled(false).withAspectRatio(1, 1).loadImageEngine(GlideImageEngine.getInstance()).forResult(new PhotoSelectCallback(MakeAfterCommentActivity.this));
            });
        }

        for (int i = 0; i < closeButtonViews.size(); ++i) {
            // The index is copied on each pass so that each listener removes its own slot.
            final int imageIndex = i;
            closeButtonViews.get(i).setOnClickListener(v -> {
                selectedImagePaths.remove(imageIndex);
                // Removing the matching uploaded path keeps both lists aligned. With photos A, B,
                // C and A, B uploaded, closing slot 0 leaves B, C with only B's upload, so the
                // next upload takes C at index 1.
                if (imageIndex < uploadedImagePaths.size()) {
                    uploadedImagePaths.remove(imageIndex);
                }
                refreshImageSlots();
            });
        }

        // Draws the first state: with no photos, only slot 0 shows, as the add button.
        refreshImageSlots();
    }
}
