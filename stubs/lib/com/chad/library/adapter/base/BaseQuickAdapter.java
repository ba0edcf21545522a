// Stand-in for BaseRecyclerViewAdapterHelper 1.x's BaseQuickAdapter (com.chad.library.adapter.base),
// with the members this app calls: header and footer views, load more with an end note, item
// click and item child click listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int HEADER_VIEW = 0x00000111;
    private static final int FOOTER_VIEW = 0x00000333;
    private static final int LOADING_VIEW = 0x00000222;
    private static final int END_VIEW = 0x00000444;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;

    private int pageSize = -1;
    private boolean loadMoreEnable;
    private boolean loadingMore;
    private String endText;
    private RequestLoadMoreListener loadMoreListener;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemChildClickListener itemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        loadingMore = false;
        endText = null;
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = verticalLayout(header.getContext());
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = verticalLayout(footer.getContext());
        }
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    /**
     * Turns paging on: once the last row is bound while at least pageSize items are shown, the
     * load more listener is asked for the next page. Every caller passes false as the third flag;
     * it changes nothing here.
     */
    public void openLoadMore(int pageSize, boolean enable, boolean flag) {
        this.pageSize = pageSize;
        this.loadMoreEnable = enable;
        this.loadingMore = false;
        this.endText = null;
    }

    /** A page has arrived: isNextLoad keeps paging on, isEnd stops it. */
    public void notifyDataChangedAfterLoadMore(boolean isNextLoad, boolean isEnd) {
        notifyDataChangedAfterLoadMore(isNextLoad, isEnd, null);
    }

    /** As above; when paging ends, endText is shown under the last row. */
    public void notifyDataChangedAfterLoadMore(boolean isNextLoad, boolean isEnd, String endText) {
        loadingMore = false;
        loadMoreEnable = isNextLoad && !isEnd;
        this.endText = isEnd ? endText : null;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnRecyclerViewItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        this.itemChildClickListener = listener;
    }

    private int headerCount() {
        return headerLayout == null ? 0 : 1;
    }

    private int footerCount() {
        return footerLayout == null ? 0 : 1;
    }

    private boolean showLoading() {
        return loadMoreEnable && loadMoreListener != null && data.size() >= pageSize;
    }

    private int extraCount() {
        return showLoading() || endText != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size() + extraCount() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return HEADER_VIEW;
        }
        int index = position - headerCount();
        if (index < data.size()) {
            return 0;
        }
        index -= data.size();
        if (index < extraCount()) {
            return showLoading() ? LOADING_VIEW : END_VIEW;
        }
        return FOOTER_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case HEADER_VIEW:
                return new BaseViewHolder(detach(headerLayout));
            case FOOTER_VIEW:
                return new BaseViewHolder(detach(footerLayout));
            // This stub builds the paging row in code as a bare ProgressBar, while the library
            // inflates a loading layout of its own for that row.
            case LOADING_VIEW: {
                LinearLayout loading = row(context);
                loading.addView(new ProgressBar(context));
                return new BaseViewHolder(loading);
            }
            case END_VIEW: {
                LinearLayout end = row(context);
                end.addView(new TextView(context));
                return new BaseViewHolder(end);
            }
            default:
                final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, holder.getLayoutPosition() - headerCount());
                        }
                    }
                });
                return holder;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
                break;
            case LOADING_VIEW:
                if (!loadingMore) {
                    loadingMore = true;
                    loadMoreListener.onLoadMoreRequested();
                }
                break;
            case END_VIEW:
                ((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).setText(endText);
                break;
            default:
                convert(holder, data.get(position - headerCount()));
        }
    }

    /** Header, footer and the paging row take a whole row in a grid. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 0 ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    private static LinearLayout verticalLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static LinearLayout row(Context context) {
        LinearLayout row = verticalLayout(context);
        row.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    /** Set as a click listener on a child view inside convert; reports to the item child click listener. */
    public class OnItemChildClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (itemChildClickListener == null) {
                return;
            }
            View child = v;
            while (child.getParent() instanceof View && !(child.getParent() instanceof RecyclerView)) {
                child = (View) child.getParent();
            }
            if (child.getParent() instanceof RecyclerView) {
                int position = ((RecyclerView) child.getParent()).getChildLayoutPosition(child);
                itemChildClickListener.onItemChildClick(BaseQuickAdapter.this, v, position - headerCount());
            }
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
