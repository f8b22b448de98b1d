/*
 * Records an outdoor walk or run. After a three-second countdown it creates a Run. From then on,
 * each location fix is stored as a RunPath and adds distance, the step counter adds steps, and a
 * one-second ticker adds active time, and none of them count while paused. The slide button's
 * callbacks pause, resume or finish. Finishing stops these sources, stores pace and energy, and
 * shows a result card whose dismissal closes the page. Task and invite-link data load in the
 * background at start and are read only at the finish. If they have not arrived by then, the gift
 * dialog or the QR code is left out.
 */
package com.mitaza.runpaybus.ui.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.component.location.amap.LocationManager;
import com.mitaza.runpaybus.component.share.ShareHelper;
import com.mitaza.runpaybus.db.UserStore;
import com.mitaza.runpaybus.entity.Run;
import com.mitaza.runpaybus.entity.RunPath;
import com.mitaza.runpaybus.entity.Share;
import com.mitaza.runpaybus.entity.Task;
import com.mitaza.runpaybus.entity.User;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.social.QqLogin;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.dialog.GiftDialog;
import com.mitaza.runpaybus.ui.dialog.GiftDialogNew;
import com.mitaza.runpaybus.ui.dialog.MapScreenDialog;
import com.mitaza.runpaybus.ui.dialog.RunStartDialog;
import com.mitaza.runpaybus.ui.map.fragment.OutdoorRunFragment;
import com.mitaza.runpaybus.ui.map.fragment.OutdoorStepFragment;
import com.mitaza.runpaybus.utils.general.CountdownUtils;
import com.mitaza.runpaybus.utils.general.DateFormatUtils;
import com.mitaza.runpaybus.utils.general.NumberFormatUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.utils.general.ScreenshotUtils;
import com.mitaza.runpaybus.widget.custom.SlideButton;
import com.mitaza.runpaybus.widget.group.TitleView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 户外散步（index 0，OutdoorStepFragment）或跑步（index 1，OutdoorRunFragment），taskId 为所做的任务（可无）。
 * 点开始后倒计时（RunStartDialog），之后定位的每个点存为 Run 的 RunPath；滑动按钮暂停、继续、结束。
 * 结束后弹出运动结果卡片（MapScreenDialog），本次运动完成任务时先弹红包（GiftDialog → GiftDialogNew）。
 */
@Route(path = "/map/StartRunActivity")
public class StartRunActivity extends BaseActivity implements AMapLocationListener, SensorEventListener, SlideButton.Call {

    @BindView(R.id.start_run_title)
    TitleView title;
    @BindView(R.id.start_run_data_tv)
    TextView dataTv;
    @BindView(R.id.start_run_data_label)
    TextView dataLabel;
    @BindView(R.id.start_run_speed_tv)
    TextView speedTv;
    @BindView(R.id.start_run_time_tv)
    TextView timeTv;
    @BindView(R.id.start_run_energy_tv)
    TextView energyTv;
    @BindView(R.id.start_run_slide)
    SlideButton slideButton;

    /**
     * 0 散步，1 跑步
     */
    int index;
    /**
     * Null when the intent carries no task, in which case loadTask is skipped and no gift can
     * follow.
     */
    String taskId;
    /**
     * 今日运动任务中 taskId 对应的任务
     */
    Task task;
    /**
     * 邀请链接，结果卡片的二维码
     */
    Share share;

