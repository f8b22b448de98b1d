/*
 * Keeps one static application Context that init sets from any Context it is given; getAppContext
 * throws NullPointerException until init has run.
 */
package com.mitaza.runpaybus.utils.general;

import android.content.Context;

public class AppContext {

  private static Context appContext;

  public static Context getAppContext() {
    if (appContext == null) {
      throw new NullPointerException("u should init first");
    }
    return appContext;
  }

  public static void init(Context context) {
    appContext = context.getApplicationContext();
  }
}
