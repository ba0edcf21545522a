/*
 * Shows the detail page for one runtime permission, chosen by the intent extra "type": 1 is
 * location, 2 contacts, 3 camera. initCreat only reads the type. onResume sets the title, texts
 * and status icon from a fresh grant check each time the screen comes back, so changes made in
 * system settings are shown on return. The manage row opens this app's details page in system
 * settings.
 */
package com.talrevex.huiyun.activity.privacy;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class PermissionInfoActivity extends BaseActivity {


    @BindView(R.id.tv_title1)
    TextView tv_title1;

    @BindView(R.id.tv_title2)
    TextView tv_title2;

    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.img_statue)
    ImageView img_statue;

    private boolean isAllow;
    /**
     * Read once in initCreat with default 0. Any value other than 1 to 3 leaves title and texts
     * untouched and isAllow false, so the not-allowed icon is shown.
     */
    private int type;
    @Override
    public void initCreat() {
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (type==1){
            setBarTitle("位置权限");
            isAllow = checkPermissionAllow("android.permission.ACCESS_COARSE_LOCATION");
            tv_title1.setText(isAllow?"允许爱宽广访问位置权限":"未允许爱宽广访问位置权限");
            tv_title2.setText("位置权限用户根据位置提供更契合需求的服务");
            tv_title3.setText("管理位置权限");
        }else if (type==2){
            setBarTitle("通讯录权限");
            isAllow = checkPermissionAllow("android.permission.READ_CONTACTS");
            tv_title1.setText(isAllow?"允许爱宽广访问通讯录权限":"未允许爱宽广访问通讯录权限");
            tv_title2.setText("通讯录权限用于查找收集好友号码，为手机号码对应的储值卡号进行充值等");
            tv_title3.setText("管理通讯录权限");
        }else if (type==3){
            setBarTitle("相机权限");
            isAllow = checkPermissionAllow("android.permission.CAMERA");
            tv_title1.setText(isAllow?"允许爱宽广访问相机权限":"未允许爱宽广访问相机权限");
            tv_title2.setText("相机权限用户扫一扫等，如使用相机进行扫码支付、拍摄并上传图片进行问题反馈和咨询等");
            tv_title3.setText("管理相机权限");
        }
        // Runs for every type, including unknown ones, after isAllow has been set.
        img_statue.setImageResource(isAllow?R.mipmap.dlzc_bdcg_icon:R.mipmap.home_dzhy_shanchu_icon);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_permission_info;
    }

    @Override
    protected String setBarTitle() {
        return "";
    }
    @OnClick({
            R.id.rel_permission_set
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_permission_set:
                // The URI names the package literally rather than reading it from the context.
                Uri packageURI = Uri.parse("package:com.talrevex.huiyun");
                this.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI));
                break;

        }
    }


    private boolean checkPermissionAllow(String permission) {
        // Checks the permission for this process's pid and uid through the application context,
        // logs the raw state, and returns true only for PERMISSION_GRANTED.
        int state = ct.getApplicationContext().checkPermission(permission, Process.myPid(), Process.myUid());
        Log.d("dev","checkPermissionAllow permission="+permission+" state="+state);
        return state == PackageManager.PERMISSION_GRANTED;
    }
}
