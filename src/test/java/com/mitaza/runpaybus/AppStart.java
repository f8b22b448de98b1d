/*
 * Boots the app as a launcher tap would, under Robolectric. It resolves the launch intent from the
 * package manager and builds that activity through setup, then runs the main looper for up to 10
 * s, waiting for the launcher to start another activity. If one is started it is built as well.
 * The screen that ends up showing is drawn into an ARGB bitmap the size of its decor view and
 * saved as a lossless PNG. For the whole run, AppRule supplies the backend and the immediate IO
 * scheduler.
 */
package com.mitaza.runpaybus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README: mvn -B test -Dtest=AppStart): the replacement backend on 127.0.0.1, the
 * Application from the manifest, the launcher activity; prints the screen it lands on and writes a
 * picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Starts the stub backend and sets the host property before the test, and clears the bus,
     * ARouter and scheduler hooks after it.
     */
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded by name from the launch intent's component, so the test follows
        // whichever activity the manifest marks as launcher; setup() creates, starts, resumes and
        // shows it.
        Activity launcher = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Opened: " + launcher.getClass().getName());
        // Checks every 50 ms, running the main looper each time, until an activity has been
        // started or 10 s pass; on timeout next stays null and the launcher itself is pictured.
        long end = System.currentTimeMillis() + 10000;
        Intent next;
        while ((next = AppRule.nextStarted()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            AppRule.idle();
        }
        Activity shown = launcher;
        if (next != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            AppRule.idle();
        }
        System.out.println("Landed on: " + shown.getClass().getName());
        View decor = shown.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on setup having laid out the
        // decor view.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
