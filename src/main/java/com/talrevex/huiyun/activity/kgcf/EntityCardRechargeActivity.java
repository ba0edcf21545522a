/*
 * Lets the user top up using a physical card, collecting a payee phone number, a card number and a
 * card secret, then checking the card before recharging. initCreat fills the fields from the "sn"
 * and "kgNo" extras and the user's phone. It attaches one shared watcher so the bind button is
 * enabled only while all three fields are non-empty. The card number comes from the scanner
 * through onActivityResult, and a picked contact phone arrives through the static
 * CommonConstans.SELECT_CONTACT_PHONE read in onResume. Bind calls checkAmount, which posts the
 * card details and shows a confirmation dialog with the card's new amount; recharge posts the
 * actual top-up and moves to the success screen.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ScanningActivity;
import com.talrevex.huiyun.activity.SelectContactsActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.AppManager;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.KGCFEntityRechargeDetailModel;
import com.talrevex.huiyun.model.KGCFEntityRechargeModel;
import com.talrevex.huiyun.permission.PermissionReq;
import com.talrevex.huiyun.permission.PermissionResult;
import com.talrevex.huiyun.permission.Permissions;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.KGEntityConfirmTipsDialog;

import java.util.HashMap;

public class EntityCardRechargeActivity extends BaseActivity {


    EditText edit_phone_no;
    TextView tv_card_no;
    EditText edit_sn;
    LinearLayout lin_sao_des;
    TextView tv_bind;
    /**
     * Card secret passed in through the "sn" extra; when present it pre-fills the secret field.
     */
    private String sn;
    /**
     * Value of the "kgNo" extra; any value other than null or "yes" is shown as the card number.
     */
    private String kgNo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_entity_card_recharge;
    }

    @Override
    protected String setBarTitle() {
        return "实体卡充值";
    }

    @Override
    public void initCreat() {
        sn = getIntent().getStringExtra("sn");
        kgNo = getIntent().getStringExtra("kgNo");
        if (sn != null) {
            edit_sn.setText(sn);
        }
        // When kgNo equals "yes", the card number field stays empty and must be filled by
        // scanning.
        if (kgNo != null && !kgNo.equals("yes")) {
            tv_card_no.setText(kgNo);
        }
        // The phone field defaults to the current user's phone, so the payee is the user unless
        // they edit it or pick a contact.
        edit_phone_no.setText(getUserPhone());

        edit_phone_no.addTextChangedListener(textWatcher);
        edit_sn.addTextChangedListener(textWatcher);
        // Run once here so the button matches the pre-filled values before any typing; with sn and
        // kgNo both supplied the button starts enabled.
        editChangeType();

    }

    /**
     * Shared by the phone and secret fields; only afterTextChanged acts, re-evaluating the button
     * after every edit.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editChangeType();

        }
    };

    /**
     * Only exact empty strings count as missing, so a field holding a single space still enables
     * the button. For example, phone "13800000000", card "" and secret "abc" give a disabled
     * button with the grey background.
     */
    private void editChangeType() {
        if (!edit_phone_no.getText().toString().equals("") && !tv_card_no.getText().toString().equals("") && !edit_sn.getText().toString().equals("")) {
            tv_bind.setEnabled(true);
            tv_bind.setBackgroundResource(R.drawable.select_btn_blue);
        } else {
            tv_bind.setEnabled(false);
            tv_bind.setBackgroundResource(R.drawable.shape_coupon_grey);
        }

    }

    /**
     * The scan icon and the card-number text both start a scan; lin_sao_des is shown while the
     * camera request is pending and hidden again on either outcome.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_sao:
            case R.id.tv_card_no:
                updateCameraPermissionView(true);
                PermissionReq.with((Activity) ct)
                        .permissions(Permissions.CAMERA)
                        .result(new PermissionResult() {
                            @Override
                            public void onGranted() {
                                updateCameraPermissionView(false);
                                // The isBind extra of 1 goes to the scanner; the scanned number
                                // comes back in onActivityResult, which checks the result code
                                // rather than this request code.
                                startActivityForResult(new Intent(ct, ScanningActivity.class)
                                        .putExtra("isBind", 1), 1001);
                            }

                            @Override
                            public void onDenied() {
                                updateCameraPermissionView(false);
                                BaseUtil.showPermissionDenied(ct);
                                LogUtil.E("onDenied", "申请权限失败");
                            }
                        }).request();
                break;
            case R.id.img_phone:
                uploadContacts();
                break;
            case R.id.tv_bind:
                checkAmount();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the static value after copying it applies a picked contact only once, so a
        // later resume cannot overwrite the user's own edits.
        if (!CommonConstans.SELECT_CONTACT_PHONE.equals("")) {
            edit_phone_no.setText(CommonConstans.SELECT_CONTACT_PHONE);
            CommonConstans.SELECT_CONTACT_PHONE = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // tv_card_no has no text watcher, so editChangeType must be called explicitly after the
        // scanned number is set. data is read without a null check when result code 1001 comes
        // back.
        if (resultCode == 1001) {
            String cardNo = data.getStringExtra("cardNo");
            tv_card_no.setText(cardNo);
            editChangeType();
        }
    }

    /**
     * Only opens the contact picker after the permission is granted; the chosen number returns
     * through CommonConstans in onResume, not through an activity result.
     */
    private void uploadContacts() {
        PermissionReq.with((Activity) ct)
                .permissions(Permissions.CONTACTS)
                .result(new PermissionResult() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(ct, SelectContactsActivity.class));
                    }

                    @Override
                    public void onDenied() {
                        BaseUtil.showPermissionDenied(ct);
                        LogUtil.E("onDenied", "申请权限失败");
                    }
                }).request();

    }


    //查询余额
    public void checkAmount() {
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> params = new HashMap();
        params.put("user_id", getUserIds());
        params.put("card_no", tv_card_no.getText().toString());
        params.put("card_secret", edit_sn.getText().toString());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/card/detail"), params, new ChildResponseCallback<LzyResponse<KGCFEntityRechargeDetailModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<KGCFEntityRechargeDetailModel> response) {
                WaitingUtil.getInstance().diss();
                new KGEntityConfirmTipsDialog(ct,edit_phone_no.getText().toString(),response.data.getNew_amount()).show();

            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast( msg);

            }
        });
    }

    //充值
    public void recharge() {
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> params = new HashMap();
        params.put("remitter_id", getUserIds());
        params.put("payee_mobile", edit_phone_no.getText().toString());
        params.put("card_no", tv_card_no.getText().toString());
        params.put("card_secret", edit_sn.getText().toString());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/kgcf/recharge/entity"), params, new ChildResponseCallback<LzyResponse<KGCFEntityRechargeModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<KGCFEntityRechargeModel> response) {
                WaitingUtil.getInstance().diss();
               AppManager.getAppManager().finishActivity(KGCFChoiseRechargeActivity.class);
                SPUtils.saveBoolean(ct, "KgcfMoneyRefersh", true);

                startActivity(new Intent(ct, KGCFSuccessActivity.class)
                        .putExtra("isRecharge", true));
                finish();

            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast( msg);

            }
        });
    }


    /**
     * True shows the camera hint bar and false hides it.
     */
    public void updateCameraPermissionView(boolean can) {
        lin_sao_des.setVisibility(can ? View.VISIBLE : View.GONE);
    }


}
