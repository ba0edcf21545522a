/*
 * Drives the "my" tab of the app, showing the signed-in member's profile, card, points and badges,
 * and sending each tap to a login, member, coupon, store or scanner screen. Each onResume calls
 * changeUI and getBannersCenter. When a user id is stored, changeUI posts a user-info request, and
 * its success callback fills the views and caches card, bind and profile values in SPUtils and
 * CommonConstans. It then requests unread counts and tells HomeFragment and MainActivity to
 * refresh. Click handlers read those cached values later, so the bind and card checks reflect the
 * last successful info response.
 */
package com.talrevex.huiyun.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ExchangeBeanActivity;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.MemberCodeActivity;
import com.talrevex.huiyun.activity.MemberInfoActivity;
import com.talrevex.huiyun.activity.MessageActivity;
import com.talrevex.huiyun.activity.MyCouponActivity;
import com.talrevex.huiyun.activity.PayRecordActivity;
import com.talrevex.huiyun.activity.QueryStoreActivity;
import com.talrevex.huiyun.activity.ScanningActivity;
import com.talrevex.huiyun.activity.SettingActivity;
import com.talrevex.huiyun.activity.StoreListActivity;
import com.talrevex.huiyun.activity.member.FeedBackListActivity;
import com.talrevex.huiyun.base.BaseFragment;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.common.CommonJump;
import com.talrevex.huiyun.holder.ShareBannerHolderView;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.BannerAModel;
import com.talrevex.huiyun.model.BannerBModel;
import com.talrevex.huiyun.model.NewMessageCountModel;
import com.talrevex.huiyun.model.SkinVersionModel;
import com.talrevex.huiyun.model.UserIdModel;
import com.talrevex.huiyun.permission.PermissionReq;
import com.talrevex.huiyun.permission.PermissionResult;
import com.talrevex.huiyun.permission.Permissions;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.NewUserUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.XUtilsImageUtils;
import com.talrevex.huiyun.view.dialog.ExpireCouponDialog;
import com.talrevex.huiyun.view.dialog.GiveCouponDialog;
import com.talrevex.huiyun.view.dialog.GoBindDialog;
import com.talrevex.huiyun.view.dialog.PrivateClauseTipsDialog;
import com.talrevex.huiyun.view.pop.MyFragPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends BaseFragment, which supplies the layout id hook, initCreat, the context ct, getUserIds
 * and toast used throughout.
 */
public class MyFragment extends BaseFragment {
    /**
     * The view fields are not assigned in this class; they must be non-null before initCreat,
     * onResume or any callback touches them.
     */
    ConvenientBanner banner_center;
    RelativeLayout rel_hexiao;
    ImageView img_my_top;
    TextView tv_nologin_name, tv_mybind, tv_mybean, tv_myphone;
    View view_home_top;
    public ImageView img_myheader, img_feedback_new;
    TextView tv_msgcount;
    LinearLayout lin_info, lin_bottom, lin_big;
    View ic_net_error;

    /**
     * Static handle to the latest created instance, set in initCreat, so other classes can reach
     * this fragment; it is not cleared here.
     */
    public static MyFragment myFragment;

    @Override
    protected int getContentView() {
        return R.layout.fragment_my;
    }


