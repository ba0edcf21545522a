/*
 * Confirmation dialog for binding an offline card. It shows the card holder and card number from
 * the CardInfo it is given. On confirm, it posts the mobile, name and stored user id to the
 * card-bind endpoint. On success it records "isbind", closes itself and the host Activity, and
 * opens SuccessStatueActivity; on an error or a failed request it shows the message as a toast.
 */
package com.talrevex.huiyun.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.SuccessStatueActivity;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.CardInfo;
import com.talrevex.huiyun.model.UserIdModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.ToastUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

public class BindInfoDialog extends BaseDialog {
    private Context context;
    private CardInfo info;
    private String phone;
    private String name;

    /**
     * The context must be an Activity, because bind casts it to show the waiting view and to
     * finish it. The info argument must not be null, because initData reads from it.
     */
    public BindInfoDialog(@NonNull Context context, CardInfo info, String phone, String name) {
        super(context);
        this.info = info;
        this.context = context;
        this.phone = phone;
        this.name = name;
    }

    /**
     * The money and integral views are bound, but this class never sets them, so they keep the
     * text from the layout.
     */
    @BindView(R.id.tv_bind_money)
    TextView tv_bind_money;
    @BindView(R.id.tv_bind_integral)
    TextView tv_bind_integral;
    @BindView(R.id.tv_bind_num)
    TextView tv_bind_num;
    @BindView(R.id.tv_bind_name)
    TextView tv_bind_name;

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_bind_info;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
        tv_bind_name.setText(info.getCard_user());
        tv_bind_num.setText(info.getCard_no());
    }

    @OnClick({R.id.tv_cancel, R.id.tv_bind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_bind:
                bind();
                break;
        }
    }

    /**
     * The waiting view is shown before the request, and each of the three callbacks hides it again
     * before doing anything else.
     */
    private void bind() {
        WaitingUtil.getInstance().show((Activity) context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("card_user", name);
        // The constant 4 is sent as the card_source value on every request.
        params.put("card_source", 4);
        // If "userid" has never been saved, user_id is sent as an empty string.
        params.put("user_id", SPUtils.getString(context, "userid", ""));
        HttpLoader.getInstance(context).post(BaseUtil.getUrL("v2/app/user/offline/cardbind"), params, new ChildResponseCallback<LzyResponse<UserIdModel>>(context) {
            @Override
            public void onSucess(LzyResponse<UserIdModel> response) {
                // The steps run in a fixed order: hide the waiting view, save the bound flag,
                // dismiss this dialog, finish the host Activity, then start the success screen
                // with type "bind". Dismissing before the finish keeps the dialog window from
                // outliving its Activity.
                WaitingUtil.getInstance().diss();
                SPUtils.saveBoolean(context, "isbind", true);
                BindInfoDialog.this.dismiss();
                ((Activity) context).finish();
                context.startActivity(new Intent(context, SuccessStatueActivity.class).putExtra("type", "bind"));
            }

            @Override
            public void onError(LzyResponse<UserIdModel> response) {
                WaitingUtil.getInstance().diss();
                // The dialog stays open after an error, so the user can try again or cancel.
                ToastUtils.showShortToast(context, response.errmsg);
            }

            @Override
            public void onFilure(String error) {
                WaitingUtil.getInstance().diss();
                ToastUtils.showShortToast(context, error);
            }
        });
    }
}
