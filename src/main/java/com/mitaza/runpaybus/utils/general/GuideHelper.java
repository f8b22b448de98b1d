/*
 * Shows first-run guide overlays on top of an activity. Construction at once inflates the overlay
 * for the given step and adds it to the activity's content frame. Each overlay has two buttons.
 * One removes the overlay and stores NEW_GUIDE_TASK as false through PrefsUtils. The other removes
 * it, increments guideStep, stores the new value under NEW_GUIDE_KEY and, for steps 0 and 1, opens
 * another screen through ARouter. The listeners never call showGuide again.
 */
package com.mitaza.runpaybus.utils.general;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.zhy.autolayout.AutoRelativeLayout;

public class GuideHelper {

    private Activity activity;

    /**
     * Current step; the button listeners increment this field, not the showGuide parameter, so
     * after one click the stored value is the constructor's step plus one.
     */
    private int guideStep;

    /**
     * Height supplied by the caller, used as a pixel value only in step 0 to push its highlighted
     * view toward the bottom.
     */
    private int screenHeight;

    private int marginTop;

    public GuideHelper(Activity activity, int guideStep, int screenHeight) {
        this.activity = activity;
        this.guideStep = guideStep;
        this.screenHeight = screenHeight;
        // The overlay is added during construction, so the activity's content view must already
        // exist, otherwise nothing is shown.
        showGuide(guideStep);
    }

    public View getContentView() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * 显示引导页
     *
     * @param guideStep
     */
    public void showGuide(final int guideStep) {

        // android.R.id.content is the frame holding the activity's layout; a child added to it
        // last draws above the existing layout.
        View view = getContentView();

        if(view == null) {
            return;
        }
        final FrameLayout root = (FrameLayout) view;

        LinearLayout.LayoutParams layoutParams;

        // Steps 2 and 3 share one overlay; any other step value adds nothing.
        switch (guideStep) {
            case 0:
                // Inflated with a null parent, so the layout attributes on guide_layout's root are
                // ignored and the view gets default frame params when it is added.
                final View guideView1 = LayoutInflater.from(activity).inflate(R.layout.guide_layout, null);
                final TextView wallet_go_lock_money = (TextView) guideView1.findViewById(R.id.wallet_go_lock_money);
                TextView wallet_withdraw_deposit_rtv1 = (TextView) guideView1.findViewById(R.id.wallet_withdraw_deposit_rtv);

                wallet_withdraw_deposit_rtv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This button removes the overlay and stores NEW_GUIDE_TASK as false
                        // without changing the step.
                        root.removeView(guideView1);
                        PrefsUtils.saveCache("NEW_GUIDE_TASK", false);
                    }
                });

                TextView wallet_recharge_rtv1 = (TextView) guideView1.findViewById(R.id.wallet_recharge_rtv);
                wallet_recharge_rtv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        root.removeView(guideView1);
                        // The field is incremented before saving, so step 0 stores 1.
                        GuideHelper.this.guideStep++;
                        PrefsUtils.saveCache("NEW_GUIDE_KEY", GuideHelper.this.guideStep);
                        ARouter.getInstance().build("/my/TaskManageActivity").navigation();
                    }
                });

                // The cast needs a LinearLayout parent in the layout. The view is not laid out
                // yet, so it is measured here and its measured height sets the top margin.
                layoutParams = (LinearLayout.LayoutParams) wallet_go_lock_money.getLayoutParams();
                wallet_go_lock_money.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Example: screenHeight 1920 and a measured height of 200 give a top margin of
                // 1720, placing the view's bottom 1920 pixels below its parent's top.
                layoutParams.setMargins(0, screenHeight - wallet_go_lock_money.getMeasuredHeight(), 0, 0);
                wallet_go_lock_money.setLayoutParams(layoutParams);
                root.addView(guideView1);
                break;

            case 1:

                final View guideView2 = LayoutInflater.from(activity).inflate(R.layout.guide_task_layout, null);
                // Step 1 offsets exercise_data_title_rl instead, with a fixed top margin of 160
                // set below.
                AutoRelativeLayout wallet_withdraw_deposit_rl2 = (AutoRelativeLayout) guideView2.findViewById(R.id.exercise_data_title_rl);
                TextView wallet_withdraw_deposit_rtv2 = (TextView) guideView2.findViewById(R.id.wallet_withdraw_deposit_rtv);

                wallet_withdraw_deposit_rtv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        root.removeView(guideView2);
                        PrefsUtils.saveCache("NEW_GUIDE_TASK", false);
                    }
                });

                TextView wallet_recharge_rtv2 = (TextView) guideView2.findViewById(R.id.wallet_recharge_rtv);
                wallet_recharge_rtv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        root.removeView(guideView2);
                        GuideHelper.this.guideStep++;
                        PrefsUtils.saveCache("NEW_GUIDE_KEY", GuideHelper.this.guideStep);
                        ARouter.getInstance()
                                .build("/map/StartRunActivity")
                                .withInt("index", 0)
                                .navigation();
                    }
                });

                layoutParams = (LinearLayout.LayoutParams) wallet_withdraw_deposit_rl2.getLayoutParams();
                layoutParams.setMargins(0, 160, 0, 0);
                wallet_withdraw_deposit_rl2.setLayoutParams(layoutParams);
                root.addView(guideView2);
                break;

            case 2:
            case 3:

                View guideView3 = LayoutInflater.from(activity).inflate(R.layout.guide_draw_layout, null);
                TextView drawTextView = (TextView) guideView3.findViewById(R.id.wallet_withdraw_tv);

                TextView wallet_withdraw_deposit_rtv3 = (TextView) guideView3.findViewById(R.id.wallet_withdraw_deposit_rtv);
                wallet_withdraw_deposit_rtv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        root.removeView(guideView3);
                        PrefsUtils.saveCache("NEW_GUIDE_TASK", false);
                    }
                });

                TextView wallet_recharge_rtv3 = (TextView) guideView3.findViewById(R.id.wallet_recharge_rtv);
                wallet_recharge_rtv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        root.removeView(guideView3);

                        // No navigation here: the overlay is removed and the step is saved, e.g.
                        // step 2 stores 3.
                        GuideHelper.this.guideStep++;
                        PrefsUtils.saveCache("NEW_GUIDE_KEY", GuideHelper.this.guideStep);
                    }
                });

                layoutParams = (LinearLayout.LayoutParams) drawTextView.getLayoutParams();
                layoutParams.setMargins(0, marginTop - drawTextView.getHeight(), 0, 0);
                drawTextView.setLayoutParams(layoutParams);
                root.addView(guideView3);

                break;
        }
    }

}
