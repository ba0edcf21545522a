/*
 * Lets the user save what the rel_save view shows as an image. A long press builds that view's
 * drawing cache, and 100 ms later savePicture writes the cached bitmap as shareapp.jpg into a
 * HuiYun folder on external storage. It then toasts and broadcasts a media-scan intent for the
 * file. rel_save has to be set before initData runs, because initData attaches the long-press
 * listener to it.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片
 */

public class SaveAppCodeDialog extends BaseDialog {


    private Context context;


    /**
     * The view whose rendered content becomes the saved picture.
     */
    RelativeLayout rel_save;

    public SaveAppCodeDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_save_app_code;
    }


    @Override
    protected void initData() {
        // Tapping outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);

        rel_save.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                LogUtil.E("长按触发====");
                save();
                // Returning false leaves the long press unconsumed, so the view may still treat
                // the release as a click.
                return false;
            }
        });

    }


    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

        }
    }




    private void save() {

        // Enabling and building the cache renders rel_save into a bitmap, which the delayed task
        // reads with getDrawingCache.
        rel_save.setDrawingCacheEnabled(true);
        rel_save.buildDrawingCache();

        // The Handler uses the current thread's looper, so the read runs on that thread 100 ms
        // after the long press.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                //需要延迟执行的代码
                //保存图片到SD卡中
                Bitmap bitMap = rel_save.getDrawingCache();
                savePicture(bitMap, "shareapp.jpg");
                // savePicture has finished compressing when it returns, so the cache can be
                // released right after.
                rel_save.destroyDrawingCache();
            }
        }, 100);
    }


    /**
     * 保存图片到SD卡中
     *
     * @param bitmap   图片的Bitmap，其实也可以传路径path，通过BitmapFactor转换为bitmap
     * @param fileName 保存后的名称
     */
    public void savePicture(Bitmap bitmap, String fileName) {
        LogUtil.E("xing", "savePicture: ------------------------");
        /*检查Bitmap是否存在*/
        if (bitmap == null) {
            LogUtil.E("xing", "savePicture: ------------------图片为空------");
            return;
        }

        /*获取系统的根目录，因为用到FileOutputStream，所以要获取完整的路径*/
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/HuiYun";

        /*生成文件夹（路径）*/
        File path = new File(rootPath);

        if (!path.exists()) {
            // The mkdirs result is not checked; if the folder is still missing, opening the stream
            // throws and the catch returns early.
            path.mkdirs();
        }
        /*打开文件（文件的创建）*/
        File file = new File(path, fileName);

        // Write errors are printed, and the method then returns before the success toast and scan
        // broadcast below.
        try {
            if (!file.exists()) {
                // An existing shareapp.jpg is kept here, then truncated by FileOutputStream, so
                // each save replaces the previous picture.
                file.createNewFile();
            }
            /*定义输出的流，并将图片content输出到文件中*/
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // JPEG quality 90 on the 0 to 100 scale.
            try {
                /*使用压缩工具类压缩图片，并将刚生成的文件输出*/
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                /*刷新一下流，并关闭*/
                bos.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws.
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // Reached only when the write raised no IOException.
        ToastUtils.showShortToast(context,"保存成功!");
        //更新到系统相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan intent carries the saved file's Uri.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        // The broadcast asks the media scanner to index the file so it can show up in the gallery.
        context.sendBroadcast(intent);

    }







}
