/*
 * Shows the stored splash ad image with a skip counter, then opens MainActivity. A Runnable counts
 * index down once a second: its first run is on a new thread, and later runs are posted to
 * mHandler, which turns message 0 into a label update and message 1 into the launch. The automatic
 * launch and the skip button forward the launching intent's extras, while tapping the image passes
 * isAdvJump=true instead. Skipping and onDestroy remove the pending tick so the countdown cannot
 * launch MainActivity again.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.StatusUtil;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

public class AdvSplashActivity extends BaseActivity {
    TextView tv_count;
    ImageView img_path;
    /**
     * Countdown value: starting at 4, the ticks show 3S, 2S and 1S one second apart, and the tick
     * that reaches 0 opens MainActivity about three seconds after start.
     */
    private int index = 4;
    private Runnable timerunnable;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_adv_splash;
    }

    @Override
    protected String setBarTitle() {
        return null;
    }

    @Override
    public void initCreat() {
        StatusUtil.setStatusBarColor(this,R.color.transparent);
        StatusUtil.setStatue(this,false);
        XUtilsImageUtils.displaySplash(img_path,SPUtils.getString(ct,"splashImg",""));
        timerunnable = new Runnable() {
            @Override
            public void run() {
                index--;
                if(index != 0){
                    mHandler.sendEmptyMessage(0);
                    mHandler.postDelayed(timerunnable,1000);
                }else{
                    mHandler.sendEmptyMessage(1);
                }
            }
        };
        // Only the first tick runs on this thread; it posts to mHandler, which is created with the
        // activity on the main thread, so later ticks and all label updates run there.
        new  Thread(timerunnable).start();

    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_count:
                // Cancels the next tick so the countdown cannot open MainActivity after this jump.
                mHandler.removeCallbacks(timerunnable);
                startActivity(new Intent(ct, MainActivity.class).putExtras(getIntent()));
                finish();
                break;
            case R.id.img_path:
                mHandler.removeCallbacks(timerunnable);
                startActivity(new Intent(ct, MainActivity.class).putExtra("isAdvJump",true));
                finish();
                break;
        }
    }
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    tv_count.setText(index + "S 跳过");
                   break;
                case 1:
                    tv_count.setText(index + "S 跳过");
                    startActivity(new Intent(ct, MainActivity.class).putExtras(getIntent()));
                    finish();
                  break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(timerunnable);
    }
}
