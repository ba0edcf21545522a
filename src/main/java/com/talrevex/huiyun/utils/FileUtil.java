/*
 * Finds a storage directory and writes a drawable resource into it as a PNG file. It is used
 * through a lazily created shared instance.
 */
package com.talrevex.huiyun.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

	private static FileUtil instance;
	/**
	 * Synchronized, so two threads calling it for the first time still end up with a single
	 * instance.
	 */
	public synchronized static FileUtil getInstance() {
		if (instance == null) {
			instance = new FileUtil();
		}
		return instance;
	}

	/**
	 * 获取SD卡路径
	 */
	public String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		// If external storage is mounted, its root is used; otherwise the public pictures
		// directory is returned.
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
		} else {
			sdDir = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		}
		return sdDir.toString();

	}
	public void saveToSDCard(Context context,String filename,int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        File file = new File(getSDPath() + "/" + filename);
        LogUtil.E("TAG",getSDPath() + "/" + filename);
        // An existing file is left as it is, so a second call with the same name does not
        // overwrite it, even when resId differs.
        if(!file.exists()){
            try {
                file.createNewFile();
                FileOutputStream fos;
				fos = new FileOutputStream(file);
                boolean saved = false;
                try {
                    // PNG is lossless, so the quality value 50 is ignored by compress.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                    saved = true;
                } finally {
                    fos.close();
                    // If compress throws, the partly written file is deleted after the stream
                    // closes; that runtime exception still propagates, because only IOException is
                    // caught.
                    if (!saved) {
                        file.delete();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
