package com.raizlabs.android.dbflow.config;

/**
 * The holder DBFlow's processor generates next to each database class: FlowManager.init loads it by name,
 * and it registers the app's one database, "RunPay".
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    new AppDBRunPay_Database(this);
  }
}
