/*
 * Tells the user a QR code is no longer valid and offers a refresh. Closing and refreshing both
 * dismiss the dialog and call initWS on the static KGMoneyActivity.kgMoneyActivity when it is set.
 * Back instead closes the dialog and finishes the host activity.
 */
package com.talrevex.huiyun.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.kgcf.KGMoneyActivity;
import com.talrevex.huiyun.base.BaseDialog;

public class QrcodeInvalidKGCFTipsDialog extends BaseDialog {

    private Context ct;

    public QrcodeInvalidKGCFTipsDialog(Context context) {
        super(context);

        ct = context;
    }

    @Override
    protected void initData() {
        // Outside taps are ignored, so only a button or the back key leaves this dialog.
        setCanceledOnTouchOutside(false);
    }

    TextView tv_tips;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
            case R.id.tv_refersh:
                dismiss();

                // Skipped when no KGMoneyActivity instance is held, in which case the dialog just
                // closes.
                if(KGMoneyActivity.kgMoneyActivity != null){
                    KGMoneyActivity.kgMoneyActivity.initWS();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The context must be an Activity, since it is cast and finished after the dialog
                // closes. Returning false then skips Dialog's own back handling.
                dismiss();
                ((Activity) ct).finish();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_qrcode_invalid_tips;
    }
}
