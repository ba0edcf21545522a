/*
 * Adds a new shipping address, or edits or deletes an existing one when the "isEdit" extra is 1.
 * initCreat reads the county list, address id and mode from the Intent. In edit mode it retitles
 * the screen, adds a delete action and loads the saved address through getAddressInfo, which fills
 * the fields and selects the matching county through changeAdress. The county popup receives
 * county_list, and the public changeAdress and static reference let a chosen county reach this
 * screen. Saving and deleting both store true under "isRefreshAdress" before finishing.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.AddressInfoModel;
import com.talrevex.huiyun.model.CountyListBean;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.RegexUtils;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.ShopMallCancelOrderDialog;
import com.talrevex.huiyun.view.pop.PopAdress;

import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 新增地址和编辑地址
 */
public class ShopMallAdressEditActivity extends BaseActivity {

    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_des)
    EditText edit_des;
    @BindView(R.id.tv_add_adress)
    TextView tv_add_adress;

    private List<CountyListBean> county_list;
    /**
     * 0 means no county has been chosen, and addAdress refuses to submit while it stays 0.
     */
    private int countyId;
    /**
     * Defaults to 0 without an "adressId" extra. It is sent only in edit mode and when deleting.
     */
    private int adressId;
    private int isEdit; // =1代表编辑

    private ShopMallCancelOrderDialog dialog;
    public static ShopMallAdressEditActivity shopMallAdressEditActivity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopmall_adress_edit;
    }

    @Override
    protected String setBarTitle() {
        return "新增地址";
    }

    @Override
    public void initCreat() {
        shopMallAdressEditActivity=this;
        county_list= (List<CountyListBean>) getIntent().getSerializableExtra("county_list");
        adressId=getIntent().getIntExtra("adressId",0);
        isEdit=getIntent().getIntExtra("isEdit",0);
        // Built once and reused. Each tap on the delete action sets a new listener on its confirm
        // view, which replaces the previous one rather than stacking.
        dialog = new ShopMallCancelOrderDialog(ct,"top","确定删除当前地址？");
        if (isEdit==1){
            setBarTitle("修改地址");
            setBarTitleRight("删除");
            getAddressInfo();
            tv_add_adress.setText("保存");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so a newer instance's reference survives this
        // one's destruction.
        if (shopMallAdressEditActivity == this) {
            shopMallAdressEditActivity = null;
        }
    }

    @OnClick({R.id.rel_adress,R.id.tv_add_adress,R.id.tv_bar_right})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rel_adress:
                new PopAdress(ct,county_list).showPopupWindow();
                break;
            case R.id.tv_add_adress:
                addAdress();
                break;
            case R.id.tv_bar_right:
                dialog.show();
                dialog.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteAdress();
                    }
                });
                break;
        }
    }


    /**
     * 选择了地址
     * @param countyListBean
     */
    public void changeAdress(CountyListBean countyListBean) {
        // Displays a fixed city name followed by the county name, and records the county id that
        // addAdress submits.
        tv_adress.setText("承德市"+countyListBean.getName());
        countyId=countyListBean.getId();
    }

    /**
     * 获取详情
     */
    public void getAddressInfo(){
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String,Object> map = new HashMap<>();
        map.put("address_id",adressId);
        map.put("user_id",getUserIds());
        HttpLoader.getInstance(ct)
                .post(BaseUtil.getUrL("v2/app/user/address/info"), map,new ChildResponseCallback<LzyResponse<AddressInfoModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<AddressInfoModel> response) {
                        WaitingUtil.getInstance().diss();
                        edit_name.setText(response.data.getName());
                        edit_phone.setText(response.data.getTel());
                        edit_des.setText(response.data.getDetail());
                        // Linear search by county id. If no entry matches, countyId stays 0 and
                        // the address text is left empty, so saving will ask for a county.
                        for (CountyListBean listBean:county_list){
                            if (listBean.getId()==response.data.getCounty_id()){
                                changeAdress(listBean);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(LzyResponse<AddressInfoModel> response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String error) {
                        WaitingUtil.getInstance().diss();
                        toast(error);
                    }
                });
    }

    /**
     * 新增or编辑地址
     */
    public void addAdress(){
        // Only the name is trimmed. A phone or street field holding just spaces passes its empty
        // check, and the phone then meets the regex check.
        String name=edit_name.getText().toString().trim();
        String tel=edit_phone.getText().toString();
        String detail=edit_des.getText().toString();
        if (name.equals("")){
            toast("姓名不能为空");
            return;
        }
        // The checks run in a fixed order and stop at the first failure: name, empty phone, phone
        // format, street, county.
        if (tel.equals("")){
            toast(getString(R.string.phone_empty));
            return;
        }
        if (!RegexUtils.isMobileExact(tel)){
            toast(getString(R.string.phone_unvali));
            return;
        }
        if (detail.equals("")){
            toast("街道地址不能为空");
            return;
        }
        if (countyId==0){
            toast("请选择所在区县");
            return;
        }

        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String,Object> map = new HashMap<>();
        map.put("user_id",getUserIds());
        map.put("name",name);
        map.put("tel",tel);
        map.put("county_id",countyId);
        map.put("detail",detail);
        // The same isEdit flag adds address_id here and picks the update endpoint below, so a
        // create request never carries an address id.
        if (isEdit==1){
            map.put("address_id",adressId);
        }
        HttpLoader.getInstance(ct)
                .post(BaseUtil.getUrL(isEdit==1?"v2/app/user/address/update":"v2/app/user/address/create"), map, new ChildResponseCallback<LzyResponse>(ct) {
                    @Override
                    public void onSucess(LzyResponse response) {
                        WaitingUtil.getInstance().diss();
                        // The flag is saved before finish(), so it is already stored when the
                        // screen closes.
                        SPUtils.saveBoolean(ct,"isRefreshAdress",true);
                        finish();
                    }

                    @Override
                    public void onError(LzyResponse response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String error) {
                        WaitingUtil.getInstance().diss();
                        toast(error);
                    }
                });
    }

    /**
     * 删除地址
     */
    public void deleteAdress(){
        // The confirm dialog is closed before the waiting indicator appears, so the two are never
        // shown together.
        dialog.dismiss();
        WaitingUtil.getInstance().show((Activity) ct);
        HashMap<String,Object> map = new HashMap<>();
        map.put("user_id",getUserIds());
        map.put("address_id",adressId);
        HttpLoader.getInstance(ct)
                .post(BaseUtil.getUrL("v2/app/user/address/delete"), map, new ChildResponseCallback<LzyResponse>(ct) {
                    @Override
                    public void onSucess(LzyResponse response) {
                        WaitingUtil.getInstance().diss();
                        toast("地址删除成功");
                        SPUtils.saveBoolean(ct,"isRefreshAdress",true);
                        finish();
                    }

                    @Override
                    public void onError(LzyResponse response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String error) {
                        WaitingUtil.getInstance().diss();
                        toast(error);
                    }
                });
    }
}
