/*
 * Lets the user pick the shop where an invoice will be collected, from shops grouped by county in
 * an expandable list. Neither the screen nor its adapter holds data of its own. Every read and
 * write goes to the list field of OpenInvoiceActivity's static instance, so that instance must be
 * set and its list filled before this screen opens. Group taps flip each county's isExplan flag,
 * which getGroupView turns into an icon and an expansion. A shop tap marks that shop alone as
 * checked and returns its code, name and phone with result code 1001.
 */
package com.talrevex.huiyun.activity.invoice;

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

/**
 * 选择取发票门店
 */
public class ChooiseStoresActivity extends BaseActivity {
    ExpandableListView explan_lv;

    private MyAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_take_stores;
    }

    @Override
    protected String setBarTitle() {
        return "选择取发票门店";
    }

    @Override
    public void initCreat() {
        adapter=new MyAdapter();
        // Removes the default arrow, because getGroupView draws its own open or closed icon
        // instead.
        explan_lv.setGroupIndicator(null);
        explan_lv.setAdapter(adapter);
        explan_lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {//切换分组的展开标记
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The flag lives on the shared ChinaBean, so it outlasts this screen and is read
                // again the next time it opens.
                OpenInvoiceActivity.mOpenInvoiceActivity.list.get(groupPosition).isExplan=!OpenInvoiceActivity.mOpenInvoiceActivity.list.get(groupPosition).isExplan;
                adapter.notifyDataSetChanged();
                // Returning false leaves the list's own expand and collapse handling in place
                // after the flag flip.
                return false;
            }
        });
        explan_lv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Unchecks every shop in every county first, so exactly one shop ends up checked.
                // For example, picking child 1 of group 0 leaves only list[0].shops[1] checked.
                for (ChinaBean bean:OpenInvoiceActivity.mOpenInvoiceActivity.list){
                    for (ShopsBean bean1:bean.getShops()){
                        bean1.isCheck=false;
                    }
                }
                OpenInvoiceActivity.mOpenInvoiceActivity.list.get(groupPosition).getShops().get(childPosition).isCheck=true;
                adapter.notifyDataSetChanged();
                Intent intent=new Intent();
                intent.putExtra("shopCode",OpenInvoiceActivity.mOpenInvoiceActivity.list.get(groupPosition).getShops().get(childPosition).getShop_code());
                intent.putExtra("shopName",OpenInvoiceActivity.mOpenInvoiceActivity.list.get(groupPosition).getShops().get(childPosition).getShop_name());
                intent.putExtra("shopTel",OpenInvoiceActivity.mOpenInvoiceActivity.list.get(groupPosition).getShops().get(childPosition).getTel());
                // The caller reads shopCode, shopName and shopTel from this result, which is sent
                // with result code 1001.
                setResult(1001,intent);
                finish();
                return false;
            }
        });
    }
    /**
     * Adapter over the shared county list: groups are counties and children are each county's
     * shops.
     */
    public class MyAdapter extends BaseExpandableListAdapter{

        @Override
        public int getGroupCount() {
            return OpenInvoiceActivity.mOpenInvoiceActivity.list.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return OpenInvoiceActivity.mOpenInvoiceActivity.list.get(groupPosition).getShops().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return OpenInvoiceActivity.mOpenInvoiceActivity.list.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return OpenInvoiceActivity.mOpenInvoiceActivity.list.get(groupPosition).getShops().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, so child ids repeat across groups; hasStableIds returns
            // false to match.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView==null){
                // Rows are recycled when convertView is given, so every field below is set on each
                // call, not only when the row is inflated.
                convertView= LayoutInflater.from(ct).inflate(R.layout.item_explan_qu,null);
            }
            TextView tv_name=convertView.findViewById(R.id.tv_name);
            ImageView img_explan=convertView.findViewById(R.id.img_explan);
            tv_name.setText(OpenInvoiceActivity.mOpenInvoiceActivity.list.get(groupPosition).getCounty_name());
            // icon_close is shown for an expanded county and icon_expland for a collapsed one.
            img_explan.setImageResource(OpenInvoiceActivity.mOpenInvoiceActivity.list.get(groupPosition).isExplan?R.mipmap.icon_close:R.mipmap.icon_expland);
            if (OpenInvoiceActivity.mOpenInvoiceActivity.list.get(groupPosition).isExplan){
                // Drawing a flagged group also expands it, which is how a flag set on an earlier
                // visit reopens the group.
                explan_lv.expandGroup(groupPosition,true);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView==null){
                convertView= LayoutInflater.from(ct).inflate(R.layout.item_take_stores,null);
            }
            TextView tv_name=convertView.findViewById(R.id.tv_name);
            ImageView img_check=convertView.findViewById(R.id.img_check);
            tv_name.setText(OpenInvoiceActivity.mOpenInvoiceActivity.list.get(groupPosition).getShops().get(childPosition).getShop_name());
            // GONE rather than INVISIBLE, so an unchecked row keeps no space for the tick.
            img_check.setVisibility(OpenInvoiceActivity.mOpenInvoiceActivity.list.get(groupPosition).getShops().get(childPosition).isCheck?View.VISIBLE:View.GONE);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
