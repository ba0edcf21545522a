/*
 * Hosts a camera scanner whose decoded text is routed by the mode read from the launching intent.
 * With isBind 1 the code is handed back to the caller as a card number with result 1001, and with
 * isBind 2 a two-step card write-off lookup runs. In any other mode, a shopCode sends the code to
 * a product screen, while no shopCode sends it to a scanner endpoint whose reply picks the next
 * screen. Camera decodes arrive through analyzeCallback, album picks through onActivityResult, and
 * typed codes through the confirm button. All of them converge on commonQrcode, judgeJump,
 * prequery or getInfo. Without a shopCode in mode 0, three tabs swap the scanner frame style and
 * hint text.
 */
package com.talrevex.huiyun.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.hexiao.HexiaoConfirmActivity;
import com.talrevex.huiyun.activity.hexiao.HexiaoRecordActivity;
import com.talrevex.huiyun.activity.kgcf.BeanPayActivity;
import com.talrevex.huiyun.activity.member.ScanPayRecordActivity;
import com.talrevex.huiyun.activity.scanning.ScanToPayBusicCodeActivity;
import com.talrevex.huiyun.activity.scanning.ScanningFailActivity;
import com.talrevex.huiyun.activity.scanning.SnCodeSuccessActivity;
import com.talrevex.huiyun.activity.scanning.XkznOrderInfoActivity;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.CarParkTicketModel;
import com.talrevex.huiyun.model.HexiaoPreQueryModel;
import com.talrevex.huiyun.model.HexiaoQueryInfoModel;
import com.talrevex.huiyun.model.QrCodeModel;
import com.talrevex.huiyun.model.QrcodeBeanPayMode;
import com.talrevex.huiyun.model.QrcodeDataModel;
import com.talrevex.huiyun.model.SendCarparkModel;
import com.talrevex.huiyun.model.VendingOrderModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.ImageUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.ViewFindUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.CustomViewPager;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

