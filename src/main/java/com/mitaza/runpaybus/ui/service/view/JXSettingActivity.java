/*
 * Edits chat connection and chat screen settings kept in the private "jx_setting"
 * SharedPreferences file. onCreate binds every field to its layout view and hides the suborg box
 * when the launching intent asks for it. It then calls loadSettings to fill the views from stored
 * values. onPause writes every view back under the same keys, so edits persist whenever the screen
 * leaves the foreground. The preferences field is assigned only in loadSettings, which onPause
 * relies on, so onCreate must have run first.
 */
package com.mitaza.runpaybus.ui.service.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jxccp.im.chat.manager.JXImManager;
import com.mitaza.runpaybus.R;

/**
 * Each view below maps to one preference key, read in loadSettings and written in onPause.
 */
public  class JXSettingActivity extends Activity implements View.OnClickListener {

    private EditText protocolEdit;
    private EditText hostEdit;
    private EditText portEdit;
    private EditText cidEdit;
    private EditText nameEdit;
    private EditText selfOrderEdit;
    private SharedPreferences preferences;
    private CheckBox transferCheck;
    private CheckBox endSessionCheck;
    private CheckBox messageBoxCheck;
    private CheckBox commonQuestionCheck;

    private CheckBox sendImgToRobotCheck;
    private CheckBox sendVoiceToRobotCheck;
    private CheckBox reRequestCheck;
    private CheckBox suborgCheck;

    /**
     * Counts clicks on the transfer box in this activity instance; it is not reset, so once past
     * five the self-order field stays visible.
     */
    private int clickCount = 0;

    /**
     * Must run after onCreate has bound the views, since it writes straight into them.
     */
    public void loadSettings() {
        preferences = getSharedPreferences("jx_setting", MODE_PRIVATE);
        // An empty stored value, as on first launch, falls back to the IM SDK's configured server
        // address. For example, an empty "port" shows the config's numeric port converted by
        // String.valueOf. Because onPause saves whatever text is present, clearing a field brings
        // the default back on the next load.
        String protocol = TextUtils.isEmpty(preferences.getString("protocol", "")) ? JXImManager.Config.getInstance()
                .getServerAddress().protocol : preferences.getString("protocol", "");
        String host = TextUtils.isEmpty(preferences.getString("host", "")) ? JXImManager.Config.getInstance()
                .getServerAddress().ip : preferences.getString("host", "");
        String port = TextUtils.isEmpty(preferences.getString("port", "")) ? String.valueOf(JXImManager.Config.getInstance()
                .getServerAddress().port) : preferences.getString("port", "");
        protocolEdit.setText(protocol);
        hostEdit.setText(host);
        portEdit.setText(port);

        String cid = preferences.getString("cid", "");
        String name = preferences.getString("name", "");
        cidEdit.setText(cid);
        nameEdit.setText(name);

        // The first three boxes default to checked when no value is stored; all the others default
        // to unchecked.
        boolean showTransfer = preferences.getBoolean("showRobotTransfer", true);
        transferCheck.setChecked(showTransfer);
        boolean showEndSession = preferences.getBoolean("showEndSession", true);
        endSessionCheck.setChecked(showEndSession);

        boolean showMessageBox = preferences.getBoolean("messageBox", true);
        messageBoxCheck.setChecked(showMessageBox);

        boolean showCommonQuestion = preferences.getBoolean("useCommonQuestion", false);
        commonQuestionCheck.setChecked(showCommonQuestion);

        boolean sendImgToRobot = preferences.getBoolean("sendImgToRobot", false);
        sendImgToRobotCheck.setChecked(sendImgToRobot);

        boolean sendVoiceToRobot = preferences.getBoolean("sendVoiceToRobot", false);
        sendVoiceToRobotCheck.setChecked(sendVoiceToRobot);

        boolean reRequest = preferences.getBoolean("reRequest", false);
        reRequestCheck.setChecked(reRequest);

        boolean suborg = preferences.getBoolean("suborg", false);
        suborgCheck.setChecked(suborg);

        String selfOrderUri = preferences.getString("selfOrderUri", "");
        selfOrderEdit.setText(selfOrderUri);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_transfer: {
                // the self-order field appears after the transfer box is clicked more than five times
                clickCount++;
                // The sixth click is the first to reveal the field. Each click also toggles the
                // box itself, so the transfer setting changes along the way.
                if (clickCount > 5) {
                    selfOrderEdit.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jx_activity_jxsetting);
        protocolEdit = (EditText) findViewById(R.id.edt_prot);
        hostEdit = (EditText) findViewById(R.id.edt_host);
        portEdit = (EditText) findViewById(R.id.edt_port);

        cidEdit = (EditText) findViewById(R.id.edt_cid);
        nameEdit = (EditText) findViewById(R.id.edt_name);

        selfOrderEdit = (EditText) findViewById(R.id.edt_self_order);

        transferCheck = (CheckBox) findViewById(R.id.cb_transfer);
        transferCheck.setOnClickListener(this);
        endSessionCheck = (CheckBox) findViewById(R.id.cb_endsession);

        messageBoxCheck = (CheckBox) findViewById(R.id.cb_messagebox);
        commonQuestionCheck = (CheckBox) findViewById(R.id.cb_common_question);
        sendImgToRobotCheck = (CheckBox) findViewById(R.id.cb_send_img_to_robot);
        sendVoiceToRobotCheck = (CheckBox) findViewById(R.id.cb_send_voice_to_robot);
        reRequestCheck = (CheckBox) findViewById(R.id.cb_re_request_after_change_channel_no);
        suborgCheck = (CheckBox) findViewById(R.id.cb_suborg);

        // A missing extra counts as true, so the box is hidden only when the caller explicitly
        // passes false.
        if (!getIntent().getBooleanExtra("suborg", true)) {
            suborgCheck.setVisibility(View.GONE);
        }

        loadSettings();
        // The result is OK no matter what the user does; onPause sets it again.
        setResult(RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    protected void onPause() {
        // Saves every field, including the self-order text, even while that field is hidden. Its
        // value then survives unchanged from the last load.
        SharedPreferences.Editor editor = preferences.edit();
        String protocol = protocolEdit.getText().toString();
        String host = hostEdit.getText().toString();
        String port = portEdit.getText().toString();
        editor.putString("protocol", protocol);
        editor.putString("host", host);
        editor.putString("port", port);

        String cid = cidEdit.getText().toString();
        String name = nameEdit.getText().toString();
        editor.putString("cid", cid);
        editor.putString("name", name);

        editor.putString("selfOrderUri", selfOrderEdit.getText().toString());

        editor.putBoolean("showRobotTransfer", transferCheck.isChecked());
        editor.putBoolean("showEndSession", endSessionCheck.isChecked());
        editor.putBoolean("messageBox", messageBoxCheck.isChecked());
        editor.putBoolean("useCommonQuestion",commonQuestionCheck.isChecked());

        editor.putBoolean("sendImgToRobot",sendImgToRobotCheck.isChecked());
        editor.putBoolean("sendVoiceToRobot",sendVoiceToRobotCheck.isChecked());
        editor.putBoolean("reRequest", reRequestCheck.isChecked());
        editor.putBoolean("suborg", suborgCheck.isChecked());

        // commit writes synchronously, so the values are stored before the activity finishes
        // pausing and before the caller sees the result.
        editor.commit();
        setResult(RESULT_OK);
        super.onPause();
    }

}
