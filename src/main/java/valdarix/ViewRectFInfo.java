package valdarix;

import android.graphics.RectF;

/**
 * Screen rects of a container's images, one per child in child order (see
 * ViewGroupHelper.measureChild).
 */
class ViewRectFInfo {
    RectF[] imgLocations;
}
