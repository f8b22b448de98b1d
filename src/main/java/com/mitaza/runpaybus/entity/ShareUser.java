/*
 * Carries one user entry, with a name, an icon, a coverClientId, a taskBonus and a sortDate,
 * through getters and setters, and does no processing of its own.
 */
package com.mitaza.runpaybus.entity;

public class ShareUser {
    private String clientIcon;
    private String clientName;
    private String coverClientId;
    /**
     * sortDate is a boxed Long, so it may be null, and code that unboxes it for sorting would then
     * throw NullPointerException.
     */
    private Long sortDate;
    private String taskBonus;

    public String getClientIcon() {
        return this.clientIcon;
    }

    public String getClientName() {
        return this.clientName;
    }

    public String getCoverClientId() {
        return this.coverClientId;
    }

    public Long getSortDate() {
        return this.sortDate;
    }

    public String getTaskBonus() {
        return this.taskBonus;
    }

    public void setClientIcon(String clientIcon) {
        this.clientIcon = clientIcon;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCoverClientId(String coverClientId) {
        this.coverClientId = coverClientId;
    }

    public void setSortDate(Long sortDate) {
        this.sortDate = sortDate;
    }

    public void setTaskBonus(String taskBonus) {
        this.taskBonus = taskBonus;
    }
}
