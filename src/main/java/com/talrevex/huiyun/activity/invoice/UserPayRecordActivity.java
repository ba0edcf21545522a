/*
 * Shows the user's card purchase records for one year and month, chosen from a slide-up picker
 * with two wheels. On creation it builds the wheels, prepares the picker animations, defaults to
 * the current year and month, and requests that month's records. Each reply either replaces the
 * list or shows the empty placeholder. The wheels write selectYear and selectMoth as they scroll,
 * but the label and the list change only on tv_confirm. Tapping a record opens
 * UserPayRecordInfoActivtiy with that record.
 */
package com.talrevex.huiyun.activity.invoice;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.UserPayRecordAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.UserPayRecordModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.CalendarUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserPayRecordActivity extends BaseActivity {
    LinearLayout lin_none;
    RecyclerView recyclerView;
    /**
     * 储值卡购买记录列表
     **/
    private List<UserPayRecordModel> list_record = new ArrayList<>();
    /**
     * Rebuilt on each successful reply and handed list_record itself, so the adapter and the click
     * handler index the same records.
     */
    private UserPayRecordAdapter adapter;
    private int totalCount;
    private int offset = 0;
    private int count = 10;

    @Override
    public void initCreat() {
        // This waiting dialog is dismissed when the request completes.
        WaitingUtil.getInstance().show(this);
        // initWheel already sets selectMoth to the current month through updateWheelRight. The
        // next lines then fix both fields, so the first label and request match the wheels'
        // starting positions. setAnimation must precede any lin_top tap, because onClick starts
        // mShowAction.
        initWheel();
        setAnimation();
        selectYear = "" + CalendarUtil.getCurrentTimeYear();
        selectMoth = "" + CalendarUtil.getCurrentTimeMonth();
        tv_year_month.setText(selectYear + "年" + selectMoth + "月");
        getRecords(selectMoth);
    }


    /**
     * 获取所选年月的购买记录
     */
    private void getRecords(String month) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id", getUserIds());
        // Sent as year, dash and month with no zero padding, so a selectMoth of "5" gives a value
        // ending in "-5", not "-05".
        param.put("month", selectYear + "-" + selectMoth);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/card/orders"), param,
                new ChildResponseCallback<LzyResponse<List<UserPayRecordModel>>>(ct) {
                    @Override
                    public void onSucess(final LzyResponse<List<UserPayRecordModel>> response) {
                        WaitingUtil.getInstance().diss();
                        // Clearing first makes each reply replace the previous month's rows rather
                        // than append to them.
                        list_record.clear();
                        // Only a null data field shows the empty placeholder. A non-null empty
                        // list takes the other branch and shows an empty recyclerView.
                        if (response.data == null) {
                            if (list_record.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                lin_none.setVisibility(View.VISIBLE);
                            }
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            lin_none.setVisibility(View.GONE);
                            LogUtil.E("list_record===" + list_record.size());
                            list_record.addAll(response.data);
                            adapter = new UserPayRecordAdapter(ct, list_record);
                            adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The key "model" matches what UserPayRecordInfoActivtiy
                                    // reads. The cast throws ClassCastException unless
                                    // UserPayRecordModel implements Serializable.
                                    startActivity(new Intent(ct, UserPayRecordInfoActivtiy.class)
                                    .putExtra("model",(Serializable) list_record.get(position)));
                                }
                            });
                            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                            recyclerView.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onError(LzyResponse<List<UserPayRecordModel>> response) {
                        // Both failure paths dismiss the waiting dialog shown before the request
                        // and leave the previous list on screen.
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String err) {
                        WaitingUtil.getInstance().diss();
                        toast(err);
                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_pay_record;
    }

    @Override
    protected String setBarTitle() {
        return "储值卡购买记录";
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_top:
                // rel_click is made visible before the slide-in starts. It is hidden again only
                // when mCloseAction ends.
                rel_click.setVisibility(View.VISIBLE);
                popup_anima.startAnimation(mShowAction);
                break;
            case R.id.view_alp:
                // Closing this way keeps the wheels' latest choice in selectYear and selectMoth,
                // even though the label and list still show the old month.
                closePop();
                break;
            case R.id.tv_confirm:
                // The only path that applies the wheel selection: it updates the label, slides the
                // picker away and reloads.
                tv_year_month.setText(selectYear + "年" + selectMoth + "月");
                closePop();
                WaitingUtil.getInstance().show(this);
                getRecords(selectMoth);
                break;
        }
    }

    WheelView wheelviewLeft;
    WheelView wheelviewRight;


    LinearLayout popup_anima;
    RelativeLayout rel_click;
    TextView tv_year_month;

    // 设置动画效果
    private TranslateAnimation mShowAction;
    private TranslateAnimation mCloseAction;
    /**
     * Month labels for the right wheel: allMonth holds "1" to "12", and subMonth holds "1" up to
     * the current month. Both are filled once in initWheel.
     */
    private List<String> allMonth = new ArrayList<>();
    private List<String> subMonth = new ArrayList<>();
    private String selectYear;
    private String selectMoth;
    /**
     * 滚轮选择年份和月份
     */
    private void initWheel() {
        wheelviewLeft.setCyclic(false);
        final List mOptionsItems = new ArrayList<>();
        // count is always 1, so the loop adds two years, the previous and the current one. The
        // wheel starts on the last entry, the current year.
        int count = CalendarUtil.getCurrentTimeYear() - (CalendarUtil.getCurrentTimeYear() - 1);
        for (int i = 0; i < count + 1; i++) {
            mOptionsItems.add("" + (CalendarUtil.getCurrentTimeYear() - 1 + i));
        }
        wheelviewLeft.setAdapter(new ArrayWheelAdapter(mOptionsItems));//设置显示的数据
        wheelviewLeft.setCurrentItem(mOptionsItems.size() - 1);//初始化时显示的数据
        wheelviewLeft.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                selectYear = (String) mOptionsItems.get(i);
                LogUtil.E("getCurrentTimeYear==" + CalendarUtil.getCurrentTimeYear());
                LogUtil.E("selectYear==" + selectYear);
                // Choosing the current year offers only months up to now; any other year offers
                // all twelve.
                if (selectYear.equals("" + CalendarUtil.getCurrentTimeYear())) {
                    //月份只到当月
                    updateWheelRight(subMonth);
                    LogUtil.E("selectYear==22222222");
                } else {
                    //显示所有月份
                    updateWheelRight(allMonth);
                    LogUtil.E("selectYear==11111111");
                }
            }
        });

        wheelviewRight.setCyclic(false);
        int month = CalendarUtil.getCurrentTimeMonth();
        // With a current month of 3, subMonth becomes "1", "2", "3".
        for (int i = 1; i < month + 1; i++) {
            subMonth.add("" + i);
        }
        for (int i = 1; i < 12 + 1; i++) {
            allMonth.add("" + i);
        }
        updateWheelRight(subMonth);


    }

    /**
     * Swaps the right wheel's data, jumps to the last entry and writes it to selectMoth. A year
     * change therefore moves the month to the latest allowed one; switching to the previous year
     * selects "12". The list must not be empty, or get(size - 1) throws. The listener captures
     * this list, so wheel indices map into whichever list is current.
     */
    private void updateWheelRight(final List<String> list) {
        wheelviewRight.setAdapter(new ArrayWheelAdapter(list));//设置显示的数据
        wheelviewRight.setCurrentItem(list.size() - 1);//初始化时显示的数据
        selectMoth = list.get(list.size() - 1);
        wheelviewRight.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                selectMoth = list.get(i);

            }
        });
    }
    public void setAnimation() {
        //显示动画
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        // The show animation slides popup_anima up from one own-height below its place over 400
        // ms. Fill-after keeps it at the end position.
        mShowAction.setDuration(400);
        mShowAction.setFillAfter(true);
//关闭动画
        mCloseAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        mCloseAction.setDuration(400);
        mCloseAction.setFillAfter(true);
        mCloseAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding only at the end lets the slide-out be seen before the overlay disappears.
                rel_click.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void closePop() {
        // The visibility check keeps a tap on an already hidden picker from replaying the
        // slide-out.
        if (rel_click.getVisibility() == View.VISIBLE) {
            popup_anima.startAnimation(mCloseAction);
        }
    }

}
