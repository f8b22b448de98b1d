/*
 * Holder for one task-list entry, storing each value as a String with a plain getter and setter.
 * Its only logic is getTaskTypeSubMsg, which turns the stored sub-type key into a Chinese label
 * for display. That method reads taskTypeSub at call time, so setTaskTypeSub must be called with a
 * non-null value first.
 */
package com.mitaza.runpaybus.entity;

//任务列表的实体类
public class Task {
    private String clientId;
    private String createDate;
    private String picPath;
    private String submitDate;
    private String taskBonus;//任务奖励值
    private String taskId;
    private String taskName;
    /**
     * Held as text, as are taskTarget and taskTotal, so comparing progress with the target means
     * parsing both; nothing here does that.
     */
    private String taskProgress;
    private String taskRemark;//任务描述
    /**
     * A String rather than a number or flag; this class gives no meaning to any of its values.
     */
    private String taskStatus;//领取状态
    private String taskTarget;//目标任务
    private String taskTotal;//跑步时 代表总共跑步时间
    private String taskType;//任务类型
    private String taskTypeSub;//任务子类型

    public String getClientId() {
        return clientId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getTaskBonus() {
        return taskBonus;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskProgress() {
        return taskProgress;
    }

    public String getTaskRemark() {
        return taskRemark;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getTaskTarget() {
        return taskTarget;
    }

    public String getTaskTotal() {
        return taskTotal;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskTypeSub() {
        return taskTypeSub;
    }

    /**
     * Maps the sub-type key to its label by exact, case-sensitive String matching. For example,
     * "walk" gives 计步任务, while "Walk" or "swim" match no case and get the default label. A null
     * taskTypeSub throws NullPointerException, because a switch on a String calls its hashCode.
     */
    public String getTaskTypeSubMsg() {
        switch (taskTypeSub) {
            case "run":
                return "跑步任务";
            case "walk":
                return "计步任务";
            case "shareFriends":
                return "分享朋友圈任务";
            case "inviteRegister":
                return "邀请好友注册任务";
            case "shoppingConsume":
                return "商城消费任务";
            case "businessSettled":
                return "商家入驻任务";
            // Unknown keys fall back to the same label as "run", so an unrecognised sub-type is
            // displayed as a running task.
            default:
                return "跑步任务";
        }
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public void setTaskBonus(String taskBonus) {
        this.taskBonus = taskBonus;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskProgress(String taskProgress) {
        this.taskProgress = taskProgress;
    }

    public void setTaskRemark(String taskRemark) {
        this.taskRemark = taskRemark;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTaskTarget(String taskTarget) {
        this.taskTarget = taskTarget;
    }

    public void setTaskTotal(String taskTotal) {
        this.taskTotal = taskTotal;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTaskTypeSub(String taskTypeSub) {
        this.taskTypeSub = taskTypeSub;
    }
}
