/*
 * Fetches the purchase records of a stored-value card and lists them. The card number from the
 * "cardNo" extra is posted as card_no. On success, a null or empty record list shows a placeholder
 * image; otherwise the list is bound to the RecyclerView. Errors and failures only show a toast.
 */
package com.talrevex.huiyun.activity.shopcard;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.ShopCardPayRecordAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.ShopCardPayRecordModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

//消费明细
public class ShopCardPayRecordActivity extends BaseActivity {
    RecyclerView recyclerView;
    private ShopCardPayRecordAdapter adapter;
    ImageView img_none;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopcard_payrecord;
    }

    @Override
    protected String setBarTitle() {
        return "储值卡消费明细";
    }

    @Override
    public void initCreat() {
        // Passed on unchanged, so a missing extra sends a null card_no.
        String cardNo = getIntent().getStringExtra("cardNo");
        getRecords(cardNo);
    }

    private void getRecords(String cardNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("card_no", cardNo);
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/card/purchase_details"), params, new ChildResponseCallback<LzyResponse<ShopCardPayRecordModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<ShopCardPayRecordModel> obj) {
                // Dismisses the shared waiting indicator, although only the success path does so.
                WaitingUtil.getInstance().diss();
                // Both a null list and a size of zero count as no records, and the image is shown
                // in either case.
                if (obj.data.getDetails() == null || obj.data.getDetails().size() <= 0) {
                    //没有消费记录
                    img_none.setVisibility(View.VISIBLE);
                } else {
                    img_none.setVisibility(View.GONE);
                    // A new adapter and layout manager are created each time records arrive, so no
                    // adapter exists before the first successful response.
                    adapter = new ShopCardPayRecordAdapter(obj.data.getDetails());
                    recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onError(LzyResponse obj) {
                // On error the list and placeholder stay in their initial state and only errmsg is
                // shown.
                toast(obj.errmsg);
            }

            @Override
            public void onFilure(String error) {
                toast(error);
            }
        });
    }
}
