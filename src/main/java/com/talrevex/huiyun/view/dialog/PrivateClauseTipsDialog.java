/*
 * Shows privacy clause text passed in as HTML and makes the user accept or decline it, with
 * outside taps and the back key blocked. Accepting calls sure(), which posts the clause update and
 * closes the dialog only after the server succeeds. Declining empties the saved userid and sets
 * loginRefersh and loginRefershShopCard to true, then closes without any request.
 */
package com.talrevex.huiyun.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

public class PrivateClauseTipsDialog extends BaseDialog {

    private Context ct;
    private String tips;

    public PrivateClauseTipsDialog(Context context,String tips) {
        super(context);

        ct = context;
        this.tips = tips;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(false);

        // Html.fromHtml turns the tips markup into styled text before it is shown.
        tv_tips.setText(Html.fromHtml(tips));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_private_clause_tips;
    }

    TextView tv_tips;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The userid is emptied and both flags are raised before dismiss; nothing is sent
                // to the server on this path.
                SPUtils.saveString(ct,"userid","");
                SPUtils.saveBoolean(ct,"loginRefersh", true);
                SPUtils.saveBoolean(ct,"loginRefershShopCard", true);
                dismiss();
                break;
            case R.id.tv_iknow:
                sure();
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

    /**
     * Sends update_type 2 for the current user ids. On error or failure the waiting indicator
     * closes, a toast shows and the dialog stays open.
     */
    private void sure() {
        WaitingUtil.getInstance().show((Activity) ct);

        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        map.put("update_type", 2);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/user/privacy/clause/update"), map, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                // This is the only place the accept path dismisses, so acceptance takes effect
                // only after the server confirms.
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
