// Stand-in for the JX (Jiaxin) customer-service IM SDK (a chat server, replaced in memory): one
// event (a message pushed, or a change of the conversation's state).
package com.jxccp.im.chat.manager;

public class JXEventNotifier {

    public enum Event {
        /** A message arrived in the message box. */
        MESSAGE_PUSH,
        /** The session waits in the queue. */
        SESSION_QUEUED,
        /** An agent took the session. */
        SESSION_ACCEPTED,
        /** The session was closed. */
        SESSION_CLOSED
    }

    private final Event event;

    public JXEventNotifier(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }
}
