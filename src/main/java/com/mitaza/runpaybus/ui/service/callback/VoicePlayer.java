/*
 * Plays a voice message's local audio file when its view is clicked, and animates an icon while it
 * plays. Playback state is shared across all instances through the static playing flag and
 * currentPlayer, plus ChatConfig's session id, which holds the playing message's id. A click on
 * the message already playing stops it. A click on another message stops the current one and then
 * starts its own. A click on an unread message whose indicator is visible also hides the indicator
 * and marks the message read.
 */
package com.mitaza.runpaybus.ui.service.callback;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.jxccp.im.chat.common.message.JXMessage;
import com.jxccp.im.chat.common.message.VoiceMessage;
import com.jxccp.im.util.log.JXLog;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.service.ChatConfig;
import com.mitaza.runpaybus.ui.service.view.item.MessageItemView;

import java.io.File;

public class VoicePlayer implements View.OnClickListener {
    VoiceMessage message;
    ImageView voiceIcon;
    Context context;
    private AnimationDrawable animation = null;
    MediaPlayer mediaPlayer = null;
    ImageView readIndicator;
    /**
     * Shared by every VoicePlayer; true from a successful start until stopPlayback runs.
     */
    public static boolean playing = false;
    /**
     * The instance that last started playing; onClick stops playback through it, and it is always
     * set before playing becomes true.
     */
    public static VoicePlayer currentPlayer = null;

    public VoicePlayer(JXMessage message, ImageView read, ImageView voiceIcon,
                       MessageItemView itemView, Context context)
    {
        super();
        this.message = (VoiceMessage) message;
        this.context = context;
        this.readIndicator = read;
        this.voiceIcon = voiceIcon;
    }

    /**
     * Returns without playing if no file exists at url; any failure during setup releases the
     * player and clears the session id.
     */
    public void play(String url)
    {
        boolean exists = new File(url).exists();
        if (!exists)
        {
            return;
        }
        ChatConfig.getInstance().setSessionId(message.getMessageId());

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        mediaPlayer = new MediaPlayer();
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        try
        {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
            // On natural completion the player is released and nulled before stopPlayback, so
            // stopPlayback does not stop or release it a second time.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.release();
                    mediaPlayer = null;

                    stopPlayback();
                }
            });
            currentPlayer = this;
            mediaPlayer.start();
            startAnimation();
            playing = true;
        }
        catch (Exception e)
        {
            JXLog.d("voice play failed: " + e);
            mediaPlayer.release();
            mediaPlayer = null;
            ChatConfig.getInstance().setSessionId(null);
        }
    }

    public void startAnimation()
    {
        if (message.getDirect() == JXMessage.Direction.SEND)
        {
            voiceIcon.setImageResource(R.drawable.jx_voice_send);
        }
        else
        {
            voiceIcon.setImageResource(R.drawable.jx_voic_recive);
        }
        // The cast needs the drawable just set to be an animation list; any other drawable throws
        // ClassCastException here.
        animation = (AnimationDrawable) voiceIcon.getDrawable();
        animation.start();
    }

    public void stopPlayback()
    {
        // Restores the still frame for the message direction, then stops the animation and the
        // player and clears the shared state.
        if (message.getDirect() == JXMessage.Direction.SEND)
        {
            voiceIcon.setImageResource(R.drawable.jx_voice_send_playing_a3);
        }
        else
        {
            voiceIcon.setImageResource(R.drawable.jx_voice_rec_playing_a3);
        }
        if (animation != null)
        {
            animation.stop();
        }

        if (mediaPlayer != null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        playing = false;
        ChatConfig.getInstance().setSessionId(null);
    }

    @Override
    public void onClick(View v) {
        JXLog.d("voice local url  = " + message.getLocalUrl());
        if (!message.isRead() && readIndicator != null)
        {
            if (readIndicator.getVisibility() == View.VISIBLE)
            {
                readIndicator.setVisibility(View.INVISIBLE);
                message.setAsRead();
            }
        }
        // A matching session id means this message is the one playing, so the click only stops it;
        // otherwise the other playback is stopped before this one starts.
        if (VoicePlayer.playing)
        {
            if (ChatConfig.getInstance().getSessionId() != null
                    && ChatConfig.getInstance().getSessionId().equals(message.getMessageId()))
            {
                VoicePlayer.currentPlayer.stopPlayback();
                return;
            }
            VoicePlayer.currentPlayer.stopPlayback();
        }
        play(message.getLocalUrl());
    }
}
