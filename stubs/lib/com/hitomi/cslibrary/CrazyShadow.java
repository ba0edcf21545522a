// Stand-in for CrazyShadow (com.hitomi.cslibrary): gives a view a rounded, coloured background
// and lifts it by the shadow radius so the platform draws the shadow.
package com.hitomi.cslibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.view.View;

public class CrazyShadow {

    public static class Builder {
        private Context context;
        private int direction;
        private float shadowRadius;
        private float corner;
        private int background;
        private String impl;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /** Which sides get a shadow; the platform shadow falls on all of them. */
        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setCorner(float corner) {
            this.corner = corner;
            return this;
        }

        public Builder setBackground(int background) {
            this.background = background;
            return this;
        }

        /** How the shadow is drawn; here always as the view's background. */
        public Builder setImpl(String impl) {
            this.impl = impl;
            return this;
        }

        public void action(View view) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(background);
            drawable.setCornerRadius(corner);
            view.setBackground(drawable);
            ViewCompat.setElevation(view, shadowRadius);
        }
    }
}
