/*
 * Bottom sheet offering four share targets. Every target view gets the same click handler, which
 * passes the tapped view to the ShareListener given to the constructor and then closes the dialog.
 * The caller tells the targets apart by the view it receives, for example by its id.
 */
package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.base.BaseDialog;

public class ShareDialog extends BaseDialog {

    /**
     * Must be non-null, because the click handler calls it without a check.
     */
    private ShareListener listener;

    public ShareDialog(Context context, int themeResId, ShareListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void initData() {
        // Both back presses and taps outside the window close the sheet without calling the
        // listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        TextView shareQ = findViewById(R.id.share_qq_layout);
        TextView shareW = findViewById(R.id.share_wc_layout);
        TextView sharePy = findViewById(R.id.share_pyq_layout);
        TextView shareMd = findViewById(R.id.share_mdm_layout);
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog as showing.
                listener.onShare(v);
                dismiss();
            }
        };
        shareQ.setOnClickListener(l);
        shareW.setOnClickListener(l);
        sharePy.setOnClickListener(l);
        shareMd.setOnClickListener(l);
    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        // Full width and content height, combined with bottom gravity, give a sheet anchored to
        // the screen's bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(initGravity());
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_share;
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    public interface ShareListener {
        void onShare(View v);
    }
}
