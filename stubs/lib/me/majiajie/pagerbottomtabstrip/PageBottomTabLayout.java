// Stand-in for PagerBottomTabStrip's PageBottomTabLayout (me.majiajie.pagerbottomtabstrip): a row
// of bottom tabs (icon over title, with a message dot) built by material().
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PageBottomTabLayout extends LinearLayout {

    public PageBottomTabLayout(Context context) {
        this(context, null);
    }

    public PageBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    /** One tab: its views and the icons and colours it switches between. */
    static class Tab {
        final int icon;
        final int checkedIcon;
        int checkedColor;
        final ImageView iconView;
        final TextView titleView;
        final ImageView dotView;

        Tab(Context context, int icon, int checkedIcon, String title, int checkedColor) {
            this.icon = icon;
            this.checkedIcon = checkedIcon;
            this.checkedColor = checkedColor;
            int dp = (int) context.getResources().getDisplayMetrics().density;
            iconView = new ImageView(context);
            titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(12);
            titleView.setGravity(Gravity.CENTER);
            dotView = new ImageView(context);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            dot.setSize(8 * dp, 8 * dp);
            dotView.setImageDrawable(dot);
            dotView.setVisibility(GONE);
        }
    }

    public class MaterialBuilder {
        private final List<Tab> tabs = new ArrayList<>();
        private int defaultColor = Color.GRAY;

        public MaterialBuilder addItem(int drawable, int checkedDrawable, String title, int checkedColor) {
            tabs.add(new Tab(getContext(), drawable, checkedDrawable, title, checkedColor));
            return this;
        }

        public MaterialBuilder setDefaultColor(int color) {
            defaultColor = color;
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            final NavigationController controller = new NavigationController(tabs, defaultColor);
            for (int i = 0; i < tabs.size(); i++) {
                final int index = i;
                Tab tab = tabs.get(i);
                LinearLayout item = new LinearLayout(getContext());
                item.setOrientation(VERTICAL);
                item.setGravity(Gravity.CENTER);
                FrameLayout iconBox = new FrameLayout(getContext());
                iconBox.addView(tab.iconView);
                iconBox.addView(tab.dotView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                item.addView(iconBox);
                item.addView(tab.titleView);
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        controller.setSelect(index);
                    }
                });
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            controller.update();
            return controller;
        }
    }
}
