/*
 * Handles drag events for item views in a drag-to-reorder screen and reports every event as
 * handled. State is shared through the static DemoDragActivity.mDemoDragActivity. DRAG_STARTED
 * raises its mIsDragStart flag. The first DRAG_ENTERED clears the flag and reports the start
 * position through setStartItem. Later enters report targets through setTargetItem, and DROP calls
 * saveDatas. Each view's tag must hold its Integer position in the adapter's list.
 */
package com.talrevex.huiyun.model;

import android.view.DragEvent;
import android.view.View;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.invoice.DemoDragActivity;
import com.talrevex.huiyun.adapter.DemoDragAdapter;
import com.talrevex.huiyun.utils.LogUtil;

public class DragEventListener implements View.OnDragListener {
  private DemoDragAdapter mDemoDragAdapter;
  private boolean mIsDrop = false;
  private String titles;
  private DemoDragModel oldItems,nowItems;
  private int newPos,oldPos1;
  private DemoDragAdapter mDemoDragAdapterOld;

  public DragEventListener(DemoDragAdapter demoDragAdapter) {
    mDemoDragAdapter = demoDragAdapter;
  }

  @Override
  public boolean onDrag(View v, DragEvent event) {
    LogUtil.D("DragEventListener dragEvent="+event.getAction());

    switch (event.getAction()) {
      case DragEvent.ACTION_DRAG_STARTED:
          LogUtil.E("dragg ACTION_DRAG_STARTED ");
        // The flag lives on the activity, not on this listener, so it is shared by every listener.
        // Whichever listener gets the first ENTERED records the start item.
        DemoDragActivity.mDemoDragActivity.mIsDragStart = true;
        mIsDrop = false;
        // Only the view that began the drag, passed as the local state, is hidden, which leaves
        // its slot looking empty while it is dragged.
        if (event.getLocalState() == v) {
            LogUtil.D("dragg INVISIBLE");
          v.setVisibility(View.INVISIBLE);
        }
        break;
      case DragEvent.ACTION_DRAG_ENTERED:
        //拖拽进入的时候, 第一次记录起始position, 之后记录目标position
        LogUtil.E("dragg getIsTop="+mDemoDragAdapter.getIsTop()+" isDragStart="+DemoDragActivity.mDemoDragActivity.mIsDragStart);

          if (DemoDragActivity.mDemoDragActivity.mIsDragStart) {
          DemoDragActivity.mDemoDragActivity.mIsDragStart = false;
            // The tag is unboxed to int, so a view without an Integer tag throws here instead of
            // recording a position.
            oldPos1= (int) v.getTag();
          DemoDragActivity.mDemoDragActivity.setStartItem(oldPos1, mDemoDragAdapter.getIsTop());
            mDemoDragAdapterOld=mDemoDragAdapter;
            // Takes the title from the adapter where the drag began. The same tag indexes
            // getDemoList, so the tag and the list index must match.
            titles=mDemoDragAdapterOld.getDemoList().get(oldPos1).getTitle();
            LogUtil.E("dragg ACTION_DRAG_ENTERED oldPos1="+oldPos1+" title="+titles);
        } else {
            LogUtil.D("dragg ACTION_DRAG_ENTERED dragX="+event.getX()+" dragY="+event.getY());
            // Each later enter overwrites newPos, so after several moves only the last view
            // entered is the target.
            newPos = ((int) v.getTag());
            LogUtil.E("dragg ACTION_DRAG_ENTERED newPos="+newPos+" title="+mDemoDragAdapter.getDemoList().get(newPos).getTitle());
            // Passes the adapter's getIsTop value with the position so the activity can tell which
            // list the target belongs to.
            DemoDragActivity.mDemoDragActivity.setTargetItem(newPos, mDemoDragAdapter.getIsTop());
            nowItems=new DemoDragModel();
            nowItems.setTitle(mDemoDragAdapter.getDemoList().get(newPos).getTitle());
        }
        //不 break, 继续执行下面 ACTION_DRAG_EXITED 的日志
      case DragEvent.ACTION_DRAG_EXITED:
        LogUtil.E("dragg ACTION_DRAG_EXITED");
        if (v.getId()==R.id.recyclerView1){
            LogUtil.E("dragg ACTION_DRAG_ENDED recyclerView111");
        }else if (v.getId()==R.id.recyclerView){
            LogUtil.E("dragg ACTION_DRAG_ENDED recyclerView000");
        }
        break;
      case DragEvent.ACTION_DRAG_LOCATION:
        break;
      case DragEvent.ACTION_DROP:
          mIsDrop = true;
        //放下的时候, 保存数据
        DemoDragActivity.mDemoDragActivity.saveDatas();
        // Shows the view again after the drop. ENDED below repeats this for a drop outside any
        // view.
        v.setVisibility(View.VISIBLE);
        LogUtil.D("drag VISIBLE");
        break;

      case DragEvent.ACTION_DRAG_ENDED:
          LogUtil.D("dragg ACTION_DRAG_ENDED");
        // ENDED reaches every listener that accepted STARTED, so the hidden source view becomes
        // visible again even when no drop happened.
        v.setVisibility(View.VISIBLE);

        if (v.getId()==R.id.recyclerView1){
            LogUtil.E("dragg ACTION_DRAG_ENDED recyclerView111");
        }else if (v.getId()==R.id.recyclerView){
            LogUtil.E("dragg ACTION_DRAG_ENDED recyclerView000");
        }
        break;
    }
    // Returning true for STARTED is what keeps this view receiving ENTERED, DROP and ENDED for the
    // rest of the drag.
    return true;
  }
}