    /**
     * Null until beginRun runs, and showData displays zeros while it is null.
     */
    Run run;
    MapView mapView;
    /**
     * 上一个计入里程的点；暂停后继续时清空，暂停期间的移动不计入里程
     */
    RunPath lastPoint;
    /**
     * Sequence number of the next RunPath. Paused points are saved too, so they also take a
     * number.
     */
    long pointIndex;
    /**
     * Set by the slide button. While it is true, time, steps and distance stop growing, but fixes
     * are still saved.
     */
    boolean paused;
    /**
     * Stays false until the first step-sensor event, which only fixes the baseline count.
     */
    boolean stepStarted;
    SensorManager sensorManager;
    Subscription ticker;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_run;
    }

    @Override
    protected void initData() {
        // The index defaults to 0. Every check below compares it with 1, so any other value
        // behaves as a walk.
        index = getIntent().getIntExtra("index", 0);
        taskId = getIntent().getStringExtra("taskId");

        title.setTitle(index == 1 ? "跑步" : "散步");
        title.setOnTitleClickListener(this);
        dataLabel.setText(index == 1 ? "公里" : "步数");
        showData();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.start_run_fl, index == 1 ? new OutdoorRunFragment() : new OutdoorStepFragment())
                .commit();

        if (taskId != null) {
            loadTask();
        }
        // Loaded whether or not there is a task, because the result card's QR code needs it.
        loadInviteLink();
    }

    /**
     * 开始按钮：倒计时 3 秒后开始记录
     */
    public void startRun(MapView mv) {
        // Once a run exists, further taps on start are ignored.
        if (run != null) {
            return;
        }
        mapView = mv;
        RunStartDialog dialog = new RunStartDialog(this);
        dialog.dialogShow();
        // When the countdown reports 0, the dialog closes and recording begins.
        mRxManage.add(CountdownUtils.createCountdown(3).subscribe(second -> {
            if (second == 0) {
                dialog.dialogDismiss();
                beginRun();
            }
        }));
    }

    void beginRun() {
        // The run is saved right away with a random id and the start time, so its RunPaths can
        // refer to run.id.
        run = new Run(UUID.randomUUID().toString(), System.currentTimeMillis(), true, index == 1 ? "run" : "walk");
        run.taskId = taskId;
        run.save();

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // On devices without a step counter, the step count stays 0.
        if (stepSensor != null) {
            sensorManager.registerListener(this, stepSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        LocationManager.getInstance().createClient(false);
        LocationManager.getInstance().requestLocation(this);

        // The ticker emits off the main thread and is observed on it, so the views can be updated
        // safely. Each second counts only while not paused, so runTimeCount holds active seconds,
        // and pace is based on it.
        ticker = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    if (!paused) {
                        run.runTimeCount++;
                        showData();
                    }
                });
        mRxManage.add(ticker);

        // The slide button appears only once recording has begun.
        slideButton.setVisibility(View.VISIBLE);
        slideButton.initView(this);
        if (index == 1) {
            slideButton.setContinueTV("继续跑步");
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes that arrive before the run exists, and failed fixes, are dropped.
        if (run == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        // 暂停期间的点记为无效数据
        RunPath point = new RunPath(run.id, pointIndex++, location.getLongitude(), location.getLatitude(), location.getBearing(),
                run.stepCount, location.getSpeed(), location.getAccuracy(), location.getTime(), paused);
        // Every good fix is stored, with paused ones flagged, so the full track is kept.
        point.save();
        if (!paused) {
            if (lastPoint != null) {
                // The distance between the previous counted point and this one is added in
                // kilometres. For example, two fixes 15 m apart add 0.015.
                float[] meters = new float[1];
                Location.distanceBetween(lastPoint.latitude, lastPoint.longitude, point.latitude, point.longitude, meters);
                run.kilometre += meters[0] / 1000.0;
            }
            // Only unpaused points become the reference for the next distance.
            lastPoint = point;
        }
        // The run is saved after every fix, so the stored distance stays current.
        run.save();
        showData();
        if (mapView != null) {
            // Only set once the start button has handed over the map. The camera then follows each
            // new point.
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(point.latitude, point.longitude)));
        }
    }

    /**
     * 计步传感器给出开机以来的总步数：第一次为开始步数，之后未暂停时的增量计入本次步数
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // The counter reports the total since boot. For example: a first event of 1000 only sets
        // the baseline; a later 1030 while running adds 30; a 1050 while paused adds nothing but
        // still moves lastStepCount, so paused steps are never counted later.
        long steps = (long) event.values[0];
        if (!stepStarted) {
            stepStarted = true;
            run.startStepCount = steps;
        } else if (!paused) {
            run.stepCount += steps - run.lastStepCount;
        }
        run.lastStepCount = steps;
        showData();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void slideAction(boolean isPause) {
        // Only a pause is handled here. Resuming arrives through continueAction.
        if (isPause) {
            paused = true;
            run.isRun = false;
            run.save();
        }
    }

    @Override
    public void continueAction() {
        paused = false;
        // Clearing the reference point keeps the gap between where the user paused and where they
        // resumed out of the distance.
        lastPoint = null;
        run.isRun = true;
        run.save();
        slideButton.toSlide();
    }

    @Override
    public void finishAction() {
        // Paused is set before stopping, so any late callbacks add nothing.
        paused = true;
        stopRecording();
        run.stopData = System.currentTimeMillis();
        // The last sensor reading becomes the final step count.
        run.stopStepCount = run.lastStepCount;
        run.isRun = false;
        // Pace and energy are worked out from the final time and distance.
        run.speed = pace();
        run.energy = energy();
        run.save();
        slideButton.setVisibility(View.GONE);

        showResult();
        // The gift is skipped when the task did not load, when its status is "2", or when the goal
        // is not reached.
        if (task != null && !"2".equals(task.getTaskStatus()) && taskReached()) {
            new GiftDialog(this, () -> new GiftDialogNew(this, task.getTaskName(), task.getTaskBonus(), () -> {
            }).dialogShow()).dialogShow();
        }
    }

    /**
     * 今日已完成的量加上本次运动（跑步为米，散步为步数）达到任务目标
     */
    boolean taskReached() {
        // For example, a 2.5 km run adds 2500. With a task total of 1000 and a target of 3000,
        // 3500 ≥ 3000, so the goal is reached. Both strings are parsed as decimal numbers.
        double done = index == 1 ? run.kilometre * 1000 : run.stepCount;
        return Double.parseDouble(task.getTaskTotal()) + done >= Double.parseDouble(task.getTaskTarget());
    }

    /**
     * 运动结果卡片：地图截图、运动数据、邀请链接二维码；关闭后退出本页
     */
    void showResult() {
        // The map is captured while it still shows the route, before the dialog covers it.
        Bitmap mapBitmap = mapView == null ? null : ScreenshotUtils.captureView(mapView);
        // Encoded at 300 px. When the invite link never arrived, the card has no QR code.
        Bitmap qrBitmap = share == null ? null : QRCodeEncoder.syncEncodeQRCode(share.getLink(), 300);
        User user = UserStore.getUser();
        // The avatar and name come from the stored user. Without a user there is no avatar, and
        // the saved login phone stands in for the name.
        MapScreenDialog dialog = new MapScreenDialog(this, mapBitmap, qrBitmap,
                user == null ? null : OssPaths.fullUrl(user.businessIcon),
                user == null ? PrefsUtils.getString2("LOGIN", "LOGIN_PHONE") : user.businessName,
                DateFormatUtils.formatMillis(run.startData, DateFormatUtils.dateTimePattern),
                run.speed, time(), run.energy, dataTv.getText().toString(), index == 1,
                new MapScreenDialog.ShareListener() {
                    @Override
                    public void shareToMoments(Bitmap shotBitmap) {
                        shareImageToWechat(shotBitmap, SendMessageToWX.Req.WXSceneTimeline);
                    }

                    @Override
                    public void shareToWechat(Bitmap shotBitmap) {
                        shareImageToWechat(shotBitmap, SendMessageToWX.Req.WXSceneSession);
                    }

                    @Override
                    public void shareToQq(Bitmap shotBitmap) {
                        shareImageToQq(shotBitmap, "com.tencent.mobileqq", "您的设备未安装QQ客户端");
                    }

                    @Override
                    public void shareToQqZone(Bitmap shotBitmap) {
                        shareImageToQq(shotBitmap, "com.qzone", "您的设备未安装QQ空间客户端");
                    }
                });
        // Closing the card in any way ends the page.
        dialog.setOnDismissListener(d -> finish());
        dialog.dialogShow();
    }

    void shareImageToWechat(Bitmap bitmap, int scene) {
        ShareHelper.shareToWechat(new WXMediaMessage(new WXImageObject(bitmap)), "img", scene);
    }

    /**
     * 图片存入缓存目录，经 FileProvider 发给 QQ（或 QQ 空间）
     */
    void shareImageToQq(Bitmap bitmap, String pkg, String missing) {
        // Without QR, only a toast is shown and nothing is written.
        if (!Tencent.createInstance(QqLogin.APP_ID, this).isQQInstalled(this)) {
            SafeToast.showToast(missing);
            return;
        }
        // The same cache file is overwritten on every share.
        File file = new File(getCacheDir(), "run_share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            SafeToast.showToast(getString(R.string.txt_network_error));
            return;
        }
        // The authority must match a FileProvider declared for this package, or the call throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".jxfileprovider", file);
        // The read grant lets the QQ app open the content URI.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png").setPackage(pkg)
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A toast is shown when the target app cannot take the image.
        if (intent.resolveActivity(getPackageManager()) == null) {
            SafeToast.showToast(missing);
            return;
        }
        startActivity(intent);
    }

    void showData() {
        // A run shows kilometres to two decimals, and a walk shows steps. Before the run starts,
        // both show 0.
        dataTv.setText(index == 1 ? NumberFormatUtils.formatTwoDecimals(run == null ? 0 : run.kilometre)
                : String.valueOf(run == null ? 0 : run.stepCount));
        timeTv.setText(time());
        // The placeholder stays until some distance exists, which also avoids dividing by zero in
        // pace().
        speedTv.setText(run == null || run.kilometre <= 0 ? "00'00''" : pace());
        energyTv.setText(run == null ? "0" : energy());
    }

    String time() {
        long seconds = run == null ? 0 : run.runTimeCount;
        // For example, 3725 s gives 01:02:05.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * 配速：每公里用时，如 6'15''；未走出距离时为空
     */
    String pace() {
        if (run.kilometre <= 0) {
            return "";
        }
        // Seconds per kilometre. For example, 1875 s over 5 km gives 375, which shows as 06'15''.
        long perKm = Math.round(run.runTimeCount / run.kilometre);
        return String.format(Locale.CHINA, "%02d'%02d''", perKm / 60, perKm % 60);
    }

    /**
     * 消耗（千卡）：体重（按 60 公斤）× 公里 × 1.036
     */
    String energy() {
        // For example, 5 km gives 60 × 5 × 1.036 = 310.8 before formatting.
        return NumberFormatUtils.formatInteger(60 * run.kilometre * 1.036);
    }

    /**
     * Called from finishAction and from onDestroy. Each step is guarded, so it works even if
     * recording never fully started.
     */
    void stopRecording() {
        if (ticker != null) {
            ticker.unsubscribe();
        }
        LocationManager.getInstance().stopLocation();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    void loadTask() {
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.example/api/", "sportData", ApiParams.clientStatusParams(userId)).subscribe(object -> {
            if (object.get("code").getAsInt() == 200) {
                JsonObject data = object.getAsJsonObject("data");
                // The run tasks and walk tasks are merged, so a taskId of either kind can be
                // found.
                List<Task> tasks = new ArrayList<>(JSON.parseArray(data.getAsJsonArray("dayRunTaskList").toString(), Task.class));
                tasks.addAll(JSON.parseArray(data.getAsJsonArray("dayWalkTaskList").toString(), Task.class));
                for (Task t : tasks) {
                    // If several tasks share the id, the last one wins. Errors are ignored, which
                    // leaves task null.
                    if (taskId.equals(t.getTaskId())) {
                        task = t;
                    }
                }
            }
        }, e -> {
        }));
    }

    void loadInviteLink() {
        String userId = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add(mNetWorkDP.request("https://api.host.example/api/", "getInviteClientRegisterLink", ApiParams.clientInfoParams(userId))
                .subscribe(object -> {
                    if (object.get("code").getAsInt() == 200) {
                        // Stays null on any failure, which leaves the result card without a QR
                        // code.
                        share = new Gson().fromJson(object.getAsJsonObject("data").toString(), Share.class);
                    }
                }, e -> {
                }));
    }

    @Override
    protected void onDestroy() {
        // 运动中离开本页时停止定位与计步
        if (ticker != null && !ticker.isUnsubscribed()) {
            // Skipped after finishAction, which has already unsubscribed the ticker. Also skipped
            // when the countdown never finished, because ticker is still null.
            stopRecording();
        }
        super.onDestroy();
    }
}
