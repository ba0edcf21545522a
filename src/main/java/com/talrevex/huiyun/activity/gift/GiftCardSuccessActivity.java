/*
 * Shows the verify code of a gift package just created and offers two actions: share a claim link
 * built from that code and the package id, or copy the code to the clipboard. The live instance is
 * kept in a public static field, so code outside the class can reach it to call shareComplete.
 * shareComplete closes this screen and opens GiveCardResultActivity.
 */
package com.talrevex.huiyun.activity.gift;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.PackageModel;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.ShareUtils;

public class GiftCardSuccessActivity extends BaseActivity {

    TextView tv_valicode;
    LinearLayout lin_back;
    LinearLayout lin_defaul;
    private PackageModel model;
    /**
     * Holds the most recently created instance. It is assigned in initCreat and cleared in
     * onDestroy.
     */
    public static GiftCardSuccessActivity giftCardSuccessActivity;

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points to this instance. This keeps an older
        // instance being destroyed from wiping a newer one that assigned itself in its own
        // initCreat.
        if (giftCardSuccessActivity == this) {
            giftCardSuccessActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_giftcard_success;
    }

    @Override
    public void initCreat() {
        giftCardSuccessActivity = this;
        // Sets the persisted "bindrefersh" flag to true each time this screen is created.
        SPUtils.saveBoolean(ct, "bindrefersh", true);
        // If the extra is missing, model stays null and the code label keeps its layout default.
        model = (PackageModel) getIntent().getSerializableExtra("PackageModel");
        if(model!=null){
            tv_valicode.setText(model.getVerify_code());
        }
    }

    public void onClick(View view) {
        switch (view.getId()){
            //微信分享
            case R.id.tv_wechat:
                // Sets the persisted "isSingleShare" flag before the share sheet opens.
                SPUtils.saveBoolean(ct, "isSingleShare", true);
                // The link carries the verify code and package id as query parameters, so model
                // must be set.
                ShareUtils.showShare(ct,"1","好友赠送你一张示例超市购物卡，快来领取吧！","示例超市电子储值卡，APP专属。","","https://api.shop.example/h5/#/cardGiving?verifyCode="+model.getVerify_code()+"&packageId="+model.getPackage_id());
                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the verify code, as plain text.
                ClipData clip = ClipData.newPlainText("Label", model.getVerify_code());
                cmb.setPrimaryClip(clip);
                toast("领取码复制成功");
                break;
        }
    }

    /**
     * Closes this screen and opens the result screen, so pressing back from the result does not
     * come back here.
     */
    public void shareComplete() {
        finish();
        startActivity(new Intent(ct, GiveCardResultActivity.class));
    }

    @Override
    protected String setBarTitle() {
        return "赠送成功";
    }
}
