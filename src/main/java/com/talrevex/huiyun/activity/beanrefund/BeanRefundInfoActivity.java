/*
 * Lets the user enter how many points to get back for beans, for one of two point kinds chosen by
 * the integer "type" extra: 0 for supermarket points (the default) or 1 for convenience-store
 * points. initCreat sets the labels and calls getInfo, which fetches the refundable maximum into
 * allIntegerValue. It then attaches a watcher that clears or caps each edit against that maximum.
 * onClick either fills in the maximum or hands the entered text to PopComfirmBeanRefund for
 * confirmation.
 */
package com.talrevex.huiyun.activity.beanrefund;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.RefundBeanInfoModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.view.pop.PopComfirmBeanRefund;

import java.util.HashMap;

public class BeanRefundInfoActivity extends BaseActivity {
    EditText edit_value;
    TextView tv_des;
    TextView tv_title;
    /**
     * Refundable maximum. It stays 0.0 until getInfo succeeds, and both the watcher's cap and the
     * tv_all button read it.
     */
    private double allIntegerValue;
    /**
     * 0 selects the supermarket endpoint and a 10 beans to 1 point rate text; 1 selects the store
     * endpoint and a 10 to 10 rate text.
     */
    private int type;

    @Override
    public void initCreat() {
        type = getIntent().getIntExtra("type", 0);
        setBarTitle(type == 0 ? "退还超市积分" : "退还便利店积分");
        tv_des.setText(type == 0 ? "积分退还比例:10宽豆=1超市积分；" : "积分退还比例:10宽豆=10便利店积分；");
        tv_title.setText(type == 0 ? "退还超市积分数量" : "退还便利店积分数量");
        getInfo();
        // Type 1 accepts digits only, so store amounts are whole numbers. Type 0 keeps whatever
        // input type the layout sets.
        if (type == 1) {
            edit_value.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        edit_value.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int arg1, int arg2, int arg3) {
                LogUtil.D("charSequence="+charSequence);
                try {
                    // A lone "." or "0" is wiped, so typing "0" as the first character clears the
                    // box.
                    if ((charSequence.toString().length() > 0 && charSequence.toString().equals("."))
                            || charSequence.toString().equals("0")) {
                        edit_value.setText("");
                    } else if (!charSequence.toString().equals("")&&Double.valueOf(charSequence.toString()) > allIntegerValue) {
                        // cap the input at the refundable maximum
                        edit_value.setText(type == 0 ? String.valueOf(allIntegerValue) : String.valueOf((int) allIntegerValue));
                        // setText moves the cursor to the start, so it is put back at the end for
                        // further typing.
                        edit_value.setSelection(edit_value.getText().toString().length());
                    }
                }catch (Exception e){
                    // Text that Double.valueOf cannot parse is left as typed and only logged.
                    LogUtil.D("e="+e.getMessage());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bean_refund_info;
    }

    @Override
    protected String setBarTitle() {
        return "";
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                // allIntegerValue is 0.0 until getInfo succeeds. Type 1 takes whole points, so
                // 30 shows as "30" there and as "30.0" for type 0.
                edit_value.setText(type == 0 ? String.valueOf(allIntegerValue) : String.valueOf((int) allIntegerValue));
                break;
            case R.id.tv_next:
                // Only empty text is rejected here. The amount goes to the popup as the raw
                // string, unparsed.
                if (edit_value.getText().toString().equals("")) {
                    toast("输入框不能为空");
                    return;
                }
                // Hides the keyboard so it does not cover the confirmation popup.
                hideKeyboard();
                new PopComfirmBeanRefund(ct, type, edit_value.getText().toString()).showPopupWindow();
                break;
        }
    }

    private void getInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        // The endpoint follows type. The refundable point count in the reply becomes both the hint
        // and the cap.
        String url = type == 0 ? "v2/app/bean/refundable/cs" : "v2/app/bean/refundable/bld";
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL(url), map, new ChildResponseCallback<LzyResponse<RefundBeanInfoModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<RefundBeanInfoModel> data) {
                edit_value.setHint("本次最多可退" + data.data.getRefundable_point() + "积分");
                allIntegerValue = data.data.getRefundable_point();
            }

            @Override
            public void onError(LzyResponse<RefundBeanInfoModel> data) {
                // On a server error or a transport failure only a toast is shown, and
                // allIntegerValue stays 0.0.
                BeanRefundInfoActivity.this.toast(data.errmsg);
            }

            @Override
            public void onFilure(String message) {
                BeanRefundInfoActivity.this.toast(message);
            }
        });
    }
}