    @Override
    protected void initCreat() {
        // Sizes the top spacer view to the status bar height, so the header content starts below
        // the system bar.
        view_home_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseUtil.getStatusBarHeight(ct)));
        myFragment = this;
    }

    /**
     * One handler for all clickable views, dispatched by view id. Most member entries first test
     * getUserIds() against "" and open LoginRegisterActivity and return when no user is known.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the network error view retries by re-running onResume, which repeats both
            // the user-info and banner requests.
            case R.id.ic_net_error:
                onResume();
                break;
            case R.id.tv_mybind:
                new GoBindDialog(ct).show();
                break;
            case R.id.img_myheader:
            case R.id.tv_nologin_name:
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                }
                startActivity(new Intent(ct, MemberInfoActivity.class));
                break;
            // The phone/ID row opens the member code only when the cached "isbind" flag is true,
            // otherwise it offers the bind dialog; "isbind" is written by getUserInfo, so before
            // the first successful response it reads as false.
            case R.id.tv_myphone:
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                }
                if (SPUtils.getBoolean(ct, "isbind", false)) {
                    startActivity(new Intent(ct, MemberCodeActivity.class));
                } else {
                    new GoBindDialog(ct).show();
                }
                break;
            case R.id.lin_my_card:
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                }
                CommonJump.jumpToMyShopCardActivity(ct);
                break;
            case R.id.lin_my_coupon:
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                }
                startActivity(new Intent(ct, MyCouponActivity.class));
                break;
            case R.id.lin_my_dzhy:
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                }
                if (SPUtils.getBoolean(ct, "isbind", false)) {
                    startActivity(new Intent(ct, MemberCodeActivity.class));
                } else {
                    new GoBindDialog(ct).show();
                }
                break;
            case R.id.lin_my_payrecord:
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                }
                if (SPUtils.getBoolean(ct, "isbind", false)) {
                    startActivity(new Intent(ct, PayRecordActivity.class));
                } else {
                    new GoBindDialog(ct).show();
                }
                break;
            case R.id.lin_bean:
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                }
                CommonJump.jumpToKGMoneyActivity(ct);
                break;
            // Opens bean exchange only when a card number was cached by getUserInfo; a response
            // without cards saves "" and makes this tap do nothing.
            case R.id.tv_mybean:
                if (!SPUtils.getString(ct, "userCardNo", "").equals("")) {
                    startActivity(new Intent(ct, ExchangeBeanActivity.class).putExtra("cardNo", SPUtils.getString(ct, "userCardNo", "")));
                }
                break;
            case R.id.lin_login:
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                }
                startActivity(new Intent(ct, MemberInfoActivity.class));
                break;
            case R.id.rel_memberinfo:
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                }
                startActivity(new Intent(ct, FeedBackListActivity.class));
                break;
            case R.id.rel_menu:
                new MyFragPop(getActivity()).showPopupWindow(v);
                break;
            // This entry tests the stored "userid" preference directly instead of getUserIds().
            case R.id.rel_message:
                if (SPUtils.getString(ct, "userid", "").equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                }
                startActivity(new Intent(ct, MessageActivity.class));
                break;
            case R.id.rel_setting:
                startActivity(new Intent(ct, SettingActivity.class));
                break;
            // Has no login check of its own; changeUI hides this row when no user is stored, and
            // getUserInfo shows it only when isThird_card() is true.
            case R.id.rel_hexiao:
                // Tells MainActivity to show its camera-permission view before the request, and
                // both onGranted and onDenied turn it off again, so the view never stays up after
                // either outcome.
                if (MainActivity.mainActivity != null) {
                    MainActivity.mainActivity.updateCameraPermissionView(true);
                }
                // Casts ct to Activity for the permission request, so ct must be an Activity here.
                // On grant the scanner opens with isBind 2, and on denial the permission-denied
                // notice is shown and logged.
                PermissionReq.with(((Activity) ct)).permissions(Permissions.CAMERA).result(new PermissionResult() {
                    @Override
                    public void onGranted() {
                        if (MainActivity.mainActivity != null) {
                            MainActivity.mainActivity.updateCameraPermissionView(false);
                        }
                        startActivity(new Intent(ct, ScanningActivity.class).putExtra("isBind", 2));
                    }

                    @Override
                    public void onDenied() {
                        if (MainActivity.mainActivity != null) {
                            MainActivity.mainActivity.updateCameraPermissionView(false);
                        }
                        BaseUtil.showPermissionDenied(ct);
                        LogUtil.E("onDenied", "申请权限失败");
                    }
                }).request();
                break;
            // Same camera permission flow as above, but only for a signed-in user and opening
            // ScanningActivity without the isBind extra.
            case R.id.rel_sao:
                if (getUserIds().equals("")) {
                    startActivity(new Intent(ct, LoginRegisterActivity.class));
                    return;
                }
                if (MainActivity.mainActivity != null) {
                    MainActivity.mainActivity.updateCameraPermissionView(true);
                }
                PermissionReq.with(((Activity) ct)).permissions(Permissions.CAMERA).result(new PermissionResult() {
                    @Override
                    public void onGranted() {
                        if (MainActivity.mainActivity != null) {
                            MainActivity.mainActivity.updateCameraPermissionView(false);
                        }
                        startActivity(new Intent(ct, ScanningActivity.class));
                    }

                    @Override
                    public void onDenied() {
                        if (MainActivity.mainActivity != null) {
                            MainActivity.mainActivity.updateCameraPermissionView(false);
                        }
                        BaseUtil.showPermissionDenied(ct);
                        LogUtil.E("onDenied", "申请权限失败");
                    }
                }).request();
                break;
            case R.id.rel_pro_check:
                startActivity(new Intent(ct, QueryStoreActivity.class));
                break;
            case R.id.rel_store:
                startActivity(new Intent(ct, StoreListActivity.class));
                break;
        }
    }

    private NewUserUtil newUserUtil;
    private GiveCouponDialog giveCouponDialog;
    private ExpireCouponDialog expireCouponDialog;

    /**
     * Every resume refreshes both the user info and the banners, so returning from login, binding
     * or settings redraws the tab with fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        changeUI();
        getBannersCenter();
    }

    private PrivateClauseTipsDialog privateClauseTipsDialog;


    /**
     * Loads the skin's top image into the header background; it needs a non-null skin bean from
     * the caller.
     */
    public void changTopIcon(SkinVersionModel.AppSkinBean appSkinBean) {
        XUtilsImageUtils.display(img_my_top, appSkinBean.getMy_top());
    }

    /**
     * Picks the layout from the stored user id. A non-empty id hands all visibility changes to the
     * getUserInfo callback, while an empty id hides every member-only view, shows the
     * login/register text and resets the avatar to the placeholder.
     */
    public void changeUI() {
        if (!SPUtils.getString(ct, "userid", "").equals("")) {
            getUserInfo();
        } else {
            rel_hexiao.setVisibility(View.GONE);
            tv_mybind.setVisibility(View.GONE);
            lin_info.setVisibility(View.GONE);
            lin_bottom.setVisibility(View.GONE);
            tv_nologin_name.setText("登录/注册");
            img_myheader.setImageResource(R.mipmap.icon_user_placeholder_big);
        }
    }

    /**
     * Card point balances and bean count from the last successful info response, mirrored into
     * CommonConstans.
     */
    private float supermarket_point, store_point;
    private int beanNum;

    /**
     * Posts the stored user id as a JSON body. The success callback is where the card, bind and
     * profile caches that onClick relies on are written.
     */
    private void getUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", SPUtils.getString(ct, "userid", ""));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/info3"),
                BaseUtil.getJsonBody(map), new ChildResponseCallback<LzyResponse<UserIdModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<UserIdModel> response) {
                        // A successful response clears any network error view left by an earlier
                        // failure.
                        changeNetError(false);
                        rel_hexiao.setVisibility(response.data.isThird_card() ? View.VISIBLE : View.GONE);
                        lin_bottom.setVisibility(View.VISIBLE);
                        BaseUtil.setUserType(ct, response.data.getUser_type());
                        // The card number and bind flag are both derived from getCards(); a null
                        // card object stores "" and false, and the else branch below writes false
                        // to "isbind" again.
                        SPUtils.saveString(ct, "userCardNo", (response.data.getCards() == null) ? "" : response.data.getCards().getCard_no());
                        SPUtils.saveBoolean(ct, "isbind", (response.data.getCards() == null) ? false : true);
                        SPUtils.saveString(ct, "KgMoneyNo", response.data.getKgcf_no());
                        // With a card, the bind prompt is hidden and the ID and bean rows are
                        // filled; without one, the bind prompt is shown and the card info is
                        // hidden.
                        if (response.data.getCards() != null) {
                            tv_mybind.setVisibility(View.GONE);
                            lin_info.setVisibility(View.VISIBLE);
                            tv_mybean.setVisibility(View.VISIBLE);
                            supermarket_point = response.data.getCards().getSupermarket_point();
                            store_point = response.data.getCards().getStore_point();
                            CommonConstans.CARD_POINT = supermarket_point;
                            CommonConstans.CARD_STORE_POINT = store_point;
                            tv_myphone.setText("ID：" + response.data.getCards().getCard_no());
                            tv_mybean.setText("宽豆：" + response.data.getBean());
                        } else {
                            tv_mybind.setVisibility(View.VISIBLE);
                            tv_mybean.setVisibility(View.GONE);
                            lin_info.setVisibility(View.GONE);
                            SPUtils.saveBoolean(ct, "isbind", false);
                        }
                        // The display name falls back to the mobile number when the nickname is
                        // empty; for example nick "" and mobile "123" store and show "用户123",
                        // while nick "Amy" is used as is.
                        SPUtils.saveString(ct, "userName", response.data.getNick().equals("") ? "用户" + response.data.getMobile() : response.data.getNick());
                        SPUtils.saveBoolean(ct, "is_use_hand_pwd", response.data.isIs_gesture());
                        SPUtils.saveString(ct, "userPhone", response.data.getMobile());
                        if (response.data.getNick().equals("")) {
                            tv_nologin_name.setText("用户" + response.data.getMobile());
                        } else {
                            tv_nologin_name.setText(response.data.getNick());
                        }
                        // Publishes bean, coupon and card counts through static CommonConstans
                        // fields so other screens can read them without another request.
                        beanNum = response.data.getBean();
                        CommonConstans.MYBEANNUM = beanNum;
                        CommonConstans.MYCOUPONNUM = response.data.getCoupon_count();
                        CommonConstans.MYCARDNUM = response.data.getCard_count();
                        XUtilsImageUtils.displayHeader(img_myheader, response.data.getFacial_photo(), true);
                        SPUtils.saveString(ct, "userHeader", response.data.getFacial_photo());
                        // The unread-count request is chained here, so it only runs after user
                        // info has loaded and a user id is known.
                        getMsgCount();
                        // Asks the home fragment and the main activity menu to redraw from the
                        // values just saved; each is skipped when its static instance is null.
                        if (HomeFragment.homeFragment != null) {
                            HomeFragment.homeFragment.onResume();
                        }
                        if (MainActivity.mainActivity != null) {
                            MainActivity.mainActivity.refershMenuInfo();
                        }
                        // The new-user flow needs both a new_coupon object and a non-null card
                        // type. Because newUserUtil is created only once, it shows at most once
                        // per fragment instance, even across many resumes.
                        if (response.data.getNew_coupon() != null&&response.data.getNew_coupon().getCard_type()!=null) {
                            CommonConstans.newCoupon = response.data.getNew_coupon();
                            if (newUserUtil == null) {
                                newUserUtil = new NewUserUtil();
                                newUserUtil.show((Activity) ct);
                            }
                        }
                        // A non-empty privacy clause opens a tips dialog, but a new one is created
                        // only when none exists or the previous one is no longer showing, so
                        // repeated resumes do not stack copies.
                        if (!response.data.getPrivacy_clause().equals("")) {
                            if (privateClauseTipsDialog == null || !privateClauseTipsDialog.isShowing()) {
                                privateClauseTipsDialog = new PrivateClauseTipsDialog(ct, response.data.getPrivacy_clause());
                                privateClauseTipsDialog.show();
                            }
                        }
                        // Unlike the privacy dialog, these coupon dialogs are built anew each time
                        // the flag equals 1, so every resume that returns the flag shows them
                        // again.
                        if (response.data.getGive_coupon() == 1) {
                            new GiveCouponDialog(ct).show();
                        }
                        if (response.data.getExpire_coupon() == 1) {
                            new ExpireCouponDialog(ct).show();
                        }

                    }

                    @Override
                    public void onError(LzyResponse<UserIdModel> response) {
                        toast(response.errmsg);
                        // For error code 40000 it re-runs changeUI, which picks the logged-in or
                        // logged-out layout from the user id stored at that moment, and then
                        // refreshes the home fragment and the main menu. Other error codes only
                        // show the message.
                        if (response.errcode == 40000) {
                            changeUI();
                            if (HomeFragment.homeFragment != null) {
                                HomeFragment.homeFragment.onResume();
                            }
                            if (MainActivity.mainActivity != null) {
                                MainActivity.mainActivity.refershMenuInfo();
                            }
                        }
                    }

                    // A transport failure swaps the content for the network error view, whose tap
                    // retries through onResume.
                    @Override
                    public void onFilure(String string) {
                        changeNetError(true);
                        toast(string);
                    }
                });
    }

    /**
     * Sends the user id as a plain map, unlike the JSON body in getUserInfo. The message badge
     * shows the count as text only when it is above zero (for example 3 shows "3", 0 hides it),
     * and the feedback dot follows the recommendation count.
     */
    private void getMsgCount() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/user/message/unread/count"), map, new ChildResponseCallback<LzyResponse<NewMessageCountModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<NewMessageCountModel> response) {
                if (response.data.getMessage_count() > 0) {
                    tv_msgcount.setVisibility(View.VISIBLE);
                    tv_msgcount.setText("" + response.data.getMessage_count());
                } else {
                    tv_msgcount.setVisibility(View.GONE);
                }
                img_feedback_new.setVisibility(response.data.getRecommendation_count() > 0 ? View.VISIBLE : View.GONE);


            }

            @Override
            public void onError(LzyResponse<NewMessageCountModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String string) {
                toast(string);
            }
        });
    }

    /**
     * Keeps the error view and the main content mutually exclusive: true shows only the error
     * view, false shows only the content.
     */
    private void changeNetError(boolean isNetError) {
        ic_net_error.setVisibility(isNetError ? View.VISIBLE : View.GONE);
        lin_big.setVisibility(isNetError ? View.GONE : View.VISIBLE);
    }

    /**
     * Requests the banner set for position "home_02". Success also clears the network error view,
     * and a failure shows it, so either of the two resume requests can toggle that view.
     */
    public void getBannersCenter() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("position", "home_02");
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/banner/home"), map, new ChildResponseCallback<LzyResponse<BannerAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<BannerAModel> response) {
                changeNetError(false);
                BannerAModel bannerAModel = response.data;
                // Copies the banners into a new list, and an empty result hides the carousel
                // instead of building pages.
                List<BannerBModel> list = new ArrayList<>();
                list.addAll(bannerAModel.getBanners());
                if (list.size() > 0) {
                    initBannberCenters(list);
                } else {
                    banner_center.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(LzyResponse<BannerAModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String string) {
                toast(string);
                changeNetError(true);
            }
        });
    }

    /**
     * 初始化中部轮播
     */
    private void initBannberCenters(List<BannerBModel> list) {
        // Shows the carousel again when pages exist, since an earlier empty response may have
        // hidden it.
        if (list.size() == 0) {
            banner_center.setVisibility(View.GONE);
            return;
        } else {
            banner_center.setVisibility(View.VISIBLE);
        }
        // Builds a ShareBannerHolderView for each page, sets the two indicator drawables, centers
        // the indicator and auto-advances every 4000 ms.
        banner_center.setPages(
                        new CBViewHolderCreator<ShareBannerHolderView>() {
                            @Override
                            public ShareBannerHolderView createHolder() {
                                return new ShareBannerHolderView();
                            }
                        }, list).setPageIndicator(new int[]{R.drawable.shap_circle_f, R.drawable.shap_circle_t})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(4000L);
        // A single banner turns off swiping and looping; two or more turn both on. For example,
        // one banner stays fixed, while three can be swiped and wrap from the last page back to
        // the first.
        if (list.size() == 1)
            banner_center.setManualPageable(false);
        else banner_center.setManualPageable(true);
        if (list.size() == 1)
            banner_center.setCanLoop(false);
        else banner_center.setCanLoop(true);
    }

}
