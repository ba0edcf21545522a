/*
 * Binds the key cells of a hexiao keypad from strings. "100" and "200" show as image icons; every
 * other string shows as text.
 */
package com.talrevex.huiyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;

import java.util.List;

public class HexiaoKeyAdapter extends BaseQuickAdapter<String> {

    public HexiaoKeyAdapter(List<String> data) {
        super(R.layout.item_hexiao_key, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each branch sets the visibility of both tv_number and img_statue, so a recycled cell
        // never keeps the other kind's view. A null item throws on equals.
        if (item.equals("100")) {
            helper.setVisible(R.id.tv_number, false);
            helper.setVisible(R.id.img_statue, true);
            helper.setImageResource(R.id.img_statue, R.mipmap.icon_100);
        } else if (item.equals("200")) {
            helper.setVisible(R.id.tv_number, false);
            helper.setVisible(R.id.img_statue, true);
            helper.setImageResource(R.id.img_statue, R.mipmap.icon200);
        } else {
            helper.setVisible(R.id.img_statue, false);
            helper.setVisible(R.id.tv_number, true);
            helper.setText(R.id.tv_number, item);
        }
    }
}
