/*
 * Runs login and registration as a two-page ViewPager whose pages are inflated once in initCreat
 * and served by a fixed adapter. The tab labels and the pager stay in step through onClick and the
 * page-change listener. Every tap arrives in the single onClick, which dispatches by view id. Each
 * request method checks its input in order, stops at the first failure with a toast, and otherwise
 * shows the waiting indicator and posts through HttpLoader. The indicator is dismissed in each of
 * the three callbacks.
 */
package com.talrevex.huiyun.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.Constants;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.UserIdModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.CountDownTimerUtils;
import com.talrevex.huiyun.utils.RegexUtils;
import com.talrevex.huiyun.utils.SaveUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.PrivateClauseTipsRegDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.xutils.common.util.MD5;

/**
 * 登录/注册：第 0 页验证码登录（及密码登录、微信登录入口），第 1 页注册。
 * 切到注册页时弹出隐私条款（PrivateClauseTipsRegDialog），不同意则回到第 0 页。
 */
public class LoginRegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Readable from other classes; it is set in initCreat and cleared in onDestroy only while it
     * still refers to this instance, and it is null before the first initCreat.
     */
    public static LoginRegisterActivity loginRegisterActivity;
    public ViewPager viewPager;

    TextView tv_tab_login, tv_tab_register;
    /**
     * These views are found through the page views' own findViewById, which works before the pages
     * are attached to the pager.
     */
    EditText edit_phone, edit_code, edit_reg_phone, edit_reg_code, edit_reg_pwd;
    TextView tv_send_sms, tv_reg_send_sms;

    @Override
    public void initCreat() {
        loginRegisterActivity = this;
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tv_tab_login = (TextView) findViewById(R.id.tv_tab_login);
        tv_tab_register = (TextView) findViewById(R.id.tv_tab_register);
        tv_tab_login.setOnClickListener(this);
        tv_tab_register.setOnClickListener(this);

        // The pages are inflated with the pager as parent for layout params but are not attached;
        // instantiateItem adds them. Both pages live as long as the activity, so the field
        // references stay valid and typed text survives a page being removed and re-added.
        final View login = LayoutInflater.from(this).inflate(R.layout.item_login_code, viewPager, false);
        final View register = LayoutInflater.from(this).inflate(R.layout.item_login_register, viewPager, false);
        edit_phone = (EditText) login.findViewById(R.id.edit_phone);
        edit_code = (EditText) login.findViewById(R.id.edit_code);
        tv_send_sms = (TextView) login.findViewById(R.id.tv_send_sms);
        edit_reg_phone = (EditText) register.findViewById(R.id.edit_reg_phone);
        edit_reg_code = (EditText) register.findViewById(R.id.edit_reg_code);
        edit_reg_pwd = (EditText) register.findViewById(R.id.edit_reg_pwd);
        tv_reg_send_sms = (TextView) register.findViewById(R.id.tv_reg_send_sms);
        // The login page's four tappable views share this activity as listener; if one of these
        // ids were missing from item_login_code, findViewById would return null and this call
        // would throw.
        for (int id : new int[]{R.id.tv_send_sms, R.id.tv_login, R.id.tv_pwd_login, R.id.img_wx}) {
            login.findViewById(id).setOnClickListener(this);
        }
        tv_reg_send_sms.setOnClickListener(this);
        register.findViewById(R.id.tv_register).setOnClickListener(this);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Fixed at two pages; instantiateItem returns login for position 0 and register
                // for any other position.
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity comparison works because instantiateItem returns the page view itself
                // as the key object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = position == 0 ? login : register;
                // The same View object is added again each time, which requires destroyItem to
                // have removed it first, since a view can have only one parent.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv_tab_login.setSelected(position == 0);
                tv_tab_register.setSelected(position == 1);
                // getClause runs every time page 1 is selected, whether by swipe or by the
                // register tab, so each return to that page fetches the clause again and can show
                // the dialog again.
                if (position == 1) {
                    getClause();
                }
            }
        });
        // onPageSelected is not called for the initial page, so the login tab's selected state is
        // set by hand.
        tv_tab_login.setSelected(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps a newer instance's reference when an older instance is destroyed after
        // the newer one was created.
        if (loginRegisterActivity == this) {
            loginRegisterActivity = null;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_login:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_tab_register:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_send_sms:
                // The two send buttons share sendSms and differ only in the phone box, the button
                // that counts down, and the action sent to the server.
                sendSms(edit_phone, tv_send_sms, Constants.VCODELOGIN);
                break;
            case R.id.tv_reg_send_sms:
                sendSms(edit_reg_phone, tv_reg_send_sms, Constants.REGISTER);
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_pwd_login:
                startActivity(new Intent(ct, PwdLoginActivity.class));
                break;
            case R.id.img_wx:
                wxLogin();
                break;
            case R.id.tv_register:
                register();
                break;
        }
    }

    /**
     * 发送验证码，成功后按钮倒计时 60 秒
     */
    private void sendSms(EditText edit, final TextView tv_send, String action) {
        // Checks run in order, empty phone and then phone format; the first failure toasts and
        // returns without sending a request.
        String phone = edit.getText().toString();
        if (phone.equals("")) {
            toast(getString(R.string.phone_empty));
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            toast(getString(R.string.phone_unvali));
            return;
        }
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("action", action);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL(Constants.URlS.SENDSMS), map, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                // 60000 ms in 1000 ms steps gives 60 ticks on the button that was tapped; the
                // countdown starts only on success, so after an error or a failure this code
                // leaves the button unchanged.
                new CountDownTimerUtils(tv_send, 60000, 1000).start();
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String error) {
                WaitingUtil.getInstance().diss();
                toast(error);
            }
        });
    }

    /**
     * 验证码登录
     */
    private void login() {
        // Checks run in order: empty phone, phone format, empty code. The first failing check
        // toasts and no request is sent.
        String phone = edit_phone.getText().toString();
        String code = edit_code.getText().toString();
        if (phone.equals("")) {
            toast(getString(R.string.phone_empty));
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            toast(getString(R.string.phone_unvali));
            return;
        }
        if (code.equals("")) {
            toast(getString(R.string.code_empty));
            return;
        }
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        // Besides the credentials, the request carries the push id, a device id and the device
        // type, the same extra fields that register sends.
        map.put("jpush_id", getJPId());
        map.put("device_id", BaseUtil.getUniqueID());
        map.put("device_type", 2);//2安卓
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL(Constants.URlS.CODELOGIN), map, new ChildResponseCallback<LzyResponse<UserIdModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<UserIdModel> response) {
                WaitingUtil.getInstance().diss();
                // Saves the returned user data and closes this screen without starting another, so
                // the previous screen in the task comes back.
                SaveUtils.saveLoginSuccessData(ct, response.data);
                finish();
            }

            @Override
            public void onError(LzyResponse<UserIdModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String error) {
                WaitingUtil.getInstance().diss();
                toast(error);
            }
        });
    }

    /**
     * 微信登录：微信回调 wxapi.WXEntryActivity
     */
    private void wxLogin() {
        // Created with signature checking off. The app is registered under the same id just before
        // the request, and a missing WeChat app stops here with a toast.
        IWXAPI api = WXAPIFactory.createWXAPI(ct, Constants.WXAPPID, false);
        if (!api.isWXAppInstalled()) {
            toast("请先安装微信");
            return;
        }
        api.registerApp(Constants.WXAPPID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat echoes the state string back in its auth response, so the receiver can match it;
        // this class handles no result.
        req.state = "huiyun_login";
        api.sendReq(req);
    }

    /**
     * 注册须知：切到注册页时展示
     */
    private void getClause() {
        // Posts an empty parameter map and, unlike the other requests, shows no waiting indicator.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL(Constants.URlS.PRIVACYCLAUSE), new HashMap<String, Object>(), new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                // The dialog opens only if the activity is not finishing, because the reply can
                // arrive after the user has left. It also needs a non-null, non-empty body, which
                // becomes the dialog's text.
                if (!isFinishing() && response.data != null && !response.data.equals("")) {
                    new PrivateClauseTipsRegDialog(ct, (String) response.data).show();
                }
            }

            @Override
            public void onError(LzyResponse response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String error) {
                toast(error);
            }
        });
    }

    /**
     * 注册，成功后到注册成功页（可去密码登录）
     */
    private void register() {
        // Checks stop at the first failure: empty phone, phone format, empty code, empty password,
        // length, then letter-and-digit content. Length bounds are inclusive, so 6 or 18
        // characters pass while 5 or 19 are rejected.
        String phone = edit_reg_phone.getText().toString();
        String code = edit_reg_code.getText().toString();
        String pwd = edit_reg_pwd.getText().toString();
        if (phone.equals("")) {
            toast(getString(R.string.phone_empty));
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            toast(getString(R.string.phone_unvali));
            return;
        }
        if (code.equals("")) {
            toast(getString(R.string.code_empty));
            return;
        }
        if (pwd.equals("")) {
            toast(getString(R.string.pwd_empty));
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 18) {
            toast(getString(R.string.pwd_length));
            return;
        }
        if (!BaseUtil.isLetterDigit(pwd)) {
            toast("必须同时包含字母及数字");
            return;
        }
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        // The entered password is not sent as typed. What goes out is the MD5 of the text with the
        // fixed suffix kg appended; for example, abc123 is sent as md5 of abc123kg.
        map.put("pwd", MD5.md5(pwd + "kg"));
        map.put("jpush_id", getJPId());
        map.put("device_id", BaseUtil.getUniqueID());
        map.put("device_type", 2);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL(Constants.URlS.REGISTER), map, new ChildResponseCallback<LzyResponse<UserIdModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<UserIdModel> response) {
                // Unlike login, registration saves no login data; it closes this screen and opens
                // the success screen with type reg.
                WaitingUtil.getInstance().diss();
                finish();
                startActivity(new Intent(ct, SuccessStatueActivity.class).putExtra("type", "reg"));
            }

            @Override
            public void onError(LzyResponse<UserIdModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String error) {
                WaitingUtil.getInstance().diss();
                toast(error);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_register;
    }

    @Override
    protected String setBarTitle() {
        return "登录";
    }
}
