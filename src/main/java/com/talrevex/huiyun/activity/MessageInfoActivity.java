/*
 * Shows the detail of one message, fetched from the server by the id and type carried in the
 * intent extras "getId" and "getMsg_type". On create it sends two requests that run independently:
 * read() marks the message read, but only when the intent says it is unread and a user id exists,
 * and getInfo() loads the title, content and time into the four bound text views. When the read
 * request succeeds, it also flips the read flag on the matching row of the message list screen.
 * That screen is reached through MessageActivity's static field.
 */
package com.talrevex.huiyun.activity;

import android.app.Activity;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.MessageInfoAModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

import butterknife.BindView;

public class MessageInfoActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_auther)
    TextView tv_auther;
    @Override
    protected String setBarTitle() {
        return "消息详情";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_info;
    }

    @Override
    public void initCreat() {
        // The "isIs_read" extra defaults to false when it is missing, so a caller that passes
        // nothing still triggers read() if a user id is present; nothing waits for read() to
        // finish before getInfo() starts.
        if (!getIntent().getBooleanExtra("isIs_read", false)&&!getUserIds().equals("")) {
           read();
        }
        getInfo();

    }


    private void getInfo() {
        // The waiting dialog opened here is closed in each of the three callbacks below, so every
        // outcome of the request dismisses it.
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> map = new HashMap<>();
        map.put("msg_id", getIntent().getStringExtra("getId"));
        // A missing "getMsg_type" extra is sent as type 0.
        map.put("msg_type", getIntent().getIntExtra("getMsg_type",0));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/message/info"), map, new ChildResponseCallback<LzyResponse<MessageInfoAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<MessageInfoAModel> response) {
                WaitingUtil.getInstance().diss();
                tv_title.setText(response.data.getMsg_info().getTitle());
                tv_content.setText(response.data.getMsg_info().getContent());
                // Keeps characters 0–9 and 11–15 of create_time and joins them with a space; for a
                // value shaped "YYYY-MM-DD hh:mm:ss" the result is "YYYY-MM-DD hh:mm", with the
                // seconds dropped.
                tv_date.setText(response.data.getMsg_info().getCreate_time().substring(0,10)+" "+response.data.getMsg_info().getCreate_time().substring(11,16));
                // The author line is a fixed literal, not a field of the response.
                tv_auther.setText("示例公司");
            }

            @Override
            public void onError(LzyResponse<MessageInfoAModel> response) {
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

    /**
     * Sends the same msg_id and msg_type as getInfo() plus user_id, without a waiting dialog; the
     * response body is not shown on screen.
     */
    private void read() {
        HashMap<String , Object> map = new HashMap<>();
        map.put("user_id" , getUserIds());
        map.put("msg_id" , getIntent().getStringExtra("getId"));
        map.put("msg_type" , getIntent().getIntExtra("getMsg_type",0));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/message/read"), map, new ChildResponseCallback<LzyResponse<MessageInfoAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<MessageInfoAModel> response) {
               // The static list screen may be gone, so it is null-checked; only a caller from the
               // list (MessageAdapter) passes "position", the row's index in list_message.
               if (MessageActivity.messageActivity!=null && getIntent().hasExtra("position")){
                   MessageActivity.messageActivity.list_message.get(getIntent().getIntExtra("position",0)).setIs_read(true);
               }
            }

            // On error or failure only a toast appears, and the list row keeps its unread state.
            @Override
            public void onError(LzyResponse<MessageInfoAModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String message) {
                toast(message);
            }
        });
    }
}
