package com.talrevex.huiyun.fragment;

import android.os.Bundle;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseFragment;
import com.talrevex.huiyun.model.CouponBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of MyCouponActivity: the user's coupons of one state (未使用, 已使用, 已过期).
 */
public class SimpleCardFragment extends BaseFragment {
    public List<CouponBModel> list_coupon = new ArrayList<>();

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
    }

    public void allCheck(boolean isAll) {
    }

    public void editAll(boolean isEdit) {
    }

    public void checkIsAll() {
    }

    public void getCoupons() {
    }
}
