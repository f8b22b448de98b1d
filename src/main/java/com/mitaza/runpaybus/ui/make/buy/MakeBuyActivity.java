/*
 * Order confirmation screen for buying goods. It reads the goods details, price info and chosen
 * sale options as JSON strings from the intent and fills the goods, task and price views. While
 * that happens it asks the server for the user's default address. The user can pick another
 * address in the address screen, which returns through onActivityResult with request code 1.
 * Submitting needs an address. It posts the order and, on success, opens the pay screen with the
 * order id the server returned. Any of these network calls shows the loading dialog, and
 * showContent closes it.
 */
package com.mitaza.runpaybus.ui.make.buy;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Address;
import com.mitaza.runpaybus.entity.MakeBuy;
import com.mitaza.runpaybus.entity.MakeDetails;
import com.mitaza.runpaybus.entity.MakeSale;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.ImageUrls;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.NumberFormatUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.RichTextView;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

@Route(path = "/make/MakeBuyActivity")
public class MakeBuyActivity extends BaseActivity {
    @BindView(R.id.make_buy_title)
    TitleView makeBuyTitle;
    @BindView(R.id.buy_user_name)
    TextView buyUserName;
    @BindView(R.id.buy_user_phone)
    TextView buyUserPhone;
    @BindView(R.id.buy_user_address)
    TextView buyUserAddress;
    @BindView(R.id.buy_user_layout)
    LinearLayout buyUserLayout;
    @BindView(R.id.buy_make_icon)
    SquareImageView buyMakeIcon;
    @BindView(R.id.buy_make_title)
    TextView buyMakeTitle;
    @BindView(R.id.buy_make_money)
    RichTextView buyMakeMoney;
    @BindView(R.id.buy_make_sela_fl)
    FlowLayout buyMakeSelaFl;
    @BindView(R.id.buy_make_money_label)
    RichTextView buyMakeMoneyLabel;
    @BindView(R.id.buy_make_postage)
    TextView buyMakePostage;
    @BindView(R.id.buy_make_all_bottom_money)
    TextView buyMakeAllBottomMoney;
    @BindView(R.id.buy_make_message)
    EditText buyMakeMessage;
    @BindView(R.id.buy_make_all_money)
    TextView buyMakeAllMoney;
    @BindView(R.id.buy_exercise_run_icon)
    ImageView buyExerciseRunIcon;
    @BindView(R.id.buy_exercise_run_title)
    TextView buyExerciseRunTitle;
    @BindView(R.id.buy_exercise_run_context)
    TextView buyExerciseRunContext;
    @BindView(R.id.buy_make_submit)
    TextView buyMakeSubmit;
    @BindView(R.id.buy_user_add_address)
    TextView buyUserAddAddress;

