/*
 * Shows rule text given to the constructor in tv_rule; tapping outside dismisses the dialog.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseDialog;

public class ShareRuleDialog extends BaseDialog {


    private Context ct;
    /**
     * Held from the constructor until initData puts it in tv_rule.
     */
    private String activeRule;


    /**
     * Filled by ShareRuleDialog_ViewBinding before initData uses it.
     */
    TextView tv_rule;

    public ShareRuleDialog(Context context,String activeRule) {
        super(context);
        ct=context;
        this.activeRule=activeRule;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_share_rule;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
        tv_rule.setText(activeRule);
    }



}
