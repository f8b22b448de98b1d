/*
 * Carries queue name, agent name, session id and avatar URL as public mutable string fields.
 */
package com.mitaza.runpaybus.ui.service.entity;

import java.io.Serializable;

public class ServiceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String queueName;
    public String agentName;
    public String sessionId;
    public String avatarUrl;
}
