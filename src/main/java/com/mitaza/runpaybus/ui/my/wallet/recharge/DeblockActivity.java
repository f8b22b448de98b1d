/*
 * Lets the user pick one of six recharge amounts and pay it by WeChat or Alipay, then shows the
 * updated balance. Amounts and bonuses come from the checkBonusInvestIsFirst response, which fills
 * six RechargeCheck boxes. A box's callback writes its amount into the shared money field, which
 * both pay methods read. A tap on the recharge button checks the agreement flag and then uses
 * payType to pick a payment path. A successful Alipay result reaches messageHandler, which shows
 * an alert and reloads the bonuses and balance. onResume does the same reload.
 */
package com.mitaza.runpaybus.ui.my.wallet.recharge;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.social.WeChatHelper;
import com.mitaza.runpaybus.entity.PayResult;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.AlertUtils;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.custom.RechargeCheck;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/wallet/DeblockActivity")
public class DeblockActivity extends BaseActivity {

	@BindView(R.id.recharge_title)
	TitleView title;
	@BindView(R.id.recharge_wechar_pay_img)
	ImageView rechargeWecharPayImg;
	@BindView(R.id.recharge_alipay_pay_img)
	ImageView rechargeAlipayPayImg;
	@BindView(R.id.recharge_wallet_help)
	SquareImageView rechargeWalletHelp;
	@BindView(R.id.recharge_allmoney)
	TextView rechargeAllmoney;
	@BindView(R.id.recharge_checkout_1)
	RechargeCheck rechargeCheckout1;
	@BindView(R.id.recharge_checkout_2)
	RechargeCheck rechargeCheckout2;
	@BindView(R.id.recharge_checkout_3)
	RechargeCheck rechargeCheckout3;
	@BindView(R.id.recharge_checkout_4)
	RechargeCheck rechargeCheckout4;
	@BindView(R.id.recharge_checkout_5)
	RechargeCheck rechargeCheckout5;
	@BindView(R.id.recharge_checkout_6)
	RechargeCheck rechargeCheckout6;
	@BindView(R.id.recharge_wechar_pay_check)
	SquareImageView rechargeWecharPayCheck;
	@BindView(R.id.recharge_wechar_pay_layout)
	AutoRelativeLayout rechargeWecharPayLayout;
	@BindView(R.id.recharge_alipay_pay_check)
	ImageView rechargeAlipayPayCheck;
	@BindView(R.id.recharge_alipay_pay_layout)
	AutoRelativeLayout rechargeAlipayPayLayout;
	@BindView(R.id.meka_agreement_layout)
	AutoLinearLayout mekaAgreementLayout;
	@BindView(R.id.meka_agreement_img)
	SquareImageView agreementImg;

	/**
	 * Selected amount as a bare number string, for example "50" taken from a box showing "50元";
	 * empty or null means nothing is chosen, and both pay methods refuse to start.
	 */
	String money;
	/**
	 * The six amount boxes, in the order filled in initData; uncheckAllRechargeOptions relies on
	 * it to clear the highlight on all of them.
	 */
	List<RechargeCheck> rechargeChecks = new ArrayList<>();
	//### 支付方式
	int payType = 1;
	/**
	 * Starts true, so the user can pay without tapping the agreement image; each tap flips it.
	 */
	boolean agreementChecked = true;

	/**
	 * Only what == 1 is handled; msg.obj is cast without a check to a map of result fields, so any
	 * other object type fails at the cast. On success the bonuses and balance are reloaded so the
	 * screen reflects the new money.
	 */
	Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						AlertUtils.show("充值成功",DeblockActivity.this);

