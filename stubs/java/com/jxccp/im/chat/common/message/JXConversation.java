// Stand-in for the JX (Jiaxin) customer-service IM SDK (a chat server, replaced in memory): one
// customer-service session with an agent: queued, open (agent or robot), or closed; rated once.
package com.jxccp.im.chat.common.message;

public class JXConversation {

    public enum State {
        QUEUED, ACTIVE, ROBOT, CLOSED
    }

    private final String sessionId;
    private volatile String skillId;
    private volatile String agentName;
    private volatile State state = State.QUEUED;
    private volatile boolean evaluated;
    private volatile int satisfaction;

    public JXConversation(String sessionId, String skillId) {
        this.sessionId = sessionId;
        this.skillId = skillId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

    /**
     * Rates the session 1 to 5. Only a session that reached an agent can be rated, and only once;
     * answers whether the rating was taken.
     */
    public synchronized boolean submitSatisfaction(int satisfaction, String deviceId) {
        if (satisfaction < 1 || satisfaction > 5 || agentName == null || this.satisfaction != 0) {
            return false;
        }
        this.satisfaction = satisfaction;
        return true;
    }
}
