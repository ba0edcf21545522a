/*
 * Draws a small 3 by 3 grid of dots centered in the view's padded area, filling the dots named by
 * the last list passed to setIndicator and leaving the others as outlined rings. setIndicator
 * records the cells in a row and column table and requests a redraw, and onDraw reads that table.
 */
package com.talrevex.huiyun.view.newhandpwd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 手势密码指示器：3x3 小点，显示第一次绘制的图案经过的点。
 */
public class LockPatternIndicator extends View {

    private static final int SIZE = 3;

    private static final int COLOR_NORMAL = Color.parseColor("#d9d9d9");
    private static final int COLOR_SELECTED = Color.parseColor("#3399ff");

    /**
     * Indexed [row][column]; true marks a dot to fill.
     */
    private final boolean[][] mIndicatorLookup = new boolean[SIZE][SIZE];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context) {
        this(context, null);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ring outlines are one density unit wide, so they keep the same physical thickness on any
        // screen.
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * 显示图案：pattern 经过的点亮起，其余的点变回未选。
     */
    public void setIndicator(List<LockPatternView.Cell> pattern) {
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                mIndicatorLookup[i][j] = false;
            }
        }
        // A cell listed twice is harmless. A null list throws NullPointerException, after the
        // reset above has already run.
        for (LockPatternView.Cell cell : pattern) {
            mIndicatorLookup[cell.getRow()][cell.getColumn()] = true;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float side = Math.min(width, height);
        float square = side / SIZE;
        // The grid is a centered square of the smaller side. With no padding and a 300 by 240
        // view, side is 240, each cell 80, left 30 and top 0, so the top middle dot sits at (150,
        // 40) with radius 24.
        float left = getPaddingLeft() + (width - side) / 2f;
        float top = getPaddingTop() + (height - side) / 2f;
        float radius = square * 0.3f;
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                float cx = left + j * square + square / 2f;
                float cy = top + i * square + square / 2f;
                if (mIndicatorLookup[i][j]) {
                    mPaint.setColor(COLOR_SELECTED);
                    mPaint.setStyle(Paint.Style.FILL);
                } else {
                    mPaint.setColor(COLOR_NORMAL);
                    mPaint.setStyle(Paint.Style.STROKE);
                }
                canvas.drawCircle(cx, cy, radius, mPaint);
            }
        }
    }
}
