/*
 * Swipe-to-reveal list of shop cards built on SlideRecyclerViewBaseAdapter rather than
 * BaseQuickAdapter, so it inflates and binds its own MyViewHolder. Each bind registers the row's
 * slide view with the base class, fills in the balance and card image, and wires the delete and
 * bind-card actions. The type string picks one of two modes. "可使用" shows a bind-card entry on the
 * last row and top shadows on every row but the first; any other value shows a no-card panel on
 * the last row instead. Deletion and binding are handed off through static instances held by
 * MyShopCardFragment and MyShopCardActivity.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MyShopCardActivity;
import com.talrevex.huiyun.fragment.MyShopCardFragment;
import com.talrevex.huiyun.model.InUseBean;
import com.talrevex.huiyun.utils.ToastUtils;
import com.talrevex.huiyun.utils.XUtilsImageUtils;
import com.solo.library.SlideRecyclerViewBaseAdapter;
import com.solo.library.SlideTouchView;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class ShopCardSlideAdapter extends SlideRecyclerViewBaseAdapter {

    /**
     * Held by reference. getItemCount and every bind read it directly, so changes to it show only
     * after the adapter is notified.
     */
    private List<InUseBean> list;
    private Context ct;
    /**
     * Compared with equals on every bind, so it must not be null.
     */
    private String type;

    public ShopCardSlideAdapter(Context context, List<InUseBean> datas, String type) {
        list = datas;
        ct = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //这里的布局由自己的需求
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_card_slide, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // Tells the slide base class which position this slide view now shows. This is needed on
        // every bind because holders are recycled across positions.
        bindSlidePosition(viewHolder.mSlideTouchView, position);

        final InUseBean item = list.get(position);

        viewHolder.img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The revealed actions close first, whether or not the card can be deleted.
                viewHolder.mSlideTouchView.close();
                // Reads list.get(position) at click time, using the position captured at bind.
                // Only a balance of 0 or less asks the fragment to unbind, passing the position
                // and card number. If the fragment's static instance is null, the tap only closes
                // the slide.
                if (list.get(position).getBalance() <= 0) {
                    if (MyShopCardFragment.myShopCardFragment != null) {
                        MyShopCardFragment.myShopCardFragment.unbindCard(position, item.getCard_no());
                    }
                } else {
                    ToastUtils.showShortToast(ct, "只能删除余额为0的卡片");
                }
            }
        });
        viewHolder.tv_balance.setText("余额：" + item.getBalance());
        XUtilsImageUtils.display(viewHolder.img_big, item.getCard_img(), 8);
        // For example, with 3 cards in a mode other than "可使用", rows 0 and 1 show neither panel
        // and row 2 shows the no-card panel. Every branch sets both views, so recycled rows never
        // keep a stale panel.
        if (type.equals("可使用")) {
            //显示正在使用的
            viewHolder.lin_nocard.setVisibility(View.GONE);
            if (position == list.size() - 1) {
                viewHolder.lin_bind_card.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lin_bind_card.setVisibility(View.GONE);
            }
        } else {
            viewHolder.lin_bind_card.setVisibility(View.GONE);
            if (position == list.size() - 1) {
                viewHolder.lin_nocard.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lin_nocard.setVisibility(View.GONE);
            }
        }
        // There is no five-card threshold here, unlike ShopCardAdapter. In "可使用" mode every row
        // except position 0 shows the top shadow, and in other modes none does.
        if (type.equals("可使用")) {
            if (position == 0) {
                viewHolder.view_shadow_up.setVisibility(View.GONE);
            } else {
                viewHolder.view_shadow_up.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.view_shadow_up.setVisibility(View.GONE);
        }
        viewHolder.img_bind_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls goBind on the static MyShopCardActivity instance, so that instance must be
                // set whenever this list can be tapped.
                MyShopCardActivity.myShopCardActivity.goBind();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int[] getBindOnClickViewsIds() {
        return new int[0];
    }

    /**
     * Looks up the row's views once per inflation, so later binds reuse the same references.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        SlideTouchView mSlideTouchView;
        ImageView img_del;
        RoundImageView img_big;
        ImageView img_bind_card;
        LinearLayout lin_bind_card;
        TextView tv_balance;
        View lin_nocard;
        RelativeLayout view_shadow_up;


        public MyViewHolder(View v) {
            super(v);
            mSlideTouchView = v.findViewById(R.id.mSlideTouchView);
            img_del = v.findViewById(R.id.img_del);
            img_big = v.findViewById(R.id.img_big);
            img_bind_card = v.findViewById(R.id.img_bind_card);
            lin_bind_card = v.findViewById(R.id.lin_bind_card);
            view_shadow_up = v.findViewById(R.id.view_shadow_up);
            tv_balance = v.findViewById(R.id.tv_balance);
            lin_nocard = v.findViewById(R.id.lin_nocard);

            // Hands the slide view to the base class once per holder. onBindViewHolder then calls
            // bindSlidePosition for it on every bind.
            bindSlideState(mSlideTouchView);
        }
    }
}
