/*
 * Screen for editing the user's signature text (key "clientSign"). The title's right action sends
 * the trimmed text to MyDataPresenter.updateClientInfo. The presenter answers through
 * onUserInfoLoaded, which returns result 2 and finishes, or onUserInfoError, which toasts. A
 * text-change stream keeps a character counter and the submit color in step with the input. The
 * loading and showContent calls bracket the request with a dialog keyed by this activity's class
 * name.
 */
package com.mitaza.runpaybus.ui.my.data.individuality;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Label;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.my.data.MyDataPresenter;
import com.mitaza.runpaybus.ui.my.data.MyDataView;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.List;

@Route(path = "/my/EditIndivdualityActivity")
public class EditIndivdualityActivity extends BaseActivity<MyDataPresenter> implements MyDataView {

    @BindView(R.id.edit_indivduality_title)
    TitleView indivdualityTitle;
    @BindView(R.id.edit_indivduality_ed)
    EditText ndivdualityEd;
    @BindView(R.id.edit_indivduality_tv)
    TextView indivdualityTv;
    /**
     * Records the current submit color so setSubmitColor runs only on a transition. It does not
     * gate submission: onRightClick checks only for empty text.
     */
    boolean isSubmitEnabled;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_data_edit_individuality;
    }

    @Override
    protected void initData() {
        // handle the click of title
        indivdualityTitle.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                EditIndivdualityActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                // Text is trimmed first, so whitespace-only input counts as empty and sends no
                // request.
                String individuality = ndivdualityEd.getText().toString().trim();
                if (TextUtils.isEmpty(individuality)) {
                    toastShow("\u8bf7\u586b\u5199\u4e2a\u6027\u7b7e\u540d");
                    return;
                }

                mPresenter.updateClientInfo("clientSign", individuality);
            }
        });

        // RxTextView.textChanges also emits the current text when subscribed, so the counter and
        // color are set right away.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(ndivdualityEd).subscribe(charSequence -> {
            // The counter shows the trimmed length, e.g. "  hi " displays 2/50; this code only
            // displays the 50 and does not enforce it.
            indivdualityTv.setText(charSequence.toString().trim().length() + "/50");
            // At least two non-blank characters switch to the enabled color; a single character
            // stays grey, though it can still be submitted.
            if (charSequence.toString().trim().length() > 1) {
                if (!isSubmitEnabled) {
                    indivdualityTitle.setSubmitColor(R.color.color_FF6010);
                }
                isSubmitEnabled = true;

            } else {
                if (isSubmitEnabled) {
                    indivdualityTitle.setSubmitColor(R.color.color_d8d8d8);
                }
                isSubmitEnabled = false;
            }
        });

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onLabelsLoaded(List<Label> labels) {

    }

    @Override
    public void onUserInfoLoaded() {
        // Result code 2 is handed back to the starting activity before this screen closes.
        setResult(2);
        finish();
    }

    @Override
    public void onUserInfoError() {
        toastShow("\u4fee\u6539\u5931\u8d25");
    }

    @Override
    public void loading() {
        // The class name is the dialog key, and showContent dismisses with the same key.
        LoadingDialogUtils.showLoading(getActivity(), getActivity().getLocalClassName());
    }

    @Override
    public void showContent() {
        LoadingDialogUtils.dismissLoading(getActivity().getLocalClassName());
    }

    @Override
    public void toastShow(String msg) {
        SafeToast.showToast(msg);
    }
}
