/*
 * Shows the stored-value card record list for one chosen year and month, with that period's income
 * total and an empty-state image. A bottom sheet holds two wheels. The year wheel runs from 2020
 * to the current year, and picking a year swaps the month wheel between all twelve months and the
 * months elapsed so far this year. Wheel picks only go into selectYear and selectMoth. The confirm
 * button copies them to the header label, slides the sheet away and posts the query, and the reply
 * refills the list.
 */
package com.talrevex.huiyun.activity.hexiao;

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
import com.talrevex.huiyun.adapter.HexiaoRecordAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.HexiaoRecordModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.CalendarUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HexiaoRecordActivity extends BaseActivity {
    RecyclerView recyclerView;
    TextView tv_amount, tv_year_month;
    RelativeLayout rel_click;
    WheelView wheelviewLeft, wheelviewRight;
    LinearLayout popup_anima;
    ImageView img_none;
    /**
     * Backing rows for the adapter. They are cleared and refilled on every successful query, so
     * they hold only the latest month's orders.
     */
    private List<HexiaoRecordModel.OrdersBean> list = new ArrayList<>();
    private HexiaoRecordAdapter adapter;
    /**
     * Month labels "1" to "12", used when a past year is picked.
     */
    private List<String> allMonth = new ArrayList<>();
    /**
     * Month labels from "1" up to the current month, used for the current year so that later
     * months cannot be picked.
     */
    private List<String> subMonth = new ArrayList<>();

    /**
     * Wheel selections kept as decimal strings. getRecords parses them with Integer.valueOf, and
     * they reach the header text only on confirm.
     */
    private String selectYear, selectMoth;

    @Override
    public void initCreat() {
        // initWheel runs first and sets selectMoth to the last current-year month. The next lines
        // then set both values from the current date, so the first query matches the label.
        initWheel();
        setAnimation();
        selectYear = CalendarUtil.getCurrentTimeYear() + "";
        selectMoth = CalendarUtil.getCurrentTimeMonth() + "";
        tv_year_month.setText(selectYear + "年" + selectMoth + "月");
        getRecords(selectYear, selectMoth);
    }

    /**
     * Builds the year wheel and fills both month lists, then shows the current year's months.
     * Example: in 2024 yearItem is 4, so the loop adds "2020" to "2024" and the wheel starts on
     * the last one, "2024".
     */
    private void initWheel() {
        wheelviewLeft.setCyclic(false);
        List<String> mOptionsItems = new ArrayList<>();
        int yearItem = CalendarUtil.getCurrentTimeYear() - 2020;
        for (int i = 0; i < yearItem + 1; i++) {
            mOptionsItems.add(i + 2020 + "");
        }
        wheelviewLeft.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        wheelviewLeft.setCurrentItem(mOptionsItems.size() - 1);
        wheelviewLeft.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                selectYear = mOptionsItems.get(i);
                LogUtil.E("getCurrentTimeYear==" + CalendarUtil.getCurrentTimeYear());
                LogUtil.E("selectYear==" + selectYear);
                // Compares against the live current year, so the month wheel is narrowed only when
                // that year is picked; any earlier year gets all twelve months.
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
        // Loops from 1 to the current month inclusive; in May this gives "1" to "5".
        for (int i = 1; i < CalendarUtil.getCurrentTimeMonth() + 1; i++) {
            subMonth.add(i + "");
        }

        for (int i = 1; i <= 12; i++) {
            allMonth.add(i + "");
        }
        // Starts with the narrowed months because the year wheel first shows the current year.
        updateWheelRight(subMonth);
    }

    /**
     * Swaps the month wheel's data, jumps to its last entry and stores that entry in selectMoth,
     * so the saved month exists in the shown list. Example: switching from a past year's "12" to
     * the current year in May yields "5". The listener captures this parameter, which shadows the
     * record field list.
     */
    private void updateWheelRight(List<String> list) {

        wheelviewRight.setAdapter(new ArrayWheelAdapter(list));
        wheelviewRight.setCurrentItem(list.size() - 1);
        selectMoth = list.get(list.size() - 1);
        wheelviewRight.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                selectMoth = list.get(i);
            }
        });
    }

    private TranslateAnimation mShowAction, mCloseAction;

    /**
     * Slide animations for the sheet: show moves it up from one own-height below, and close moves
     * it back down by one height. fillAfter keeps the end position, so the closed sheet stays
     * off-screen until its container is hidden.
     */
    public void setAnimation() {
        mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(400);
        mShowAction.setFillAfter(true);

        mCloseAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);
        mCloseAction.setDuration(400);
        mCloseAction.setFillAfter(true);
        mCloseAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the container only after the slide ends lets the closing motion play
                // before the overlay disappears.
                rel_click.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hexiao_record;
    }

    @Override
    protected String setBarTitle() {
        return "储值卡核销记录";
    }

    public void closePop() {
        // Skips the animation when the sheet is already hidden, so a repeat tap does not replay
        // the slide.
        if (rel_click.getVisibility() == View.VISIBLE) {
            popup_anima.startAnimation(mCloseAction);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_top:
                rel_click.setVisibility(View.VISIBLE);
                popup_anima.startAnimation(mShowAction);
                break;
            // Applies the pending wheel choice in this order: label, close, then a query with the
            // same strings.
            case R.id.tv_confirm:
                tv_year_month.setText(selectYear + "年" + selectMoth + "月");
                closePop();
                getRecords(selectYear, selectMoth);
                break;
            case R.id.view_alp:
                closePop();
                break;


        }
    }

    /**
     * Shows the waiting dialog and posts the user, year and month, with year and month as
     * integers. Each of the three callbacks dismisses the dialog.
     */
    public void getRecords(String year, String month) {
        WaitingUtil.getInstance().show(HexiaoRecordActivity.this);
        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id", getUserIds());
        param.put("year", Integer.valueOf(year));
        param.put("month", Integer.valueOf(month));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/3rd/card/orders"), param, new ChildResponseCallback<LzyResponse<HexiaoRecordModel>>(ct) {


            @Override
            public void onSucess(LzyResponse<HexiaoRecordModel> response) {
                WaitingUtil.getInstance().diss();
                tv_amount.setText("收入 ¥" + response.data.getTotal());
                list.clear();
                // A null or empty order list counts as no data and shows the empty image; the
                // total text is set in either case.
                if (response.data.getOrders() != null && response.data.getOrders().size() > 0) {
                    img_none.setVisibility(View.GONE);
                    list.addAll(response.data.getOrders());
                } else {
                    img_none.setVisibility(View.VISIBLE);
                }
                // A new adapter and layout manager are attached on each success instead of
                // notifying the existing adapter.
                adapter = new HexiaoRecordAdapter(list);
                recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(LzyResponse<HexiaoRecordModel> response) {
                WaitingUtil.getInstance().diss();
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String s) {
                WaitingUtil.getInstance().diss();
                toast(s);
            }
        });

    }
}
