// Stand-in for the JX (Jiaxin) customer-service IM SDK (a chat server, replaced in memory): who the
// customer is; the customer id (cid) keys the customer's message box and session.
package com.jxccp.im.chat.common.entity;

public class JXCustomerConfig {
    private String cid;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }

    /** The customer's phone; the in-memory service keys the customer by cid alone. */
    public void setPhone(String phone) {
    }
}
