/*
 * Screen reached through the ARouter path shown and laid out from activity_my_set_message. Its
 * only behaviour is wiring the title bar so that the back action closes the activity. initData
 * dereferences title, so the view binding must have filled that field before initData runs.
 */
package com.mitaza.runpaybus.ui.my.set.mssage;

import android.app.Activity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.widget.group.TitleView;

@Route(path = "/my/setSetMessageActivity")
public class SetMessageActivity extends BaseActivity {

    @BindView(R.id.my_set_message_title)
    TitleView title;


    @Override
    protected void initData() {

        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            // The right-hand title action has an empty body, so tapping it has no effect on this
            // screen.
            @Override
            public void onRightClick() {

            }
        });

    }

    @Override
    protected Activity getActivity() {
        // The qualified this resolves to this activity instance, the same object a bare this would
        // give.
        return com.mitaza.runpaybus.ui.my.set.mssage.SetMessageActivity.this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_message;
    }
}
