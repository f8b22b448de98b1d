/*
 * Submits a satisfaction score for a conversation on an AsyncTask, using the device id from
 * ChatConfig. On a true result it marks the message, if given, and the conversation as evaluated
 * before calling onSuccess; otherwise it calls onFailed with errorCode.
 */
package com.mitaza.runpaybus.ui.service.task;

import android.os.AsyncTask;

import com.jxccp.im.chat.common.message.JXConversation;
import com.jxccp.im.chat.common.message.JXMessage;
import com.mitaza.runpaybus.ui.service.ChatConfig;

public class SubmitSatisfactionTask extends AsyncTask<Void, Void, Boolean> {

	private JXConversation conversation;
	private SatisfactionListener listener = null;
	private int satisfaction;
	private int errorCode = 0;
	private JXMessage message;
	
	public SubmitSatisfactionTask (JXConversation conversation, JXMessage message, int satisfaction) {
		this.conversation = conversation;
		this.satisfaction = satisfaction;
		this.message = message;
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		return conversation.submitSatisfaction(satisfaction, ChatConfig.getInstance().getDeviceId());
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (result) {
			// message may be null; the conversation is marked evaluated either way.
			if(this.message != null) {
				this.message.setEvaluated();
			}
			this.conversation.setEvaluated(true);
			if (listener != null) {
				listener.onSuccess();
			}
		} else {
			if (listener != null) {
				listener.onFailed(errorCode);
			}
		}
	}
	
	/**
	 * Set before execute: onPreExecute reads the listener to call onStart, and onPostExecute reads
	 * it to report the outcome.
	 */
	public void setListener (SatisfactionListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (listener != null) {
			listener.onStart();
		}
	}

	public static abstract class SatisfactionListener
	{
		public abstract void onSuccess();
		public abstract void onFailed(int errorCode);
		public abstract void onStart();
	}
}
