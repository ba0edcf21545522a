// Stand-in for ColorArcProgressBar (com.shinelw.library): an arc track with a progress arc over it,
// values from 0 to 100.
package com.shinelw.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ColorArcProgressBar extends View {

    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    private static final float MAX_VALUES = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int barColor = Color.GREEN;
    private int hintColor = Color.LTGRAY;
    private float currentValues;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Colour of the progress arc. */
    public void setBColor(int color) {
        barColor = color;
        invalidate();
    }

    /** Colour of the track under it. */
    public void setHColor(int color) {
        hintColor = color;
        invalidate();
    }

    /**
     * The value is clamped to 0–100 and the arc redrawn at once; the library animates the arc
     * toward the new value.
     */
    public void setCurrentValues(float currentValues) {
        this.currentValues = Math.max(0, Math.min(MAX_VALUES, currentValues));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        arc.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(hintColor);
        canvas.drawArc(arc, START_ANGLE, SWEEP_ANGLE, false, paint);
        paint.setColor(barColor);
        canvas.drawArc(arc, START_ANGLE, SWEEP_ANGLE * currentValues / MAX_VALUES, false, paint);
    }
}
