/*
 * Lets the user rate an order with one to five stars, write a text and attach up to five
 * square-cropped photos, then publishes the appraisal. initData reads the order id and wires the
 * title bar and the photo slots. Star taps set starRating, and each photo slot opens a
 * single-image picker whose result goes to PictureResultListener. The title's right action runs
 * uploadImages, which uploads the local paths in imagePaths one at a time and appends each
 * returned URL to uploadedUrls. submitComment then posts the rating, text, comma-joined URLs and
 * order id; the two lists stay aligned by index, so the count of uploaded URLs is the index of the
 * next file to upload.
 */
package com.mitaza.runpaybus.ui.shop.comment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.net.OssUploader;
import com.mitaza.runpaybus.component.image.glide.GlideImageEngine;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/CommentActivity")
public class CommentActivity extends BaseActivity {

    @BindView(R.id.shop_icon)
    SquareImageView shopIcon;
    @BindView(R.id.shop_star_1)
    ImageView shopStar1;
    @BindView(R.id.shop_star_2)
    ImageView shopStar2;
    @BindView(R.id.shop_star_3)
    ImageView shopStar3;
    @BindView(R.id.shop_star_4)
    ImageView shopStar4;
    @BindView(R.id.shop_star_5)
    ImageView shopStar5;
    @BindView(R.id.shop_star_text)
    TextView shopStarText;
    @BindView(R.id.item_landscape_line_2)
    AutoLinearLayout itemLandscapeLine2;
    @BindView(R.id.shop_comment_context)
    EditText shopCommentContext;

    //从intent传过来的数据
    String orderId;

    @BindView(R.id.comment_title)
    TitleView title;

