/*
 * Dialog showing labels as selectable tags in a flow layout and reporting the current selection
 * through a TagsListener. The adapter paints each tag from the shared selectedLabels list.
 * Deselecting a tag removes its label from that list by name. Each selection change merges the
 * labels at the selected positions with selectedLabels and passes the combined list to the
 * listener.
 */
package com.mitaza.runpaybus.ui.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.entity.Label;
import com.mitaza.runpaybus.ui.base.BaseDialog;
import com.zhy.autolayout.f.b_2;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagsDialog extends BaseDialog {

    TagFlowLayout tagLayout;

    ImageView closeImage;
    /**
     * 标签列表
     */
    List<Label> labels = new ArrayList<>();

    /**
     * 已经选中的标签列表
     */
    List<Label> selectedLabels = new ArrayList<>();

    TagsListener listener;

    LayoutInflater inflater;

    public TagsDialog(Context context, int themeResId, List<Label> labels, List<Label> selectedLabels, TagsListener listener) {

        super(context, themeResId);
        this.labels = labels;
        this.selectedLabels = selectedLabels;
        this.listener = listener;
    }

    @Override
    protected void initData() {
        setCancelable(true);
    }

    @Override
    protected void initView() {
        closeImage = (ImageView) findViewById(R.id.dialog_tag_close_img);
        tagLayout = (TagFlowLayout) findViewById(R.id.dialog_tag_tfl);
        // Created here because getView needs it, and the adapter set below calls getView.
        inflater = LayoutInflater.from(getContext());
        // onSelected applies the selected style. unSelected restores the unselected style and removes
        // the label from selectedLabels. getView builds each tag view.
        tagLayout.setAdapter(new TagAdapter<Label>(labels) {
            @Override
            public void onSelected(int position, View view) {

                super.onSelected(position, view);

                // Only TextView tags are restyled; getView always inflates a TextView, so every
                // tag passes this check.
                if ((view instanceof TextView)) {
                    TextView textView = (TextView) view;
                    textView.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
                    textView.setBackground(getContext().getResources().getDrawable(R.drawable.draw_4_round_ff6010));

                }

            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if ((view instanceof TextView)) {
                    TextView textView = (TextView) view;
                    textView.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                    textView.setBackground(getContext().getResources().getDrawable(R.drawable.draw_4_round_line_eeeeee));

                    // Walking backwards lets remove(i) run without shifting entries that are still
                    // to be checked; every entry whose dictName equals the tag's text is removed,
                    // not just the first.
                    int selectedSize = selectedLabels.size();
                    for (int i = selectedSize - 1; i >= 0; i--) {

                        // Labels are matched by the visible text, so two labels with the same
                        // dictName are treated as one tag.
                        if (selectedLabels.get(i).getDictName().equals(textView.getText().toString())) {
                            selectedLabels.remove(i);
                        }

                    }
                }

            }

            @Override
            public View getView(FlowLayout parent, int position, Label t) {
                TextView tv = (TextView) inflater.inflate(R.layout.tag_item, tagLayout, false);
                b_2.a(tv);
                // A tag starts in the selected style when any label in selectedLabels has the same
                // dictName, for example when reopening with earlier picks.
                int selectedSize = selectedLabels.size();
                for (int i = 0; i < selectedSize; i++) {

                    if (selectedLabels.get(i).getDictName().equals(t.getDictName())) {
                        tv.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
                        tv.setBackground(getContext().getResources().getDrawable(R.drawable.draw_4_round_ff6010));
                    }
                }
                tv.setText(t.getDictName());
                return tv;
            }
        });

        // selectPosSet holds the positions currently selected in the layout, and each position
        // indexes into labels.
        tagLayout.setOnSelectListener(selectPosSet -> {

            Log.e("RunPay", "" + String.valueOf(selectPosSet));

            // Map the selected positions to labels and merge them into the already selected ones
            rx.Observable.from(selectPosSet)
                    .map(index -> labels.get(index))
                    .toList()
                    .zipWith(rx.Observable.just(selectedLabels), ListMerger.INSTANCE)
                    .subscribe(list -> {
                        // ListMerger appends selectedLabels after the newly mapped labels in the
                        // list built by toList, so positions {0, 2} with selectedLabels [X] give
                        // [labels[0], labels[2], X], and selectedLabels itself is not changed.
                        listener.onTagsChanged((List<Label>) list);
                    });

        });

        closeImage.setOnClickListener(v -> {
            dialogDismiss();
        });
    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(initGravity());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (b_2.j(806));
        window.setAttributes(lp);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_tags;
    }

    @Override
    protected int initGravity() {
        return Gravity.CENTER;
    }

    public interface TagsListener {
        void onTagsChanged(List<Label> labels);
    }
}
