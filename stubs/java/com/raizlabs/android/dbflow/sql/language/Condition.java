// Stand-in for DBFlow 3 (not served by any registry): Condition, a column compared with a value (Property.eq),
// bound as a parameter. A boolean is stored as 1/0, as the adapters write it.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Condition implements SQLCondition {
    private final String column;
    private final String operation;
    private final Object value;

    Condition(String column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value instanceof Boolean ? (((Boolean) value) ? 1L : 0L) : value;
    }

    public static Condition column(String quotedColumn, String operation, Object value) {
        return new Condition(quotedColumn, operation, value);
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(column);
        if (value == null && "=".equals(operation)) {
            query.append(" IS NULL");
        } else {
            query.append(operation).append('?');
            args.add(value);
        }
    }
}
