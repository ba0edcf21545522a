/*
 * Supplies a RecyclerView item decoration that gives items 1dp spacing based on layout position,
 * adds extra sides for odd positions and leaves no bottom space after the last item.
 */
package com.talrevex.huiyun.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RvDividerUtils {



    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {//定义一个内部类
        private Context ct;

        public SpacesItemDecoration(Context ct){
            this.ct=ct;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view); // item position
            // The last-item test runs before the parity test, so in a list of 5 the item at
            // position 4 gets bottom 0 instead of even-position spacing, while position 3 gets 1dp
            // on all four sides.
            if (position == state.getItemCount() -1) { // 最后一个的下边距为 0
                outRect.bottom = 0;
            }else if(position % 2 == 1){
                outRect.bottom =BaseUtil.dp2px(ct,1);
                outRect.top =BaseUtil.dp2px(ct,1);
                outRect.right =BaseUtil.dp2px(ct,1);
                outRect.left =BaseUtil.dp2px(ct,1);
            } else {
                if(position==0){
                    outRect.top=0;
                }else{
                    outRect.top = BaseUtil.dp2px(ct,1); // item top
                    outRect.bottom = BaseUtil.dp2px(ct,1); // item bottom

                }
            }
        }

    }




}
