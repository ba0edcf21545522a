/*
 * Routes a jump request, given as an id string and a module key, to the matching screen. Two
 * overloads share the same branches: one takes the raw strings, as the push receiver does, and the
 * other reads them from a banner model and adds mall goods and third-party shop routes. A module
 * key that matches no branch does nothing. Some routes act on the live main screen and its
 * fragment through static references instead of starting an activity.
 */
package com.talrevex.huiyun.common;

import android.content.Context;
import android.content.Intent;

import com.talrevex.huiyun.activity.ActiveInfoActivity;
import com.talrevex.huiyun.activity.CouponRecommendActivity;
import com.talrevex.huiyun.activity.ElectroPosterActivity;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.activity.MessageActivity;
import com.talrevex.huiyun.activity.MessageInfoActivity;
import com.talrevex.huiyun.activity.StoreCardListActivity;
import com.talrevex.huiyun.activity.mall.NewGoodsInfoActivity;
import com.talrevex.huiyun.activity.mall.ShopMallBusiGoodsActivity;
import com.talrevex.huiyun.activity.mall.ShoppingMallActivity;
import com.talrevex.huiyun.fragment.ActiveFragment;
import com.talrevex.huiyun.model.BannerBModel;
import com.talrevex.huiyun.utils.LogUtil;

/**
 * 业务跳转
 */

public class BusiJumpCommon {

    /**
     * dump_module must be non-null, since equals is called on it. dump_id must parse as an integer
     * for the special, article and message routes, otherwise Integer.valueOf throws
     * NumberFormatException. For example, an empty module read from unset preferences matches no
     * branch, and the call returns without effect.
     */
    public static void jump(Context context, String dump_id, String dump_module) {
        LogUtil.E(" dump_id===" + dump_id);
        LogUtil.E(" dump_module===" + dump_module);
        if (dump_module.equals("special")) {
            // NEW_TASK lets this start from a non-activity context, and CLEAR_TOP clears any
            // screens above an instance already in the stack.
            context.startActivity(new Intent(context, ElectroPosterActivity.class).putExtra("id", Integer.valueOf(dump_id))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }else if(dump_module.equals("article")){
            // A positive id opens that article. Zero or a negative id switches the main pager to
            // the 活动 page (1) and refreshes the fragment there.
            if(Integer.valueOf(dump_id)>0){
                LogUtil.E(" 我跳啊！===" + dump_module);
                context.startActivity(new Intent(context, ActiveInfoActivity.class).putExtra("articleId", Integer.valueOf(dump_id))
                        .putExtra("isIs_read", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }else{
                // Either static reference may be null when that screen is not alive, so the tab
                // switch and the refresh each happen only when their target is present.
                if(MainActivity.mainActivity!=null){
                    MainActivity.mainActivity.viewPager.setCurrentItem(1);
                    if(ActiveFragment.activeFragment!=null)
                        ActiveFragment.activeFragment.myRefresh();
                }
            }
        }else if(dump_module.equals("message")){
            // Unlike article, the id is passed on as the original string under getId. A value of 0
            // or less opens the message list instead.
            if(Integer.valueOf(dump_id)>0){
                context.startActivity(new Intent(context, MessageInfoActivity.class).putExtra("getId", dump_id)
                        .putExtra("getMsg_type", 1).putExtra("isIs_read", false).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }else{
                context.startActivity(new Intent(context, MessageActivity.class));
            }
        }else if(dump_module.equals("coupon")){
            // The coupon, value_card and bean_shop routes here ignore dump_id entirely and set no
            // flags.
            context.startActivity(new Intent(context, CouponRecommendActivity.class).putExtra("titleBar","领券中心"));
        }else if(dump_module.equals("value_card")){
            context.startActivity(new Intent(context, StoreCardListActivity.class));
        }else if(dump_module.equals("bean_shop")){
            context.startActivity(new Intent(context, ShoppingMallActivity.class));
        }
    }

    /**
     * The first five module keys route exactly as in the string overload. mModel and its module
     * must be non-null, and the last three branches also pass on the banner's image and name.
     */
    public static void jump(Context context, BannerBModel mModel) {
        String dump_id=mModel.getDump_id();
        String dump_module=mModel.getDump_module();
        LogUtil.E(" dump_id===" + dump_id);
        LogUtil.E(" dump_module===" + dump_module);
        if (dump_module.equals("special")) {
            context.startActivity(new Intent(context, ElectroPosterActivity.class).putExtra("id", Integer.valueOf(dump_id))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }else if(dump_module.equals("article")){
            if(Integer.valueOf(dump_id)>0){
                LogUtil.E(" 我跳啊！===" + dump_module);
                context.startActivity(new Intent(context, ActiveInfoActivity.class).putExtra("articleId", Integer.valueOf(dump_id))
                        .putExtra("isIs_read", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }else{
                if(MainActivity.mainActivity!=null){
                    MainActivity.mainActivity.viewPager.setCurrentItem(1);
                    if(ActiveFragment.activeFragment!=null)
                        ActiveFragment.activeFragment.myRefresh();
                }
            }
        }else if(dump_module.equals("message")){
            if(Integer.valueOf(dump_id)>0){
                context.startActivity(new Intent(context, MessageInfoActivity.class).putExtra("getId", dump_id)
                        .putExtra("getMsg_type", 1).putExtra("isIs_read", false).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }else{
                context.startActivity(new Intent(context, MessageActivity.class));
            }
        }else if(dump_module.equals("coupon")){
            context.startActivity(new Intent(context, CouponRecommendActivity.class).putExtra("titleBar","领券中心"));
        }else if(dump_module.equals("value_card")){
            context.startActivity(new Intent(context, StoreCardListActivity.class));
        }else if(dump_module.equals("bean_shop")){
            // dump_id 0 opens the mall home. Any other integer opens the goods detail with dump_id
            // as goodsSn and selfSupport set to 1, so "1024" becomes goodsSn "1024". A non-numeric
            // id throws before either branch runs.
            if(Integer.valueOf(mModel.getDump_id())==0)//自营商城
                context.startActivity(new Intent(context, ShoppingMallActivity.class));
            else//自营商城商品详情
                context.startActivity(new Intent(context, NewGoodsInfoActivity.class)
                        .putExtra("shareImg", mModel.getImg()).putExtra("shareTitle", mModel.getName())
                        .putExtra("goodsSn", mModel.getDump_id()).putExtra("selfSupport",1));
        }else if(dump_module.equals("third_shop_goods")){//第三方商品详情
            // This opens the same detail screen but without the selfSupport extra and without an
            // integer parse, so any id string is accepted.
            context.startActivity(new Intent(context, NewGoodsInfoActivity.class)
                    .putExtra("shareImg", mModel.getImg()).putExtra("shareTitle", mModel.getName())
                    .putExtra("goodsSn", mModel.getDump_id()));
        }else if(dump_module.equals("third_shop")){//第三方商家
            context.startActivity(new Intent(context, ShopMallBusiGoodsActivity.class)
                    .putExtra("busiSn", mModel.getDump_id()));
        }
    }
}
