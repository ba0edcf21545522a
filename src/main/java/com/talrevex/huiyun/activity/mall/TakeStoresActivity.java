/*
 * Lets the user pick one pickup store from stores grouped by county, working on the same list
 * object that the opening goods page holds rather than on a copy. Tapping a county flips its
 * isExplan flag, and getGroupView expands any group whose flag is set. Tapping a store clears
 * every isCheck flag and marks only that store. It then returns the store's code, name and phone
 * with result code 1001 and finishes. The adapter reads the shared list on each call, so changes
 * to the beans show up after notifyDataSetChanged.
 */
package com.talrevex.huiyun.activity.mall;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.ChinaBean;
import com.talrevex.huiyun.model.ShopsBean;

import java.util.List;

/**
 * Pickup-store picker grouped by county. It reads and mutates the store list of the goods page
 * that opened it (GoodsInfoActivity's or NewGoodsInfoActivity's) directly, so that instance and
 * its list must exist while this screen is open. Check marks and expanded flags written here stay on those
 * beans.
 */
public class TakeStoresActivity extends BaseActivity {
    /**
     * Assigned by TakeStoresActivity_ViewBinding. initCreat dereferences it, so binding must
     * happen before initCreat runs.
     */
    ExpandableListView explan_lv;
    private MyAdapter adapter;
    /**
     * The same list reference the goods page holds, so isCheck and isExplan changes made here
     * persist on that page's beans.
     */
    private List<ChinaBean> list;
    /**
     * Picks the old goods page's list only when this screen was started for a result by
     * GoodsInfoActivity, compared by class name. With no calling activity, or any other caller, it
     * uses NewGoodsInfoActivity's list.
     */
    @Override
    public void initCreat() {
        // The stores of the goods page that opened the picker: the old one or the new one.
        list = getCallingActivity() != null && getCallingActivity().getClassName().equals(GoodsInfoActivity.class.getName())
                ? GoodsInfoActivity.goodsInfoActivity.list : NewGoodsInfoActivity.newGoodsInfoActivity.list;
        adapter = new MyAdapter();
        // Removes the default group arrow; the img_explan icon in each group row shows the state
        // instead.
        explan_lv.setGroupIndicator(null);
        explan_lv.setAdapter(adapter);
        explan_lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning false keeps the list's own expand/collapse behaviour. The stored flag
                // drives the icon, and reopening the picker re-expands the groups that were left
                // open.
                list.get(i).isExplan = !list.get(i).isExplan;
                adapter.notifyDataSetChanged();
                return false;
            }
        });
        explan_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // Clears checks across every county so that at most one store stays marked;
                // counties with null shops are skipped.
                for( ChinaBean chinaBean: list){
                    if(chinaBean.getShops()!=null){
                        for(ShopsBean shopsBean:chinaBean.getShops()){
                            shopsBean.isCheck = false;
                        }
                    }
                }
                // For example, tapping the third store of the second county gives i=1 and i1=2,
                // which marks list.get(1).getShops().get(2).
                list.get(i).getShops().get(i1).isCheck = true;
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("shopCode",list.get(i).getShops().get(i1).getShop_code());
                intent.putExtra("shopName",list.get(i).getShops().get(i1).getShop_name());
                intent.putExtra("shopTel",list.get(i).getShops().get(i1).getTel());
                // The caller reads the extras under the keys shopCode, shopName and shopTel
                // together with result code 1001.
                setResult(1001,intent);
                finish();
                return false;
            }
        });
    }

    @Override
    protected String setBarTitle() {
        return "选择取货门店";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_take_stores;
    }
    public class MyAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return list.size();
        }

        @Override
        public int getChildrenCount(int i) {
            // A county whose shops list is null still shows as a group row, but with zero
            // children.
            if(list.get(i).getShops()!=null) {
                return list.get(i).getShops().size();
            } else{
                return 0;
            }
        }

        @Override
        public Object getGroup(int i) {
            return list.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            if(list.get(i).getShops()!=null) {
                return list.get(i).getShops().get(i1);
            } else{
                return null;
            }
        }

        @Override
        public long getGroupId(int i) {
            // Ids are just positions, and hasStableIds returns false, so the list does not rely on
            // them across data changes.
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
            if(view == null){
                // Reuses the recycled row and inflates a new one only when none is passed in.
                view = LayoutInflater.from(ct).inflate(R.layout.item_explan_qu,null);
            }
            TextView tv_name = view.findViewById(R.id.tv_name);
            ImageView img_explan = view.findViewById(R.id.img_explan);
            tv_name.setText(list.get(i).getCounty_name());
            img_explan.setImageResource(list.get(i).isExplan?R.mipmap.icon_close:R.mipmap.icon_expland);
            // Expands the group again on each bind while its flag is true, which keeps the list's
            // expansion in line with the bean flag.
            if(list.get(i).isExplan){
                explan_lv.expandGroup(i,true);
            }
            return view;
        }

        @Override
        public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
            if(view == null){
                view = LayoutInflater.from(ct).inflate(R.layout.item_take_stores,null);
            }
            TextView tv_name = view.findViewById(R.id.tv_name);
            ImageView img_check = view.findViewById(R.id.img_check);
            tv_name.setText(list.get(i).getShops().get(i1).getShop_name());
            // The check mark is visible only on the store whose bean has isCheck set.
            img_check.setVisibility(list.get(i).getShops().get(i1).isCheck?View.VISIBLE:View.GONE);
            return view;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            // Must be true, otherwise onChildClick never fires and no store could be returned.
            return true;
        }
    }
}
