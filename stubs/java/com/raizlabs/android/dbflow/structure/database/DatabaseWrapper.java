// Stand-in for DBFlow 3 (not served by any registry): DatabaseWrapper, the database handle the adapters and
// queries run on (implemented over android.database.sqlite by AndroidDatabase).
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;

public interface DatabaseWrapper {
    void execSQL(String query);

    DatabaseStatement compileStatement(String rawQuery);

    Cursor rawQuery(String query, String[] selectionArgs);

    int getVersion();
}
