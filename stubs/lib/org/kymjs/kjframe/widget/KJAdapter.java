// Stand-in for KJFrame's list adapter (org.kymjs.kjframe.widget.KJAdapter): one layout per row,
// filled by convert.
package org.kymjs.kjframe.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class KJAdapter<T> extends BaseAdapter {

    private final int itemLayoutId;
    private Collection<T> datas;

    public KJAdapter(AbsListView view, Collection<T> datas, int itemLayoutId) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void convert(AdapterHolder helper, T item, boolean isScrolling);

    public void convert(AdapterHolder helper, T item, boolean isScrolling, int position) {
        convert(helper, item, isScrolling);
    }

    public void refresh(Collection<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        if (datas instanceof List) {
            return ((List<T>) datas).get(position);
        }
        return new ArrayList<>(datas).get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterHolder holder = AdapterHolder.get(convertView, parent, itemLayoutId);
        // isScrolling is always false here because the constructor ignores the list, while
        // KJFrame's adapter listens to that list's scrolling and passes its state.
        convert(holder, getItem(position), false, position);
        return holder.convertView;
    }
}
