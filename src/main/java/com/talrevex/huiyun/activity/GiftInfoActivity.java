/*
 * Shows the details of one gift package passed in the intent under "list": its totals, creation
 * time, the cards already received and a status line. A package counts as past its window once at
 * least one whole day separates its creation time from the server time it carries. After that the
 * status reads completed or expired and the share bar is hidden. Inside the window the share bar
 * shows only while some cards are still unclaimed, and the share button sends a WeChat link
 * carrying the user id and the package id.
 */
package com.talrevex.huiyun.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.GiftInfoAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.CardsReceivedBean;
import com.talrevex.huiyun.model.GiftPackage;
import com.talrevex.huiyun.utils.ShareUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GiftInfoActivity extends BaseActivity {

    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;

    @BindView(R.id.tv_total_count)
    TextView tv_total_count;

    @BindView(R.id.tv_gift_date)
    TextView tv_gift_date;

    @BindView(R.id.tv_tick_statue)
    TextView tv_tick_statue;

    @BindView(R.id.tv_tick_info)
    TextView tv_tick_info;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rel_bottom)
    RelativeLayout rel_bottom;

    @BindView(R.id.lin_tick)
    LinearLayout lin_tick;


    private GiftInfoAdapter adapter;
    /**
     * Read from the intent and used throughout initCreat, so it must be present.
     */
    private GiftPackage item;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gift_record_info;
    }

    @Override
    protected String setBarTitle() {
        return "储值卡赠送记录详情";
    }

    @Override
    public void initCreat() {

        item = (GiftPackage) getIntent().getSerializableExtra("list");

        tv_total_amount.setText(item.getTotal_value() + "元");
        tv_total_count.setText(item.getTotal_count() + "张");
        // Keeps the first 16 characters of the creation time, which is the date plus hours and
        // minutes when it follows yyyy-MM-dd HH:mm:ss.
        tv_gift_date.setText(item.getCreate_time().substring(0, 16));

        if (item.getCards_received_count() > 0) {
            lin_tick.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // Adds up the received card values as integers for the "received x/total, amount
            // y/total" line. The received list and its adapter are set up only when at least one
            // card was received.
            int sumValue = 0;
            for (CardsReceivedBean mo : item.getCards_received()) {
                sumValue += Integer.valueOf(mo.getCard_value());
            }
            tv_tick_info.setText("已领取" + item.getCards_received_count() + "/" + item.getTotal_count() + "，共" + sumValue + "/" + item.getTotal_value() + "元");

            adapter = new GiftInfoAdapter(item.getCards_received());
            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
        }

        boolean is24Pass = is24Pass(item.getCreate_time(), item.getServer_time());
        if (is24Pass) {
            // Past the window, a package with every card received is completed, and any other is
            // expired.
            if (item.getCards_received_count() == item.getTotal_count()) {
                tv_tick_statue.setText("已完成");
            } else {
                tv_tick_statue.setText("已过期");
            }
        } else {
            tv_tick_statue.setText("已领取 " + item.getCards_received_count() + "/" + item.getTotal_count() + "张");
        }

        // The share bar shows only inside the window and only while the received count differs
        // from the total.
        if (!is24Pass) {
            if (item.getTotal_count() != item.getCards_received_count()) {
                rel_bottom.setVisibility(View.VISIBLE);
            } else {
                rel_bottom.setVisibility(View.GONE);
            }
        } else {
            rel_bottom.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share:
                ShareUtils.showShare(ct, Wechat.NAME, "好友赠送你一张示例超市购物卡，快来领取吧！", "示例超市电子储值卡，示例APP专属。", "shareCard", "https://gift.example/card/gift/index/?source=" + getUserIds() + "&package_id=" + item.getPackage_id());

                break;
        }
    }

    /**
     * Parses the first 19 characters of both strings as yyyy-MM-dd HH:mm:ss and returns true when
     * the gap holds more than zero whole days. Example: 25 hours apart gives days 1 and true, 23
     * hours gives days 0 and false, and a server time earlier than creation also gives false. A
     * parse failure or a string that is too short shows a toast and returns false.
     */
    private boolean is24Pass(String creatDate, String serDate) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean b = false;
        try {
            Date d1 = df.parse(creatDate.substring(0, 19));
            Date d2 = df.parse(serDate.substring(0, 19));
            long diff = d2.getTime() - d1.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            b = days > 0;
        } catch (Exception e) {
            toast("date format error");
        }
        return b;
    }
}
