/*
 * Shows the user's shop cards in one of two list modes chosen by the type string given to
 * getInstance along with the card list. In loadData, the 可使用 type uses ShopCardAdapter with an
 * optional overlap decoration and a header for the first card, and any other type uses
 * ShopCardSlideAdapter with swipe items. Taps on a card or on the header open ShopCardCodeActivity
 * with that card's number and type, and bind taps open CardBindTipsDialog. unbindCard posts an
 * unbind request and, on success, removes the row from in_use and updates the tab count on
 * MyShopCardActivity through its static field.
 */
package com.talrevex.huiyun.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.BindShopCardActivity;
import com.talrevex.huiyun.activity.MyShopCardActivity;
import com.talrevex.huiyun.activity.ShopCardCodeActivity;
import com.talrevex.huiyun.activity.StoreCardListActivity;
import com.talrevex.huiyun.adapter.ShopCardAdapter;
import com.talrevex.huiyun.adapter.ShopCardSlideAdapter;
import com.talrevex.huiyun.base.BaseFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.InUseBean;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.utils.XUtilsImageUtils;
import com.talrevex.huiyun.view.dialog.CardBindTipsDialog;
import com.solo.library.ISlide;
import com.solo.library.OnClickSlideItemListener;

import java.util.HashMap;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

import butterknife.BindView;
import butterknife.OnClick;

public class MyShopCardFragment extends BaseFragment {

    /**
     * Set to the latest instance in initCreat, so it holds whichever instance ran initCreat last
     * and lets other classes reach it statically.
     */
    public static MyShopCardFragment myShopCardFragment;
    @BindView(R.id.lin_none)
    LinearLayout lin_none;

    @Override
    protected void initCreat() {
        myShopCardFragment = this;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_big_header)
    RoundImageView img_big_header;
    @BindView(R.id.lin_header)
    LinearLayout lin_header;
    @BindView(R.id.tv_balance)
    TextView tv_balance;


    private ShopCardAdapter adapter;
    /**
     * Card list given by getInstance and passed to the adapters; the click handlers read cards
     * from it by position, and unbindCard removes from it.
     */
    private List<InUseBean> in_use;

    private ShopCardSlideAdapter adapterSlide;


    /**
     * Fields are set on the new instance directly rather than through arguments, so a fragment
     * that the system recreates has in_use and type null.
     */
    public static MyShopCardFragment getInstance(String type, List<InUseBean> in_use) {
        MyShopCardFragment smc = new MyShopCardFragment();
        smc.in_use = in_use;
        smc.type = type;
        return smc;
    }

    private String type;

    @OnClick({R.id.tv_buy, R.id.tv_bind, R.id.img_big_header})
    public void onClick(View view) {
        switch (view.getId()) {
            // The header is made visible only in the 可使用 mode when the first card has a last-use
            // date, so index 0 exists whenever this view can be tapped.
            case R.id.img_big_header:
                startActivity(new Intent(ct, ShopCardCodeActivity.class)
                        .putExtra("cardId", in_use.get(0).getCard_no())
                        .putExtra("cardType", in_use.get(0).getCard_type()));
                break;
            case R.id.tv_bind:
                new CardBindTipsDialog(ct).show();
                break;
            case R.id.tv_buy:
                startActivity(new Intent(ct, StoreCardListActivity.class));
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_my_shopcard;
    }

    @Override
    public void loadData() {
        super.loadData();
        // A null or empty list shows the placeholder and builds no adapter at all.
        if (in_use == null || in_use.size() <= 0) {
            lin_none.setVisibility(View.VISIBLE);
            return;
        }
        lin_none.setVisibility(View.GONE);
        // type must be non-null here; the 可使用 value selects the stacked list, and every other
        // value selects the slide list.
        if (type.equals("可使用")) {
            adapter = new ShopCardAdapter(ct, in_use, type);
            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);

            // With many cards, overlap the items so they stack like a card pile
            if (in_use.size() > 5) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Every item except the last gets a bottom offset of -250 pixels, which
                        // pulls the next item up over it; for example, with 6 cards, positions 0
                        // to 4 overlap and position 5 keeps its full height.
                        if (parent.getChildPosition(view) != in_use.size() - 1) {
                            outRect.bottom = -250;
                        }
                    }
                });
            }
            // For child clicks, the bind icon opens the tips dialog, and the slide touch area
            // opens the code page for the card at that adapter position.
            adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.img_bind_card:
                            new CardBindTipsDialog(ct).show();
                            break;
                        case R.id.mSlideTouchView:
                            startActivity(new Intent(ct, ShopCardCodeActivity.class)
                                    .putExtra("cardId", in_use.get(position).getCard_no())
                                    .putExtra("cardType", in_use.get(position).getCard_type()));
                            break;
                    }

                }
            });
            // The header shows the first card's image and balance only when that card has a
            // non-empty last-use date; otherwise it stays hidden.
            if (in_use.get(0).getLast_use_date() != null && in_use.get(0).getLast_use_date().length() > 0) {
                lin_header.setVisibility(View.VISIBLE);
                XUtilsImageUtils.display(img_big_header, in_use.get(0).getCard_img());
                tv_balance.setText("余额：" + in_use.get(0).getBalance());
            } else {
                lin_header.setVisibility(View.GONE);
            }
        } else {
            adapterSlide = new ShopCardSlideAdapter(ct, in_use, type);
            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
            recyclerView.setAdapter(adapterSlide);
            recyclerView.setNestedScrollingEnabled(false);
            // Only whole-item clicks act; clicks reported through onClick are ignored.
            adapterSlide.setOnClickSlideItemListener(new OnClickSlideItemListener() {
                @Override
                public void onClick(ISlide iSlide, View v, int pos) {
                }

                @Override
                public void onItemClick(ISlide iSlide, View v, int pos) {
                    startActivity(new Intent(ct, ShopCardCodeActivity.class)
                            .putExtra("cardId", in_use.get(pos).getCard_no())
                            .putExtra("cardType", in_use.get(pos).getCard_type()));
                }
            });
            lin_header.setVisibility(View.GONE);

        }
    }

    /**
     * Opens the bind screen with an empty card number extra.
     */
    public void goBind() {
        startActivity(new Intent(ct, BindShopCardActivity.class)
                .putExtra("cardNo", ""));
    }

    /**
     * Needs adapterSlide, which loadData creates only for non-可使用 types, and position must index
     * in_use. The waiting dialog is shown before the request and dismissed in each of the three
     * callbacks.
     */
    public void unbindCard(final int position, String cardno) {
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id", SPUtils.getString(ct, "userid", ""));
        param.put("card_id", cardno);

        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/card/unbind"), param, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                // The row is removed locally only after the server confirms. For example, removing
                // position 2 of 5 leaves 4 cards and rebinds positions 2 to 3, the 2 rows that
                // shifted up.
                in_use.remove(position);
                adapterSlide.notifyItemRemoved(position);
                adapterSlide.notifyItemRangeChanged(position, in_use.size() - position);
                // The activity's static field may be null, so the tab count is updated only when
                // it is set.
                if (MyShopCardActivity.myShopCardActivity != null) {
                    MyShopCardActivity.myShopCardActivity.changeTabNum(in_use.size());
                }
            }

            @Override
            public void onError(LzyResponse response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String throwable) {
                WaitingUtil.getInstance().diss();
                toast(throwable);
            }
        });
    }

}
