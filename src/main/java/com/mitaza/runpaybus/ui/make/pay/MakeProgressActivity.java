/*
 * Shows the progress page for one order: the goods, its price-reduction task, the reductions
 * earned so far, and a list of entries from the reply. It also offers early purchase and sharing.
 * initData reads orderId and, when one is present, calls loadProgress; onResume calls it again so
 * the page reloads on every return. A 200 reply is parsed into progress. loadShareInfo then
 * fetches the share text, and bindProgress fills the views and builds the password dialog, whose
 * callback calls advancePay. The click handler reads progress, payPwdDialog and the share fields,
 * so its buttons depend on a load having completed.
 */
package com.mitaza.runpaybus.ui.make.pay;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.security.Md5Hasher;
import com.mitaza.runpaybus.component.share.ShareHelper;
import com.mitaza.runpaybus.entity.GoodsOrderTaskProgress;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.ImageUrls;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.dialog.PayPwdDialog;
import com.mitaza.runpaybus.ui.dialog.ShareDialog;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;

import d.l.a.a.a_2;
import d.l.a.a.c_2;

/**
 * @Description: 任务进度界面
 */
@Route(path = "/make/MakeProgressActivity")
public class MakeProgressActivity extends BaseActivity {

    String orderId;

    /**
     * Last reply from getGoodsOrderTaskProgress. It is null until the first successful load and is
     * replaced on every reload.
     */
    GoodsOrderTaskProgress progress;

    /**
     * Created inside bindProgress, so it exists only after a successful load, and it is rebuilt on
     * each reload with the current discount price.
     */
    PayPwdDialog payPwdDialog;

    /**
     * Filled by loadShareInfo. The share button refuses to open the dialog while any of these
     * three is empty.
     */
    String shareContent;
    String shareTitle;
    String shareLink;


