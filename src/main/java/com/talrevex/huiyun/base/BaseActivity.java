/*
 * Gives every screen a shared setup and a set of helpers. onCreate uses the subclass layout as the
 * whole window when setBarTitle() returns null. Otherwise it places that layout inside
 * activity_base and wires up the title bar. It then binds views and calls initCreat(), so subclass
 * fields are already bound when initCreat runs. Each instance stays in AppManager's list from
 * onCreate to onDestroy. setRefresh and myRefresh share refreshLayout, so a pull-to-refresh
 * spinner stops when a subclass calls super. Permission results are passed on to PermissionReq.
 */
package com.talrevex.huiyun.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.common.AppManager;
import com.talrevex.huiyun.permission.PermissionReq;
import com.talrevex.huiyun.utils.SPUtils;

import butterknife.ButterKnife;

/**
 * Every screen: the title bar (when setBarTitle() is not null), the content layout, the view
 * binding, then initCreat().
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this activity at the start of onCreate, before any layout is built.
     */
    public Context ct;
    /**
     * This field and the bar views below stay null on screens whose setBarTitle() returned null,
     * because they are looked up only in the title-bar branch.
     */
    public View in_action_bar;
    public TextView tv_bar_right;
    public TextView tv_bar_msgcount;
    public View img_hexiao;
    public View img_busic;
    private TextView tv_bar_title;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Called last in onCreate, after ButterKnife.bind, so bound views can be used here.
     */
    public abstract void initCreat();

    protected abstract int getContentViewId();

    /**
     * Called once in onCreate; returning null means no title bar and no back handler.
     */
    protected abstract String setBarTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ct = this;
        AppManager.getAppManager().addActivity(this);
        String title = setBarTitle();
        if (title == null) {
            setContentView(getContentViewId());
        } else {
            setContentView(R.layout.activity_base);
            // attachToRoot is true, so the subclass views sit under base_content below the bar,
            // and findViewById reaches both the bar and the content.
            LayoutInflater.from(this).inflate(getContentViewId(), (ViewGroup) findViewById(R.id.base_content), true);
            in_action_bar = findViewById(R.id.in_action_bar);
            tv_bar_title = (TextView) findViewById(R.id.tv_bar_title);
            tv_bar_right = (TextView) findViewById(R.id.tv_bar_right);
            tv_bar_msgcount = (TextView) findViewById(R.id.tv_bar_msgcount);
            img_hexiao = findViewById(R.id.img_hexiao);
            img_busic = findViewById(R.id.img_busic);
            tv_bar_title.setText(title);
            // Routes the back area through backClick so subclasses can override it; the default
            // finishes the activity.
            findViewById(R.id.rel_bar_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backClick(v);
                }
            });
        }
        // Runs after either layout path, so annotated views resolve whether or not the title bar
        // was added.
        ButterKnife.bind(this);
        initCreat();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity from AppManager's list, so later bulk finishes skip it.
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * Overload of the abstract setBarTitle(); it does nothing on screens built without the title
     * bar.
     */
    public void setBarTitle(String title) {
        if (tv_bar_title != null) {
            tv_bar_title.setText(title);
        }
    }

    /**
     * No null check here: tv_bar_right is assigned only when the title bar was built, so call this
     * only on such screens.
     */
    public void setBarTitleRight(String text) {
        tv_bar_right.setText(text);
        tv_bar_right.setVisibility(View.VISIBLE);
    }

    /**
     * Makes a bar view visible by id and silently skips an id that is not in the current layout,
     * such as on a screen without the bar.
     */
    private void showBarView(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setBarImgRight() {
        showBarView(R.id.img_more);
    }

    public void setBarQuestionImgRight() {
        showBarView(R.id.img_question_mark);
    }

    public void setBarQuestionBlueImgRight() {
        showBarView(R.id.img_question_blue);
    }

    public void setBarHexiao() {
        showBarView(R.id.img_hexiao);
    }

    public void setBarShare() {
        showBarView(R.id.img_share);
    }

    public void setBarBusic() {
        showBarView(R.id.img_busic);
    }

    public void setBarClassify() {
        showBarView(R.id.lin_bar_classify);
    }

    public void setBarOrder() {
        showBarView(R.id.lin_bar_order);
    }

    public void setBarSearch() {
        showBarView(R.id.lin_mall_search);
    }

    public void setBarDZF() {
        showBarView(R.id.rel_bar_dzf);
    }

    //返回键显示为关闭
    public void setBarX() {
        // Only the label changes; a click still goes to backClick.
        TextView back = (TextView) findViewById(R.id.tv_bar_back);
        if (back != null) {
            back.setText("关闭");
        }
    }

    public void backClick(View view) {
        finish();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public String getUserIds() {
        return SPUtils.getString(this, "userid", "");
    }

    public String getUserPhone() {
        return SPUtils.getString(this, "userPhone", "");
    }

    //极光推送注册 id，由 MyReceiver 保存
    public String getJPId() {
        return SPUtils.getString(this, "x-cos-meta-device", "");
    }

    /**
     * Without a focused view there is no window token to pass, so nothing is hidden.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Keeps the layout so myRefresh can end its spinner; a later call replaces the one stored
     * before.
     */
    public void setRefresh(SwipeRefreshLayout refresh) {
        refreshLayout = refresh;
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myRefresh();
            }
        });
    }

    //下拉刷新，子类重写后调用 super
    public void myRefresh() {
        // Without an earlier setRefresh call there is no spinner to stop, so this does nothing.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    //申请权限，需要时先说明理由
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the platform asks for a rationale, the request is sent only after the user taps the
        // positive button. Tapping cancel sends no request, so no result arrives for that
        // requestCode.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this).setTitle("权限申请").setMessage(rationale)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(BaseActivity.this, new String[]{permission}, requestCode);
                        }
                    }).setNegativeButton("取消", null).create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result goes to PermissionReq after the framework's own handling, whatever its
        // requestCode.
        PermissionReq.onRequestPermissionsResult((Activity) this, requestCode, permissions, grantResults);
    }
}
