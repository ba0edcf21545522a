/*
 * Lists the location, contacts and camera permission states and opens PermissionInfoActivity for
 * the row tapped. onResume rechecks all three whenever the screen is shown and sets each label to
 * allowed in grey or not allowed in blue. The row clicks pass type 1, 2 or 3, the values
 * PermissionInfoActivity uses to choose location, contacts or camera.
 */
package com.talrevex.huiyun.activity.privacy;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class PermissionSettingActivity extends BaseActivity {

    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_book)
    TextView tv_book;
    @BindView(R.id.tv_camera)
    TextView tv_camera;
    /**
     * Label texts shared by all three rows.
     */
    String allow="允许访问",notAllow="未允许访问";
    private boolean isLocationAllow,isBookAllow,isCameraAllow;
    @Override
    public void initCreat() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Context.checkSelfPermission exists only from API 23; on older devices the labels keep
        // their layout text and colours.
        if (Build.VERSION.SDK_INT >= 23) {
            isLocationAllow = checkPermissionAllow("android.permission.ACCESS_COARSE_LOCATION");
            isBookAllow = checkPermissionAllow("android.permission.READ_CONTACTS");
            isCameraAllow = checkPermissionAllow("android.permission.CAMERA");
            tv_location.setText(isLocationAllow?allow:notAllow);
            tv_location.setTextColor(ContextCompat.getColor(ct,isLocationAllow?R.color.tv_999:R.color.blue));
            tv_book.setText(isBookAllow?allow:notAllow);
            tv_book.setTextColor(ContextCompat.getColor(ct,isBookAllow?R.color.tv_999:R.color.blue));
            tv_camera.setText(isCameraAllow?allow:notAllow);
            tv_camera.setTextColor(ContextCompat.getColor(ct,isCameraAllow?R.color.tv_999:R.color.blue));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_perssion_setting;
    }

    @Override
    protected String setBarTitle() {
        return "系统权限管理";
    }
    @OnClick({
            R.id.rel_book,
            R.id.rel_camera,
            R.id.rel_location
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_book:
                startActivity(new Intent(ct,PermissionInfoActivity.class).putExtra("type",2));
                break;
            case R.id.rel_camera:
                startActivity(new Intent(ct,PermissionInfoActivity.class).putExtra("type",3));
                break;
            case R.id.rel_location:
                startActivity(new Intent(ct,PermissionInfoActivity.class).putExtra("type",1));
                break;
        }
    }

    /**
     * Calls checkSelfPermission on the application context, which is reached only inside the API
     * 23 check in onResume, and returns true only for PERMISSION_GRANTED.
     */
    private boolean checkPermissionAllow(String permission) {
        int state = ct.getApplicationContext().checkSelfPermission(permission);
        Log.d("dev","checkPermissionAllow permission="+permission+" state="+state);
        return state == PackageManager.PERMISSION_GRANTED;
    }

}
