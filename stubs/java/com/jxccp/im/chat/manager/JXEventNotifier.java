// Stand-in for the JX (Jiaxin) customer-service IM SDK (a chat server, replaced in memory): one
// event with its data (the message pushed, or the conversation whose state changed).
package com.jxccp.im.chat.manager;

public class JXEventNotifier {

    public enum Event {
        /** A message arrived in the message box; data is the JXMessage. */
        MESSAGE_PUSH,
        /** The session waits in the queue; data is the JXConversation. */
        SESSION_QUEUED,
        /** An agent took the session; data is the JXConversation. */
        SESSION_ACCEPTED,
        /** The session was closed; data is the JXConversation. */
        SESSION_CLOSED
    }

    private final Event event;
    private final Object data;

    public JXEventNotifier(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
