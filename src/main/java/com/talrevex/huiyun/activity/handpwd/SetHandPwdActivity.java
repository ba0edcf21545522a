/*
 * Draws, checks and acts on the gesture password, with the mode taken from the "type" extra. Mode
 * 0 creates a pattern: a first drawing of at least 4 dots is kept, and a matching second drawing
 * is RSA-encrypted and posted to the create endpoint. Modes 1 to 5 send each drawing to the check
 * endpoint. On success they close the lock, reopen this screen in create mode, open the shop card,
 * unbind the card named by "cardId", or open KGMoneyActivity. A failed check shows the tries the
 * server says are left and logs out when none remain, and tv_forget leads to ForgetHandPwdActivity
 * with the same mode.
 */
package com.talrevex.huiyun.activity.handpwd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MyShopCardActivity;
import com.talrevex.huiyun.activity.ShopCardCodeActivity;
import com.talrevex.huiyun.activity.kgcf.KGMoneyActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.AppManager;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.JudgeHandModel;
import com.talrevex.huiyun.utils.Base64Utils;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.RSAUtils;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.utils.XUtilsImageUtils;
import com.talrevex.huiyun.view.newhandpwd.LockPatternIndicator;
import com.talrevex.huiyun.view.newhandpwd.LockPatternUtil;
import com.talrevex.huiyun.view.newhandpwd.LockPatternView;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class SetHandPwdActivity extends BaseActivity {

    @BindView(R.id.hintDescTv)
    TextView hintDescTv;

    @BindView(R.id.lockPatternView)
    LockPatternView lockPatternView;

    @BindView(R.id.lockPatternIndicator)
    LockPatternIndicator lockPatternIndicator;

    @BindView(R.id.rel_top_lay)
    RelativeLayout rel_top_lay;

    @BindView(R.id.lin_top_lay)
    LinearLayout lin_top_lay;

    @BindView(R.id.img_header)
    ImageView img_header;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_statue)
    TextView tv_statue;

    @BindView(R.id.tv_forget)
    TextView tv_forget;

    /**
     * Card to unbind in mode 4, read from the "cardId" extra and used only by unbind().
     */
    private String cardId;

    /**
     * Milliseconds a wrong pattern stays on screen before postClearPatternRunnable clears it.
     */
    private static final long DELAYTIME = 600L;

    /**
     * Mode from the intent. 0 creates, 1 closes the lock, 2 changes it, 3 and 5 verify before
     * opening a screen, and 4 verifies before unbinding a card.
     */
    private int type=0;

    /**
     * 用于首次绘制图案,当不为null时,代表已经成功绘制一次,第二次绘制并与之比较
     */
    private List<LockPatternView.Cell> mChosenPattern = null;

    /**
     * Each state pairs a hint string with its text colour. updateStatus applies both to hintDescTv
     * before it sets the pattern view's mode.
     */
    private enum Status {
        //默认的状态，刚开始的时候（初始化状态）
        DEFAULT(R.string.create_gesture_default, R.color.tv_333),
        //第一次记录成功
        CORRECT(R.string.create_gesture_correct, R.color.tv_333),
        //连接的点数小于4（二次确认的时候就不再提示连接的点数小于4，而是提示密码错误）
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c),
        //二次绘制错误
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c),
        //二次绘制成功
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.tv_333);
        private int strId;
        private int colorId;

        Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
    }

    @OnClick(R.id.tv_forget)
    public void onClick(View v) {
        // The current mode is passed on, so a reset started from mode 3 can continue to the shop
        // card. This screen is finished, so the user does not come back to it after the reset.
        if (v.getId() == R.id.tv_forget) {
            startActivity(new Intent(ct, ForgetHandPwdActivity.class).putExtra("type", type));
            finish();
        }
    }

    @Override
    public void initCreat() {
        cardId = getIntent().getStringExtra("cardId");
        type = getIntent().getIntExtra("type", 0);
        // Modes 1 and 2 show the top layout and the indicator. Modes 3 to 5 show the user's name
        // and avatar instead and may hide the drawn track. Only the default create branch does not
        // make the forget link visible.
        if (type == 1) {
            rel_top_lay.setVisibility(View.VISIBLE);
            tv_forget.setVisibility(View.VISIBLE);
            lockPatternIndicator.setVisibility(View.VISIBLE);
            setBarTitle("关闭手势密码");
            hintDescTv.setText("请绘制原手势密码");
        } else if (type == 2) {
            rel_top_lay.setVisibility(View.VISIBLE);
            tv_forget.setVisibility(View.VISIBLE);
            lockPatternIndicator.setVisibility(View.VISIBLE);
            setBarTitle("修改手势密码");
            hintDescTv.setText("请绘制原手势密码");
        } else if (type == 3) {
            // The stored track setting defaults to true, so the track is hidden only after the
            // user turned it off in HandPwdActivity.
            if (!SPUtils.getBoolean(ct, "is_use_hand_guiji", true)) {
                lockPatternView.setGuesterShow(false);
            }
            lin_top_lay.setVisibility(View.VISIBLE);
            tv_forget.setVisibility(View.VISIBLE);
            tv_name.setText(SPUtils.getString(ct, "userName", ""));
            XUtilsImageUtils.displayHeader(img_header, SPUtils.getString(ct, "userHeader", ""), true);
            setBarTitle("手势密码验证");
            hintDescTv.setText("请绘制原手势密码");
        } else if (type == 4) {
            if (!SPUtils.getBoolean(ct, "is_use_hand_guiji", true)) {
                lockPatternView.setGuesterShow(false);
            }
            lin_top_lay.setVisibility(View.VISIBLE);
            tv_forget.setVisibility(View.VISIBLE);
            tv_name.setText(SPUtils.getString(ct, "userName", ""));
            XUtilsImageUtils.displayHeader(img_header, SPUtils.getString(ct, "userHeader", ""), true);
            setBarTitle("验证手势密码");
            hintDescTv.setText("请绘制原手势密码");
        } else if (type == 5) {
            if (!SPUtils.getBoolean(ct, "is_use_hand_guiji", true)) {
                lockPatternView.setGuesterShow(false);
            }
            lin_top_lay.setVisibility(View.VISIBLE);
            tv_forget.setVisibility(View.VISIBLE);
            tv_name.setText(SPUtils.getString(ct, "userName", ""));
            XUtilsImageUtils.displayHeader(img_header, SPUtils.getString(ct, "userHeader", ""), true);
            setBarTitle("手势密码验证");
            hintDescTv.setText("请绘制原手势密码");
        } else {
            rel_top_lay.setVisibility(View.VISIBLE);
            setBarTitle("设置手势密码");
        }
        // The listener is attached after the mode is read, and its callbacks branch on type.
        lockPatternView.setOnPatternListener(patternListener);
    }

    /**
     * 手势View的监听回调
     */
    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

        // Starting a new drawing cancels any pending clear left by CONFIRMERROR, so the new stroke
        // is not wiped 600 ms later. It also resets the display from error to default.
        @Override
        public void onPatternStart() {
            //每当创建手势的时候就去删除clear的消息,继续保留View
            lockPatternView.removePostClearPatternRunnable();
            //设置View的模式
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> chosenPattern) {

            // Create mode works in two passes held in mChosenPattern. For example, a 3-dot first
            // drawing gives LESSERROR and keeps it null, while a 5-dot one is stored and shown on
            // the indicator, and the next drawing must equal it.
            if (type == 0) {
                if (mChosenPattern == null && chosenPattern.size() >= 4) {
                    // The pattern is copied, so the stored first pattern is a separate list from
                    // the one the view passed in.
                    mChosenPattern = new ArrayList<>(chosenPattern);
                    updateStatus(Status.CORRECT);
                    return;
                }

                if (mChosenPattern == null && chosenPattern.size() < 4) {
                    updateStatus(Status.LESSERROR);
                    return;
                }
                // List.equals compares cells pairwise in order, so the same dots drawn in another
                // order fail. After a failure the first pattern is kept, and only the second
                // drawing is retried.
                if (mChosenPattern != null) {
                    if (mChosenPattern.equals(chosenPattern)) {
                        // The hint changes to confirmed as soon as the request starts. The
                        // preferences change and the screen closes only when the server accepts.
                        creatHand(LockPatternUtil.patternToString(chosenPattern));
                        updateStatus(Status.CONFIRMCORRECT);
                    } else {
                        updateStatus(Status.CONFIRMERROR);
                        return;
                    }
                }
            } else {
                // Every non-zero mode sends each drawing to the server, with no local 4-dot
                // minimum.
                judgeHand(LockPatternUtil.patternToString(chosenPattern));
            }


        }
    };


    /**
     * 更新状态
     *
     * @param status
     */
    private void updateStatus(Status status) {

        // Text and colour are set for every status. The switch below then decides only the pattern
        // view's display mode.
        hintDescTv.setTextColor(getResources().getColor(status.colorId));
        hintDescTv.setText(status.strId);
        switch (status) {

            //默认正常的情况(初始化状态)
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            //记录一次输入成功
            case CORRECT:
                //更新指示器的状态
                updateLockPatternIndicator();
                //继续设置回Default,让用户连接后面需要确认的手势
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            //连接的点数小于4
            case LESSERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            //二次输入的时候出现了错误
            case CONFIRMERROR:
                //设置为错误的状态
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                //设置一个消失的时间
                lockPatternView.postClearPatternRunnable(DELAYTIME);
                break;
            //二次输入正确
            case CONFIRMCORRECT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }
    }

    /**
     * 更新指示器的状态
     */
    private void updateLockPatternIndicator() {
        // Only CORRECT calls this, after mChosenPattern is set. The null check just returns if it
        // is ever called before that.
        if (mChosenPattern == null)
            return;
        lockPatternIndicator.setIndicator(mChosenPattern);
    }

    /**
     * Called when the server reports no tries left. It clears the stored user id, marks the login
     * and shop-card screens for refresh, and switches off both the gesture lock and its first-use
     * dialog flag. finish() only schedules closing, so the writes after it still run.
     */
    private void logOut() {
        toast("手势密码超出校验次数");
        finish();
        SPUtils.saveString(ct, "userid", "");
        SPUtils.saveBoolean(ct, "loginRefersh", true);
        SPUtils.saveBoolean(ct, "loginRefershShopCard", true);
        SPUtils.saveBoolean(ct, "is_use_hand_pwd", false);
        SPUtils.saveBoolean(ct, "is_use_hand_pwd_first_dialog", false);

    }

    private void creatHand(String pwd) {
        // An empty stored key stops the request before any encryption, with only a toast.
        if (SPUtils.getString(ct, "rsa_pub", "").equals("")) {
            toast("获取秘钥异常，无法执行操作");
            return;
        }
        PublicKey publicKey = null;
        try {
            publicKey = RSAUtils.loadPublicKey(SPUtils.getString(ct, "rsa_pub", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The pattern string from LockPatternUtil is turned into bytes with the platform default
        // charset, RSA-encrypted with the stored public key and Base64-encoded, so the pattern is
        // not posted as plain text.
        String pwd1 = Base64Utils.encode(RSAUtils.encryptData(pwd.getBytes(), publicKey));
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        map.put("gesture_pwd", pwd1);

        // No waiting dialog is shown for the create or check requests, unlike unbind.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/login/gesture/create"), map, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse data) {
                // Setting the track flag to true here overrides any earlier choice to hide the
                // track.
                SPUtils.saveBoolean(ct, "is_use_hand_pwd", true);
                SPUtils.saveBoolean(ct, "is_use_hand_guiji", true);
                toast("手势密码设置成功");
                finish();
            }

            @Override
            public void onError(LzyResponse jsonBase) {
                // On error or failure the stored first pattern is kept, so the next drawing is
                // again compared with it.
                toast(jsonBase.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }

    private void judgeHand(String pwd) {
        if (SPUtils.getString(ct, "rsa_pub", "").equals("")) {
            toast("获取秘钥异常，无法执行操作");
            return;
        }
        PublicKey publicKey = null;
        try {
            publicKey = RSAUtils.loadPublicKey(SPUtils.getString(ct, "rsa_pub", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Encoded exactly as in creatHand.
        String pwd1 = Base64Utils.encode(RSAUtils.encryptData(pwd.getBytes(), publicKey));
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        map.put("gesture_pwd", pwd1);
        // is_cancel is true only in mode 1, marking the check as part of closing the lock.
        map.put("is_cancel", type == 1);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/login/gesture/check"), map,
                new ChildResponseCallback<LzyResponse<JudgeHandModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<JudgeHandModel> data) {
                        // data.data carries the result. Success branches by mode, and failure
                        // branches by the remaining count.
                        if (data.data.isSuccess()) {
                            hintDescTv.setTextColor(ContextCompat.getColor(ct, R.color.tv_333));
                            // Mode 1 turns the lock off locally. Mode 2 reopens this screen
                            // without extras, so it runs as type 0 and records a new pattern.
                            // Modes 3 and 5 replace this screen with their target. Mode 4 unbinds
                            // the card, and its screen closes in unbind's callbacks.
                            if (type == 1) {
                                //手势密码验证成功
                                SPUtils.saveBoolean(ct, "is_use_hand_pwd", false);
                                toast("手势密码已关闭");
                                finish();
                            } else if (type == 2) {
                                //手势密码验证成功
                                startActivity(new Intent(ct, SetHandPwdActivity.class));
                                finish();
                            } else if (type == 3) {
                                //手势密码验证成功
                                startActivity(new Intent(ct, MyShopCardActivity.class));
                                finish();
                            } else if (type == 4) {
                                unbind();
                            } else if (type == 5) {
                                startActivity(new Intent(ct, KGMoneyActivity.class));
                                finish();
                            }
                        } else {
                            // A count of 0 or less ends the session through logOut. For example, a
                            // count of 2 keeps the user here, shows the pattern as wrong and puts
                            // 2 remaining tries in the hint, and also in tv_statue when
                            // lin_top_lay is visible.
                            if (data.data.getCount() <= 0) {
                                SPUtils.saveString(ct, "temp_hand_pwd", "");
                                logOut();
                            } else {
                                // updateStatus sets its own hint first, and the lines below then
                                // overwrite it with the tries message.
                                updateStatus(Status.CONFIRMERROR);
                                if (lin_top_lay.getVisibility() == View.VISIBLE) {
                                    tv_statue.setTextColor(Color.RED);
                                    tv_statue.setText("手势密码不正确，还有" + data.data.getCount() + "次机会");
                                }
                                hintDescTv.setTextColor(Color.RED);
                                hintDescTv.setText("手势密码不正确，还有" + data.data.getCount() + "次机会");
                                return;
                            }
                        }
                    }

                    @Override
                    public void onError(LzyResponse<JudgeHandModel> jsonBase) {
                        toast(jsonBase.errmsg);
                    }

                    @Override
                    public void onFilure(String msg) {
                        toast(msg);
                    }
                });
    }

    private void unbind() {
        WaitingUtil.getInstance().show((Activity) ct);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        map.put("card_id", cardId);

        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/card/entity_unbind"), map,
                new ChildResponseCallback<LzyResponse>(ct) {
                    @Override
                    public void onSucess(LzyResponse data) {
                        // On success the screen closes whatever errcode is. errcode 0 also flags
                        // the card list for refresh and closes ShopCardCodeActivity through
                        // AppManager, while other codes show errmsg.
                        WaitingUtil.getInstance().diss();
                        finish();
                        if (data.errcode == 0) {
                            toast("储值卡解绑成功");
                            SPUtils.saveBoolean(ct, "bindrefersh", true);
                            AppManager.getAppManager().finishActivity(ShopCardCodeActivity.class);
                        } else {
                            toast(data.errmsg);
                        }


                    }

                    @Override
                    public void onError(LzyResponse jsonBase) {
                        WaitingUtil.getInstance().diss();
                        finish();
                        toast(jsonBase.errmsg);
                    }

                    // Unlike the other two callbacks, this one does not finish, so the user stays
                    // on the check screen.
                    @Override
                    public void onFilure(String msg) {
                        WaitingUtil.getInstance().diss();
                        toast(msg);

                    }
                });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_hand_pwd;
    }

    @Override
    protected String setBarTitle() {
        // Empty default. initCreat sets the real title for each mode through setBarTitle(String).
        return "";
    }
}
