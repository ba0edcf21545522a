/*
 * Shows a paged list of posters, merging specials and articles from one server call into a
 * RecyclerView. It supports pull-to-refresh, loading more pages on scroll and a network-error
 * placeholder. getArticles is the single loader: myRefresh and the error view reset or repeat it,
 * and the scroll listener advances offset and count before calling it. Its callbacks either fill
 * the list or roll those counters back. The adapter, layout manager and scroll listeners are
 * created on the first response that has items. offsetMove, smoothMoveToPosition and
 * RecyclerViewListener share the mIndex and move fields to bring an item to the top of the list in
 * two steps.
 */
package com.talrevex.huiyun.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.adapter.ActiveAdapter;
import com.talrevex.huiyun.base.BaseFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.AcSpAmodel;
import com.talrevex.huiyun.model.ArticlesBModel;
import com.talrevex.huiyun.model.CopyActiveModel;
import com.talrevex.huiyun.model.SpecialsBModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActiveFragment extends BaseFragment {
    RecyclerView rv_active;
    SwipeRefreshLayout refresh;
    View view_home_top, ic_net_error;
    private LinearLayoutManager mLinearLayoutManager;
    public ActiveAdapter activeAdapter;
    public List<CopyActiveModel> list_active;
    /**
     * offset is the start index sent with the next request. count is the number of items the list
     * should hold once that request succeeds, so count equal to 10 marks a first-page load.
     */
    private int offset = 0;
    private int count = 10, totalCount;
    /**
     * Static handle on the most recently created instance, set in initCreat.
     */
    public static ActiveFragment activeFragment;
    ProgressBar progressBar;
    private int offsetMove;
    ImageView img_nodata;

    @Override
    protected int getContentView() {
        return R.layout.fragment_active;
    }

    @Override
    protected void initCreat() {
        // Sizes the top spacer to the status bar height so the content starts below it.
        view_home_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseUtil.getStatusBarHeight(ct)));
        activeFragment = this;
        list_active = new ArrayList<>();
    }

    /**
     * Loads the first page and hands the swipe layout to setRefresh.
     */
    public void init() {
        getArticles();
        setRefresh(refresh);
    }

    @Override
    public void myRefresh() {
        super.myRefresh();
        // Resetting to the first window makes the next successful response clear the list instead
        // of appending to it.
        offset = 0;
        count = 10;
        if (activeAdapter != null) {
            rv_active.setAdapter(activeAdapter);
        }
        getArticles();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            /*点击无网络重新刷页面*/
            case R.id.ic_net_error:
                init();
                break;
            default:
                break;
        }
    }

    /**
     * 首页头条&活动接口
     */
    private void getArticles() {
        // Each request asks for 10 items starting at offset; count is not sent and only tracks the
        // loaded window on this side.
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_id", BaseUtil.getUniqueID());
        map.put("user_id", getUserIds());
        map.put("flag", 0);
        map.put("offset", offset);
        map.put("count", 10);

        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/poster/list"), map, new ChildResponseCallback<LzyResponse<AcSpAmodel>>(ct) {

            @Override
            public void onSucess(LzyResponse<AcSpAmodel> result) {
                // A successful response after a network failure swaps the error placeholder back
                // for the list.
                if (ic_net_error.getVisibility() == View.VISIBLE) {
                    changeNetError(false);
                }
                refresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                WaitingUtil.getInstance().diss();
                AcSpAmodel articlesInfosBean = result.data;
                totalCount = articlesInfosBean.getTotal_count();
                // Only the first page replaces the list contents; later pages append to it.
                if (count == 10) {
                    list_active.clear();
                }
                // A zero total shows the empty image and refreshes the adapter with the emptied list.
                if (totalCount != 0) {
                    img_nodata.setVisibility(View.GONE);
                    // Within each page, specials are added before articles. Specials are tagged
                    // with 2 and an empty content string, articles with 1 and their own content.
                    List<SpecialsBModel> specialList = articlesInfosBean.getSpecials();

                    if (specialList != null) {
                        for (SpecialsBModel specialBean : specialList) {
                            list_active.add(CopyActiveModel.addList(specialBean.getId(),
                                    specialBean.getTitle(), specialBean.getDescription(),
                                    specialBean.getThumb_img(), specialBean.getPub_time(),
                                    "", specialBean.isIs_read(),2, specialBean.getClick_num(), specialBean.getType()));
                        }
                    }
                    List<ArticlesBModel> articlesList = articlesInfosBean.getArticles();
                    if (articlesList != null) {
                        for (ArticlesBModel articleBean : articlesList) {
                            list_active.add(CopyActiveModel.addList(articleBean.getId(),
                                    articleBean.getTitle(), articleBean.getDescription(),
                                    articleBean.getThumb_img(), articleBean.getPub_time(),
                                    articleBean.getContent(), articleBean.isIs_read(),1, articleBean.getClick_num(), articleBean.getType()));
                        }
                    }
                    // This setup runs on the first response that has items; later responses only
                    // notify the existing adapter.
                    if (activeAdapter == null) {
                        activeAdapter = new ActiveAdapter(ct, list_active);
                        mLinearLayoutManager = new LinearLayoutManager(ct);
                        rv_active.setLayoutManager(mLinearLayoutManager);
                        rv_active.setAdapter(activeAdapter);
                        // Finishes the two-step scroll that smoothMoveToPosition starts for
                        // targets below the screen.
                        rv_active.addOnScrollListener(new RecyclerViewListener());
                        rv_active.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                if (count >= totalCount) return;//如果显示到最后一个item的position和 Item总数量一样时  则不显示加载更多布局，无法再往下滚动
                                //最后一个可见item的位置
                                int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                                //如果显示到最后一个item的position和 Item总数量一样时说明到底部了，此时不需要主动刷新数据
                                if (lastVisibleItem == list_active.size() - 1) {
                                    //请求加载更多数据
                                    if (activeAdapter.getIsFooterView()) {
                                        // While the footer is showing, a page is already pending,
                                        // so repeated scroll events at the bottom do not start a
                                        // second request.
                                        return;
                                    }else {
                                        activeAdapter.setIsFooterView(true);
                                    }
                                    // Worked example with totalCount 25: the first scroll to the
                                    // bottom sets offset 10 and count 20, and the next sets offset
                                    // 20 and count 30. After that, count >= 25 stops further
                                    // loads.
                                    offset = count;
                                    count = count + 10;
                                    // The request starts after 800 ms and the footer stays visible
                                    // meanwhile.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {//需要执行的代码
                                            getArticles();
                                        }
                                    }, 800);//延迟800毫秒执行
                                }
                            }
                        });
                    }
                    /**刷新完成不加载更多*/
                    activeAdapter.notifyDataSetChanged();
                    // Clearing the footer flag after notifying hides the footer and allows the
                    // next load-more to start.
                    activeAdapter.setIsFooterView(false);
                    if (count >= totalCount) {
                        activeAdapter.setIsFooterView(false);
                    }
                } else {
                    img_nodata.setVisibility(View.VISIBLE);
                    if (activeAdapter != null) {
                        activeAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(LzyResponse<AcSpAmodel> result) {
                refresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                if (activeAdapter != null) {
                    activeAdapter.setIsFooterView(false);
                }
                // Undoes the window advance made by the scroll listener, so the same page is
                // requested next time. For example, offset 10 and count 20 go back to offset 0 and
                // count 10. A first-page error leaves both unchanged.
                if (count > 10) {
                    count = offset;
                    offset = offset - 10;
                }
                toast(result.errmsg);
            }

            @Override
            public void onFilure(String errmsg) {
                // A transport failure does not roll back offset and count, and it replaces the
                // list with the error placeholder.
                refresh.setRefreshing(false);
                toast(errmsg);
                changeNetError(true);
            }
        });
    }

    public void offsetMove() {
        // The MainActivity flag makes this one-shot: it is cleared before the delayed scroll, so
        // another call does nothing until the flag is set again.
        if (MainActivity.mainActivity.isArctiveMove) {
            MainActivity.mainActivity.isArctiveMove = false;
            // Scrolls, after a 300 ms delay, to the position held in offsetMove.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {//需要执行的代码
                    LogUtil.E("offsetMove===" + offsetMove);
                    smoothMoveToPosition(offsetMove);
                }
            }, 300);
        }
    }

    /**
     * Brings item n to the top of the list. At or above the first visible item,
     * smoothScrollToPosition reaches it. If it is on screen, the list scrolls by the item's top
     * offset. If it is below the screen, the scroll only brings it into view, and mIndex and move
     * let RecyclerViewListener finish the alignment.
     */
    private void smoothMoveToPosition(int n) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            rv_active.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt takes an index among attached children, hence n - firstItem; for example,
            // n 7 with first visible item 5 reads child 2.
            int top = rv_active.getChildAt(n - firstItem).getTop();
            rv_active.smoothScrollBy(0, top);
        } else {
            mIndex = n;
            rv_active.smoothScrollToPosition(n);
            move = true;
        }
    }

    /**
     * Adapter position of the item to pin at the top after a long scroll; RecyclerViewListener
     * reads it once move is set.
     */
    private int mIndex;

    /**
     * Second step of the scroll: once move is set, the next callback turns mIndex into a child
     * index and scrolls by that child's top offset. Both callbacks clear move first, so the
     * correction runs once. onScrolled applies it instantly, while onScrollStateChanged applies it
     * smoothly when the list is idle.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //在这里进行第二次滚动（最后的距离）
            if (move) {
                move = false;
                //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                // Skips the correction when the target is not among the attached children, for
                // example if the first scroll stopped short of it.
                if (0 <= n && n < rv_active.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = rv_active.getChildAt(n).getTop();
                    //最后的移动
                    rv_active.scrollBy(0, top);
                }
            }
        }
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //在这里进行第二次滚动（最后的距离）
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < rv_active.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = rv_active.getChildAt(n).getTop();
                    //最后的移动
                    rv_active.smoothScrollBy(0, top);
                }
            }
        }
    }

    /**
     * True while a scroll toward an off-screen item has started and its final alignment step is
     * still pending.
     */
    private boolean move = false;

    /**
     * Same three cases as smoothMoveToPosition, but jumps instead of animating.
     */
    private void moveToPosition(int n) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {//如果跳转位置firstItem 之前(滑出屏幕的情况)，就滚动到该位置
            rv_active.scrollToPosition(n);
        } else if (n <= lastItem) { //跳转位置在firstItem 之后，lastItem 之前 (屏幕中可见的情况)，
            int top = rv_active.getChildAt(n - firstItem).getTop();
            rv_active.scrollBy(0, top);
        } else {
            //如果跳转位置在lastItem 之后，就滚动到该位置
            rv_active.scrollToPosition(n);
            //这里这个变量是用在RecyclerView滚动监听里面的
            move = true;
        }
    }

    /**
     * true hides the swipe list and progress bar and shows the error view. false reverses that and
     * also asks MyFragment's static instance to update its UI.
     */
    private void changeNetError(boolean flag) {
        refresh.setVisibility(flag ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(flag ? View.GONE : View.VISIBLE);
        ic_net_error.setVisibility(flag ? View.VISIBLE : View.GONE);
        if (!flag) {
            MyFragment.myFragment.changeUI();
        }
    }
}
