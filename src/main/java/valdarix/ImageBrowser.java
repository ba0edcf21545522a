package valdarix;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Full-screen image browser shown as a fragment over the activity, under {@link #FRAGMENT_TAG}.
 */
public class ImageBrowser {

    static final String FRAGMENT_TAG = "valdarix.ImageBrowser";

    private ImageBrowser() {
    }

    /**
     * To be called from the activity's back handling: closes the browser if it is showing.
     *
     * @return true if a browser was showing and is now closed (back is consumed), false if
     * there was none
     */
    public static boolean onBackPressed(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment browser = fm.findFragmentByTag(FRAGMENT_TAG);
        if (browser == null) {
            return false;
        }
        fm.beginTransaction().remove(browser).commitAllowingStateLoss();
        return true;
    }
}
