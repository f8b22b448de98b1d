package com.mitaza.runpaybus.entity;

import kotlin.jvm.internal.Intrinsics;

//步数实体类 存储当前日期与当前步数
public final class StepEntity {
    private String curDate;
    private String steps;

    public StepEntity() {}

    public final String getCurDate() {
        return curDate;
    }

    public final String getSteps() {
        return steps;
    }

    public final void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    public final void setSteps(String steps) {
        this.steps = steps;
    }

    @Override
    public String toString() {
        // curDate is printed in quotes and steps is not; a null field prints as "null".
        return "StepEntity{curDate='" + curDate + "', steps=" + steps + '}';
    }

    public StepEntity(String curDate, String steps) {
        this();
        // Each argument is passed to Intrinsics.checkParameterIsNotNull with its parameter name before assignment. The
        // no-argument constructor skips this and leaves both fields null.
        Intrinsics.checkParameterIsNotNull(curDate, "curDate");
        Intrinsics.checkParameterIsNotNull(steps, "steps");
        this.curDate = curDate;
        this.steps = steps;
    }
}
