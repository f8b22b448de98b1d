// Stand-in for zhy base-rvadapter's recyclerview.base.ViewHolder (com.zhy:base-rvadapter, not served),
// under the shrunk names the app calls: one RecyclerView item with its views looked up once by id.
package d.l.a.b.c;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public c_2(View itemView) {
        super(itemView);
    }

    /** getView */
    @SuppressWarnings("unchecked")
    public <V extends View> V c(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    /** setText */
    public c_2 g(int viewId, String text) {
        TextView tv = c(viewId);
        tv.setText(text);
        return this;
    }

    /** setOnClickListener */
    public c_2 f(int viewId, View.OnClickListener listener) {
        c(viewId).setOnClickListener(listener);
        return this;
    }

    /** setBackgroundRes */
    public c_2 d(int viewId, int backgroundRes) {
        c(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** setImageResource */
    public c_2 e(int viewId, int resId) {
        ImageView iv = c(viewId);
        iv.setImageResource(resId);
        return this;
    }
}
