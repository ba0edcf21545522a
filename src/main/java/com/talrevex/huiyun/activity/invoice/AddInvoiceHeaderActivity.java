/*
 * Creates, edits or deletes one invoice header made of title, tax code, bank and company contact
 * fields. A "model" extra prefills the form, reveals the delete button and sets the type toggle. A
 * separate "isEdit" flag decides whether saving posts to the update or the create endpoint. The
 * toggle state isConpany drives both the tax-code hint and whether an empty code blocks saving.
 * Every request shows the waiting dialog, dismisses it in all three callbacks and finishes the
 * screen on success.
 */
package com.talrevex.huiyun.activity.invoice;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.InvoiceHeaderModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;

import java.util.HashMap;

public class AddInvoiceHeaderActivity extends BaseActivity {
    EditText edit_code, edit_title, edit_bank_name, edit_bank_code, edit_adress, edit_tel;
    ImageView img_person_check, img_company_check;
    TextView tv_delete;
    /**
     * isConpany is true for company headers, which are sent as type 2; false means personal, type
     * 1. isEdit comes only from the intent.
     */
    private boolean isConpany, isEdit;
    private InvoiceHeaderModel item;

    @Override
    public void initCreat() {

        isEdit = getIntent().getBooleanExtra("isEdit", false);
        item = (InvoiceHeaderModel) getIntent().getSerializableExtra("model");
        // Without a model the form stays empty and the delete button is not made visible here.
        if (item != null) {
            tv_delete.setVisibility(View.VISIBLE);
            edit_code.setText(item.getCode());
            edit_title.setText(item.getTitle());
            edit_bank_name.setText(item.getBank_name());
            edit_bank_code.setText(item.getBank_code());
            edit_tel.setText(item.getCom_tel());
            edit_adress.setText(item.getCom_address());
            // Type 1 is personal and any other value is treated as company, which matches the 1/2
            // mapping used when saving.
            if (item.getType() == 1) {
                isConpany = false;
                img_company_check.setImageResource(R.mipmap.icon_shopmall_car_defaul);
                img_person_check.setImageResource(R.mipmap.icon_shopmall_car_check);
                edit_code.setHint("填写税号（非必填）");
            } else {
                isConpany = true;
                img_company_check.setImageResource(R.mipmap.icon_shopmall_car_check);
                img_person_check.setImageResource(R.mipmap.icon_shopmall_car_defaul);
                edit_code.setHint("填写税号（必填）");
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_invoice_header;
    }

    @Override
    protected String setBarTitle() {
        return "添加抬头";
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_person:
                isConpany = false;
                img_company_check.setImageResource(R.mipmap.icon_shopmall_car_defaul);
                img_person_check.setImageResource(R.mipmap.icon_shopmall_car_check);
                edit_code.setHint("填写税号（非必填）");
                break;
            case R.id.lin_company:
                isConpany = true;
                img_company_check.setImageResource(R.mipmap.icon_shopmall_car_check);
                img_person_check.setImageResource(R.mipmap.icon_shopmall_car_defaul);
                edit_code.setHint("填写税号（必填）");
                break;
            case R.id.tv_add:
                addInvoice();
                break;
            case R.id.tv_delete:
                // The positive slot carries the cancel label and only dismisses the dialog; the
                // negative slot carries the delete label and runs delete().
                AlertDialog alertDialog = new AlertDialog.Builder(ct).setMessage("将删除此发票抬头").setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                }).setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        delete();

                    }
                }).create();
                alertDialog.show();
                break;
        }
    }

    /**
     * Validates, then saves. A title is always required; the tax code is required only for company
     * headers.
     */
    private void addInvoice() {
        if (edit_title.getText().toString().equals("")) {
            toast("请填写发票抬头名称");
            return;
        }

        if (isConpany && edit_code.getText().toString().equals("")) {
            toast("请填写税号");
            return;
        }


        WaitingUtil.getInstance().show(AddInvoiceHeaderActivity.this);
        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id", getUserIds());
        param.put("type", isConpany ? 2 : 1);
        param.put("title", edit_title.getText().toString());
        // Optional fields are sent only when non-empty, so blank inputs are left out of the
        // request rather than sent as empty strings.
        if (!edit_code.getText().toString().equals("")) {
            param.put("code", edit_code.getText().toString());
        }
        if (!edit_bank_name.getText().toString().equals("")) {
            param.put("bank_name", edit_bank_name.getText().toString());
        }
        if (!edit_bank_code.getText().toString().equals("")) {
            param.put("bank_code", edit_bank_code.getText().toString());
        }
        if (!edit_adress.getText().toString().equals("")) {
            param.put("com_address", edit_adress.getText().toString());
        }
        if (!edit_tel.getText().toString().equals("")) {
            param.put("com_tel", edit_tel.getText().toString());
        }
        // The update path reads the id from item, so callers that pass isEdit as true must also
        // pass the model extra.
        if (isEdit) {
            param.put("id", item.getId());
        }
        // The endpoint is chosen by isEdit alone, not by whether a model was supplied.
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL(isEdit ? "v2/app/invoice/header/update" : "v2/app/invoice/header/create"), param, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse bean) {
                WaitingUtil.getInstance().diss();
                finish();
            }

            @Override
            public void onError(LzyResponse bean) {
                WaitingUtil.getInstance().diss();
                toast(bean.errmsg);
            }

            @Override
            public void onFilure(String message) {
                WaitingUtil.getInstance().diss();
                toast(message);
            }

        });
    }

    /**
     * Deletes the header by item's id. It is reached from the delete button, which initCreat
     * reveals when a model was passed.
     */
    private void delete(){
        WaitingUtil.getInstance().show(AddInvoiceHeaderActivity.this);
        HashMap<String, Object> param = new HashMap<>();
        param.put("user_id", getUserIds());
        param.put("id", item.getId());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/invoice/header/delete"), param, new ChildResponseCallback<LzyResponse>(ct) {
            @Override
            public void onSucess(LzyResponse bean) {
                WaitingUtil.getInstance().diss();
                finish();
            }

            @Override
            public void onError(LzyResponse bean) {
                WaitingUtil.getInstance().diss();
                toast(bean.errmsg);
            }

            @Override
            public void onFilure(String message) {
                WaitingUtil.getInstance().diss();
                toast(message);
            }

        });

    }
}
