/*
 * Registration version of the clause prompt. It shows the HTML tips and blocks both outside taps
 * and the back key. Agreeing only closes the dialog. Declining closes it and moves the pager on
 * the static LoginRegisterActivity.loginRegisterActivity back to page 0. Neither button sends a
 * request.
 */
package com.talrevex.huiyun.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

public class PrivateClauseTipsRegDialog extends BaseDialog {

    private Context ct;
    private String tips;

    public PrivateClauseTipsRegDialog(Context context,String tips) {
        super(context);

        ct = context;
        this.tips = tips;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(false);

        // Html.fromHtml parses the tips markup into styled text for tv_tips.
        tv_tips.setText(Html.fromHtml(tips));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_private_clause_tips_reg;
    }

    TextView tv_tips;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                // Requires LoginRegisterActivity.loginRegisterActivity to be set, since it is used
                // without a null check. Page 0 is the pager's first page.
                LoginRegisterActivity.loginRegisterActivity.viewPager.setCurrentItem(0);
                break;
            case R.id.tv_iknow:
                dismiss();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void sure() {
        WaitingUtil.getInstance().show((Activity) ct);

        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        map.put("update_type", 2);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/user/privacy/clause/update"), map, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                dismiss();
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
