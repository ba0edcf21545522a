/*
 * Bottom share sheet that hands a title, text, image and link to ShareUtils for one of two
 * channels, or opens the app-code dialog. type decides what the fourth slot is: it keeps its first
 * label and icon for 0 and becomes the QR-code entry for anything else. The base constructor has
 * already inflated the layout through onCreatePopupView when this constructor sets that slot's
 * label and icon. Each working entry dismisses the sheet before handing off.
 */
package com.talrevex.huiyun.view.pop;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.utils.ShareUtils;
import com.talrevex.huiyun.view.dialog.SaveAppCodeDialog;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimUtil;

public class PopShare extends BasePopupWindow {

    private View popupView;
    private Context context;
    private TextView tv_cancle;
    private LinearLayout lin_wxfriend,lin_wxMoment,lin_qq,lin_sina;
    private ImageView img_sina_code;
    private TextView tv_sina_code;
    private String shareTitle,shareContent,shareImg,shareUrl;
    private int type;
    /**
     * The four share values are stored as given and passed to ShareUtils unchanged at click time.
     * type is stored because the fourth slot's click handler tests it again.
     */
    public PopShare(Context context,String shareTitle,String shareContent,String shareImg,String shareUrl,int type) {
        super((Activity) context);
        this.context = context;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareImg = shareImg;
        this.shareUrl = shareUrl;
        this.type = type;
        // Only the fourth slot depends on type; the other entries look the same in both modes.
        if (type == 0){
            tv_sina_code.setText("新浪微博");
            img_sina_code.setImageResource(R.mipmap.share_weibo);
        }else {
            tv_sina_code.setText("二维码");
            img_sina_code.setImageResource(R.mipmap.icon_share_erweima);
        }
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_share,null);
        tv_cancle = (TextView) popupView.findViewById(R.id.tv_cancle);
        lin_wxfriend = (LinearLayout) popupView.findViewById(R.id.lin_wxfriend);
        lin_wxMoment = (LinearLayout) popupView.findViewById(R.id.lin_wxMoment);
        lin_qq = (LinearLayout) popupView.findViewById(R.id.lin_qq);
        lin_sina = (LinearLayout) popupView.findViewById(R.id.lin_sina);
        img_sina_code = (ImageView) popupView.findViewById(R.id.img_sina_code);
        tv_sina_code = (TextView) popupView.findViewById(R.id.tv_sina_code);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The first two entries differ only in the channel code passed to ShareUtils: "1" here and
        // "2" for the next one.
        lin_wxfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before showShare, so the sheet is already closing when the hand-off
                // starts.
                dismiss();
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
        // As the QR-code entry (any type but 0) the fourth slot opens the app's own code.
        lin_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type != 0) {
                    dismiss();
                    // A new SaveAppCodeDialog is created on each tap, using the same context the
                    // sheet was built with.
                    new SaveAppCodeDialog(context).show();
                }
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
