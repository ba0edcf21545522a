/*
 * Builds the settings screen: it shows the image cache size, opens the other settings, info and
 * login screens, and clears the cache or logs out after a confirm dialog. A non-empty user id
 * counts as logged in. It shows the safety and logout rows only in that case and decides whether
 * member info and feedback open or send the user to login. Logout clears the saved user id and
 * sets flags that other screens read.
 */
package com.talrevex.huiyun.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.handpwd.SafeSetActivity;
import com.talrevex.huiyun.activity.privacy.PrivacyActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.FileSizeUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.view.pop.PopShare;

import org.xutils.x;

import butterknife.BindView;
import butterknife.OnClick;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_cach)
    TextView tv_cach;
    @BindView(R.id.tv_url)
    TextView tv_url;
    @BindView(R.id.lin_safe)
    LinearLayout lin_safe;
    @BindView(R.id.tv_login_out)
    TextView tv_login_out;

    @Override
    public void initCreat() {
        //获取缓存
        tv_cach.setText(FileSizeUtil.getFileOrFilesSize(BaseUtil.getDiskCachePath(ct), 3) + "MB");

        // ORing keeps the existing paint flags and only adds underlining.
        tv_url.setPaintFlags(tv_url.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // An empty user id means no one is logged in, so these rows stay at their layout
        // visibility.
        if (!getUserIds().equals("")) {
            lin_safe.setVisibility(View.VISIBLE);
            tv_login_out.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected String setBarTitle() {
        return "设置";
    }

    @OnClick({R.id.tv_member_info, R.id.lin_about, R.id.lin_clean, R.id.tv_url, R.id.lin_share, R.id.lin_privacy
            , R.id.lin_safe, R.id.tv_login_out, R.id.lin_feedback})
    public void onClick(View v) {
        switch (v.getId()) {
            //会员资料
            case R.id.tv_member_info:
                // Logged-out users are sent to login instead of member info.
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                }
                startActivity(new Intent(ct, MemberInfoActivity.class));
                break;
            //关于我们
            case R.id.lin_about:
                startActivity(new Intent(ct, AboutActivity.class));
                break;
            //清理缓存
            case R.id.lin_clean:
                AlertDialog.Builder dig = new AlertDialog.Builder(this);
                dig.setTitle("提示");
                dig.setMessage("是否清除缓存");
                dig.setPositiveButton("清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both the disk and memory image caches are cleared, then the label is set
                        // to zero directly rather than measured again.
                        x.image().clearCacheFiles();//清除的是imageloader在本地磁盘的缓存
                        x.image().clearMemCache();//清除的是imageloader在运行里边的缓存
                        tv_cach.setText("0.00MB");
                    }
                });

                // The neutral button serves as cancel and only dismisses the dialog.
                dig.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dig.show();
                break;
            case R.id.tv_url:
                //备案网址
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/"));
                startActivity(intent2);
                break;
            case R.id.lin_feedback:
                // Feedback needs a logged-in user, like member info.
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                }
                startActivity(new Intent(ct, FeedBackActivity.class));
                break;
            case R.id.lin_share:
                // The download link carries the current user id, which is empty when logged out.
                new PopShare(ct, "示例APP", "示例APP", "", "https://mail.app-vendor.example/web/app/download?userid=" + getUserIds(), 1)
                        .showPopupWindow();
                break;
            case R.id.lin_privacy:
                startActivity(new Intent(ct, PrivacyActivity.class));
                break;
            case R.id.lin_safe:
                startActivity(new Intent(ct, SafeSetActivity.class));
                break;
            case R.id.tv_login_out:
                AlertDialog.Builder dig1 = new AlertDialog.Builder(this);
                dig1.setTitle("提示");
                dig1.setMessage("是否退出当前账户");
                dig1.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish() only schedules the close, so the preference writes below still
                        // run.
                        finish();
                        // Clearing the user id logs out; the two refresh flags tell other screens
                        // to reload, and the hand-password first-dialog flag is reset.
                        SPUtils.saveString(ct, "userid", "");
                        SPUtils.saveBoolean(ct, "loginRefersh", true);
                        SPUtils.saveBoolean(ct, "loginRefershShopCard", true);
                        SPUtils.saveBoolean(ct, "is_use_hand_pwd_first_dialog", false);
                    }
                });
                dig1.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dig1.show();
                break;
        }
    }
}
