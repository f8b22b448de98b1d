/*
 * Record of one exercise session, persisted through the DBFlow BaseModel it extends. It holds
 * start and stop times, several step-count snapshots, elapsed time and distance, speed and energy
 * as strings, a running flag, and links to a task, a sport and a type. Fields are public and
 * written directly by callers.
 */
package com.mitaza.runpaybus.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Run extends BaseModel {

    /**
     * tId is a boxed Long, so it is null until it is assigned.
     */
    public Long tId;

    //运动id
    public String id;

    //开始时间
    public long startData;

    //结束时间
    public long stopData;

    //点击结束时间的步数
    public long stepCount;

    //结束的第一次步数
    public long stopStepCount;

    //开始的第一次步数
    public long startStepCount;

    //结束的最后一次步数
    public long lastStepCount;

    // 运动时间
    public long runTimeCount;

    // 公里
    public double kilometre;

    //速度
    public String speed;

    //卡路里
    public String energy;

    //是否正在运动
    public boolean isRun;

    //任务id
    public String taskId;

    // 运动id
    public String sportId;


    //运动类型
    public String type;

    /**
     * Sets only id, start time, running flag and type; the other numeric fields start at 0, and
     * the remaining strings and tId stay null.
     */
    public Run(String id, long startData,boolean isRun,String type) {
        this.id = id;
        this.startData = startData;
        this.isRun=isRun;
        this.type=type;
    }

    public Run() {
    }

    @Override
    public String toString() {
        return "Run{" +
                "tId=" + tId +
                ", id='" + id + '\'' +
                ", startData=" + startData +
                ", stopData=" + stopData +
                ", stepCount=" + stepCount +
                ", stopStepCount=" + stopStepCount +
                ", startStepCount=" + startStepCount +
                ", lastStepCount=" + lastStepCount +
                ", runTimeCount=" + runTimeCount +
                ", kilometre=" + kilometre +
                ", speed='" + speed + '\'' +
                ", energy='" + energy + '\'' +
                ", isRun=" + isRun +
                ", taskId='" + taskId + '\'' +
                ", sportId='" + sportId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
