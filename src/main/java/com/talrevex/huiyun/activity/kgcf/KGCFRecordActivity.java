/*
 * Shows one month of wallet bill records for the card number passed as "kgcfNo", and starts on the
 * current year and month. A popup with two wheels lets the user pick a year from 2020 to now and a
 * month. In the current year the month wheel only offers months up to the present. Confirming
 * updates the label, slides the popup away and fetches that month again; each fetch rebuilds the
 * list and the income and spending totals.
 */
package com.talrevex.huiyun.activity.kgcf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.KGCFRecordAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.BillListBean;
import com.talrevex.huiyun.model.KGCFRecordModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.CalendarUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KGCFRecordActivity extends BaseActivity {

    RecyclerView recyclerView;
    RelativeLayout rel_click;
    LinearLayout popup_anima;
    TextView tv_year_month, tv_amount;
    private KGCFRecordAdapter adapter;
    /**
     * Reused across fetches: it is cleared and refilled on each successful response before a new
     * adapter is built on it.
     */
    private List<BillListBean> list = new ArrayList<>();
    ImageView img_none;

    private TranslateAnimation mShowAction, mCloseAction;
    WheelView wheelviewLeft, wheelviewRight;
    /**
     * allMonth always holds "1" to "12"; subMonth holds "1" up to the current month and is used
     * when the current year is selected.
     */
    private List<String> allMonth = new ArrayList<>(), subMonth = new ArrayList<>();
    /**
     * Kept as strings for the label and parsed with Integer.valueOf when a request is sent.
     */
    private String selectYear, selectMoth;
    private String kgcfNo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_kgcf_record;
    }

    @Override
    protected String setBarTitle() {
        return "星河钱包核销记录";
    }

    @Override
    public void initCreat() {
        // initWheel must run before the current year and month are assigned below, because
        // updateWheelRight also writes selectMoth. setAnimation must run before the popup can be
        // opened.
        initWheel();
        setAnimation();
        kgcfNo = getIntent().getStringExtra("kgcfNo");

        selectYear = CalendarUtil.getCurrentTimeYear() + "";
        selectMoth = CalendarUtil.getCurrentTimeMonth() + "";
        tv_year_month.setText(selectYear + "年" + selectMoth + "月");

        getRecords(selectYear, selectMoth);
    }

    /**
     * 滚动年
     */
    private void initWheel() {
        wheelviewLeft.setCyclic(false);
        final List<String> mOptionsItems = new ArrayList<>();
        // Builds the year list from 2020 through the current year. For example, three years after
        // 2020 gives count 3 and four entries, and the last entry is the current year. That last
        // entry is selected next.
        int count = CalendarUtil.getCurrentTimeYear() - 2020;
        for (int i = 0; i < count + 1; i++) {
            mOptionsItems.add("" + (2020 + i));
        }
        wheelviewLeft.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems));
        wheelviewLeft.setCurrentItem(mOptionsItems.size() - 1);

        wheelviewLeft.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectYear = mOptionsItems.get(index);
                LogUtil.E("getCurrentTimeYear==" + CalendarUtil.getCurrentTimeYear());
                LogUtil.E("selectYear==" + selectYear);
                // Picking the current year limits the months to subMonth; any earlier year offers
                // all twelve. Either way the month selection resets to the last entry of the new
                // list.
                if (selectYear.equals(CalendarUtil.getCurrentTimeYear() + "")) {
                    updateWheelRight(subMonth);
                    LogUtil.E("selectYear==22222222");
                } else {
                    updateWheelRight(allMonth);
                    LogUtil.E("selectYear==11111111");
                }
            }
        });

        /**
         * 滚动月份
         */
        wheelviewRight.setCyclic(false);

        // The current month is used as a 1-based number, as in the label in initCreat. For
        // example, month 4 gives mo = 5, and the loop adds "1" to "4".
        int mo = CalendarUtil.getCurrentTimeMonth() + 1;
        for (int i = 1; i < mo; i++) {
            subMonth.add("" + i);
        }

        for (int i = 1; i <= 12; i++) {
            allMonth.add("" + i);
        }

        updateWheelRight(subMonth);
    }

    /**
     * 更新月份滚轮
     */
    private void updateWheelRight(final List<String> list) {

        // Each call replaces the adapter and the listener. It selects the last month and stores it
        // in selectMoth, so the month shown and the month kept in the field match before the user
        // scrolls. The listener reads from the list passed in, so it follows whichever list is
        // current.
        wheelviewRight.setAdapter(new ArrayWheelAdapter<String>(list));
        wheelviewRight.setCurrentItem(list.size() - 1);
        selectMoth = list.get(list.size() - 1);
        wheelviewRight.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectMoth = list.get(index);
            }
        });
    }

    /**
     * The show animation slides the popup up from one of its own heights below into place, and the
     * close animation slides it back down. Both take 400 ms, and fillAfter keeps the end position.
     */
    public void setAnimation() {
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(400);
        mShowAction.setFillAfter(true);

        mCloseAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f);
        mCloseAction.setDuration(400);
        mCloseAction.setFillAfter(true);


        // The overlay is hidden only when the close slide ends; hiding it sooner would cut the
        // animation off.
        mCloseAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rel_click.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 关闭popup
     */
    public void closePop() {
        // Skips the animation when the overlay is already hidden, so taps on the backdrop while it
        // is closed do nothing.
        if (rel_click.getVisibility() == View.VISIBLE) {
            popup_anima.startAnimation(mCloseAction);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_top://选择日历
                rel_click.setVisibility(View.VISIBLE);
                popup_anima.startAnimation(mShowAction);
                break;
            case R.id.view_alp://隐藏选择日历
                closePop();
                break;
            case R.id.tv_confirm:
                // The label, the closing and the fetch all use the wheel values as they stand when
                // confirm is tapped.
                tv_year_month.setText(selectYear + "年" + selectMoth + "月");
                closePop();
                getRecords(selectYear, selectMoth);
                break;
        }
    }

    /**
     * 核销记录接口
     */
    public void getRecords(String year, String month) {
        // Shows the waiting indicator and posts user, card, year and month as integers. Every
        // callback dismisses the indicator.
        WaitingUtil.getInstance().show(this);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        map.put("card_no", kgcfNo);
        map.put("year", Integer.valueOf(year));
        map.put("month", Integer.valueOf(month));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v2/app/kgcf/bill"), map,
                new ChildResponseCallback<LzyResponse<KGCFRecordModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<KGCFRecordModel> response) {
                        WaitingUtil.getInstance().diss();

                        // Builds the totals line from the monthly income and spending values in
                        // the response.
                        tv_amount.setText("共收入 ¥" + response.data.getMonth_income_total()
                                + "  消费 ¥" + response.data.getMonth_consume_total());

                        list.clear();
                        // A null or empty bill list shows the empty image; otherwise the bills are
                        // copied into the shared list.
                        if (response.data.getBill_list() != null && response.data.getBill_list().size() > 0) {
                            img_none.setVisibility(View.GONE);
                            list.addAll(response.data.getBill_list());
                        } else {
                            img_none.setVisibility(View.VISIBLE);
                        }
                        // A new adapter and layout manager are attached on each successful fetch,
                        // not just once.
                        adapter = new KGCFRecordAdapter(list);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                        recyclerView.setAdapter(adapter);

                    }

                    @Override
                    public void onError(LzyResponse<KGCFRecordModel> response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String message) {
                        WaitingUtil.getInstance().diss();
                        toast(message);
                    }
                });
    }
}
