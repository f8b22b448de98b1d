/*
 * Builds a full-screen share card from a map bitmap, a QR bitmap, user details and run statistics.
 * It then snapshots that card into one bitmap, which the four share buttons pass to ShareListener.
 * The constructor only stores the values; initView copies them into views, loads the avatar
 * through BitmapUtils, and 100 ms later captures shotCard and shows the result in shotImage. The
 * screenshot field is shared between the timer and the click handlers, and each share button does
 * nothing while it is still null.
 */
package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.mitaza.runpaybus.utils.general.BitmapUtils;
import com.mitaza.runpaybus.utils.general.ScreenshotUtils;
import com.mitaza.runpaybus.utils.general.TimerUtils;
import com.mitaza.runpaybus.widget.custom.SquareImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class MapScreenDialog extends BaseDialog {

    public interface ShareListener {
        void shareToMoments(Bitmap shotBitmap);
        void shareToWechat(Bitmap shotBitmap);
        void shareToQq(Bitmap shotBitmap);
        void shareToQqZone(Bitmap shotBitmap);
    }

    /**
     * 地图截图
     */
    SquareImageView mapScreenImg;
    /**
     * 任务数据
     */
    TextView taskData;
    /**
     * 最终截图
     */
    ImageView shotImage;
    /**
     * 里程与刷步
     */
    TextView taskDataLabel;
    /**
     * 用户头像
     */
    SquareImageView userIcon;
    /**
     * 用户名
     */
    TextView userNameText;
    /**
     * 用户时间
     */
    TextView userTimeText;
    /**
     * 均速
     */
    TextView speedText;
    /**
     * 时长
     */
    TextView timeText;
    /**
     * 能量
     */
    TextView energyText;
    /**
     * 二维码
     */
    SquareImageView qrCodeImage;
    /**
     * 微信分享按钮
     */
    AutoLinearLayout wechatShareLayout;
    /**
     * 朋友圈分享按钮
     */
    AutoLinearLayout momentsShareLayout;
    /**
     * QQ分享按钮
     */
    AutoLinearLayout qqShareLayout;
    /**
     * QQ空间分享按钮
     */
    AutoLinearLayout qqZoneShareLayout;

    /**
     * This is the outer container; tapping it dismisses the dialog.
     */
    AutoLinearLayout contentLayout;

    /**
     * This is the card that gets captured, so only its contents end up in the shared image.
     */
    CardView shotCard;

    /**
     * 地图截图
     */
    Bitmap mapBitmap;
    /**
     * 二维码
     */
    Bitmap qrBitmap;
    /**
     * 用户图标url
     */
    String userIconUrl;
    /**
     * 用户昵称
     */
    String userName;
    /**
     * 用户时间
     */
    String userTime;
    /**
     * 均速
     */
    String speed;
    /**
     * 时长
     */
    String time;
    /**
     * 能量
     */
    String energy;
    /**
     * 公里数或步数
     */
    String taskDataValue;
    /**
     * 公里
     */
    boolean kilometerMode;

    ShareListener shareListener;

    /**
     * This stays null until the delayed capture has run, and every share click reads it.
     */
    Bitmap screenshot;

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initData() {
        setCancelable(true);
        // Back presses and outside taps both close the dialog, as does a tap on contentLayout.
        // None of these paths notify ShareListener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        mapScreenImg =  findViewById(R.id.map_screen_img);
        taskData = findViewById(R.id.task_data);
        shotImage = findViewById(R.id.get_map_screen_img);
        taskDataLabel = findViewById(R.id.task_data_label);
        userIcon = findViewById(R.id.user_icon_img);
        userNameText = findViewById(R.id.user_name_tv);
        userTimeText = findViewById(R.id.user_tiem_tv);
        speedText = findViewById(R.id.data_speed);
        timeText = findViewById(R.id.data_time);
        energyText = findViewById(R.id.data_energy);
        qrCodeImage = findViewById(R.id.qcode);
        wechatShareLayout = findViewById(R.id.share_wechat_share_layout);
        momentsShareLayout = findViewById(R.id.share_pyq_share_layout);
        qqShareLayout = findViewById(R.id.share_qq_share_layout);
        qqZoneShareLayout = findViewById(R.id.share_qqzone_share_layout);
        contentLayout = findViewById(R.id.ll_content);
        shotCard = findViewById(R.id.shot_cv);

        mapScreenImg.setImageBitmap(mapBitmap);
        qrCodeImage.setImageBitmap(qrBitmap);

        userNameText.setText(userName);
        userTimeText.setText(userTime);
        // A null or empty speed falls back to a zero pace text, and an empty energy falls back to
        // 0. Time, user name and user time are shown exactly as given.
        speedText.setText(TextUtils.isEmpty(speed) ? "00'00''" : speed);
        timeText.setText(time);
        energyText.setText(TextUtils.isEmpty(energy) ? "0" : energy);

        taskData.setText(taskDataValue);
        // kilometerMode chooses the unit label beside taskDataValue: true shows the kilometre
        // label and false shows the steps label.
        taskDataLabel.setText(kilometerMode ? "公里" : "步数");

        // Avatar loading is handed to BitmapUtils, and nothing here waits for it to finish before
        // the capture below.
        BitmapUtils.displayImage2(userIconUrl, userIcon);

        // Capture the card after a short delay so the layout has been drawn
        TimerUtils.timerOnMainThread(100L).subscribe(new rx.functions.Action1<Long>() {
            @Override
            public void call(Long l) {
                // The card is rendered as it looks at this moment. The same bitmap is both
                // previewed and shared, so later changes to the views are not reflected in it.
                screenshot = ScreenshotUtils.captureView(shotCard);

                shotImage.setImageBitmap(screenshot);
            }
        });

        contentLayout.setOnClickListener(view -> dismiss());

        wechatShareLayout.setOnClickListener(view -> {
            // Taps that arrive before the capture has produced a bitmap are dropped, not queued.
            if (screenshot != null) {
                shareListener.shareToWechat(screenshot);
            }
        });

        momentsShareLayout.setOnClickListener(view -> {
            if (screenshot != null) {
                shareListener.shareToMoments(screenshot);
            }
        });

        qqShareLayout.setOnClickListener(view -> {
            if (screenshot != null) {
                shareListener.shareToQq(screenshot);
            }
        });

        qqZoneShareLayout.setOnClickListener(view -> {
            if (screenshot != null) {
                shareListener.shareToQqZone(screenshot);
            }
        });
    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        // The window fills the screen on both axes and its width is not overridden, unlike the
        // other dialogs; at this size the CENTER gravity has no visible effect.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(initGravity());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_map_screen;
    }

    /**
     * Eleven values besides the context are stored unchecked, and they reach the views only later,
     * in initView.
     */
    public MapScreenDialog(Context context, Bitmap mapBitmap, Bitmap qrBitmap, String userIconUrl, String userName, String userTime,
                           String speed, String time, String energy, String taskDataValue, boolean kilometerMode, ShareListener shareListener) {
        super(context);
        this.mapBitmap = mapBitmap;
        this.qrBitmap = qrBitmap;
        this.userIconUrl = userIconUrl;
        this.userName = userName;
        this.userTime = userTime;
        this.speed = speed;
        this.time = time;
        this.energy = energy;
        this.taskDataValue = taskDataValue;
        this.kilometerMode = kilometerMode;
        this.shareListener = shareListener;
    }
}
