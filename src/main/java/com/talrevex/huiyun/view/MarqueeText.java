/*
 * Single-line TextView that keeps its text scrolling as a marquee. Every constructor runs setAttr,
 * which sets the ellipsize mode, the repeat limit and single-line mode. The repeat limit starts at
 * -1 and can be replaced later through setMarqueeNum.
 */
package com.talrevex.huiyun.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 滚动（单行）文本
 * 添加setMarqueeNum(1)参数控制跑马灯无限循环的次数。
 */
public class MarqueeText extends AppCompatTextView {
    /**
     * Initial repeat limit, read by setAttr during construction and replaced by setMarqueeNum.
     */
    private int marqueeNum = -1;

    public MarqueeText(Context context) {
        super(context);
        setAttr();
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttr();
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttr();
    }

    /**
     * The new limit is applied at once, so this works on a view that is already showing.
     */
    public void setMarqueeNum(int i) {
        marqueeNum = i;
        setMarqueeRepeatLimit(marqueeNum);
    }

    private void setAttr() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE); //设置文字尺寸为单行滚动
        setMarqueeRepeatLimit(marqueeNum); //设置滚动次数，-1 表示无限循环 1 表示只滚动1次
        setSingleLine(true); //设置单行文字
    }

    /**
     * 控制view滚动的方法 需要为true，否则会不滚动
     */
    @Override
    public boolean isFocused() {
        // Android only runs a marquee on a focused or selected view, so always reporting focus
        // keeps the text scrolling while another view holds the real focus.
        return true;
    }
}
