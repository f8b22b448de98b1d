/*
 * Plain holder for one sport record tied to a client and a task. Every field except status is a
 * String, and each getter and setter passes its value through unchanged.
 */
package com.mitaza.runpaybus.entity;

public class Sport {
    private String clientId;
    /**
     * Both timestamps are held as text, unlike the Long dates in ShopNear, so comparing them as
     * times means parsing them first.
     */
    private String createDate;
    /**
     * The energy, pace, time and total fields are all held as Strings; any arithmetic on them
     * needs parsing, and nothing here checks their format.
     */
    private String energy;
    private String pace;
    private String sportId;
    private String sportType;
    /**
     * A primitive int, so an unset status reads as 0; the class assigns no meaning to its values.
     */
    private int status;
    /**
     * Stored as a plain String; nothing here checks that it matches any Task's taskId.
     */
    private String taskId;
    private String time;
    private String total;
    private String updateDate;

    public String getClientId() {
        return clientId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEnergy() {
        return energy;
    }

    public String getPace() {
        return pace;
    }

    public String getSportId() {
        return sportId;
    }

    public String getSportType() {
        return sportType;
    }

    public int getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTime() {
        return time;
    }

    public String getTotal() {
        return total;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public void setPace(String pace) {
        this.pace = pace;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
