/*
 * measureChild records the on-screen rectangle of each direct child of a container, or of the view
 * with targetId inside each child. The rectangles go into ViewRectFInfo.imgLocations, at the same
 * index as the child. findChildByPosition looks up the view with targetId inside the child at a
 * given index.
 */
package valdarix;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

class ViewGroupHelper {
    public static ViewRectFInfo measureChild(ViewGroup container, int targetId) {
        int childCount = container.getChildCount();
        ViewRectFInfo ret = new ViewRectFInfo();
        // The array has one slot per child, so a container with no children yields an empty array.
        ret.imgLocations = new RectF[childCount];

        for(int i=0;i<childCount;++i) {
            int[] tp = new int[2];
            View child;
            // A targetId of 0 means the child itself is measured instead of a descendant.
            if(targetId != 0) {
                child = container.getChildAt(i).findViewById(targetId);
                child.getLocationOnScreen(tp);
                // The rectangle runs from the screen position to position plus size; for example,
                // a view at (10, 200) that is 100 by 50 gives RectF(10, 200, 110, 250).
                ret.imgLocations[i] = new RectF(tp[0], tp[1], tp[0] + child.getWidth(), tp[1] + child.getHeight());
            } else {
                child = container.getChildAt(i);
                child.getLocationOnScreen(tp);
                ret.imgLocations[i] = new RectF(tp[0], tp[1], tp[0] + child.getWidth(), tp[1] + child.getHeight());
            }

        }

        return ret;
    }

    public static View findChildByPosition(ViewGroup container, int targetId, int position) {
        View child = container.getChildAt(position);
        // getChildAt gives null for a position outside the children, and this method then returns
        // null too.
        if(child != null) return child.findViewById(targetId);

        return null;
    }
}
