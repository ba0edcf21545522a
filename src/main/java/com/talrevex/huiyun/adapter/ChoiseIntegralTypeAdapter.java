/*
 * Binds task type filter rows, with a check mark from each model's check flag and a divider under
 * every row except the last.
 */
package com.talrevex.huiyun.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.IntegralTypeModel;

import java.util.List;

/**
 * 筛选任务
 */
public class ChoiseIntegralTypeAdapter extends BaseQuickAdapter<IntegralTypeModel> {

    private List<IntegralTypeModel> data;

    public ChoiseIntegralTypeAdapter(List<IntegralTypeModel> data) {
        super(R.layout.item_integral_type, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IntegralTypeModel item) {

        baseViewHolder.setText(R.id.tv_title, item.getTypeName());
        baseViewHolder.setVisible(R.id.img_check,item.isCheck());
        // The last row is found by comparing its adapter position with the shared list's last
        // index; a 4-item list hides the divider at position 3.
        baseViewHolder.setVisible(R.id.view_line,baseViewHolder.getAdapterPosition()!=data.size()-1);
    }
}
