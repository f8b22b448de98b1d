// Stand-in for DBFlow 3 (not served by any registry): ModelContainer, a model's column values by column name,
// read back typed (getLongValue boxed / getLngValue primitive, ...). putDefault stores the default of the
// column's Java type from its container adapter's columnMap (0/false for primitives, null otherwise).
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.math.BigDecimal;

/**
 * Only holds and reads column values. DBFlow's BaseModelContainer can also save, update, insert,
 * delete and check existence of its own row.
 */
public abstract class ModelContainer<T, DataClass> {
    protected final Class<T> table;
    protected final DataClass data;

    protected ModelContainer(Class<T> table, DataClass data) {
        this.table = table;
        this.data = data;
    }

    public abstract Object getValue(String columnName);

    public abstract void put(String columnName, Object value);

    public void putDefault(String columnName) {
        Class<?> type = FlowManager.getContainerAdapter(table).getClassForColumn(columnName);
        Object value = null;
        if (type == boolean.class) {
            value = false;
        } else if (type == float.class || type == double.class) {
            value = 0.0;
        } else if (type != null && type.isPrimitive()) {
            value = 0L;
        }
        put(columnName, value);
    }

    public String getStringValue(String columnName) {
        Object value = getValue(columnName);
        return value == null ? null : value.toString();
    }

    public Long getLongValue(String columnName) {
        Number number = getNumber(columnName);
        return number == null ? null : number.longValue();
    }

    public long getLngValue(String columnName) {
        Number number = getNumber(columnName);
        return number == null ? 0L : number.longValue();
    }

    public int getIntValue(String columnName) {
        Number number = getNumber(columnName);
        return number == null ? 0 : number.intValue();
    }

    public double getDbleValue(String columnName) {
        Number number = getNumber(columnName);
        return number == null ? 0.0 : number.doubleValue();
    }

    public float getFltValue(String columnName) {
        Number number = getNumber(columnName);
        return number == null ? 0f : number.floatValue();
    }

    /** True for Boolean true or the stored 1 the adapters write. */
    public boolean getBoolValue(String columnName) {
        Object value = getValue(columnName);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        Number number = getNumber(columnName);
        return number != null && number.longValue() == 1;
    }

    private Number getNumber(String columnName) {
        Object value = getValue(columnName);
        if (value == null || value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        try {
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
