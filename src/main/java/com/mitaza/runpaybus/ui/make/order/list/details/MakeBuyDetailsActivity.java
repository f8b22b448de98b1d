/*
 * Shows one purchase order's details and the actions allowed in its current state. The order id
 * comes from the launching Intent, and loadOrderDetails fetches the order and parses its "data"
 * object with Gson into orderDetails. bindOrderDetails then fills the views and picks the status
 * text and the two action buttons from getState(). Those buttons either open other screens through
 * ARouter or call updateOrderStatus, which on success reloads the order and posts "ORDER_REFRESH"
 * on RxBus. The button lambdas and the payment countdown read the shared orderDetails field when
 * they run, so after a reload they see the newest order.
 */
package com.mitaza.runpaybus.ui.make.order.list.details;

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
import com.jxccp.im.chat.common.entity.JXCustomerConfig;
import com.jxccp.im.chat.manager.JXImManager;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.rx.RxBus;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.ImageUrls;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.entity.BuyOrderDetails;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.service.view.JXInitActivity;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.CountdownUtils;
import com.mitaza.runpaybus.utils.general.DateFormatUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.RichTextView;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.Date;

/**
 * Description 代购订单详情
 */
@Route(path = "/make/MakeBuyDetailsActivity")
public class MakeBuyDetailsActivity extends BaseActivity {

