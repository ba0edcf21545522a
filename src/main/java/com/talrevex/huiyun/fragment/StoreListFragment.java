/*
 * Shows a given list of shops in a vertical list and keeps each shop's image URL at the same index
 * as its row, so getCurList can hand back a one-item URL list for a single shop.
 */
package com.talrevex.huiyun.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.StoreListAdapter;
import com.talrevex.huiyun.base.BaseFragment;
import com.talrevex.huiyun.model.ShopListBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class StoreListFragment extends BaseFragment {

    @Override
    protected int getContentView() {
        return R.layout.fragment_store_list;
    }

    public static StoreListFragment getInstance(List<ShopListBean> list) {
        StoreListFragment sf = new StoreListFragment();
        // Keeps the caller's list reference; it must be non-null before loadData iterates it.
        sf.shop_list = list;
        return sf;

    }

    public ArrayList<String> urls = new ArrayList<>();
    private List<ShopListBean> shop_list;
    private StoreListAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public void loadData() {
        super.loadData();
        // Appends in list order, so urls.get(i) is the image of row i.
        for (ShopListBean bean : shop_list) {
            urls.add(bean.getImg());
        }
        adapter = new StoreListAdapter(ct, shop_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(ct));
        recyclerView.setAdapter(adapter);

    }

    /**
     * The local list shadows the field, hence this.urls; an index outside urls throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<String> getCurList(int i) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(this.urls.get(i));
        return urls;
    }

    @Override
    protected void initCreat() {
    }

}
