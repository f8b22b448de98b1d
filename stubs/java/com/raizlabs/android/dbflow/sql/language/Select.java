// Stand-in for DBFlow 3 (not served by any registry): Select, the start of a query
// (new Select(columns...).from(Model.class).where(...)); no columns selects *.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    String columns() {
        if (properties.length == 0) {
            return "*";
        }
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            if (columns.length() > 0) {
                columns.append(',');
            }
            columns.append(property.getQuery());
        }
        return columns.toString();
    }
}
