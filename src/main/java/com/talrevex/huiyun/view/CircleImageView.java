/*
 * Draws its drawable as a circle. onDraw takes the largest square inside the padded area, scales
 * the bitmap to cover that square, centres it, and paints a circle through a BitmapShader.
 * getBitmapFromDrawable supplies either the drawable's own bitmap or a rendering of it. The paint
 * and matrix are reused on every draw, and the ImageView's own drawing is never called.
 */
package com.talrevex.huiyun.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片（头像）：图片居中裁剪后画成控件内最大的圆。
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // When there is no drawable or no space inside the padding, nothing is drawn.
        if (getDrawable() == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = getBitmapFromDrawable(getDrawable());
        // The circle fits the shorter side and is centred along the longer one; for example, a
        // 200×100 content area gives diameter 100 and left = paddingLeft + 50.
        float diameter = Math.min(width, height);
        // centre-crop the bitmap onto the circle's square
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        float left = getPaddingLeft() + (width - diameter) / 2f;
        float top = getPaddingTop() + (height - diameter) / 2f;
        mShaderMatrix.setScale(scale, scale);
        // The overflow is split evenly on both sides. For example, a 400×200 bitmap on a 100
        // square scales by 0.5 to 200×100 and shifts 50 to the left.
        mShaderMatrix.postTranslate(left + (diameter - bitmap.getWidth() * scale) / 2f,
                top + (diameter - bitmap.getHeight() * scale) / 2f);
        // CLAMP only affects pixels outside the bitmap, and the scale above makes the bitmap cover
        // the whole square.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(mShaderMatrix);
        mBitmapPaint.setShader(shader);
        canvas.drawCircle(left + diameter / 2f, top + diameter / 2f, diameter / 2f, mBitmapPaint);
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // a drawable without a size of its own (e.g. a colour) fills the view
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Setting the bounds to the new bitmap's size makes the drawable fill it.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
