/*
 * Shows a fixed about screen reached through its @Route path: getLayoutId supplies the layout, and
 * initData only wires the title bar so its back button finishes the activity while the right-hand
 * action does nothing.
 */
package com.mitaza.runpaybus.ui.my.set.about;

import android.app.Activity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.widget.group.TitleView;

@Route(path = "/my/setAboutActivity")
public class AboutActivity extends BaseActivity {

    @BindView(R.id.my_about_title)
    TitleView title;


    @Override
    protected void initData() {
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_about;
    }


}
