/*
 * Screen where a signed-in user enters an invite code and sends it to the backend. initData wires
 * up the title bar. Back closes the screen, and the right action trims the field and, if it is not
 * empty, calls submitInvite. submitInvite shows a loading dialog, posts the code with the stored
 * user id and closes the screen on a 200 reply. A text-change subscription recolours the submit
 * action as the field crosses two characters, with hasInput tracking the current state.
 */
package com.mitaza.runpaybus.ui.my.invite;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.ApiParams;
import com.mitaza.runpaybus.network.prefs.PrefsUtils;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.utils.general.ApiErrorParser;
import com.mitaza.runpaybus.utils.general.AppContext;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.utils.general.ViewUtils;
import com.mitaza.runpaybus.widget.group.TitleView;

@Route(path = "/my/AddInviteActivity")
public class AddInviteActivity extends BaseActivity {
    @BindView(R.id.edit_name_title)
    TitleView title;
    @BindView(R.id.edit_name_ed)
    EditText nameEd;
    @BindView(R.id.edit_name_close_img)
    ImageView closeImg;

    /**
     * True while the trimmed text has at least two characters, so the watcher recolours only when
     * the state flips, not on every keystroke.
     */
    boolean hasInput;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_add_invite;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // Submission needs only a non-empty trimmed value, so one character is sent even
                // while the submit colour is still grey.
                String name = nameEd.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    toastShow("请填写特邀码");
                    return;
                }
                submitInvite(name);
            }
        });

        ViewUtils.bindClearButton(closeImg, nameEd);

        // Highlight the submit button once more than one character is entered
        RxTextView.textChanges(nameEd).subscribe(charSequence -> {
            if (charSequence.toString().trim().length() > 1) {
                if (!hasInput) {
                    title.setSubmitColor(R.color.color_FF6010);
                }
                hasInput = true;
            } else {
                if (hasInput) {
                    title.setSubmitColor(R.color.color_d8d8d8);
                }
                hasInput = false;
            }
        });
    }

    public void loading() {
        // The dialog is keyed by the local class name, and showContent dismisses it with the same
        // key, so the two calls must stay paired.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());

    }

    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());

    }

    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }


    void submitInvite(String inviteCode) {
        loading();
        // The user id is read from the LOGIN preferences group and passed with the code to
        // ApiParams.inviteParams.
        String id = PrefsUtils.getString2("LOGIN", "LOGIN_USERID");
        mRxManage.add((mNetWorkDP.request("https://busapi.service.example/api/", "addInviteCode",
                ApiParams.inviteParams(id, inviteCode)).subscribe(jsonObject -> {
            showContent();
            // Both callbacks dismiss the dialog first. Only code 200 closes the screen. Any other
            // code toasts the server's message, with the network error text as the fallback.
            if (jsonObject.get("code").getAsInt() == 200) {
                toastShow("填写成功");
                finish();
            } else {
                String errMsg=ApiErrorParser.parseErrorMessage(jsonObject,AppContext.getAppContext().getString(R.string.txt_network_error));
                toastShow(errMsg);
            }
        }, throwable -> {
            showContent();
            toastShow(AppContext.getAppContext().getString(R.string.txt_network_error));

        })));
    }

}
