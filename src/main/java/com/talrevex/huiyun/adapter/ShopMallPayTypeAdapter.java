/*
 * Draws the list of payment types on the pay-confirm screen and sets the defaults. It reads and
 * writes the static NewShopMallPayConfirmActivity.shopMallPayConfirmActivity: choiseCardNo,
 * clickAdapter, newNeedCash, newPayType and shopCarList. While clickAdapter is 0, binding chooses
 * defaults: the first stored-value card whose balance covers newNeedCash, and WeChat as the pay
 * type. Each branch is picked by comparing the type name with fixed strings and sets row
 * visibility, icon, text and click targets. The check icon is drawn last from item.isCheck.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.kgcf.KGMoneyActivity;
import com.talrevex.huiyun.activity.mall.NewShopMallChooiseCardPayActivity;
import com.talrevex.huiyun.activity.mall.NewShopMallPayConfirmActivity;
import com.talrevex.huiyun.model.CardListBean;
import com.talrevex.huiyun.model.PayTypeListBean;

import java.util.List;

public class ShopMallPayTypeAdapter extends BaseQuickAdapter<PayTypeListBean> {

    private Context mContext;

    public ShopMallPayTypeAdapter(Context context, List<PayTypeListBean> data) {
        super(R.layout.item_shopmall_paytype, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeListBean item) {

        helper.setOnClickListener(R.id.rel_check1, new OnItemChildClickListener());//不生成 会点击不了


        helper.setText(R.id.tv_paytype_name, item.getType_name());

        // The stored-value card row shows the chosen card number and a card icon and hides the
        // divider.
        if (item.getType_name().equals("电子储值卡")) {
            //电子储值卡
            helper.setVisible(R.id.tv_none_card, true);
            helper.setVisible(R.id.tv_choise_card_no, true);
            helper.setVisible(R.id.view_line, false);
            helper.setImageResource(R.id.img_paytype, R.mipmap.icon_choise_card);
            //显示已选卡号
            if (NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.choiseCardNo != null)
                helper.setText(R.id.tv_choise_card_no, NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.choiseCardNo);

            if (item.getCard_list() != null && item.getCard_list().size() > 0) {
                // Defaults are applied only while clickAdapter is 0. For example, with newNeedCash
                // 50 and balances 30, 80 and 100, the 80 card is chosen and marked checked. If no
                // card covers it, no card is chosen.
                if (NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.clickAdapter == 0) {
                    for (CardListBean bean : item.getCard_list()) {
                        if (bean.getBalance() >= NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.newNeedCash) {
                            helper.setText(R.id.tv_choise_card_no, bean.getCard_no());//默认选中 金额充足的
                            NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.choiseCardNo = bean.getCard_no();
                            bean.isCheck = true;
                            break;
                        }
                    }
                    // Appends this row's cards to the activity's shopCarList.
                    NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.shopCarList.addAll(item.getCard_list());
                }
            } else {
                // With no cards the tv_none_card view shows a no-cards message instead.
                helper.setText(R.id.tv_none_card, "暂无可用储值卡");
            }

            // Tapping the card number opens NewShopMallChooiseCardPayActivity to pick another
            // card.
            helper.setOnClickListener(R.id.tv_choise_card_no, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, NewShopMallChooiseCardPayActivity.class));
                }
            });
        } else if (item.getType_name().equals("微信")) {
            //微信
            helper.setVisible(R.id.tv_none_card, false);
            helper.setVisible(R.id.tv_choise_card_no, false);
            helper.setVisible(R.id.view_line, false);
            helper.setImageResource(R.id.img_paytype, R.mipmap.icon_wechat_pay);
            // WeChat becomes the default: its pay type is stored in newPayType and its bean is
            // checked before the icon is drawn below.
            if (NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.clickAdapter == 0) {
                NewShopMallPayConfirmActivity.shopMallPayConfirmActivity.newPayType = item.getPay_type();//记录默认值
                item.isCheck = true;
            }
        } else if (item.getType_name().equals("支付宝")) {
            //支付宝
            helper.setVisible(R.id.tv_none_card, false);
            helper.setVisible(R.id.tv_choise_card_no, false);
            helper.setVisible(R.id.view_line, false);
            helper.setImageResource(R.id.img_paytype, R.mipmap.icon_alipay_pay);
        } else if (item.getType_name().equals("宽广财付")) {
            //宽广财付
            helper.setVisible(R.id.tv_none_card, true);
            helper.setVisible(R.id.tv_choise_card_no, false);
            helper.setVisible(R.id.view_line, true);
            helper.setImageResource(R.id.img_paytype, R.mipmap.icon_home_kgcf);
            helper.setText(R.id.tv_none_card, item.getTips());
            helper.setOnClickListener(R.id.tv_none_card, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, KGMoneyActivity.class));
                }
            });
        }
        // Runs for every row, including type names that match no branch, so the icon always
        // reflects the bean's isCheck.
        helper.setImageResource(R.id.img_check1, item.isCheck ? R.mipmap.icon_order_check_t : R.mipmap.icon_order_check_f);
    }
}
