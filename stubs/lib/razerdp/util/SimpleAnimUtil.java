// Stand-in for BasePopup 1.x's razerdp.util.SimpleAnimUtil.
package razerdp.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SimpleAnimUtil {

    /**
     * The exit animation of a popup that slid in: it leaves from fromY to toY pixels. The
     * callers pass the reverse of their show animation's arguments.
     */
    public static Animation getDefaultScaleOutAnimation(int fromY, int toY, int durationMillis) {
        Animation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(durationMillis);
        animation.setFillAfter(true);
        return animation;
    }
}
