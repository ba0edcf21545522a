/*
 * Shows a QR-code-invalid tip that stays open on outside taps. The close and refresh buttons
 * dismiss it and ask whichever of two screens, held in static fields, to reconnect through initWS.
 * The back key instead dismisses it and finishes the host activity.
 */
package com.talrevex.huiyun.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ShopCardCodeActivity;
import com.talrevex.huiyun.activity.kgcf.KGMoneyActivity;
import com.talrevex.huiyun.base.BaseDialog;

/**
 * 二维码失效提示
 */
public class QrcodeInvalidTipsDialog extends BaseDialog {


    /**
     * Context from the constructor; onKeyDown casts it to Activity, so the dialog must be built
     * with an Activity or the back key throws ClassCastException.
     */
    private Context ct;


    TextView tv_tips;

    public QrcodeInvalidTipsDialog(Context context) {
        super(context);
        ct=context;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_qrcode_invalid_tips;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(false);
    }


    public void onClick(View view){
        switch (view.getId()) {
            case R.id.img_cancel:
            case R.id.tv_refersh:
                // Dismissed before the reconnect calls, so the dialog is gone whichever screen
                // responds.
                dismiss();
                //重新请求新的
                if(ShopCardCodeActivity.shopCardCodeActivity!=null){
                    ShopCardCodeActivity.shopCardCodeActivity.initWS();
                }
                // Checked independently of the first screen, so when both static references are
                // set, both screens reconnect.
                if(KGMoneyActivity.kgMoneyActivity!=null){
                    KGMoneyActivity.kgMoneyActivity.initWS();
                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            // Handled here without calling super, so back closes the dialog and the screen under
            // it together.
            dismiss();
            ((Activity)ct).finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
