/*
 * Keeps the app's activities in the order they were created, as the lifecycle callback that App
 * registers: each created activity is added and each destroyed one removed. Callers use the one
 * instance to find the newest activity of a class, to finish every activity, or to finish those
 * whose route paths resolve through ARouter to their class.
 */
package com.mitaza.runpaybus.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的 Activity 栈。Application 注册它为生命周期回调，创建时入栈、销毁时出栈。
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * App registers this single instance, so the lifecycle callbacks and the callers share one
     * list.
     */
    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Oldest first, because onActivityCreated appends to the end.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /** 最近打开的该类 Activity，没有时为 null */
    public Activity findActivity(Class<?> cls) {
        // Scans from the end so the newest match wins; the class must match exactly, so an
        // instance of a subclass is not returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                return activities.get(i);
            }
        }
        return null;
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        // Finishes each activity from a copy, then empties the list at once instead of waiting for
        // onActivityDestroyed, whose later remove then finds nothing.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /** 关闭 @Route 路径在列表中的 Activity */
    public void finishRoutes(List<String> routes) {
        List<Class<?>> classes = new ArrayList<>();
        for (String path : routes) {
            // Each path is resolved through ARouter's route table to its destination class, and
            // activities are matched against those classes.
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            classes.add(postcard.getDestination());
        }
        // A copy is iterated because matching activities are removed from the list inside the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (classes.contains(activity.getClass())) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
