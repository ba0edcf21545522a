/*
 * Lets the user give the selected cards to one phone number. getInstance stores the chosen cards
 * and their total, and initCreat shows them and enables the send button only while the phone field
 * holds text. Clicking send checks the number and opens a confirmation dialog. Picking a contact
 * goes through a permission request, and onResume copies back a phone number left in a shared
 * static. gift posts the transfer and, on success, closes the host activity and opens the success
 * screen.
 */
package com.talrevex.huiyun.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.SelectContactsActivity;
import com.talrevex.huiyun.activity.gift.GiftCardSuccessActivity;
import com.talrevex.huiyun.base.BaseFragment;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.NewSendGiftWillModel;
import com.talrevex.huiyun.model.PackageModel;
import com.talrevex.huiyun.model.SendCardListMode;
import com.talrevex.huiyun.permission.PermissionReq;
import com.talrevex.huiyun.permission.PermissionResult;
import com.talrevex.huiyun.permission.Permissions;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.RegexUtils;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.BindGiftSingleDialog;

import java.util.List;

/**
 * @Description 赠送Fragment
 */
public class GiveSingleInfoFragment extends BaseFragment {

    /**
     * Holds the most recently created instance, set in initCreat, so code outside can reach it
     * without a reference.
     */
    public static GiveSingleInfoFragment giveSingleInfoFragment;

    TextView tv_amount;

    TextView tv_exchang;

    EditText edit_single_phone;

    TextView tv_chooise_num;

    /**
     * Cards being given, set only through getInstance; initCreat reads its size, so it must not be
     * null when the view is created.
     */
    private List<SendCardListMode> list_chooise;

    /**
     * Total value of the chosen cards, shown in the amount label and sent as the gift value.
     */
    private float chooiseAmount;

    @Override
    protected int getContentView() {
        return R.layout.fragment_give_single;
    }

    @Override
    protected void initCreat() {
        giveSingleInfoFragment = this;
        // A share from an earlier gift's success screen leaves "isSingleShare" set; a new gift starts clear.
        SPUtils.saveBoolean(ct, "isSingleShare", false);
        // Shows the card count with the unit suffix, so three cards display as "3张".
        tv_chooise_num.setText(list_chooise.size()+"张");
        tv_amount.setText(BaseUtil.setPointValue(chooiseAmount)+"元");

        edit_single_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any single character enables the button; the phone format is only checked on
                // click.
                if (s.toString().length() > 0) {
                    tv_exchang.setBackgroundResource(R.drawable.select_btn_blue);
                    tv_exchang.setEnabled(true);
                } else {
                    tv_exchang.setBackgroundResource(R.drawable.shape_coupon_grey);
                    tv_exchang.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-empty shared contact number fills the field once, then is reset to "" so a later
        // resume keeps the user's own edits.
        if (!CommonConstans.SELECT_CONTACT_PHONE.equals("")){
            edit_single_phone.setText(CommonConstans.SELECT_CONTACT_PHONE);
            CommonConstans.SELECT_CONTACT_PHONE = "";
        }
        // The flag is cleared before finishing, so the host activity closes only once per share.
        if (SPUtils.getBoolean(ct,"isSingleShare",false)){
            WaitingUtil.getInstance().diss();
            SPUtils.saveBoolean(ct,"isSingleShare",false);
            ((Activity) ct).finish();
        }
    }

    /**
     * Assigns the fields directly on a new instance, keeping the caller's list reference as given.
     */
    public static GiveSingleInfoFragment getInstance(List<SendCardListMode> list_chooise, float chooiseAmount) {
        GiveSingleInfoFragment giveSingleInfoFragment = new GiveSingleInfoFragment();
        giveSingleInfoFragment.list_chooise = list_chooise;
        giveSingleInfoFragment.chooiseAmount = chooiseAmount;
        return giveSingleInfoFragment;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_contacts://通讯录
                uploadContacts();
                break;
            case R.id.tv_exchang://同意可合赠送按钮
                // Empty input gets its own message; only non-empty text reaches the exact
                // mobile-number check.
                if (edit_single_phone.getText().toString().equals("")) {
                    toast("请输入手机号码");
                } else if (!RegexUtils.isMobileExact(edit_single_phone.getText().toString())) {
                    toast(getString(R.string.phone_unvali));
                } else {
                    // Passes the entered number to the confirmation dialog, not the gift request.
                    BindGiftSingleDialog bindGiftSingleDialog = new BindGiftSingleDialog(ct,edit_single_phone.getText().toString());
                    bindGiftSingleDialog.show();
                }
                break;
        }
    }

    private void uploadContacts() {
        // Assumes the host context is an Activity; the contact picker opens only after the
        // contacts permission is granted.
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
                })
                .request();
    }

    /**
     * Sends sender ids, the receiver number, the card list and the total as one JSON body.
     */
    public void gift(String phones){
        // Each of the three callbacks below dismisses this waiting indicator, so it closes whether
        // the call succeeds, returns an error or fails.
        WaitingUtil.getInstance().show((Activity) ct);

        NewSendGiftWillModel sendGiftWillModel = new NewSendGiftWillModel();
        sendGiftWillModel.setSender(getUserIds());
        sendGiftWillModel.setReceiver(phones);
        sendGiftWillModel.setCards(list_chooise);
        sendGiftWillModel.setValue(chooiseAmount);
        HttpLoader.getInstance(ct)
                .post(BaseUtil.getUrL("v3/app/user/card/gift/send"),
                        BaseUtil.getJsonBody(sendGiftWillModel),
                        new ChildResponseCallback<LzyResponse<PackageModel>>(ct) {
                            @Override
                            public void onSucess(LzyResponse<PackageModel> response) {
                                WaitingUtil.getInstance().diss();
                                ((Activity) ct).finish();
                                // Hands the returned package to the success screen under the
                                // "PackageModel" extra.
                                startActivity(new Intent(ct, GiftCardSuccessActivity.class).putExtra("PackageModel",response.data));
                            }

                            @Override
                            public void onError(LzyResponse<PackageModel> response) {
                                WaitingUtil.getInstance().diss();
                                // A server-side rejection shows the server's error message and
                                // leaves the form open for another try.
                                toast(response.errmsg);
                            }

                            @Override
                            public void onFilure(String msg) {
                                WaitingUtil.getInstance().diss();
                                toast(msg);
                            }
                        });

    }

}