    @BindView(R.id.make_buy_title)
    TitleView makeBuyTitle;
    @BindView(R.id.make_progress_order_img)
    SquareImageView makeProgressOrderImg;
    @BindView(R.id.make_order_title)
    TextView makeOrderTitle;
    @BindView(R.id.make_order_money)
    TextView makeOrderMoney;
    @BindView(R.id.make_order_specification)
    TextView makeOrderSpecification;
    @BindView(R.id.task_title)
    TextView taskTitle;
    @BindView(R.id.task_tip)
    TextView taskTip;
    @BindView(R.id.make_task_type)
    ImageView makeTaskType;
    @BindView(R.id.make_progress_bar)
    ProgressBar makeProgressBar;
    @BindView(R.id.make_original_cost)
    TextView makeOriginalCost;
    @BindView(R.id.make_original_task_cost)
    TextView makeOriginalTaskCost;
    @BindView(R.id.make_original_now_cost)
    TextView makeOriginalNowCost;
    @BindView(R.id.make_task_label)
    TextView makeTaskLabel;
    @BindView(R.id.make_task_money)
    TextView makeTaskMoney;
    @BindView(R.id.make_task_conntext)
    TextView makeTaskConntext;
    @BindView(R.id.make_task_share_tv)
    TextView makeTaskShareTv;
    @BindView(R.id.make_task_share_list)
    ListView makeTaskShareList;
    @BindView(R.id.to_tesk_pager)
    TextView toTeskPager;
    @BindView(R.id.make_order_lbel)
    TextView makeOrderLbel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_progress;
    }

    @Override
    protected Activity getActivity()

    {
        return this;
    }

    @Override
    protected void initData() {
        makeBuyTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                MakeProgressActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        orderId = getIntent().getStringExtra("orderId");
        // TextUtils.isEmpty covers both null and "", so no progress request is made here without
        // an id.
        if (TextUtils.isEmpty(orderId)) {
            toastShow("");
            return;
        }

        loadProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a task or share screen reloads the counts and
        // rebinds the views.
        loadProgress();
    }

    @OnClick({R.id.make_task_share, R.id.make_ahead_buy, R.id.to_tesk_pager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // taskTypeSub picks the StartRunActivity index: run uses 1 and walk uses 0. Any other
            // value does nothing. The taskId is passed along so the task screen knows which task
            // to record.
            case R.id.to_tesk_pager:
                //去完成任务
                switch (progress.getTaskTypeSub()) {
                    case "run":
                        ARouter.getInstance().build("/map/StartRunActivity")
                                .withInt("index", 1)
                                .withString("taskId", progress.getTaskId())
                                .navigation();
                        break;
                    case "walk":
                        ARouter.getInstance().build("/map/StartRunActivity")
                                .withInt("index", 0)
                                .withString("taskId", progress.getTaskId())
                                .navigation();
                        break;
                }
                break;
            //提前购买
            case R.id.make_ahead_buy:
                // This relies on bindProgress having created the dialog.
                payPwdDialog.show();
                break;
            //任务分享
            case R.id.make_task_share:
                // Each ShareHelper call needs all three values, so one missing field blocks
                // sharing completely.
                if (TextUtils.isEmpty(shareContent) ||
                        TextUtils.isEmpty(shareLink) ||
                        TextUtils.isEmpty(shareTitle)) {
                    toastShow("获取分享信息失败");
                    return;
                } else {
                    new ShareDialog(getActivity(), R.style.dialog, new ShareDialog.ShareListener() {
                        @Override
                        public void onShare(View view) {
                            // Each target layout id maps to one ShareHelper method, called with
                            // the same title, link and content.
                            switch (view.getId()) {
                                case R.id.share_wc_layout:
                                    ShareHelper.shareToWechat(shareTitle, shareLink, shareContent);
                                    break;
                                case R.id.share_pyq_layout:
                                    ShareHelper.shareToWechatMoments(shareTitle, shareLink, shareContent);
                                    break;
                                case R.id.share_qq_layout:
                                    ShareHelper.shareToQq(shareTitle, shareLink, shareContent);
                                    break;
                                case R.id.share_mdm_layout:
                                    ShareHelper.shareToQZone(shareTitle, shareLink, shareContent);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取订单进度
     */
    void loadProgress() {
        loading();

        // On a 200 reply the data object is turned into its JSON string and parsed by fastjson
        // into GoodsOrderTaskProgress. loadShareInfo only starts its request before bindProgress
        // runs, so the share fields are filled later, when that reply arrives.
        mRxManage.add(mNetWorkDP.request("https://backend.example/api/", "getGoodsOrderTaskProgress", ApiParams.orderIdParams(orderId))
                .subscribe(response -> {
                    showContent();
                    if (response.get("code").getAsInt() == 200) {
                        progress = JSON.parseObject(response.get("data").getAsJsonObject().toString(), GoodsOrderTaskProgress.class);
                        loadShareInfo();
                        bindProgress();
                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(response, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, err -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * Sends the stored user id and the order id taken from progress to getManyPeopleSportLink, so
     * it must run after progress has been set.
     */
    void loadShareInfo() {
        loading();
        String uid = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://backend.example/api/", "getManyPeopleSportLink", ApiParams.clientOrderParams(uid, progress.getOrderId()))
                .subscribe(resp -> {
                    showContent();
                    if (resp.get("code").getAsInt() == 200) {
                        // The reply's data must contain content, link and title as strings.
                        JsonObject data = resp.get("data").getAsJsonObject();
                        shareContent = data.get("content").getAsString();
                        shareLink = data.get("link").getAsString();
                        shareTitle = data.get("title").getAsString();
                    } else {
                        toastShow(ApiErrorParser.parseErrorMessage(resp, AppContext.getAppContext().getString(R.string.txt_network_error)));
                    }
                }, err -> {
                    showContent();
                    toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
                }));
    }

    /**
     * 绑定数据
     */
    void bindProgress() {
        // Loads the goods image from the URL built by ImageUrls.buildUrl into the square image
        // view.
        BitmapUtils.displayImage2(ImageUrls.buildUrl(progress.getImagePath(), com.zhy.autolayout.f.b_2.i(248), com.zhy.autolayout.f.b_2.i(248)), makeProgressOrderImg);

        // Each text field is set only when the reply has a non-empty value, so on reload a missing
        // value leaves the earlier text in place.
        if (!TextUtils.isEmpty(progress.getGoodsName())) {
            makeOrderTitle.setText(progress.getGoodsName());
        }

        if (!TextUtils.isEmpty(progress.getPrice())) {
            makeOrderMoney.setText(progress.getPrice());
        }
        if (!TextUtils.isEmpty(progress.getOrigPrice())) {
            // The original price gets a strike-through, and OR-ing in the flag keeps the paint
            // flags already set.
            makeOrderSpecification.setText("￥" + progress.getOrigPrice());
            makeOrderSpecification.setPaintFlags(makeOrderSpecification.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (!TextUtils.isEmpty(progress.getTaskName())) {
            taskTitle.setText(progress.getTaskName());
        }

        if (!TextUtils.isEmpty(progress.getTaskRemark())) {
            taskTip.setText(progress.getTaskRemark());
        }

        // The literal is on the left, so a null taskTypeSub counts as not run and gets the step
        // icon.
        boolean isRunTask = "run".equals(progress.getTaskTypeSub());

        if (!TextUtils.isEmpty(progress.getTaskRemark())) {
            taskTip.setText(progress.getTaskRemark());
        }

        makeTaskType.setImageResource(isRunTask ? R.mipmap.img_exercise_run : R.mipmap.img_exercise_step);

        // The bar's maximum is the task's total count and its position is the reductions earned.
        // For example, 3 of 10 fills the bar to 30%.
        int reduceNum = progress.getReducedNum();

        int allNum = progress.getTotalFre();
        makeProgressBar.setMax(allNum);
        makeProgressBar.setProgress(reduceNum);

        if (!TextUtils.isEmpty(progress.getOrigPrice())) {
            makeOriginalCost.setText("原价：" + progress.getOrigPrice() + "元");
        }

        if (!TextUtils.isEmpty(progress.getDiscountPrice())) {
            makeOriginalTaskCost.setText("活动价：" + progress.getPrice() + "元");
        }

        makeOriginalNowCost.setText(progress.getDiscountPrice() + "元");

        makeTaskMoney.setText(String.valueOf(progress.getReducedPrice()));

        makeTaskConntext.setText("目前任务完成" + reduceNum + "次降价" + reduceNum + "次，已降价");

        // A non-null, non-empty list hides the placeholder text and shows the list; otherwise the
        // placeholder is shown and the list hidden.
        if (progress.getShoppTaskList() != null && progress.getShoppTaskList().size() > 0) {
            makeTaskShareTv.setVisibility(View.GONE);
            makeTaskShareList.setVisibility(View.VISIBLE);

            makeTaskShareList.setAdapter(new a_2<GoodsOrderTaskProgress.ShoppTaskList>(getActivity(),
                    R.layout.item_make_share, progress.getShoppTaskList()) {
                @Override
                protected void b(c_2 holder, GoodsOrderTaskProgress.ShoppTaskList item, int pos) {
                    // The icon path is expanded by OssPaths.fullUrl before loading.
                    BitmapUtils.displayImage2(OssPaths.fullUrl(item.getClientIcon()), ((ImageView) holder.b(R.id.user_icon_img)));

                    if (!TextUtils.isEmpty(item.getClientName())) {
                        holder.f(R.id.user_name_tv, item.getClientName());
                    }

                    if (!TextUtils.isEmpty(item.getTaskName())) {
                        holder.f(R.id.user_task_tv, item.getTaskTip());
                    }
                }
            });
        } else {
            makeTaskShareTv.setVisibility(View.VISIBLE);
            makeTaskShareList.setVisibility(View.GONE);
        }

        // Titled with the discount price, which is the same amount advancePay sends. Both
        // callbacks clear and hide the dialog before acting.
        payPwdDialog = new PayPwdDialog("支付金额" + progress.getDiscountPrice() + "元", getActivity(), R.style.dialog,
                new PayPwdDialog.PayPwdCallback() {
                    @Override
                    public void onPasswordFinished(String pwd) {
                        payPwdDialog.clearPassword();
                        payPwdDialog.dialogDismiss();
                        advancePay(pwd);
                    }

                    @Override
                    public void onForgetPassword() {
                        payPwdDialog.clearPassword();
                        payPwdDialog.dialogDismiss();

                        ARouter.getInstance().build("/my/setPayPwdVerificationActivity").navigation();
                    }
                });

    }


    /**
     * 提前支付
     *
     * @param pwd 支付密码
     */
    void advancePay(String pwd) {
        loading();

        // Sends the discount price, order id, MD5 of the password, and the reduced price as a
        // string to advancePayment. On 200 it toasts success and closes the page; otherwise it
        // shows the server's message, with the network-error text as fallback.
        mRxManage.add(mNetWorkDP.request("https://backend.example/api/", "advancePayment",
                ApiParams.discountPayParams(
                        progress.getDiscountPrice(),
                        orderId,
                        Md5Hasher.getInstance().md5(pwd),
                        String.valueOf(progress.getReducedPrice())
                )
        ).subscribe(resp -> {
            showContent();
            if (resp.get("code").getAsInt() == 200) {
                toastShow("购买成功");
                finish();
            } else {
                toastShow(ApiErrorParser.parseErrorMessage(resp, AppContext.getAppContext().getString(R.string.txt_network_error)));
            }
        }, err -> {
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
        }));
    }

    /**
     * Keyed by the local class name, so showContent dismisses the same loading dialog.
     */
    public void loading() {
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    public void toastShow(String info) {
        SafeToast.showToast(info);
    }
}
