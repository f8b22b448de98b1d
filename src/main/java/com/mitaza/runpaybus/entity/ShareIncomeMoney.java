/*
 * Holds four money figures as plain strings through getters and setters, with no parsing or
 * arithmetic, so any numeric conversion or formatting happens wherever the values are produced or
 * shown.
 */
package com.mitaza.runpaybus.entity;

public class ShareIncomeMoney {
    /**
     * All four amounts stay null until their setters are called.
     */
    private String allIncomeMoney;
    private String businessIncomeMoney;
    private String clientIncomeMoney;
    private String loseMoney;

    public String getAllIncomeMoney() {
        return this.allIncomeMoney;
    }

    public String getBusinessIncomeMoney() {
        return this.businessIncomeMoney;
    }

    public String getClientIncomeMoney() {
        return this.clientIncomeMoney;
    }

    public String getLoseMoney() {
        return this.loseMoney;
    }

    public void setAllIncomeMoney(String allIncomeMoney) {
        this.allIncomeMoney = allIncomeMoney;
    }

    public void setBusinessIncomeMoney(String businessIncomeMoney) {
        this.businessIncomeMoney = businessIncomeMoney;
    }

    public void setClientIncomeMoney(String clientIncomeMoney) {
        this.clientIncomeMoney = clientIncomeMoney;
    }

    public void setLoseMoney(String loseMoney) {
        this.loseMoney = loseMoney;
    }
}
