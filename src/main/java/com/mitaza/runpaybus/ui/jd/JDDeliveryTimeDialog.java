/*
 * Shows a bottom dialog for choosing a delivery time. Six date tabs are labelled by
 * DateLabelUtils, and tapping one highlights it through selectTab. Two mode tabs, common and jd,
 * switch between paired layouts. initView looks up every view, fills tabViews and dates in tab
 * order and attaches the listeners. The onClick handler acts only on the two mode-tab ids.
 */
package com.mitaza.runpaybus.ui.jd;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.mitaza.runpaybus.utils.general.DateLabelUtils;
import com.zhy.autolayout.f.b_2;

import java.util.ArrayList;
import java.util.List;

public class JDDeliveryTimeDialog extends BaseDialog implements View.OnClickListener{

    TextView commonTab;
    TextView jdTab;
    /**
     * The six date tabs, added to tabViews in this order in initView; the order fixes each tab's
     * index.
     */
    TextView jdDataTab1, jdDataTab2, jdDataTab3, jdDataTab4,
            jdDataTab5, jdDataTab6;
    TextView commonData1;
    TextView commonData2;
    LinearLayout commonData1FirstLayout, commonData2FirstLayout;
    TextView jdData1;
    LinearLayout commonData2SecondLayout, commonData1SecondLayout;
    TextView commonData3;
    TextView commonData4;
    TextView jdData2;

    public JDDeliveryTimeDialog(@NonNull Context context, @StyleRes int themeResId,
                                DeliveryTimeListener listener) {
        super(context, themeResId);

    }

    /**
     * Paints the tab at index i white and the others light gray; selectTab(2) highlights the third
     * tab. An index outside 0-5 leaves all gray, and before initView the list is empty and nothing
     * changes.
     */
    void selectTab(int i) {
        int cnt = tabViews.size();
        for (int j = 0; j < cnt; j++) {
            if(i == j){
                tabViews.get(j).setBackgroundResource(R.color.color_FFFFFF);
            }else {
                tabViews.get(j).setBackgroundResource(R.color.color_f9f9f9);
            }
        }
    }


    List<TextView> tabViews = new ArrayList<>();
    /**
     * Sized to match the six tabs; slot i holds the first label part for tab i.
     */
    String[] dates = new String[6];

    @Override
    protected void initData() {
        setCancelable(true);
    }

    @Override
    protected void initView() {

        commonTab = (TextView) findViewById(R.id.tab_common);
        jdTab = (TextView) findViewById(R.id.tab_jd);
        jdDataTab1 = (TextView) findViewById(R.id.jd_data_tab_1);
        jdDataTab2 = (TextView) findViewById(R.id.jd_data_tab_2);
        jdDataTab3 = (TextView) findViewById(R.id.jd_data_tab_3);
        jdDataTab4 = (TextView) findViewById(R.id.jd_data_tab_4);
        jdDataTab5 = (TextView) findViewById(R.id.jd_data_tab_5);
        jdDataTab6 = (TextView) findViewById(R.id.jd_data_tab_6);
        commonData1 = (TextView) findViewById(R.id.common_data_1);
        commonData2 = (TextView) findViewById(R.id.common_data_2);
        commonData3 = (TextView) findViewById(R.id.common_data_3);
        commonData4 = (TextView) findViewById(R.id.common_data_4);
        jdData1 = (TextView) findViewById(R.id.jd_data_1);
        jdData2 = (TextView) findViewById(R.id.jd_data_2);
        commonData1FirstLayout = (LinearLayout) findViewById(R.id.common_data_1_1_layout);
        commonData2FirstLayout = (LinearLayout) findViewById(R.id.common_data_2_1_layout);
        commonData1SecondLayout = (LinearLayout) findViewById(R.id.common_data_1_2_layout);
        commonData2SecondLayout = (LinearLayout)findViewById(R.id.common_data_2_2_layout);

        tabViews.add(jdDataTab1);
        tabViews.add(jdDataTab2);
        tabViews.add(jdDataTab3);
        tabViews.add(jdDataTab4);
        tabViews.add(jdDataTab5);
        tabViews.add(jdDataTab6);

        int cnt = tabViews.size();
        for(int i = 0; i < cnt; i++){
            // Asks for the label parts for index i; the first part is stored in dates and both are
            // shown, joined by a space.
            String [] ds = DateLabelUtils.getDateWithWeekday(i);
            dates[i] = ds[0];
            TextView tv = tabViews.get(i);
            tv.setText(ds[0] + " " + ds[1]);
            // Copies the loop index into an effectively final local, which the lambda needs.
            int finalI = i;
            tabViews.get(i).setOnClickListener((v)->{
                String date = dates[finalI];

                selectTab(finalI);
            });
        }

        String firstTabDate = dates[0];



        // All eight views share this dialog's onClick; only the two mode-tab ids have cases there.
        commonTab.setOnClickListener(this);
        jdTab.setOnClickListener(this);
        commonData1.setOnClickListener(this);
        commonData2.setOnClickListener(this);
        commonData3.setOnClickListener(this);
        commonData4.setOnClickListener(this);
        jdData1.setOnClickListener(this);
        jdData2.setOnClickListener(this);
    }

    @Override
    protected void initWindow() {
        // Width is forced through the attributes after the wrap-content layout; height stays
        // wrap-content and the window sits at the bottom.
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(initGravity());
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams dParams = dialogWindow.getAttributes();
        dParams.width = b_2.j(1080);
        dialogWindow.setAttributes(dParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tab_common:
                // The common mode shows the two "1" layouts and hides the "2" ones; the jd case
                // below does the reverse.
                commonData1FirstLayout.setVisibility(View.VISIBLE);
                commonData2FirstLayout.setVisibility(View.GONE);
                commonData1SecondLayout.setVisibility(View.VISIBLE);
                commonData2SecondLayout.setVisibility(View.GONE);

                // Only the common tab's background is set here; the jd case sets the jd tab's
                // resource to 0, which removes its background.
                commonTab.setBackgroundResource(R.drawable.draw_4_round_ff6010_0_edge);
                break;
            case R.id.tab_jd:
                commonData1FirstLayout.setVisibility(View.GONE);
                commonData2FirstLayout.setVisibility(View.VISIBLE);
                commonData1SecondLayout.setVisibility(View.GONE);
                commonData2SecondLayout.setVisibility(View.VISIBLE);

                jdTab.setBackgroundResource(0);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_jd_delivery_time;
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }


    public interface DeliveryTimeListener {
    }
}
