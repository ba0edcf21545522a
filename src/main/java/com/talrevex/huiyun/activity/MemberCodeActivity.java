/*
 * Shows the user's member card. getMemberCard fetches the card number, wallets and points from the
 * member/card endpoint, fills the balance fields and draws the card number as a 500x500 QR bitmap.
 * It runs at creation, on every onRestart and from the refresh button. Before each request it
 * styles the type label from chooiseType, and it hides the store section for value 1. A network
 * failure shows the refresh button and dashes. A static field holds the running instance until
 * onDestroy, which also recycles the QR bitmap.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.common.CommonJump;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.CardInfoAModel;
import com.talrevex.huiyun.model.IntegralTypeModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.utils.XUtilsImageUtils;
import com.talrevex.huiyun.view.dialog.UnBindDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示会员码
 */
public class MemberCodeActivity extends BaseActivity {

    ImageView img_qcode, img_user_header, img_unbind;
    TextView tv_card_code, tv_supermark_integral, tv_store_integral, tv_supermark_wallet, tv_store_wallet, tv_phone;

    /**
     * initCreat builds this list with two entries: index 0 is 超市, checked, and index 1 is 便利店,
     * unchecked. This matches the chooiseType values 0 and 1 that getMemberCard handles.
     */
    public List<IntegralTypeModel> listType;
    /**
     * Set to 0 on creation. It is public, and onRestart refetches, so a value changed while
     * another screen was in front is applied on return; values other than 0 and 1 leave the label
     * and store section as they were.
     */
    public int chooiseType;

    TextView tv_choise_type, tv_yuan;
    LinearLayout lin_store_lay, lin_refersh;

    /**
     * 生成的二维码bitmap
     */
    private Bitmap mBitmap;

    /**
     * Holds the live instance and is null after onDestroy, so any code that reaches the screen
     * through it must check for null.
     */
    public static MemberCodeActivity memberCodeActivity;
    View view_home_top;