    //图片控件
    List<SquareImageView> photoViews = new ArrayList<>();
    //关闭图片控件
    List<SquareImageView> deleteViews = new ArrayList<>();
    //图片地址
    List<String> imagePaths = new ArrayList<>();
    //已上传地址
    List<String> uploadedUrls = new ArrayList<>();
    //评价星级
    int starRating = 1;

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        // Without an order id the screen shows a toast and leaves the title actions, photo slots
        // and delete buttons unwired, so nothing can be submitted.
        if (TextUtils.isEmpty(orderId)) {
            toastShow("获取订单ID失败");
            return;
        }
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // Starts the upload-then-submit chain.
                uploadImages();
            }
        });

        // Slot views are collected by id into lists so that list index matches image index.
        photoViews.add((SquareImageView) findViewById(R.id.item_landscape_img_1));
        photoViews.add((SquareImageView) findViewById(R.id.item_landscape_img_2));
        photoViews.add((SquareImageView) findViewById(R.id.item_landscape_img_3));
        photoViews.add((SquareImageView) findViewById(R.id.item_landscape_img_4));
        photoViews.add((SquareImageView) findViewById(R.id.item_landscape_img_5));

        deleteViews.add((SquareImageView) findViewById(R.id.item_close_img_1));
        deleteViews.add((SquareImageView) findViewById(R.id.item_close_img_2));
        deleteViews.add((SquareImageView) findViewById(R.id.item_close_img_3));
        deleteViews.add((SquareImageView) findViewById(R.id.item_close_img_4));
        deleteViews.add((SquareImageView) findViewById(R.id.item_close_img_5));

        // Also performs the first refreshPhotos, so it must run after both slot lists are filled.
        initListeners();

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_comment;
    }

    public void loading() {
        // The same class name is passed when showContent dismisses, so both calls refer to one
        // dialog.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String message) {
        SafeToast.showToast(message);
    }

    @OnClick({R.id.shop_star_1, R.id.shop_star_2, R.id.shop_star_3, R.id.shop_star_4, R.id.shop_star_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_star_1:
                ((ImageView) (findViewById(R.id.shop_star_1))).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) (findViewById(R.id.shop_star_2))).setImageResource(R.mipmap.img_star_unpitch);
                ((ImageView) (findViewById(R.id.shop_star_3))).setImageResource(R.mipmap.img_star_unpitch);
                ((ImageView) (findViewById(R.id.shop_star_4))).setImageResource(R.mipmap.img_star_unpitch);
                ((ImageView) (findViewById(R.id.shop_star_5))).setImageResource(R.mipmap.img_star_unpitch);
                starRating = 1;
                break;
            case R.id.shop_star_2:
                ((ImageView) (findViewById(R.id.shop_star_1))).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) (findViewById(R.id.shop_star_2))).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) (findViewById(R.id.shop_star_3))).setImageResource(R.mipmap.img_star_unpitch);
                ((ImageView) (findViewById(R.id.shop_star_4))).setImageResource(R.mipmap.img_star_unpitch);
                ((ImageView) (findViewById(R.id.shop_star_5))).setImageResource(R.mipmap.img_star_unpitch);
                starRating = 2;
                break;
            case R.id.shop_star_3:
                ((ImageView) (findViewById(R.id.shop_star_1))).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) (findViewById(R.id.shop_star_2))).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) (findViewById(R.id.shop_star_3))).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) (findViewById(R.id.shop_star_4))).setImageResource(R.mipmap.img_star_unpitch);
                ((ImageView) (findViewById(R.id.shop_star_5))).setImageResource(R.mipmap.img_star_unpitch);
                starRating = 3;
                break;
            case R.id.shop_star_4:
                ((ImageView) (findViewById(R.id.shop_star_1))).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) (findViewById(R.id.shop_star_2))).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) (findViewById(R.id.shop_star_3))).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) (findViewById(R.id.shop_star_4))).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) (findViewById(R.id.shop_star_5))).setImageResource(R.mipmap.img_star_unpitch);
                starRating = 4;
                break;
            case R.id.shop_star_5:
                ((ImageView) (findViewById(R.id.shop_star_1))).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) (findViewById(R.id.shop_star_2))).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) (findViewById(R.id.shop_star_3))).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) (findViewById(R.id.shop_star_4))).setImageResource(R.mipmap.img_star_pitch);
                ((ImageView) (findViewById(R.id.shop_star_5))).setImageResource(R.mipmap.img_star_pitch);
                starRating = 5;
                break;
            default:
                break;
        }
    }

    /**
     * 设置监听器
     */
    void initListeners() {

        // Every slot opens the same picker: one image, cropped to a fixed 1:1 frame, compressed,
        // and delivered to PictureResultListener.
        for (SquareImageView photoView : photoViews) {
            photoView.setOnClickListener(v -> {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .isWeChatStyle(true)//是否开启微信图片选择风格
                        .imageSpanCount(3)//每行显示个数
                        .compressQuality(80)// 图片压缩后输出质量
                        .minimumCompressSize(100)  //最小压缩大小
                        .isMultipleSkipCrop(false)  //多图裁剪时是否可跳过
                        .synOrAsy(true)//同步true或异步false压缩
                        .cutOutQuality(90) //裁剪输出质量
                        .enableCrop(true)//是否裁剪图片
                        .isSingleDirectReturn(true)//单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                        .selectionMode(PictureConfig.SINGLE)//多选：PictureConfig.MULTIPLE ： 单选：PictureConfig.SINGLE
                        .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                        .withAspectRatio(1, 1)//裁剪比例
                        .loadImageEngine(GlideImageEngine.getInstance())//自定义图片加载引擎
                        .forResult(new PictureResultListener(this));//自定义接收结果监听器

            });
        }
        // index is captured per iteration so each delete button removes its own position.
        for (int i = 0, size = deleteViews.size(); i < size; i++) {
            final int index = i;
            deleteViews.get(i).setOnClickListener(v -> {
                // The button is visible only while index < imagePaths.size() (see refreshPhotos),
                // so the position exists; later images shift down one slot.
                imagePaths.remove(index);
                // uploadedUrls may be shorter than imagePaths after a failed upload, so its entry
                // is removed only if present, keeping both lists aligned by index.
                if (index < uploadedUrls.size()) {
                    uploadedUrls.remove(index);
                }
                refreshPhotos();
            });
        }
        // Initial render: with no images only the first slot shows, as the add icon.
        refreshPhotos();
    }
    /**
     * 更新图片显示
     */
    void refreshPhotos() {
        if (imagePaths.size() >= 3) {
            itemLandscapeLine2.setVisibility(View.VISIBLE);
        } else {
            itemLandscapeLine2.setVisibility(View.GONE);
        }

        // Each slot is hidden first, then re-shown: slots below the image count get their photo
        // and delete button, and the slot equal to the count gets the add icon. E.g. two images
        // show photos in slots 0 and 1, the add icon in slot 2, hide slots 3 and 4 and hide the
        // second row; five images leave no add slot.
        for (int i = 0, size = photoViews.size(); i < size; i++) {
            photoViews.get(i).setVisibility(View.GONE);
            deleteViews.get(i).setVisibility(View.GONE);
            if (imagePaths.size() > i) {
                BitmapUtils.loadImageSync2("file://" + imagePaths.get(i), photoViews.get(i));
                photoViews.get(i).setVisibility(View.VISIBLE);
                deleteViews.get(i).setVisibility(View.VISIBLE);
            } else {
                // With i >= imagePaths.size(), this holds only for i == size, the single add slot.
                if (imagePaths.size() + 1 > i) {
                    photoViews.get(i).setVisibility(View.VISIBLE);
                    BitmapUtils.setImageResource(R.mipmap.img_shop_comment_img_add, photoViews.get(i));
                }
            }
        }
    }
    /**
     * 上传图片
     */
    void uploadImages() {
        // Runs again after each successful upload, so the dialog is requested once per step; the
        // chain ends in submitComment's response or in the failure branch, both of which dismiss
        // it.
        loading();
        // Everything uploaded, or no images chosen: go straight to publishing.
        if (this.imagePaths.size() <= this.uploadedUrls.size()) {
            submitComment();
            return;
        }

        // The count of uploaded URLs is the index of the next pending image; e.g. with 3 paths and
        // 1 URL, imagePaths[1] is uploaded next.
        final int position = this.uploadedUrls.size();
        final String fileName = OssPaths.fileName(imagePaths.get(position));
        // The storage key combines the logged-in user's company phone with the file's name.
        final String key = OssPaths.commentKey(UserStore.getUser().companyPhone, fileName);

        OssUploader.uploadFile(key, imagePaths.get(position), new OssUploader.UploadCallback() {
            @Override
            public void onSuccess2(String url) {
                // Moves to the main thread with a zero-delay timer before touching the lists and
                // views; the URL is appended before recursing so the next call picks the following
                // index.
                TimerUtils.timerOnMainThread(0L).subscribe(aLong -> {
                    uploadedUrls.add(url);
                    uploadImages();
                });
            }

            @Override
            public void onFailure2(String message) {
                // URLs gathered so far are kept, so tapping the right action again resumes at the
                // image that failed.
                TimerUtils.timerOnMainThread(0L).subscribe(aLong -> {
                    showContent();
                    toastShow(message);
                });
            }
        });
    }

    /**
     * 上传评价数据
     */
    void submitComment() {
        // The user id comes from the stored login preferences.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        String context = shopCommentContext.getText().toString().trim();
        String images = "";
        // URLs are joined in upload order, e.g. [a, b] gives "a,b," and then "a,b" after the
        // trailing comma is cut; with no images the string stays empty.
        for (String url : uploadedUrls) {
            images += (url + ",");
        }
        // 去掉末尾的逗号
        if (!images.isEmpty()) {
            images = images.substring(0, images.length() - 1);
        }
        mRxManage.add(mNetWorkDP.request(
                "https://api.shop.example/api/", "publishAppraises",
                ApiParams.appraiseParams(userId, starRating, context, images, orderId)).subscribe(json -> {
            showContent();
            // Only code 200 counts as success and closes the screen; other codes show the parsed
            // server message or the generic network error text.
            if (json.get("code").getAsInt() == 200) {
                toastShow("发布成功");
                finish();
            } else {
                toastShow(ApiErrorParser.parseErrorMessage(json, AppContext.getAppContext().getString(R.string.txt_network_error)));
            }
        }, error -> {
            // The screen stays open; a retry skips uploads already done, because uploadedUrls is
            // already full, and resubmits.
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }
}
