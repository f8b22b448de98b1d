/*
 * Collects a merchant's shop details (logo, name, two-level category, up to three storefront
 * photos, map position and address), uploads local images to object storage, then submits the
 * registration. For a new registration it then starts a WeChat or Alipay payment. Photos enter
 * imageUrls as local paths and are replaced in place by object keys as each upload succeeds.
 * Submission waits through pendingPayType until no local path remains. The ShopRegister taken from
 * the intent is the shared record that every picker, upload callback and submit step writes into.
 * With the "noWay" extra the screen prefills from the server and submits without payment.
 */
package com.mitaza.runpaybus.ui.shop.register;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.net.OssUploader;
import com.mitaza.runpaybus.activity.ActivityStack;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.social.WeChatHelper;
import com.mitaza.runpaybus.ui.picker.PickerHeaderLayout;
import com.mitaza.runpaybus.ui.shop.adapter.ImagePickerAdapter;
import com.mitaza.runpaybus.entity.Category;
import com.mitaza.runpaybus.entity.PayResult;
import com.mitaza.runpaybus.entity.ShopRegister;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.DebugLog;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.PictureSelectorUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.utils.general.TimerUtils;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Routed screen. Each success path (edit submit, an Alipay status of "9000", or a PAY_SUCCESS bus
 * event) passes the three registration routes to ActivityStack.finishRoutes and then opens the
 * status screen with "stuts" 2.
 */
@Route(path = "/shop/ShopRegisterDataActivity")
public class ShopRegisterDataActivity extends BaseActivity {
    @BindView(R.id.shop_register_data_title)
    TitleView title;

    @BindView(R.id.shop_register_mv)
    MapView shopRegisterMv;

    @BindView(R.id.shop_icon_layout)
    RelativeLayout shopIconLayout;
    @BindView(R.id.shop_icon)
    SquareImageView shopIcon;
    @BindView(R.id.camrea)
    SquareImageView camrea;
    @BindView(R.id.shop_name_et)
    EditText shopNameEt;
    @BindView(R.id.shop_type_tv)
    TextView shopTypeTv;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    @BindView(R.id.shop_location_tv)
    TextView shopLocationTv;
    @BindView(R.id.shop_address_tv)
    TextView shopAddressTv;
    @BindView(R.id.shop_register_ckche)
    SquareImageView shopRegisterCkche;

    @BindView(R.id.map_location_submit_btn)
    Button submitBtn;

    /**
     * Read from the intent in initData. It must be non-null before validateSubmit, the pickers or
     * the upload callbacks touch it.
     */
    ShopRegister shopRegister;
    /**
     * When true, loadBusCertInfo prefills the form, the button drops the payment wording, and
     * submit goes straight to submitWithPics(1) without the pay dialog.
     */
    private boolean isNoWay;                    //标记修改数据
    private AMap aMap;
    List<Category> categories = new ArrayList<>();
    /**
     * Coordinates are kept as strings from the location picker or the cert info and parsed with
     * Double.parseDouble on submit, so validateSubmit checks them for emptiness first.
     */
    private String latitude, longitude, iconPath, location, addressName;
    /**
     * Starts checked. registerCkche flips it, and validateSubmit rejects submission while it is
     * false.
     */
    private boolean agreementChecked = true;
    private Marker shopMarker;
    /**
     * Payment type waiting for uploads to finish. Null means no submission is pending, so upload
     * successes only record their keys.
     */
    private Integer pendingPayType;
    /**
     * Local paths with an upload in flight, so that calling uploadAllImages again (from submitBtn
     * and then submitWithPics) never uploads the same file twice. Entries leave on success or
     * failure.
     */
    private final List<String> uploading = new ArrayList<>();

