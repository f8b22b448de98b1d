// Stand-in for DBFlow 3 (not served by any registry): FlowManager, the entry point. init loads the generated
// com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder by name, as DBFlow does; databases open lazily.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;

public final class FlowManager {
    private static final String HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static FlowConfig config;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /** Loads the generated holder; a second init first closes what the first one opened. */
    public static synchronized void init(FlowConfig flowConfig) {
        destroy();
        try {
            holder = (DatabaseHolder) Class.forName(HOLDER_CLASS).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + HOLDER_CLASS, e);
        }
        config = flowConfig;
    }

    /** Closes every open database and forgets the configuration. */
    public static synchronized void destroy() {
        if (holder != null) {
            for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
                definition.destroy();
            }
        }
        holder = null;
        config = null;
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return config.getContext();
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = holder == null ? null : holder.getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalStateException("Model " + table.getName() + " is not registered with a database;"
                    + " did you call FlowManager.init?");
        }
        return definition;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return (ModelAdapter<T>) getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelContainerAdapter<T> getContainerAdapter(Class<T> table) {
        return (ModelContainerAdapter<T>) getDatabaseForTable(table).getModelContainerAdapterForTable(table);
    }
}
