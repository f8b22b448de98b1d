// Stand-in for DBFlow 3 (not served by any registry): IProperty, a column (or expression) of a query.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** The column as written in SQL, in backticks. */
    String getQuery();

    /** The column name as a cursor and ContentValues know it. */
    String getCursorKey();
}
