package com.talrevex.huiyun.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.mall.GoodsInfoActivity;
import com.talrevex.huiyun.adapter.MyFragmentAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.AppManager;
import com.talrevex.huiyun.common.BusiJumpCommon;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.common.CommonJump;
import com.talrevex.huiyun.fragment.ActiveFragment;
import com.talrevex.huiyun.fragment.HomeFragment;
import com.talrevex.huiyun.fragment.MyFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.BannerBModel;
import com.talrevex.huiyun.model.CardInfo;
import com.talrevex.huiyun.model.GiftNotifyModel;
import com.talrevex.huiyun.model.MessageCountModel;
import com.talrevex.huiyun.model.NewMessageCountModel;
import com.talrevex.huiyun.model.RSAPubModel;
import com.talrevex.huiyun.model.SkinVersionModel;
import com.talrevex.huiyun.permission.PermissionReq;
import com.talrevex.huiyun.permission.PermissionResult;
import com.talrevex.huiyun.permission.Permissions;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.FileUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.StatusUtil;
import com.talrevex.huiyun.utils.UserGetCardsUtil;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.utils.XUtilsImageUtils;
import com.talrevex.huiyun.view.dialog.DownloadDialog;
import com.talrevex.huiyun.view.dialog.GoBindDialog;
import com.talrevex.huiyun.view.jpspringmenu.MenuListener;
import com.talrevex.huiyun.view.slidingmenu.SlidingMenu;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.util.HashMap;

