/*
 * Screen for filing an after-sales request against one order. initData reads the order JSON and
 * title from the intent, shows the order, loads the default address and sets up five image slots.
 * Picks arrive through ImageResultListener into localImagePaths, and refreshImageViews redraws the
 * slots from that list. Submitting needs a loaded address. It then uploads the pending images one
 * by one with OssUploader, collecting their URLs in uploadedImageUrls, and posts
 * addGoodsOrderAftersales with the description, the comma-joined URLs and a type derived from the
 * title. The size of uploadedImageUrls acts as the resume point, so a failed upload can be retried
 * without resending earlier images.
 */
package com.mitaza.runpaybus.ui.make.after.apply;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.component.image.glide.GlideImageEngine;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.ImageUrls;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.net.OssUploader;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.entity.Address;
import com.mitaza.runpaybus.entity.MakeOrder;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.jd.JDDeliveryTimeDialog;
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

@Route(path = "/make/MakeAfterApplyActivity")
public class MakeAfterApplyActivity extends BaseActivity {


    @BindView(R.id.after_submit)
    TextView                  afterSubmit;
    @BindView(R.id.delivery_layout)
    LinearLayout              deliveryLayout;
    @BindView(R.id.address_name)
    TextView                  addressName;
    @BindView(R.id.address_phone)
    TextView                  addressPhone;
    @BindView(R.id.address_tv)
    TextView                  addressTv;
    @BindView(R.id.address_data_layout)
    RelativeLayout            addressDataLayout;
    @BindView(R.id.address_add_layout)
    RelativeLayout            addressAddLayout;
    @BindView(R.id.address_layout)
    AutoLinearLayout          addressLayout;
    @BindView(R.id.make_comment_list_title)
    TitleView                 makeCommentListTitle;
    @BindView(R.id.make_icon_img)
    SquareImageView           makeIconImg;
    @BindView(R.id.make_order_title)
    TextView                  makeOrderTitle;
    @BindView(R.id.make_order_money_label)
    TextView                  makeOrderMoneyLabel;
    @BindView(R.id.make_order_money_tv)
    TextView                  makeOrderMoneyTv;
    @BindView(R.id.delivery_time)
    TextView                  deliveryTime;
    @BindView(R.id.shop_comment_context)
    EditText                  shopCommentContext;
    @BindView(R.id.shop_comment_context_num)
    TextView                  shopCommentContextNum;
    @BindView(R.id.item_landscape_line_2)
    AutoLinearLayout          itemLandscapeLine2;
    @BindView(R.id.item_close_img_1)
    SquareImageView           itemCloseImg1;
    @BindView(R.id.item_landscape_img_1)
    SquareImageView           itemLandscapeImg1;
    @BindView(R.id.item_close_img_2)
    SquareImageView           itemCloseImg2;
    @BindView(R.id.item_landscape_img_2)
    SquareImageView           itemLandscapeImg2;
    @BindView(R.id.item_close_img_3)
    SquareImageView           itemCloseImg3;
    @BindView(R.id.item_landscape_img_3)
    SquareImageView           itemLandscapeImg3;
    @BindView(R.id.item_close_img_4)
    SquareImageView           itemCloseImg4;
    @BindView(R.id.item_landscape_img_4)
    SquareImageView           itemLandscapeImg4;
    @BindView(R.id.item_close_img_5)
    SquareImageView           itemCloseImg5;
    @BindView(R.id.item_landscape_img_5)
    SquareImageView           itemLandscapeImg5;
    /**
     * Shown as the screen title and also matched in submitAfterSales to choose the after-sales
     * type. initData stops early if it is empty.
     */
    String title;
    /**
     * Parsed from the makeOrder extra. It stays null when initData stops on missing extras.
     */
    MakeOrder order;
    /**
     * Filled in initData with the five image slots in order. Index i here and in closeImageViews
     * refer to the same slot.
     */
    List<SquareImageView> landscapeImageViews = new ArrayList<>();
    List<SquareImageView> closeImageViews     = new ArrayList<>();
    /**
     * Picked image paths in display order. Path i is drawn in slot i, and removing one shifts the
     * later ones down a slot.
     */
    List<String>          localImagePaths     = new ArrayList<>();
    /**
     * Remote URLs in the same order as localImagePaths. Its size is the index of the next local
     * path to upload.
     */
    List<String>          uploadedImageUrls   = new ArrayList<>();
    /**
     * Null until loadDefaultAddress gets data. onViewClicked refuses to submit while it is null.
     */
    Address address;

