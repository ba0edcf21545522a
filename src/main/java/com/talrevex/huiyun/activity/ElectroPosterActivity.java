/*
 * Shows a tabbed pager of poster categories for one special, whose id comes from the launching
 * Intent. On creation it fetches the category list, sorts it, and builds one PosterListFragment
 * per category. Only then does it attach the adapter to the ViewPager and tab strip, so the tabs
 * stay empty until that request succeeds with at least one category. A second, independent request
 * records a click on the poster and, on success, refreshes the live ActiveFragment if there is
 * one. A static reference to the running instance is set in initCreat and cleared in onDestroy.
 */
package com.talrevex.huiyun.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.fragment.ActiveFragment;
import com.talrevex.huiyun.fragment.PosterListFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.MessageInfoAModel;
import com.talrevex.huiyun.model.SpecialsClassiAModel;
import com.talrevex.huiyun.model.SpecialsClassiBModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.pop.PopShare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ElectroPosterActivity extends BaseActivity {
    SlidingTabLayout tabs;
    ViewPager vp;
    public int id;
    /**
     * Holds the live instance between initCreat and onDestroy and is null otherwise, so any caller
     * must check for null first.
     */
    public static ElectroPosterActivity electroPosterActivity;
    /**
     * Filled in the same sorted order as list_classi, so page i and tab title i always describe
     * the same category.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private List<SpecialsClassiBModel> list_classi;
    /**
     * Not assigned anywhere in this class; while it stays null the share button does nothing.
     */
    public PopShare popShare;

    private String shareTitle, shareContent, shareImg;

    @Override
    protected String setBarTitle() {
        return "电子海报";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_electro_poster;
    }


    @Override
    public void initCreat() {
        electroPosterActivity = this;
        setBarShare();
        // Defaults to 0 when the extra is absent, and both requests send this value unchanged.
        id = getIntent().getIntExtra("id", 0);
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareContent = getIntent().getStringExtra("shareContent");
        shareImg = getIntent().getStringExtra("shareImg");
        // Must exist before the category request is posted, because the success callback appends
        // to it.
        list_classi = new ArrayList<>();
        // Both calls are asynchronous posts and neither waits for the other, so their callbacks
        // may arrive in either order.
        getSpecialsClassify();
        read();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_share:
                if (popShare != null) {
                    popShare.showPopupWindow();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        electroPosterActivity = null;
    }

    private void getSpecialsClassify() {
        // The waiting indicator shown here is dismissed in each of the three callbacks, so
        // success, server error and network failure all close it.
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("special_id", id);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/poster/special/category"),
                hashMap, new ChildResponseCallback<LzyResponse<SpecialsClassiAModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<SpecialsClassiAModel> response) {
                        WaitingUtil.getInstance().diss();
                        SpecialsClassiAModel data = response.data;
                        // When the server returns no categories, no adapter is set and the pager
                        // and tab strip stay blank.
                        if (data.getCategories() != null && data.getCategories().size() > 0) {
                            list_classi.addAll(data.getCategories());
                            // Sorting uses the natural ordering of SpecialsClassiBModel, so tab
                            // order follows that ordering rather than the order the server sent.
                            Collections.sort(list_classi);
                            for (SpecialsClassiBModel vo : list_classi) {
                                mFragments.add(PosterListFragment.getInstance(vo, id));
                            }
                            // The adapter is created only after both lists are complete, because
                            // the pager reads getCount when the adapter is attached.
                            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                            vp.setAdapter(mAdapter);
                            // Must follow setAdapter, since the tab strip builds its tabs from the
                            // adapter's page titles.
                            tabs.setViewPager(vp);
                        }
                    }

                    @Override
                    public void onError(LzyResponse<SpecialsClassiAModel> response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String error) {
                        WaitingUtil.getInstance().diss();
                        toast(error);
                    }
                });
    }

    private void read() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("device_id", BaseUtil.getUniqueID());
        hashMap.put("user_id", getUserIds());
        hashMap.put("poster_type", 2);
        hashMap.put("id", id);
        // The response body is not used; only success matters, and it triggers the refresh below.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/poster/click"),
                hashMap, new ChildResponseCallback<LzyResponse<MessageInfoAModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<MessageInfoAModel> response) {
                        // This refreshes a fragment on another screen so its data reflects the
                        // recorded click.
                        if (ActiveFragment.activeFragment != null)
                            ActiveFragment.activeFragment.myRefresh();
                    }

                    @Override
                    public void onError(LzyResponse<MessageInfoAModel> response) {
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String error) {
                        toast(error);
                    }
                });
    }

    /**
     * Serves pages from mFragments and titles from list_classi. Both lists must keep the same
     * length and order, or getPageTitle reads the wrong category or runs out of range.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_classi.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
