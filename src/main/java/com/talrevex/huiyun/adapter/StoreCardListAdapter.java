/*
 * Binds store card rows, each with a price, a saving label, a stock badge, a limit line and a
 * plus/minus stepper. The stepper edits the count stored on the model item itself, so the count
 * survives view recycling. After each change the stepper reports the row's layout position to
 * OnAddClickListener. Two global-layout callbacks record the left edges of the minus and plus
 * buttons in reduceLeft and addLeft. animOpen and animClose use these offsets to slide the minus
 * button out from, and back to, the plus button's spot. Both offsets stay 0 until a layout pass
 * has run.
 */
package com.talrevex.huiyun.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.LoginRegisterActivity;
import com.talrevex.huiyun.activity.StoreCardListActivity;
import com.talrevex.huiyun.model.MainCardsModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.ImageBrowserUtils;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.ToastUtils;
import com.talrevex.huiyun.utils.XUtilsImageUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreCardListAdapter extends BaseQuickAdapter<MainCardsModel> {

    /**
     * type 0,正常卡   1,活动卡
     */
    int type;
    private Context ct;
    /**
     * Called after every successful plus or minus tap with the layout position read at tap time.
     */
    public OnAddClickListener onAddClickListener;

    public interface OnAddClickListener {
        void onAddClickListener(int position);
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    /**
     * Left edges in pixels of the minus and plus buttons, taken at first layout. They are shared
     * by every row, because all rows use the same item layout.
     */
    int reduceLeft = 0;
    int addLeft = 0;

    private List<MainCardsModel> data;

    public StoreCardListAdapter(Context ct, List<MainCardsModel> data, int type) {
        super(R.layout.item_store_card_list, data);
        this.ct = ct;
        this.type = type;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MainCardsModel item) {
        // firstLine shows only on the first row and viewFinish only on the last. The last-row test
        // compares against the list passed to the constructor.
        helper.setVisible(R.id.firstLine, helper.getAdapterPosition() == 0);
        helper.setVisible(R.id.viewFinish, helper.getAdapterPosition() == data.size() - 1);

        helper.setOnClickListener(R.id.img_path, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null image URL makes the tap do nothing, so the browser always receives a
                // one-element list.
                if (item.getImg_url() != null) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(item.getImg_url());
                    ImageBrowserUtils.open(ct, list, (ImageView) helper.getView(R.id.img_path));
                }
            }
        });

        helper.setVisible(R.id.tv_discouting, this.type == 1);

        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        // Any card with a positive discount shows the single-unit saving here, formatted by
        // twoPointValue.
        if (item.getDiscount_money() > 0) {
            helper.setVisible(R.id.tv_discouting, true);
            helper.setText(R.id.tv_discouting, "省" + BaseUtil.twoPointValue(item.getDiscount_money()) + "元");
        } else {
            helper.setVisible(R.id.tv_discouting, false);
        }

        XUtilsImageUtils.display((ImageView) helper.getView(R.id.img_path), item.getImg_url(), 8);
        helper.setText(R.id.tv_mianzhi, item.getName());

        // A max_count of 0 always shows the sold-out badge. Cards still in stock show the on-sale
        // badge, but only as activity cards (type 1).
        if (item.getMax_count() == 0) {
            helper.setVisible(R.id.img_isdiscount, true);
            helper.setImageResource(R.id.img_isdiscount, R.mipmap.icon_yiqiangguang);
        } else {
            helper.setImageResource(R.id.img_isdiscount, R.mipmap.icon_card_saleing);
            helper.setVisible(R.id.img_isdiscount, this.type == 1);
        }

        final TextView tv_goods_count = (TextView) helper.getView(R.id.tv_goods_count);


        final ImageView iv_goods_add = (ImageView) helper.getView(R.id.iv_goods_add);
        final ImageView iv_goods_reduce = (ImageView) helper.getView(R.id.iv_goods_reduce);
        // Runs once after the next layout pass and then unregisters itself, so the minus button's
        // left edge is read after it has a real position.
        iv_goods_reduce.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                reduceLeft = iv_goods_reduce.getLeft();
                iv_goods_reduce.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        LinearLayout view2 = (LinearLayout) helper.getView(R.id.lin_limit);
        if (this.type == 1) {
            view2.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_limit_des, "可购买数量：");

            // The remaining activity quota is the limit minus the user's earlier orders, shown as
            // at least 0. For example, a limit of 5 with 2 orders shows 3, and a limit of 5 with 7
            // orders shows 0.
            if (item.getActivity_limit_num() - item.getUser_activity_order_count() <= 0) {
                helper.setText(R.id.tv_limit_num, "0");
            } else {
                helper.setText(R.id.tv_limit_num, (item.getActivity_limit_num() - item.getUser_activity_order_count()) + "");
            }
        } else {
            if (item.getEveryday_user_limit() > 0) {
                view2.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_limit_des, "每日限购：");
                helper.setText(R.id.tv_limit_num, item.getEveryday_user_limit() + "");
            } else {
                // INVISIBLE rather than GONE keeps the row's height the same whether or not a
                // daily limit exists.
                view2.setVisibility(View.INVISIBLE);
            }
        }


        // postition is refreshed from getLayoutPosition on each tap, because the position at bind
        // time can be stale after items move.
        iv_goods_reduce.setOnClickListener(new View.OnClickListener() {
            int postition = 0;

            @Override
            public void onClick(View v) {
                postition = helper.getLayoutPosition();
                int count = item.getCount();
                int countNow = count - 1;
                // Dropping to 0 slides the minus button away, clears the count and hides the count
                // line. A tap when the count is already 0 gives -1, which is clamped back to 0
                // with no view change.
                if (countNow == 0) {
                    animClose(iv_goods_reduce);
                    tv_goods_count.setText("");
                    helper.setVisible(R.id.view_count_line, false);
                } else if (countNow < 0) {
                    countNow = 0;
                } else {
                    tv_goods_count.setText(String.valueOf(countNow));
                }
                item.setCount(countNow);
                // The saving scales with the count: a discount of 2.5 and a count of 3 show 7.5.
                // At count 0 the label keeps its last text.
                if (item.getDiscount_money() > 0 && item.getCount() > 0) {
                    helper.setText(R.id.tv_discouting, "省" + BaseUtil.twoPointValue(item.getDiscount_money() * item.getCount()) + "元");
                }
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClickListener(postition);
                }
            }
        });

        iv_goods_add.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                addLeft = iv_goods_add.getLeft();
                iv_goods_add.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        iv_goods_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored userid sends the user to the login screen instead of adding.
                if (SPUtils.getString(ct, "userid", "").equals("")) {
                    ct.startActivity(new Intent(ct, LoginRegisterActivity.class));
                } else {
                    item.getDenomination();
                    // Adding stops when stock is 0 or the current count has reached max_count.
                    // With max_count 3 and count 3, the toast shows and the count stays 3.
                    if (item.getMax_count() == 0 || !(item.getCount() < item.getMax_count())) {
                        ToastUtils.showShortToast(ct, ct.getString(R.string.stock_empty));
                        return;
                    }

                    if (type == 1) {
                        // The count may not reach the remaining activity quota. With a limit of 3
                        // and 1 earlier order, a count of 2 is already blocked.
                        if (item.getCount() >= item.getActivity_limit_num() - item.getUser_activity_order_count()) {
                            ToastUtils.showShortToast(ct, "已超出当前活动限制购买数量");
                            return;
                        }
                    } else if (type == 0) {//正常优惠
                        // A daily limit of 0 or less means no daily limit, as at bind time.
                        if (item.getEveryday_user_limit() > 0 && item.getCount() >= item.getEveryday_user_limit()) {
                            ToastUtils.showShortToast(ct, "已超出每日限购");
                            return;
                        }
                    }

                    int postition = helper.getLayoutPosition();
                    int countNow = item.getCount() + 1;
                    // Only the first unit brings the minus button back, made visible before its
                    // slide-in animation starts.
                    if (countNow == 1) {
                        iv_goods_reduce.setVisibility(View.VISIBLE);
                        animOpen(iv_goods_reduce);
                    }
                    // Plays the fly-to-cart animation from the plus button, through the activity
                    // instance held in StoreCardListActivity's static field.
                    StoreCardListActivity.storeCardListActivity.addGoods2CartAnim(iv_goods_add);
                    tv_goods_count.setText(String.valueOf(countNow));
                    helper.setVisible(R.id.view_count_line, true);
                    item.setCount(countNow);
                    if (item.getDiscount_money() > 0) {
                        helper.setText(R.id.tv_discouting, "省" + BaseUtil.twoPointValue(item.getDiscount_money() * item.getCount()) + "元");
                    }
                    if (onAddClickListener != null) {
                        onAddClickListener.onAddClickListener(postition);
                    }
                }
            }
        });

        // Rebinding restores the stepper from the model's count: 0 shows an empty count and an
        // INVISIBLE minus button, and any other value shows the number.
        int count = item.getCount();
        tv_goods_count.setText(count == 0 ? "" : String.valueOf(count));
        iv_goods_reduce.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);

    }

    /**
     * Slides the minus button from the plus button's offset to its own place while turning it 180
     * degrees over 300 ms. For example, addLeft 400 and reduceLeft 250 start it 150 px to the
     * right.
     */
    public void animOpen(ImageView imageView) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator os = ObjectAnimator.ofFloat(imageView, "translationX", addLeft - reduceLeft, 0);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f);
        set.play(os).with(rotate);
        set.setDuration(300).start();
    }

    /**
     * Slides the minus button toward the plus button while turning it, then hides it once the
     * animation ends.
     */
    public void animClose(final ImageView imageView) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator os = ObjectAnimator.ofFloat(imageView, "translationX", 0, addLeft - reduceLeft);
        ObjectAnimator rotate = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f);
        set.play(os).with(rotate);
        set.setDuration(300).start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A zero-length animator puts translationX back to 0, so the next animOpen starts
                // from the button's own layout spot.
                ObjectAnimator translationX = ObjectAnimator.ofFloat(imageView, "translationX", addLeft - reduceLeft, 0);
                translationX.setDuration(0);
                translationX.start();
                imageView.setVisibility(View.GONE);
            }
        });

    }
}
