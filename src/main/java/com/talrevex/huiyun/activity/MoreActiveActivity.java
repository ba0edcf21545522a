/*
 * Loads articles with flag 2 from the poster endpoint into a swipe-refreshable list, page by page,
 * with load-more at the bottom. The first successful response, when count is still 10, builds the
 * adapter and registers the load-more listener. Later responses only append to the shared
 * list_active and notify that adapter. offset, count and totalCount carry paging state between the
 * listener, the request and the failure handler. A refresh resets them and clears the list, which
 * makes the next response rebuild the adapter.
 */
package com.talrevex.huiyun.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.MoreActiveAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.ArticlesAModel;
import com.talrevex.huiyun.model.ArticlesBModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class MoreActiveActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private MoreActiveAdapter mainActiveAdapter;
    private List<ArticlesBModel> list_active;

    @Override
    protected String setBarTitle() {
        return "更多活动";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_more_active;
    }

    /**
     * Paging state. offset and count start at 0 and 10; each load-more sets offset to the old
     * count and adds 10: 0/10, then 10/20, then 20/30. count is the running end; each request
     * asks for a page of 10.
     */
    private int offset  =0;
    /**
     * count doubles as the page marker: 10 means "first page", anything above 10 means a load-more
     * page is in flight.
     */
    private int count  =10;
    /**
     * Server's total article count, refreshed by every successful response and compared with
     * list_active.size() to decide when loading ends.
     */
    private int totalCount  =0;
    @Override
    public void initCreat() {
        list_active = new ArrayList<>();
        // The waiting dialog is shown only for the first load; both onSucess and onLoadFailed
        // dismiss it and also stop the swipe indicator.
        WaitingUtil.getInstance().show(this);
        getArticles();
        setRefresh(refresh);
    }

    @Override
    public void myRefresh() {
        super.myRefresh();
        // The old rows are cleared and the adapter notified before paging is reset to 0/10. The
        // next success then takes the build-adapter branch and replaces the adapter.
        list_active.clear();
        if (mainActiveAdapter!=null) {
            mainActiveAdapter.notifyDataSetChanged();
        }
        offset  =0;
        count = 10;
        getArticles();
    }

    private void getArticles() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("flag", 2);
        map.put("offset",offset);
        // The page size sent is the literal 10, not the count field, which tracks the running end
        // instead.
        map.put("count", 10);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/poster/articles"), map, new ChildResponseCallback<LzyResponse<ArticlesAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<ArticlesAModel> response) {
                refresh.setRefreshing(false);
                WaitingUtil.getInstance().diss();
                ArticlesAModel data = response.data;
                totalCount =data.getTotal_count();
                LogUtil.E("totalCount==="+totalCount);
                list_active.addAll(data.getArticles());
                // For example, the second page runs with offset 10 and count 20, so 20 > 10 and
                // the existing adapter is notified. The first page and any load after a refresh
                // run with count 10 and create a new adapter.
                if (count>10) {
                    mainActiveAdapter.notifyDataChangedAfterLoadMore(true,false);
                }else {
                    mainActiveAdapter = new MoreActiveAdapter(ct,list_active);
                    recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                    mainActiveAdapter.openLoadMore(4,true,false);
                    mainActiveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            // Once every article is loaded, for example 25 of a total of 25, no
                            // request is sent and the adapter is told loading has ended after a
                            // 500 ms delay.
                            if (list_active.size()>=totalCount){
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mainActiveAdapter.notifyDataChangedAfterLoadMore(true,true);
                                    }
                                },500);
                            }else {
                                // Advances the window by one page: offset 10 and count 20 become
                                // offset 20 and count 30 before the next request.
                                offset =count;
                                count = count+10;
                                getArticles();
                            }

                        }
                    });
                    recyclerView.setAdapter(mainActiveAdapter);
                }
            }
            @Override
            public void onError(LzyResponse<ArticlesAModel> response) {
                onLoadFailed();
                toast(response.errmsg);            }

            @Override
            public void onFilure(String message) {
                onLoadFailed();
                toast(message);
            }
        });
    }

    /**
     * Rolls paging back one page after a failed load-more. For example, a failure with offset 20
     * and count 30 leaves count 20 and offset 10, so the next load-more retries offset 20. When
     * count is 10, nothing is rolled back and the adapter is not touched, because it may not exist
     * yet.
     */
    private void onLoadFailed() {
        refresh.setRefreshing(false);
        WaitingUtil.getInstance().diss();
        if (count>10) {
            count = offset;
            offset = offset-10;
            mainActiveAdapter.notifyDataChangedAfterLoadMore(false,false);
        }
    }
}
