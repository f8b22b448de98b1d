// Stand-in for zhy base-rvadapter's recyclerview.CommonAdapter (com.zhy:base-rvadapter, not served),
// under the shrunk names the app calls: a RecyclerView adapter that inflates one item layout per item
// and hands each to convert, here i(holder, item, position).
package d.l.a.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import d.l.a.b.c.c_2;

import java.util.List;

public abstract class a_2<T> extends RecyclerView.Adapter<c_2> {
    private final Context context;
    private final int layoutId;
    private final List<T> datas;

    public a_2(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    /** convert(ViewHolder, T, int): binds one item. */
    protected abstract void i(c_2 holder, T item, int position);

    @Override
    public c_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new c_2(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(c_2 holder, int position) {
        i(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
