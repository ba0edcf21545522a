/*
 * Shows the share reward screen: it loads the reward texts and rules, then the user's share count,
 * and offers a rules dialog and a friend-share popup. The two requests run in sequence: getCount
 * starts only when the rule request succeeds, so one waiting dialog covers both. activeRule holds
 * the rule text from the first request for the dialog.
 */
package com.talrevex.huiyun.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.ShareCountModel;
import com.talrevex.huiyun.model.ShareRuleModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.ShareRuleDialog;
import com.talrevex.huiyun.view.pop.FriendSharePop;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.tv_me)
    TextView tv_me;
    @BindView(R.id.tv_friend)
    TextView tv_friend;
    /**
     * Rule text from the rule request; null until that request succeeds, and passed as is to the
     * rules dialog.
     */
    private String activeRule;
    @BindView(R.id.tv_count)
    TextView tv_count;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_share;
    }

    @Override
    protected String setBarTitle() {
        return null;
    }

    @Override
    public void initCreat() {
        getRule();
    }

    @OnClick({R.id.tv_share_rule, R.id.img_back, R.id.img_friend_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_rule:
                new ShareRuleDialog(ct, activeRule).show();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_friend_share:
                // The shared link carries the current user's id and phone as query parameters.
                new FriendSharePop(ct, "分享好友", "分享好友奖励", "", "https://mail.app-vendor.example/web/share/app/?user_id=" + getUserIds() + "&mobile=" + getUserPhone()).showPopupWindow();
                break;
        }
    }

    private void getRule() {
        // The waiting dialog is dismissed in getCount's success callback, or when a request fails.
        WaitingUtil.getInstance().show((Activity) ct);
        HttpLoader.getInstance(ct).get(BaseUtil.getUrL("v2/app/share/rule"), new ChildResponseCallback<LzyResponse<ShareRuleModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<ShareRuleModel> response) {
                // Fills the "me" and "friend" reward texts from the response data.
                tv_me.setText(response.data.getMe());
                tv_friend.setText(response.data.getFriend());
                activeRule = response.data.getRule();
                // The count is requested only after the rule succeeds; on error or failure the
                // chain stops here.
                getCount();
            }

            @Override
            public void onError(LzyResponse<ShareRuleModel> response) {
                // Nothing follows a failed rule request, so the waiting dialog is closed here.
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

    private void getCount() {
        HashMap<String, Object> map = new HashMap<>();
        // The count is looked up by the current user id.
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/share/count"), map, new ChildResponseCallback<LzyResponse<ShareCountModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<ShareCountModel> response) {
                WaitingUtil.getInstance().diss();
                // Appending "" turns the count into a string, so setText shows it as text.
                tv_count.setText(response.data.getCount() + "");
            }

            @Override
            public void onError(LzyResponse<ShareCountModel> response) {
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
