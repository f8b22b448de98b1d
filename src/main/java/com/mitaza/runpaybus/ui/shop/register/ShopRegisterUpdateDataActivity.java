/*
 * Collects the remaining details of a shop registration and sends them to the server: a
 * square-cropped logo, a name, a two-level business category, three storefront photos, a map
 * location and an agreement tick. The ShopRegister object arrives as an intent extra and is filled
 * in stages. The location is stored when a map pick returns, the text fields and coordinates at
 * submit, then the logo URL and the comma-joined photo URLs as each upload finishes. Uploads run
 * one after another through callbacks posted back to the main thread, ending in submitRegister.
 * With the "noWay" extra the data is saved directly; otherwise a dialog picks a pay type, and
 * WeChat (type 1) or Alipay payment follows.
 */
package com.mitaza.runpaybus.ui.shop.register;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.activity.ActivityStack;
import com.mitaza.runpaybus.component.image.glide.GlideImageEngine;
import com.mitaza.runpaybus.ui.picker.PickerHeaderLayout;
import com.mitaza.runpaybus.social.WeChatHelper;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.net.OssUploader;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.entity.Category;
import com.mitaza.runpaybus.entity.PayResult;
import com.mitaza.runpaybus.entity.ShopRegister;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.PictureSelectorUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.utils.general.TimerUtils;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Routed by its own class name: "/shop/ShopRegisterDataActivity" leads to ShopRegisterDataActivity.
 */
@Route(path = "/shop/ShopRegisterUpdateDataActivity")
public class ShopRegisterUpdateDataActivity extends BaseActivity {

    @BindView(R.id.shop_register_data_title)
    TitleView title;
    @BindView(R.id.shop_icon)
    SquareImageView shopIcon;
    @BindView(R.id.shop_icon_layout)
    RelativeLayout shopIconLayout;
    @BindView(R.id.shop_name_et)
    EditText shopNameEt;
    @BindView(R.id.shop_type_tv)
    TextView shopTypeTv;
    @BindView(R.id.shop_register_mv)
    MapView shopRegisterMv;
    /**
     * Shows the picked address name, and its text is what submit validates and stores as the
     * client address.
     */
    @BindView(R.id.shop_location_tv)
    TextView shopLocationTv;
    /**
     * Tick image for the agreement; its picture is swapped by registerCkche.
     */
    @BindView(R.id.shop_register_ckche)
    SquareImageView shopRegisterCkche;
    /**
     * Prompt that is hidden once a location has been picked.
     */
    @BindView(R.id.shop_address_tv)
    TextView shopAddressTv;
    @BindView(R.id.map_location_submit_btn)
    Button submitBtn;
    private AMap aMap;
    /**
     * Kept as the strings returned by the map picker; they stay null until a pick returns with
     * RESULT_OK, and validateInput blocks submission until then.
     */
    private String latitude;
    private String longitude;
    private String location;
    private String addressName;
    /**
     * Read from the "noWay" extra. When true, payment is skipped: the button label changes,
     * submitRegister calls the plain save endpoint, and the pay-type argument is ignored.
     */
    private boolean isNoWay;
    /**
     * Kept so that a new map pick can remove the previous marker, leaving at most one on the map.
     */
    private Marker locationMarker;

    /**
     * Local path of the cropped logo; empty until one is picked, which blocks submission.
     */
    private String iconPath;

    /**
     * Top-level categories, filled asynchronously by loadBusinessCategories; until that response
     * arrives the category picker shows an empty list.
     */
    List<Category> categories = new ArrayList<Category>();
    /**
     * The photo slots and their close buttons; refreshImageViews indexes both lists with the same
     * i, so they must stay equal in length and order.
     */
    List<SquareImageView> imageViews = new ArrayList<>();
    List<SquareImageView> closeViews = new ArrayList<>();
    /**
     * Local paths of the chosen photos in slot order; removing one shifts the later photos left.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Remote URLs already uploaded, in the same order as imagePaths. Its size is the index of the
     * next photo to upload, and refreshImageViews clears it whenever the photo set changes so that
     * stale URLs are never submitted.
     */
    List<String> uploadedPaths = new ArrayList<>();

    /**
     * Starts ticked, so the first tap on the tick image unchecks it.
     */
    private boolean agreementChecked = true;
    /**
     * Received as the "ShopRegister" serializable extra and changed in place before it is sent.
     */
    ShopRegister shopRegister;

