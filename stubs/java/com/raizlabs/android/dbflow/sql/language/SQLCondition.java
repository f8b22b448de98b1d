// Stand-in for DBFlow 3 (not served by any registry): SQLCondition, one part of a WHERE clause. Values are
// never written into the SQL: each adds a "?" and its value to args.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLCondition {
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
