/*
 * Data holder for a user's profile and activity summary: identity fields such as id, nickname,
 * avatar, signature, sex and age, and an invite code with the number of registrations it brought.
 * It also holds commission and wallet balances, running-time strings, days of use, and task
 * counters for all time and for today. Every field is read and written only through a matching
 * getter and setter that pass the value through unchanged.
 */
package com.mitaza.runpaybus.entity;

public class MyData {
    private int age;//年龄
    private String appSportTime;//	app记录跑步时长
    /**
     * bonusMoney and surplusMoney are binary doubles, so amounts such as 0.1 are held
     * approximately; adding 0.1 and 0.2 gives 0.30000000000000004 rather than an exact 0.3.
     */
    private double bonusMoney;//	佣金余额
    private String clientDay;//	使用天数
    private String clientIcon;//	用户头像
    private String clientId;//	用户ID
    private String clientName;//	用户昵称
    private String clientSign;//	个性签名
    /**
     * The running-time fields and clientDay are strings, so any arithmetic on them needs parsing
     * first, and they stay null until set.
     */
    private String daySportTime;//	跑步时长
    private String inviteCode;//	邀请码
    private int inviteRegister;//	邀请注册人数
    private String sex;//	性别
    private double surplusMoney;//	钱包余额
    /**
     * The task counters and inviteRegister are primitive ints that start at 0 when never set.
     */
    private int tasksCompleted;//	累计完成任务
    private int todayTasksCompleted;//	今日完成任务
    private int todayTasksConduct;//	今日进行中任务

    public int getAge() {
        return age;
    }

    public String getAppSportTime() {
        return appSportTime;
    }

    public double getBonusMoney() {
        return bonusMoney;
    }

    public String getClientDay() {
        return clientDay;
    }

    public String getClientIcon() {
        return clientIcon;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientSign() {
        return clientSign;
    }

    public String getDaySportTime() {
        return daySportTime;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getInviteRegister() {
        return inviteRegister;
    }

    public String getSex() {
        return sex;
    }

    public double getSurplusMoney() {
        return surplusMoney;
    }

    public int getTasksCompleted() {
        return tasksCompleted;
    }

    public int getTodayTasksCompleted() {
        return todayTasksCompleted;
    }

    public int getTodayTasksConduct() {
        return todayTasksConduct;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAppSportTime(String appSportTime) {
        this.appSportTime = appSportTime;
    }

    public void setBonusMoney(double bonusMoney) {
        this.bonusMoney = bonusMoney;
    }

    public void setClientDay(String clientDay) {
        this.clientDay = clientDay;
    }

    public void setClientIcon(String clientIcon) {
        this.clientIcon = clientIcon;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClientSign(String clientSign) {
        this.clientSign = clientSign;
    }

    public void setDaySportTime(String daySportTime) {
        this.daySportTime = daySportTime;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteRegister(int inviteRegister) {
        this.inviteRegister = inviteRegister;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSurplusMoney(double surplusMoney) {
        this.surplusMoney = surplusMoney;
    }

    public void setTasksCompleted(int tasksCompleted) {
        this.tasksCompleted = tasksCompleted;
    }

    public void setTodayTasksCompleted(int todayTasksCompleted) {
        this.todayTasksCompleted = todayTasksCompleted;
    }

    public void setTodayTasksConduct(int todayTasksConduct) {
        this.todayTasksConduct = todayTasksConduct;
    }
}
