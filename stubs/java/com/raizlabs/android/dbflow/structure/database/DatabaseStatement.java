// Stand-in for DBFlow 3 (not served by any registry): DatabaseStatement, a compiled statement the generated
// adapters bind their columns to (implemented over SQLiteStatement by AndroidDatabaseStatement).
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {
    void bindString(int index, String value);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindNull(int index);

    long executeInsert();

    long executeUpdateDelete();

    void close();
}
