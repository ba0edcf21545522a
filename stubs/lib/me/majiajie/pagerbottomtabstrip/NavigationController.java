// Stand-in for PagerBottomTabStrip's NavigationController (me.majiajie.pagerbottomtabstrip): keeps
// the selected bottom tab, switches the ViewPager with it and reports the change.
package me.majiajie.pagerbottomtabstrip;

import android.graphics.PorterDuff;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {

    private final List<PageBottomTabLayout.Tab> tabs;
    private final int defaultColor;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private ViewPager viewPager;
    private int selected;
    private boolean iconTinted;

    NavigationController(List<PageBottomTabLayout.Tab> tabs, int defaultColor) {
        this.tabs = tabs;
        this.defaultColor = defaultColor;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selected) {
                    setSelect(position);
                }
            }
        });
        selected = viewPager.getCurrentItem();
        update();
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    public void setHasMessage(int index, boolean hasMessage) {
        tabs.get(index).dotView.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
    }

    /** Colours the selected tab's icon and title with color, on every tab from now on. */
    public void changeIconColor(int color) {
        for (PageBottomTabLayout.Tab tab : tabs) {
            tab.checkedColor = color;
        }
        iconTinted = true;
        update();
    }

    /** A tab was tapped, or the pager moved to its page. */
    void setSelect(int index) {
        if (index == selected) {
            for (OnTabItemSelectedListener listener : listeners) {
                listener.onRepeat(index);
            }
            return;
        }
        int old = selected;
        selected = index;
        update();
        if (viewPager != null) {
            viewPager.setCurrentItem(index, false);
        }
        for (OnTabItemSelectedListener listener : listeners) {
            listener.onSelected(index, old);
        }
    }

    void update() {
        for (int i = 0; i < tabs.size(); i++) {
            PageBottomTabLayout.Tab tab = tabs.get(i);
            boolean checked = i == selected;
            tab.iconView.setImageResource(checked ? tab.checkedIcon : tab.icon);
            if (checked && iconTinted) {
                tab.iconView.setColorFilter(tab.checkedColor, PorterDuff.Mode.SRC_IN);
            } else {
                tab.iconView.clearColorFilter();
            }
            tab.titleView.setTextColor(checked ? tab.checkedColor : defaultColor);
        }
    }
}
