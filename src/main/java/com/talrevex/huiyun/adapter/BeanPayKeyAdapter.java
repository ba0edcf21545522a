/*
 * Binds the keys of a bean-payment keypad from string values. Three special values show something
 * other than their own text, and every other value is shown as it is.
 */
package com.talrevex.huiyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;

import java.util.List;

/**
 * 支付豆key
 */
public class BeanPayKeyAdapter extends BaseQuickAdapter<String> {

    public BeanPayKeyAdapter(List<String> data) {
        super(R.layout.item_hexiao_key, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {

        // Each branch sets both text and image visibility because rows are recycled; "100" shows
        // the text "00", "300" shows icon_100 and "200" shows icon200. A null item throws on
        // equals.
        if (item.equals("100")) {
            baseViewHolder.setVisible(R.id.tv_number, true);
            baseViewHolder.setVisible(R.id.img_statue, false);
            baseViewHolder.setText(R.id.tv_number, "00");
        } else if (item.equals("300")) {
            baseViewHolder.setVisible(R.id.tv_number, false);
            baseViewHolder.setVisible(R.id.img_statue, true);
            baseViewHolder.setImageResource(R.id.img_statue, R.mipmap.icon_100);
        } else if (item.equals("200")) {
            baseViewHolder.setVisible(R.id.tv_number, false);
            baseViewHolder.setVisible(R.id.img_statue, true);
            baseViewHolder.setImageResource(R.id.img_statue, R.mipmap.icon200);

        } else {
            baseViewHolder.setVisible(R.id.tv_number, true);
            baseViewHolder.setVisible(R.id.img_statue, false);
            // Any other value is shown as its own text, e.g. "7" shows "7".
            baseViewHolder.setText(R.id.tv_number, item);
        }
    }
}
