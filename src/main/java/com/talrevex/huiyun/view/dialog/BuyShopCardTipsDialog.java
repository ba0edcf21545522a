/*
 * Notice dialog about buying a shop card with no actions of its own. Its two controls only dismiss
 * it, and a touch outside closes it too.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseDialog;

public class BuyShopCardTipsDialog extends BaseDialog {
    private Context ct;

    /**
     * The context is stored, but nothing in this class uses it.
     */
    public BuyShopCardTipsDialog(@NonNull Context context) {
        super(context);
        this.ct = context;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_buyshopcard_tips;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
    }

    /**
     * The cancel text and the close icon behave the same, so they share one branch.
     */
    @OnClick({R.id.tv_cancel,R.id.img_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.img_cancel:
                dismiss();
                break;

        }
    }



}
