// Stand-in for OkGo 2.x's download callback (com.lzy.okgo.callback.FileCallback): writes the
// body to destDir/fileName and hands the File to onSuccess.
package com.lzy.okgo.callback;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destDir;
    private final String fileName;

    public FileCallback(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // fileName is used as given. OkGo's FileCallback fills a missing name from the response
        // headers or the URL, while here a null fileName makes this File constructor throw
        // NullPointerException.
        File file = new File(dir, fileName);
        final long total = response.body().contentLength();
        long current = 0;
        long start = SystemClock.elapsedRealtime();
        long lastPost = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = SystemClock.elapsedRealtime();
                if (now - lastPost >= 100) {
                    lastPost = now;
                    postProgress(current, total, start, now);
                }
            }
        }
        postProgress(current, total < 0 ? current : total, start, SystemClock.elapsedRealtime());
        return file;
    }

    private void postProgress(final long current, final long total, long start, long now) {
        final float progress = total > 0 ? current * 1f / total : 0f;
        final long speed = now > start ? current * 1000 / (now - start) : current;
        OkGo.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(current, total, progress, speed);
            }
        });
    }
}
