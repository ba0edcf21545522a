/*
 * Lists shipping addresses with name, phone and address text, and a check icon marking the default
 * address. Taps on edit, on the row and on the check area are forwarded through the item-child
 * click listener.
 */
package com.talrevex.huiyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.ShopMallAdressList;

import java.util.List;

public class ShopMallAdressAdapter extends BaseQuickAdapter<ShopMallAdressList> {

    /**
     * setNewData keeps this field in step with the superclass. setData replaces only this field,
     * not the list the superclass displays.
     */
    private List<ShopMallAdressList> data;

    public ShopMallAdressAdapter(List<ShopMallAdressList> datas) {
        super(R.layout.item_shopmall_adress, datas);
        data=datas;
    }

    @Override
    public void setNewData(List<ShopMallAdressList> data) {
        super.setNewData(data);
        this.data=data;
    }

    public void setData(List<ShopMallAdressList> data) {
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMallAdressList item) {
        helper.setText(R.id.tv_adress_name,item.getName())
                .setText(R.id.tv_adress_phone,item.getTel())
                .setText(R.id.tv_adress_des,item.getAddress());
        // An is_default of exactly 1 shows the checked icon; any other value shows the unchecked
        // one.
        helper.setImageResource(R.id.img_check,item.getIs_default()==1?R.mipmap.icon_check_tr:R.mipmap.icon_check_defaul);

        helper.setOnClickListener(R.id.tv_edit, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.lin_lay, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.lin_check, new OnItemChildClickListener());
    }
}
