/*
 * Confirmation dialog for clearing the mall search history: its cancel and confirm views, wired by
 * ClearHistoryDialog_ViewBinding, call onClick, which closes the dialog and, on confirm, asks the
 * search activity to clear its history.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.ShopMallSearchActivity;
import com.talrevex.huiyun.base.BaseDialog;

/**
 * ================================================
 * 清除商城搜索历史记录弹窗
 * ================================================
 */
public class ClearHistoryDialog extends BaseDialog {
    private Context context;

    public ClearHistoryDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_clear_history;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                //取消
                dismiss();
                break;
            case R.id.tv_confirm:
                //确定
                dismiss();
                // Dismisses first, then calls through the static activity instance, which must be
                // set when confirm is tapped.
                ShopMallSearchActivity.shopMallSearchActivity.clearHistory();
                break;
            default:
        }
    }
}
