/*
 * Lets the user pick a year and month on two wheel pickers, loads that month's card orders, keeps
 * only those with invoice status 1, and lets the user tick them one by one or all at once. Every
 * change of the ticks runs updateChooiseData. It recomputes the count, the total amount and the
 * comma-joined order ids in mSaveOrders and mSaveAmount, and enables the open-invoice button only
 * when something is ticked. Those two values are handed to OpenInvoiceActivity. The picker sits in
 * an overlay that slides up on open and slides down and hides on close.
 */
package com.talrevex.huiyun.activity.invoice;

import android.content.Intent;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.InvoiceChooiseListAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.UserPayRecordModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.CalendarUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InvoiceChooiseListActivity extends BaseActivity {
	LinearLayout lin_none;
	RecyclerView recyclerView;
	WheelView wheelviewLeft;
	WheelView wheelviewRight;
	LinearLayout popup_anima;
	RelativeLayout rel_click;
	TextView tv_year_month;
	ImageView img_all_check;
	TextView tv_sum_amount;
	TextView tv_sum_order;
	TextView tv_open_invoice;

	private InvoiceChooiseListAdapter adapter;
	private List<UserPayRecordModel> list_record = new ArrayList<>();
	/**
	 * Year and month of the next query; both wheels write them on selection, and the month is kept
	 * without zero padding.
	 */
	private String selectYear, selectMoth;
	/**
	 * allMonth holds "1" to "12" for past years; subMonth holds "1" up to the current month for
	 * the current year.
	 */
	private List<String> allMonth = new ArrayList<>();
	private List<String> subMonth = new ArrayList<>();
	private int offset = 0, count = 10;
	private int totalCount;
	private int chooiseOrders;
	private boolean isAllCheck;
	private TranslateAnimation mShowAction, mCloseAction;
	private double mSaveAmount;
	private String mSaveOrders;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_invoice_chooise_list;
	}

	@Override
	protected String setBarTitle() {
		return "开具发票";
	}

	@Override
	public void initCreat() {
		initWheel();
		setAnimation();
		// Overrides the values initWheel left, so the first query is for the current month before
		// any wheel is touched.
		selectYear = "" + CalendarUtil.getCurrentTimeYear();
		selectMoth = "" + CalendarUtil.getCurrentTimeMonth();
		tv_year_month.setText(selectYear + "年" + selectMoth + "月");
		getRecords(selectMoth);
	}

	public void onClick(final View view) {
		switch (view.getId()) {
			case R.id.lin_all_check:
				// With an empty list this turns the flag on, but updateChooiseData sets it back to
				// false because totalCount is zero.
				isAllCheck = !isAllCheck;
				img_all_check.setImageResource(isAllCheck ? R.mipmap.icon_shopmall_car_check : R.mipmap.icon_shopmall_car_defaul);
				for (UserPayRecordModel item : list_record) {
					item.setCheck(isAllCheck);
				}
				adapter.notifyDataSetChanged();
				updateChooiseData();
				break;
			case R.id.lin_top:
				rel_click.setVisibility(View.VISIBLE);
				popup_anima.startAnimation(mShowAction);
				break;
			case R.id.view_alp:
				closePop();
				break;
			case R.id.tv_confirm:
				tv_year_month.setText(selectYear + "年" + selectMoth + "月");
				closePop();
				// The loading dialog is shown only for picker-driven reloads; the initial load has
				// none, though every callback dismisses it.
				WaitingUtil.getInstance().show(this);
				getRecords(selectMoth);
				break;
			case R.id.tv_open_invoice:
				startActivity(new Intent(ct,OpenInvoiceActivity.class)
						.putExtra("mSaveOrders",mSaveOrders).putExtra("mSaveAmount",mSaveAmount));
				break;
		}
	}

	private void updateChooiseData() {
		chooiseOrders = 0;
		mSaveAmount = 0;
		// Example: ticked orders 12 and 15 build "12,15,", and the substring below drops the
		// trailing comma to give "12,15".
		StringBuffer stringBuffer = new StringBuffer();
		for (UserPayRecordModel item : list_record) {
			if (item.isCheck()) {
				stringBuffer.append(item.getOrder_id()+",");
				chooiseOrders++;
				mSaveAmount += item.getPay_value();
			}
		}
		// With nothing ticked the buffer is empty, substring(0, -1) throws, and the catch sets an
		// empty string.
		try {
			mSaveOrders = stringBuffer.toString().substring(0,stringBuffer.toString().length()-1);
		}catch (Exception e){
			mSaveOrders = "";
		}
		LogUtil.D("mSaveOrders="+mSaveOrders);

		// Recomputed here so the select-all icon follows single ticks; ticking the last unticked
		// row turns it on.
		isAllCheck = totalCount > 0 && totalCount == chooiseOrders;
		img_all_check.setImageResource(isAllCheck ? R.mipmap.icon_shopmall_car_check : R.mipmap.icon_shopmall_car_defaul);
		tv_sum_order.setText("共计" + chooiseOrders + "个订单");
		tv_sum_amount.setText("¥" + BaseUtil.twoPointValue(mSaveAmount));

		if (chooiseOrders == 0) {
			tv_open_invoice.setBackgroundResource(R.drawable.shape_coupon_grey);
			tv_open_invoice.setEnabled(false);
		} else {
			tv_open_invoice.setBackgroundResource(R.drawable.select_btn_blue);
			tv_open_invoice.setEnabled(true);
		}
	}

	private void getRecords(String month) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("user_id", getUserIds());
		// Sent as the year, a dash and the unpadded month, so March becomes the year followed by
		// "-3".
		map.put("month", selectYear + "-" + month);
		HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/card/orders"), map, new ChildResponseCallback<LzyResponse<List<UserPayRecordModel>>>(ct) {
			@Override
			public void onSucess(LzyResponse<List<UserPayRecordModel>> response) {
				WaitingUtil.getInstance().diss();
				// The list and totals are reset before the payload is examined, so the footer
				// shows zero and the button is disabled until the new records are counted.
				list_record.clear();
				totalCount = 0;
				updateChooiseData();
				if (response.data == null) {
					// The list was just cleared, so this holds whenever the payload is null. A
					// non-null payload that is empty or has no status-1 records keeps the list
					// visible with no rows.
					if (list_record.size() == 0) {  //没有更多数据
						recyclerView.setVisibility(View.GONE);
						lin_none.setVisibility(View.VISIBLE);
					}
                    return;
				}

				recyclerView.setVisibility(View.VISIBLE);
				lin_none.setVisibility(View.GONE);

				List<UserPayRecordModel> list = new ArrayList<>();
				list.addAll(response.data);

				for (UserPayRecordModel item : list) {
					if (item.getInvoice_status() == 1) {
						list_record.add(item);
					}
				}
				LogUtil.E("list_record===" +list_record.size());
				totalCount = list_record.size();
				updateChooiseData();
				// A new adapter and click listener are made on each load, both working on the same
				// list_record instance that the toggles change.
				adapter = new InvoiceChooiseListAdapter(ct, list_record);
				recyclerView.setLayoutManager(new LinearLayoutManager(ct));
				recyclerView.setAdapter(adapter);
				adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						list_record.get(position).setCheck(!list_record.get(position).isCheck());
						adapter.notifyDataSetChanged();
						updateChooiseData();
					}
				});
			}

			@Override
			public void onError(LzyResponse<List<UserPayRecordModel>> response) {
				WaitingUtil.getInstance().diss();
				toast(response.errmsg);
			}

			@Override
			public void onFilure(String errorMsg) {
				WaitingUtil.getInstance().diss();
				toast(errorMsg);
			}
		});
	}

	private void initWheel() {
		wheelviewLeft.setCyclic(false);
		final List<String> mOptionsItems = new ArrayList<>();
		// This difference is always 1, so the loop adds two years, last year and the current year,
		// and the current year is selected.
		int yearSpan = CalendarUtil.getCurrentTimeYear() - (CalendarUtil.getCurrentTimeYear() - 1);
		for (int i = 0; i < yearSpan + 1; i++) {
			mOptionsItems.add("" + (CalendarUtil.getCurrentTimeYear() - 1 + i));
		}
		wheelviewLeft.setAdapter(new ArrayWheelAdapter(mOptionsItems));//设置显示数据
		wheelviewLeft.setCurrentItem(mOptionsItems.size() - 1);//初始化时显示的数据
		wheelviewLeft.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				selectYear = mOptionsItems.get(index);
				LogUtil.E("getCurrentTimeYear==" + CalendarUtil.getCurrentTimeYear());
				LogUtil.E("selectYear==" + selectYear);
				// For the current year the month wheel offers only months up to now; other years
				// get all twelve.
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
		// Example: if the current month is 3, monthLimit is 4 and subMonth becomes "1", "2", "3".
		int monthLimit = CalendarUtil.getCurrentTimeMonth() + 1;
		for (int x = 1; x < monthLimit; x++) {
			subMonth.add("" + x);
		}

		for (int y = 1; y < 13; y++) {
			allMonth.add("" + y);
		}
		updateWheelRight(subMonth);

	}

	/**
	 * Replaces the month wheel's data, selects its last entry and copies it to selectMoth, so
	 * switching years lands on the latest allowed month, 12 for a past year; the list must not be
	 * empty.
	 */
	private void updateWheelRight(final List<String> list) {
		wheelviewRight.setAdapter(new ArrayWheelAdapter(list));//设置显示数据
		wheelviewRight.setCurrentItem(list.size() - 1);//初始化时显示的数据
		selectMoth = list.get(list.size() - 1);
		wheelviewRight.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				selectMoth = list.get(index);
			}
		});
	}

	public void setAnimation() {
		// Slides the panel up from one own-height below into place over 400 ms, and fillAfter
		// keeps it there when the animation ends.
		mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		mShowAction.setDuration(400);
		mShowAction.setFillAfter(true);

		// The reverse slide; its end listener hides the overlay so it stops catching taps.
		mCloseAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
		mCloseAction.setDuration(400);
		mCloseAction.setFillAfter(true);
		mCloseAction.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				rel_click.setVisibility(View.GONE);
			}
		});

	}

	public void closePop() {
		// Returns early when the overlay is already hidden, so a backdrop tap or confirm does not
		// replay the slide.
		if (rel_click.getVisibility() != View.VISIBLE) {
			return;
		}
		popup_anima.startAnimation(mCloseAction);
	}

}
