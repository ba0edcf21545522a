/*
 * Binds each row of a bean-amount picker and keeps the picked amount in static fields on
 * ExchangeBeanActivity. A row with amount 0 is the custom-amount row: it shows an EditText instead
 * of the fixed label. The activity sets isEdit and diyNum before a rebind, and this adapter writes
 * the result to diyNum and exchangeBeanActivity.chooiseBeanNum. Those writes happen while a
 * checked row is bound and while the user types, so exchangeBeanActivity must be set before either
 * happens.
 */
package com.talrevex.huiyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ExchangeBeanActivity;
import com.talrevex.huiyun.model.DiyBeanModel;
import com.talrevex.huiyun.utils.LogUtil;

import java.util.List;

public class ExchangeBeanAdapter extends BaseQuickAdapter<DiyBeanModel> {

    private Context ct;

    public ExchangeBeanAdapter(Context ct, List<DiyBeanModel> data) {
        super(R.layout.item_exchange_bean, data);
        this.ct = ct;
    }

    @Override
    protected void convert(BaseViewHolder holder, DiyBeanModel item) {
        // The default label is the number plus "豆", for example 300 gives "300豆". The exact values
        // 10000, 20000 and 50000 then overwrite it with the shorter 万 forms.
        holder.setText(R.id.tv_num, item.getBeanNum() + "豆");
        if (item.getBeanNum() == 10000) {
            holder.setText(R.id.tv_num, "1万豆");
        } else if (item.getBeanNum() == 20000) {
            holder.setText(R.id.tv_num, "2万豆");
        } else if (item.getBeanNum() == 50000) {
            holder.setText(R.id.tv_num, "5万豆");
        }
        // Amount 0 marks the custom row. It hides the fixed-amount block and shows the edit block;
        // every other row does the reverse.
        holder.setVisible(R.id.lin_defaul, item.getBeanNum() != 0);
        holder.setVisible(R.id.rel_edit, item.getBeanNum() == 0);
        holder.setBackgroundRes(R.id.rel_big, item.isCheck() ? R.drawable.shape_bean_edit_check : R.drawable.shape_bean_edit_defaul);
        // Both the container and the edit box use the library's child-click listener, so the
        // host's item-child click handler gets taps on either.
        holder.setOnClickListener(R.id.rel_big, new OnItemChildClickListener());
        holder.setOnClickListener(R.id.edit_num, new OnItemChildClickListener());
        EditText editText = (EditText) holder.getView(R.id.edit_num);
        // The watcher from an earlier bind is kept as a view tag under edit_num. Removing it
        // before setText stops a recycled EditText from pushing the new text into the old watcher.
        // It also keeps watchers from piling up on the same view.
        Object oldWatcher = editText.getTag(R.id.edit_num);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
            editText.setTag(R.id.edit_num, null);
        }
        // A diyNum of 0 means no custom amount yet, so the field is shown empty rather than as
        // "0".
        if (ExchangeBeanActivity.diyNum != 0) {
            editText.setText("" + ExchangeBeanActivity.diyNum);
        } else {
            editText.setText("");
        }
        LogUtil.E("ExchangeBeanActivity.isEdit===" + ExchangeBeanActivity.isEdit);
        // Only in edit mode does the field look editable and get a watcher. Otherwise it gets a
        // transparent background, no cursor and no watcher, since the old one was already removed
        // above.
        if (ExchangeBeanActivity.isEdit) {
            holder.setBackgroundColor(R.id.edit_num, ContextCompat.getColor(ct, R.color.white));
            editText.setCursorVisible(true);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Each change parses the whole text; typing "250" sets both diyNum and
                        // chooiseBeanNum to 250. Empty, non-numeric or out-of-int-range text
                        // throws and resets diyNum to 0, while chooiseBeanNum keeps its last
                        // value.
                        ExchangeBeanActivity.diyNum = Integer.valueOf(s.toString());
                        ExchangeBeanActivity.exchangeBeanActivity.chooiseBeanNum = ExchangeBeanActivity.diyNum;
                    } catch (Exception e) {
                        ExchangeBeanActivity.diyNum = 0;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // The watcher is attached after setText, so restoring diyNum into the field does not
            // fire it. The tag lets the next bind find and remove it.
            editText.addTextChangedListener(watcher);
            editText.setTag(R.id.edit_num, watcher);
        } else {
            editText.setCursorVisible(false);
            holder.setBackgroundColor(R.id.edit_num, ContextCompat.getColor(ct, R.color.transparent));
        }
        // The checked row pushes its amount into the activity on every bind. If the custom row is
        // the checked one, this writes 0.
        if (item.isCheck()) {
            LogUtil.E("ExchangeBeanActivity.chooiseBeanNum===" + item.getBeanNum());
            ExchangeBeanActivity.exchangeBeanActivity.chooiseBeanNum = item.getBeanNum();
        }
    }
}
