/*
 * Shows the user's system notices in a pull-to-refresh list that loads ten at a time from the
 * backend. getMessage fetches from offset and appends to list_message. On the first page it builds
 * the adapter and load-more listener; on later pages it only signals that the load-more finished.
 * myRefresh resets paging and starts over, and onLoadFailed rolls back a failed later page. count
 * marks the end of what has been loaded and offset its start, so a count above 10 means a later
 * page.
 */
package com.talrevex.huiyun.activity;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.MessageAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.MessageAModel;
import com.talrevex.huiyun.model.MessageBModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseActivity {
    RecyclerView recyclerView;
    LinearLayout lin_none;
    SwipeRefreshLayout refresh;
    public static MessageActivity messageActivity;
    public List<MessageBModel> list_message;
    private MessageAdapter adapter;
    /**
     * Total reported by the server; load-more stops once list_message holds at least this many
     * items.
     */
    private int totalCount;
    /**
     * offset is where the next request starts; count only tracks paging state, because every
     * request asks for 10.
     */
    private int offset = 0, count = 10;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected String setBarTitle() {
        return "系统通知";
    }

    @Override
    public void initCreat() {
        // The static messageActivity reference points at the latest instance that was created, until it is destroyed.
        messageActivity = this;
        WaitingUtil.getInstance().show((Activity) ct);
        list_message = new ArrayList<>();
        getMessage();
        setRefresh(refresh);
    }

    @Override
    protected void onDestroy() {
        if (messageActivity == this) {
            messageActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Redraws the existing rows on return without fetching again.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void myRefresh() {
        super.myRefresh();
        // The list is cleared and redrawn before paging is reset, so the reply to the next
        // request, arriving with count at 10 again, rebuilds the adapter.
        list_message.clear();
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        offset = 0;
        count = 10;
        getMessage();
    }

    private void getMessage() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", getUserIds());
        map.put("offset", offset);
        map.put("count", 10);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/messages"), map, new ChildResponseCallback<LzyResponse<MessageAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<MessageAModel> data) {
                refresh.setRefreshing(false);
                WaitingUtil.getInstance().diss();
                MessageAModel model = data.data;
                // A null message list shows the empty view and leaves paging and the adapter
                // unchanged.
                if(null==model.getMessages()){
                    lin_none.setVisibility(View.VISIBLE);
                }else{
                    lin_none.setVisibility(View.GONE);
                    totalCount = model.getTotal_count();
                    LogUtil.E("totalCount===" + totalCount);
                    list_message.addAll(model.getMessages());
                    // Example: the second page runs with offset 10 and count 20, so it only
                    // appends and ends the load-more. The first page, with count 10, creates the
                    // adapter, layout manager and listener.
                    if (count > 10) {
                        adapter.notifyDataChangedAfterLoadMore(true, false);
                    } else {
                        adapter = new MessageAdapter(ct, list_message);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                        adapter.openLoadMore(4, true, false);
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                // Once everything is loaded, load-more ends after half a second
                                // with the one-month notice instead of requesting more.
                                if (list_message.size() >= totalCount) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.notifyDataChangedAfterLoadMore(true, true,"仅展示一个月以内的消息记录");
                                        }
                                    }, 500);

                                } else {
                                    // Moves the window forward: offset 0 with count 10 becomes
                                    // offset 10 with count 20.
                                    offset = count;
                                    count += 10;
                                    getMessage();
                                }
                            }
                        });

                        recyclerView.setAdapter(adapter);


                    }
                }

            }

            @Override
            public void onError(LzyResponse<MessageAModel> data) {
                onLoadFailed();
                toast(data.errmsg);
            }

            @Override
            public void onFilure(String error) {
                onLoadFailed();
                toast(error);
            }
        });
    }

    /**
     * A failed later page moves the window back one step. For example, offset 10 with count 20
     * returns to 0 with 10, so the next load-more retries offset 10. A failed first page only
     * stops the spinners.
     */
    private void onLoadFailed() {
        refresh.setRefreshing(false);
        WaitingUtil.getInstance().diss();
        if (count > 10) {
            count = offset;
            offset = offset - 10;
            adapter.notifyDataChangedAfterLoadMore(false, false);
        }
    }
}
