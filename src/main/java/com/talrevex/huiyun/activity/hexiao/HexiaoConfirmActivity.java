/*
 * Runs a card write-off screen where the user enters an amount on an in-page number pad and
 * submits it for the card shown. Card details come either from the "item" intent extra or, when
 * that is absent, from queryInfo, which posts the scanned "result" with a serial number and fills
 * the same fields. hexiao then posts those fields with the amount. Success opens the result page,
 * a network failure hands the whole request map to the failure page for retry, and a server error
 * only shows its message. A static field exposes the live instance to other classes.
 */
package com.talrevex.huiyun.activity.hexiao;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.HexiaoKeyAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.HexiaoQueryInfoModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.HexiaoInputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 核销确认页面
 */

public class HexiaoConfirmActivity extends BaseActivity {

    TextView tv_busic;
    TextView tv_card_no;
    EditText edit_amount;
    TextView tv_hexiao;
    TextView tv_balance;
    RecyclerView recyclerView;
    private HexiaoQueryInfoModel item;
    private HexiaoKeyAdapter adapter;
    /**
     * Set in initCreat and cleared in onDestroy, so while non-null it refers to a created
     * instance.
     */
    public static HexiaoConfirmActivity hexiaoConfirmActivity;

    /**
     * Amount text built key by key from the pad; each key press writes it back into edit_amount,
     * so the pad edits this string rather than the field.
     */
    private String inputString = "";
    /**
     * Scanned card number taken from the intent when no item is passed; queryInfo sends it as
     * card_no.
     */
    private String result = "";
    private String cardNo = "";
    private String cardSn = "";
    /**
     * Balance string that the tv_allin key copies into the amount.
     */
    private String cardAllBalance = "";
    /**
     * Sent as is with the pay request; it stays null until an item or a query result supplies it.
     */
    private String cardNoCiphertext;

    @Override
    public void initCreat() {
        hexiaoConfirmActivity = this;
        item = (HexiaoQueryInfoModel) getIntent().getSerializableExtra("item");
        // Keys in grid order for three columns: digits 1 to 9 come first. The last row holds "100"
        // (decimal point), "0" and "200" (backspace), and the click handler matches those two
        // codes by value.
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");
        list.add("6");
        list.add("7");
        list.add("8");
        list.add("9");
        list.add("100");
        list.add("0");
        list.add("200");
        adapter = new HexiaoKeyAdapter(list);
        recyclerView.setLayoutManager(new GridLayoutManager(ct, 3));
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the keypad grid scrolls with its parent instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);

