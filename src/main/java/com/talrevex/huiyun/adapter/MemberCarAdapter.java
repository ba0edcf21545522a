/*
 * Lists member cards in swipe-to-reveal rows built on SlideRecyclerViewBaseAdapter. Each row shows
 * a card number, and tapping the revealed delete icon closes the slide and opens UnBindDialog for
 * that card. The list reference is shared with the caller, so item count and bound data follow
 * whatever the caller puts in it.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.CardListBModel;
import com.talrevex.huiyun.view.dialog.UnBindDialog;
import com.solo.library.SlideRecyclerViewBaseAdapter;
import com.solo.library.SlideTouchView;

import java.util.List;

public class MemberCarAdapter extends SlideRecyclerViewBaseAdapter {

    private List<CardListBModel> list;
    private Context ct;

    public MemberCarAdapter(Context ct, List<CardListBModel> list) {
        this.list = list;
        this.ct = ct;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_card, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        bindSlidePosition(viewHolder.mSlideTouchView, position);
        viewHolder.img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slide is closed before the dialog opens, so the row does not stay open
                // showing the delete icon behind the dialog.
                viewHolder.mSlideTouchView.close();

                new UnBindDialog(ct, list.get(position).getCard_no()).show();
            }
        });

        viewHolder.tv_card_no.setText(list.get(position).getCard_no());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int[] getBindOnClickViewsIds() {
        // An empty array registers no views with the base adapter's click handling; the delete
        // click is wired directly in onBindViewHolder instead.
        return new int[0];
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private SlideTouchView mSlideTouchView;
        private ImageView img_del;
        private TextView tv_card_no;

        public MyViewHolder(View itemView) {
            super(itemView);
            mSlideTouchView = (SlideTouchView) itemView.findViewById(R.id.mSlideTouchView);
            img_del = (ImageView) itemView.findViewById(R.id.img_del);
            tv_card_no = (TextView) itemView.findViewById(R.id.tv_card_no);

            // Slide state is bound once per holder here, while the position is rebound on every
            // onBindViewHolder call.
            bindSlideState(mSlideTouchView);

        }
    }


}
