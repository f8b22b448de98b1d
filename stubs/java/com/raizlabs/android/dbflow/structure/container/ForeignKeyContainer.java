// Stand-in for DBFlow 3 (not served by any registry): ForeignKeyContainer, a ModelContainer over a map, holding
// a model's primary key (the generated toForeignKeyContainer).
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.LinkedHashMap;
import java.util.Map;

public class ForeignKeyContainer<T> extends ModelContainer<T, Map<String, Object>> {
    public ForeignKeyContainer(Class<T> table) {
        super(table, new LinkedHashMap<String, Object>());
    }

    @Override
    public Object getValue(String columnName) {
        return data.get(columnName);
    }

    @Override
    public void put(String columnName, Object value) {
        data.put(columnName, value);
    }

    public void put(IProperty property, Object value) {
        put(property.getCursorKey(), value);
    }
}
