/*
 * Shows one gift record, selected by the "package_id" and "type" extras, as loaded from the
 * record_details endpoint. From here the user can delete the record or, for a pending received
 * gift, claim it with a verification code. initCreat shows a waiting dialog and calls getInfo. On
 * success, getInfo stores the model in items and calls initUI, which picks the visible views from
 * type and status. getCards reads items, so it depends on an earlier successful getInfo. After a
 * successful claim it calls getInfo again to redraw with the new status. delete posts the package
 * id, sets the "giftListRefersh" flag and finishes.
 */
package com.talrevex.huiyun.activity.gift;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.GiftInfoAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonJump;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.GiftRecordInfoModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.InputValicodeDialog;
import com.talrevex.huiyun.view.dialog.ShopMallCancelOrderDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class GiftInfoActivity extends BaseActivity {
    TextView tv_total_amount;
    TextView tv_total_count;
    TextView tv_phone;
    TextView tv_tick_statue;
    TextView tv_valicode;
    TextView tv_time_statue;
    TextView tv_time;
    RecyclerView recyclerView;
    RelativeLayout rel_valicode;
    RelativeLayout rel_time;
    LinearLayout rel_bottom;
    /**
     * Sent as "direction". initUI treats "receive" as the receiving side and any other value as
     * the giving side.
     */
    private String type;
    private GiftInfoAdapter adapter;
    private String package_id;
    /**
     * The last record returned by getInfo. It stays null until the first success.
     */
    private GiftRecordInfoModel items;
    private ShopMallCancelOrderDialog dialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gift_record_info;
    }

    @Override
    public void initCreat() {
        // The delete dialog must exist before the title-bar button can reach it in onClick.
        initDialog();
        package_id = this.getIntent().getStringExtra("package_id");
        type = this.getIntent().getStringExtra("type");
        setBarTitleRight("删除记录");
        // This waiting dialog is dismissed in getInfo's callbacks. The error paths also show a
        // toast.
        WaitingUtil.getInstance().show((Activity) ct);
        getInfo();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bar_right:
                dialog.show();
                // The confirm listener is replaced each time the dialog is shown, so one confirm
                // runs delete once.
                dialog.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        delete();
                    }
                });
                break;
            case R.id.tv_get:
                new InputValicodeDialog(ct, this).show();
                break;
            case R.id.tv_card_bag:
                CommonJump.jumpToMyShopCardActivity(ct);
                break;
        }
    }
    private void initDialog(){
        dialog = new ShopMallCancelOrderDialog(ct,"top","确定删除当前记录？");
    }
    //删除赠送记录
    public void delete() {
        // Each of the three callbacks dismisses this waiting dialog.
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> map = new HashMap<>();
        map.put("package_id", package_id);

        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("/v3/app/user/card/gift/record/delete"), map, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                // The persisted "giftListRefersh" flag is set before this screen closes.
                SPUtils.saveBoolean(ct,"giftListRefersh",true);
                WaitingUtil.getInstance().diss();
                finish();
            }

            @Override
            public void onError(LzyResponse response) {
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

    //领取礼品卡
    public void getCards(String code) {
        // Claims the package with the entered code. The sender is taken from the loaded record and
        // the receiver is the current user's phone from getUserPhone.
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String, Object> map = new HashMap<>();
        map.put("package_id", package_id);
        map.put("sender", items.getSender());
        map.put("receiver", getUserPhone());
        map.put("verification_code", code);
        // unionid is always sent empty from this screen.
        map.put("unionid", "");

        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/user/card/gift/receive"), map, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse response) {
                // The waiting dialog is not dismissed here. It stays up through the following
                // getInfo call, whose callbacks dismiss it.
                toast("储值卡领取成功，请到卡包中查看或使用");
                getInfo();

            }

            @Override
            public void onError(LzyResponse response) {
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

    /**
     * Loads the record for package_id in the given direction. Every outcome dismisses the waiting
     * dialog, and only success updates items and the views.
     */
    private void getInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("package_id", package_id);
        map.put("direction", type);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v3/app/user/card/gift/record_details"), map, new ChildResponseCallback<LzyResponse<GiftRecordInfoModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<GiftRecordInfoModel> response) {
                WaitingUtil.getInstance().diss();
                // items is stored before initUI so a later getCards uses this record's sender.
                items = response.data;
                initUI(response.data);
            }

            @Override
            public void onError(LzyResponse<GiftRecordInfoModel> response) {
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

    private void initUI(GiftRecordInfoModel items) {
        tv_total_amount.setText(items.getCard_value_total() + "元");
        tv_total_count.setText(items.getCard_amount() + "张");
        tv_phone.setText(items.getMobile());

        tv_tick_statue.setText(items.getStatus());
        tv_valicode.setText(items.getVerification_code());
        // The card list adapter is built only when cards are present. Otherwise the list keeps
        // whatever adapter it already had, if any.
        if (items.getCards() != null && items.getCards().size() > 0) {
            adapter = new GiftInfoAdapter(items.getCards());
            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
        }

        // Receiving side: the code row is hidden, the bottom action bar appears only while the
        // status is pending, the update time is shown otherwise, and the card list is visible only
        // once the status is claimed.
        if (type.equals("receive")) {
            tv_time_statue.setText("领取时间");
            rel_valicode.setVisibility(View.GONE);
            if (items.getStatus().equals("待领取")) {
                rel_bottom.setVisibility(View.VISIBLE);
            } else {
                rel_bottom.setVisibility(View.GONE);
                tv_time.setText(items.getUpdate_time());
            }
            if (items.getStatus().equals("已领取")) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            // Giving side: the creation time is shown and the code row stays visible.
            tv_time_statue.setText("赠送时间");
            tv_time.setText(items.getCreate_time());
        }


        // The delete action is hidden while the gift is still pending and shown for any other
        // status.
        if (items.getStatus().equals("待领取")) {
            tv_bar_right.setVisibility(View.GONE);
        } else {
            tv_bar_right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the first 19 characters of each string as "yyyy-MM-dd HH:mm:ss" and returns true when
     * end is at least one whole day after start. A 30-hour gap gives days 1 and true, a 23-hour
     * gap gives 0 and false, and an end before start gives a negative day count and false. A
     * string shorter than 19 characters, or one that does not parse, is caught, shows a toast and
     * returns false.
     */
    private boolean is24Pass(String startTime, String endTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long hour;
        long days;
        try {
            Date start = simpleDateFormat.parse(startTime.substring(0, 19));
            Date end = simpleDateFormat.parse(endTime.substring(0, 19));
            long time = end.getTime() - start.getTime();    // 得到两者的毫秒数
            days = time / (1000 * 60 * 60 * 24);
            // The hours left over after whole days. For example, a 30-hour gap gives days 1 and
            // hour 6.
            hour = (time - days * (24 * 60 * 60 * 1000)) / (3600 * 1000);
        } catch (Exception e) {
            toast("date format error");
            return false;
        }
        return days > 0;
    }

    @Override
    protected String setBarTitle() {
        return "储值卡赠送记录详情";
    }
}
