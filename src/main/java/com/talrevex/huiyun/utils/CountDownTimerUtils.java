/*
 * Turns a TextView into a countdown label. Each tick makes the view unclickable and shows the
 * remaining whole seconds in parentheses over the shape_ccc_bg background. When the timer
 * finishes, the view becomes clickable again and shows a retry label over shape_green_bg.
 */
package com.talrevex.huiyun.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.talrevex.huiyun.R;

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59500 ms shows "(59)" and a tick at 999 ms shows "(0)".
        mTextView.setText("(" + millisUntilFinished / 1000 + ")");
        mTextView.setTextColor(Color.WHITE);
        mTextView.setBackgroundResource(R.drawable.shape_ccc_bg);
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
        // The text is always at least three characters, such as "(5)", so end index 2 is in range;
        // the span colours "(" and the first digit.
        spannableString.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        // Any failure while restoring the view is caught and passed to LogUtil.E.
        try {
            mTextView.setText("重新获取验证码");
            mTextView.setClickable(true);
            mTextView.setTextColor(Color.parseColor("#ffffff"));
            mTextView.setBackgroundResource(R.drawable.shape_green_bg);
        } catch (Exception e) {
            LogUtil.E("onFinish>>>>");
        }
    }
}
