/*
 * Runs a payment screen for the merchant passed in the intent extra "result". It pays either with
 * beans (type 0, or type 2 where the amount comes fixed from the extra) or, for any other type,
 * with a card account balance. For editable amounts, a three-column keypad builds inputString,
 * which is copied into edit_amount, and a text watcher enables pay whenever the field is
 * non-empty. onResume refreshes the bean count or fetches card info into isOpenKg, kgcfCardNo and
 * kgBalanceValue, which onClick and the keypad then read. Pay checks the amount against beans or
 * balance and opens a confirmation dialog that is given this activity. confirm() then posts the
 * payment and opens the success screen.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ExchangeBeanActivity;
import com.talrevex.huiyun.adapter.BeanPayKeyAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.SceneDataBean;
import com.talrevex.huiyun.model.UserCardFirstModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.utils.XUtilsImageUtils;
import com.talrevex.huiyun.view.dialog.KgcfBeanPayConfirmTipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BeanPayActivity extends BaseActivity {

    /**
     * The view fields below have no access modifier so that BeanPayActivity_ViewBinding, in the
     * same package, can assign them and clear them on unbind.
     */
    ImageView img_header;

    TextView tv_title;

    TextView tv_bean_num;

    RecyclerView recyclerView;

    EditText edit_amount;

    TextView tv_pay;

    TextView tv_exchange;

    ImageView img_bean_state;

    TextView tv_money_state;

    TextView tv_title_state;

    private BeanPayKeyAdapter adapter;

    /**
     * Keypad entry kept as a string so partial amounts such as "0." or "12." survive between
     * presses; pay clears it together with the field when funds fall short.
     */
    private String inputString = "";
    /**
     * Filled only by updateKgcfView. Until getInfo answers, isOpenKg is false and the balance is
     * 0, so any positive card amount would be refused in onClick.
     */
    private boolean isOpenKg;
    private String kgcfCardNo;
    private double kgBalanceValue = 0;

    /**
     * Merchant for types 0 and 1; type 2 keeps its merchant in mSceneDataBean instead and leaves
     * this null, so code reading the merchant must pick the field by type.
     */
    SceneDataBean bean;
    private int type;//0、2 宽豆支付（2 时金额固定） 1 宽广财付支付
    private SceneDataBean mSceneDataBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bean_pay;
    }

    @Override
    protected String setBarTitle() {
        return "宽豆付款";
    }


    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the bean label and, for type 2, the pay button
        // follow the current CommonConstans.MYBEANNUM, while the card path queries the server
        // again each time.
        super.onResume();
        if (type == 0 || type == 2) {
            img_bean_state.setVisibility(View.VISIBLE);
            tv_bean_num.setText("剩余宽豆：" + CommonConstans.MYBEANNUM);
            tv_exchange.setText("兑换");
            if (type == 2) {
                checkBeans();
            }
        } else {
            tv_title_state.setText("请输入支付金额");
            tv_money_state.setVisibility(View.VISIBLE);
            getInfo();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exchange:
                if (type == 0 || type == 2) {
                    startActivity(new Intent(ct, ExchangeBeanActivity.class));
                } else {
                    // On the card path, with an account the button opens recharge and passes the
                    // card number, the balance as text and the value stored in SPUtils under
                    // "KgMoneyNo"; without one it opens KGMoneyActivity.
                    if (isOpenKg) {
                        startActivity(new Intent(ct, KGCFRechargeOutActivity.class).putExtra("cardNo", kgcfCardNo).putExtra("isRecharge", true).putExtra("balanceStr", String.valueOf(kgBalanceValue)).putExtra("kgNo", SPUtils.getString(ct, "KgMoneyNo", "")));
                    } else {
                        startActivity(new Intent(ct, KGMoneyActivity.class));
                    }
                }
                break;
            case R.id.tv_pay:
                if (type == 0 || type == 2) {
                    // Bean amounts are parsed as whole numbers, since type 0's keypad has no
                    // decimal key; e.g. 120 requested with MYBEANNUM 100 clears the entry and
                    // stops before the dialog.
                    if (Integer.valueOf(edit_amount.getText().toString()) > CommonConstans.MYBEANNUM) {
                        toast("当前宽豆数量不足，请重新输入");
                        inputString = "";
                        edit_amount.setText("");
                        return;
                    }
                } else {
                    // Card amounts may carry up to two decimals, so they are parsed as double;
                    // e.g. "12.50" against a balance of 10.0 clears the entry.
                    if (Double.valueOf(edit_amount.getText().toString()) > kgBalanceValue) {
                        toast("账户余额不足，请前往充值");
                        inputString = "";
                        edit_amount.setText("");
                        return;
                    }
                }
                // The dialog name must come from the field that holds this type's merchant,
                // because bean is null for type 2.
                if (type == 2) {
                    new KgcfBeanPayConfirmTipsDialog(ct, this, mSceneDataBean.getName(), edit_amount.getText().toString(),type).show();
                } else {
                    new KgcfBeanPayConfirmTipsDialog(ct, this, bean.getName(), edit_amount.getText().toString(),type).show();
                }
                break;
        }
    }

    /** Pay is off while the fixed amount is more than the beans held. */
    private void checkBeans() {
        if (mSceneDataBean.getAmount() > CommonConstans.MYBEANNUM) {
            tv_pay.setEnabled(false);
            tv_pay.setBackgroundResource(R.drawable.shape_coupon_grey);
        } else {
            tv_pay.setEnabled(true);
            tv_pay.setBackgroundResource(R.drawable.select_btn_blue);
        }
    }

    @Override
    public void initCreat() {
        // With no extra the screen defaults to 0, bean payment with the keypad.
        type = getIntent().getIntExtra("type", 0);
        if (type == 2) {//金额固定，不可输入
            // For a fixed amount, the keypad list, adapter and text watcher are never set up, so
            // the pay button's state is left entirely to checkBeans.
            mSceneDataBean = (SceneDataBean) getIntent().getSerializableExtra("result");
            tv_title.setText(mSceneDataBean.getName());
            if (mSceneDataBean.getAvatar() != null && mSceneDataBean.getAvatar().length() > 0) {
                XUtilsImageUtils.displayHeader(img_header, mSceneDataBean.getAvatar(), true);
            }
            edit_amount.setText(String.valueOf(mSceneDataBean.getAmount()));
            edit_amount.setEnabled(false);
            edit_amount.setFocusable(false);
            // Checked against the bean count held at creation, and rechecked in onResume.
            checkBeans();
        } else {
            bean = (SceneDataBean) getIntent().getSerializableExtra("result");
            tv_title.setText(bean.getName());
            if (bean.getAvatar() != null && bean.getAvatar().length() > 0) {
                XUtilsImageUtils.displayHeader(img_header, bean.getAvatar(), true);
            }
            //数字布局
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
            if (type == 0) {
                list.add("100");
            } else {
                list.add("300");
            }
            list.add("0");
            list.add("200");
            adapter = new BeanPayKeyAdapter(list);
            recyclerView.setLayoutManager(new GridLayoutManager(ct, 3));
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
            // hideKeyboard is called here and on every tap of the field, so input is meant to come
            // from the keypad below.
            hideKeyboard();
            edit_amount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                }
            });
            edit_amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any non-empty text, even "0" or "0.", enables pay; the amount itself is only
                    // checked in onClick.
                    if (s.toString().length() > 0) {
                        tv_pay.setEnabled(true);
                        tv_pay.setBackgroundResource(R.drawable.select_btn_blue);
                    } else {
                        tv_pay.setEnabled(false);
                        tv_pay.setBackgroundResource(R.drawable.shape_coupon_grey);
                    }
                }
            });
            adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // Card payments need an open account, so key presses are ignored with a toast
                    // until updateKgcfView has set isOpenKg.
                    if (type == 1) {
                        if (!isOpenKg) {
                            toast("未开通宽广财付，请前往开通");
                            return;
                        }
                    }
                    if (inputString.length() == 1 && inputString.equals("0")) {
                        if (list.get(0).equals("0")) {
                            return;
                        }
                    }
                    // E.g. "5" becomes "500"; an empty or "0" entry becomes "0", so leading zeros
                    // never build up.
                    if (list.get(i).equals("100")) {//00
                        if ((inputString.length() == 0 && inputString.equals("")) || (inputString.equals("0"))) {
                            inputString = "0";
                        } else {
                            inputString = inputString + "00";
                        }
                    } else if (list.get(i).equals("300")) {//小数点
                        // E.g. "" becomes "0." and "12" becomes "12."; a second point is ignored.
                        if (inputString.equals("")) {
                            inputString = "0.";
                        } else {
                            if (!inputString.contains(".")) {
                                inputString = inputString + ".";
                            }
                        }
                    } else if (list.get(i).equals("200")) {//删除
                        // E.g. "0." becomes "0"; an empty entry stays empty.
                        if (inputString.length() > 0) {
                            inputString = inputString.substring(0, inputString.length() - 1);
                        }
                    } else {//正常动作
                        // A lone "0" is dropped before appending, so "0" then 7 gives "7", not
                        // "07".
                        if (inputString.length() == 1) {
                            if (inputString.equals("0")) {
                                inputString = "";
                            }
                        } else {
                            // Limits decimals to two, so "3.25" ignores further digits. For "3."
                            // split drops the trailing empty part, so index 1 throws, the catch
                            // swallows it and the digit is appended, giving e.g. "3.4".
                            if (inputString.contains(".")) {
                                try {
                                    String prifix = inputString.split("\\.")[1];
                                    if (prifix.length() >= 2) {
                                        return;
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                        inputString = inputString + list.get(i);
                    }
                    // The field is rewritten from inputString on each key, which also fires the
                    // watcher; the cursor is then moved to the end.
                    edit_amount.setText(inputString);
                    edit_amount.setSelection(inputString.length());
                }
            });
        }
    }


    //查询宽广财付卡信息
    private void getInfo() {
        // Only user_id is sent. Success hands response.data to updateKgcfView, so a null data
        // shows as no account, the same as an error or a failure.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/kgcf/qr/code"), params, new ChildResponseCallback<LzyResponse<UserCardFirstModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<UserCardFirstModel> response) {

                updateKgcfView(response.data);//宽广财富卡数据刷新
            }

            @Override
            public void onError(LzyResponse response) {
                updateKgcfView(null);//宽广财富卡数据刷新
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String message) {
                updateKgcfView(null);//宽广财富卡数据刷新
                toast(message);
            }
        });
    }

    //宽广财富卡数据刷新
    private void updateKgcfView(UserCardFirstModel data) {
        // null stands for no account or no answer; the flag and labels set here drive both the
        // exchange button and the keypad guard.
        if (data == null) {
            isOpenKg = false;
            tv_bean_num.setText("未开通宽广财付");
            tv_exchange.setText("前往开通");
        } else {
            isOpenKg = true;
            kgcfCardNo = data.getCard_no();
            kgBalanceValue = data.getBalance();
            tv_bean_num.setText("账户余额：" + kgBalanceValue);
            tv_exchange.setText("充值");
        }
    }


    /**
     * Public and argument-free: the amount is read again from edit_amount rather than passed in,
     * and the waiting indicator shown here is dismissed in every callback below.
     */
    public void confirm() {
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> params = new HashMap<>();
        if (type == 0 || type == 2) {
            params.put("user_id", getUserIds());
            // Bean types send an integer bean_count, with merchant and shop codes taken from
            // whichever field holds this type's merchant.
            params.put("bean_count", Integer.valueOf(edit_amount.getText().toString()));
            if (type == 2) {
                params.put("merchant_code", mSceneDataBean.getMerchant_code());
                params.put("shop_code", mSceneDataBean.getShop_code());
            } else {
                params.put("merchant_code", bean.getMerchant_code());
                params.put("shop_code", bean.getShop_code());
            }
            HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/pay/scancode"), params, new ChildResponseCallback<LzyResponse>(ct) {
                @Override
                public void onSucess(LzyResponse response) {
                    WaitingUtil.getInstance().diss();
                    // finish() comes before startActivity, so this screen is removed from the back
                    // stack once the payment succeeds.
                    finish();
                    startActivity(new Intent(ct, KGCFBeanPaySuccessActivity.class).putExtra("payBean", edit_amount.getText().toString()).putExtra("type", type));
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
        } else {
            params.put("user_id", getUserIds());
            // Card payments send amount as a double, e.g. "12.5" as 12.5, to a separate endpoint.
            // The codes always come from bean, since type 2 never reaches this branch.
            params.put("amount", Double.valueOf(edit_amount.getText().toString()));
            params.put("merchant_code", bean.getMerchant_code());
            params.put("shop_code", bean.getShop_code());
            HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/kgcf/pay/scancode"), params, new ChildResponseCallback<LzyResponse>(ct) {
                @Override
                public void onSucess(LzyResponse response) {
                    WaitingUtil.getInstance().diss();
                    finish();
                    startActivity(new Intent(ct, KGCFBeanPaySuccessActivity.class).putExtra("payBean", edit_amount.getText().toString()).putExtra("type", type));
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
}
