/*
 * Turns a touch drag across a 3 by 3 grid of dots into an ordered list of cells, drawn as rings,
 * center dots and a connecting line. onTouchEvent feeds each touch point through detectAndAddHit,
 * which finds the dot under the finger and appends it, plus any skipped middle dot, to mPattern.
 * It also marks mPatternDrawLookup, which keeps a dot from being taken twice. After a lift that
 * hit at least one dot, the listener receives mPattern itself. The pattern stays shown until the
 * next touch or a posted delayed clear, and setPattern can repaint it in the error color
 * meanwhile.
 */
package com.talrevex.huiyun.view.newhandpwd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码：3x3 的点阵，手指按下后依次划过的点组成图案，抬起时回调 onPatternComplete。
 * 划过两点之间未选的点时，中间的点也会被选上。
 */
public class LockPatternView extends View {

    private static final int SIZE = 3;

    private static final int COLOR_NORMAL = Color.parseColor("#d9d9d9");
    private static final int COLOR_SELECTED = Color.parseColor("#3399ff");
    private static final int COLOR_ERROR = Color.parseColor("#f4333c");

    /**
     * 一个点，按行、列比较，同一位置的点相等。
     */
    public static class Cell {
        /**
         * All nine cells are built once and Cell.of returns these shared instances, so a row or
         * column outside 0 to 2 throws ArrayIndexOutOfBoundsException.
         */
        private static final Cell[][] sCells = new Cell[SIZE][SIZE];

