/*
 * Shows one after-sales request. On start it reads the sales id from the launching intent and
 * posts it to the order details endpoint. When the reply's code is 200, its data object is mapped
 * to a MakeAfter, and the state, type message, goods name, reason, image and total price are
 * copied into the bound views. Tapping the service row fills the chat customer config from the
 * stored user and opens JXInitActivity.
 */
package com.mitaza.runpaybus.ui.make.after.details;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jxccp.im.chat.common.entity.JXCustomerConfig;
import com.jxccp.im.chat.manager.JXImManager;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.net.ImageUrls;
import com.mitaza.runpaybus.entity.MakeAfter;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.service.view.JXInitActivity;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered with ARouter under this path so other screens can open it by path; callers put the id
 * under the "salesId" extra.
 */
@Route(path = "/make/MakeAfterDetailsActivity")
public class MakeAfterDetailsActivity extends BaseActivity {
  @BindView(R.id.make_comment_list_title)
  TitleView makeCommentListTitle;
  @BindView(R.id.after_state)
  TextView afterState;
  @BindView(R.id.state_circle_1)
  SquareImageView stateCircle1;
  @BindView(R.id.state_line_1)
  View stateLine1;
  @BindView(R.id.state_circle_2)
  SquareImageView stateCircle2;
  @BindView(R.id.state_line_2)
  View stateLine2;
  @BindView(R.id.state_circle_3)
  SquareImageView stateCircle3;
  @BindView(R.id.state_line_3)
  View stateLine3;
  @BindView(R.id.state_circle_4)
  SquareImageView stateCircle4;
  @BindView(R.id.state_text_1)
  TextView stateText1;
  @BindView(R.id.state_text_2)
  TextView stateText2;
  @BindView(R.id.state_text_3)
  TextView stateText3;
  @BindView(R.id.after_state_context)
  TextView afterStateContext;
  @BindView(R.id.after_state_time)
  TextView afterStateTime;
  @BindView(R.id.after_state_tip)
  TextView afterStateTip;
  @BindView(R.id.order_icon)
  ImageView orderIcon;
  @BindView(R.id.order_title)
  TextView orderTitle;
  @BindView(R.id.order_price_symbol)
  TextView orderPriceSymbol;
  @BindView(R.id.order_state_text)
  TextView orderStateText;
  @BindView(R.id.order_state_context)
  TextView orderStateContext;
  @BindView(R.id.pic_1)
  SquareImageView pic1;
  @BindView(R.id.pic_2)
  SquareImageView pic2;
  @BindView(R.id.pic_3)
  SquareImageView pic3;
  @BindView(R.id.pic_1_layout)
  AutoLinearLayout pic1Layout;
  @BindView(R.id.pic_4)
  SquareImageView pic4;
  @BindView(R.id.pic_5)
  SquareImageView pic5;
  @BindView(R.id.pic_6)
  SquareImageView pic6;
  @BindView(R.id.pic_2_layout)
  AutoLinearLayout pic2Layout;
  @BindView(R.id.order_price)
  TextView orderPrice;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_make_after_details;
  }

  @Override
  protected void initData() {
    // The back arrow closes this screen; the right-hand action does nothing.
    makeCommentListTitle.setOnTitleClickListener(
      new TitleView.OnTitleClickListener() {
        @Override
        public void onBackClick() {
          MakeAfterDetailsActivity.this.finish();
        }

        @Override
        public void onRightClick() {
        }
      });
    // Must be read before loadDetails, which sends it; if the extra is missing the value is null
    // and goes into the request map as null.
    salesId = getIntent().getStringExtra("salesId");
    loadDetails();
  }

  String salesId;

  /**
   * Sends salesId as the only request parameter. Views are filled only from a reply whose code is
   * 200; any other code or an error leaves the layout's default contents.
   */
  private void loadDetails() {
    Map<String, String> map = new HashMap<>();
    map.put("salesId", salesId);
    mRxManage.add(
      mNetWorkDP.request("https://api.shop.example/api/", "getGoodsOrderAftersalesDetails", map)
        .subscribe(
          jsonObject -> {
            if (jsonObject.get("code").getAsInt() == 200) {
              JsonElement jsonElement = jsonObject.getAsJsonObject("data");
              // The data object is serialized back to a string and parsed again by Gson into
              // MakeAfter, using the token's type.
              MakeAfter makeAfter =
                new Gson()
                  .fromJson(
                    jsonElement.toString(),
                    new MakeAfterTypeToken(this).getType());
              // The same combined state text goes into the header, the third step label and the
              // state detail line.
              afterState.setText(makeAfter.getStateAndType());
              stateText3.setText(makeAfter.getStateAndType());
              afterStateContext.setText(makeAfter.getStateAndType());
              orderStateText.setText(makeAfter.getTypeMsg());
              orderTitle.setText(makeAfter.getGoodsName());
              orderStateContext.setText(makeAfter.getApplyReason());
              // Both dimensions of the thumbnail URL come from the same call with 248, so the
              // requested image is square.
              BitmapUtils.displayImage2(
                ImageUrls.buildUrl(
                  makeAfter.getImagePath(),
                  com.zhy.autolayout.f.b_2.i(248),
                  com.zhy.autolayout.f.b_2.i(248)),
                orderIcon);
              // Appending an empty string turns the total into text; a bare int passed to setText
              // would be read as a resource id.
              orderPrice.setText(makeAfter.getTotalPrice() + "");
            }
          },
          throwable -> {
          }));
  }

  /**
   * Only the service row is wired to this handler, so the switch has a single case.
   */
  @OnClick({R.id.after_servicer_layout})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.after_servicer_layout:
        // The stored user's company phone serves as both the customer id and the phone. The config
        // is installed on the shared JXImManager config instance before the chat screen starts.
        User user = UserStore.getUser();
        JXCustomerConfig customerConfig = new JXCustomerConfig();
        customerConfig.setCid(user.companyPhone);
        customerConfig.setPhone(user.companyPhone);
        JXImManager.Config.getInstance().setCustomerConfig(customerConfig);
        startActivity(new Intent(getActivity(), JXInitActivity.class));
        break;
    }
  }

  @Override
  protected Activity getActivity() {
    return this;
  }
}
