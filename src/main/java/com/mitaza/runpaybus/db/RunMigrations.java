package com.mitaza.runpaybus.db;

import com.mitaza.runpaybus.entity.Run;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

/**
 * The database "RunPay" (version 2) and its migrations; AppDBRunPay_Database is generated from it.
 */
public class RunMigrations {

    /**
     * Version 2 adds to Run the columns that tie a run to its task: isRun, taskId, sportId and type, the
     * fields declared after the version-1 record of a run (id to energy).
     */
    public static class AddRunColumnsMigration extends AlterTableMigration<Run> {

        public AddRunColumnsMigration(Class<Run> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "isRun");
            addColumn(SQLiteType.TEXT, "taskId");
            addColumn(SQLiteType.TEXT, "sportId");
            addColumn(SQLiteType.TEXT, "type");
        }
    }
}
