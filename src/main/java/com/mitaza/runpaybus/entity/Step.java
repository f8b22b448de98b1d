/*
 * Small mutable pair of two longs, an index and a step count, both set by the constructor and
 * changeable later through the setters.
 */
package com.mitaza.runpaybus.entity;

public class Step {
    /**
     * Package-private fields, so other classes in this package can read and write them directly
     * without going through the accessors.
     */
    long index;
    long stepCount;

    public Step(long index, long stepCount) {
        this.index = index;
        this.stepCount = stepCount;
    }

    public long getIndex() {
        return index;
    }

    public long getStepCount() {
        return stepCount;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public void setStepCount(long stepCount) {
        this.stepCount = stepCount;
    }
}