public class ScanningActivity extends BaseActivity {
    /**
     * Created in initCreat after initTab, and only used by onPageSelected once the user changes
     * page, so it exists by the time a tab switch reaches it.
     */
    private CaptureFragment captureFragment;
    /**
     * Request code for the album picker, matched in onActivityResult.
     */
    public static final int REQUEST_IMAGE = 112;
    @BindView(R.id.img_flash)
    ImageView img_flash;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabs;
    @BindView(R.id.tv_hand_input)
    TextView tv_hand_input;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.rel_scaning)
    RelativeLayout rel_scaning;
    @BindView(R.id.rel_hand_input)
    RelativeLayout rel_hand_input;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.tv_flash)
    TextView tv_flash;
    @BindView(R.id.vp)
    CustomViewPager vp;
    /**
     * Mirrors the torch state: each tap asks CodeUtils for the opposite state and then flips this
     * flag, so changeFlashUI renders the new state.
     */
    private boolean isFlash;
    /**
     * Mode from the intent, default 0. Any value other than 1 or 2 behaves like 0 in judgeJump and
     * the confirm button.
     */
    private int isBind;

    @BindView(R.id.lin_select)
    LinearLayout lin_select;

    /**
     * Filled only by initTab, so the pager has three pages in tab mode and none otherwise.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ScanningActivity.MyPagerAdapter mAdapter;
    /**
     * Order must match the tabIndex cases 0, 1 and 2 in onPageSelected and the positions
     * MyPagerAdapter serves.
     */
    private final String[] mTitles = {"宽豆支付", "小宽智能", "停车凭证"};
    /**
     * Current page, handed to the capture fragment to pick its frame style.
     */
    private int tabIndex = 0;
    /**
     * Null unless the intent carries the extra; null selects the scanner-endpoint and vending
     * routes instead of the product screen.
     */
    private String shopCode;
    /**
     * Holds the last getInfo reply, which is passed on to the order confirmation screen.
     */
    private VendingOrderModel vendingOrderModel;

    /**
     * Called by CaptureFragment for each camera decode. In mode 0 without a shopCode the text may
     * be JSON carrying a qr_code field; if Gson throws or yields null, the raw text is sent instead,
     * so both wrapped and plain codes reach commonQrcode.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            LogUtil.E("result==" + result);
            if (isBind == 0 && shopCode == null) {
                QrCodeModel model = null;
                try {
                    model = new Gson().fromJson(result, QrCodeModel.class);
                } catch (Exception e) {

                }
                LogUtil.E("onAnalyzeSuccess model==" + model);
                if (model != null) {
                    commonQrcode(model.getQr_code());
                } else {
                    commonQrcode(result);
                }
            } else {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
                bundle.putString(CodeUtils.RESULT_STRING, result);
                resultIntent.putExtras(bundle);
                // Unlike mode 0 without a shopCode, the text goes on unchanged, with no JSON
                // unwrapping.
                judgeJump(result);
            }

        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            // A failed camera decode closes the scanner outright.
            finish();

        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.activity_container_scan;
    }

    @Override
    protected String setBarTitle() {
        return "";
    }

    @Override
    public void initCreat() {
        // Both extras are read first because every branch below, and every later routing method,
        // depends on them.
        shopCode = getIntent().getStringExtra("shopCode");
        isBind = getIntent().getIntExtra("isBind", 0);
        // Hidden first; the shopCode branch leaves manual entry visible at start, the write-off
        // branch shows it as album pick, and in tab mode it appears again only on tab 1.
        tv_hand_input.setVisibility(View.GONE);
        if (isBind == 1) {//储值卡绑定
            setBarTitleRight("相册");
            setBarTitle("储值卡绑定");
            tv_tips.setText("请将储值卡背面的条码对准扫描框");
            tv_hand_input.setVisibility(View.GONE);
        } else if (isBind == 2) {//储值卡核销
            setBarHexiao();
            setBarTitle("储值卡核销");
            tv_tips.setText("请扫描储值卡背面支付二维码");
            tv_hand_input.setText("相册选择");
            tv_hand_input.setVisibility(View.VISIBLE);
            // In write-off mode the bar button opens the write-off record list.
            img_hexiao.setOnClickListener(view -> {
                startActivity(new Intent(ct, HexiaoRecordActivity.class));
            });

        } else {
            setBarTitleRight("相册");
            tv_hand_input.setVisibility(View.VISIBLE);
            if (shopCode == null) {
                tv_hand_input.setVisibility(View.GONE);
                initTab();
                setBarTitle("扫一扫");
                tv_tips.setText("请将扫描框对准宽豆支付二维码");
            } else {
                setBarTitle("商品查询");
            }
        }
        // The capture fragment is created in every mode, after the tab setup, and put into
        // fl_my_container.
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.container_scanning);
        // The callback is attached before the commit, so decodes from the started fragment reach
        // analyzeCallback.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_my_container, captureFragment)
                .commit();

    }

    private void initTab() {
        for (String title : mTitles) {
            mFragments.add(SimpleCardFragment.getInstance(title));
        }
        // The same view as the bound vp field, found through the decor view.
        CustomViewPager pager = (CustomViewPager) ViewFindUtils.find(getWindow().getDecorView(), R.id.vp);
        pager.setAdapter(mAdapter = new MyPagerAdapter(getSupportFragmentManager()));
        pager.setScanScroll(false);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.E("onpageSelect==" + position);
                tabIndex = position;
                // Passes the new index to the capture fragment so the scan frame matches the
                // chosen tab.
                captureFragment.updateSurfaceViewStyle(tabIndex);
                if (tabIndex == 0) {
                    tv_hand_input.setVisibility(View.GONE);
                    tv_tips.setText("请将扫描框对准宽豆支付二维码");
                } else if (tabIndex == 1) {
                    tv_hand_input.setVisibility(View.VISIBLE);
                    tv_tips.setText("放入框内，自动扫描");
                } else if (tabIndex == 2) {
                    tv_hand_input.setVisibility(View.GONE);
                    tv_tips.setText("请将扫描框对准领取停车凭证的二维码");
                }
                // Keeps the tab strip highlighting in step with the page that was selected.
                tabs.setCurrentTab(tabIndex);
                tabs.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after setAdapter because the tab strip builds its tabs from the pager's adapter and
        // titles.
        tabs.setViewPager(pager);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.E("onDestroy");
    }

    @OnClick({R.id.lin_flash, R.id.tv_hand_input, R.id.tv_bar_right, R.id.tv_confirm, R.id.tv_change_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_flash:
                // The torch is asked for the opposite state before the flag flips. For example,
                // with isFlash false it requests true, the flag becomes true, and the label then
                // reads 关灯.
                CodeUtils.isLightEnable(!isFlash);
                isFlash = !isFlash;
                changeFlashUI();
                break;
            case R.id.tv_hand_input:
                if (isBind == 2) {
                    // In write-off mode this button reads 相册选择, so it opens the album instead of
                    // the manual entry panel.
                    choiseImageBrowse();
                    return;
                }
                // The torch is switched off and the UI reset before the camera panel is hidden.
                CodeUtils.isLightEnable(false);
                isFlash = false;
                changeFlashUI();
                rel_scaning.setVisibility(View.GONE);
                rel_hand_input.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_change_scan:
                rel_scaning.setVisibility(View.VISIBLE);
                rel_hand_input.setVisibility(View.GONE);
                break;
            case R.id.tv_bar_right:
                choiseImageBrowse();
                break;
            case R.id.tv_confirm:
                if (edit_code.getText().toString().equals("")) {
                    toast("请输入条形码");
                    return;
                }
                // Mode 1 returns the typed number exactly as judgeJump returns a scanned one.
                // Every other mode, including 2, goes through the shopCode check below.
                if (isBind == 1) {//储值卡绑定
                    Intent intent = new Intent();
                    intent.putExtra("cardNo", edit_code.getText().toString());
                    setResult(1001, intent);
                    finish();
                } else {
                    if (shopCode == null) {
                        getInfo(edit_code.getText().toString());
                    } else {
                        // The scanner is closed before the product screen starts, so going back
                        // from that screen does not return here.
                        finish();
                        startActivity(new Intent(ct, ScanProInfoActivtiy.class).putExtra("shopCode", shopCode).putExtra("barcode", edit_code.getText().toString()));
                    }
                }
                break;

        }
    }

    private void choiseImageBrowse() {
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setAction(Intent.ACTION_PICK);
        // Restricts the picker to images, which are decoded in onActivityResult.
        intent.setType("image/*");
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    private void changeFlashUI() {
        // The label names the action the next tap performs: 关灯 while lit, 开灯 while dark.
        tv_flash.setText(isFlash ? "关灯" : "开灯");
        tv_flash.setTextColor(ContextCompat.getColor(ct, isFlash ? R.color.theme_bar : R.color.white));
        img_flash.setImageResource(isFlash ? R.mipmap.lan_light : R.mipmap.lan_defalu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode and non-null data are checked, not resultCode. A picked image in mode 0
        // without a shopCode goes to commonQrcode as raw text, without the JSON unwrapping the
        // camera path does.
        if (requestCode == REQUEST_IMAGE && data != null) {
            Uri uri = data.getData();
            try {
                // The picked Uri is turned into a path by ImageUtil and decoded by CodeUtils, with
                // the result routed by the same mode test as the camera path.
                CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(this, uri), new CodeUtils.AnalyzeCallback() {
                    @Override
                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                        if (isBind == 0 && shopCode == null) {
                            commonQrcode(result);
                        } else {
                            judgeJump(result);
                        }
                    }

                    @Override
                    public void onAnalyzeFailed() {
                        // A failed decode of the picked image only toasts, so the scanner stays
                        // open.
                        toast("解析二维码失败");
                    }
                });
            } catch (Exception e) {
                // Any exception while resolving the path or decoding shows the same failure toast
                // as a failed decode.
                e.printStackTrace();
                toast("解析二维码失败");
            }
        }
    }

    /**
     * Routes a decoded code for modes other than 0 and for mode 0 with a shopCode. Any value besides
     * 1 and 2 falls to the product or vending lookup.
     */
    private void judgeJump(String result) {
        // For example, scanning card text in mode 1 puts it under cardNo, sets result 1001 and
        // closes, so the caller reads it from onActivityResult.
        if (isBind == 1) {//储值卡绑定
            Intent intent = new Intent();
            intent.putExtra("cardNo", result);
            setResult(1001, intent);
            finish();
        } else if (isBind == 2) {
            // Mode 2 starts the write-off lookup, which may chain into queryInfo.
            prequery(result);
        } else {
            if (shopCode == null) {
                getInfo(result);
            } else {
                finish();
                startActivity(new Intent(ct, ScanProInfoActivtiy.class).putExtra("shopCode", shopCode).putExtra("barcode", result));
            }
        }
    }

    /**
     * Posts the code with the user id to the scanner endpoint. The scene in the reply picks the
     * next screen, and the scene data travels with it.
     */
    private void commonQrcode(String qr_code) {

        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("qr_code", qr_code);
        map.put("user_id", getUserIds());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/scanner/qrcode"), map, new ChildResponseCallback<LzyResponse<QrcodeDataModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<QrcodeDataModel> response) {
                WaitingUtil.getInstance().diss();
                // The scanner closes on every success before routing, so a scene other than the
                // four below closes it without opening any screen.
                finish();
                if (response.data.getScene().equals("merchant")) {
                    startActivity(new Intent(ct, ScanToPayBusicCodeActivity.class).putExtra("data", response.data.getScene_data()));
                } else if (response.data.getScene().equals("card")) {
                    startActivity(new Intent(ct, SnCodeSuccessActivity.class).putExtra("data", response.data.getScene_data()));
                } else if (response.data.getScene().equals("vending")) {
                    startActivity(new Intent(ct, XkznOrderInfoActivity.class).putExtra("data", response.data.getScene_data()));
                } else if (response.data.getScene().equals("qr")) {
                    // The qr scene passes its data under result with type 2, while the other three
                    // scenes use the data key.
                    startActivity(new Intent(ct, BeanPayActivity.class).putExtra("result", response.data.getScene_data()).putExtra("type", 2));
                }
            }

            @Override
            public void onError(LzyResponse<QrcodeDataModel> response) {
                // A server-side error closes the scanner and shows the failure screen.
                WaitingUtil.getInstance().diss();
                finish();
                startActivity(new Intent(ct, ScanningFailActivity.class));
            }

            @Override
            public void onFilure(String msg) {
                // A transport failure only toasts, leaving the scanner open.
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    /**
     * Looks up a merchant for bean payment; the screen only advances, and a success only closes the
     * waiting dialog, when data is present.
     */
    private void beanQrCodeInfo(String qr_code) {
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("qr_code", qr_code);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/merchant/info"), map, new ChildResponseCallback<LzyResponse<QrcodeBeanPayMode>>(ct) {
            @Override
            public void onSucess(LzyResponse<QrcodeBeanPayMode> response) {
                if (response.data != null) {
                    WaitingUtil.getInstance().diss();
                    startActivity(new Intent(ct, BeanPayActivity.class).putExtra("result", response.data));
                    finish();
                } else {
                    toast("data is null");
                }
            }

            @Override
            public void onError(LzyResponse<QrcodeBeanPayMode> response) {
                WaitingUtil.getInstance().diss();
                // An error toasts the server message and keeps the scanner open.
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
     * Expects the text to be JSON holding a shop code and terminal serial, which are sent with the
     * user id and the member card stored under userCardNo.
     */
    private void carparkTicket(String s) {
        try {
            SendCarparkModel model = new Gson().fromJson(s, SendCarparkModel.class);
            // A null parse, or any exception in this block, sends the user to the record screen
            // with no model.
            if (model != null) {
                WaitingUtil.getInstance().show(this);
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", getUserIds());
                map.put("member_card", SPUtils.getString(ct, "userCardNo", ""));
                map.put("shop_code", model.getShop_code());
                map.put("terminal_sn", model.getTerminal_sn());
                HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/user/carpark_ticket/step1"), map, new ChildResponseCallback<LzyResponse<CarParkTicketModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<CarParkTicketModel> response) {
                        WaitingUtil.getInstance().diss();
                        finish();
                        // On success the record screen gets the ticket model; on a server error
                        // below it opens with no model.
                        startActivity(new Intent(ct, ScanPayRecordActivity.class).putExtra("model", response.data));
                    }

                    @Override
                    public void onError(LzyResponse<CarParkTicketModel> response) {
                        WaitingUtil.getInstance().diss();
                        finish();
                        startActivity(new Intent(ct, ScanPayRecordActivity.class));
                    }

                    @Override
                    public void onFilure(String msg) {
                        WaitingUtil.getInstance().diss();
                        toast(msg);
                    }
                });
            } else {
                finish();
                startActivity(new Intent(ct, ScanPayRecordActivity.class));
            }
        } catch (Exception e) {
            finish();
            startActivity(new Intent(ct, ScanPayRecordActivity.class));
        }
    }

    /**
     * First write-off step: the card number is sent alone, and the reply decides whether a serial
     * must be entered or can be queried directly.
     */
    private void prequery(String result) {
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("card_no", result);

        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/3rd/card/prequery"), map, new ChildResponseCallback<LzyResponse<HexiaoPreQueryModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<HexiaoPreQueryModel> response) {
                // When need_sn is true, the confirm screen receives only the card number from the
                // reply. Otherwise the dialog stays up and queryInfo runs with the returned sn and
                // the scanned text.
                if (response.data.isNeed_sn()) {
                    WaitingUtil.getInstance().diss();
                    startActivity(new Intent(ct, HexiaoConfirmActivity.class).putExtra("result", response.data.getCard_no()));
                    finish();
                } else {
                    queryInfo(response.data.getSn(), result);
                }
            }

            @Override
            public void onError(LzyResponse<HexiaoPreQueryModel> response) {
                // A prequery error toasts and keeps the scanner open for another scan.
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
     * Second write-off step. It does not show the waiting dialog itself but closes the one
     * prequery opened, so it relies on being called from there.
     */
    public void queryInfo(String sn, String cardNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        map.put("card_no", cardNo);
        map.put("sn", sn);

        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/3rd/card/query"), map, new ChildResponseCallback<LzyResponse<HexiaoQueryInfoModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<HexiaoQueryInfoModel> response) {
                WaitingUtil.getInstance().diss();
                // The confirm screen receives the queried card details together with the serial
                // used for the query.
                startActivity(new Intent(ct, HexiaoConfirmActivity.class).putExtra("item", response.data).putExtra("sn", sn));
                finish();
            }

            @Override
            public void onError(LzyResponse<HexiaoQueryInfoModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
                // Unlike a prequery error, an error here toasts and then closes the scanner.
                finish();
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    /**
     * Blank page placed behind each tab; the scanner view sits elsewhere in the layout, and these
     * pages only drive the tab strip.
     */
    public static class SimpleCardFragment extends Fragment {


        private String mTitle;

        public static SimpleCardFragment getInstance(String title) {
            SimpleCardFragment sf = new SimpleCardFragment();
            // The title is set on the field directly rather than passed through fragment
            // arguments.
            sf.mTitle = title;
            return sf;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Inflated with no parent, so the layout's root layout params are not applied against
            // the pager.
            return inflater.inflate(R.layout.fr_simple_card, null);
        }

    }

    /**
     * Serves mFragments and mTitles by position. The count comes from mFragments, so positions 0
     * to 2 always index mTitles in range.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }



    }

    /**
     * Vending lookup used when there is no shopCode in mode 0 for typed codes, and in modes other
     * than 1 and 2 for scanned ones. The code is sent under the key qr.
     */
    private void getInfo(String result) {
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("qr", result);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/vending/order"), map, new ChildResponseCallback<LzyResponse<VendingOrderModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<VendingOrderModel> response) {
                WaitingUtil.getInstance().diss();
                vendingOrderModel = response.data;
                finish();
                // A reply whose asset id is blank opens the failure screen; otherwise the order
                // confirmation screen opens with the reply model. In both cases the scanner closes
                // first.
                if (vendingOrderModel.getAsset_id().equals("")) {
                    startActivity(new Intent(ct, ScanningFaileActivity.class));
                } else {
                    startActivity(new Intent(ct, ComfirmOrderActivity.class).putExtra("vendingOrderModel", vendingOrderModel));
                }
            }

            @Override
            public void onError(LzyResponse<VendingOrderModel> response) {
                WaitingUtil.getInstance().diss();
                // Server errors and transport failures only toast, leaving the scanner open.
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);

            }
        });
    }
}
