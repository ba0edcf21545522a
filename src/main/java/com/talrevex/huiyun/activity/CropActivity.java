/*
 * initCreat decodes the input image into source and wires the save button; a decode failure sets
 * the error result and finishes before the button is wired. cropAndSave reads source without a
 * null check, so it depends on that order. The crop region comes only from the intent extras,
 * never from the preview.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.kevin.crop.UCrop;
import com.kevin.crop.view.UCropView;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 头像裁剪（UCrop.withTargetActivity 的目标页）：按宽高比从图片中间裁出，缩到最大尺寸以内，
 * 存到输出地址；结果 RESULT_OK + 输出地址，失败 UCrop.RESULT_ERROR + 错误。
 */
public class CropActivity extends BaseActivity {
    UCropView mActUcrop;
    ImageView mCropActSaveFab;
    /**
     * The full decoded input image, set once in initCreat and read by cropAndSave.
     */
    private Bitmap source;

    @Override
    public void initCreat() {
        try {
            source = readBitmap(getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        } catch (IOException e) {
            setResultError(e);
            return;
        }
        // FIT_CENTER shows the whole image; this preview is display-only and has no effect on the
        // crop.
        ImageView preview = new ImageView(ct);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setImageBitmap(source);
        mActUcrop.addView(preview);
        mCropActSaveFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSave();
            }
        });
    }

    private Bitmap readBitmap(Uri uri) throws IOException {
        // A missing input extra becomes an IOException, so initCreat's single catch turns it into
        // an error result.
        if (uri == null) {
            throw new IOException("没有图片");
        }
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it cannot decode, which is also reported as an
            // IOException.
            if (bitmap == null) {
                throw new IOException("无法读取图片");
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    private void cropAndSave() {
        Intent in = getIntent();
        // Both ratio extras default to 0, and if either is not above 0 the aspect step is skipped
        // and the whole image is kept.
        float ratioX = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), ratioY = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int w = source.getWidth(), h = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            // 按宽高比取最大的居中区域
            if (w * ratioY > h * ratioX) {
                // The image is wider than the ratio, so height is kept and width narrowed:
                // 4000x3000 at 1:1 gives w = 3000.
                w = Math.round(h * ratioX / ratioY);
            } else {
                // Otherwise width is kept: 1000x1000 at 16:9 gives h = round(562.5) = 563.
                h = Math.round(w * ratioY / ratioX);
            }
        }
        // Offsets center the region: for 4000x3000 at 1:1, x = (4000-3000)/2 = 500 and y = 0.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        int maxX = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), maxY = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0 && (w > maxX || h > maxY)) {
            // The smaller factor fits both limits and keeps the ratio, and the image is never
            // enlarged: 3000x3000 with max 800x600 gives scale 0.2 and 600x600.
            float scale = Math.min((float) maxX / w, (float) maxY / h);
            // Math.max(1, ...) keeps each side at least one pixel when the scale is tiny.
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            OutputStream out = getContentResolver().openOutputStream(output);
            try {
                // PNG is lossless, so the quality argument does not change the output.
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            setResultError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void setResultError(Throwable e) {
        // The Throwable is stored as a Serializable extra; calling finish() after setResult
        // delivers it to the caller.
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_crop;
    }

    @Override
    protected String setBarTitle() {
        return "裁剪";
    }
}
