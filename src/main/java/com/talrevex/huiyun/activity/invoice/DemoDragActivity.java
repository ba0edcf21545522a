/*
 * Demonstrates dragging items between two three-column grids, plus a few view animations. The top
 * grid starts with three titled models and the bottom grid with three more. The public static
 * mDemoDragActivity and the public setters expose the drag state to other classes: setStartItem
 * records where a drag began and copies that item's title, setTargetItem records where it ended,
 * and saveDatas swaps the two titles and refreshes both rows. These calls must come in that order,
 * because saveDatas reads the copy made by setStartItem. Two buttons slide the bottom grid up or
 * down by 200 pixels.
 */
package com.talrevex.huiyun.activity.invoice;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.DemoDragAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.DemoDragModel;
import com.talrevex.huiyun.model.DragEventListener;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 拖拽DEMO
 */
public class DemoDragActivity extends BaseActivity {

    /**
     * Set in initCreat and cleared in onDestroy, so it holds the live instance for outside
     * callers.
     */
    public static DemoDragActivity mDemoDragActivity;
    private DemoDragAdapter mDemoDragAdapter;
    private DemoDragAdapter mDemoDragAdapter1;
    private boolean mIsDragStartTops;
    private boolean mIsDragTargetTops;
    private int mStartPos;
    public boolean mIsDragStart;
    /**
     * A detached copy that holds only the start item's title, so the title survives after
     * saveDatas overwrites the original.
     */
    public DemoDragModel mStartItems;
    private int mTargetPos;
    RecyclerView recyclerView;
    RecyclerView recyclerView1;
    RelativeLayout rel_big;
    TextView tv_click;
    TextView tv_click_down;
    private List<DemoDragModel> list;
    private List<DemoDragModel> list1;
    private DragEventListener mDragEventListener;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_demo_drag;
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only if no newer instance has replaced it, so destroying an old
        // screen does not wipe a live one.
        if (mDemoDragActivity == this) {
            mDemoDragActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected String setBarTitle() {
        return "DragDemo";
    }

    @Override
    public void initCreat() {
        mDemoDragActivity=this;
        DemoDragModel demoDragModel1 = new DemoDragModel();
        demoDragModel1.setTitle("标题1");
        DemoDragModel demoDragModel2 = new DemoDragModel();
        demoDragModel2.setTitle("标题2");
        DemoDragModel demoDragModel3 = new DemoDragModel();
        demoDragModel3.setTitle("标题3");
        DemoDragModel demoDragModel4 = new DemoDragModel();
        demoDragModel4.setTitle("标题4");
        DemoDragModel demoDragModel5 = new DemoDragModel();
        demoDragModel5.setTitle("标题5");
        DemoDragModel demoDragModel6 = new DemoDragModel();
        demoDragModel6.setTitle("标题6");
        DemoDragModel demoDragModel7 = new DemoDragModel();
        demoDragModel7.setTitle("标题7");
        DemoDragModel demoDragModel8 = new DemoDragModel();
        demoDragModel8.setTitle("Line");
        DemoDragModel demoDragModel9 = new DemoDragModel();
        demoDragModel9.setTitle("标题8");
        DemoDragModel demoDragModel10= new DemoDragModel();
        demoDragModel10.setTitle("标题9");

        list=new ArrayList<>();
        list1=new ArrayList<>();
        list.clear();
        list1.clear();
        list.add(demoDragModel1);
        list.add(demoDragModel2);
        list.add(demoDragModel3);
        list1.add(demoDragModel4);
        list1.add(demoDragModel5);
        list1.add(demoDragModel6);
        mDemoDragAdapter=new DemoDragAdapter(list);
        mDemoDragAdapter1=new DemoDragAdapter(list1);
        // Only the first adapter is flagged as the top list.
        mDemoDragAdapter.setIsTopList(true);
        recyclerView.setLayoutManager(new GridLayoutManager(ct,3));
        recyclerView.setAdapter(mDemoDragAdapter);
        recyclerView1.setLayoutManager(new GridLayoutManager(ct,3));
        recyclerView1.setAdapter(mDemoDragAdapter1);

        mDemoDragAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int[] location=new int[2];
                view.getLocationOnScreen(location);
                LogUtil.E("donger relbig x="+location[0]+" y="+location[1]);
                Bitmap bitmap=Bitmap.createBitmap(view.getWidth(),view.getHeight(), Bitmap.Config.ARGB_8888);
                ImageView img=new ImageView(ct);
                img.setBackgroundColor(ContextCompat.getColor(ct,R.color.red));
                // A red square 120dp wide is added to rel_big and then animated by
                // moveViewToTargetView.
                int width=BaseUtil.dp2px(ct, 120);
                img.setLayoutParams(new ViewGroup.LayoutParams(width,width));
                rel_big.addView(img);
                moveViewToTargetView(img,360,194);
            }
        });
        tv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnima(true);
                toast("click !!!!!!!!!!");
            }
        });
        tv_click_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnima(false);
                toast("click !!!!!!!!!!");
            }
        });
    }

    private void moveViewToTargetView(View animView, float endX, float endY) {
        LogUtil.E("donger moveViewToTargetView x="+animView.getX()+" y="+animView.getY());
        // Animates translationX, an offset from the view's laid-out position, to endX over 800 ms
        // with deceleration. withLayer renders through a hardware layer while the animation runs.
        animView.animate()
                .translationX(endX)
                .setDuration(800)
                .setInterpolator(new DecelerateInterpolator())
                .withLayer()
                .start();
    }

    //将recyclerView1上移或下移200
    private void startAnima(final boolean show){
        TranslateAnimation animation=null;
        if (show){
            // A negative y delta moves the grid up by 200 px, and a positive one moves it down.
            animation=new TranslateAnimation(0,0,0,-200);
        }else {
            animation=new TranslateAnimation(0,0,0,200);
        }
        animation.setDuration(500);
        // Keeps the moved drawing in place until onAnimationEnd replaces it with a real margin
        // change.
        animation.setFillAfter(true);
        recyclerView1.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing first removes the drawn offset. Without this step the offset would be
                // added on top of the new margin, and the grid would sit 400 px away.
                recyclerView1.clearAnimation();
                // The cast assumes the grid's parent is a LinearLayout. For example, a topMargin
                // of 300 becomes 100 after moving up, and 300 again after moving down.
                LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) recyclerView1.getLayoutParams();
                if (show){
                    params.topMargin-=200;
                }else {
                    params.topMargin+=200;
                }
                recyclerView1.setLayoutParams(params);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }
    public void getStartItems(){

    }
    public void setStartItem(int startPos,boolean isTops){
        mStartItems = new DemoDragModel();
        // Reads from the top or the bottom adapter's list depending on isTops, so startPos must be
        // a valid index there.
        mStartItems.setTitle((isTops?mDemoDragAdapter:mDemoDragAdapter1).getDemoList().get(startPos).getTitle());
        mStartPos=startPos;
        mIsDragStartTops=isTops;
    }
    public void setTargetItem(int targetPos,boolean isTops){
        mTargetPos=targetPos;
        mIsDragTargetTops=isTops;
    }

    /**
     * 保存DEMO
     */
    public void saveDatas(){
        // Top to top: if start 0 holds 标题1 and target 2 holds 标题3, start becomes 标题3 and target
        // becomes 标题1.
        if (mIsDragStartTops&&mIsDragTargetTops){//从上方一个移到上方另一个
            mDemoDragAdapter.getDemoList().get(mStartPos).setTitle(mDemoDragAdapter.getDemoList().get(mTargetPos).getTitle());
            mDemoDragAdapter.getDemoList().get(mTargetPos).setTitle(mStartItems.getTitle());
            // The null payload asks for a full rebind of each changed row.
            mDemoDragAdapter.notifyItemChanged(mStartPos,null);
            mDemoDragAdapter.notifyItemChanged(mTargetPos,null);

        }else if (mIsDragStartTops&&!mIsDragTargetTops){
            // Top to bottom: the top start item takes the bottom target's title, and the bottom
            // target takes the saved start title. A drag that starts in the bottom grid matches
            // neither branch and changes nothing.
            mDemoDragAdapter.getDemoList().get(mStartPos).setTitle(mDemoDragAdapter1.getDemoList().get(mTargetPos).getTitle());
            mDemoDragAdapter1.getDemoList().get(mTargetPos).setTitle(mStartItems.getTitle());
            mDemoDragAdapter.notifyItemChanged(mStartPos,null);
            mDemoDragAdapter1.notifyItemChanged(mTargetPos,null);
        }
    }
}
