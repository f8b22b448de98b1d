// Stand-in for DBFlow 3 (not served by any registry): BaseMigration, a Migration with empty pre/post steps.
package com.raizlabs.android.dbflow.sql.migration;

public abstract class BaseMigration implements Migration {
    @Override
    public void onPreMigrate() {
    }

    @Override
    public void onPostMigrate() {
    }
}