    @Override
    public void initCreat() {
        // Sizes the top spacer to the status bar height so the content starts below the bar.
        view_home_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseUtil.getStatusBarHeight(ct)));
        memberCodeActivity = this;
        chooiseType = 0;
        listType = new ArrayList<>();
        // The getMemberCard callbacks dismiss this spinner; refreshes from onRestart or the
        // refresh button don't show it again, but their callbacks still call diss.
        WaitingUtil.getInstance().show(this);
        tv_phone.setText(BaseUtil.getMixPhone(SPUtils.getString(ct, "userPhone", "")));
        getMemberCard();
        IntegralTypeModel bigTypeModel = new IntegralTypeModel();
        bigTypeModel.setTypeName("超市");
        bigTypeModel.setCheck(true);

        IntegralTypeModel smallTypeModel = new IntegralTypeModel();
        smallTypeModel.setTypeName("便利店");
        smallTypeModel.setCheck(false);

        listType.add(bigTypeModel);
        listType.add(smallTypeModel);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getMemberCard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        memberCodeActivity = null;
        // The null and isRecycled checks skip the recycle when no QR was ever drawn, for example
        // after a failed fetch, and avoid recycling twice.
        if (null != mBitmap && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        System.gc();

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_bac:
                backClick(view);
                break;
            case R.id.rel_my_coupon:
                startActivity(new Intent(ct, MyCouponActivity.class));
                break;
            case R.id.img_unbind:  //解绑会员卡
                // The dialog gets the stored card number, or an empty string if none was saved.
                new UnBindDialog(ct, SPUtils.getString(ct, "userCardNo", "")).show();
                break;
            case R.id.lin_choise_type:
            case R.id.tv_choise_type:
                startActivity(new Intent(ct, ChoiseIntegralTypeActivity.class).putExtra("pageType", "MemberCodeActivity"));
                break;
            case R.id.rel_my_kuan:
                startActivity(new Intent(ct, ExchangeBeanActivity.class));
                break;
            case R.id.img_rule:
                startActivity(new Intent(ct, UseRuleActivity.class).putExtra("barTitle", "会员须知"));
                break;
            case R.id.rel_my_shop_card:
                CommonJump.jumpToMyShopCardActivity(ct);
                break;
            case R.id.lin_refersh://刷新会员码
                getMemberCard();
                break;
        }
    }

    /**
     * 获取会员卡及积分钱包
     */
    private void getMemberCard() {
        // The label and store section update before the request is sent, so they match the
        // selection even when the fetch fails.
        if (chooiseType == 0) {
            lin_store_lay.setVisibility(View.VISIBLE);
            tv_choise_type.setText("超市");
            tv_choise_type.setTextColor(ContextCompat.getColor(ct, R.color.theme_bar));
        } else if (chooiseType == 1) {
            lin_store_lay.setVisibility(View.GONE);
            tv_choise_type.setText("便利店");
            tv_choise_type.setTextColor(ContextCompat.getColor(ct, R.color.orange));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        map.put("card_no", SPUtils.getString(ct, "userCardNo", ""));
        map.put("card_source", 4);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/member/card"), map, new ChildResponseCallback<LzyResponse<CardInfoAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<CardInfoAModel> cardInfoLzyResponse) {
                // Success hides the refresh button and shows tv_yuan again, undoing the state a
                // previous failure left.
                lin_refersh.setVisibility(View.GONE);
                tv_yuan.setVisibility(View.VISIBLE);
                WaitingUtil.getInstance().diss();
                // The card number is trimmed both here and for the QR content, so the text shown
                // and the code hold the same value.
                tv_card_code.setText(cardInfoLzyResponse.data.getCard().getCard_no().trim());
                tv_supermark_wallet.setText("" + cardInfoLzyResponse.data.getCard().getWallet_value());
                tv_supermark_integral.setText("" + cardInfoLzyResponse.data.getCard().getCard_point());

                tv_store_wallet.setText("" + cardInfoLzyResponse.data.getCard().getStore_wallet_value());
                tv_store_integral.setText("" + cardInfoLzyResponse.data.getCard().getCard_store_point());

                // The point totals are stored in static CommonConstans fields; they change only on
                // a successful fetch and keep their previous values otherwise.
                CommonConstans.CARD_STORE_POINT = cardInfoLzyResponse.data.getCard().getCard_store_point();
                CommonConstans.CARD_POINT = Float.valueOf(cardInfoLzyResponse.data.getCard().getCard_point());
                setQRcode(cardInfoLzyResponse.data.getCard().getCard_no().trim());
                XUtilsImageUtils.display(img_user_header, SPUtils.getString(ct, "userHeader", ""), true);
            }

            @Override
            public void onError(LzyResponse<CardInfoAModel> error) {
                WaitingUtil.getInstance().diss();
                toast(error.errmsg);
            }

            @Override
            public void onFilure(String strErrMsg) {
                WaitingUtil.getInstance().diss();
                toast(strErrMsg);
                // A transport failure shows the refresh button, hides tv_yuan and sets all four
                // balances to dashes; the card number and QR image keep their previous values.
                lin_refersh.setVisibility(View.VISIBLE);
                tv_yuan.setVisibility(View.GONE);
                tv_store_integral.setText("----");
                tv_store_wallet.setText("----");

                tv_supermark_integral.setText("----");
                tv_supermark_wallet.setText("----");
            }
        });
    }

    public void setQRcode(String num) {
        // Encodes the string as a 500x500 QR bitmap with no logo, which is the null argument, and
        // keeps the reference so onDestroy can recycle it.
        mBitmap = CodeUtils.createImage(num, 500, 500, null);
        img_qcode.setImageBitmap(mBitmap);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_member_code;
    }

    @Override
    protected String setBarTitle() {
        return null;
    }


}
