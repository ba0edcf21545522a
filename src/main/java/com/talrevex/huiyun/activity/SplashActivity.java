/*
 * Launch screen that waits out a 2000 ms animation, then either shows the privacy-policy dialog or
 * moves on through loadMainUI. Once the isFirstPrivacyPolicy preference is true, getBanner also
 * refreshes the cached splash image. loadMainUI reads that cache to choose between
 * AdvSplashActivity and MainActivity. It also forwards any deep-link goodsSn and dump extras,
 * starts the SDKs and finishes this screen. sure and both permission callbacks lead into the same
 * method.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.base.BaseApplication;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.BannerAModel;
import com.talrevex.huiyun.model.BannerBModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.StatusUtil;
import com.talrevex.huiyun.view.dialog.PrivacyPolicyTipsDialog;

import java.util.HashMap;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class SplashActivity extends BaseActivity {
    /**
     * Set in initCreat and cleared in onDestroy only when it still refers to this instance, so an
     * older instance's teardown cannot wipe a newer one's reference.
     */
    public static SplashActivity splashActivity;
    @BindView(R.id.splash)
    RelativeLayout splash;
    @BindView(R.id.lin_location_des)
    LinearLayout lin_location_des;

    /**
     * Set only by the permission-denied callback; until then onBackPressed ignores the back key.
     */
    private boolean isCanBack;

    @Override
    public void initCreat() {
        LogUtil.E("SplashActivity onCreate");
        ButterKnife.bind(this);
        splashActivity = this;
        StatusUtil.setStatusBarColor(this, R.color.transparent);
        StatusUtil.setStatue(this, false);

        // The banner is fetched only after the privacy policy was accepted; loadMainUI reads
        // whatever splashImg value is stored at the moment it runs.
        if (SPUtils.getBoolean(ct, "isFirstPrivacyPolicy", false)) {
            getBanner();
        }
        //启动页的动画效果，一个透明度渐变
        AlphaAnimation anim = new AlphaAnimation(1.0f, 1.0f);
        // Start and end alpha are both 1.0, so nothing visibly fades; the animation serves as a
        // 2000 ms delay before onAnimationEnd.
        anim.setDuration(2000);
        splash.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            //动画的监听
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without the accepted flag only the dialog is shown, and loadMainUI is not called
                // from here.
                if (!SPUtils.getBoolean(ct, "isFirstPrivacyPolicy", false)) {
                    new PrivacyPolicyTipsDialog(ct).show();
                } else {
                    loadMainUI();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashActivity == this) {
            splashActivity = null;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected String setBarTitle() {
        return null;
    }


    /**
     * Public entry that continues into the main flow exactly as loadMainUI does.
     */
    public void sure() {
        loadMainUI();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(SplashActivity.this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        loadMainUI();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        toast("权限被拒绝");
        // A denial still continues into the app, but first lets the back key leave this screen.
        isCanBack = true;
        loadMainUI();
    }

    private void loadMainUI() {
        lin_location_des.setVisibility(View.GONE);
        // SDK setup runs only once the flow reaches this point, after the privacy step.
        BaseApplication.getInstance().initAllSDK();
        Intent intent = new Intent();
        Intent mintent = getIntent();
        String action = mintent.getAction();
        // A VIEW intent with a URI passes on its goodsSn query value; getQueryParameter returns
        // null when that parameter is absent.
        if (Intent.ACTION_VIEW.equals((action))) {
            Uri uri = mintent.getData();
            if (uri != null) {
                intent.putExtra("goodsSn", uri.getQueryParameter("goodsSn"));
            }
        }
        // Any isdump above 0 forwards dump_id and dump_module, with isdump always set to 1.
        if (getIntent().getIntExtra("isdump", 0) > 0) {
            intent.putExtra("dump_id", getIntent().getStringExtra("dump_id"));
            intent.putExtra("dump_module", getIntent().getStringExtra("dump_module"));
            intent.putExtra("isdump", 1);
        }
        // With a cached splash image the ad screen gets the goodsSn and dump extras collected
        // above and hands them on to MainActivity.
        if (!SPUtils.getString(ct, "splashImg", "").equals("")) {
            startActivity(intent.setClass(this, AdvSplashActivity.class));
        } else {
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
        // Finishing removes the splash from the back stack; the 0, 0 transition switches screens
        // without an animation.
        finish();
        //设置规定的切换效果
        overridePendingTransition(0, 0);//参数1 Activity A 将要进入界面时动画效果 参数2 退出界面时动画效果
    }


    /**
     * 闪屏图获取
     */
    private void getBanner() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("position", "start");
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/banner/home"), maps, new ChildResponseCallback<LzyResponse<BannerAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<BannerAModel> response) {
                // Only the first banner is cached. A null or empty list, or an error response,
                // clears splashImg so the next launch goes straight to MainActivity, while a
                // network failure leaves the earlier cache in place.
                if (response.data.getBanners() != null) {
                    if (response.data.getBanners().size() > 0) {
                        SPUtils.saveString(ct, "splashImg", ((BannerBModel) response.data.getBanners().get(0)).getImg());
                        SPUtils.saveString(ct, "splash_dump_module", ((BannerBModel) response.data.getBanners().get(0)).getDump_module());
                        SPUtils.saveString(ct, "splash_dump_id", ((BannerBModel) response.data.getBanners().get(0)).getDump_id());
                    } else {
                        SPUtils.saveString(ct, "splashImg", "");
                    }

                } else {
                    SPUtils.saveString(ct, "splashImg", "");
                }
            }

            @Override
            public void onError(LzyResponse<BannerAModel> response) {
                toast(response.errmsg);
                SPUtils.saveString(ct, "splashImg", "");
            }

            @Override
            public void onFilure(String s) {
                toast(s);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isCanBack) {
            super.onBackPressed();
        }
    }
}
