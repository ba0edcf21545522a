/*
 * Collects a product rating, a service rating and free text, then posts them with the user id and
 * device brand and model to the opinion endpoint. The layout supplies its own header: setBarTitle
 * returns null, and a spacer is sized to the status bar height. Two extra rating bars are tinted
 * white and disabled, so they only display. The listeners on the two input bars keep each at one
 * star or more and map whole-star values to a label. The call icon asks for confirmation before
 * opening the dialer.
 */
package com.talrevex.huiyun.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.FeedBackTipsDialog;

import java.util.HashMap;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    EditText edit_content;
    /**
     * Only rating_product and rating_service take input; the two temp bars are recolored and
     * disabled in initCreat.
     */
    RatingBar rating_product, rating_product_temp, rating_product_temp1, rating_service;
    TextView tv_rate_produce, tv_rate_service;

    View view_home_top;//适配沉浸式状态栏


    @Override
    protected String setBarTitle() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initCreat() {
        // Setting the spacer to the status bar height keeps the content from starting underneath
        // the status bar.
        view_home_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseUtil.getStatusBarHeight(ct)));

        LayerDrawable stars_prd = (LayerDrawable) rating_product_temp.getProgressDrawable();
        // Layer 2 of a RatingBar's LayerDrawable is the filled-star progress layer, so only filled
        // stars are tinted white.
        stars_prd.getDrawable(2).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        rating_product_temp.setEnabled(false);//让rating_product_temp响应不了事件

        LayerDrawable stars_prd1 = (LayerDrawable) rating_product_temp1.getProgressDrawable();
        stars_prd1.getDrawable(2).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        rating_product_temp1.setEnabled(false);//让rating_product_temp1响应不了事件

        rating_product.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Resetting to 1 fires this listener again with 1.0, so the bar can never be
                // cleared below one star by the user. The zero checks in feedback therefore catch
                // only bars the user never touched.
                if (rating == 0) {
                    rating_product.setRating(1.0f);
                    tv_rate_produce.setText("非常差");
                } else {
                    // Exact float comparison means a half-star value such as 2.5, if the bar's
                    // step allows it, matches no branch and leaves the previous label.
                    if (rating == 1.0f) {
                        tv_rate_produce.setText("非常差");
                    } else if (rating == 2.0f) {
                        tv_rate_produce.setText("差");
                    } else if (rating == 3.0f) {
                        tv_rate_produce.setText("一般");
                    } else if (rating == 4.0f) {
                        tv_rate_produce.setText("好");
                    } else if (rating == 5.0f) {
                        tv_rate_produce.setText("非常好");
                    }
                }

            }
        });


        rating_service.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Applies the same floor of one star and the same labels to the service rating.
                if (rating == 0) {
                    rating_service.setRating(1.0f);
                    tv_rate_service.setText("非常差");
                } else {

                    if (rating == 1.0f) {
                        tv_rate_service.setText("非常差");
                    } else if (rating == 2.0f) {
                        tv_rate_service.setText("差");
                    } else if (rating == 3.0f) {
                        tv_rate_service.setText("一般");
                    } else if (rating == 4.0f) {
                        tv_rate_service.setText("好");
                    } else if (rating == 5.0f) {
                        tv_rate_service.setText("非常好");
                    }
                }

            }
        });
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_feed_back:
                finish();
                break;
            case R.id.img_call://电话
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("是否拨打400-000-0000");
                builder.setMessage("工作时间：\n08：30-12：00\n13：30-17：30");
                builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ct.startActivity(intent);
                    }
                });
                // The neutral button serves as cancel and only closes the dialog.
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.tv_submit:
                feedback();
                break;
        }
    }


    private void feedback() {
        // The checks run in order: product, then service, then content. The first failure shows a
        // prompt and no request is sent.
        if (rating_product.getRating() == 0) {
            toast("请对商品进行评价");
            return;
        }
        if (rating_service.getRating() == 0) {
            toast("请对服务进行评价");
            return;
        }
        // Emptiness is tested on the trimmed text, but the untrimmed text is what gets sent.
        if (edit_content.getText().toString().trim().equals("")) {
            toast("内容不能为空");
            return;
        }
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", getUserIds());
        hashMap.put("content", edit_content.getText().toString());
        // Brand and model are joined with a single space, for example "BRAND MODEL".
        hashMap.put("phone_model", Build.BRAND + " " + Build.MODEL);
        // Both ratings are sent as float values.
        hashMap.put("rate", rating_product.getRating());
        hashMap.put("rate2", rating_service.getRating());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/opinion"),
                hashMap, new ChildResponseCallback<LzyResponse>(ct) {
                    @Override
                    public void onSucess(LzyResponse response) {
                        WaitingUtil.getInstance().diss();
                        // On success a tips dialog is shown and this screen stays open.
                        new FeedBackTipsDialog(ct, "").show();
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


}