    private ImagePickerAdapter imageAdapter;
    /**
     * Holds local paths, object keys once uploaded, and one trailing empty string. Code that
     * counts or joins photos must skip the empty entry.
     */
    final ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Builds the adapter and its listener only once. Later calls just hand over the same list
     * instance and refresh, so changes made elsewhere appear.
     */
    private void setupImageAdapter() {
        if (imageAdapter == null) {
            imageAdapter = new ImagePickerAdapter(this, imageUrls);
            rv_image.setAdapter(imageAdapter);
            imageAdapter.setListener(new ImagePickerAdapter.OnImageActionListener() {
                @Override
                public void onImageSelected(String path) {
                    imageUrls.remove(path);
                    DebugLog.logger.log("folder----->" + path + "----------------ListUrl大小--->" + imageUrls.size());
                }

                @Override
                public void onAddImageClick() {
                    // Requests at most 4 minus the list size, with the empty entry counted.
                    // Starting from [""] that is 3. After picking three the list is [a,b,c,""] and
                    // the next request is 0, so the list never holds more than three photos.
                    PictureSelectorUtils.openImagePicker(ShopRegisterDataActivity.this, 4 - imageUrls.size(), new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            //原来最后是有空字符串的，现在需要去掉
                            imageUrls.remove("");
                            for (LocalMedia localMedia : result) {
                                // Chooses between the real path and the media path. The chosen
                                // string is what uploadAllImages later tests with File.isFile.
                                String realPath = PictureSelectorUtils.selectByVersion(localMedia.getRealPath(), localMedia.getPath());
                                imageUrls.add(realPath);
                            }
                            // Re-appends the empty entry so it stays last, after the new paths.
                            imageUrls.add("");
                            setupImageAdapter();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
        }

        imageAdapter.setImagePaths(imageUrls);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_register_data;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * 如果已经填写过信息，直接修改。
     */
    private void loadBusCertInfo() {
        // Edit mode only: fetches the saved certification data and fills the logo, name, category
        // and address views. It also copies the same fields into shopRegister, so a submit without
        // changes resends them. Location is rebuilt by concatenating province, city and county.
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "getBusCertInfo", ApiParams.businessShopParams(userId)).subscribe(jsonObject -> {
            int code = jsonObject.get("code").getAsInt();
            if (code == 200) {
                String dataStr = jsonObject.getAsJsonObject("data").toString();
                User user = JSON.parseObject(dataStr, User.class);
                if (!TextUtils.isEmpty(user.getBusinessIcon())) {
                    String headerUrl = OssPaths.fullUrl(user.getBusinessIcon());
                    BitmapUtils.displayImage2(headerUrl, shopIcon);
                }
                if (!TextUtils.isEmpty(user.getBusinessName())) {
                    shopNameEt.setText(user.getBusinessName());
                }
                shopTypeTv.setText(user.getTypeName());
                shopLocationTv.setText(user.getClientAddress());

                shopRegister.setBusinessIcon(user.getBusinessIcon());
                shopRegister.setBusinessName(user.getBusinessName());
                shopRegister.setBusinessType(user.getBusinessType());
                shopRegister.setTypeName(user.getTypeName());
                shopRegister.setProcProp(user.getProcProp());
                shopRegister.setProvince(user.getProvince());
                shopRegister.setCity(user.getCity());
                shopRegister.setCounty(user.getCounty());
                shopRegister.setLocation(user.getProvince() + user.getCity() + user.getCounty());
                shopRegister.setBusinessPic(user.getBusinessPic());

                // Coordinates are kept as strings as well as parsed into shopRegister, so
                // validateSubmit sees a position even if the map is never used.
                latitude = user.getLatitude();
                longitude = user.getLongitude();
                shopRegister.setLatitude(Double.parseDouble(latitude));
                shopRegister.setLongitude(Double.parseDouble(longitude));

            }
        }, throwable -> {
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }

    @Override
    protected void initData() {
        // The PAY_SUCCESS bus event ends the flow the same way as a successful Alipay result.
        mRxManage.add(mRxManage.register("PAY_SUCCESS").subscribe(obj -> {
            ArrayList<String> keepActivityStack = new ArrayList<>();
            keepActivityStack.add("/shop/ShopRegisterBasicActivity");
            keepActivityStack.add("/shop/ShopRegisterPicActivity");
            keepActivityStack.add("/shop/ShopRegisterDataActivity");
            ActivityStack.getInstance().finishRoutes(keepActivityStack);

            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/ShopRegisterStatusActivity").withInt("stuts", 2).navigation();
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
        // MapView needs onCreate before initMap calls getMap. savedInstanceState here is an
        // inherited field.
        shopRegisterMv.onCreate(savedInstanceState);
        //获取传递过来的信息
        shopRegister = (ShopRegister) getIntent().getSerializableExtra("ShopRegister");
        // initMap must run before initMapUi, which reads aMap.
        initMap();
        initMapUi();
        loadCategories();
        //判断取得的数据
        isNoWay = getIntent().getBooleanExtra("noWay", false);
        submitBtn.setText(isNoWay ? "提交信息" : "提交信息，去支付");
        if (isNoWay) {
            //回显数据
            loadBusCertInfo();
        }

    }

    @Override
    protected void initMView() {
        // Seeds the trailing empty entry before the adapter first binds, so the list is never
        // fully empty.
        imageUrls.add("");
        rv_image.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        setupImageAdapter();

    }

    /**
     * Loads the top-level categories (parent id "0") for typeTv and drops the last element of the
     * returned list. On a failed or non-200 response, categories keeps its earlier contents.
     */
    void loadCategories() {
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "queryBusCatList", ApiParams.childCategoryParams("0")).subscribe(jsonObject -> {
            int code = jsonObject.get("code").getAsInt();
            if (code == 200) {
                JsonElement data = jsonObject.getAsJsonArray("data");
                List<Category> categoryList = new Gson().fromJson(data.toString(), new RegisterDataCategoryListType(ShopRegisterDataActivity.this).getType());
                categories.clear();
                categories.addAll(categoryList);
                if (categories.size() > 0)
                    categories.remove(categories.size() - 1);
            } else {
                toastShow(ApiErrorParser.parseErrorMessage(jsonObject, AppContext.getAppContext().getString(R.string.txt_network_error)));
            }
        }, throwable -> {
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }

    /**
     * Keeps zoom between 15 and 18, starts at 16, and leaves the my-location layer off.
     */
    void initMap() {
        aMap = shopRegisterMv.getMap();
        aMap.isTrafficEnabled();
        aMap.setMinZoomLevel(15);
        aMap.setMaxZoomLevel(18);
        aMap.setMyLocationEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    /**
     * Shows the loading dialog keyed by the class name. showContent dismisses it with the same
     * key, so the two calls must use matching tags.
     */
    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    /**
     * Hides the scale, zoom, compass and my-location controls, leaving a plain map that opens the
     * location picker when tapped.
     */
    void initMapUi() {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
    }

    /**
     * Picks a single logo, hides the camera overlay, previews the local file, and starts its
     * upload at once. The key lands in shopRegister's icon only when onSuccess2 finds the path
     * absent from imageUrls, so for a new registration validateSubmit rejects the logo until that
     * upload succeeds.
     */
    @OnClick(R.id.shop_icon_layout)
    public void iconLayout() {
        PictureSelectorUtils.openSingleImagePicker(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                //选择头像
                camrea.setVisibility(View.GONE);
                iconPath = PictureSelectorUtils.selectByVersion(result.get(0).getRealPath(), result.get(0).getPath());
                String headerUrl = "file://" + iconPath;
                BitmapUtils.loadImageSync2(headerUrl, shopIcon);
                //拿到本地地址，上传到服务器
                uploadImage(iconPath);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * This and the map click both open the location picker with request code 1011, which
     * onActivityResult handles.
     */
    @OnClick(R.id.shop_address_tv)
    public void addressTv() {
        //位置选择
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/map/MapLocationActivity").navigation(getActivity(), 1011);
    }

    @OnClick(R.id.map_location_submit_btn)
    public void submitBtn() {
        String shopName = shopNameEt.getText().toString().trim();
        String shopType = shopTypeTv.getText().toString().trim();
        String address = shopLocationTv.getText().toString().trim();
        // The empty entry is removed only so validation counts real photos. It is restored before
        // any return, so the list keeps its trailing entry either way.
        imageUrls.remove("");

        boolean invalid = validateSubmit(shopName, shopType, address);
        imageUrls.add("");
        if (invalid) {
            return;
        }
        // Edit path: updates the name, address and coordinates, then submits with pay type 1,
        // which submitRegister ignores in edit mode.
        if (isNoWay) {
            //只改的修改资料的逻辑
            shopRegister.setBusinessName(shopName);
            shopRegister.setClientAddress(address);
            shopRegister.setLatitude(Double.parseDouble(latitude));
            shopRegister.setLongitude(Double.parseDouble(longitude));
            submitWithPics(1);
            return;
        }
        //上传图片
        uploadAllImages();
        // The pay callback uses shopName and address as they were read when the button was tapped.
        new ShopPayDialog(getActivity(), R.style.dialog, new ShopPayDialog.PayListener() {
            @Override
            public void onPay(int payType) {
                shopRegister.setBusinessName(shopName);
                shopRegister.setClientAddress(address);
                shopRegister.setLatitude(Double.parseDouble(latitude));
                shopRegister.setLongitude(Double.parseDouble(longitude));
                submitWithPics(payType);

            }
        }).show();
    }

    /**
     * Returns true when submission must stop, after toasting the first rule that fails. Checks run
     * in order: logo, name, category, subcategory, photo count, coordinates, address, agreement.
     * For example, a type text of "Food" with no ';' fails at the subcategory check.
     */
    private boolean validateSubmit(String shopName, String shopType, String address) {
        if (TextUtils.isEmpty(shopRegister.getBusinessIcon())) {
            toastShow("请选择店铺LOGO");
            return true;
        }

        if (TextUtils.isEmpty(shopName)) {
            toastShow("店铺名称不能为空");
            return true;
        }

        if (TextUtils.isEmpty(shopType)) {
            toastShow("请选择店铺主营类目");
            return true;
        }

        if (!shopType.contains(";")) {
            toastShow("请选择店铺主营额二级类目");
            return true;
        }

        // The caller has removed the empty entry, so this requires at least three photos, and the
        // picker allows no more than three.
        if (imageUrls.size() < 3) {
            toastShow("请上传三张店铺门头照片");
            return true;
        }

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
     * Uploads each entry that is still an existing local file and is not already uploading.
     * Entries already replaced by keys fail the isFile test and are skipped.
     */
    private void uploadAllImages() {
        for (String url : imageUrls) {
            if (new File(url).isFile() && !uploading.contains(url)) { // an uploaded entry already holds its object key
                uploading.add(url);
                uploadImage(url);
            }
        }
    }

    /**
     * True while any entry is still a local file, meaning some photo has not yet been replaced by
     * its key.
     */
    private boolean hasLocalImages() {
        for (String url : imageUrls) {
            if (new File(url).isFile()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uploads one local file under a key built from the user id and the file name. The logo and
     * the storefront photos both go through here.
     */
    private void uploadImage(String url) {
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        String ossObjKey = OssPaths.businessLicenseKey(userId, OssPaths.fileName(url));
        OssUploader.uploadFile(ossObjKey, url, new OssUploader.UploadCallback() {
            @Override
            public void onFailure2(String status) {
                //切回主线程
                TimerUtils.timerOnMainThread(0L).subscribe(o -> {
                    // Removing the path lets a later submit retry this file. Clearing
                    // pendingPayType stops a later success from auto-submitting after this
                    // failure, and showContent closes the loading dialog.
                    uploading.remove(url);
                    pendingPayType = null;
                    showContent();
                    toastShow(status);
                });
            }

            @Override
            public void onSuccess2(String key) {
                DebugLog.logger.log("上传成功--->" + key);
                //切回主线程
                TimerUtils.timerOnMainThread(0L).subscribe(o -> {
                    uploading.remove(url);
                    // A photo path is replaced in place by its key, which keeps the photo order. A
                    // path not found in the list is taken to be the logo.
                    if (imageUrls.contains(url)) imageUrls.set(imageUrls.indexOf(url), key); else shopRegister.setBusinessIcon(key);
                    // Once the last local photo is replaced while a submit is waiting, submission
                    // resumes with the saved pay type. For example, with three photos pending, the
                    // first two successes do nothing and the third calls
                    // submitWithPics(pendingPayType).
                    if (pendingPayType != null && !hasLocalImages()) {
                        showContent();
                        submitWithPics(pendingPayType);
                    }
                });
            }
        });
    }

    /**
     * Sends shopRegister to addUpdateBusIfo. In edit mode it sets certification status 1 and
     * finishes on success, ignoring payType. Otherwise a 200 response starts payment: payType 1
     * requests a WeChat order ("wx"), and any other value requests an Alipay order ("zfb").
     */
    void submitRegister(int payType) {
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        if (isNoWay) {
            shopRegister.setCertificationStatus(1);
            mRxManage.add(mNetWorkDP.request("https://api.example/api/", "addUpdateBusIfo", ApiParams.shopRegisterParams(userId, shopRegister)).subscribe(jsonObject -> {
                // The loading dialog closes as soon as any response arrives, before the code is
                // checked.
                showContent();
                int code = jsonObject.get("code").getAsInt();
                if (code == 200) {
                    //去除流程
                    ArrayList<String> keepActivityStack = new ArrayList<>();
                    keepActivityStack.add("/shop/ShopRegisterBasicActivity");
                    keepActivityStack.add("/shop/ShopRegisterPicActivity");
                    keepActivityStack.add("/shop/ShopRegisterDataActivity");
                    ActivityStack.getInstance().finishRoutes(keepActivityStack);

                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/ShopRegisterStatusActivity").withInt("stuts", 2).navigation();
                } else {
                    toastShow(ApiErrorParser.parseErrorMessage(jsonObject, AppContext.getAppContext().getString(R.string.txt_network_error)));
                }
            }, throwable -> {
                showContent();
                toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
            }));
        } else {
            mRxManage.add(mNetWorkDP.request("https://api.example/api/", "addUpdateBusIfo", ApiParams.shopRegisterParams(userId, shopRegister)).subscribe(jsonObject -> {
                showContent();
                int code = jsonObject.get("code").getAsInt();
                if (code == 200) {
                    //支付流程
                    if (payType == 1) {
                        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "busPay", ApiParams.payMoneyParams(userId, "wx")).subscribe(jsonObject2 -> {
                            JsonObject data = jsonObject2.getAsJsonObject("data");
                            // A response without a data object ends without any message.
                            if (data == null) {
                                return;
                            }
                            IWXAPI api;
                            // The helper returning true means WeChat cannot be used, so only a
                            // toast is shown.
                            if (WeChatHelper.registerAndCheckMissing(AppContext.getAppContext())) {
                                SafeToast.showToast("您的设备未安装微信客户端");
                                return;
                            }
                            api = WXAPIFactory.createWXAPI(ShopRegisterDataActivity.this, null);
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            // Each PayReq field is copied one-for-one from the order response. A
                            // missing key makes get return null, and getAsString then fails.
                            PayReq request = new PayReq();
                            request.appId = data.get("appid").getAsString();
                            request.partnerId = data.get("partnerid").getAsString();
                            request.prepayId = data.get("prepayid").getAsString();
                            request.packageValue = data.get("package").getAsString();
                            request.nonceStr = data.get("noncestr").getAsString();
                            request.timeStamp = data.get("timestamp").getAsString();
                            request.sign = data.get("sign").getAsString();
                            api.sendReq(request);
                        }, throwable -> {
                            showContent();
                            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                        }));
                    } else {
                        //支付
                        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "busPay", ApiParams.payMoneyParams(userId, "zfb")).subscribe(jsonObject2 -> {
                            JsonObject data = jsonObject2.getAsJsonObject("data");
                            if (data == null) {
                                return;
                            }
                            // Only the signed order string is used. It is handed to
                            // RegisterDataPayRunnable on a new thread, which keeps that work off
                            // the main thread.
                            String sign = data.get("sign").getAsString();
                            RegisterDataPayRunnable alipayTask = new RegisterDataPayRunnable(ShopRegisterDataActivity.this, sign);
                            Thread payThread = new Thread(alipayTask);
                            payThread.start();
                        }, throwable -> {
                            showContent();
                            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                        }));
                    }
                } else {
                    toastShow(ApiErrorParser.parseErrorMessage(jsonObject, AppContext.getAppContext().getString(R.string.txt_network_error)));
                }
            }, throwable -> {
                //下单错误
                showContent();
                toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
            }));
        }

    }

    /**
     * Handles Alipay outcomes on the main thread. Message 1 carries a result map wrapped in
     * PayResult. Only status "9000" leads to the status screen; any other status is dropped
     * without a message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toastShow("支付宝支付成功");
                        //去除流程
                        ArrayList<String> keepActivityStack = new ArrayList<>();
                        keepActivityStack.add("/shop/ShopRegisterBasicActivity");
                        keepActivityStack.add("/shop/ShopRegisterPicActivity");
                        keepActivityStack.add("/shop/ShopRegisterDataActivity");
                        ActivityStack.getInstance().finishRoutes(keepActivityStack);

                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/ShopRegisterStatusActivity").withInt("stuts", 2).navigation();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the loading dialog, then takes one of two paths. If local photos remain, it parks
     * payType and restarts their uploads. Otherwise it joins the non-empty entries into a comma
     * list and submits. For example, [k1,k2,k3,""] gives "k1,k2,k3," with a trailing comma.
     */
    void submitWithPics(int payType) {
        loading();
        if (hasLocalImages()) {
            //图片上传完成后再提交
            pendingPayType = payType;
            uploadAllImages();
            return;
        }
        // Cleared so that a late upload success cannot trigger a second submit.
        pendingPayType = null;
        //开始处理文件路径。
        String bussinessPics = "";
        for (String p : imageUrls) {
            if (!TextUtils.isEmpty(p)) {
                bussinessPics += p + ",";
            }
        }
        shopRegister.setBusinessPic(bussinessPics);
        submitRegister(payType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the location picker. Cancelled or other results are ignored.
        if (requestCode == 1011 && resultCode == RESULT_OK) {
            //选择地址信息
            addressName = data.getStringExtra("addressName");
            // Expects the latitude and longitude extras as numeric strings, since they are parsed
            // below and again on submit.
            latitude = data.getStringExtra("latitude");
            longitude = data.getStringExtra("longitude");
            location = data.getStringExtra("location");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String county = data.getStringExtra("county");
            shopRegister.setProvince(province);
            shopRegister.setCity(city);
            shopRegister.setCounty(county);
            shopRegister.setLocation(location);
            shopLocationTv.setText(addressName);
            shopAddressTv.setVisibility(View.GONE);
            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            // Only one marker is kept, so the previous one is removed before the new one is added.
            if (shopMarker != null) {
                shopMarker.remove();
            }
            Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_map_location)).anchor(0.5f, 0.5f));
            shopMarker = marker;
            // The marker grows from zero to full size in 150 ms on a linear curve.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            scaleAnimation.setDuration(150);
            marker.setAnimation(scaleAnimation);
            marker.startAnimation();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
        }
    }

    /**
     * Each lifecycle override forwards to the MapView, which the AMap SDK needs for rendering and
     * for releasing its resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    @OnClick(R.id.shop_register_ckche)
    public void registerCkche() {
        agreementChecked = !agreementChecked;
        if (agreementChecked) {
            shopRegisterCkche.setImageResource(R.mipmap.img_agreement_select);
        } else {
            shopRegisterCkche.setImageResource(R.mipmap.img_agreement_unselect);
        }
    }

    @OnClick(R.id.shop_register_mv)
    public void registerMv() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/map/MapLocationActivity").navigation(getActivity(), 1011);
    }

    /**
     * Two-step category choice. The first picker lists top-level names with their fee. Choosing
     * one resets the type to that name and id, then fetches its children and opens a second picker
     * that appends ";" plus the child's name and id. For example, "Food" with id 5 and then
     * "Noodles" with id 12 gives the text "Food;Noodles" and the type "5;12".
     */
    @OnClick(R.id.shop_type_tv)
    public void typeTv() {
        List<String> options = new ArrayList<>();
        for (Category c : categories) {
            options.add(c.getName() + "（" + c.getProcProp() + "手续费）");
        }

        PickerHeaderLayout pickerHeaderLayout = new PickerHeaderLayout("请选择店铺主营类目");
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String category = categories.get(options1).getName();
            //更改状态
            shopRegister.setBusinessType(categories.get(options1).getCatId());
            shopRegister.setProcProp(categories.get(options1).getProcProp());
            shopRegister.setTypeName(category);
            shopTypeTv.setText(category);
            // Children are requested by the parent's id. The second picker opens only on a 200
            // response.
            mRxManage.add(mNetWorkDP.request("https://api.example/api/", "queryBusCatList", ApiParams.childCategoryParams(categories.get(options1).getCatId())).subscribe(jsonObject -> {
                int code = jsonObject.get("code").getAsInt();
                if (code == 200) {
                    JsonElement data = jsonObject.getAsJsonArray("data");
                    List<Category> category1 = new Gson().fromJson(data.toString(), new RegisterDataCategoryListTypeAlt(this).getType());
                    List<String> subCategoryItems = new ArrayList<>();
                    for (Category c : category1) {
                        subCategoryItems.add(c.getName());
                    }

                    PickerHeaderLayout pickerHeaderLayout1 = new PickerHeaderLayout("请选择二级类目");
                    com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerBuilder1 = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(), (subCategoryIndex1, subCategoryIndex2, options3_1, v_1) -> {
                        String checkType = shopTypeTv.getText() + ";" + subCategoryItems.get(subCategoryIndex1);
                        shopTypeTv.setText(checkType);
                        shopRegister.setTypeName(shopRegister.getTypeName() + ";" + category1.get(subCategoryIndex1).getName());
                        shopRegister.setBusinessType(shopRegister.getBusinessType() + ";" + category1.get(subCategoryIndex1).getCatId());
                    });

                    pickerBuilder1.setLayoutRes(R.layout.pickerview_custom_option, pickerHeaderLayout1);
                    com.bigkoo.pickerview.view.OptionsPickerView pickerView1 = pickerBuilder1.build();
                    pickerHeaderLayout1.setOptionsPicker(pickerView1);
                    pickerView1.setPicker(subCategoryItems);
                    pickerView1.show();
                } else {
                    toastShow(ApiErrorParser.parseErrorMessage(jsonObject, AppContext.getAppContext().getString(R.string.txt_network_error)));
                }
            }, throwable -> {
                toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
            }));

        });

        pickerBuilder.setLayoutRes(R.layout.pickerview_custom_option, pickerHeaderLayout);
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = pickerBuilder.build();
        pickerHeaderLayout.setOptionsPicker(pickerView);
        pickerView.setPicker(options);
        pickerView.show();
    }

    /**
     * Closes the dialog opened by loading(). It is called on every response and on upload failure
     * so the dialog does not stay up.
     */
    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String str) {
        SafeToast.showToast(str);
    }
}