        // Hides the soft keyboard so input comes from the pad; clicking the field hides it again.
        hideKeyboard();
        edit_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
            }
        });
        edit_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button is enabled and blue only while the field holds at least one
                // character, whether it came from the pad or from tv_allin.
                if (s.toString().length() > 0) {
                    tv_hexiao.setEnabled(true);
                    tv_hexiao.setBackgroundResource(R.drawable.select_btn_blue);
                } else {
                    tv_hexiao.setEnabled(false);
                    tv_hexiao.setBackgroundResource(R.drawable.shape_coupon_grey);
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (inputString.length() == 1 && inputString.equals("0") && list.get(0).equals("0")) {
                    return;
                } else if (list.get(position).equals("100")) {
                    //点击了小数点
                    if (inputString.equals("")) {
                        // An empty amount becomes "0." and a second point is ignored, so "12"
                        // gives "12." and "12." stays the same.
                        inputString = "0.";
                    } else if (!inputString.contains(".")) {
                        inputString = inputString + ".";
                    }
                } else if (list.get(position).equals("200")) {
                    // On an empty amount nothing is removed, but the empty text is still written
                    // back below.
                    if (inputString.length() > 0)
                        //点击了回退
                        inputString = inputString.substring(0, inputString.length() - 1);
                } else {
                    // A lone zero is replaced, so pressing 5 on "0" gives "5" rather than "05".
                    if (inputString.length() == 1 && inputString.equals("0")) {
                        //去掉0
                        inputString = "";
                    } else if (inputString.contains(".")) {
                        // 判断是否只保留两位小数
                        try {
                            // Caps the fraction at two digits: "3.14" has a fraction of length 2,
                            // so the key is ignored. For "3." split drops the trailing empty part,
                            // index 1 throws, the catch swallows it, and the digit is appended to
                            // give "3.1".
                            int length = inputString.split("\\.")[1].length();
                            if (length >= 2) {
                                return;
                            }
                        } catch (Exception e) {
                        }
                    }
                    //点击了数字
                    inputString = inputString + list.get(position);
                }
                // Setting the text fires the watcher above, which updates the button; the cursor
                // is then moved after the last character.
                edit_amount.setText(inputString);
                edit_amount.setSelection(inputString.length()); //定位到最后面;

            }

        });
        // Without an item the card is unknown, so the scanned result is kept for queryInfo and the
        // input dialog is shown. With one, every card field comes straight from it, plus the "sn"
        // extra.
        if (item == null) {
            result = getIntent().getStringExtra("result");
            new HexiaoInputDialog(ct).show();
        } else {
            tv_busic.setText(item.getMerchant_name());
            tv_card_no.setText(item.getCard_no());
            tv_balance.setText(item.getCard_balance());
            cardNo = item.getCard_no();
            cardSn = getIntent().getStringExtra("sn");
            cardAllBalance = item.getCard_balance();
            cardNoCiphertext = item.getCard_no_ciphertext();
        }

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hexiao:
                // Only an empty field is rejected here; any other text is sent exactly as typed.
                if (edit_amount.getText().toString().equals("")) {
                    toast("金额不能为空");
                } else {
                    hexiao(edit_amount.getText().toString());
                }
                break;
            case R.id.tv_allin:
                // Fills the amount with the whole balance and syncs inputString, so later pad keys
                // edit that value.
                edit_amount.setText(cardAllBalance);
                inputString = cardAllBalance;
                edit_amount.setText(inputString);
                edit_amount.setSelection(inputString.length()); //定位到最后面;
                break;
        }
    }

    /**
     * Looks up the card for the stored result and this serial number, and on success fills both
     * the display and the fields hexiao sends. A server error shows its message and closes the
     * screen, while a network failure shows the message and keeps it open.
     */
    public void queryInfo(final String sn) {
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", getUserIds());
        params.put("card_no", result);
        params.put("sn", sn);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/3rd/card/query"), params, new ChildResponseCallback<LzyResponse<HexiaoQueryInfoModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<HexiaoQueryInfoModel> response) {
                WaitingUtil.getInstance().diss();
                tv_busic.setText(response.data.getMerchant_name());
                tv_card_no.setText(response.data.getCard_no());
                tv_balance.setText(response.data.getCard_balance());
                cardNo = response.data.getCard_no();
                cardSn = sn;
                cardAllBalance = response.data.getCard_balance();
                cardNoCiphertext = response.data.getCard_no_ciphertext();

            }

            @Override
            public void onError(LzyResponse<HexiaoQueryInfoModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
                finish();
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    /**
     * 核销
     */
    public void hexiao(final String amount) {
        WaitingUtil.getInstance().show(this);
        // Final so the failure callback can pass it on; it holds every field of the pay request,
        // so the failure page can resend it unchanged.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", getUserIds());
        params.put("device_id", BaseUtil.getUniqueID());
        params.put("card_no_ciphertext", cardNoCiphertext);
        params.put("card_no", cardNo);
        params.put("sn", cardSn);
        params.put("amount", amount);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/3rd/card/pay"), params, new ChildResponseCallback<LzyResponse<HexiaoQueryInfoModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<HexiaoQueryInfoModel> response) {
                WaitingUtil.getInstance().diss();
                // The result page receives the same amount string that was submitted.
                startActivity(new Intent(ct, HexiaoResultActivity.class).putExtra("amount", amount));
                finish();
            }

            @Override
            public void onError(LzyResponse<HexiaoQueryInfoModel> response) {
                WaitingUtil.getInstance().diss();
                // A server-side rejection keeps this screen open so the amount can be changed and
                // submitted again.
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                // HashMap is Serializable, so the whole request can travel as an intent extra,
                // provided each value put into it is serializable as well.
                startActivity(new Intent(ct, HexiaoFaileActivity.class).putExtra("params", params));
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_confirm_hexiao;
    }

    @Override
    protected String setBarTitle() {
        return "核销确认";
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still points to this instance, so destroying an
        // older instance does not unset a newer one.
        if (hexiaoConfirmActivity == this) {
            hexiaoConfirmActivity = null;
        }
        super.onDestroy();
    }
}
