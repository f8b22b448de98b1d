// Stand-in for the JX (Jiaxin) customer-service IM SDK (a chat server, replaced in memory): a
// refused request, with its error code.
package com.jxccp.im.exception;

public class JXException extends Exception {
    /** A session is already waiting or open for that skill group. */
    public static final int SESSION_EXISTS = 1001;
    /** No session is open. */
    public static final int NO_SESSION = 1002;
    /** No session is waiting in the queue. */
    public static final int NOT_IN_QUEUE = 1003;

    private final int errorCode;

    public JXException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