import valdarix.ImageBrowser;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends BaseActivity implements MenuListener {

    public static MainActivity mainActivity;//当前activity
    private static final int PRIVATE_CODE = 1315;
    static final String[] LOCATIONGPS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private NavigationController mNavigationController;
    private int curTabIndex = 0;//当前tab下标

    // 侧滑
    public SlidingMenu slidingMenu;
    public LinearLayout lin_big;
    private ImageView img_menu_heard;
    public TextView tv_menu_bean;
    private TextView tv_username, tv_menu_coupon_num, tv_menu_card_num, tv_munbind, tv_munlogin;
    private LinearLayout lin_mbean;
    LinearLayout lin_sao_des;
    public View ic_net_error;
    private boolean isAdvJump;

    public boolean isArctiveMove, isMenu3, isMenu2;

    public ViewPager viewPager;//下标中容器
    private AlertDialog.Builder mDialog;
    private static final int BAIDU_READ_PHONE_STATE = 100;
    PageBottomTabLayout pageBottomTabLayout;
    private LocationManager lm;//位置管理服务
    private boolean isFirstLocation = false;
    private boolean isFirstShowNotify;

    @Override
    protected String setBarTitle() {
        return null;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initCreat() {
        mainActivity = this;

        initAdvJump();
        initNavBottomBar();//显示页面主页
        initJPushNotification();//设置通知样式
        getActiveCount();//获取活动未读数量

        if (!getUserIds().equals("")) {
            getMsgCount();//获取消息数量
        } else {
            mNavigationController.setHasMessage(2, false);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getIntent().getIntExtra("isdump", 0) > 0) {
                    BusiJumpCommon.jump(ct, getIntent().getStringExtra("dump_id"), getIntent().getStringExtra("dump_module"));
                }
            }
        }, 1000);

        saveIconToSDCard();

        getVersion();//更新版本

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initSlidingMenu();//侧滑布局
            }
        }, 1000);

        String goodsSn = getIntent().getStringExtra("goodsSn");
        if (null != goodsSn && goodsSn.length() > 0) {
            startActivity(new Intent(ct, GoodsInfoActivity.class).putExtra("goodsSn", goodsSn));
        }

        getRsaPub();

        giftNotice();

    }

    private void initAdvJump() {
        isAdvJump = getIntent().getBooleanExtra("isAdvJump", false);
        if (isAdvJump) {
            BannerBModel bannerModel = new BannerBModel();
            bannerModel.setImg(SPUtils.getString(ct, "splashImg", ""));
            bannerModel.setDump_id(SPUtils.getString(ct, "splash_dump_id", ""));
            bannerModel.setDump_module(SPUtils.getString(ct, "splash_dump_module", ""));

            BusiJumpCommon.jump(ct, bannerModel);
        }
    }

    boolean isExit;

    @Override
    protected void onRestart() {
        super.onRestart();
        //更新消息数量
        if (!getUserIds().equals("")) {
            getMsgCount();
        } else {
            mNavigationController.setHasMessage(2, false);
        }
        getActiveCount();
        LogUtil.E("主页返回onRestart===" + curTabIndex);
        if (SPUtils.getBoolean(ct, "loginRefersh", false)) {
            if (ActiveFragment.activeFragment != null)
                ActiveFragment.activeFragment.myRefresh();

            if (curTabIndex == 0) {
                loginBackRefersh();
            } else if (curTabIndex == 2) {
                loginBackRefersh();
            }
            SPUtils.saveBoolean(ct, "loginRefersh", false);
            SPUtils.saveBoolean(ct, "loginRefershShopCard", false);
        }

        //礼品提醒
        giftNotice();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loginBackRefersh() {
        HomeFragment.homeFragment.allPost();
        refershMenuInfo();
    }

    /**
     * 初始化侧滑菜单
     */
    private void initSlidingMenu() {
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMode(0);
        slidingMenu.setTouchModeAbove(0);
        slidingMenu.setMenu(R.layout.menu_main);
        slidingMenu.setContent(R.layout.activity_main);
        slidingMenu.setBehindWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.5f));
        slidingMenu.attachToActivity(this, 1);

        img_menu_heard = (ImageView) slidingMenu.findViewById(R.id.img_menu_heard);//头像
        tv_username = (TextView) slidingMenu.findViewById(R.id.tv_username);//昵称
        tv_menu_bean = (TextView) slidingMenu.findViewById(R.id.tv_menu_bean);//宽豆
        tv_menu_coupon_num = (TextView) slidingMenu.findViewById(R.id.tv_menu_coupon_num);//优惠券
        tv_menu_card_num = (TextView) slidingMenu.findViewById(R.id.tv_menu_card_num);//会员卡

        lin_mbean = (LinearLayout) slidingMenu.findViewById(R.id.lin_mbean);//宽豆
        tv_munbind = (TextView) slidingMenu.findViewById(R.id.tv_munbind);//未绑定显示
        tv_munlogin = (TextView) slidingMenu.findViewById(R.id.tv_munlogin);//未登录显示

        LinearLayout lin_dzhy = (LinearLayout) slidingMenu.findViewById(R.id.lin_dzhy);//点击会员
        LinearLayout lin_sao = (LinearLayout) slidingMenu.findViewById(R.id.lin_menu_sao);//扫一扫
        LinearLayout lin_payrecord = (LinearLayout) slidingMenu.findViewById(R.id.lin_payrecord);//支付记录
        LinearLayout lin_beanpay = (LinearLayout) slidingMenu.findViewById(R.id.lin_beanpay);//宽豆
        LinearLayout lin_coupon = (LinearLayout) slidingMenu.findViewById(R.id.lin_menu_coupon);//点击
        LinearLayout lin_card = (LinearLayout) slidingMenu.findViewById(R.id.lin_menu_card);//点击

        ic_net_error = slidingMenu.findViewById(R.id.ic_net_error);//网络错误ui
        lin_big = (LinearLayout) slidingMenu.findViewById(R.id.lin_big);//主内容

        img_menu_heard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                } else {
                    startActivity(new Intent(ct, MemberInfoActivity.class));
                    slidingMenu.toggle();
                }
            }
        });

        lin_dzhy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                } else {
                    if (SPUtils.getBoolean(ct, "isbind", false)) {
                        startActivity(new Intent(ct, MemberCodeActivity.class));
                        slidingMenu.toggle();
                    } else {
                        new GoBindDialog(ct).show();
                    }
                }
            }
        });
        lin_sao.setOnClickListener(new View.OnClickListener() { //点击扫一扫

            @Override
            public void onClick(View v) {
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                } else {

                    updateCameraPermissionView(true);

                    PermissionReq.with((Activity) ct).permissions(Permissions.CAMERA).result(new PermissionResult() {
                        @Override
                        public void onGranted() {

                            jumoToSaoPage();
                        }

                        @Override
                        public void onDenied() {
                            updateCameraPermissionView(false);
                            BaseUtil.showPermissionDenied(ct);
                            LogUtil.E("onDenied", "申请权限失败");
                        }
                    }).request();

                    slidingMenu.toggle();
                }
            }
        });
        lin_payrecord.setOnClickListener(new View.OnClickListener() { //点击

            @Override
            public void onClick(View v) {
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                } else {
                    if (SPUtils.getBoolean(ct, "isbind", false)) {
                        startActivity(new Intent(ct, PayRecordActivity.class));
                        slidingMenu.toggle();
                    } else {
                        new GoBindDialog(ct).show();
                    }
                }
            }
        });
        lin_beanpay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                } else {
                    CommonJump.jumpToKGMoneyActivity(ct);
                    slidingMenu.toggle();
                }
            }
        });
        lin_coupon.setOnClickListener(new View.OnClickListener() { //点击

            @Override
            public void onClick(View arg0) {

                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                } else {
                    startActivity(new Intent(ct, MyCouponActivity.class));
                    slidingMenu.toggle();
                }

            }
        });
        lin_card.setOnClickListener(new View.OnClickListener() {//点击

            @Override
            public void onClick(View arg0) {
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                } else {
                    CommonJump.jumpToMyShopCardActivity(ct);//进入商城会员卡
                    slidingMenu.toggle();
                }
            }
        });

        tv_munbind.setOnClickListener(new View.OnClickListener() { //未绑定

            @Override
            public void onClick(View v) {
                new GoBindDialog(ct).show();
            }
        });

        ic_net_error.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                HomeFragment.homeFragment.allPost();
            }
        });

        if (!BaseUtil.isNetworkConnected(ct)) {
            changeNetError(true);
        }

        refershMenuInfo();
    }

    /**
     * 刷新侧滑菜单信息
     */
    public void refershMenuInfo() {
        try {
            if (getUserIds().equals("")) { //未登陆

                img_menu_heard.setImageResource(R.mipmap.icon_user_placeholder_big);
                tv_menu_coupon_num.setText("");
                tv_menu_card_num.setText("");

                lin_mbean.setVisibility(View.GONE);
                tv_munbind.setVisibility(View.GONE);

                tv_munlogin.setVisibility(View.VISIBLE);
                tv_username.setVisibility(View.GONE);

                tv_munlogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getUserIds().equals("")) {
                            startActivity(new Intent(ct, LoginRegisterActivity.class));
                        }
                    }
                });
            } else { //已经登陆
                tv_munlogin.setVisibility(View.GONE);
                tv_username.setVisibility(View.VISIBLE);

                if (SPUtils.getString(ct, "userCardNo", "").equals("")) {
                    lin_mbean.setVisibility(View.GONE); //未绑定卡
                    tv_munbind.setVisibility(View.VISIBLE);
                } else {
                    lin_mbean.setVisibility(View.VISIBLE);  //已经绑定卡
                    tv_munbind.setVisibility(View.GONE);
                }
                XUtilsImageUtils.displayHeader(img_menu_heard, SPUtils.getString(ct, "userHeader", ""), true);
                String name = SPUtils.getString(ct, "userName", "");
                String phone = SPUtils.getString(ct, "userPhone", "");
                if (name.equals(""))
                    tv_username.setText("用户" + phone);
                else
                    tv_username.setText(name);
                tv_menu_bean.setText("宽豆：" + CommonConstans.MYBEANNUM);
            }
        } catch (Exception e) {

        }
    }

    public void openSlidMenu() {
        if (slidingMenu != null)
            slidingMenu.toggle();
    }

    /**
     * 初始化底部导航栏
     */
    private void initNavBottomBar() {
        mNavigationController = pageBottomTabLayout.material()
                .addItem(R.mipmap.bottom_btn_home, R.mipmap.bottom_btn_home_s, "首页", ContextCompat.getColor(ct, R.color.blue))
                .addItem(R.mipmap.bottom_btn_hd, R.mipmap.bottom_btn_hd_s, "活动", ContextCompat.getColor(ct, R.color.blue))
                .addItem(R.mipmap.bottom_btn_my, R.mipmap.bottom_btn_my_s, "我的", ContextCompat.getColor(ct, R.color.blue))
                .setDefaultColor(ContextCompat.getColor(ct, R.color.bottom_defaul))
                .build();
        //添加的参数为页面布局id
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager()));

        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                seletMenuInit(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mNavigationController.setupWithViewPager(viewPager);
        mNavigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {

            @Override
            public void onSelected(int index, int old) {


                seletMenuInit(index);
            }

            @Override
            public void onRepeat(int index) {


            }
        });
    }

    private void seletMenuInit(int index) {
        if (index == 2) {
            if (slidingMenu != null)
                slidingMenu.setSlidingEnabled(false);
            StatusUtil.setStatusBarColor(MainActivity.this, R.color.transparent);
            StatusUtil.setStatue(MainActivity.this, false);
        } else {
            if (slidingMenu != null)
                slidingMenu.setSlidingEnabled(true);
            StatusUtil.setStatusBarColor(MainActivity.this, android.R.color.white);
            StatusUtil.setStatue(MainActivity.this, true);
        }

        curTabIndex = index;
        if (index == 1) {
            if (isMenu2)
                return;
            isMenu2 = true;
            if (ActiveFragment.activeFragment != null)
                ActiveFragment.activeFragment.init();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!ImageBrowser.onBackPressed((FragmentActivity) ct))
                exit();//退出
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出方法
     */
    public void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), getString(R.string.exit), Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            AppManager.getAppManager().AppExit(ct);
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    public void sendDevice() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_id", BaseUtil.getUniqueID());
        map.put("jpush_id", getJPId());
        map.put("device_type", 2);

        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/device"), map, new ChildResponseCallback<LzyResponse<CardInfo>>(ct) {
            @Override
            public void onSucess(LzyResponse<CardInfo> response) {
                SPUtils.saveInt(ct, "isFistSendDevice", 1);
            }

            @Override
            public void onError(LzyResponse<CardInfo> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 获取消息数量
     */
    private void getMsgCount() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/user/message/unread/count"), map, new ChildResponseCallback<LzyResponse<NewMessageCountModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<NewMessageCountModel> response) {
                if (response.data.getMessage_count() > 0) {
                    mNavigationController.setHasMessage(2, true);
                } else {
                    mNavigationController.setHasMessage(2, false);
                }
            }

            @Override
            public void onError(LzyResponse<NewMessageCountModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 获取活动未读数量
     */
    private void getActiveCount() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_id", BaseUtil.getUniqueID());
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/poster/unread/count"), map, new ChildResponseCallback<LzyResponse<MessageCountModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<MessageCountModel> response) {
                LogUtil.E("活动未读数量==" + response.data.getCount());
                if (response.data.getCount() > 0) {
                    mNavigationController.setHasMessage(1, true);
                } else {
                    mNavigationController.setHasMessage(1, false);
                }
            }

            @Override
            public void onError(LzyResponse<MessageCountModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }

    private void changeNetError(boolean isNetError) {
        ic_net_error.setVisibility(isNetError ? View.VISIBLE : View.GONE);
        lin_big.setVisibility(isNetError ? View.GONE : View.VISIBLE);
    }

    private void getVersion() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("os_type", "android");
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/common/data"), map, new ChildResponseCallback<LzyResponse<SkinVersionModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<SkinVersionModel> response) {

                if (response.data.getKgcf_text() != null)
                    SPUtils.saveBean(ct, "KgMoneyBean", response.data.getKgcf_text());

                if (response.data.getApp_skin() != null) {
                    CommonConstans.isExitReplaceIcon = 1;
                    // 修改底部导航图标颜色
                    try {
                        mNavigationController.changeIconColor(Color.parseColor(response.data.getApp_skin().getButton_color()));
                    } catch (Exception e) {
                    }

                    if (HomeFragment.homeFragment != null)
                        HomeFragment.homeFragment.changeTopIcon(response.data.getApp_skin().getIcon_nav_list());

                    if (MyFragment.myFragment != null)
                        MyFragment.myFragment.changTopIcon(response.data.getApp_skin());
                } else {
                    CommonConstans.isExitReplaceIcon = 2;
                }

                LogUtil.E("getVersion===" + BaseUtil.getVersion(((Activity) ct)));
                if (response.data.getApp_version() != null) {
                    if (BaseUtil.compareVersions(response.data.getApp_version().getVersion_no(), BaseUtil.getVersion(((Activity) ct)))) { // 有新版本
                        forceUpdate(ct, response.data.getApp_version().getDown_url(), response.data.getApp_version().getVersion_no(), response.data.getApp_version().getContent());
                    }
                }
            }

            @Override
            public void onError(LzyResponse<SkinVersionModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 设置极光推送builder
     */
    private void initJPushNotification() {
        //指定定制的 Notification Layout
        CustomPushNotificationBuilder builder2 = new
                CustomPushNotificationBuilder(MainActivity.this, R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);

        //指定最顶层状态栏小图标
        builder2.statusBarDrawable = R.mipmap.ic_launcher;
        //指定下拉状态栏时显示的通知图标
        builder2.layoutIconDrawable = R.mipmap.ic_launcher;
        JPushInterface.setPushNotificationBuilder(1, builder2);
    }

    /**
     * 保存icon到sd卡
     */
    private void saveIconToSDCard() {
        try {
            FileUtil.getInstance().saveToSDCard(
                    ct, "huiyun_icon.png", R.mipmap.ic_launcher);
            FileUtil.getInstance().saveToSDCard(
                    ct, "huiyun_card_icon.png", R.mipmap.icon_share_card_logo);
        } catch (Exception e) {
        }
    }

    /**
     * 强制更新
     *
     * @param context 当前上下文
     */
    public void forceUpdate(Context context, final String downUrl, String versionName, String content) {
        mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle("检测到最新版本v" + versionName);
        mDialog.setMessage(content);
        mDialog.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!isGrantExternalRW(MainActivity.this)) {
                    pendingDownUrl = downUrl;
                    return;
                }
                Toast.makeText(ct, "正在下载...", Toast.LENGTH_SHORT).show();
                DownLoad(downUrl);
            }
        }).setCancelable(true).create().show();
    }


    public static boolean isGrantExternalRW(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

    private DownloadDialog downloadDialog;
    private File apkPath;
    private String pendingDownUrl;

    private void DownLoad(String downUrl) {
        downloadDialog = new DownloadDialog(ct);
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        HttpLoader.getInstance(ct).get(downUrl, new FileCallback(getExternalFilesDir(null).getPath(), "app_update.apk") {
            @Override
            public void onSuccess(File file, Call call, Response response) {

                if (downloadDialog.mProgress.getProgress() == downloadDialog.mProgress.getMax()) {
                    downloadDialog.dismiss();
                    apkPath = file;
                    checkIsAndroidO();
                }
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                downloadDialog.mProgress.setProgress((int) (Math.abs(progress) * 100));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                toast(getString(R.string.network_error));
                downloadDialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (pendingDownUrl != null && ContextCompat.checkSelfPermission(ct, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(ct, "正在下载...", Toast.LENGTH_SHORT).show();
                DownLoad(pendingDownUrl);
            }
            pendingDownUrl = null;
        }
        if (requestCode == 1001) {//8.0的权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                install(apkPath);
            } else {
                //用户拒绝
                startActivityForResult(new Intent(Settings
                        .ACTION_MANAGE_UNKNOWN_APP_SOURCES), 1002);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {//8.0安装权限
            checkIsAndroidO();
        }
    }

    //检查8.0安装权限
    private void checkIsAndroidO() {
        if (Build.VERSION.SDK_INT >= 26) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                install(apkPath);
            } else {
                ActivityCompat.requestPermissions(((Activity) ct), new String[]{Manifest
                        .permission.REQUEST_INSTALL_PACKAGES}, 1001);
            }
        } else {
            install(apkPath);
        }
    }


    //安装新版本
    private void install(File file) {
        if (file == null || !AboutActivity.isSignedLikeThisApp(ct, file)) {
            toast("安装包校验失败");
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            LogUtil.E("sdk=====24==" + file);
            Uri apkUri = FileProvider.getUriForFile(ct, "com.talrevex.huiyun.fileprovider", file);//在AndroidManifest中的authorities值
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            LogUtil.E("sdk<<<<<24");
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    private void getRsaPub() {
        if (!SPUtils.getString(ct, "rsa_pub", "").equals("")) return;
        WaitingUtil.getInstance().show(this);
        HttpLoader.getInstance(ct).get(BaseUtil.getUrL("v2/app/rsa/pub"), new ChildResponseCallback<LzyResponse<RSAPubModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<RSAPubModel> response) {
                WaitingUtil.getInstance().diss();
                SPUtils.saveString(ct, "rsa_pub", response.data.getPublic_key());
            }

            @Override
            public void onError(LzyResponse<RSAPubModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    /**
     * 礼品提醒
     */
    public void giftNotice() {

        if (getUserIds().equals("") || isFirstShowNotify) return;
        HashMap<String, Object> map = new HashMap();
        map.put("mobile", getUserPhone());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/user/card/gift/notice"), map,
                new ChildResponseCallback<LzyResponse<GiftNotifyModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<GiftNotifyModel> response) {
                        isFirstShowNotify = true;
                        if (response.data.getPackage_list() == null || response.data.getPackage_list().size() <= 0)
                            return;
                        UserGetCardsUtil.getInstance().show((Activity) ct);
                    }

                    @Override
                    public void onError(LzyResponse<GiftNotifyModel> response) {
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    public void onMenuClose() {

    }

    @Override
    public void onMenuOpen() {

    }

    @Override
    public void onProgressUpdate(float percent, boolean z) {

    }

    public void updateCameraPermissionView(boolean canse) {
        lin_sao_des.setVisibility(canse ? View.VISIBLE : View.GONE);
    }

    private void jumoToSaoPage() {
        updateCameraPermissionView(false);
        startActivity(new Intent(ct, ScanningActivity.class));
    }
}