						loadBonusGrants();
						refreshBalance();
					}
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Fetches the balance and writes bonusMoney into rechargeAllmoney only when code is 200 and
	 * the value is non-empty; any other code leaves the text unchanged without a message. No
	 * loading dialog is shown here.
	 */
	void refreshBalance() {
		String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
		mRxManage.add(mNetWorkDP.request("https://busapi.service.example/api/", "getMoney",
				ApiParams.clientParams(userId))
				.subscribe(JsonObject -> {
					if (JsonObject.get("code").getAsInt() == 200) {
						String bonusMoney = JsonObject.getAsJsonObject("data").get("bonusMoney").getAsString();

						if (!TextUtils.isEmpty(bonusMoney)) {
							rechargeAllmoney.setText(bonusMoney);
						}
					}
				}, throwable -> {
					toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
				}));
	}

	/**
	 * Asks the server for a signed order string for the selected amount. On code 200 the sign is
	 * passed to DeblockAlipayRunnable on a new background thread, so the main thread is not
	 * blocked while it runs. On any other code the toast shows the parsed server error, falling
	 * back to the network error text.
	 */
	void payWithAlipay() {
		if (TextUtils.isEmpty(money)) {
			toastShow("请选择充值金额！");
			return;
		}
		loading();
		String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");

		mRxManage.add(mNetWorkDP.request("https://busapi.service.example/api/", "investBonusAliPay",ApiParams.investParams(userId, String.valueOf(money)))
				.subscribe(JsonObject -> {
					showContent();
					if (JsonObject.get("code").getAsInt() == 200) {
						String sign = JsonObject.getAsJsonObject("data").get("sign").getAsString();

						// The runnable gets this activity along with the sign.
						Runnable payRunnable = new DeblockAlipayRunnable(this, sign);
						Thread payThread = new Thread(payRunnable);
						payThread.start();
					} else {
						String errorMessage=ApiErrorParser.parseErrorMessage(JsonObject,AppContext.getAppContext().getString(R.string.txt_network_error));
						toastShow(errorMessage);
					}
				}, throwable -> {
					showContent();
					toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
				}));
	}

	/**
	 * Same amount guard as the Alipay path; it then checks the WeChat client before showing the
	 * loading dialog, so a missing client returns without a dialog to dismiss.
	 */
	void payWithWeChat() {
		if (TextUtils.isEmpty(money)) {
			toastShow("请选择充值金额！");
			return;
		}

		//##微信检查
		if (WeChatHelper.registerAndCheckMissing(AppContext.getAppContext())) {
			SafeToast.showToast("您的设备未安装微信客户端");
			return;
		}

		loading();
		String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
		mRxManage.add(mNetWorkDP.request("https://busapi.service.example/api/", "investBonusWeChatPay",ApiParams.investAmountParams(userId, String.valueOf(money)))
				.subscribe(JsonObject -> {
					showContent();
					// Copies the server's prepay fields one to one into a PayReq and hands it to
					// the WeChat SDK. A missing key makes get() return null and the getAsString
					// call throw inside this callback. Nothing here waits for the payment outcome;
					// the PAY_SUCCESS subscription set up in initData is this screen's other path
					// to the success alert.
					if (JsonObject.get("code").getAsInt() == 200) {
						JsonObject content = JsonObject.getAsJsonObject("data");

						final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
						msgApi.registerApp("YOUR_WECHAT_APP_ID");
						PayReq payReq = new PayReq();
						payReq.appId = content.get("appid").getAsString();
						payReq.partnerId = content.get("partnerid").getAsString();
						payReq.prepayId = content.get("prepayid").getAsString();
						payReq.packageValue = content.get("package").getAsString();
						payReq.nonceStr = content.get("noncestr").getAsString();
						payReq.timeStamp = content.get("timestamp").getAsString();
						payReq.sign = content.get("sign").getAsString();
						msgApi.sendReq(payReq);
					} else {
						String errorMessage=ApiErrorParser.parseErrorMessage(JsonObject,AppContext.getAppContext().getString(R.string.txt_network_error));
						toastShow(errorMessage);
					}
				}, throwable -> {
					showContent();
					toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
				}));
	}


	/**
	 * Clears the highlight on every box so that only the box tapped next stays highlighted.
	 */
	void uncheckAllRechargeOptions(){
		for (RechargeCheck item:rechargeChecks) {
			item.setCheckColor(false);
		}
	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_delock_recharge;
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

		rechargeChecks.add(rechargeCheckout1);
		rechargeChecks.add(rechargeCheckout2);
		rechargeChecks.add(rechargeCheckout3);
		rechargeChecks.add(rechargeCheckout4);
		rechargeChecks.add(rechargeCheckout5);
		rechargeChecks.add(rechargeCheckout6);

		if(!TextUtils.isEmpty(money)){
			rechargeAllmoney.setText(money);
		}

		for (RechargeCheck item:rechargeChecks) {
			item.showTab(View.GONE);
			// Strips the 元 suffix so money holds just the number, then clears all highlights and
			// highlights only this box. Before loadBonusGrants fills the boxes, getMoney returns
			// whatever the widget holds by default.
			item.setCall(checked -> {
				money= item.getMoney().replace("元","");
				uncheckAllRechargeOptions();
				item.setCheckColor(true);
			});
		}

		loadBonusGrants();

		// The subscription is added to mRxManage, which takes part in its lifetime. The callback
		// only shows the alert; it does not reload the balance.
		mRxManage.add(mRxManage.register("PAY_SUCCESS").subscribe(o -> {
			AlertUtils.show("充值成功",this);
		}));
	}

	/**
	 * The dialog is keyed by the activity's local class name; showContent dismisses it with the
	 * same key, so the two must stay paired.
	 */
	public void loading(){
		LoadingDialogUtils.showLoading(getActivity(),getActivity().getLocalClassName());
	}


	/**
	 * Reloads on every return to the screen, for example after coming back from the WeChat app, so
	 * the bonuses and balance are current.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		loadBonusGrants();
		refreshBalance();
	}

	@Override
	protected Activity getActivity() {
		return this;
	}

	/**
	 * All six ids route here; recharge_btn and tv_recAgreement have no bound field and reach this
	 * method only through their click listeners.
	 */
	@OnClick({R.id.recharge_wallet_help,R.id.recharge_wechar_pay_layout, R.id.recharge_alipay_pay_layout,R.id.meka_agreement_img,R.id.recharge_btn,R.id.tv_recAgreement})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.recharge_wallet_help:
				ARouter.getInstance().build("/web/WebActivity")
						.withString("url","https://www.service.example/webApp/#/unrecRule")
						.navigation();
				break;
			case R.id.recharge_wechar_pay_layout:
				// payType 1 is WeChat and 2 is Alipay; the two check images are swapped so that
				// exactly one shows as selected.
				payType = 1;
				rechargeWecharPayCheck.setImageResource(R.mipmap.img_wallet_pay_check);
				rechargeAlipayPayCheck.setImageResource(R.mipmap.img_wallet_pay_uncheck);
				break;
			case R.id.recharge_alipay_pay_layout:
				payType = 2;
				rechargeWecharPayCheck.setImageResource(R.mipmap.img_wallet_pay_uncheck);
				rechargeAlipayPayCheck.setImageResource(R.mipmap.img_wallet_pay_check);
				break;
			case R.id.meka_agreement_img:
				agreementChecked = !agreementChecked;
				if(agreementChecked){
					agreementImg.setImageResource(R.mipmap.img_wallet_agreement_check);
				}else{
					agreementImg.setImageResource(R.mipmap.img_wallet_agreement_uncheck);
				}
				break;
			case R.id.tv_recAgreement:
				ARouter.getInstance().build("/web/WebViewActivity")
						.withString("title","充值/提现服务协议")
						.withString("url","https://www.service.example/webMApp/#/recAgreement")
						.navigation();
				break;
			// With the agreement unchecked it returns early; otherwise it dispatches on payType. A
			// payType other than 1 or 2 does nothing.
			case R.id.recharge_btn:
				if(!agreementChecked){
					toastShow("请同意支付协议");
					return;
				}
				if(payType == 1){
					payWithWeChat();
				}else if(payType == 2){
					payWithAlipay();
				}
				break;
		}
	}

	public void showContent(){
		LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
	}

	public void toastShow(String it){
		SafeToast.showToast(it);
	}

	/**
	 * Shows the loading dialog and requests the amount→bonus list; both callbacks dismiss the
	 * dialog first. The data array is expected to hold at least six single-entry objects. Keys and
	 * values are appended to two lists in step, so index k pairs an amount with its bonus. For
	 * example, [{"50":"5"},{"100":"100"},…] gives npMonLis ["50","100",…] and bonusLis
	 * ["5","100",…]. Box 1 then shows "50元" and "送5元", and box 2 shows its tab because bonus
	 * equals amount. With fewer than six pairs, get() throws once it runs out of entries; the
	 * catch logs it, and the boxes already set keep their new text.
	 */
	void loadBonusGrants(){
		loading();
		String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
		mRxManage.add(mNetWorkDP.request("https://busapi.service.example/api/", "checkBonusInvestIsFirst",ApiParams.idParams(userId))
				.subscribe(JsonObject -> {
					showContent();
					if (JsonObject.get("code").getAsInt() == 200) {
						try {
							JsonArray tmp = JsonObject.getAsJsonArray("data");

							Gson gson = new Gson();
							List<String> npMonLis = new ArrayList<String>();
							List<String> bonusLis = new ArrayList<String>();
							npMonLis.clear();
							bonusLis.clear();
							// each entry maps a recharge amount (key) to its bonus (value)
							for (int m = 0; m < tmp.size(); m++) {
								// The map's element type comes from DeblockPayMapType, and each
								// array element is converted back to JSON text before Gson parses
								// it.
								Type type = new DeblockPayMapType(this).getType();
								Map<String, String> npMonGifMap = gson.fromJson(tmp.get(m).toString(), type);
								for (String key : npMonGifMap.keySet()) {
									npMonLis.add(key);
								}
								for (String value : npMonGifMap.values()) {
									bonusLis.add(value);
								}
							}
							// The boxes are filled by fixed index, so the server's array order
							// sets which amount lands in which box.
							rechargeCheckout1.setGrant("送" + bonusLis.get(0) + "元");
							rechargeCheckout2.setGrant("送" + bonusLis.get(1) + "元");
							rechargeCheckout3.setGrant("送" + bonusLis.get(2) + "元");
							rechargeCheckout4.setGrant("送" + bonusLis.get(3) + "元");
							rechargeCheckout5.setGrant("送" + bonusLis.get(4) + "元");
							rechargeCheckout6.setGrant("送" + bonusLis.get(5) + "元");

							rechargeCheckout1.setMoney( npMonLis.get(0) + "元");
							rechargeCheckout2.setMoney( npMonLis.get(1) + "元");
							rechargeCheckout3.setMoney( npMonLis.get(2) + "元");
							rechargeCheckout4.setMoney( npMonLis.get(3) + "元");
							rechargeCheckout5.setMoney( npMonLis.get(4) + "元");
							rechargeCheckout6.setMoney( npMonLis.get(5) + "元");

							// show the tab when the bonus equals the recharge amount
							if (bonusLis.get(0).equals(npMonLis.get(0))) {
								rechargeCheckout1.showTab(View.VISIBLE);
							} else {
								rechargeCheckout1.showTab(View.GONE);
							}
							if (bonusLis.get(1).equals(npMonLis.get(1))) {
								rechargeCheckout2.showTab(View.VISIBLE);
							} else {
								rechargeCheckout2.showTab(View.GONE);
							}
							if (bonusLis.get(2).equals(npMonLis.get(2))) {
								rechargeCheckout3.showTab(View.VISIBLE);
							} else {
								rechargeCheckout3.showTab(View.GONE);
							}
							if (bonusLis.get(3).equals(npMonLis.get(3))) {
								rechargeCheckout4.showTab(View.VISIBLE);
							} else {
								rechargeCheckout4.showTab(View.GONE);
							}
							if (bonusLis.get(4).equals(npMonLis.get(4))) {
								rechargeCheckout5.showTab(View.VISIBLE);
							} else {
								rechargeCheckout5.showTab(View.GONE);
							}
							if (bonusLis.get(5).equals(npMonLis.get(5))) {
								rechargeCheckout6.showTab(View.VISIBLE);
							} else {
								rechargeCheckout6.showTab(View.GONE);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						String errorMessage=ApiErrorParser.parseErrorMessage(JsonObject,AppContext.getAppContext().getString(R.string.txt_network_error));
						toastShow(errorMessage);
					}
				}, throwable -> {
					showContent();
					toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));
				}));
	}
}
