/*
 * Collects phone numbers to gift a set of selected cards to, then starts the gift on the server
 * and opens a share sheet with a claim link. The contact list ends with one input row marked
 * isLast, and recipients are inserted before it, so size 1 means no recipients and disables the
 * send button. Contacts picked on another screen arrive through CommonConstans.addList and a
 * stored flag read in onResume. Another stored flag, set when the gift starts successfully, makes
 * the next onResume close this screen and open the result screen.
 */
package com.talrevex.huiyun.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.SelectContactsActivity;
import com.talrevex.huiyun.activity.gift.GiveCardResultActivity;
import com.talrevex.huiyun.adapter.AddMoreContactAdapter;
import com.talrevex.huiyun.base.BaseFragment;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.MoreContactModel;
import com.talrevex.huiyun.model.PackageModel;
import com.talrevex.huiyun.model.SendCardListMode;
import com.talrevex.huiyun.model.SendGiftWillModel;
import com.talrevex.huiyun.permission.PermissionReq;
import com.talrevex.huiyun.permission.PermissionResult;
import com.talrevex.huiyun.permission.Permissions;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.RegexUtils;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.ShareUtils;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GiveMoreInfoFragment extends BaseFragment {
    /**
     * Cards chosen earlier, set by getInstance and sent as the gift's cards.
     */
    private List<SendCardListMode> list_chooise;
    /**
     * Total value of those cards, shown with a 元 suffix and sent as the gift value.
     */
    private float chooiseAmount;
    TextView tv_amount,tv_chooise_num,tv_exchang;
    NestedScrollView scrollView;
    RecyclerView recyclerView;
    private AddMoreContactAdapter adapter;
    /**
     * Rows for the adapter: recipient rows come first, and the input row marked isLast is kept
     * last.
     */
    private List<MoreContactModel> list = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.fragment_give_more;
    }

    @Override
    protected void initCreat() {
        // The list starts with only the input row, so the send button begins disabled.
        addMoreModel("", true);
        tv_chooise_num.setText(list_chooise.size()+"张");
        tv_amount.setText(BaseUtil.setPointValue(chooiseAmount)+"元");
        adapter = new AddMoreContactAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(ct));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // On the input row, the tap validates the typed number and inserts it as a
                // recipient; on any other row, it removes that recipient.
                if (view.getId() == R.id.rel_statue) {
                    if (list.get(position).isLast()) {
                        // An empty number or one that fails the mobile-number check only shows a
                        // message; nothing is added.
                        if (list.get(position).getPhone().equals("")) {
                            toast("请输入手机号码");
                            return;
                        } else {
                            if (!RegexUtils.isMobileExact(list.get(position).getPhone())) {
                                toast(getString(R.string.phone_unvali));
                                return;
                            }
                        }
                        // For example, [input] becomes [recipient, input], and at size 2 the send
                        // button is enabled.
                        addMoreModel(list.get(position).getPhone(), false);
                    }else list.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        scrollView.setNestedScrollingEnabled(false);
    }

    /**
     * Stores the chosen cards and their total before the view is created; initCreat reads both.
     */
    public static GiveMoreInfoFragment getInstance(List<SendCardListMode> list_chooise,float chooiseAmount){
        GiveMoreInfoFragment fragment = new GiveMoreInfoFragment();
        fragment.list_chooise = list_chooise;
        fragment.chooiseAmount = chooiseAmount;
        return fragment;
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.lin_contacts:
                uploadContacts();
                break;
            case R.id.tv_exchang:
                // Only recipient rows count; text in the input row is ignored even if it is filled
                // in.
                List<String> list_phone = new ArrayList<>();
                for (MoreContactModel modelPhone:list){
                    if (!modelPhone.isLast())list_phone.add(modelPhone.getPhone());
                }
                if (list_phone.size()==0){
                    toast("请至少添加一个联系人");
                    return;
                }
                gift(list_phone);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SPUtils.getBoolean(ct, "iscontactrefersh", false)) {
            SPUtils.saveBoolean(ct, "iscontactrefersh", false);
            list.clear();
            addMoreModel("", true);
            // Rebuilds the list from contacts chosen elsewhere. Each non-input entry is inserted
            // just before the fresh input row, which keeps the entries in their original order.
            if (CommonConstans.addList!=null&&CommonConstans.addList.size()>0) {
                for (MoreContactModel modelAdd : CommonConstans.addList) {
                    if (!modelAdd.isLast())
                        list.add(list.size() - 1, modelAdd);
                }
            }
            // Same send-button rule as addMoreModel, repeated because the entries here are added
            // without it.
            if (list.size() == 1) {
                tv_exchang.setBackgroundResource(R.drawable.shape_coupon_grey);
                tv_exchang.setEnabled(false);
            } else {
                tv_exchang.setBackgroundResource(R.drawable.select_btn_blue);
                tv_exchang.setEnabled(true);
            }
            adapter.notifyDataSetChanged();
        }
        // Set by gift's success callback. On return from sharing, the waiting dialog opened in
        // gift is dismissed, this screen finishes and the result screen opens.
        if (SPUtils.getBoolean(ct, "isMoreShare", false)) {
            WaitingUtil.getInstance().diss();
            SPUtils.saveBoolean(ct, "isMoreShare", false);
            ((Activity) ct).finish();
            startActivity(new Intent(ct, GiveCardResultActivity.class));

        }
    }

    private void uploadContacts() {
        // Needs the contacts permission. On grant, the current rows, input row included, go to the
        // contact picker as a Serializable extra.
        PermissionReq.with((Activity) ct).permissions(Permissions.CONTACTS).result(new PermissionResult() {
            @Override
            public void onGranted() {
                startActivity(new Intent(ct, SelectContactsActivity.class).putExtra("addList", (Serializable) list));
            }

            @Override
            public void onDenied() {
                BaseUtil.showPermissionDenied(ct);
                LogUtil.E("onDenied", "申请权限失败");
            }
        }).request();
    }

    /**
     * isLast true appends the input row; false inserts a recipient just before the last row, which
     * requires the input row to be present already. Afterwards the send button is disabled at size
     * 1 and enabled otherwise.
     */
    private void addMoreModel(String phone, boolean isLast) {
        MoreContactModel addModle = new MoreContactModel();
        addModle.setLast(isLast);
        addModle.setPhone(phone);
        if (!isLast) {
            list.add(list.size() - 1, addModle);
        } else {
            list.add(addModle);
        }
        if (list.size() == 1) {
            tv_exchang.setBackgroundResource(R.drawable.shape_coupon_grey);
            tv_exchang.setEnabled(false);
        } else {
            tv_exchang.setBackgroundResource(R.drawable.select_btn_blue);
            tv_exchang.setEnabled(true);
        }
    }

    private void gift(List<String> list_phone) {
        WaitingUtil.getInstance().show((Activity) ct);
        SendGiftWillModel giverModel = new SendGiftWillModel();
        giverModel.setSource(getUserIds());
        // The phone numbers are copied into a new list before being set as the targets.
        List<String> list_arr = new ArrayList<>();
        for (String phone:list_phone)list_arr.add(phone);
        giverModel.setTargets(list_arr);
        giverModel.setCards(list_chooise);
        giverModel.setValue(chooiseAmount);
        // The request model is posted as a JSON body, not as form parameters.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/user/card/gift/start"), BaseUtil.getJsonBody(giverModel), new ChildResponseCallback<LzyResponse<PackageModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<PackageModel> result) {
                // The flag is stored before the share sheet opens so onResume can finish the flow;
                // the waiting dialog stays up until then. The shared link carries the user id and
                // the new package id.
                SPUtils.saveBoolean(ct, "isMoreShare", true);
                ShareUtils.showShare(ct, "1", "好友赠送你一张示例超市购物卡，快来领取吧！", "示例超市电子储值卡，APP专属。",
                        "", "https://www.giftshare.example/app/card/gift/index/?source=" + getUserIds() + "&package_id=" + result.data.getPackage_id());
            }

            @Override
            public void onError(LzyResponse<PackageModel> result) {
                // On error or failure the dialog is dismissed here and the user stays on this
                // screen to retry.
                WaitingUtil.getInstance().diss();
                toast(result.errmsg);
            }

            @Override
            public void onFilure(String errmsg) {
                WaitingUtil.getInstance().diss();
                toast(errmsg);
            }
        });
    }
}
