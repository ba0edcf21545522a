/*
 * Shows a list of integral types and records the user's choice on the screen that opened it. The
 * "pageType" extra picks either ExchangeBeanActivity's or MemberCodeActivity's static instance,
 * and the adapter is given that instance's listType itself. A tap writes the index into that
 * instance's chooiseType, leaves only the tapped item checked, and closes this screen.
 */
package com.talrevex.huiyun.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.ChoiseIntegralTypeAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.model.IntegralTypeModel;

public class ChoiseIntegralTypeActivity extends BaseActivity{

    RecyclerView recyclerView;
    private ChoiseIntegralTypeAdapter adapter;
    private String pageType;

    @Override
    protected String setBarTitle() {
        return "选择积分类型";
    }

    @Override
    public void initCreat() {
        // Decides which caller's state is read and changed; the value must stay the same between
        // initCreat and the click handler.
        pageType=getIntent().getStringExtra("pageType");
        // Only the exact string "ExchangeBeanActivity" selects that screen; any other value uses
        // MemberCodeActivity.
        if (pageType.equals("ExchangeBeanActivity")){
            adapter=new ChoiseIntegralTypeAdapter(ExchangeBeanActivity.exchangeBeanActivity.listType);

        }else {
            adapter=new ChoiseIntegralTypeAdapter(MemberCodeActivity.memberCodeActivity.listType);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(ct));
        recyclerView.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The same pageType test is repeated here so the click updates the same list the
                // adapter shows.
                if (pageType.equals("ExchangeBeanActivity")){
                    ExchangeBeanActivity.exchangeBeanActivity.chooiseType=i;
                    // Clears every check before setting the tapped one. For example, tapping index
                    // 2 of three items leaves items 0 and 1 unchecked, item 2 checked, and
                    // chooiseType set to 2.
                    for (IntegralTypeModel model:ExchangeBeanActivity.exchangeBeanActivity.listType){
                        model.setCheck(false);
                    }
                    ExchangeBeanActivity.exchangeBeanActivity.listType.get(i).setCheck(true);

                }else {
                    MemberCodeActivity.memberCodeActivity.chooiseType=i;
                    for (IntegralTypeModel model:MemberCodeActivity.memberCodeActivity.listType){
                        model.setCheck(false);
                    }
                    MemberCodeActivity.memberCodeActivity.listType.get(i).setCheck(true);
                }
                // Closes without a result Intent; the caller sees the choice only through the
                // shared fields changed above.
                finish();
            }
        });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choise_integral_type;
    }



}
