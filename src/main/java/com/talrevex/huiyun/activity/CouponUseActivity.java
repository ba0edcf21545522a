/*
 * Shows a coupon for redemption, built from intent extras: a QR code and a text form of the
 * "getCard_code" value, plus the card type and pin lines. It then fetches a description text from
 * the server into tv_des, with a waiting dialog that every callback dismisses. The QR bitmap is
 * kept in a field so onDestroy can recycle it.
 */
package com.talrevex.huiyun.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.CouponDesModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class CouponUseActivity extends BaseActivity {
    /**
     * Kept so onDestroy can recycle the QR image.
     */
    private Bitmap mBitmap;

    @BindView(R.id.view_home_top)
    View view_home_top;
    @BindView(R.id.img_qcode)
    ImageView img_qcode;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_card_code)
    TextView tv_card_code;
    @BindView(R.id.tv_des)
    TextView tv_des;

    private String getCard_code;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_coupon_use;
    }

    @Override
    protected String setBarTitle() {
        return null;
    }

    @Override
    public void initCreat() {
        // Sizes the top spacer to the status bar height at full width.
        view_home_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                BaseUtil.getStatusBarHeight(ct)));

        // One code string feeds both the QR image and the visible text.
        getCard_code = getIntent().getStringExtra("getCard_code");
        //生成二维码
        setQRcode(getCard_code);
        tv_card_code.setText(getCard_code);
        // The type line and the pin line, each ended by a newline.
        tv_top.setText("优惠券类型：" + getIntent().getStringExtra("getCard_type") + "\n"
                + getIntent().getStringExtra("getPin") + "\n");
        getCouponDes();
    }

    @OnClick({R.id.rel_bac})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_bac:
                backClick(view);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles only a bitmap that exists and is not already recycled, then drops the
        // reference.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
        System.gc();
    }

    //生成二维码
    public void setQRcode(String userCardNo) {
        // Encodes the text into a 500 by 500 pixel image, with null as the last argument.
        mBitmap = CodeUtils.createImage(userCardNo, 500, 500, null);
        img_qcode.setImageBitmap(mBitmap);
    }

    /**
     * 券备注说明
     */
    private void getCouponDes() {
        // Dismissed in each of the three callbacks below.
        WaitingUtil.getInstance().show((Activity) ct);
        // A GET with no coupon identifier, so the text does not depend on which coupon is shown.
        HttpLoader.getInstance(ct).get(BaseUtil.getUrL("v2/app/coupon/description"),
                new ChildResponseCallback<LzyResponse<CouponDesModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<CouponDesModel> response) {
                        WaitingUtil.getInstance().diss();
                        tv_des.setText(response.data.getDescription());
                    }

                    @Override
                    public void onError(LzyResponse<CouponDesModel> response) {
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
}
