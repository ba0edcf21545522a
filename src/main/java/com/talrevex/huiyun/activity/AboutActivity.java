/*
 * Lets the user check for a newer app build, download it and hand it to the system installer, and
 * also opens the privacy and service-terms screens. A version request leads to forceUpdate's
 * dialog, whose confirm button passes through the storage-permission check to DownLoad. A finished
 * download is stored in apkPath and passed through checkIsAndroidO to install. The permission and
 * settings callbacks resume this chain by request code: 1 for storage, 1001 for install permission
 * and 1002 for the unknown-sources settings screen. install opens the package only if its package
 * name and signatures match the running app.
 */
package com.talrevex.huiyun.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.VersionModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.DownloadDialog;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class AboutActivity extends BaseActivity {

    TextView tv_version;

    @Override
    public void initCreat() {
        // The label text is followed by whatever BaseUtil.getVersion returns for this activity.
        tv_version.setText("当前版本：" + BaseUtil.getVersion(this));
    }

    public void onClick(View view) {
        // Views are told apart by id; any id not listed falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_check:
                getVersion();
                break;
            case R.id.tv_ysxy:
                startActivity(new Intent(ct, PrivacyPolicyActivity.class));
                break;
            case R.id.tv_fwtk:
                startActivity(new Intent(ct, ServeProtocolActivity.class));
                break;
        }
    }

    private void getVersion() {
        // The waiting indicator shown here is dismissed in each of the three callbacks below, so
        // any new outcome path must also call diss.
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "android");
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/version"), params, new ChildResponseCallback<LzyResponse<VersionModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<VersionModel> response) {
                WaitingUtil.getInstance().diss();
                LogUtil.E("getVersion===" + BaseUtil.getVersion((Activity) ct));
                // The update dialog appears only when BaseUtil.compareVersions returns true for
                // the server's version number against the installed one; otherwise a toast says
                // the app is already current.
                if (BaseUtil.compareVersions(response.data.getVersion_no(), BaseUtil.getVersion((Activity) ct))) {
                    forceUpdate(ct, response.data.getDown_url(), response.data.getVersion_no(), response.data.getContent());
                } else {
                    toast("已经是最新的版本了");
                }
            }

            @Override
            public void onError(LzyResponse<VersionModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String str) {
                WaitingUtil.getInstance().diss();
                toast(str);
            }
        });
    }

    /**
     * Held in a field and replaced by every call to forceUpdate.
     */
    private AlertDialog.Builder mDialog;

    /**
     * 提示更新
     *
     * @param activity   activity
     * @param mDownUrl   下载url
     * @param title_msg  标题
     * @param update_msg 更新的信息
     */

    public void forceUpdate(final Context activity, final String mDownUrl, String title_msg, String update_msg) {
        mDialog = new AlertDialog.Builder(activity);
        // title_msg carries the server's version number, which the title shows after a "v".
        mDialog.setTitle("检测到最新版本v" + title_msg);
        mDialog.setMessage(update_msg);
        mDialog.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // If storage access is missing, this asks for it and returns; the download starts
                // in onRequestPermissionsResult once access is granted.
                if (!isGrantExternalRW(AboutActivity.this)) {
                    pendingDownUrl = mDownUrl;
                    return;
                }
                Toast.makeText(ct, "正在下载...", Toast.LENGTH_SHORT).show();
                DownLoad(mDownUrl);
            }
        }).setCancelable(true).create().show();
    }

    /**
     * android6.0 以上需要动态申请权限
     */
    public static boolean isGrantExternalRW(Activity activity) {
        // Below Android M this returns true without asking. Only the write permission is checked,
        // but read and write are both requested under request code 1, which
        // onRequestPermissionsResult matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

    private DownloadDialog downloadDialog;
    /**
     * Holds the URL while the storage permission prompt is open; it is cleared after any code-1
     * result, granted or not.
     */
    private String pendingDownUrl;

    /**
     * 更新包下载
     */
    private void DownLoad(String url) {
        // A new dialog is built for each download, and the callbacks below act on whichever dialog
        // the field holds at that moment.
        downloadDialog = new DownloadDialog(ct);
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        // The package is saved under a fixed name in the app's own external folder, so each
        // download replaces the previous one.
        HttpLoader.getInstance(ct).get(url, new FileCallback(getExternalFilesDir(null).getPath(), "爱宽广.apk") {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // Installation goes ahead only when the progress bar reads its maximum. apkPath is
                // set before checkIsAndroidO because that method and the later permission and
                // settings callbacks read the file from the field.
                if (downloadDialog.mProgress.getProgress() == downloadDialog.mProgress.getMax()) {
                    downloadDialog.dismiss();
                    apkPath = file;
                    checkIsAndroidO();
                }
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                // The progress fraction becomes a whole percentage, for example 0.427 times 100 is
                // 42.7, which the int cast truncates to 42.
                downloadDialog.mProgress.setProgress((int) (Math.abs(progress) * 100));
            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure the user gets a network-error toast and the dialog closes; apkPath
                // keeps its previous value.
                toast(getString(R.string.network_error));
                downloadDialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // The download resumes only if a URL was pending and write permission is now held;
            // this queries the permission directly instead of reading grantResults.
            if (pendingDownUrl != null && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(ct, "正在下载...", Toast.LENGTH_SHORT).show();
                DownLoad(pendingDownUrl);
            }
            pendingDownUrl = null;
        }
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                install(apkPath);
            } else {
                // If install permission is refused, the system unknown-sources settings screen
                // opens. Returning from it arrives in onActivityResult with code 1002.
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                startActivityForResult(intent, 1002);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            // checkIsAndroidO runs again whatever resultCode is, so the install-permission check
            // repeats after the settings screen.
            checkIsAndroidO();
        }
    }

    private File apkPath;

    private void checkIsAndroidO() {
        // From Android O the app must be allowed to install packages; on earlier versions the
        // package goes straight to install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                install(apkPath);
            } else {
                ActivityCompat.requestPermissions((Activity) ct, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 1001);
            }
        } else {
            install(apkPath);
        }
    }

    /**
     * Returns true only when the archive parses, declares this app's package name, and carries a
     * signature array that Arrays.equals finds equal, element by element, to the installed app's
     * non-empty array. A missing piece or a failed lookup gives false.
     */
    static boolean isSignedLikeThisApp(Context ct, File file) {
        PackageManager pm = ct.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !ct.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(ct.getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && own.signatures.length > 0
                    && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void install(File file) {
        // A null file or a signature mismatch shows a failure toast, and the installer is not
        // opened.
        if (file == null || !isSignedLikeThisApp(ct, file)) {
            toast("安装包校验失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LogUtil.E("sdk=====24==" + file);
            Uri contentUri = FileProvider.getUriForFile(ct, "com.talrevex.huiyun.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            LogUtil.E("sdk<<<<<24");
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    protected String setBarTitle() {
        return "关于我们";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about;
    }
}
