// Stand-in for DBFlow 3 (not served by any registry): QueryBuilder's name quoting, as the generated
// *_Table.getProperty calls it.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    /** Puts a column or table name in backticks unless it already is. */
    public static String quoteIfNeeded(String name) {
        if (name == null || (name.length() > 1 && name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name + "`";
    }
}
