// Stand-in for DBFlow 3 (com.github.Raizlabs.DBFlow 3.1.1, served by no registry): FlowConfig, the settings
// given to FlowManager.init. Written from the app's calls; only the application context is kept.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public final class FlowConfig {
    private final Context context;

    FlowConfig(Builder builder) {
        this.context = builder.context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