    @BindView(R.id.titleView_back)
    ImageView titleViewBack;
    @BindView(R.id.make_start_tv)
    TextView startTv;
    @BindView(R.id.id_state_tip)
    TextView stateTipTv;
    @BindView(R.id.buy_make_sela_fl)
    FlowLayout buyMakeSelaFl;
    @BindView(R.id.buy_make_icon)
    SquareImageView buyMakeIcon;
    @BindView(R.id.buy_make_message)
    EditText buyMakeMessage;
    @BindView(R.id.buy_make_title)
    TextView buyMakeTitle;
    @BindView(R.id.buy_make_money)
    RichTextView buyMakeMoney;
    @BindView(R.id.buy_make_money_label)
    RichTextView buyMakeMoneyLabel;
    @BindView(R.id.buy_make_postage)
    TextView buyMakePostage;
    @BindView(R.id.buy_make_all_money)
    TextView buyMakeAllMoney;
    @BindView(R.id.buy_exercise_run_icon)
    ImageView buyExerciseRunIcon;
    @BindView(R.id.buy_exercise_run_title)
    TextView buyExerciseRunTitle;
    @BindView(R.id.buy_exercise_run_context)
    TextView buyExerciseRunContext;
    @BindView(R.id.buy_user_add_address)
    TextView buyUserAddAddress;
    @BindView(R.id.buy_user_layout)
    LinearLayout buyUserLayout;
    @BindView(R.id.buy_user_name)
    TextView buyUserName;
    @BindView(R.id.buy_user_phone)
    TextView buyUserPhone;
    @BindView(R.id.buy_user_address)
    TextView buyUserAddress;
    @BindView(R.id.order_num_layout)
    AutoLinearLayout orderNumLayout;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.order_pay_layout)
    AutoLinearLayout orderPayLayout;
    @BindView(R.id.order_pay_tv)
    TextView orderPayTv;
    @BindView(R.id.order_post_layout)
    AutoLinearLayout orderPostLayout;
    @BindView(R.id.order_post_tv)
    TextView orderPostTv;
    @BindView(R.id.order_clinch_layout)
    AutoLinearLayout orderClinchLayout;
    @BindView(R.id.order_clinch_tv)
    TextView orderClinchTv;
    @BindView(R.id.order_pay_type_layout)
    AutoLinearLayout orderPayTypeLayout;
    @BindView(R.id.order_pay_type_tv)
    TextView orderPayTypeTv;
    @BindView(R.id.order_creation_layout)
    AutoLinearLayout orderCreationLayout;
    @BindView(R.id.order_creation_tv)
    TextView orderCreationTv;
    @BindView(R.id.make_order_9_btn)
    TextView order9Btn;
    @BindView(R.id.make_order_6_btn)
    TextView order6Btn;
    @BindView(R.id.make_buy_service)
    TextView makeBuyService;
    /**
     * Read once from the "orderId" Intent extra in initData and used for every details request.
     */
    String orderId;
    /**
     * Null until the first successful load, and replaced by a new object on each reload.
     * Everything in bindOrderDetails and the click lambdas depends on it being set.
     */
    BuyOrderDetails orderDetails;

    @Override
    protected void initData() {
        orderId=getIntent().getStringExtra("orderId");
        // An empty or missing id closes the screen before any request is made, so bindOrderDetails
        // never runs with orderDetails null.
        if (TextUtils.isEmpty(orderId)){
            toastShow("获取订单id失败");
            finish();
            return;
        }
        loadOrderDetails();
    }
    /**
     * Writes every field of orderDetails into the views and rebuilds the state-dependent buttons.
     * It is called after each successful load, so each listener is reassigned rather than stacked.
     */
    void bindOrderDetails() {
        // Any task sub-type other than "run", including null, shows the step icon.
        boolean isRun = "run".equals(orderDetails.getTaskTypeSub());
        buyExerciseRunIcon.setImageResource(isRun ? R.mipmap.img_exercise_run : R.mipmap.img_exercise_step);
        // The title and remark keep their previous or layout text when the server sends an empty
        // value.
        if (!TextUtils.isEmpty(orderDetails.getTaskName())) {
            buyExerciseRunTitle.setText(orderDetails.getTaskName());
        }
        if (!TextUtils.isEmpty(orderDetails.getTaskRemark())) {
            buyExerciseRunContext.setText(orderDetails.getTaskRemark());
        }
        // Both size arguments are b_2.i(248), so a square image is requested for the square image
        // view.
        String url = ImageUrls.buildUrl(orderDetails.getLabelImagePath(), com.zhy.autolayout.f.b_2.i(248), com.zhy.autolayout.f.b_2.i(248));
        BitmapUtils.displayImage2(url, buyMakeIcon);
        orderNumTv.setText(orderDetails.getOrderNumber());
        // Pay, deliver and deal times are optional. A null value hides the whole row instead of
        // showing an empty label.
        if (orderDetails.getPayDate() == null) {
            orderPayLayout.setVisibility(View.GONE);
        } else {
            orderPayTv.setText(DateFormatUtils.formatMillis(orderDetails.getPayDate(), DateFormatUtils.minutePattern));
            orderPayLayout.setVisibility(View.VISIBLE);
        }
        if (orderDetails.getDeliverDate() == null) {
            orderPostLayout.setVisibility(View.GONE);
        } else {
            orderPostTv.setText(DateFormatUtils.formatMillis(orderDetails.getDeliverDate(), DateFormatUtils.minutePattern));
            orderPostLayout.setVisibility(View.VISIBLE);
        }
        if (orderDetails.getDealDate() == null) {
            orderClinchLayout.setVisibility(View.GONE);
        } else {
            // Unlike the millis fields above, the deal date goes through reformatDate, which takes
            // the server's date as it comes.
            orderClinchTv.setText(DateFormatUtils.reformatDate(orderDetails.getDealDate(), DateFormatUtils.minutePattern));
            orderClinchLayout.setVisibility(View.VISIBLE);
        }
        // Any non-empty pay mode shows the same balance label.
        if (TextUtils.isEmpty(orderDetails.getPayMode())) {
            orderPayTypeLayout.setVisibility(View.GONE);
        } else {
            orderDetails.getPayMode().equals("1");
            orderPayTypeTv.setText("余额");
            orderPayTypeLayout.setVisibility(View.VISIBLE);
        }
        orderCreationTv.setText(DateFormatUtils.formatMillis(orderDetails.getCreateDate(), DateFormatUtils.minutePattern));

        if (!TextUtils.isEmpty(orderDetails.getGoodsName())) {
            buyMakeTitle.setText(orderDetails.getGoodsName());
        }
        buyMakeMoney.setText(String.valueOf(orderDetails.getPrice()));
        buyMakeAllMoney.setText(String.valueOf(orderDetails.getTotalPrice()));
        // A freight value that is literally the text "null" is shown as ￥0. Any other value is
        // printed after the currency sign as received.
        if ("null".equals(orderDetails.getFreight())) {
            buyMakePostage.setText("￥0");
        } else {
            buyMakePostage.setText("￥" + orderDetails.getFreight());
        }
        buyUserName.setText(orderDetails.getContacts());
        buyUserPhone.setText(orderDetails.getClientPhone());
        buyUserAddress.setText(orderDetails.getAddress());

        // The sale values come as one comma-separated string, and each piece becomes a grey tag.
        // For example "Red,XL" gives two tags, and an empty string still gives one empty tag
        // because split returns a single empty element.
        String[] saleValues = orderDetails.getSaleValue().split(",");
        // Old tags are cleared first so a reload does not duplicate them.
        buyMakeSelaFl.removeAllViews();
        for (String s : saleValues) {
            TextView textView = new TextView(getActivity());
            textView.setText(s);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, com.zhy.autolayout.f.b_2.i(28));
            textView.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
            textView.setBackgroundResource(R.drawable.draw_4_round_f5f5f5_p0);
            textView.setPadding(10,5,10,5);
            buyMakeSelaFl.addView(textView);
        }
        // Each state sets the status text and tip and decides which of the two buttons show and
        // what they do. A state outside 1–7 leaves these views as they were.
        switch (orderDetails.getState()) {
            case 1:
                startTv.setText("待支付");
                stateTipTv.setText("你的订单已提交，请在30分钟内完成支付，超时订单自动取消");
                order9Btn.setVisibility(View.VISIBLE);
                order6Btn.setVisibility(View.VISIBLE);
                order9Btn.setText("取消订单");
                order6Btn.setText("前往支付");
                order9Btn.setOnClickListener(v -> {
                    // false sends status "7", the cancelled state shown in case 7.
                    updateOrderStatus(orderDetails.getOrderId(), false);
                });
                order6Btn.setOnClickListener(v -> {
                    // The pay screen gets the creation time so it can work out the same 30-minute
                    // window.
                    ARouter.getInstance().build("/make/MakePayActivity")
                            .withString("orderId", orderDetails.getOrderId())
                            .withString("totalPrice", orderDetails.getTotalPrice())
                            .withLong("createDate", orderDetails.getCreateDate())
                            .navigation();
                });
                // Elapsed seconds since creation, truncated. For example an order made 10 minutes
                // ago gives 600000 ms, so 600 seconds, and a countdown from 1800 − 600 = 1200.
                Date nowDate = new Date(System.currentTimeMillis());
                long time = nowDate.getTime() - orderDetails.getCreateDate();
                Integer systemUseTime = new Long(time / 1000).intValue();
                // The 30-minute payment window matches the tip text above. The check compares
                // whole seconds against the window.
                if (systemUseTime < 30 * 60) {
                    // The subscription goes into mRxManage alongside the network calls, and each
                    // tick redraws the tip through startPaymentCountdown while the order is
                    // still awaiting payment.
                    mRxManage.add(CountdownUtils.createCountdown(30 * 60 - systemUseTime)
                            .subscribe(integer -> {
                                // orderDetails may have been replaced by a reload after paying or
                                // cancelling, so older ticks stop redrawing once the current state
                                // is no longer 1.
                                if (orderDetails.getState() == 1) {
                                    startPaymentCountdown(integer);
                                }
                            }));
                } else {
                    toastShow("订单已超过付款时间，自动取消");
                    // The cancel request is started and the screen finishes right away, without
                    // waiting for the response.
                    updateOrderStatus(orderDetails.getOrderId(), false);
                    finish();
                }
                break;
            case 2:
                startTv.setText("待完成");
                stateTipTv.setText("请去邀请好友或自己完成任务");
                order9Btn.setVisibility(View.GONE);
                order6Btn.setVisibility(View.VISIBLE);
                order6Btn.setText("查看任务");
                order6Btn.setOnClickListener(v -> {
                    ARouter.getInstance().build("/make/MakeProgressActivity")
                            .withString("orderId", orderDetails.getOrderId())
                            .navigation();
                });
                break;
            case 3:
            // States 3 and 4 share the same awaiting-receipt text and actions.
            case 4:
                startTv.setText("待收货");
                stateTipTv.setText("您的包裹已发出，请注意查收");
                order9Btn.setVisibility(View.VISIBLE);
                order6Btn.setVisibility(View.VISIBLE);

                order9Btn.setText("确定收货");
                order6Btn.setText("查看物流");
                order9Btn.setOnClickListener(v -> {
                    // true sends status "5", which the reload then shows as case 5 (awaiting
                    // review).
                    updateOrderStatus(orderDetails.getOrderId(), true);
                });
                order6Btn.setOnClickListener(v -> {
                    goToLogistics(orderDetails.getOrderId());
                });
                break;
            case 5:
                startTv.setText("待评价");
                stateTipTv.setText("");
                order9Btn.setVisibility(View.GONE);
                order6Btn.setVisibility(View.VISIBLE);
                order6Btn.setText("去评价");
                order6Btn.setOnClickListener(v -> {
                    goToAfterComment(orderDetails);
                });
                break;
            case 6:
                startTv.setText("交易成功");
                stateTipTv.setText("");
                order9Btn.setVisibility(View.GONE);
                order6Btn.setVisibility(View.GONE);
                break;
            case 7:
                startTv.setText("取消订单");
                stateTipTv.setText("你的订单已取消");
                // INVISIBLE, unlike GONE in case 6, keeps the buttons' space in the layout.
                order9Btn.setVisibility(View.INVISIBLE);
                order6Btn.setVisibility(View.INVISIBLE);
                break;
        }
    }
    /**
     * Passes the order id, goods id and label image path to the review screen under the keys it
     * reads.
     */
    void goToAfterComment(BuyOrderDetails orderDetails) {
        ARouter.getInstance().build("/make/MakeAfterCommentActivity")
                .withString("goodsOrderId", orderDetails.getOrderId())
                .withString("goodsId", orderDetails.getGoodsId())
                .withString("shopUrl", orderDetails.getLabelImagePath()).navigation();
    }

    /**
     * The order id comes from the caller, but the order number is read from the current
     * orderDetails.
     */
    void goToLogistics(String orderId){
        ARouter.getInstance().build("/make/MakeFlowActivity")
                .withString("orderId",orderId)
                .withString("orderNumber",orderDetails.getOrderNumber())
                .navigation();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_buy_order_details;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }



    /**
     * Only the service and back ids have cases below, and the other bound ids fall through to
     * default.
     */
    @OnClick({2131296939, 2131296938, 2131297500, 2131296872})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.make_buy_service:
                UserStore.getUser();
                // An empty customer config is set on the chat manager before the service screen is
                // opened.
                JXCustomerConfig customerConfig = new JXCustomerConfig();
                // 绑定客户配置
                JXImManager.Config.getInstance().setCustomerConfig(customerConfig);
                // 跳转到客服中心
                startActivity(new Intent(getActivity(), JXInitActivity.class));
                break;
            case R.id.titleView_back:
                finish();
                break;
            default:
                break;
        }
    }

    public void loading() {
        // The class name is the key, so showContent dismisses the same dialog this call shows.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }

    /**
     * Splits the remaining seconds into minutes and seconds for the tip. For example 125 gives 2
     * minutes 5 seconds, and 45 gives 0 minutes 45 seconds. The hour part in the text is always
     * written as 0.
     */
    public void startPaymentCountdown(Integer second) {
        int mi, hour, sec;
        if (second >= 60) {
            mi = second / 60;
            sec = second % 60;
        } else {
            mi = 0;
            sec = second;
        }
        if (mi > 60) {
            hour = mi / 60;
            mi = mi % 60;
        }
        stateTipTv.setText(String.format("你的订单已提交，请在0时%s分%s秒内完成支付，超时订单自动取消", mi, sec));

        // Reaching zero cancels the order the same way as the expired branch in bindOrderDetails
        // and closes the screen.
        if (mi == 0 && sec == 0) {
            stateTipTv.setText("超时订单自动取消");
            updateOrderStatus(orderDetails.getOrderId(), false);
            finish();
        }
    }

    /**
     * Shows the loading dialog, requests the order by orderId, and binds it when the response code
     * is 200. Both the success and error paths dismiss the dialog first, so it cannot stay open.
     */
    void loadOrderDetails() {
        loading();
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "getByGoodsOrderDetails", ApiParams.orderCancelParams(orderId))
                .subscribe(jsonObject -> {
                    showContent();
                    // A non-200 code leaves the previous orderDetails and views in place and only
                    // shows the server's message, or the generic network text.
                    if (jsonObject.get("code").getAsInt() == 200) {
                        JsonElement jsonObjects = jsonObject.getAsJsonObject("data");
                        Gson gson = new Gson();
                        // The "data" object is serialised back to a string and parsed again into
                        // BuyOrderDetails.
                        orderDetails = gson.fromJson(jsonObjects.toString(), BuyOrderDetails.class);
                        bindOrderDetails();
                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(jsonObject, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * Sends the new status for the order. A receipt confirmation sends "5" and a cancellation
     * sends "7", together with the stored login user id.
     */
    void updateOrderStatus(String orderId, boolean isRec) {
        loading();
        String status = isRec ? "5" : "7";
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "updateGoodsOrder", ApiParams.orderStateParams(userId, orderId, status))
                .subscribe(jsonObject -> {
                    showContent();
                    if (jsonObject.get("code").getAsInt() == 200) {
                        // On success the order is fetched again so the screen reflects the new
                        // state, and other listeners on "ORDER_REFRESH" are told to refresh.
                        loadOrderDetails();
                        RxBus.getDefault().post("ORDER_REFRESH", 1);
                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(jsonObject, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, throwable -> {
                    // A failed request keeps the current screen and shows only the network error
                    // text.
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }
}
