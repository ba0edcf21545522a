/*
 * Service-terms dialog shown before opening the KG money feature. Its title and HTML content come
 * from a KGCFModel stored through SPUtils under "KgMoneyBean". Confirm calls activity.opening(),
 * while cancel or back finish the activity. Outside taps do not close it.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.kgcf.KGMoneyActivity;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.model.KGCFModel;
import com.talrevex.huiyun.utils.SPUtils;

public class KGMoneyTipsDialog extends BaseDialog {

    private Context mContext;
    private KGMoneyActivity activity;
    TextView tv_title;
    TextView tv_content;


    public KGMoneyTipsDialog(Context context, KGMoneyActivity activity) {
        super(context);
        this.mContext = context;
        this.activity = activity;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_kg_money_tips;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(false);
        KGCFModel model = (KGCFModel) SPUtils.getBean(mContext, "KgMoneyBean", KGCFModel.class);
        // With no stored model, both text views are left untouched.
        if (model != null) {
            // Relies on getKgcf_service_clause() being non-null whenever the model exists.
            tv_title.setText(model.getKgcf_service_clause().getTitle());
            // Html.fromHtml renders the stored markup as styled text.
            tv_content.setText(Html.fromHtml(model.getKgcf_service_clause().getContent()));
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                activity.finish();
                break;
            case R.id.tv_confirm:
                dismiss();
                activity.opening();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
            // Back finishes the activity without calling dismiss() first, and super.onKeyDown is
            // skipped.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
