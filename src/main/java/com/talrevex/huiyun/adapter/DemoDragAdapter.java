/*
 * Binds demo rows that can be dragged: a long press starts a drag carrying the row's position, and
 * one shared DragEventListener, built with this adapter, receives drag events on every row. Each
 * row's tag stores its adapter position from bind time, and getDemoList exposes the same list the
 * base adapter holds. MyDragShadowBuilder draws a shadow 1.2 times the view's size, with the touch
 * point at its centre.
 */
package com.talrevex.huiyun.adapter;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.DemoDragModel;
import com.talrevex.huiyun.model.DragEventListener;
import com.talrevex.huiyun.utils.LogUtil;

import java.util.List;

/**
 * 演示拖拽功能的适配器
 */
public class DemoDragAdapter extends BaseQuickAdapter<DemoDragModel> {
    private List<DemoDragModel> mList;
    /**
     * Plain flag stored by setIsTopList and read by getIsTop; nothing in this class acts on it.
     */
    private boolean mIsTop;
    private DragEventListener mDragEventListener;

    public DemoDragAdapter(List<DemoDragModel> data) {
        super(R.layout.item_demo_frag, data);
        mList = data;
        // One listener instance is created per adapter and attached to every row.
        mDragEventListener = new DragEventListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, DemoDragModel item) {
        helper.setText(R.id.tv_demo, item.getTitle());
        RelativeLayout rlBig = (RelativeLayout) helper.getView(R.id.rel_big);
        helper.setOnClickListener(R.id.rel_big, new OnItemChildClickListener());
        rlBig.setOnDragListener(mDragEventListener);
        // The position is captured at bind time, so it goes stale if rows move without being
        // rebound.
        rlBig.setTag(helper.getAdapterPosition());
        rlBig.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //把拖动的目标position携带过去
                Intent data = new Intent();
                // The drag's ClipData carries the position in an Intent under "pos", and the
                // dragged view itself is passed as local state; startDragAndDrop needs API level
                // 24 or later.
                data.putExtra("pos", helper.getAdapterPosition());
                v.startDragAndDrop(ClipData.newIntent("oldItem", data), new View.DragShadowBuilder(v), v, 0);
                LogUtil.D("onLongClick==");
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    public List<DemoDragModel> getDemoList() {
        return mList;
    }

    public boolean setIsTopList(boolean isTop) {
        mIsTop = isTop;
        return mIsTop;
    }

    public boolean getIsTop() {
        return mIsTop;
    }

    public class MyDragShadowBuilder extends View.DragShadowBuilder {

        private View mView;
        private ColorDrawable shadow;

        public MyDragShadowBuilder(View view) {
            mView = view;
            shadow = new ColorDrawable(ContextCompat.getColor(mView.getContext(), R.color.blue));
        }

        // 阴影与视图放大到1.2倍，触点位于中心
        @Override
        public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {

            super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint);
            LogUtil.D("onProvideShadowMetrics==");
            // Both sides grow by 1.2 and are truncated to int, e.g. 100 by 50 gives 120 by 60,
            // with the touch point at 60, 30.
            final int viewWidth = (int) (mView.getWidth() * 1.2);
            final int viewHeight = (int) (mView.getHeight() * 1.2);
            shadow.setBounds(0, 0, viewWidth, viewHeight);
            ViewGroup.LayoutParams params = mView.getLayoutParams();
            params.width = viewWidth;
            params.height = viewHeight;
            // This also enlarges the dragged view itself to the shadow size by changing its layout
            // params.
            mView.setLayoutParams(params);
            outShadowSize.set(viewWidth, viewHeight);

            outShadowTouchPoint.set(viewWidth / 2, viewHeight / 2);
        }

        @Override
        public void onDrawShadow(Canvas canvas) {
            super.onDrawShadow(canvas);
            LogUtil.D("onDrawShadow==");
            // The shadow is the view's own drawing on the given canvas.
            mView.draw(canvas);
        }
    }

}
