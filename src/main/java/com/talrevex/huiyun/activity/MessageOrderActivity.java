/*
 * Shows the goods of an order-type message as a list, fetched by the message id and type from the
 * intent extras "getId" and "getMsg_type". It follows the same create flow as the message detail
 * screen. read() posts a read mark when the intent says the message is unread and a user id
 * exists, and on success it updates the list screen's row through MessageActivity's static field.
 * getInfo() fetches the message and turns its msg_info into MyGoodsInfo items for a
 * StoreProInfoAdapter.
 */
package com.talrevex.huiyun.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.StoreProInfoAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.MessageInfoAModel;
import com.talrevex.huiyun.model.MyGoodsInfo;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class MessageOrderActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private StoreProInfoAdapter adapter;
    private List<MyGoodsInfo> list;
    @Override
    protected String setBarTitle() {
        return "订单查询";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_order;
    }

    @Override
    public void initCreat() {
        // The "isIs_read" extra defaults to false, so read() runs whenever it is absent and the
        // user id is not the empty string; the two requests do not wait for each other.
        if (!getIntent().getBooleanExtra("isIs_read", false)&&!getUserIds().equals("")) {
            read();
        }
        getInfo();

    }

    private void getInfo() {
        // Each callback below dismisses this waiting dialog, whichever way the request ends.
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> map = new HashMap<>();
        map.put("msg_id", getIntent().getStringExtra("getId"));
        map.put("msg_type", getIntent().getIntExtra("getMsg_type",0));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/message/info"), map, new ChildResponseCallback<LzyResponse<MessageInfoAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<MessageInfoAModel> response) {
                WaitingUtil.getInstance().diss();
                // The goods list is built from msg_info by MyGoodsInfo.addData. The layout manager
                // and a new adapter are attached on each success, so list and adapter are replaced
                // rather than appended to.
                list = new MyGoodsInfo().addData(response.data.getMsg_info());
                adapter = new StoreProInfoAdapter(list);
                recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                recyclerView.setAdapter(adapter);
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
     * Marks the message read on the server with user_id, msg_id and msg_type; there is no waiting
     * dialog here and the response data is not used.
     */
    private void read() {
        HashMap<String , Object> map = new HashMap<>();
        map.put("user_id" , getUserIds());
        map.put("msg_id" , getIntent().getStringExtra("getId"));
        map.put("msg_type" , getIntent().getIntExtra("getMsg_type",0));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/message/read"), map, new ChildResponseCallback<LzyResponse<MessageInfoAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<MessageInfoAModel> response) {
               // The static reference is null once the list screen is gone; only the list's rows
               // pass "position".
               if (MessageActivity.messageActivity!=null && getIntent().hasExtra("position")){
                   MessageActivity.messageActivity.list_message.get(getIntent().getIntExtra("position",0)).setIs_read(true);
               }
            }

            // Errors and failures only toast, so the list row stays marked unread.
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
