/*
 * Loads the user's coupons for this tab's state into list_coupon and shows them, or lin_no_statue
 * when none come back, fetching again on load and on pull-to-refresh. Tick state lives on each
 * CouponBModel's isCheck. After any change, the ticked card codes and the select-all state are
 * pushed to the activity through its static myCouponActivity field, which must point at the live
 * activity.
 */
package com.talrevex.huiyun.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.MyCouponActivity;
import com.talrevex.huiyun.adapter.MainCouponAdapter;
import com.talrevex.huiyun.base.BaseFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.CouponAModel;
import com.talrevex.huiyun.model.CouponBModel;
import com.talrevex.huiyun.utils.BaseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One tab of MyCouponActivity: the user's coupons of one state (未使用, 已使用, 已过期), from
 * v2/app/user/coupons. In edit mode the rows slide open their check boxes; the checked codes go to
 * MyCouponActivity for deleting.
 */
public class SimpleCardFragment extends BaseFragment {
    SwipeRefreshLayout refresh;
    RecyclerView recyclerView;
    LinearLayout lin_no_statue;
    public List<CouponBModel> list_coupon = new ArrayList<>();
    private MainCouponAdapter adapter;
    private String title;

    /**
     * The title travels in the arguments Bundle, so it is still there when the system recreates
     * the fragment.
     */
    public static SimpleCardFragment getInstance(String title) {
        SimpleCardFragment fragment = new SimpleCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fr_simple_card;
    }

    @Override
    protected void initCreat() {
        // getCoupons chooses the card_status it sends from this title.
        title = getArguments().getString("title");
        adapter = new MainCouponAdapter(ct, list_coupon, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(ct));
        recyclerView.setAdapter(adapter);
        setRefresh(refresh);
    }

    @Override
    public void loadData() {
        super.loadData();
        getCoupons();
    }

    @Override
    public void myRefresh() {
        super.myRefresh();
        getCoupons();
    }

    /**
     * Ticks every coupon of the page (or none) and hands the ticked codes to the activity.
     */
    public void allCheck(boolean isAll) {
        for (CouponBModel item : list_coupon) {
            item.isCheck = isAll;
        }
        adapter.notifyDataSetChanged();
        // With isAll true every card_code goes to the activity; on an empty page the code list is
        // empty while the select-all state still follows isAll.
        MyCouponActivity.myCouponActivity.setCardCodes(checkedCodes());
        MyCouponActivity.myCouponActivity.setAllCheckStatue(isAll);
    }

    /**
     * Slides the check boxes in (edit mode) or out, clearing the ticks on leaving.
     */
    public void editAll(boolean isEdit) {
        if (isEdit) {
            adapter.slideOpen();
        } else {
            // Leaving edit mode unticks everything, then checkIsAll sends an empty code list and a
            // false select-all state.
            adapter.slideClose();
            for (CouponBModel item : list_coupon) {
                item.isCheck = false;
            }
            adapter.notifyDataSetChanged();
            checkIsAll();
        }
    }

    /**
     * After a tick: the activity gets the ticked codes, and its select-all shows whether all are ticked.
     */
    public void checkIsAll() {
        List<String> codes = checkedCodes();
        MyCouponActivity activity = MyCouponActivity.myCouponActivity;
        activity.setCardCodes(codes);
        // Example: 3 coupons with 3 ticked gives true, 2 ticked gives false; an empty page is
        // never all-ticked.
        activity.isAll = list_coupon.size() > 0 && codes.size() == list_coupon.size();
        activity.setAllCheckStatue(activity.isAll);
    }

    private List<String> checkedCodes() {
        List<String> codes = new ArrayList<>();
        for (CouponBModel item : list_coupon) {
            if (item.isCheck) {
                // Codes keep list order, and equal codes on two rows are both added.
                codes.add(item.getCard_code());
            }
        }
        return codes;
    }

    public void getCoupons() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        // 未使用 maps to 10 and 已使用 to 11; any other title, null included, sends 12.
        map.put("card_status", "未使用".equals(title) ? "10" : "已使用".equals(title) ? "11" : "12");
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/coupons"), map, new ChildResponseCallback<LzyResponse<CouponAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<CouponAModel> response) {
                // Clearing first makes each load replace the page instead of appending; a null
                // coupon list leaves it empty and shows lin_no_statue.
                list_coupon.clear();
                if (response.data.getCoupons() != null) {
                    list_coupon.addAll(response.data.getCoupons());
                }
                adapter.notifyDataSetChanged();
                lin_no_statue.setVisibility(list_coupon.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(LzyResponse<CouponAModel> response) {
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }
}
