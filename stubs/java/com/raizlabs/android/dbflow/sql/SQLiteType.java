// Stand-in for DBFlow 3 (not served by any registry): SQLiteType, the column types AlterTableMigration adds.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB
}