    /**
     * Must run after initData has filled both slot lists; with empty lists it would attach no
     * listeners.
     */
    void setupImagePickers() {
        for (SquareImageView item : landscapeImageViews) {
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens a single-image gallery with a forced 1:1 crop, and the result is
                    // handed to ImageResultListener for this activity. Every slot opens the same
                    // picker, including slots already showing an image.
                    PictureSelector.create(getActivity())
                                    .openGallery(PictureMimeType.ofImage())
                                    .isWeChatStyle(true)
                                    .imageSpanCount(3)
                                    .compressQuality(80)
                                    .minimumCompressSize(100)
                                    .isMultipleSkipCrop(false)
                                    .synOrAsy(true)
                                    .cutOutQuality(90)
                                    .enableCrop(true)
                                    .isSingleDirectReturn(true)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .freeStyleCropEnabled(false)
                                    .withAspectRatio(1, 1)
                                    .loadImageEngine(GlideImageEngine.getInstance())
                                    .forResult(new ImageResultListener(MakeAfterApplyActivity.this));


                }
            });
        }
        for (int i = 0; i < closeImageViews.size(); i++) {
            // Copied to an effectively final local so each lambda removes its own slot's index.
            // Example: with paths [a, b, c], tapping the close button of slot 1 removes b, leaving
            // [a, c]; the redraw then shows a and c with the add icon in slot 2.
            int finalI = i;
            closeImageViews.get(i).setOnClickListener(v -> {
                localImagePaths.remove(finalI);
                refreshImageViews();
            });
        }

        refreshImageViews();
    }

    // Uploads the picked images one after another, then submits the request
    void uploadImages() {
        // Called again after each successful upload, so loading is shown once per step.
        loading();
        // The <= also covers the no-image case: with zero paths and zero URLs it submits at once
        // with an empty image string. Example: with 3 paths it uploads index 0, then 1, then 2,
        // and submits when both sizes reach 3.
        if (localImagePaths.size() <= uploadedImageUrls.size()) {
            submitAfterSales();
            return;
        }

        int index = uploadedImageUrls.size();
        String localPath = localImagePaths.get(index);
        String fileName = OssPaths.fileName(localPath);
        // The storage key combines the current user's companyPhone with a file name derived from
        // the local path.
        String path = OssPaths.commentKey(UserStore.getUser().companyPhone, fileName);

        OssUploader.uploadFile(path, localPath, new OssUploader.UploadCallback() {
            @Override
            public void onFailure2(String x) {
                // On failure it dismisses loading and toasts the message. uploadedImageUrls keeps
                // the earlier successes, so the next submit tap resumes at the failed index.
                TimerUtils.timerOnMainThread(0L).subscribe(aLong -> {
                    showContent();
                    toastShow(x);
                });
            }

            @Override public void onSuccess2( String x) {
                // The URL is recorded before recursing, which advances the index used by the next
                // uploadImages call.
                TimerUtils.timerOnMainThread(0L).subscribe(aLong -> {
                    uploadedImageUrls.add(x);
                    uploadImages();
                });
            }
        });
    }
    /**
     * The second row becomes visible once three or more images are picked.
     */
    void refreshImageViews() {
        if (localImagePaths.size() >= 3) {
            itemLandscapeLine2.setVisibility(View.VISIBLE);
        } else {
            itemLandscapeLine2.setVisibility(View.GONE);
        }
        for (int i = 0; i < landscapeImageViews.size(); i++) {
            // Each slot is hidden first so slots left empty after a removal do not keep an old
            // image. Example: with 2 paths, slots 0 and 1 show images and close buttons, slot 2
            // shows the add icon, and slots 3 and 4 stay hidden.
            landscapeImageViews.get(i).setVisibility(View.GONE);
            closeImageViews.get(i).setVisibility(View.GONE);
            if (localImagePaths.size() > i) {
                BitmapUtils.loadImageSync2("file://"+localImagePaths.get(i), landscapeImageViews.get(i));
                landscapeImageViews.get(i).setVisibility(View.VISIBLE);
                closeImageViews.get(i).setVisibility(View.VISIBLE);
            } else if (localImagePaths.size() + 1 > i) {
                landscapeImageViews.get(i).setVisibility(View.VISIBLE);
                BitmapUtils.setImageResource(R.mipmap.img_shop_comment_img_add, landscapeImageViews.get(i));
            }
        }
    }

    @Override
    protected void initData() {
        String orderJson = getIntent().getStringExtra("makeOrder");
        title = getIntent().getStringExtra("title");
        // When either extra is missing it returns before any setup, so order stays null and no
        // address or pickers are set up.
        if (TextUtils.isEmpty(orderJson) || TextUtils.isEmpty(title)) {
            toastShow("页面参数有误");
            return;
        }
        order = new Gson().fromJson(orderJson, MakeOrder.class);
        makeCommentListTitle.setTitle(title);
        makeCommentListTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // The order added here defines slot numbering for refreshImageViews and the close-button
        // indices.
        landscapeImageViews.add((SquareImageView) findViewById(R.id.item_landscape_img_1));
        landscapeImageViews.add((SquareImageView) findViewById(R.id.item_landscape_img_2));
        landscapeImageViews.add((SquareImageView) findViewById(R.id.item_landscape_img_3));
        landscapeImageViews.add((SquareImageView) findViewById(R.id.item_landscape_img_4));
        landscapeImageViews.add((SquareImageView) findViewById(R.id.item_landscape_img_5));
        closeImageViews.add((SquareImageView) findViewById(R.id.item_close_img_1));
        closeImageViews.add((SquareImageView) findViewById(R.id.item_close_img_2));
        closeImageViews.add((SquareImageView) findViewById(R.id.item_close_img_3));
        closeImageViews.add((SquareImageView) findViewById(R.id.item_close_img_4));
        closeImageViews.add((SquareImageView) findViewById(R.id.item_close_img_5));

        // Requests the label image at a width and height each computed from 248 by the autolayout
        // helper.
        String coverImgUrl = ImageUrls.buildUrl(order.getLabelImagePath(), com.zhy.autolayout.f.b_2.i(248), com.zhy.autolayout.f.b_2.i(248));
        BitmapUtils.displayImage2(coverImgUrl, makeIconImg);

        makeOrderTitle.setText(order.getGoodsName());
        makeOrderMoneyTv.setText(String.valueOf(order.getPrice()));

        // The address request starts first, and its reply arrives asynchronously after the image
        // slots are set up.
        loadDefaultAddress();
        setupImagePickers();
    }

    /**
     * Shows and dismissal both use getLocalClassName as the key, so showContent closes the dialog
     * opened here.
     */
    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    /**
     * Only the submit button reaches this overload; the View-taking overload handles the other
     * layouts.
     */
    @OnClick({R.id.after_submit})
    public void onViewClicked() {

        if (address == null) {
            toastShow("请选择地址");
            return;
        }

        // Uploads any pending images first; uploadImages calls submitAfterSales when none remain.
        uploadImages();
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String message) {
        SafeToast.showToast(message);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_after_apply;
    }


    /**
     * Runs only after every local image has an uploaded URL. The loading dialog opened by
     * uploadImages is still showing until the reply arrives.
     */
    void submitAfterSales() {
        // Reads the user id stored under LOGIN_USERID, the same key the login presenter saves.
        String userId= PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        String desc = shopCommentContext.getText().toString().trim();
        String imgs = "";
        // Joins the URLs with a trailing comma, which is removed below. Example: [u1, u2] becomes
        // "u1,u2,", then "u1,u2". An empty list stays "".
        for (String imgUrl : uploadedImageUrls) {
            imgs += imgUrl + ",";
        }
        int flag = -1;
        // title is non-empty here because initData returned early otherwise, so the switch cannot
        // get null.
        switch (title) {
            case "维修":
                flag = 0;
                break;
            case "换货":
                flag = 1;
                break;
            case "退货/退款":
                flag = 2;
                break;
        }

        // after-sales type sent to the server: 1 repair, 2 exchange, 3 return/refund, 0 otherwise
        flag = flag + 1;
        if (!imgs.isEmpty()) {
            imgs = imgs.substring(0, imgs.length() - 1);
        }
        mRxManage.add(mNetWorkDP.request("https://api.service.example/api/", "addGoodsOrderAftersales",
                                                    ApiParams.refundApplyParams(
                                                                                desc,
                                                                                userId,
                                                                                order.getGoodsId(),
                                                                                order.getGoodsName(),
                                                                                order.getLabelImagePath(),
                                                                                order.getOrderId(),
                                                                                String.valueOf(order.getPrice()),
                                                                                imgs, order.getSku(),
                                                                                order.getSaleValue(),
                                                                                "",
                                                                                "",
                                                                                String.valueOf(order.getPrice()),
                                                                                String.valueOf(flag)))
                                              .subscribe(result -> {
                                                  showContent();
                                                  // Success toasts and closes the screen. Any other
                                                  // code keeps the screen open; because the uploaded
                                                  // URLs are kept, a new tap goes straight to
                                                  // resubmitting.
                                                  if (result.get("code").getAsInt() == 200) {
                                                      toastShow("发布成功");
                                                      finish();
                                                  } else {
                                                      toastShow(ApiErrorParser.parseErrorMessage(result, AppContext.getAppContext().getString(R.string.txt_network_error)));
                                                  }

                                              }, throwable -> {
                                                  showContent();
                                                  toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                                              }));
    }


    /**
     * Called once from initData. The reply decides which address layout is visible and whether
     * submission is possible.
     */
    void loadDefaultAddress() {
        loading();
        String userId= PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.service.example/api/", "getDefaultAddress", ApiParams.clientIdParams("" + userId))
                                              .subscribe(result -> {
                                                  showContent();
                                                  if (result.get("code").getAsInt() == 200) {
                                                      JsonElement element = result.get("data");
                                                      // A 200 reply with missing or JSON-null data means
                                                      // there is no default address. The add-address
                                                      // layout is shown and address stays null.
                                                      if (element == null || element.isJsonNull()) {
                                                          addressDataLayout.setVisibility(View.GONE);
                                                          addressAddLayout.setVisibility(View.VISIBLE);
                                                      } else {

                                                          // Setting this field is what later allows
                                                          // onViewClicked to submit.
                                                          address = new Gson().fromJson(element, Address.class);
                                                          addressDataLayout.setVisibility(View.VISIBLE);
                                                          addressAddLayout.setVisibility(View.GONE);
                                                          addressName.setText(address.getContacts());
                                                          addressPhone.setText(address.getClientPhone());
                                                          addressTv.setText(address.getClientAddress());
                                                      }
                                                  } else {

                                                      addressDataLayout.setVisibility(View.GONE);
                                                      addressAddLayout.setVisibility(View.VISIBLE);

                                                      toastShow(ApiErrorParser.parseErrorMessage(result, AppContext.getAppContext().getString(R.string.txt_network_error)));
                                                  }

                                              }, throwable -> {
                                                  addressDataLayout.setVisibility(View.GONE);
                                                  addressAddLayout.setVisibility(View.VISIBLE);
                                                  showContent();
                                                  toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                                              }));
    }


    /**
     * Bound to three layouts, but only the delivery layout has a case here.
     */
    @OnClick({R.id.delivery_layout, R.id.address_add_layout, R.id.address_layout})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.delivery_layout:

                // The dialog gets a DeliveryTimePickListener tied to this activity, which receives
                // the picked time.
                JDDeliveryTimeDialog dialog = new JDDeliveryTimeDialog(getActivity(), R.style.dialog, new DeliveryTimePickListener(this));
                dialog.show();

                break;
        }
    }

}
