/*
 * Lets the user move money into the wallet in one of two modes picked by the "isRecharge" extra: a
 * recharge tied to a card number, or a transfer. The mode sets the title, the button text, the
 * hint and the notice, and it also picks the request that is sent. A watcher on the amount field
 * rewrites the input as it is typed: it caps the value at the balance, strips a stray leading zero
 * and keeps at most two decimals. On submit the phone number is checked, and then a tips dialog or
 * a confirm dialog is shown. Which one depends on a stored preference flag. recharge() and
 * transfer() post the request and open the success page when the request succeeds.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.SelectContactsActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.permission.PermissionReq;
import com.talrevex.huiyun.permission.PermissionResult;
import com.talrevex.huiyun.permission.Permissions;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.RegexUtils;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.KGConfirmTipsDialog;
import com.talrevex.huiyun.view.dialog.KGRechargeTipsDialog;

import java.util.HashMap;
import java.util.Map;

//钱转出
public class KGCFRechargeOutActivity extends BaseActivity {

    EditText edit_amount, edit_single_phone;
    TextView tv_des, tv_submit;

    /**
     * Set once in initCreat from the launching Intent; a missing extra leaves the screen in
     * transfer mode.
     */
    private boolean isRecharge;//是否是充值
    /**
     * balanceStr is the cap for the amount field and is parsed as a double on each edit; cardNo is
     * sent only by recharge().
     */
    private String balanceStr, kgNo, cardNo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_kgcf_recharge_out;
    }

    @Override
    protected String setBarTitle() {
        return "";
    }

    @Override
    public void initCreat() {
        isRecharge = getIntent().getBooleanExtra("isRecharge", false);
        balanceStr = getIntent().getStringExtra("balanceStr");
        kgNo = getIntent().getStringExtra("kgNo");
        cardNo = getIntent().getStringExtra("cardNo");

        setBarTitle(isRecharge ? "充值到星河钱包" : "转账到星河钱包");
        tv_submit.setText(isRecharge ? "立即充值" : "立即转账");
        edit_amount.setHint(isRecharge ? "请输入充值金额" : "请输入转账金额");
        tv_des.setText(isRecharge ? "注：充值后不可退回，请仔细确认无误后再进行充值。每人 每日充值金额上限为5000元。" : "注：转账后不可退回，请仔细确认无误后再进行转账，每人每日转账金额上限为5000元。");

        // Only in recharge mode does the amount field take focus and the phone field start filled
        // with the user's own number; in transfer mode the phone is left for the user or the
        // contact picker.
        if (isRecharge) {
            edit_amount.requestFocus();
        }
        if (isRecharge) {
            edit_single_phone.setText(getUserPhone());
        }
        edit_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The submit button is enabled only while the amount field holds text, so an empty
                // amount never reaches the submit branch of onClick.
                if (charSequence.toString().length() > 0) {
                    tv_submit.setBackgroundResource(R.drawable.select_btn_blue);
                    tv_submit.setEnabled(true);
                } else {
                    tv_submit.setBackgroundResource(R.drawable.shape_coupon_grey);
                    tv_submit.setEnabled(false);
                }
                if (!charSequence.toString().equals("")) {
                    // A leading "." becomes "0." with the cursor after it. Calling setText from
                    // inside onTextChanged runs this watcher again on the new text, which is why
                    // each rewrite returns at once.
                    if (charSequence.toString().startsWith(".")) {
                        edit_amount.setText("0.");
                        edit_amount.setSelection(2);
                        return;
                    }
                    double curAmount = Double.valueOf(charSequence.toString());
                    LogUtil.E("curAmount==" + curAmount);
                    // An amount above the balance is replaced by the balance itself. For example,
                    // with balance "100.5", typing "200" leaves "100.5" in the field. A zero or
                    // negative balance also shows a toast.
                    if (curAmount > Double.valueOf(balanceStr)) {
                        if (Double.valueOf(balanceStr) <= 0) {
                            toast("当前财付账户 余额为0，无法转账");
                        }
                        edit_amount.setText(balanceStr);
                        edit_amount.setSelection(edit_amount.getText().toString().length());
                    } else {
                        // A leading zero must be followed by a dot. For example, "05" is cut back
                        // to "0", while "0.5" passes through.
                        if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1) {
                            if (!charSequence.toString().substring(1, 2).equals(".")) {
                                edit_amount.setText(charSequence.subSequence(0, 1));
                                edit_amount.setSelection(1);
                                return;
                            }
                        } else if (charSequence.toString().startsWith(".")) {
                            edit_amount.setText("0.");
                            edit_amount.setSelection(2);
                            return;
                        }
                        if (charSequence.toString().contains(".")) {
                            // Counts the characters after the dot and keeps at most two. For
                            // example, with "12.345" the dot is at index 2, and 6 - 1 - 2 = 3 > 2,
                            // so the text is cut to subSequence(0, 5) = "12.34".
                            if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                                charSequence = charSequence.toString().
                                        subSequence(0, charSequence.toString().
                                                indexOf(".") + 2 + 1);

                                edit_amount.setText(charSequence);
                                edit_amount.setSelection(charSequence.length());
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty CommonConstans.SELECT_CONTACT_PHONE is copied into the phone field when the
        // screen returns. It is then reset to "" so that one picked number is applied only once.
        if (!CommonConstans.SELECT_CONTACT_PHONE.equals("")) {
            edit_single_phone.setText(CommonConstans.SELECT_CONTACT_PHONE);
            CommonConstans.SELECT_CONTACT_PHONE = "";
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_contacts://通讯本
                uploadContacts();
                break;
            case R.id.tv_allin://全部转出
                // Setting the text runs the amount watcher, so the usual rules apply to the
                // balance string as well.
                edit_amount.setText(balanceStr);
                break;
            case R.id.tv_submit://立即充值/转账
                // The phone must be non-empty and must then pass RegexUtils.isMobileExact before
                // any dialog opens. The amount is not checked here beyond what the watcher already
                // enforces.
                if (edit_single_phone.getText().toString().equals("")) {
                    toast(getResources().getString(R.string.phone_empty));
                    return;
                }
                if (!RegexUtils.isMobileExact(edit_single_phone.getText().toString())) {
                    toast(getString(R.string.phone_unvali));
                    return;
                }
                // Each mode reads its own preference key ("KgRechargeTips" or "KGTransfer"). A
                // stored true goes straight to KGConfirmTipsDialog, and false or unset shows
                // KGRechargeTipsDialog. Both dialogs get this activity, the mode, the phone and
                // the amount text.
                if (isRecharge) {
                    if (SPUtils.getBoolean(ct, "KgRechargeTips", false)) {
                        new KGConfirmTipsDialog(ct, this, isRecharge, edit_single_phone.getText().toString(),
                                edit_amount.getText().toString()).show();
                    } else {
                        new KGRechargeTipsDialog(ct, this, isRecharge, edit_single_phone.getText().toString(),
                                edit_amount.getText().toString()).show();
                    }

                } else {
                    if (SPUtils.getBoolean(ct, "KGTransfer", false)) {
                        new KGConfirmTipsDialog(ct, this, isRecharge, edit_single_phone.getText().toString(),
                                edit_amount.getText().toString()).show();
                    } else {
                        new KGRechargeTipsDialog(ct, this, isRecharge, edit_single_phone.getText().toString(),
                                edit_amount.getText().toString()).show();
                    }
                }
                break;
        }
    }

    /**
     * 申请通讯录权限，打开联系人选择页
     */
    private void uploadContacts() {
        // Asks for the contacts permission. The contact picker opens only when the permission is
        // granted; a denial shows the permission-denied notice and logs it.
        PermissionReq.with((Activity) ct).permissions(Permissions.CONTACTS).result(
                new PermissionResult() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(ct, SelectContactsActivity.class));
                    }

                    @Override
                    public void onDenied() {
                        BaseUtil.showPermissionDenied(ct);
                        LogUtil.E("onDenied", "申请权限失败");
                    }
                }
        ).request();
    }

    /**
     * 充值接口
     */
    public void recharge() {
        // The waiting indicator shown here is dismissed in each of the three callbacks. The amount
        // is sent as the raw field text, not as a parsed number.
        WaitingUtil.getInstance().show((Activity) ct);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        map.put("mobile", edit_single_phone.getText().toString());
        map.put("card_no", cardNo);
        map.put("amount", edit_amount.getText().toString());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/kgcf/recharge"), map, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                // Only a successful recharge stores true under "KgcfMoneyRefersh"; transfer() does
                // not set it. The activity finishes after opening the success page, so going back
                // does not return to this form.
                SPUtils.saveBoolean(ct, "KgcfMoneyRefersh", true);
                WaitingUtil.getInstance().diss();
                startActivity(new Intent(ct, KGCFSuccessActivity.class).putExtra("isRecharge", true));
                finish();
            }


            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String message) {
                WaitingUtil.getInstance().diss();
                toast(message);
            }
        });
    }

    /**
     * 转账接口
     */
    public void transfer() {
        // Same flow as recharge(), but the map has no card_no and nothing is written to
        // preferences on success.
        WaitingUtil.getInstance().show((Activity) ct);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        map.put("mobile", edit_single_phone.getText().toString());
        map.put("amount", edit_amount.getText().toString());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/kgcf/transfer"), map, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                startActivity(new Intent(ct, KGCFSuccessActivity.class).putExtra("isRecharge", false));
                finish();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String message) {
                WaitingUtil.getInstance().diss();
                toast(message);
            }
        });
    }
}
