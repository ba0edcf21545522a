/*
 * Shows the user's purchase records for a chosen year and month, with the month total and a list
 * of orders. A pop-up panel with two wheels picks the period. The wheels write selectYear and
 * selectMoth as they turn, and only the confirm button copies them to the label and reloads
 * through getRecords. The year wheel offers last year and this year. The month wheel offers every
 * month for past years but only months up to now for this year.
 */
package com.talrevex.huiyun.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.PayRecordAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.PayRecordAModel;
import com.talrevex.huiyun.model.PayRecordBModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.CalendarUtil;
import com.talrevex.huiyun.utils.DateUtils;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消费记录
 */
public class PayRecordActivity extends BaseActivity {
    TextView tv_amount, tv_year_month;
    RecyclerView recyclerView;
    LinearLayout lin_none, popup_anima;
    WheelView wheelviewLeft, wheelviewRight;
    RelativeLayout rel_click;
    private PayRecordAdapter adapter;
    private List<PayRecordBModel> list_record = new ArrayList<>();

    @Override
    public void initCreat() {
        WaitingUtil.getInstance().show(this);
        initWheel();
        setAnimation();
        // These match what initWheel already left selected: the last year item and the last month
        // of the current-year list.
        selectYear = CalendarUtil.getCurrentTimeYear() + "";
        selectMoth = CalendarUtil.getCurrentTimeMonth() + "";
        tv_year_month.setText(selectYear + "年" + selectMoth + "月");
        getRecords(selectYear, selectMoth);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_record;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lin_top) {
            rel_click.setVisibility(View.VISIBLE);
            // The panel overlay is made visible before the slide-in starts; the close animation's
            // end listener hides it again.
            popup_anima.startAnimation(mShowAction);
        } else if (id == R.id.view_alp) {
            // The wheels have already changed selectYear and selectMoth while turning, so closing
            // this way keeps the new values without updating the label or reloading.
            closePop();
        } else if (id == R.id.tv_confirm) {
            tv_year_month.setText(selectYear + "年" + selectMoth + "月");
            closePop();
            WaitingUtil.getInstance().show(this);
            getRecords(selectYear, selectMoth);
        }
    }

    @Override
    protected String setBarTitle() {
        return "消费记录";
    }

    private void getRecords(String year, String month) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", getUserIds());
        map.put("card_no", SPUtils.getString(ct, "userCardNo", ""));
        map.put("card_source", "4");
        // Both values come from calendar numbers or wheel items built from integers, so
        // Integer.valueOf gets numeric text here.
        map.put("year", Integer.valueOf(year));
        map.put("month", Integer.valueOf(month));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/member/purchase/history"), map, new ChildResponseCallback<LzyResponse<PayRecordAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<PayRecordAModel> response) {
                WaitingUtil.getInstance().diss();
                list_record.clear();
                // When the response has no total, the previous total text stays on screen.
                if (response.data.getMonth_total_amount() != null) {
                    tv_amount.setText("共消费 ¥" + response.data.getMonth_total_amount());
                }
                if (response.data.getOrders() == null || response.data.getOrders().isEmpty()) {
                    // list_record was cleared just above, so this holds every time and an empty
                    // month shows the empty view.
                    if (list_record.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        lin_none.setVisibility(View.VISIBLE);
                    }
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    lin_none.setVisibility(View.GONE);
                    totalCount = response.data.getTotal_count();
                    if (response.data.getOrders() != null) {
                        list_record.addAll(response.data.getOrders());
                        // Only the first record that is today gets isTodayTop = 1, and only the
                        // first record that is not today gets 2. In the order today, today,
                        // earlier, earlier, that flags indexes 0 and 2 only.
                        int index_today = -1;
                        int index_other = -1;
                        for (int i = 0; i < list_record.size(); i++) {
                            PayRecordBModel bModel = list_record.get(i);
                            try {
                                bModel.isToday = DateUtils.IsToday(bModel.getDate());
                                if (bModel.isToday && index_today == -1) {
                                    bModel.isTodayTop = 1;
                                    index_today = i;
                                } else if (!bModel.isToday && index_other == -1) {
                                    bModel.isTodayTop = 2;
                                    index_other = i;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        LogUtil.E("getOrders===" + response.data.getOrders().size());
                        LogUtil.E("list_record===" + list_record.size());
                    }
                    // A new adapter and layout manager are set on each successful load with
                    // orders, rather than refreshing the old adapter.
                    adapter = new PayRecordAdapter(ct, list_record);
                    recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onError(LzyResponse<PayRecordAModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }
        });
    }

    private String selectYear;
    private String selectMoth;
    private List<String> allMonth = new ArrayList<>();
    private List<String> subMonth = new ArrayList<>();
    private int offset = 0;
    private int count = 10;
    private int totalCount;

    private void initWheel() {
        wheelviewLeft.setCyclic(false);
        final List<String> yearItems = new ArrayList<>();
        // This always comes to 1, so the loop adds two items: last year and the current year, in
        // that order.
        int year_num = CalendarUtil.getCurrentTimeYear() - (CalendarUtil.getCurrentTimeYear() - 1);
        for (int i = 0; i < year_num + 1; i++) {
            yearItems.add((CalendarUtil.getCurrentTimeYear() - 1 + i) + "");
        }
        wheelviewLeft.setAdapter(new ArrayWheelAdapter<>(yearItems));
        // Starts on the last item, the current year, which matches the initial subMonth list on
        // the month wheel.
        wheelviewLeft.setCurrentItem(yearItems.size() - 1);
        wheelviewLeft.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectYear = yearItems.get(index);
                LogUtil.E("getCurrentTimeYear==" + CalendarUtil.getCurrentTimeYear());
                LogUtil.E("selectYear==" + selectYear);
                // Compares as text because the wheel items are strings. The current year limits
                // the months to subMonth, and any other year gets all twelve.
                if (selectYear.equals(CalendarUtil.getCurrentTimeYear() + "")) {
                    updateWheelRight(subMonth);
                    LogUtil.E("selectYear==22222222");
                } else {
                    updateWheelRight(allMonth);
                    LogUtil.E("selectYear==11111111");
                }
            }
        });
        wheelviewRight.setCyclic(false);
        // Months 1 to the current month: in month 5 this gives "1" to "5".
        for (int i = 1; i < CalendarUtil.getCurrentTimeMonth() + 1; i++) {
            subMonth.add(i + "");
        }
        for (int i = 1; i <= 12; i++) {
            allMonth.add(i + "");
        }
        updateWheelRight(subMonth);
    }

    /**
     * Switching lists resets the month to the list's last entry, so changing the year always picks
     * that year's latest month. The listener closes over the list passed in, so indexes resolve
     * against the list now on the wheel.
     */
    private void updateWheelRight(final List<String> list) {
        wheelviewRight.setAdapter(new ArrayWheelAdapter<>(list));
        wheelviewRight.setCurrentItem(list.size() - 1);
        selectMoth = list.get(list.size() - 1);
        wheelviewRight.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectMoth = list.get(index);
            }
        });
    }

    private TranslateAnimation mShowAction;
    private TranslateAnimation mCloseAction;

    public void setAnimation() {
        // Slides the panel up from one full height below its place to its normal position over 400
        // ms; fillAfter keeps it at the end position.
        mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(400);
        mShowAction.setFillAfter(true);
        //关闭动画
        mCloseAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mCloseAction.setDuration(400);
        mCloseAction.setFillAfter(true);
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

    public void closePop() {
        // Animates only when the overlay is showing, so taps while it is hidden do nothing.
        if (rel_click.getVisibility() == View.VISIBLE) {
            popup_anima.startAnimation(mCloseAction);
        }
    }
}
