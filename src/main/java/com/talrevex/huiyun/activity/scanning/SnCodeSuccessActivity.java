/*
 * Shows the SN code and stored-value card number from the SceneDataBean passed in the "data"
 * extra, and offers three actions by view id: copy the SN to the clipboard, close the screen, or
 * open EntityCardRechargeActivity with the card number as "kgNo" and the SN as "sn". initCreat
 * writes to tv_sn_number and tv_card_number, so the binding class must have assigned them first.
 */
package com.talrevex.huiyun.activity.scanning;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.kgcf.EntityCardRechargeActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.SceneDataBean;

/**
 * SN码支付成功
 */
public class SnCodeSuccessActivity extends BaseActivity{

    private SceneDataBean data;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sn_code_success;
    }

    @Override
    protected String setBarTitle() {
        return "支付成功";
    }

    @Override
    public void initCreat() {
        // The "data" extra is required: if it is missing, data is null and the getSn call on the
        // next line throws.
        data = (SceneDataBean) getIntent().getSerializableExtra("data");
        tv_sn_number.setText(data.getSn());
        tv_card_number.setText("储值卡号：" + data.getCard_no());
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is only metadata; the text that gets pasted is the SN alone.
                ClipData clipData=ClipData.newPlainText("Label",data.getSn());
                cmb.setPrimaryClip(clipData);
                toast("SN码已复制到剪切板");
                break;
            case R.id.tv_back_main:
                finish();
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(ct,EntityCardRechargeActivity.class).putExtra("kgNo",data.getCard_no())
                        .putExtra("sn",data.getSn()));
                break;
        }
    }

    TextView tv_sn_number,tv_card_number;
}
