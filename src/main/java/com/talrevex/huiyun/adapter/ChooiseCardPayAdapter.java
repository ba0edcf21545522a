/*
 * Binds stored-value cards offered for payment, showing the name with its amount, the card number
 * and the balance. Selection is drawn from the isCheck field: a blue background and the check
 * description when set, and a white background without the description otherwise.
 */
package com.talrevex.huiyun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.InUseBean;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.List;

/**
 * 选择支付用的储值卡
 */
public class ChooiseCardPayAdapter extends BaseQuickAdapter<InUseBean> {


    public ChooiseCardPayAdapter(List<InUseBean> data) {
        super(R.layout.item_chooise_card_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InUseBean item) {


        XUtilsImageUtils.display(((ImageView) baseViewHolder.getView(R.id.img_path)), item.getCard_img(), 8);

        // The setters return the holder, so the three texts can be chained.
        baseViewHolder.setText(R.id.tv_name, "示例商贸电子储值卡" + item.getNew_amount() + "元").setText(R.id.tv_no, "卡号：" + item.getCard_no()).
                setText(R.id.tv_balance, "余额：" + item.getBalance());

        // Both the selected and unselected state are written on every bind because rows are
        // recycled.
        baseViewHolder.setBackgroundRes(R.id.rel_big, item.isCheck ? R.drawable.shape_radius_blue_choise : R.drawable.shape_radius_white);
        baseViewHolder.setVisible(R.id.tv_check_des, item.isCheck);
    }
}
