// Stand-in for zhy base-adapter's abslistview.CommonAdapter (com.zhy:base-adapter, not served), under
// the shrunk names the app calls: a ListView adapter that inflates one row layout per item, keeps a
// c_2 holder in the row's tag and hands each row to convert, here b(holder, item, position).
package d.l.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class a_2<T> extends BaseAdapter {
    /** mContext */
    protected Context a;
    private final int layoutId;
    private final List<T> datas;

    public a_2(Context context, int layoutId, List<T> datas) {
        this.a = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    /** convert(ViewHolder, T, int): binds one row. */
    protected abstract void b(c_2 holder, T item, int position);

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        c_2 holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(a).inflate(layoutId, parent, false);
            holder = new c_2(a, convertView);
            convertView.setTag(holder);
        } else {
            holder = (c_2) convertView.getTag();
        }
        b(holder, getItem(position), position);
        return convertView;
    }
}