    /**
     * Parsed from intent extras in initData and read again when the order is submitted.
     */
    MakeDetails details;
    List<MakeSale> selectedSales;
    MakeBuy buyInfo;
    /**
     * Set by loadDefaultAddress or onActivityResult. The submit button refuses to send an order
     * while it is null.
     */
    Address address;//当前添加的收货地址
    /**
     * The first entry of the goods' rotation images. It is shown as the icon and sent with the
     * order.
     */
    String firstImageUrl;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_buy;
    }

    /**
     * Joins the chosen sale values with commas and sends them with the freight, goods id, image,
     * address id, message, task id and total.
     */
    void submitOrder(){
        loading();

        StringBuffer sBuffer = new StringBuffer();
        String saleBuffer = "";

        if(selectedSales!=null&&selectedSales.size()>0){
            for (MakeSale sale : selectedSales){
                sBuffer.append(sale.getChckoutValue()+",");
            }

            // Removes the trailing comma. For example, "Red," and "XL," give "Red,XL". With no
            // sales chosen, saleBuffer stays an empty string.
            saleBuffer = sBuffer.substring(0,sBuffer.length()-1);
        }

        String clientId = PrefsUtils.getString2("LOGIN","LOGIN_USERID");
        String message = buyMakeMessage.getText().toString().trim();
        // The total is sent as received in the buy info. Only the freight passes through
        // formatTwoDecimals.
        String totalMoney = buyInfo.getTotal();

        mRxManage.add(mNetWorkDP.request("https://api.example/api/","submitGoodsOrder",
                ApiParams.orderSubmitParams(clientId,
                        NumberFormatUtils.formatTwoDecimals(buyInfo.getFreight()),
                        buyInfo.getGoodsId(),
                        firstImageUrl,
                        address.getAddressId(),
                        message,
                        saleBuffer,
                        details.getTaskId(),
                        totalMoney))
                .subscribe((JsonObject s) -> {
                    showContent();
                    // On success, data holds the new order id as a string. It is passed on with
                    // the same total that was shown. This screen stays open under the pay screen.
                    if(s.get("code").getAsInt() == 200){
                        ARouter.getInstance().build("/make/MakePayActivity")
                                .withString("orderId",s.get("data").getAsString())
                                .withString("totalPrice",buyInfo.getTotal())
                                .navigation();

                    }else
                        toastShow(ApiErrorParser.parseErrorMessage(s,AppContext.getAppContext().getString(R.string.txt_network_error)));
                }, (Throwable throwable) -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * Both the filled address row and the add-address button open the picker with request code 1.
     * That code is the one onActivityResult looks for.
     */
    @OnClick({R.id.buy_user_layout, R.id.buy_user_add_address})
    public void addAddress(){
        ARouter.getInstance().build("/my/AddressActivity")
                .withBoolean("address_flag",true)
                .navigation(this,1);
    }

    @Override
    protected void initData() {
        // The three extras are JSON strings written by the screen that opens this one.
        String detailsStr = getIntent().getStringExtra("makeDetails");
        String buyStr = getIntent().getStringExtra("makeBuy");
        String selasStr = getIntent().getStringExtra("makeSales");

        //查询默认收货地址
        loadDefaultAddress();

        details = new Gson().fromJson(detailsStr,MakeDetails.class);
        buyInfo = new Gson().fromJson(buyStr,MakeBuy.class);
        selectedSales = new Gson().fromJson(selasStr,new TypeToken<List<MakeSale>>(){}.getType());

        // Only the details are checked for null. Without them the screen closes and shows a
        // product-parameter error toast.
        if(details==null){
            finish();
            toastShow("商品参数有误");
            return;
        }

        makeBuyTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        // True only when the task sub type is "run". Putting the literal first avoids an error
        // when the sub type is null. True selects the run icon, and anything else selects the step
        // icon.
        boolean isStep = "run".equals(details.getTaskTypeSub());
        buyExerciseRunIcon.setImageResource(isStep?R.mipmap.img_exercise_run:R.mipmap.img_exercise_step);

        if(!TextUtils.isEmpty(details.getTaskName()))
            buyExerciseRunTitle.setText(details.getTaskName());
        if(!TextUtils.isEmpty(details.getTaskRemark()))
            buyExerciseRunContext.setText(details.getTaskRemark());

        // Rotation images are a comma-separated list. For example, "a.jpg,b.jpg" gives "a.jpg" as
        // the first image.
        String[] images = details.getRotationImage().split(",");
        firstImageUrl = images[0];
        // When isJd is 1 the icon URL is built by ImageUrls.buildUrl with a size. Otherwise
        // OssPaths.fullUrl builds it.
        BitmapUtils.displayImage2(details.getIsJd()==1?ImageUrls.buildUrl(images[0],com.zhy.autolayout.f.b_2.i(248),com.zhy.autolayout.f.b_2.i(248)):
                        OssPaths.fullUrl(images[0])
                ,buyMakeIcon);

        if(!TextUtils.isEmpty(details.getName()))
            buyMakeTitle.setText(details.getName());

        // The goods price fills both the item price and the lower money field. The total, with a ￥
        // prefix, goes in the bottom bar.
        buyMakeMoney.setText(String.valueOf(buyInfo.getGoodsPrice()));
        buyMakePostage.setText("￥"+buyInfo.getFreight());
        buyMakeAllMoney.setText(String.valueOf(buyInfo.getGoodsPrice()));
        buyMakeAllBottomMoney.setText("￥"+buyInfo.getTotal());

        // Adds one chip for each chosen sale option, showing its value.
        if(selectedSales!=null&&selectedSales.size()>0){
            for (MakeSale sale : selectedSales){
                TextView textView = new TextView(getActivity());
                textView.setText(sale.getChckoutValue());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,com.zhy.autolayout.f.b_2.i(35));
                textView.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                textView.setBackgroundResource(R.drawable.draw_4_round_f5f5f5_p0);
                textView.setPadding(35,16,35,16);
                buyMakeSelaFl.addView(textView);
            }
        }
    }

    /**
     * The dialog is keyed by the class name, and showContent closes it with the same key.
     */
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled, and the result code is not checked. If the result has no
        // address extra, Gson returns null, which clears address and shows the add button again.
        // An exception is printed and leaves address as it was.
        if(requestCode==1){
            try {
                String addressStr = data.getStringExtra("address");

                address = new Gson().fromJson(addressStr,Address.class);
                if(address!=null){
                    buyUserLayout.setVisibility(View.VISIBLE);
                    buyUserAddAddress.setVisibility(View.GONE);

                    buyUserName.setText(address.getContacts());
                    buyUserPhone.setText(address.getClientPhone());
                    buyUserAddress.setText(address.getClientAddress());
                }else {
                    buyUserLayout.setVisibility(View.GONE);
                    buyUserAddAddress.setVisibility(View.VISIBLE);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.buy_make_submit)
    public void onViewClicked() {
        // Submission stops here until a default or picked address exists.
        if(address ==null){
            toastShow("请添加收货地址");
            return;
        }

        submitOrder();
    }

    /**
     * Fills the address views when data is present. A null or JSON-null data field, a non-200 code
     * or a failed request all show the add-address button.
     */
    void loadDefaultAddress(){
        loading();
        String clientId = PrefsUtils.getString2("LOGIN","LOGIN_USERID");

        mRxManage.add(mNetWorkDP.request("https://api.example/api/","getDefaultAddress",
                ApiParams.clientIdParams(""+clientId))
                .subscribe((JsonObject s) -> {
                    showContent();
                    if(s.get("code").getAsInt() == 200){

                        try {
                            JsonElement element = s.get("data");

                            if(element!=null&&!element.isJsonNull()){
                                address = new Gson().fromJson(element,Address.class);

                                buyUserLayout.setVisibility(View.VISIBLE);
                                buyUserAddAddress.setVisibility(View.GONE);

                                buyUserName.setText(address.getContacts());
                                buyUserPhone.setText(address.getClientPhone());
                                buyUserAddress.setText(address.getClientAddress());
                            }else {
                                buyUserLayout.setVisibility(View.GONE);
                                buyUserAddAddress.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }else {
                        buyUserLayout.setVisibility(View.GONE);
                        buyUserAddAddress.setVisibility(View.VISIBLE);
                    }

                }, (Throwable throwable) -> {
                    // A failed request shows no toast. It only switches to the add-address button
                    // and closes the dialog.
                    buyUserLayout.setVisibility(View.GONE);
                    buyUserAddAddress.setVisibility(View.VISIBLE);

                    showContent();
                }));
    }
}
