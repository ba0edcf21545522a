/*
 * Binds a list of coupon models to swipeable coupon card rows. onCreateViewHolder inflates each
 * card and registers its holder with an ISlideHelper, which slideOpen and slideClose drive for
 * every row. onBindViewHolder then derives labels, colours, the claim progress bar and an optional
 * pre-grab countdown from the model, writing some state back into it (useOrover, notifyTime,
 * grab_time, isExplan, isCheck) so later rebinds stay consistent. Per-row timers are also kept in
 * countDownMap so cancelAllTimers can stop them from outside. Clicks either open the login,
 * coupon-use or image-browser screens or go to the OnCouponClickListener to claim a coupon.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.CouponUseActivity;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.activity.MyCouponActivity;
import com.talrevex.huiyun.holder.CustomSingleClickListener;
import com.talrevex.huiyun.holder.SlideHolder;
import com.talrevex.huiyun.model.CouponBModel;
import com.talrevex.huiyun.utils.CalendarUtil;
import com.talrevex.huiyun.utils.DateUtils;
import com.talrevex.huiyun.utils.ImageBrowserUtils;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.ArrayList;
import java.util.List;

import zhan.library.slide.ISlideHelper;

public class MainCouponAdapter extends RecyclerView.Adapter<SlideHolder> {


    /**
     * Collects every holder created in onCreateViewHolder so slideOpen and slideClose can reach
     * all rows at once.
     */
    private ISlideHelper mISlideHelper;
    private Context ct;
    private List<CouponBModel> data;
    private boolean isHome;
    private RecyclerView rv_coupon;
    private boolean isFooterView;
    private boolean isFooterFinish;
    /**
     * Maps the hash codes of a holder's tv_hour, tv_min and tv_sec views to that holder's running
     * countdown, so one timer sits under three keys.
     */
    private SparseArray<CountDownTimer> countDownMap;

    /**
     * Used where the list is not the home list, so isHome is false and the last row can show
     * view_load_finish.
     */
    public MainCouponAdapter(Context ct, List<CouponBModel> data, RecyclerView rv_coupon){
        mISlideHelper = new ISlideHelper();
        this.isHome = false;
        this.ct = ct;
        this.data = data;
        this.rv_coupon = rv_coupon;
        countDownMap = new SparseArray<>();
    }
    /**
     * Same as the three-argument constructor, but the caller chooses isHome; passing true keeps
     * view_load_finish hidden on the last row.
     */
    public MainCouponAdapter(Context ct, List<CouponBModel> data, RecyclerView rv_coupon, boolean isHome){
        mISlideHelper = new ISlideHelper();
        this.ct = ct;
        this.isHome = isHome;
        this.data = data;
        this.rv_coupon = rv_coupon;
        countDownMap = new SparseArray<>();
    }

    /*
      * 销毁所有计时器。
      * */
    public void cancelAllTimers() {
        // The map is created in both constructors, so this check only matters if the field is
        // later set to null.
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            // Cancels the timer under every key. A timer stored under three keys is cancelled once
            // per key, and the entries stay in the map afterwards.
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }


    @Override
    public SlideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_main_coupon_gift layout, so viewType is ignored.
        SlideHolder holder = new SlideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_coupon_gift,parent,false));
        // Registering here, not in onBindViewHolder, adds each holder to the helper once even
        // though holders are rebound many times.
        mISlideHelper.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SlideHolder holder, final int position) {
        // holder.bind() runs first so the slide state is applied before the row's views are filled
        // in.
        holder.bind();
        final CouponBModel item = data.get(position);

        holder.tv_coupon_title.setText(item.getName());
        String scopes = "";
        // Joins the detail lines with a newline between them and none at the end, so ["a","b"]
        // becomes "a\nb". A null or empty list leaves the info text empty.
        if(item.getCoupon_detail() != null && item.getCoupon_detail().size() >0){
            for (int i = 0; i < item.getCoupon_detail().size(); i++) {
                if(i == item.getCoupon_detail().size()-1){
                    scopes += item.getCoupon_detail().get(i);
                }else{
                    scopes += (item.getCoupon_detail().get(i) + "\n");
                }
            }
        }
        holder.tv_info_statue.setText(scopes);

        //查看用户是否领取到此卡券
        if(item.getCard_status() == null){
            holder.tv_go_use.setText("立即领取");
            item.useOrover = 0;
            holder.rel_center_line.setVisibility(View.VISIBLE);
            holder.rel_right.setVisibility(View.VISIBLE);
            holder.tv_my_go_use.setVisibility(View.GONE);
        }else{
            holder.rel_center_line.setVisibility(View.GONE);
            holder.rel_right.setVisibility(View.GONE);
            holder.tv_my_go_use.setVisibility(View.VISIBLE);

            // Status "10" shows the use-now label and keeps useOrover at 0. "11" and "12" show
            // used or expired and set useOrover to 1, which turns the styles below grey. Any other
            // status leaves useOrover as it was on the item.
            if(item.getCard_status().equals("10")){
                holder.tv_my_go_use.setText("立即使用");
                item.useOrover = 0;
            }else if(item.getCard_status().equals("11")){
                holder.tv_my_go_use.setText("已使用");
                item.useOrover = 1;
            }else if(item.getCard_status().equals("12")){
                holder.tv_my_go_use.setText("已过期");
                item.useOrover = 1;
            }
        }


        // Shows the first image only. A null or empty image list falls back to the no-data icon.
        holder.img_path.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if(item.getImages() != null){
            if(item.getImages().size() > 0){
                XUtilsImageUtils.display(holder.img_path,item.getImages().get(0));
            }else{
                holder.img_path.setImageResource(R.mipmap.icon_coupon_no_data);
            }

        }else{
            holder.img_path.setImageResource(R.mipmap.icon_coupon_no_data);
        }


        // card_type must be non-null here because equals is called on it. A type other than "2",
        // "3" or "4" matches no branch, so none of these views are restyled.
        if(item.getCard_type().equals("3")){//礼品券
            // In each type branch, useOrover == 0 selects the coloured style and 1 selects the
            // grey tv_999 or grey-shape style.
            holder.tv_my_go_use.setTextColor(item.useOrover == 0 ? ContextCompat.getColor(ct, R.color.green) : ContextCompat.getColor(ct, R.color.tv_999));
            holder.tv_my_go_use.setBackgroundResource(item.useOrover == 0 ? R.drawable.shape_mycoupon_green : R.drawable.shape_mycoupon_grey);
            holder.tv_statue.setText("礼品券");
            holder.tv_statue.setBackgroundResource(item.useOrover == 0 ? R.drawable.shape_lettle_green_radiu : R.drawable.shape_lettle_grey_radiu);
            holder.img_statue_gift.setVisibility(View.VISIBLE);

            holder.tv_discount_price.setVisibility(View.GONE);
            holder.tv_man.setVisibility(View.GONE);
            holder.tv_zhe_yuan.setVisibility(View.GONE);
            holder.tv_zhe_quan.setVisibility(View.GONE);

            holder.tv_validity.setVisibility(View.VISIBLE);
            holder.tv_validity.setText("兑换此商品使用");
            holder.tv_validity.setTextColor(item.useOrover == 0 ? ContextCompat.getColor(ct, R.color.green) : ContextCompat.getColor(ct, R.color.tv_999));

            holder.lin_dis_cash.setVisibility(View.GONE);

            holder.rel_img_bg.setVisibility(View.VISIBLE);
            holder.img_left.setColorFilter(ContextCompat.getColor(ct,R.color.white));
            holder.rel_left.setBackgroundColor(ContextCompat.getColor(ct,R.color.white));

            holder.myBar.setBColor(ContextCompat.getColor(ct,R.color.green));
            holder.myBar.setHColor(Color.parseColor("#9CDAAE"));

            holder.tv_yiqiang.setTextColor(ContextCompat.getColor(ct,R.color.green));
            holder.tv_persent.setTextColor(ContextCompat.getColor(ct,R.color.green));

            holder.tv_go_use.setBackgroundResource(R.drawable.select_btn_green);
            holder.tv_shop.setTextColor(item.useOrover == 0 ? ContextCompat.getColor(ct, R.color.green) : ContextCompat.getColor(ct, R.color.tv_999));
        }else if(item.getCard_type().equals("4")){//折扣券

            holder.tv_discount_price.setVisibility(View.VISIBLE);
            holder.tv_man.setVisibility(View.VISIBLE);
            holder.tv_zhe_yuan.setVisibility(View.VISIBLE);
            holder.tv_zhe_quan.setVisibility(View.VISIBLE);

            // The discount is stored as an integer string and divided by 10.0 for display, so "85"
            // shows as 8.5 next to "折".
            holder.tv_discount_price.setText(""+ (Integer.valueOf(item.getDiscount()) /10.0));
            holder.tv_discount_price.setTextColor(item.useOrover == 0 ? ContextCompat.getColor(ct,R.color.theme_bar) : ContextCompat.getColor(ct, R.color.tv_999));

            // With a null least_cost the tv_man text is not set, so it keeps whatever text the
            // recycled holder last showed.
            if(item.getLeast_cost() != null){
                holder.tv_man.setText("满"+ (item.getLeast_cost()) +"元可用");
            }

            holder.tv_man.setBackgroundColor(item.useOrover == 0 ? ContextCompat.getColor(ct,R.color.man_blue) : ContextCompat.getColor(ct, R.color.common_bg));
            holder.tv_man.setTextColor(item.useOrover == 0 ? ContextCompat.getColor(ct,R.color.theme_bar) : ContextCompat.getColor(ct, R.color.tv_999));
            holder.tv_zhe_yuan.setText("折");

            holder.tv_zhe_yuan.setTextColor(item.useOrover == 0 ? ContextCompat.getColor(ct,R.color.theme_bar) : ContextCompat.getColor(ct, R.color.tv_999));
            holder.tv_zhe_quan.setTextColor(item.useOrover == 0 ? ContextCompat.getColor(ct,R.color.theme_bar) : ContextCompat.getColor(ct, R.color.tv_999));

            holder.tv_validity.setVisibility(View.GONE);

            holder.tv_statue.setText("折扣券");
            holder.tv_statue.setBackgroundResource(item.useOrover == 0 ? R.drawable.shape_lettle_blue_radiu : R.drawable.shape_lettle_grey_radiu);

            holder.tv_my_go_use.setTextColor(item.useOrover == 0 ? ContextCompat.getColor(ct,R.color.theme_bar) : ContextCompat.getColor(ct, R.color.tv_999));
            holder.tv_my_go_use.setBackgroundResource(item.useOrover == 0 ? R.drawable.shape_mycoupon_blue : R.drawable.shape_mycoupon_grey);

            holder.tv_go_use.setBackgroundResource(R.drawable.select_btn_blue);

            holder.myBar.setBColor(ContextCompat.getColor(ct,R.color.theme_bar));
            holder.myBar.setHColor(Color.parseColor("#92bdfe"));

            holder.tv_yiqiang.setTextColor(ContextCompat.getColor(ct,R.color.theme_bar));
            holder.tv_persent.setTextColor(ContextCompat.getColor(ct,R.color.theme_bar));

            holder.rel_img_bg.setVisibility(View.VISIBLE);
            holder.lin_dis_cash.setVisibility(View.GONE);
            holder.img_statue_gift.setVisibility(View.VISIBLE);
            holder.rel_left.setBackgroundColor(ContextCompat.getColor(ct,R.color.white));
            holder.tv_shop.setTextColor(item.useOrover == 0 ? ContextCompat.getColor(ct,R.color.theme_bar) : ContextCompat.getColor(ct, R.color.tv_999));

        }else if(item.getCard_type().equals("2")){//代金券
            // These views are shown here and then hidden again below. Only tv_man stays visible,
            // and the value appears in tv_price with tv_yuan.
            holder.tv_discount_price.setVisibility(View.VISIBLE);
            holder.tv_man.setVisibility(View.VISIBLE);
            holder.tv_zhe_yuan.setVisibility(View.VISIBLE);
            holder.tv_zhe_quan.setVisibility(View.VISIBLE);

            holder.tv_discount_price.setText(""+item.getValue());
            holder.tv_discount_price.setTextColor(item.useOrover == 0 ? ContextCompat.getColor(ct,R.color.tv_price) : ContextCompat.getColor(ct, R.color.tv_999));

            if(item.getLeast_cost() != null){
                holder.tv_man.setText("满"+ (item.getLeast_cost()) +"元可用");
            }

            holder.tv_man.setBackgroundColor(item.useOrover == 0 ? ContextCompat.getColor(ct,R.color.man_yellow) : ContextCompat.getColor(ct, R.color.common_bg) );
            holder.tv_man.setTextColor(item.useOrover == 0 ? ContextCompat.getColor(ct,R.color.tv_price) : ContextCompat.getColor(ct, R.color.tv_999));
            holder.tv_zhe_yuan.setText("元");

            holder.tv_zhe_yuan.setTextColor(item.useOrover == 0 ? ContextCompat.getColor(ct,R.color.tv_price) : ContextCompat.getColor(ct, R.color.tv_999));
            holder.tv_zhe_quan.setTextColor(item.useOrover == 0 ? ContextCompat.getColor(ct,R.color.tv_price) : ContextCompat.getColor(ct, R.color.tv_999));
            holder.tv_my_go_use.setTextColor(item.useOrover == 0 ? ContextCompat.getColor(ct,R.color.tv_price) : ContextCompat.getColor(ct, R.color.tv_999));

            holder.tv_my_go_use.setBackgroundResource(item.useOrover == 0 ? R.drawable.shape_mycoupon_yellow : R.drawable.shape_mycoupon_grey);

            holder.tv_statue.setText("代金券");
            holder.tv_statue.setBackgroundResource(item.useOrover == 0 ? R.drawable.shape_lettle_yellow_radiu : R.drawable.shape_lettle_grey_radiu);
            holder.tv_validity.setVisibility(View.GONE);

            // A voucher's face value goes into tv_price with the yuan unit, while tv_zhe is
            // hidden.
            holder.tv_price.setText(""+item.getValue());
            holder.tv_zhe.setVisibility(View.GONE);
            holder.tv_yuan.setVisibility(View.VISIBLE);

            holder.img_left.setColorFilter(ContextCompat.getColor(ct,R.color.white));

            holder.myBar.setBColor(ContextCompat.getColor(ct,R.color.tv_price));
            holder.myBar.setHColor(Color.parseColor("#FEE9CD"));

            holder.tv_yiqiang.setTextColor(ContextCompat.getColor(ct,R.color.tv_price));
            holder.tv_persent.setTextColor(ContextCompat.getColor(ct,R.color.tv_price));

            holder.tv_discount_price.setVisibility(View.GONE);
            holder.tv_zhe_yuan.setVisibility(View.GONE);
            holder.tv_zhe_quan.setVisibility(View.GONE);

            holder.rel_img_bg.setVisibility(View.VISIBLE);
            holder.lin_dis_cash.setVisibility(View.GONE);
            holder.img_statue_gift.setVisibility(View.VISIBLE);
            holder.rel_left.setBackgroundColor(ContextCompat.getColor(ct,R.color.white));

            holder.tv_go_use.setBackgroundResource(R.drawable.select_btn_yellow);
            holder.tv_shop.setTextColor(item.useOrover == 0 ? ContextCompat.getColor(ct,R.color.tv_price) : ContextCompat.getColor(ct, R.color.tv_999));
        }


//        优惠券卡券来源  2员工 3供应商 4会员 5便利店会员
        if(item.getUser_source() != null){
            if(item.getUser_source().equals("2")){
                holder.tv_statue.setText("员工专享");
            }else if(item.getUser_source().equals("3")){
                holder.tv_statue.setText("供应商专享");
            }else if(item.getUser_source().equals("4")){
                holder.tv_statue.setText("会员专享");
            }else if(item.getUser_source().equals("5")){
                holder.tv_statue.setText("便利店会员专享");
            }
        }

        if(item.getShop() != null){
            holder.tv_shop.setText("("+item.getShop()+")");
        }

        // A zero total or nothing claimed yet shows 0%, which also keeps the division below from
        // running with a zero total.
        if(item.getNum_total() == 0 || item.getNum_total() == item.getNum_remain()){
            holder.myBar.setCurrentValues(0);
            holder.tv_persent.setText("0" + "%");
        }else{
            // The percentage claimed is (total - remain) / total * 100. With total 200 and remain
            // 50 the bar gets 75.0. The text truncates, so total 3 and remain 2 shows "33%".
            holder.myBar.setCurrentValues((float)(item.getNum_total() - item.getNum_remain()) / item.getNum_total() * 100);
            holder.tv_persent.setText((int)((float)(item.getNum_total() - item.getNum_remain()) / item.getNum_total() * 100)+"%");
        }


        // isExplan is toggled by the rel_coupon_info click, so the expanded state lives on the
        // model and survives recycling.
        if(item.isExplan){
            holder.lin_coupon_info.setVisibility(View.VISIBLE);
            holder.img_arrow.setImageResource(R.mipmap.yhq_shouqi_icon);
        }else{
            holder.lin_coupon_info.setVisibility(View.GONE);
            holder.img_arrow.setImageResource(R.mipmap.yhq_zhankai_icon);
        }

        // isCheck lives on the model for the same reason. The rel_check click flips it.
        if(item.isCheck){
            holder.img_check_statue.setImageResource(R.mipmap.icon_check_tr);
        }else{
            holder.img_check_statue.setImageResource(R.mipmap.icon_check_defaul);
        }



        // Only for unclaimed offers does the per-user claim count decide between the progress bar
        // and the img_ylq mark.
        if(item.getCard_status() != null){ //是否领取
            holder.myBar.setVisibility(View.VISIBLE);
            holder.img_ylq.setVisibility(View.GONE);
            holder.lin_yiqiang.setVisibility(View.VISIBLE);
        }else{

            // A null user_get is treated like a user still under the limit: the bar is shown, and
            // stock alone decides the sold-out state.
            if(item.getUser_get() == null){
                holder.myBar.setVisibility(View.VISIBLE);
                holder.img_ylq.setVisibility(View.GONE);
                holder.lin_yiqiang.setVisibility(View.VISIBLE);

                // Sold-out state: the bar is greyed and set to 0, while the text is forced to
                // 100%, overriding the value computed above.
                if(item.getNum_remain() == 0){
                    holder.myBar.setHColor(Color.parseColor("#cccccc"));
                    holder.myBar.setCurrentValues(0);
                    holder.tv_go_use.setBackgroundResource(R.drawable.shape_coupon_grey);
                    holder.tv_go_use.setText("已抢光");
                    holder.tv_persent.setTextColor(ContextCompat.getColor(ct,R.color.tv_999));
                    holder.tv_persent.setText("100"+"%");
                    holder.tv_yiqiang.setTextColor(ContextCompat.getColor(ct,R.color.tv_999));
                }

            }else{
                // Both strings are parsed as integers, and reaching user_limit hides the bar. With
                // card_codes present the button reads "去使用"; otherwise it reads "已使用" on grey,
                // which the tv_go_use click handler checks for.
                if( Integer.valueOf(item.getUser_get()) >=  Integer.valueOf(item.getUser_limit())){
                    holder.myBar.setVisibility(View.GONE);
                    holder.img_ylq.setVisibility(View.VISIBLE);
                    holder.lin_yiqiang.setVisibility(View.GONE);

                    if(item.getCard_codes() == null){
                        holder.tv_go_use.setText("已使用");
                        holder.tv_go_use.setBackgroundResource(R.drawable.shape_coupon_grey);
                    }else{
                        holder.tv_go_use.setText("去使用");
                    }

                }else{
                    holder.myBar.setVisibility(View.VISIBLE);
                    holder.img_ylq.setVisibility(View.GONE);
                    holder.lin_yiqiang.setVisibility(View.VISIBLE);

                    if(item.getNum_remain() == 0){
                        holder.myBar.setHColor(Color.parseColor("#cccccc"));
                        holder.myBar.setCurrentValues(0);
                        holder.tv_go_use.setBackgroundResource(R.drawable.shape_coupon_grey);
                        holder.tv_go_use.setText("已抢光");
                        holder.tv_persent.setTextColor(ContextCompat.getColor(ct,R.color.tv_999));
                        holder.tv_persent.setText("100"+"%");
                        holder.tv_yiqiang.setTextColor(ContextCompat.getColor(ct,R.color.tv_999));
                    }
                }
            }
        }


        // The holder may be recycled from a row whose button was disabled or whose timer is still
        // running. Resetting both here stops an old timer from writing into views that now show
        // another item.
        holder.tv_go_use.setEnabled(true);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        if (item.getGrab_time() != null && item.getNow_time() != null) {

            // Only the first 19 characters of grab_time are parsed, matching the length of the
            // pattern. A shorter string would make substring throw.
            long getTimeDate = CalendarUtil.formatDateStr("yyyy-MM-dd HH:mm:ss", item.getGrab_time().substring(0, 19)).getTime();
            long nowTimeDate = CalendarUtil.formatDateStr("yyyy-MM-dd HH:mm:ss", item.getNow_time()).getTime();

            long dif = getTimeDate - nowTimeDate;
            long times = 0;
            // notifyTime holds the remaining milliseconds from the last tick. When set, it is
            // preferred over grab - now, because now_time is fixed in the model and a rebind would
            // otherwise restart the countdown from the full gap.
            if (item.getNotifyTime() > 0) {
                LogUtil.E("item.getNotifyTime=====");
                times = item.getNotifyTime();
            } else {
                // For example, with grab 10:00:30 and now 10:00:00, dif is 30000 ms, which gives a
                // 30-second countdown ticking every second.
                times = dif;
            }

            // While the grab time is still ahead, the claim button is greyed and disabled and the
            // countdown panel replaces the progress area.
            if (times > 0) {

                holder.tv_go_use.setText("立即领取");
                holder.tv_go_use.setBackgroundResource(R.drawable.shape_coupon_grey);
                holder.tv_go_use.setEnabled(false);

                holder.lin_bar_ylq.setVisibility(View.GONE);
                holder.lin_grab.setVisibility(View.VISIBLE);
                holder.lin_yiqiang.setVisibility(View.GONE);

                // The countdown colours follow the card type, matching the palette of the type
                // branch above.
                if (item.getCard_type().equals("2")) {
                    holder.tv_hour.setBackgroundResource(R.drawable.shape_grab_yellow);
                    holder.tv_min.setBackgroundResource(R.drawable.shape_grab_yellow);
                    holder.tv_sec.setBackgroundResource(R.drawable.shape_grab_yellow);
                    holder.tv_grab_tips.setTextColor(ContextCompat.getColor(ct, R.color.yellow));
                    holder.tv_point1.setTextColor(ContextCompat.getColor(ct, R.color.yellow));
                    holder.tv_point2.setTextColor(ContextCompat.getColor(ct, R.color.yellow));
                } else if (item.getCard_type().equals("3")) {
                    holder.tv_hour.setBackgroundResource(R.drawable.shape_grab_green);
                    holder.tv_min.setBackgroundResource(R.drawable.shape_grab_green);
                    holder.tv_sec.setBackgroundResource(R.drawable.shape_grab_green);
                    holder.tv_grab_tips.setTextColor(ContextCompat.getColor(ct, R.color.green));
                    holder.tv_point1.setTextColor(ContextCompat.getColor(ct, R.color.green));
                    holder.tv_point2.setTextColor(ContextCompat.getColor(ct, R.color.green));
                } else if (item.getCard_type().equals("4")) {
                    holder.tv_hour.setBackgroundResource(R.drawable.shape_grab_blue);
                    holder.tv_min.setBackgroundResource(R.drawable.shape_grab_blue);
                    holder.tv_sec.setBackgroundResource(R.drawable.shape_grab_blue);
                    holder.tv_grab_tips.setTextColor(ContextCompat.getColor(ct, R.color.theme_bar));
                    holder.tv_point1.setTextColor(ContextCompat.getColor(ct, R.color.theme_bar));
                    holder.tv_point2.setTextColor(ContextCompat.getColor(ct, R.color.theme_bar));
                }

                holder.countDownTimer = new CountDownTimer(times, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String hms = "";
                        // Saving the remaining time on the model lets a later rebind resume from
                        // this point.
                        item.setNotifyTime(millisUntilFinished);
                        hms = DateUtils.getCountTimeByLong(millisUntilFinished);

                        // The formatted string is split on ":" and index 2 is read, so
                        // getCountTimeByLong must return at least three colon-separated parts.
                        holder.tv_hour.setText(hms.split(":")[0]);
                        holder.tv_min.setText(hms.split(":")[1]);
                        holder.tv_sec.setText(hms.split(":")[2]);

                    }

                    @Override
                    public void onFinish() {
                        // Clearing notifyTime and setting grab_time to now_time makes the rebind
                        // compute dif = 0, so times is not > 0 and the normal progress area is
                        // shown again.
                        item.setNotifyTime(0);
                        item.setGrab_time(item.getNow_time());
                        notifyItemChanged(holder.getAdapterPosition());
                    }
                }.start();
                // All three keys depend only on this holder's views, so rebinding the same holder
                // overwrites its earlier entries instead of adding new ones.
                countDownMap.put(holder.tv_hour.hashCode(), holder.countDownTimer);
                countDownMap.put(holder.tv_min.hashCode(), holder.countDownTimer);
                countDownMap.put(holder.tv_sec.hashCode(), holder.countDownTimer);

            } else {
                holder.lin_bar_ylq.setVisibility(View.VISIBLE);
                holder.lin_grab.setVisibility(View.GONE);
            }
        } else {
            holder.lin_bar_ylq.setVisibility(View.VISIBLE);
            holder.lin_grab.setVisibility(View.GONE);
        }


        holder.rel_coupon_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles expansion and schedules a rebind, then cancels the timers mapped to this
                // holder's views. The rebind starts a fresh timer from the saved notifyTime.
                item.isExplan = !item.isExplan;
                notifyItemChanged(holder.getAdapterPosition());

                CountDownTimer countDownTimerHours = countDownMap.get(holder.tv_hour.hashCode());
                CountDownTimer countDownTimerMin = countDownMap.get(holder.tv_min.hashCode());
                CountDownTimer countDownTimerSec = countDownMap.get(holder.tv_sec.hashCode());
                if (countDownTimerHours != null) {
                    countDownTimerHours.cancel();
                }
                if (countDownTimerMin != null) {
                    countDownTimerMin.cancel();
                }
                if (countDownTimerSec != null) {
                    countDownTimerSec.cancel();
                }
            }
        });

        holder.rel_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // notifyDataSetChanged rebinds every row. MyCouponActivity is then reached
                    // through its static myCouponActivity field, and any exception from this block
                    // is only logged.
                    item.isCheck = !item.isCheck;
                    notifyDataSetChanged();
                    MyCouponActivity.myCouponActivity.updateAdapter();

                }catch (Exception ee){
                    LogUtil.E("点击选中事件Error");
                }

            }
        });

        holder.tv_go_use.setOnClickListener(new CustomSingleClickListener() {
            @Override
            public void onSingleClick() {

                // An empty stored userid sends the user to the login screen before any coupon
                // action.
                if(SPUtils.getString(ct,"userid","").equals("")){
                    ct.startActivity(new Intent(ct, LoginRegisterActivity.class));
                }else{
                    // A held coupon opens the use screen only with status "10". Used or expired
                    // coupons do nothing here.
                    if(item.getCard_status() != null){
                        if(item.getCard_status().equals("10")){//立即使用
                            ct.startActivity(new Intent(ct, CouponUseActivity.class).putExtra("getCard_code",item.getCard_code()).putExtra("getCard_type",holder.tv_statue.getText().toString()).putExtra("getPin",holder.tv_info_statue.getText().toString()));
                        }
                    }else{
                        // An offer the user has claimed up to the limit, with at least one code,
                        // opens the use screen with the first code. user_get and user_limit are
                        // parsed with Integer.valueOf.
                        if(item.getCard_codes() != null &&  (Integer.valueOf(item.getUser_get()) >=  Integer.valueOf(item.getUser_limit())) &&  item.getCard_codes().size() > 0 ){ //已领取
                            ct.startActivity(new Intent(ct, CouponUseActivity.class).putExtra("getCard_code",item.getCard_codes().get(0)).putExtra("getCard_type",holder.tv_statue.getText().toString()).putExtra("getPin",holder.tv_info_statue.getText().toString()));
                        }else{
                            // Otherwise claiming is handed to the listener with the position
                            // passed to onBindViewHolder, unless the button shows the used label
                            // set in the limit branch.
                            if(onCouponClickListener != null){
                                if(!holder.tv_go_use.getText().toString().equals("已使用")){
                                    onCouponClickListener.onReceviceCoupon(item.getCard_type(),item.getCard_id(),position);

                                }
                            }
                        }

                    }
                }
            }
        });

        holder.tv_my_go_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the use screen for a held coupon with a code whose label is neither used
                // nor expired, so in the branches above only status "10" qualifies.
                if( item.getCard_code() != null && !holder.tv_my_go_use.getText().toString().equals("已使用") && !holder.tv_my_go_use.getText().toString().equals("已过期")){
                    ct.startActivity(new Intent(ct, CouponUseActivity.class).putExtra("getCard_code",item.getCard_code()).putExtra("getCard_type",holder.tv_statue.getText().toString()).putExtra("getPin",holder.tv_info_statue.getText().toString()));
                }
            }
        });

        holder.img_path.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getImages() != null && item.getImages().size() > 0) {
                    // The images are copied into a new ArrayList because ImageBrowserUtils.open
                    // takes an ArrayList, not a List.
                    ArrayList getImages = new ArrayList();
                    getImages.addAll(item.getImages());
                    ImageBrowserUtils.open(ct, getImages,holder.img_path);
                }

            }
        });

        // When the footer flag is set, only the last row shows the loading view. Other rows hide
        // it explicitly because holders are recycled.
        if(isFooterView){//是否显示加载动画
            if(holder.getAdapterPosition() == data.size() -1){
                holder.view_loading.setVisibility(View.VISIBLE);
            }else{
                holder.view_loading.setVisibility(View.GONE);

            }
        }else{
            holder.view_loading.setVisibility(View.GONE);
        }
        // view_load_finish is shown on the last row whenever the list is not the home list,
        // regardless of isFooterView or isFooterFinish.
        if(holder.getAdapterPosition() == data.size() -1 && !isHome){//是否显示加载完毕
            holder.view_load_finish.setVisibility(View.VISIBLE);
        }else{
            holder.view_load_finish.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return data == null ? 0 : data.size();
    }


    /**
     * Forwards to the helper, which acts on every holder registered in onCreateViewHolder.
     */
    public void slideOpen(){
        mISlideHelper.slideOpen();
    }

    public void slideClose(){
        mISlideHelper.slideClose();
    }


    /**
     * Returns the same list the adapter binds from, so changes made through it need a notify call
     * before they appear.
     */
    public List<CouponBModel> getDataList(){
        return data;
    }


    /**
     * Rebinds every row so the last row can show or hide its loading view at once.
     */
    public void setIsFooterView(boolean isFooterView) {
        this.isFooterView = isFooterView;
        notifyDataSetChanged();
    }

    public boolean getIsFooterView() {
        return isFooterView;
    }

    /**
     * Only stores the flag and triggers no rebind.
     */
    public void setIsFooterFinish(boolean isFooterFinish) {
        this.isFooterFinish = isFooterFinish;
    }

    public boolean getIsFooterFinish() {
        return isFooterFinish;
    }

    /**
     * May stay null. In that case claim clicks are ignored.
     */
    private OnCouponClickListener onCouponClickListener;
    public void setOnCouponClickListener(OnCouponClickListener onCouponClickListener) {
        this.onCouponClickListener = onCouponClickListener;
    }
    /**
     * Lets the host perform the claim for a coupon offer, given the card type string, the card id
     * and the row position captured at bind time.
     */
    public interface OnCouponClickListener{
        /**
         * 领取按钮点击事件
         */
        void onReceviceCoupon(String couponType,String cardId,int position);

    }
}
