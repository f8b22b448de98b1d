/*
 * Runs one customer-service call for a skill group on an AsyncTask and reports the outcome to a
 * ResultListener. doInBackground first saves the skill group's suborg id, then picks the call from
 * action, which setAction must set before execute. It returns 0 on success or the JXException's
 * error code. onPostExecute passes that code, together with action, silent and errorMessage, to
 * the listener unless detachListener has cleared it.
 */
package com.mitaza.runpaybus.ui.service.task;

import android.os.AsyncTask;

import com.jxccp.im.chat.common.message.JXMessage;
import com.jxccp.im.chat.manager.JXImManager;
import com.jxccp.im.exception.JXException;
import com.mitaza.runpaybus.ui.service.ChatConfig;

public class ServiceRequestTask extends AsyncTask<Void, Void, Integer>
{
    private String skillGroupId;
    private ResultListener listener;
    private boolean silent;
    private JXMessage message;
    private String skillParam;
    private String suborgId;
    private String errorMessage;

    /**
     * Values outside these five match no branch: only the suborg id is saved, and
     * ChatConfig.setEnabled(false) still runs.
     */
    private int action = 0; //0:请求人工客服  1:转机器人  2:转接客服  3:取消排队  6:结束会话

    public ServiceRequestTask(String suborgId, String groupId, String skillParam, ResultListener listener, JXMessage message)
    {
        this.skillGroupId = groupId;
        this.skillParam = skillParam;
        this.listener = listener;
        this.message = message;
        this.suborgId = suborgId;
    }

    public void detachListener()
    {
        listener = null;
    }

    @Override
    protected Integer doInBackground(Void... params)
    {
        try
        {
            JXImManager.McsUser.getInstance().saveSkillsSuborgId(skillGroupId, suborgId);

            if(action == 0)
            {
                JXImManager.McsUser.getInstance().requestCustomerService(skillGroupId, skillParam);
            }
            else if(action == 1)
            {
                JXImManager.McsUser.getInstance().transferRobot(skillGroupId);
            }
            else if(action == 2)
            {
                JXImManager.McsUser.getInstance().transferCustomerService(skillGroupId, skillParam, message);
            }
            else if(action == 3)
            {
                JXImManager.McsUser.getInstance().cancelWait(skillGroupId);
            }
            else if(action == 6)
            {
                JXImManager.McsUser.getInstance().closeSession(skillGroupId);
            }

            // Runs only after a successful call; actions 2 and 3 leave ChatConfig's enabled state
            // unchanged.
            if(action != 2 && action != 3)
            {
                ChatConfig.getInstance().setEnabled(false);
            }

            return 0;
        }
        catch (JXException e)
        {
            e.printStackTrace();

            // Only error code 1832 keeps the exception message; for other codes errorMessage stays
            // null.
            if(e.getErrorCode() == 1832)
            {
                errorMessage = e.getMessage();
            }

            return e.getErrorCode();
        }
    }

    @Override
    protected void onPostExecute(Integer result)
    {
        super.onPostExecute(result);
        if (this.listener != null)
        {
            listener.onResult(result, action, silent, errorMessage);
        }
    }

    /**
     * doInBackground reads action, so call this before execute; without it action stays 0 and
     * silent stays false, and silent is only passed through to the listener.
     */
    public void setAction(int act, boolean slt)
    {
        action = act;
        silent = slt;
    }

    public interface ResultListener
    {
        void onResult(int errorcode, int action, boolean silent, String errorMessage);
    }
}
