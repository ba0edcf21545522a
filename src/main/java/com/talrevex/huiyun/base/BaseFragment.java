/*
 * Base for pages that load lazily. onCreateView inflates and binds the layout, and onViewCreated
 * runs initCreat(). loadData() runs once per view, as soon as the view exists and the page is
 * visible, whichever of the two comes last. isViewCreated and isLoaded gate this and are both
 * reset in onDestroyView.
 */
package com.talrevex.huiyun.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talrevex.huiyun.utils.SPUtils;

import butterknife.ButterKnife;

/**
 * Pages: the content layout, the view binding, initCreat(), then loadData() the first time the
 * page is visible.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach. The toast and preference helpers depend on it, so they need the fragment to
     * have been attached.
     */
    public Context ct;
    private boolean isViewCreated;
    private boolean isLoaded;
    private SwipeRefreshLayout refreshLayout;

    protected abstract int getContentView();

    protected abstract void initCreat();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ct = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initCreat();
        isViewCreated = true;
        // Covers a page that is already visible when its view is created, such as the first page
        // shown.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    //视图重建（如 ViewPager 重新挂上同一页）后再次可见时重新加载
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the view exists; in that case loading waits for
        // onViewCreated.
        if (isVisibleToUser && isViewCreated) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // Stops repeated visibility changes from loading twice. Example: the page becomes visible
        // and loads; it is hidden and shown again and nothing happens, until onDestroyView clears
        // the flag.
        if (!isLoaded) {
            isLoaded = true;
            loadData();
        }
    }

    //第一次可见时加载，子类重写后调用 super
    public void loadData() {
    }

    public void setRefresh(SwipeRefreshLayout refresh) {
        // Kept so myRefresh can end this layout's spinner.
        refreshLayout = refresh;
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myRefresh();
            }
        });
    }

    //下拉刷新，子类重写后调用 super
    public void myRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public void toast(String msg) {
        Toast.makeText(ct, msg, Toast.LENGTH_SHORT).show();
    }

    public void toastLong(String msg) {
        Toast.makeText(ct, msg, Toast.LENGTH_LONG).show();
    }

    public String getUserIds() {
        return SPUtils.getString(ct, "userid", "");
    }

    public String getUserPhone() {
        return SPUtils.getString(ct, "userPhone", "");
    }
}
