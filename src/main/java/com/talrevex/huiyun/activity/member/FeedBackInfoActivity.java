/*
 * Shows one feedback entry passed in the "model" intent extra: its content, the first 19
 * characters of its creation time and, only when non-empty, the handling remark, under a
 * status-bar-height spacer and the user's stored header image. After filling the views, initCreat
 * calls checkInfo, which posts the entry's id to the opinion click endpoint; the reply only
 * matters on failure, where it becomes a toast. onClick, reached through
 * FeedBackInfoActivity_ViewBinding, either closes the screen or offers a dialog that opens the
 * phone dialer.
 */
package com.talrevex.huiyun.activity.member;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.FeedBackList;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.HashMap;

public class FeedBackInfoActivity extends BaseActivity {

    /**
     * Assigned by FeedBackInfoActivity_ViewBinding; initCreat reads them, so binding has to happen
     * before it runs.
     */
    ImageView img_myheader;
    View view_home_top;
    TextView tv_date;
    TextView tv_content;
    TextView tv_remark;
    LinearLayout lin_remark;
    private FeedBackList model;

    @Override
    public void initCreat() {

        model = (FeedBackList) getIntent().getSerializableExtra("model");

        // Sizes the spacer to the status bar height so the content starts below the bar.
        view_home_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseUtil.getStatusBarHeight(ct)));

        XUtilsImageUtils.displayHeader(img_myheader, SPUtils.getString(ct, "userHeader", ""), true);

        // An empty remark hides the whole remark row rather than showing a blank label.
        if(model.getHandle_remark().equals("")){
            lin_remark.setVisibility(View.GONE);
        }else {
            lin_remark.setVisibility(View.VISIBLE);
            tv_remark.setText(model.getHandle_remark());
        }

        tv_content.setText(model.getContent());
        // Requires create_time to have at least 19 characters; a shorter value throws
        // StringIndexOutOfBoundsException.
        tv_date.setText(model.getCreate_time().substring(0,19));

        checkInfo();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback_info;
    }

    @Override
    protected String setBarTitle() {
        return null;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_feed_back:
                finish();
                break;
            case R.id.img_call:
                // The positive button uses ACTION_DIAL, which only fills the number into the
                // dialer; the user still places the call.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("是否拨打400-555-0100");
                builder.setMessage("工作时间：\n08：30-12：00\n13：30-17：30");
                builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                                Uri.parse("tel:" + "400-555-0100"));
                        // 启动
                        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ct.startActivity(phoneIntent);
                    }
                });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
        }
    }

    /**
     * The success body is ignored; transport failures and server errors are both shown as toasts.
     */
    private void checkInfo() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", model.getId());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/opinion/click"), maps, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse respose) {

            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }

            @Override
            public void onError(LzyResponse lmodel) {
                toast(lmodel.errmsg);
            }
        });
    }
}
