/*
 * Lists the user's feedback for one month and lets them pick another month from a sliding panel
 * with two wheels. initWheel fills the year wheel with the previous and current year and the month
 * wheel with months up to now; wheel moves only change selectYear and selectMoth, while tv_confirm
 * copies them into confirmedYear and confirmedMoth, updates the title and reloads. getList sends
 * the user id and a zero-padded year-month to the list endpoint and shows either the RecyclerView
 * or the empty view. onRestart reloads the confirmed month, and onClick also handles dialing,
 * opening FeedBackActivity and closing the screen.
 */
package com.talrevex.huiyun.activity.member;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.FeedBackActivity;
import com.talrevex.huiyun.adapter.FeedBackListAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.FeedBackList;
import com.talrevex.huiyun.model.FeedBackListModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.CalendarUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedBackListActivity extends BaseActivity {
    /**
     * Assigned by FeedBackListActivity_ViewBinding; initCreat and the wheel setup read them, so
     * binding has to happen first.
     */
    LinearLayout lin_none;
    RecyclerView recyclerView;
    WheelView wheelviewLeft;
    WheelView wheelviewRight;
    LinearLayout popup_anima;//弹出框的内容容器
    RelativeLayout rel_click;//点击后的背景
    View view_home_top;
    TextView tv_year_month;
    private FeedBackListAdapter adapter;

    private List<FeedBackList> list_feedback = new ArrayList<>();
    /**
     * allMonth holds 1 to 12; subMonth holds 1 up to the current month, so the current year never
     * offers future months.
     */
    private List<String> allMonth = new ArrayList<>();
    private List<String> subMonth = new ArrayList<>();
    private String selectYear, selectMoth;//选择的年月
    /**
     * Last applied selection; it differs from selectYear/selectMoth while the panel is open or
     * after it is dismissed without confirming, and it is what onRestart reloads.
     */
    private String confirmedYear, confirmedMoth;
    /**
     * Slide-in and slide-out animations for popup_anima, built once in setAnimation.
     */
    private TranslateAnimation mShowAction, mCloseAction;

    @Override
    public void initCreat() {

        view_home_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseUtil.getStatusBarHeight(ct)));

        // The callbacks of getList dismiss this waiting dialog.
        WaitingUtil.getInstance().show(this);
        // initWheel's updateWheelRight call already sets selectMoth to the last entry of subMonth,
        // which is the current month, so the assignment below yields the same value.
        initWheel();
        setAnimation();

        selectYear = "" + CalendarUtil.getCurrentTimeYear();
        selectMoth = "" + CalendarUtil.getCurrentTimeMonth();
        tv_year_month.setText(selectYear + "年" + selectMoth + "月");


        confirmedYear = selectYear;
        confirmedMoth = selectMoth;
        getList(selectYear, selectMoth);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the confirmed month on return from another screen, such as the one opened by
        // rel_edit.
        getList(confirmedYear, confirmedMoth);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected String setBarTitle() {
        return null;
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_top:
                rel_click.setVisibility(View.VISIBLE);
                // rel_click must be visible before the slide-in starts; it stays visible until the
                // close animation ends.
                popup_anima.startAnimation(mShowAction);

                break;
            case R.id.view_alp:
                // Dismisses the panel without touching the confirmed month, while
                // selectYear/selectMoth keep the current wheel positions.
                closePop();
                break;
            case R.id.tv_confirm:
                tv_year_month.setText(selectYear + "年" + selectMoth + "月");
                confirmedYear = selectYear;
                confirmedMoth = selectMoth;
                closePop();
                WaitingUtil.getInstance().show(this);
                getList(selectYear, selectMoth);
                break;
            case R.id.img_call:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("是否拨打400-555-0100");
                builder.setMessage("工作时间：\n08：30-12：00\n13：30-17：30");
                builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                                Uri.parse("tel:" + "400-555-0100"));
                        // 启动
                        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ct.startActivity(phoneIntent);
                    }
                });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.rel_edit:
                startActivity(new Intent(ct, FeedBackActivity.class));
                break;
            case R.id.rel_feed_back:
                finish();
                break;
        }
    }

    /**
     * Example: year "Y" and month "3" give moth 3 < 10, so year_month becomes "Y-03"; month "11"
     * stays "Y-11". The month has to be numeric, or Integer.valueOf throws NumberFormatException.
     */
    private void getList(String year, String month) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("user_id", getUserIds());
        int moth = Integer.valueOf(month);
        maps.put("year_month", year + "-" + (moth < 10 ? "0" + month : month));
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/opinion/list"), maps, new ChildResponseCallback<LzyResponse<FeedBackListModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<FeedBackListModel> lmodel) {
                WaitingUtil.getInstance().diss();
                // A null or empty list shows lin_none instead; lmodel.data is expected to be
                // non-null. Each non-empty result replaces the layout manager and adapter rather
                // than updating the previous adapter.
                if (lmodel.data.getList() != null && lmodel.data.getList().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    lin_none.setVisibility(View.GONE);
                    recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                    adapter = new FeedBackListAdapter(ct, lmodel.data.getList());
                    recyclerView.setAdapter(adapter);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    lin_none.setVisibility(View.VISIBLE);
                }
            }

            // Both failure paths dismiss the waiting dialog before the toast, so the dialog closes
            // on every outcome of the request.
            @Override
            public void onFilure(String msg) {
                WaitingUtil.getInstance().diss();
                toast(msg);
            }

            @Override
            public void onError(LzyResponse<FeedBackListModel> lmodel) {
                WaitingUtil.getInstance().diss();
                toast(lmodel.errmsg);
            }
        });
    }

    private void initWheel() {
        wheelviewLeft.setCyclic(false);

        final List<String> mOptionsItems = new ArrayList<>();

        // diff is always 1, so the loop adds two entries in ascending order: the previous year at
        // index 0 and the current year at index 1.
        int current = CalendarUtil.getCurrentTimeYear();
        int past = CalendarUtil.getCurrentTimeYear() - 1;
        int diff = current - past;

        for (int i = 0; i < diff + 1; i++) {
            mOptionsItems.add("" + (CalendarUtil.getCurrentTimeYear() - 1 + i));
        }

        wheelviewLeft.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        // Starts on the last entry, the current year, which matches the subMonth list loaded at
        // the end.
        wheelviewLeft.setCurrentItem(mOptionsItems.size() - 1);
        wheelviewLeft.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectYear = mOptionsItems.get(index);

                LogUtil.E("getCurrentTimeYear==" + CalendarUtil.getCurrentTimeYear());
                LogUtil.E("selectYear==" + selectYear);

                // Compares as strings, since the wheel entries are strings; picking the current
                // year limits months to subMonth, and any other year offers all twelve.
                if (selectYear.equals("" + CalendarUtil.getCurrentTimeYear())) {
                    updateWheelRight(subMonth);
                    LogUtil.E("selectYear==22222222");
                } else {
                    updateWheelRight(allMonth);
                    LogUtil.E("selectYear==11111111");
                }
            }
        });

        wheelviewRight.setCyclic(false);
        int mouth = CalendarUtil.getCurrentTimeMonth();
        for (int i = 1; i < mouth + 1; i++) {
            subMonth.add("" + i);
        }

        for (int i = 1; i < 13; i++) {
            allMonth.add("" + i);
        }

        // Both month lists are filled before this first call uses subMonth.
        updateWheelRight(subMonth);

    }

    /**
     * Swapping the month list moves the selection to its last entry and sets selectMoth to match,
     * so switching to the previous year selects month 12. The listener is replaced each time so an
     * index always maps into the list now shown.
     */
    private void updateWheelRight(final List<String> list) {
        wheelviewRight.setAdapter(new ArrayWheelAdapter(list));
        wheelviewRight.setCurrentItem(list.size() - 1);
        selectMoth = list.get(list.size() - 1);

        wheelviewRight.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectMoth = list.get(index);
            }
        });
    }

    public void setAnimation() {
        // Slides popup_anima up from one of its own heights below its place to its place;
        // fillAfter keeps the end position.
        mShowAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, +1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(400);
        mShowAction.setFillAfter(true);
        // Reverse slide down by one of its own heights; when it ends, hiding rel_click removes the
        // panel and its background.
        mCloseAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, +1.0f);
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

    /**
     * Animates only while rel_click is visible, so a second close, or a close with the panel never
     * opened, does nothing.
     */
    public void closePop() {
        if (rel_click.getVisibility() == View.VISIBLE) {
            popup_anima.startAnimation(mCloseAction);
        }
    }
}
