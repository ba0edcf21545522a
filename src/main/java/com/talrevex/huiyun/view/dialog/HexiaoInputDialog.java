/*
 * Collects an SN code and passes it to the static HexiaoConfirmActivity instance for lookup.
 * Cancel and the back key dismiss the dialog and finish the host, which is cast from the
 * constructor's context. Outside taps do not close it.
 */
package com.talrevex.huiyun.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.hexiao.HexiaoConfirmActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class HexiaoInputDialog extends BaseDialog {

    private Context ct;

    EditText edit_sn;

    public HexiaoInputDialog(Context ct) {
        super(ct);
        this.ct = ct;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_hexiao_input;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                ((Activity) ct).finish();
                break;
            case R.id.tv_unbind:
                // Only an exactly empty string is rejected, with a toast, and the dialog stays
                // open; input of a single space passes.
                if (edit_sn.getText().toString().equals("")) {
                    toast("SN码不能为空");
                    return;
                }

                dismiss();
                // If that static instance is null, the dialog closes without querying.
                if(HexiaoConfirmActivity.hexiaoConfirmActivity!=null){
                    HexiaoConfirmActivity.hexiaoConfirmActivity.queryInfo(edit_sn.getText().toString());
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            ((Activity) ct).finish();
            // Back is handled here, and super.onKeyDown is skipped for it.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
