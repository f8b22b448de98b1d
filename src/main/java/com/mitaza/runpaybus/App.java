package com.mitaza.runpaybus;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitaza.runpaybus.activity.ActivityStack;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.lang.reflect.Method;

/**
 * The application: what must be ready before any screen opens.
 */
public class App extends Application {

    /** The route tables that ARouter's build plugin would register (ours and arouter-api's own). */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        FlowManager.init(new FlowConfig.Builder(this).build());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerRouteTables();
        ARouter.init(this);
    }

    /** ARouter finds its tables by scanning dex files; without dex files they are registered by name. */
    private static void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter tables not registered", e);
        }
    }
}
