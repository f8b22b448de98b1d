/*
 * Holds one DBFlow property object for each Run column and resolves column names to them.
 * Run_Container uses these properties' cursor keys to fill ContentValues, and uses tId to build
 * its key clause. getProperty and PROPERTY_CONVERTER turn a name, with or without backticks, into
 * the matching property for queries and for a content provider.
 */
package com.mitaza.runpaybus.entity;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Run_Table {
    /**
     * Lets a BaseContentProvider map column names to properties by delegating to getProperty, so
     * an unknown name throws the same IllegalArgumentException here.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        public IProperty fromName(String name) {
            return Run_Table.getProperty(name);
        }
    };
    /**
     * LongProperty and DoubleProperty are used for the primitive numeric columns, while tId, isRun
     * and the String columns use the generic Property with their boxed type.
     */
    public static final Property<Long> tId = new Property<>(Run.class, "tId");
    public static final Property<String> id = new Property<>(Run.class, "id");
    public static final LongProperty startData = new LongProperty(Run.class, "startData");
    public static final LongProperty stopData = new LongProperty(Run.class, "stopData");
    public static final Property<Boolean> isRun = new Property<>(Run.class, "isRun");
    public static final Property<String> taskId = new Property<>(Run.class, "taskId");
    public static final Property<String> sportId = new Property<>(Run.class, "sportId");
    public static final Property<String> type = new Property<>(Run.class, "type");
    public static final LongProperty stepCount = new LongProperty(Run.class, "stepCount");
    public static final LongProperty stopStepCount = new LongProperty(Run.class, "stopStepCount");
    public static final LongProperty startStepCount = new LongProperty(Run.class, "startStepCount");
    public static final LongProperty lastStepCount = new LongProperty(Run.class, "lastStepCount");
    public static final LongProperty runTimeCount = new LongProperty(Run.class, "runTimeCount");
    public static final DoubleProperty kilometre = new DoubleProperty(Run.class, "kilometre");
    public static final Property<String> speed = new Property<>(Run.class, "speed");
    public static final Property<String> energy = new Property<>(Run.class, "energy");

    /**
     * Quotes the name with QueryBuilder.quoteIfNeeded first, so that startData and `startData`
     * reach the same case. Matching is case-sensitive, so a name such as StartData falls to the
     * default and throws.
     */
    public static BaseProperty getProperty(String name) {
        switch (QueryBuilder.quoteIfNeeded(name)) {
            case "`startData`":
                return startData;
            case "`id`":
                return id;
            case "`isRun`":
                return isRun;
            case "`sportId`":
                return sportId;
            case "`speed`":
                return speed;
            case "`lastStepCount`":
                return lastStepCount;
            case "`type`":
                return type;
            case "`stopStepCount`":
                return stopStepCount;
            case "`startStepCount`":
                return startStepCount;
            case "`taskId`":
                return taskId;
            case "`energy`":
                return energy;
            case "`runTimeCount`":
                return runTimeCount;
            case "`stopData`":
                return stopData;
            case "`kilometre`":
                return kilometre;
            case "`tId`":
                return tId;
            case "`stepCount`":
                return stepCount;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Builds a new array on each call, in the order tId first and energy last, which is the same
     * order Run_Container binds columns in.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{tId, id, startData, stopData, isRun, taskId, sportId, type, stepCount, stopStepCount, startStepCount, lastStepCount, runTimeCount, kilometre, speed, energy};
    }
}
