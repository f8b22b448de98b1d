/*
 * Screen for editing the user's nickname (key "clientName"), prefilled from the "name" intent
 * extra. The title's back action finishes at once. The right action sends the trimmed name through
 * MyDataPresenter.updateClientInfo. The presenter answers through onUserInfoLoaded, which returns
 * result 2 and finishes, or onUserInfoError, which toasts. A text-change stream recolors the
 * submit action. isSubmitEnabled tracks that color so it changes only on transitions. A loading
 * dialog keyed by the class name covers the request.
 */
package com.mitaza.runpaybus.ui.my.data.name;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Label;
import com.mitaza.runpaybus.ui.base.BaseActivity;
import com.mitaza.runpaybus.ui.my.data.MyDataPresenter;
import com.mitaza.runpaybus.ui.my.data.MyDataView;
import com.mitaza.runpaybus.utils.general.LoadingDialogUtils;
import com.mitaza.runpaybus.utils.general.SafeToast;
import com.mitaza.runpaybus.utils.general.ViewUtils;
import com.mitaza.runpaybus.widget.group.TitleView;

import java.util.List;

@Route(path = "/my/EditNameActivity")
public class EditNameActivity extends BaseActivity<MyDataPresenter> implements MyDataView {


    @BindView(R.id.edit_name_title)
    TitleView title;
    @BindView(R.id.edit_name_ed)
    EditText nameEd;
    @BindView(R.id.edit_name_close_img)
    ImageView closeImg;
    /**
     * Tracks only the submit color; onRightClick submits any non-empty trimmed name whatever this
     * flag says.
     */
    boolean isSubmitEnabled;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_data_edit_name;
    }

    @Override
    protected void initData() {
        // handle the click of title
        title.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                //返回键，直接finish
                EditNameActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                //编辑完成，提交服务器后，finish
                String name = nameEd.getText().toString().trim();
                // Whitespace-only input is caught here because of the trim above, and no request
                // is sent.
                if (TextUtils.isEmpty(name)) {
                    toastShow("\u8bf7\u586b\u5199\u6635\u79f0");
                    return;
                }

                mPresenter.updateClientInfo("clientName", name);
            }
        });

        // Links closeImg to nameEd through ViewUtils.bindClearButton.
        ViewUtils.bindClearButton(closeImg, nameEd);
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(nameEd).subscribe(charSequence -> {
            // Two or more non-blank characters give the enabled color; e.g. "A" stays grey while
            // "Al" turns orange.
            if (charSequence.toString().trim().length() > 1) {
                if (!isSubmitEnabled) {
                    title.setSubmitColor(R.color.color_FF6010);
                }
                isSubmitEnabled = true;
            } else {
                if (isSubmitEnabled) {
                    title.setSubmitColor(R.color.color_d8d8d8);
                }
                isSubmitEnabled = false;
            }
        });

        //显示原来的名字
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            nameEd.setText(name);
        }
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