    @Override
    protected void initData() {

        // Any PAY_SUCCESS event closes all three registration screens and opens the status screen
        // with "stuts" 2. These are the same steps used after a direct save and after an Alipay
        // status of "9000".
        mRxManage.add(mRxManage.register("PAY_SUCCESS").subscribe((e) -> {
            ArrayList<String> routes = new ArrayList<String>();
            routes.add("/shop/ShopRegisterBasicActivity");
            routes.add("/shop/ShopRegisterPicActivity");
            routes.add("/shop/ShopRegisterUpdateDataActivity");

            ActivityStack.getInstance().finishRoutes(routes);
            ARouter.getInstance().build("/shop/ShopRegisterStatusActivity").withInt("stuts", 2).navigation();
        }));

        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

        });

        // The MapView gets onCreate before initMap calls getMap; its other lifecycle callbacks are
        // forwarded at the end of the class.
        shopRegisterMv.onCreate(savedInstanceState);
        shopRegister = (ShopRegister) getIntent().getSerializableExtra("ShopRegister");

        initMap();
        initMapUi();

        // The slot lists are filled before initImagePickers because it attaches its listeners by
        // iterating them.
        imageViews.add((SquareImageView) findViewById(R.id.item_landscape_img_1));
        imageViews.add((SquareImageView) findViewById(R.id.item_landscape_img_2));
        imageViews.add((SquareImageView) findViewById(R.id.item_landscape_img_3));
        closeViews.add((SquareImageView) findViewById(R.id.item_close_img_1));
        closeViews.add((SquareImageView) findViewById(R.id.item_close_img_2));
        closeViews.add((SquareImageView) findViewById(R.id.item_close_img_3));
        initImagePickers();

        // Fetched now so that the list is ready by the time the user taps the type field.
        loadBusinessCategories();

        isNoWay = getIntent().getBooleanExtra("noWay", false);
        // The label tells the user whether a payment step follows submission.
        submitBtn.setText(isNoWay ? "提交信息" : "提交信息，去支付");
    }

    @OnClick(R.id.shop_icon_layout)
    public void iconLayout() {
        // Opens the gallery for a single image, cropped to a fixed 1:1 ratio.
        PictureSelector
                .create(this)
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
                .selectionMode(1)
                .freeStyleCropEnabled(false)
                .withAspectRatio(1, 1)
                .loadImageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first result is used. selectByVersion chooses between the real
                        // path and the plain path, and the chosen value is what validateInput
                        // checks and uploadIcon uploads.
                        iconPath = PictureSelectorUtils.selectByVersion(result.get(0).getRealPath(), result.get(0).getPath());
                        BitmapUtils.loadImageSync2("file://" + iconPath, shopIcon);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @OnClick(R.id.shop_type_tv)
    public void typeTv() {
        // Builds a two-stage picker: choosing a top-level category fetches its children by catId
        // and then shows a second picker at once.
        final List<String> categoryNames = new ArrayList<>();
        for (Category category : categories) {
            // Only the name and procProp go through String.format and the percent text is appended
            // after it, so a category Food with procProp 0.6 shows as Food（0.6%手续费）.
            categoryNames.add(String.format(category.getName() + "（" + category.getProcProp()) + "%手续费）");
        }

        PickerHeaderLayout mPickerHeaderLayout = new PickerHeaderLayout("请选择店铺主营类目");

        OptionsPickerBuilder build = new OptionsPickerBuilder(
                getActivity(),
                (options1, option2, options3, v) -> {
                    // The first choice overwrites the field, so reopening the picker drops any
                    // earlier child selection.
                    String tx = categoryNames.get(options1);
                    shopTypeTv.setText(tx);

                    // Children are requested only after a top-level choice; a non-200 code or a
                    // network error shows a toast and leaves only the top-level text in the field.
                    mRxManage.add(mNetWorkDP.request("https://api.merchant.example/api/", "queryBusCatList", ApiParams.childCategoryParams(categories.get(options1).getCatId())).subscribe(result -> {
                        int code = result.get("code").getAsInt();
                        if (code == 200) {
                            JsonElement element = result.getAsJsonArray("data");
                            List<Category> childCategories = new Gson().fromJson(element.toString(), new UpdateDataCategoryListTypeAlt(this).getType());

                            final List<String> childNames = new ArrayList<>();
                            for (Category child : childCategories) {
                                childNames.add(child.getName());
                            }

                            PickerHeaderLayout mPickerHeaderLayout2 = new PickerHeaderLayout("请选择二级类目");

                            OptionsPickerBuilder build2 = new OptionsPickerBuilder(
                                    getActivity(),
                                    (options4, option5, options6, v2) -> {
                                        // Appends the child after a semicolon, e.g.
                                        // Food（0.6%手续费）;Noodles, and this combined text is what
                                        // submit stores as the business type.
                                        String tx2 = shopTypeTv.getText() + ";" + childNames.get(options4);
                                        shopTypeTv.setText(tx2);
                                    });

                            build2.setLayoutRes(R.layout.pickerview_custom_option, mPickerHeaderLayout2);

                            OptionsPickerView pvChildCategoryPicker = build2.build();
                            mPickerHeaderLayout2.setOptionsPicker(pvChildCategoryPicker);
                            pvChildCategoryPicker.setPicker(childNames);
                            pvChildCategoryPicker.show();
                        } else {
                            toastShow(ApiErrorParser.parseErrorMessage(result, AppContext.getAppContext().getString(R.string.txt_network_error)));
                        }
                    }, e -> toastShow(AppContext.getAppContext().getString(R.string.txt_network_error))));
                });

        // Both pickers use the same custom layout, and each header gets its picker set on it after
        // build.
        build.setLayoutRes(R.layout.pickerview_custom_option, mPickerHeaderLayout);

        OptionsPickerView pvCompoundCustomOptions = build.build();
        mPickerHeaderLayout.setOptionsPicker(pvCompoundCustomOptions);
        pvCompoundCustomOptions.setPicker(categoryNames);
        pvCompoundCustomOptions.show();
    }

    @OnClick(R.id.shop_register_mv)
    public void registerMv() {
        // The map and the address field both open the location picker with request code 1011,
        // which onActivityResult handles.
        ARouter.getInstance().build("/map/MapLocationActivity").navigation(getActivity(), 1011);
    }

    @OnClick(R.id.shop_register_ckche)
    public void registerCkche() {
        // The assignment flips the flag first and the if tests the new value, so the image always
        // matches agreementChecked.
        if (agreementChecked = !agreementChecked) {
            shopRegisterCkche.setImageResource(R.mipmap.img_agreement_select);
        } else {
            shopRegisterCkche.setImageResource(R.mipmap.img_agreement_unselect);
        }
    }

    @OnClick(R.id.shop_address_tv)
    public void addressTv() {
        ARouter.getInstance().build("/map/MapLocationActivity").navigation(getActivity(), 1011);
    }

    @OnClick(R.id.map_location_submit_btn)
    public void submitBtn() {
        String name = shopNameEt.getText().toString().trim();
        String type = shopTypeTv.getText().toString().trim();
        // The address submitted is the picked name shown in shopLocationTv, not the prompt text.
        String address = shopLocationTv.getText().toString().trim();

        // validateInput returns true when something is missing, so true means stop here.
        if (validateInput(name, type, address)) {
            return;
        }

        // Without payment the form values are copied now and the upload chain starts with type 1,
        // which submitRegister ignores in this mode.
        if (isNoWay) {
            shopRegister.setBusinessName(name);
            shopRegister.setBusinessType(type);
            shopRegister.setClientAddress(address);
            shopRegister.setLatitude(Double.parseDouble(latitude));
            shopRegister.setLongitude(Double.parseDouble(longitude));

            uploadIcon(iconPath, 1);
        } else {
            // With payment nothing is copied until a pay type is chosen in the dialog; dismissing
            // the dialog leaves shopRegister untouched.
            new ShopPayDialog(getActivity(), R.style.dialog, new ShopPayDialog.PayListener() {
                @Override
                public void onPay(int payType) {
                    shopRegister.setBusinessName(name);
                    shopRegister.setBusinessType(type);
                    shopRegister.setClientAddress(address);
                    shopRegister.setLatitude(Double.parseDouble(latitude));
                    shopRegister.setLongitude(Double.parseDouble(longitude));

                    // payType passes unchanged through uploadIcon and uploadImages to select the
                    // pay endpoint in submitRegister.
                    uploadIcon(iconPath, payType);
                }
            }).show();
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Checks run in a fixed order and only the first failure is shown, e.g. a form missing both
     * logo and name shows only the logo message.
     */
    private boolean validateInput(String name, String type, String address) {
        if (TextUtils.isEmpty(iconPath)) {
            toastShow("请选择店铺LOGO");
            return true;
        }

        if (TextUtils.isEmpty(name)) {
            toastShow("店铺名称不能为空");
            return true;
        }

        if (TextUtils.isEmpty(type)) {
            toastShow("请选择店铺主营类目");
            return true;
        }

        // All three slots must hold a photo, since the slot views allow no more than three.
        if (imagePaths.size() < 3) {
            toastShow("请上传三张店铺门头照片");
            return true;
        }

        // Coordinates come only from a map pick, so after this check the parseDouble calls in
        // submitBtn never receive null or empty strings.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            toastShow("请在地图上选择店铺定位");
            return true;
        }

        if (TextUtils.isEmpty(address)) {
            toastShow("请选择店铺地址");
            return true;
        }

        if (!agreementChecked) {
            toastShow("请同意协议");
            return true;
        }

        return false;
    }

    /**
     * Requests the top-level list with parent id "0" and replaces categories as a whole on a 200
     * code; any other code keeps the previous list and shows the server's message.
     */
    void loadBusinessCategories() {
        // 加载店铺类目
        mRxManage.add(mNetWorkDP.request("https://api.merchant.example/api/", "queryBusCatList", ApiParams.childCategoryParams("0")).subscribe(result -> {
            int code = result.get("code").getAsInt();
            if (code == 200) {
                JsonElement element = result.getAsJsonArray("data");
                List<Category> newGoodsList = new Gson().fromJson(element.toString(), new UpdateDataCategoryListType(this).getType());

                categories.clear();
                categories.addAll(newGoodsList);
            } else {
                toastShow(ApiErrorParser.parseErrorMessage(result, AppContext.getAppContext().getString(R.string.txt_network_error)));
            }
        }, e -> toastShow(AppContext.getAppContext().getString(R.string.txt_network_error))));
    }

    void initImagePickers() {
        for (int i = 0; i < imageViews.size(); i++) {
            // Every slot opens the same single-image picker; the tapped slot's index is not passed
            // to ImagePickCallback.
            imageViews.get(i).setOnClickListener(v -> {
                PictureSelector
                        .create(this)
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
                        .selectionMode(1)
                        .freeStyleCropEnabled(false)
                        .withAspectRatio(1, 1)
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .forResult(new ImagePickCallback(this));
            });
        }

        for (int i = 0; i < closeViews.size(); i++) {
            // index is copied into a final local so that each close button removes its own
            // position; later photos shift left and refreshImageViews redraws every slot.
            final int index = i;
            closeViews.get(index).setOnClickListener(v1 -> {
                imagePaths.remove(index);
                refreshImageViews();
            });
        }

        // The first draw, with no photos, shows only the first slot, as an add button.
        refreshImageViews();
    }

    void initMap() {
        // Zoom is limited to 15–18 and starts at 16; the location layer is off because the
        // position comes from the map picker.
        aMap = shopRegisterMv.getMap();
        aMap.isTrafficEnabled();
        aMap.setMinZoomLevel(15);
        aMap.setMaxZoomLevel(18);// 设置最大显示级别
        aMap.setMyLocationEnabled(false);        // 是否可触发定位并显示定位层
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    void initMapUi() {
        // Hides the built-in scale, zoom, compass and location controls.
        UiSettings settings = aMap.getUiSettings();
        settings.setScaleControlsEnabled(false);
        settings.setZoomControlsEnabled(false);
        // 是否显示指南针
        settings.setCompassEnabled(false);
        settings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
    }

    void submitRegister(int type) {
        // Sends the filled shopRegister with the logged-in user id; both branches dismiss the
        // loading dialog before checking the code.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        if (isNoWay) {
            mRxManage.add(mNetWorkDP.request("https://api.merchant.example/api/", "addUpdateBusIfo"
                    , ApiParams.shopRegisterParams(userId, shopRegister)).subscribe(result -> {
                showContent();
                int code = result.get("code").getAsInt();
                if (code == 200) {
                    ArrayList<String> routes = new ArrayList<String>();
                    routes.add("/shop/ShopRegisterBasicActivity");
                    routes.add("/shop/ShopRegisterPicActivity");
                    routes.add("/shop/ShopRegisterUpdateDataActivity");
                    ActivityStack.getInstance().finishRoutes(routes);
                    ARouter.getInstance().build("/shop/ShopRegisterStatusActivity").withInt("stuts", 2).navigation();
                } else {
                    toastShow(ApiErrorParser.parseErrorMessage(result, AppContext.getAppContext().getString(R.string.txt_network_error)));
                }
            }, e -> {
                showContent();
                toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
            }));
        } else {

            // Type 1 selects the WeChat pay endpoint, and any other value selects the Alipay one.
            mRxManage.add(mNetWorkDP.request("https://api.merchant.example/api/", type == 1 ? "payEarnestMoneyWeChatPay" : "payEarnestMoneyAliPay"
                    , ApiParams.shopRegisterParams(userId, shopRegister)).subscribe(result -> {
                showContent();
                int code = result.get("code").getAsInt();
                if (code == 200) {

                    if (type == 1) {
                        JsonObject data = result.getAsJsonObject("data");
                        // A 200 response without a data object ends silently, with no toast.
                        if (data == null) {
                            return;
                        }
                        // A true return means the client is missing, so the user is told and no
                        // request is built.
                        if (WeChatHelper.registerAndCheckMissing(AppContext.getAppContext())) {
                            SafeToast.showToast("您的设备未安装微信客户端");
                            return;
                        }

                        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                        api.registerApp("YOUR_WECHAT_APP_ID");

                        PayReq req = new PayReq();
                        // Every PayReq field is copied from the response's data object under its
                        // lowercase key.
                        req.appId = data.get("appid").getAsString();
                        req.partnerId = data.get("partnerid").getAsString();
                        req.prepayId = data.get("prepayid").getAsString();
                        req.packageValue = data.get("package").getAsString();
                        req.nonceStr = data.get("noncestr").getAsString();
                        req.timeStamp = data.get("timestamp").getAsString();
                        req.sign = data.get("sign").getAsString();

                        // This method does not navigate after sendReq; the matching
                        // finish-and-navigate steps for this path are in the PAY_SUCCESS
                        // subscription in initData.
                        api.sendReq(req);
                    } else {
                        // The value under data.sign is passed on as the order string, and the
                        // runnable runs on a new thread so that the payment call stays off the
                        // main thread.
                        String orderInfo = result.getAsJsonObject("data").get("sign").getAsString();

                        Runnable payRunnable = new UpdateDataPayRunnable(this, orderInfo);

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else {
                    toastShow(ApiErrorParser.parseErrorMessage(result, AppContext.getAppContext().getString(R.string.txt_network_error)));
                }
            }, e -> {
                showContent();
                toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
            }));
        }
    }

    void uploadIcon(String picPath, int type) {
        // The logo is uploaded first, under a key built from the preference user id and the file
        // name; only its success starts the photo uploads, and a failure stops the chain with the
        // error shown.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        String fileName = OssPaths.fileName(picPath);
        String objectKey = OssPaths.businessLicenseKey(userId, fileName);

        OssUploader.uploadFile(objectKey, picPath, new OssUploader.UploadCallback() {
            @Override
            public void onFailure2(String errMsg) {
                // Upload callbacks are moved onto the main thread through a zero-delay timer
                // before they touch views or state.
                TimerUtils.timerOnMainThread(0).subscribe(e -> {
                    showContent();
                    toastShow(errMsg);
                });
            }

            @Override
            public void onSuccess2(String absoluteUrl) {
                TimerUtils.timerOnMainThread(0).subscribe(e -> {
                    shopRegister.setBusinessIcon(absoluteUrl);
                    uploadImages(type);
                });
            }
        });
    }


    // Uploads the shop photos one at a time, then submits the registration
    void uploadImages(int type) {
        // loading is shown on every recursive call; showContent in submitRegister or in a failure
        // callback dismisses it.
        loading();

        // The chain is finished when every chosen photo has a URL; e.g. URLs a, b and c join to
        // "a,b,c," with a trailing comma. If a previous submit already uploaded all three and the
        // photos have not changed, this branch is taken at once and no upload is repeated.
        if (imagePaths.size() <= uploadedPaths.size()) {
            String joinedPaths = "";
            for (String path : uploadedPaths) {
                joinedPaths = joinedPaths + path + ",";
            }
            shopRegister.setBusinessPic(joinedPaths);

            submitRegister(type);
            return;
        }

        // The count of uploaded URLs is the index of the next photo, so a retry after a failed
        // upload resumes at the photo that failed.
        int index = uploadedPaths.size();
        String picPath = imagePaths.get(index);
        String fileName = OssPaths.fileName(picPath);
        // Photo keys use the stored user's companyPhone, while the logo key uses the preference
        // user id.
        String objectKey = OssPaths.commentKey(UserStore.getUser().companyPhone, fileName);

        OssUploader.uploadFile(objectKey, picPath, new OssUploader.UploadCallback() {
            @Override
            public void onFailure2(String errMsg) {
                TimerUtils.timerOnMainThread(0).subscribe(e -> {
                    showContent();
                    toastShow(errMsg);
                });
            }

            @Override
            public void onSuccess2(String absoluteUrl) {
                // Each success appends the URL and recurses for the next photo, so at most one
                // upload runs at a time.
                TimerUtils.timerOnMainThread(0).subscribe(e -> {
                    uploadedPaths.add(absoluteUrl);
                    uploadImages(type);
                });
            }
        });
    }

    void refreshImageViews() {
        // Clearing uploadedPaths forces a fresh upload whenever the photos change. Slots below
        // imagePaths.size() show a photo with its close button, the slot at that size shows the
        // add image, and later slots are hidden; e.g. one photo gives photo, add, hidden, while
        // three photos fill all three slots and leave no add slot.
        uploadedPaths.clear();
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setVisibility(View.GONE);
            closeViews.get(i).setVisibility(View.GONE);

            if (imagePaths.size() > i) {
                BitmapUtils.loadImageSync2("file://" + imagePaths.get(i), imageViews.get(i));
                imageViews.get(i).setVisibility(View.VISIBLE);
                closeViews.get(i).setVisibility(View.VISIBLE);
            } else if (imagePaths.size() + 1 > i) {
                imageViews.get(i).setVisibility(View.VISIBLE);
                BitmapUtils.setImageResource(R.mipmap.img_add, imageViews.get(i));
            }
        }
    }

    public void loading() {
        // Showing and dismissing both use the local class name as the tag, so each dismiss pairs
        // with its show.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }

    // Receives the Alipay result posted by the payment runnable
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Only what == 1 is handled, and only status "9000" leads to the toast and navigation;
            // other statuses end silently with the form left open.
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toastShow("支付宝支付成功");

                        ArrayList<String> routes = new ArrayList<String>();
                        routes.add("/shop/ShopRegisterBasicActivity");
                        routes.add("/shop/ShopRegisterPicActivity");
                        routes.add("/shop/ShopRegisterUpdateDataActivity");
                        ActivityStack.getInstance().finishRoutes(routes);
                        ARouter.getInstance().build("/shop/ShopRegisterStatusActivity").withInt("stuts", 2).navigation();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location picker's request code together with RESULT_OK is handled; a cancelled
        // pick keeps the earlier values.
        if (requestCode == 1011) {
            if (resultCode == Activity.RESULT_OK) {
                addressName = data.getStringExtra("addressName");
                latitude = data.getStringExtra("latitude");
                longitude = data.getStringExtra("longitude");
                location = data.getStringExtra("location");

                // The location string goes into shopRegister right away, while the other fields
                // are copied at submit.
                shopRegister.setLocation(location);
                shopLocationTv.setText(addressName);
                shopAddressTv.setVisibility(View.GONE);

                LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                // Removing the old marker keeps a single marker, at the latest pick.
                if (locationMarker != null) {
                    locationMarker.remove();
                }
                Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.img_map_location)).anchor(0.5f, 0.5f));
                locationMarker = marker;
                // The marker grows from zero to full size over 150 ms.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
                scaleAnimation.setInterpolator(new LinearInterpolator());
                //整个移动所需要的时间
                scaleAnimation.setDuration(150);
                //设置动画
                marker.setAnimation(scaleAnimation);
                //开始动画
                marker.startAnimation();

                // Centers the camera on the pick, asking for zoom 20.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView's own lifecycle methods are called from each matching activity callback.
        shopRegisterMv.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        shopRegisterMv.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        shopRegisterMv.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        shopRegisterMv.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_update_data;
    }
}
