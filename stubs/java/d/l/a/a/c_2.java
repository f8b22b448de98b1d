// Stand-in for zhy base-adapter's abslistview.ViewHolder (com.zhy:base-adapter, not served), under the
// shrunk names the app calls: one list row with its views looked up once by id.
package d.l.a.a;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class c_2 {
    private final Context context;
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public c_2(Context context, View convertView) {
        this.context = context;
        this.convertView = convertView;
    }

    /** getView */
    @SuppressWarnings("unchecked")
    public <V extends View> V b(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    /** setText */
    public c_2 f(int viewId, String text) {
        TextView tv = b(viewId);
        tv.setText(text);
        return this;
    }

    /** setImageResource */
    public c_2 d(int viewId, int resId) {
        ImageView iv = b(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /** setOnClickListener */
    public c_2 e(int viewId, View.OnClickListener listener) {
        b(viewId).setOnClickListener(listener);
        return this;
    }

    /** setBackgroundRes */
    public c_2 c(int viewId, int backgroundRes) {
        b(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** setTextColorRes */
    public c_2 g(int viewId, int textColorRes) {
        TextView tv = b(viewId);
        tv.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    /** setVisible: VISIBLE or GONE */
    public c_2 h(int viewId, boolean visible) {
        b(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