        static {
            for (int i = 0; i < SIZE; i++) {
                for (int j = 0; j < SIZE; j++) {
                    sCells[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return sCells[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /**
         * 0-8, row by row: row * 3 + column.
         */
        public int getIndex() {
            return row * SIZE + column;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Cell)) {
                return false;
            }
            Cell cell = (Cell) o;
            return row == cell.row && column == cell.column;
        }

        @Override
        public int hashCode() {
            // Uses the 0 to 8 index, which is equal exactly when row and column are, so it agrees
            // with equals.
            return getIndex();
        }
    }

    /**
     * 图案的显示方式
     */
    public enum DisplayMode {
        /** 正常（绘制中或已记录） */
        DEFAULT,
        /** 错误，红色 */
        ERROR
    }

    /**
     * 绘制的回调
     */
    public interface OnPatternListener {
        /**
         * A new pattern began (its first dot was hit).
         */
        void onPatternStart();

        /**
         * The finger lifted after at least one dot. The list belongs to the view and is reused
         * for the next drawing, so keep a copy.
         */
        void onPatternComplete(List<Cell> pattern);
    }

    private OnPatternListener mOnPatternListener;
    /**
     * Cells in the order they were hit. The same list object is passed to onPatternComplete and
     * emptied by clearPattern.
     */
    private final ArrayList<Cell> mPattern = new ArrayList<>(SIZE * SIZE);
    /**
     * Mirrors mPattern by [row][column] so hit tests can reject a used dot without scanning the
     * list. The two must change together, as addCellToPattern and clearPattern do.
     */
    private final boolean[][] mPatternDrawLookup = new boolean[SIZE][SIZE];
    private DisplayMode mPatternDisplayMode = DisplayMode.DEFAULT;
    private boolean mPatternInProgress = false;
    private boolean mGuesterShow = true;

    /**
     * Last finger position, used to draw the loose end of the line while a drag is in progress.
     */
    private float mInProgressX = -1;
    private float mInProgressY = -1;

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mCurrentPath = new Path();

    private float mSquareWidth;
    private float mSquareHeight;
    private float mOffsetLeft;
    private float mOffsetTop;

    /**
     * A single shared instance, so removeCallbacks can find and cancel a pending clear.
     */
    private final Runnable mClearPatternRunnable = new Runnable() {
        public void run() {
            clearPattern();
        }
    };

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mPathPaint.setStrokeWidth(3 * density);
        mDotPaint.setStrokeWidth(1.5f * density);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        mOnPatternListener = onPatternListener;
    }

    /**
     * Shows the current pattern normally (DEFAULT) or as wrong (ERROR).
     */
    public void setPattern(DisplayMode displayMode) {
        mPatternDisplayMode = displayMode;
        invalidate();
    }

    /**
     * Whether the dots and lines of the pattern show while drawing; the pattern is recorded
     * either way, and a wrong pattern (ERROR) is always shown.
     */
    public void setGuesterShow(boolean show) {
        mGuesterShow = show;
        invalidate();
    }

    /**
     * 一段时间后清除图案
     */
    public void postClearPatternRunnable(long delay) {
        // Removing first means only the latest delay counts: posting 1000 then 500 clears once,
        // after 500.
        removeCallbacks(mClearPatternRunnable);
        postDelayed(mClearPatternRunnable, delay);
    }

    /**
     * 取消尚未执行的清除
     */
    public void removePostClearPatternRunnable() {
        removeCallbacks(mClearPatternRunnable);
    }

    private void clearPattern() {
        mPattern.clear();
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                mPatternDrawLookup[i][j] = false;
            }
        }
        // Clearing also ends the error display, so a wrong pattern turns back to normal colors
        // when wiped.
        mPatternDisplayMode = DisplayMode.DEFAULT;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // square: the smaller of the two sizes offered
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Width keeps the offered size. Height becomes the width when unconstrained, the smaller
        // of the two under AT_MOST, and stays as given only when EXACTLY. For example, width 600
        // with height AT_MOST 900 measures 600 by 600.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = width;
        } else if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = Math.min(width, height);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int width = w - getPaddingLeft() - getPaddingRight();
        int height = h - getPaddingTop() - getPaddingBottom();
        // The grid is the largest square inside the padding, centered along the longer side: a 600
        // by 800 view without padding gives cells of 200 and a top offset of 100.
        float side = Math.min(width, height);
        mSquareWidth = side / SIZE;
        mSquareHeight = side / SIZE;
        mOffsetLeft = getPaddingLeft() + (width - side) / 2f;
        mOffsetTop = getPaddingTop() + (height - side) / 2f;
    }

    private float getCenterXForColumn(int column) {
        return mOffsetLeft + column * mSquareWidth + mSquareWidth / 2f;
    }

    private float getCenterYForRow(int row) {
        return mOffsetTop + row * mSquareHeight + mSquareHeight / 2f;
    }

    /**
     * The cell whose dot area holds (x, y), or null.
     */
    private Cell checkForNewHit(float x, float y) {
        // Hit circles reach 0.35 of a cell, a bit beyond the drawn ring at 0.3, so with 100 wide
        // cells a touch within 35 of a center counts. Circles of neighboring cells cannot overlap,
        // so the first match is the only one.
        float hitRadius = Math.min(mSquareWidth, mSquareHeight) * 0.35f;
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                float dx = x - getCenterXForColumn(j);
                float dy = y - getCenterYForRow(i);
                if (dx * dx + dy * dy <= hitRadius * hitRadius) {
                    // A touch on a dot already in the pattern yields null, so passing back over it
                    // adds nothing.
                    return mPatternDrawLookup[i][j] ? null : Cell.of(i, j);
                }
            }
        }
        return null;
    }

    private void detectAndAddHit(float x, float y) {
        Cell cell = checkForNewHit(x, y);
        if (cell == null) {
            return;
        }
        if (!mPattern.isEmpty()) {
            // a dot jumped over on a straight line (row, column or diagonal) is taken too
            Cell last = mPattern.get(mPattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            // Only moves of 0 or 2 on both axes pass, which are straight jumps over one dot. (0,0)
            // to (0,2) takes (0,1), and (0,0) to (2,2) takes (1,1), while (0,0) to (2,1) passes
            // between dots and takes nothing. Both differences are even here, so halving them is
            // exact.
            if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
                int middleRow = last.row + dRow / 2;
                int middleColumn = last.column + dColumn / 2;
                // The middle dot is skipped if it is already in the pattern, keeping each cell in
                // it at most once.
                if (!mPatternDrawLookup[middleRow][middleColumn]) {
                    addCellToPattern(Cell.of(middleRow, middleColumn));
                }
            }
        }
        addCellToPattern(cell);
    }

    private void addCellToPattern(Cell cell) {
        // mPattern is empty only for the first cell of a drag, so onPatternStart fires once per
        // pattern. A middle cell is never first, because it needs a cell before it.
        if (mPattern.isEmpty() && mOnPatternListener != null) {
            mOnPatternListener.onPatternStart();
        }
        mPatternDrawLookup[cell.row][cell.column] = true;
        mPattern.add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view ignores touches entirely, leaving any shown pattern as it is.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels a pending clear and wipes the old pattern and error mode
                // before testing the first point.
                removePostClearPatternRunnable();
                clearPattern();
                mPatternInProgress = true;
                mInProgressX = event.getX();
                mInProgressY = event.getY();
                detectAndAddHit(mInProgressX, mInProgressY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Points batched into one move event are tested in order too, so a fast swipe does
                // not skip dots between samples.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    detectAndAddHit(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                mInProgressX = event.getX();
                mInProgressY = event.getY();
                detectAndAddHit(mInProgressX, mInProgressY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                mPatternInProgress = false;
                invalidate();
                // A lift without any hit dot reports nothing. Otherwise the pattern stays recorded
                // and drawn until the next touch or a posted clear.
                if (!mPattern.isEmpty() && mOnPatternListener != null) {
                    mOnPatternListener.onPatternComplete(mPattern);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture drops the pattern without calling the listener.
                mPatternInProgress = false;
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean showPattern = mGuesterShow || mPatternDisplayMode == DisplayMode.ERROR;
        int patternColor = mPatternDisplayMode == DisplayMode.ERROR ? COLOR_ERROR : COLOR_SELECTED;
        float radius = Math.min(mSquareWidth, mSquareHeight) * 0.3f;

        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                float cx = getCenterXForColumn(j);
                float cy = getCenterYForRow(i);
                // When the pattern is hidden, selected dots are painted like unselected ones, and
                // the line below is skipped.
                boolean selected = showPattern && mPatternDrawLookup[i][j];
                mDotPaint.setColor(selected ? patternColor : COLOR_NORMAL);
                mDotPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(cx, cy, radius, mDotPaint);
                mDotPaint.setStyle(Paint.Style.FILL);
                // Every dot gets a ring plus a filled center. The center grows from a sixth to a
                // third of the ring radius when selected, for example from 5 to 10 for a radius of
                // 30.
                canvas.drawCircle(cx, cy, selected ? radius / 3f : radius / 6f, mDotPaint);
            }
        }

        if (!showPattern || mPattern.isEmpty()) {
            return;
        }
        mPathPaint.setColor(patternColor);
        // rewind empties the one reused Path on each frame, and the line then joins the cell
        // centers in hit order.
        mCurrentPath.rewind();
        for (int i = 0; i < mPattern.size(); i++) {
            Cell cell = mPattern.get(i);
            float x = getCenterXForColumn(cell.column);
            float y = getCenterYForRow(cell.row);
            if (i == 0) {
                mCurrentPath.moveTo(x, y);
            } else {
                mCurrentPath.lineTo(x, y);
            }
        }
        // While the finger is still down, the line continues from the last dot to the finger.
        if (mPatternInProgress) {
            mCurrentPath.lineTo(mInProgressX, mInProgressY);
        }
        canvas.drawPath(mCurrentPath, mPathPaint);
    }
}
