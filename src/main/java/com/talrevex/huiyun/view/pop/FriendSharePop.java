/*
 * Bottom share sheet that keeps the title, content, image and URL given to its constructor and
 * forwards them to ShareUtils.showShare when a share row is tapped. onCreatePopupView inflates
 * pop_share_friend and wires the cancel text and two share rows, each of which dismisses the popup
 * first. Show and exit animations act on popup_anima, and taps on lin_click dismiss the sheet.
 */
package com.talrevex.huiyun.view.pop;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.utils.ShareUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimUtil;

public class FriendSharePop extends BasePopupWindow {

    private Context context;
    private View popupView;
    private TextView tv_cancle;
    private LinearLayout lin_wxfriend;
    private LinearLayout lin_wxMoment;
    private LinearLayout lin_qq;
    private LinearLayout lin_erweima;
    private String shareTitle;
    private String shareContent;
    private String shareImg;
    private String shareUrl;

    public FriendSharePop(Context context,String shareTitle,String shareContent,String shareImg,String shareUrl) {
        // The context is cast to Activity, so a non-Activity context fails here with
        // ClassCastException.
        super((Activity) context);
        this.context=context;
        this.shareTitle=shareTitle;
        this.shareContent=shareContent;
        this.shareImg=shareImg;
        this.shareUrl=shareUrl;
    }

    @Override
    public View onCreatePopupView() {
        popupView= LayoutInflater.from(getContext()).inflate(R.layout.pop_share_friend, null);
        tv_cancle=popupView.findViewById(R.id.tv_cancle);
        lin_wxfriend=popupView.findViewById(R.id.lin_wxfriend);
        lin_wxMoment=popupView.findViewById(R.id.lin_wxMoment);
        lin_qq=popupView.findViewById(R.id.lin_qq);
        lin_erweima=popupView.findViewById(R.id.lin_erweima);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        lin_wxfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The share fields are read when the row is tapped, not when the listener is
                // created, so the values assigned in the constructor are the ones sent. The friend
                // row passes channel code "1" and the moment row passes "2".
                ShareUtils.showShare(context,"1",shareTitle,shareContent,shareImg,shareUrl);
            }
        });
        lin_wxMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ShareUtils.showShare(context,"2",shareTitle,shareContent,shareImg,shareUrl);
            }
        });
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.lin_click);
    }

    @Override
    protected Animation initExitAnimation() {
        return SimpleAnimUtil.getDefaultScaleOutAnimation(0, 500, 300);
    }
}
