// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan:autosize, not served): sets the density of
// the given Resources so the screen is as many dp wide as the design width in the manifest's
// "design_width_in_dp" meta-data; without that meta-data the density is left as it is.
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private static Integer designWidthInDp;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        int designWidth = designWidthInDp();
        if (designWidth <= 0) return;
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = (float) metrics.widthPixels / designWidth;
        float fontScale = system.scaledDensity / system.density;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }

    private static synchronized int designWidthInDp() {
        if (designWidthInDp == null) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app == null) return 0;
                designWidthInDp = 0;
                ApplicationInfo info = app.getPackageManager()
                        .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) designWidthInDp = info.metaData.getInt("design_width_in_dp", 0);
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException | RuntimeException e) {
                designWidthInDp = 0;
            }
        }
        return designWidthInDp;
    }
}
