/*
 * Shows a QR code for a share link with the current user's id and lets the user save it. initData
 * encodes the link into a 160 by 160 bitmap with a logo and shows it in img_code. A long press on
 * rel_save snapshots that view's drawing cache 100 ms later and writes it as savecode.jpg into the
 * HuiYun folder on external storage, then toasts and broadcasts a media scan. img_code and
 * rel_save are filled by SaveCodeDialog_ViewBinding, which also routes the cancel button to
 * onClick.
 */
package com.talrevex.huiyun.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseDialog;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片
 */

public class SaveCodeDialog extends BaseDialog {

    /**
     * QR bitmap built once in initData and shown in img_code.
     */
    private Bitmap mBitmap;

    private Context context;


    /**
     * Set by SaveCodeDialog_ViewBinding; initData needs both before it runs.
     */
    ImageView img_code;
    RelativeLayout rel_save;

    public SaveCodeDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_save_code;
    }


    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
        // getUserIds comes from BaseDialog; its value is appended to the link as the user_id query
        // parameter, and the logo is decoded from a mipmap resource.
        mBitmap = CodeUtils.createImage("https://share.example/web/share/app/?user_id=" + getUserIds(), 160, 160, BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_temp_erweima_logo));

        img_code.setImageBitmap(mBitmap);


        // The long press is on the container, so the saved picture is rel_save as drawn on screen,
        // not mBitmap itself.
        rel_save.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                LogUtil.E("长按触发====");
                save();
                // Returning false leaves the long press unconsumed, so the release may also count
                // as a click.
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

        // Rendering rel_save into its drawing cache here lets the delayed task read it with
        // getDrawingCache.
        rel_save.setDrawingCacheEnabled(true);
        rel_save.buildDrawingCache();

        // Runs on the current thread's looper 100 ms after the long press.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                //需要延迟执行的代码
                //保存图片到SD卡中
                Bitmap bitMap = rel_save.getDrawingCache();
                savePicture(bitMap, "savecode.jpg");
                // Safe to release here because savePicture writes synchronously before returning.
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
            // The mkdirs result is ignored; a missing folder makes the stream open throw, and the
            // catch then returns.
            path.mkdirs();
        }
        /*打开文件（文件的创建）*/
        File file = new File(path, fileName);

        // An IOException is printed and the method returns before the toast and scan broadcast.
        try {
            if (!file.exists()) {
                // An existing savecode.jpg is reused and truncated when the stream opens, so a new
                // save replaces the old file.
                file.createNewFile();
            }
            /*定义输出的流，并将图片content输出到文件中*/
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // JPEG at quality 90 of 100; close in finally frees the file even if compress or flush
            // throws.
            try {
                /*使用压缩工具类压缩图片，并将刚生成的文件输出*/
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                /*刷新一下流，并关闭*/
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // Only reached after a write with no IOException.
        ToastUtils.showShortToast(context,"保存成功!");
        //更新到系统相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan intent points at the saved file.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        // Lets the media scanner index the new file for the gallery.
        context.sendBroadcast(intent);

    }





}
