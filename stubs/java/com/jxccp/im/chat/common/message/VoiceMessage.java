// Stand-in for the JX (Jiaxin) customer-service IM SDK (a chat server, replaced in memory): a voice
// message, with the local file that plays it.
package com.jxccp.im.chat.common.message;

public class VoiceMessage extends JXMessage {
    private final String localUrl;
    private final int duration;

    public VoiceMessage(String localUrl, int durationSeconds, ChatType chatType) {
        super(Type.VOICE, "[语音]");
        this.localUrl = localUrl;
        this.duration = durationSeconds;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public int getDuration() {
        return duration;
    }
}
