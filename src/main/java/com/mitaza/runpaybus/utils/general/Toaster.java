/*
 * Gives a short Android Toast through a static Companion instance, called as
 * Toaster.instance.showShortToast. A null context makes the call do nothing.
 */
package com.mitaza.runpaybus.utils.general;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 *
 * 包名:com.mitaza.runpaybus.utils.general
 */
public final class Toaster
{
    /**
     * Created once through the public constructor, which takes a marker argument that is ignored
     * and passes on to the private no-argument constructor.
     */
    public static final Companion instance = new Companion(null);

    public static final class Companion
    {
        private Companion()
        {
        }

        /**
         * 显示短时间的Toast
         */
        public final void showShortToast(Context context,
                                         String msg)
        {
            // Returns quietly without a context, because Toast.makeText needs one. A null msg is
            // passed on unchanged.
            if (context == null) {
                return;
            }
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
    }
}
