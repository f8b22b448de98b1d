/*
 * Screen reached through its ARouter path and laid out from activity_my_set_push, with the title
 * back action finishing it. It binds the same title id as the message settings screen, so
 * activity_my_set_push must contain a TitleView with the id my_set_message_title.
 */
package com.mitaza.runpaybus.ui.my.set.mssage;

import android.app.Activity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.widget.group.TitleView;

@Route(path = "/my/setSetPushActivity")
public class SetPushActivity extends BaseActivity {

    @BindView(R.id.my_set_message_title)
    TitleView title;

    @Override
    protected void initData() {
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            // The right-hand title action has an empty body, so tapping it does nothing here.
            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    protected Activity getActivity() {
        // The qualified this is just this activity instance.
        return com.mitaza.runpaybus.ui.my.set.mssage.SetPushActivity.this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_push;
    }
}
