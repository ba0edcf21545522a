/*
 * Binds a stored-value card to the current user. The card number comes from an Intent extra, from
 * typing, or from ScanningActivity, which is launched only after the camera permission is granted
 * and whose result fills the card field. bind() checks that the card number and the SN are both
 * non-empty, then posts them with the user id. On success it sets a saved refresh flag and closes
 * the screen. A server-side error is shown in a BindTipsDialog instead of a toast.
 */
package com.talrevex.huiyun.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.BeanUseModel;
import com.talrevex.huiyun.permission.PermissionReq;
import com.talrevex.huiyun.permission.PermissionResult;
import com.talrevex.huiyun.permission.Permissions;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.BindTipsDialog;

import java.util.HashMap;

/*
储值卡绑定
*/
public class BindShopCardActivity extends BaseActivity {

    EditText edit_card_no,edit_sn;
    /**
     * Holds the "cardNo" extra read at startup, used only to prefill the card field.
     */
    private String cardNo;
    @Override
    public void initCreat() {
        // If the caller passed no "cardNo" extra, the card field is left unset.
        cardNo=getIntent().getStringExtra("cardNo");
        edit_card_no.setText(cardNo);
    }

    @Override
    protected String setBarTitle() {
        return "储值卡绑定";
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bind: //绑定
                bind();
                break;
            case R.id.img_sao://扫一扫

                //先获取权限
                PermissionReq.with((Activity)ct)
                        .permissions(Permissions.CAMERA)
                        .result(new PermissionResult() {

                            @Override
                            public void onGranted() {
                                // Starts the scanner with "isBind" set to 1, under request code
                                // 1001.
                                startActivityForResult(new Intent(ct, ScanningActivity.class).putExtra("isBind",1),1001);
                            }

                            @Override
                            public void onDenied() {
                                BaseUtil.showPermissionDenied(ct);
                                LogUtil.E("onDenied", "申请权限失败");
                            }
                        })
                        .request();


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned card number is taken only when the returned result code is 1001, and it
        // replaces whatever the card field held.
        if(resultCode == 1001){
           String cardNo = data.getStringExtra("cardNo");
            edit_card_no.setText(cardNo);
        }
    }

    private void bind() {
        String cardNo=edit_card_no.getText().toString();
        String sn=edit_sn.getText().toString();
        // Card number is checked before the SN, so only the first missing field is reported.
        if (cardNo.equals("")) {
            toast("请输入卡背条码下方的储值卡号");
            return;
        }
        if (sn.equals("")) {
            toast("请输入卡背下方的SN序号");
            return;
        }

        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> map = new HashMap<>();
        // The SN goes up as card_secret, next to the card number and the saved user id.
        map.put("user_id",getUserIds());
        map.put("card_id",cardNo);
        map.put("card_secret",sn);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/card/bind"), map, new ChildResponseCallback<LzyResponse<BeanUseModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<BeanUseModel> data) {
                toast("绑定成功");
                // Sets the saved boolean "bindrefersh" to true before the screen closes.
                SPUtils.saveBoolean(ct,"bindrefersh",true);
                WaitingUtil.getInstance().diss();
                finish();
            }

            @Override
            public void onError(LzyResponse<BeanUseModel> response) {
                WaitingUtil.getInstance().diss();
                // The server's errmsg is shown in a BindTipsDialog, whereas a transport failure
                // only gets a toast.
                new BindTipsDialog(ct,response.errmsg).show();
            }

            @Override
            public void onFilure(String error) {
               WaitingUtil.getInstance().diss();
               toast(error);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_shop_card;
    }
}
