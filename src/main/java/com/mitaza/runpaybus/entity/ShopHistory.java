/*
 * Holds one history record as five strings (its id, name, client id, and creation and update
 * dates), with plain getters and setters that neither check nor convert values.
 */
package com.mitaza.runpaybus.entity;

public class ShopHistory {

	private String historyId;

	private String historyName;

	private String clientId;

	/**
	 * Dates are kept as strings, so no parsing or format check happens in this class.
	 */
	private String createDate;

	private String updateDate;

	public String getClientId() {
		return clientId;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getHistoryId() {
		return historyId;
	}

	public String getHistoryName() {
		return historyName;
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

	public void setHistoryId(String historyId) {
		this.historyId = historyId;
	}

	public void setHistoryName(String historyName) {
		this.historyName = historyName;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

}
