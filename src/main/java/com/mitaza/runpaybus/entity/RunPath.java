/*
 * One sampled point on a run's path, linked to its run by runId and ordered by index. It carries
 * position, bearing, step count, speed, accuracy, a time value and an abandon flag, and
 * RunPath_Adapter maps it to the RunPath table.
 */
package com.mitaza.runpaybus.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class RunPath extends BaseModel {

    public Long tId;

    //运动id
    public String runId;
    public long index;
    //经度
    public double longitude;
    //纬度
    public double latitude;
    //当前点角度
    public float bearing;
    //步数
    public long step;
    //速度
    public float speed;
    //精度（准确度）
    public float accuracy;

    //当前点时间
    public long data;
    //是否为无效数据
    public boolean abandon;


    /**
     * Fills every column except tId, which stays null so the adapter's insert lets the database
     * assign it, and updateAutoIncrement then stores that key.
     */
    public RunPath(String runId, long index, double longitude, double latitude, float bearing, long step, float speed, float accuracy, long data, boolean abandon) {

        this.runId = runId;
        this.index = index;
        this.longitude = longitude;
        this.latitude = latitude;
        this.bearing = bearing;
        this.step = step;
        this.speed = speed;
        this.accuracy = accuracy;
        this.data = data;
        this.abandon = abandon;
    }

    public RunPath() {
    }
}
