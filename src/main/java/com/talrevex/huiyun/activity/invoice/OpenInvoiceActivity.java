/*
 * Collects what an invoice request needs for the orders and amount passed in the intent: a pickup
 * store, a personal or company header and a contact phone. It then posts the request to the create
 * endpoint. initCreat loads the store list. The store and the header are picked in child screens
 * opened for request codes 1001 and 1002, and their replies come back through onActivityResult.
 * Personal and company headers are remembered separately, so switching the radio shows the one
 * last picked for that kind. openInvoice validates in a fixed order and shows a waiting dialog
 * until any callback arrives.
 */
package com.talrevex.huiyun.activity.invoice;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.ChinaBean;
import com.talrevex.huiyun.model.InvoiceHeaderModel;
import com.talrevex.huiyun.model.TakeStoreListModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.RegexUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.OpenInvoiceTipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpenInvoiceActivity extends BaseActivity {

    TextView tv_chooise_store,tv_chooise_store_tips,tv_header_title,tv_header_code,tv_total_amount;
    ImageView img_chooise_store_arrow,img_person_check,img_company_check,img_header_arrow;
    EditText edit_tel;

    /**
     * Set only from the store chooser's result; a null shopCode means no store was picked, and
     * openInvoice rejects that.
     */
    private String shopCode,shopName,shopTel;
    /**
     * false at start, so the personal header (type 1) is the initial choice.
     */
    private boolean isCompany;
    /**
     * Filled by getTakeStores; here it only decides whether the store chooser may open.
     */
    public List<ChinaBean> list = new ArrayList<>();
    /**
     * Last header picked for each type; either stays null until the user picks one of that kind.
     */
    private InvoiceHeaderModel mSavePersonHeaderModel,mSaveCompanyHeaderModel;

    private String mSaveOrders;
    /**
     * Defaults to 0 when the caller passes no "mSaveAmount" extra.
     */
    private double mSaveAmount;

    /**
     * Set to the newest instance in initCreat and cleared when that instance is destroyed.
     */
    public static OpenInvoiceActivity mOpenInvoiceActivity;

    @Override
    public void initCreat() {
        // The static reference is set on every creation; onDestroy clears it only while it still
        // points at this instance.
        mOpenInvoiceActivity = this;
        mSaveOrders = getIntent().getStringExtra("mSaveOrders");
        mSaveAmount = getIntent().getDoubleExtra("mSaveAmount",0);
        tv_total_amount.setText(BaseUtil.twoPointValue(mSaveAmount)+"元");
        getTakeStores();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_open_invoice;
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance being destroyed from wiping the reference to
        // a newer one.
        if (mOpenInvoiceActivity == this) {
            mOpenInvoiceActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected String setBarTitle() {
        return "开具发票";
    }

    public void onClick(View view) {
        switch (view.getId()){
            //选择取票门店
            case R.id.lin_chooise_store:
                // The chooser opens only after the store request has returned at least one entry;
                // before that, or if the list is empty, a toast is shown.
                if(list.size()>0){
                    startActivityForResult(new Intent(ct,ChooiseStoresActivity.class),1001);
                }else {
                    toast("暂无取货门店列表");
                }
                break;
            //选择个人
            case R.id.lin_person:
                isCompany = false;
                img_person_check.setImageResource(R.mipmap.icon_shopmall_car_check);
                img_company_check.setImageResource(R.mipmap.icon_shopmall_car_defaul);
                // Shows the saved personal header, or the placeholders when none has been picked
                // yet.
                updateHeaderInfo(mSavePersonHeaderModel);
                break;
            //选择单位
            case R.id.lin_company:
                isCompany = true;
                img_person_check.setImageResource(R.mipmap.icon_shopmall_car_defaul);
                img_company_check.setImageResource(R.mipmap.icon_shopmall_car_check);
                // Shows the saved company header; with none, the placeholder marks the tax code as
                // required.
                updateHeaderInfo(mSaveCompanyHeaderModel);
                break;
            //发票抬头
            case R.id.lin_header:
                // Passes type 2 for company and 1 for personal, so the header list shows only
                // headers of the kind now selected.
                startActivityForResult(new Intent(ct,InvoiceHeaderListActivity.class).putExtra("type",isCompany?2:1),1002);
                break;
            //开具发票
            case R.id.tv_open_invoice:
                openInvoice();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without data, such as backing out of a chooser, changes nothing.
        if(data!=null){
            // The store branch is chosen by result code and the header branch by request code; the
            // header list replies with result 1002, which fails the 1001 test and so reaches the
            // request-code check.
            if (resultCode == 1001) {
                String shopCode = data.getStringExtra("shopCode");
                String shopName = data.getStringExtra("shopName");
                String shopTel = data.getStringExtra("shopTel");
                this.shopCode = shopCode;
                this.shopName = shopName;
                this.shopTel = shopTel;
                tv_chooise_store_tips.setVisibility(View.GONE);
                img_chooise_store_arrow.setVisibility(View.GONE);
                tv_chooise_store.setText(shopName);
            }else if(requestCode == 1002){
                InvoiceHeaderModel headerModel = (InvoiceHeaderModel) data.getSerializableExtra("item");
                // The header is saved under its own type (1 personal, anything else company),
                // whichever radio is currently selected.
                if(headerModel.getType()==1){
                    mSavePersonHeaderModel = headerModel;
                }else {
                    mSaveCompanyHeaderModel = headerModel;
                }
                updateHeaderInfo(headerModel);
            }
        }

    }

    private void updateHeaderInfo(InvoiceHeaderModel model) {
        if(model!=null){
            img_header_arrow.setVisibility(View.GONE);
            tv_header_title.setText(model.getTitle());
            // An empty tax code shows the optional hint instead of leaving the field blank.
            if(model.getCode().equals("")){
                tv_header_code.setText("纳税人识别号或统一社会征信代码（非必填）");
            }else {
                tv_header_code.setText(model.getCode());
            }
        }else {
            img_header_arrow.setVisibility(View.VISIBLE);
            tv_header_title.setText("抬头名称（必填）");
            // With no header, the hint marks the code as required for a company and optional for a
            // person.
            tv_header_code.setText(isCompany?"纳税人识别号或统一社会征信代码（必填）":"纳税人识别号或统一社会征信代码（非必填）");
        }
    }

    private void getTakeStores() {
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/bean/shop/county/shops"), new ChildResponseCallback<LzyResponse<TakeStoreListModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<TakeStoreListModel> response) {
                // Entries are appended without clearing, which relies on this request running once
                // from initCreat.
                if(response.data.getChina()!=null && response.data.getChina().size()>0){
                    list.addAll(response.data.getChina());
                }
            }
            @Override
            public void onError(LzyResponse<TakeStoreListModel> response) {
                toast(response.errmsg);
            }
            @Override
            public void onFilure(String msg) {
                toast(msg);
            }
        });
    }

    private void openInvoice() {
        // Checks run in order, and the first failure shows a toast and returns before the waiting
        // dialog appears.
        if(shopCode==null){
            toast("请选择取票门店");
            return;
        }
        if(isCompany && mSaveCompanyHeaderModel == null){
            toast("请选择抬头");
            return;
        }
        if(!isCompany && mSavePersonHeaderModel == null){
            toast("请选择抬头");
            return;
        }
        // An empty phone is reported before the format check, so the user gets the more specific
        // message.
        if(edit_tel.getText().toString().equals("")){
            toast("请填写联系电话");
            return;
        }
        if(!RegexUtils.isMobileExact(edit_tel.getText().toString())){
            toast(getString(R.string.phone_unvali));
            return;
        }
        WaitingUtil.getInstance().show(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id",getUserIds());
        map.put("scene",1);
        map.put("deal_orders",mSaveOrders);
        map.put("shop_code",shopCode);
        map.put("shop_name",shopName);
        // The checks above guarantee that the model matching isCompany is non-null here.
        map.put("code",isCompany?mSaveCompanyHeaderModel.getCode():mSavePersonHeaderModel.getCode());
        map.put("content","预付卡销售");
        map.put("type",1);
        // The amount goes through the same two-decimal formatting as the on-screen total and is
        // then parsed back, so the server gets the value the user saw.
        map.put("value",Double.valueOf(BaseUtil.twoPointValue(mSaveAmount)));
        map.put("user_tel",edit_tel.getText().toString());
        map.put("header_type",isCompany?2:1);
        map.put("header_id",isCompany?mSaveCompanyHeaderModel.getId():mSavePersonHeaderModel.getId());

        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/invoice/order/create"), map, new ChildResponseCallback<LzyResponse<TakeStoreListModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<TakeStoreListModel> response) {
                // Every callback dismisses the waiting dialog first, so it closes on success,
                // server error and network failure alike.
                WaitingUtil.getInstance().diss();
                // On success a tips dialog is shown, and this screen stays open.
                new OpenInvoiceTipsDialog(ct).show();
            }
            @Override
            public void onError(LzyResponse<TakeStoreListModel> response) {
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
}
