// Stand-in for DBFlow 3 (not served by any registry): BaseProperty, a named column of a model's table.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public abstract class BaseProperty implements IProperty {
    protected final String columnName;

    protected BaseProperty(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getCursorKey() {
        return columnName;
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
