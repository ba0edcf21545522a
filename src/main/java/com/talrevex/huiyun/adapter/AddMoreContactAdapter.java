/*
 * Binds editable phone rows whose typing is written back into each MoreContactModel, with the last
 * row acting as the add entry and the others as delete entries. One TextWatcher per EditText is
 * kept in the view's tag so that a recycled view stops writing into the item it showed before.
 * Clicks on the status area go through the adapter's item-child click listener.
 */
package com.talrevex.huiyun.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.model.MoreContactModel;

import java.util.List;

/**
 * 补赠的好友
 */

public class AddMoreContactAdapter extends BaseQuickAdapter<MoreContactModel> {

    public AddMoreContactAdapter(List<MoreContactModel> data) {
        super(R.layout.item_add_more_contact, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MoreContactModel item) {

        EditText mEdit = (EditText) helper.getView(R.id.edit_phone);
        // Detaches the watcher left by the previous bind before setText; otherwise the old item
        // would receive this item's phone.
        if (mEdit.getTag() != null && mEdit.getTag() instanceof TextWatcher) {
            mEdit.removeTextChangedListener((TextWatcher) mEdit.getTag());
        }
        mEdit.setText(item.getPhone());

        /** edittext内容改变的监听*/
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setPhone(s.toString());
            }
        };
        mEdit.addTextChangedListener(textWatcher);
        // The tag is how the next bind of this view finds and removes this watcher.
        mEdit.setTag(textWatcher);

        if (item.isLast()) {
            /**最后一个*/
            mEdit.setText("");
            helper.setImageResource(R.id.img_statue, R.mipmap.icon_give_add);
        } else {
            mEdit.setText(item.getPhone());
            helper.setImageResource(R.id.img_statue, R.mipmap.icon_give_delete);
        }
        helper.setOnClickListener(R.id.rel_statue, new OnItemChildClickListener());
    }


}
