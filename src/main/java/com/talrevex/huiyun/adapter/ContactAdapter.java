/*
 * Lists address book contacts in a ListView, sorted at construction, with a letter header over the
 * first contact of each first-character group and section lookup by that character. When addList
 * is null, a tap stores the contact's phone in a shared constant and closes the hosting activity.
 * Otherwise each row shows an add button that reports the contact id through OnAddClick unless the
 * contact is already added. The headers and section lookups both rely on the list staying sorted
 * so that equal first characters sit next to each other.
 */
package com.talrevex.huiyun.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.model.Contact;
import com.talrevex.huiyun.model.MoreContactModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * 通讯录适配器
 */
public class ContactAdapter extends KJAdapter<Contact> implements SectionIndexer {
    private KJBitmap kjb = new KJBitmap();
    /**
     * Local reference used for header comparison and section lookups; replaced by an empty list
     * when null is passed.
     */
    private ArrayList<Contact> datas;

    private Context ct;
    private List<MoreContactModel> addList;
    /**
     * Optional; add button taps do nothing until it is set.
     */
    private OnAddClick onAddClick;

    public ContactAdapter(Context ct, AbsListView view, ArrayList<Contact> datas, List<MoreContactModel> addList) {
        super(view, datas, R.layout.item_list_contact);

        this.ct = ct;
        this.addList = addList;
        // This list is sorted in place with Contact's own ordering once the constructor finishes,
        // so a non-null list the base adapter received is reordered too.
        this.datas = datas;
        if (datas == null) {
            this.datas = new ArrayList<Contact>();
        }
        // 排序
        Collections.sort(this.datas);
    }

    /**
     * Left empty; all binding happens in the overload that also receives the position.
     */
    @Override
    public void convert(AdapterHolder helper, final Contact item, boolean visible) {
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public void convert(AdapterHolder holder, final Contact item, boolean visible, int position) {
        /**
         * 添加按钮
         */
        TextView tvAdd = (TextView) holder.getView(R.id.tv_add);
        /**
         * 通讯录item
         */
        if (addList == null) {
            // Pick mode: the add button is hidden and the whole row selects the contact.
            tvAdd.setVisibility(View.GONE);

            RelativeLayout relItem = (RelativeLayout) holder.getView(R.id.contact_content);
            // The phone is handed back through a static field and the context is cast to Activity
            // to close it, so in this mode the adapter must be built with an Activity context.
            relItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    /**
                     * 选择通讯录
                     */
                    CommonConstans.SELECT_CONTACT_PHONE = item.getPhone();
                    ((Activity) ct).finish();
                }
            });

        } else {
            tvAdd.setVisibility(View.VISIBLE);

            // Text, colour and background all change with isAdd so that recycled rows show their
            // own contact's state.
            if (item.isAdd) {
                tvAdd.setText("已添加");
                tvAdd.setTextColor(ContextCompat.getColor(ct, R.color.tv_999));
                tvAdd.setBackgroundResource(R.drawable.shape_bg_transpa);
            } else {
                tvAdd.setText("添加");
                tvAdd.setTextColor(ContextCompat.getColor(ct, R.color.white));
                tvAdd.setBackgroundResource(R.drawable.shape_bg_blue_raduo);
            }

            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An already added contact or an unset callback makes the tap do nothing.
                    if (!item.isAdd && onAddClick != null) {
                        onAddClick.onAddClick(item.getId());
                    }
                }
            });
        }
        holder.setText(R.id.contact_title, item.getName());

        ImageView headImg = (ImageView) holder.getView(R.id.contact_head);

        // A null url falls back to the default head; the image is set either way so recycled rows
        // don't keep another contact's picture.
        if (item.getUrl() != null) {
            headImg.setImageURI(Uri.parse(item.getUrl()));
        } else {
            headImg.setImageResource(R.drawable.default_head_rect);
        }
        holder.setText(R.id.contact_phone, "手机号：" + item.getPhone());


        TextView catalog = (TextView) holder.getView(R.id.contact_catalog);
        TextView line = (TextView) holder.getView(R.id.contact_line);

        // 获取catalog的char asc
        if (position == 0) {
            // 第一个要显示
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(item.getFirstChar() + "");
            line.setVisibility(View.VISIBLE);
        } else {
            // 其他的要判断
            Contact contact = datas.get(position - 1);

            // A header shows only where the first character differs from the previous row's, e.g.
            // first characters A, A, B put headers at positions 0 and 2.
            if (item.getFirstChar() != contact.getFirstChar()) {
                catalog.setVisibility(View.VISIBLE);
                catalog.setText(item.getFirstChar() + "");
                line.setVisibility(View.VISIBLE);
            } else {
                // 一样就不显示
                catalog.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getSectionForPosition(int position) {
        // The section number is the first character's code itself, not a group index.
        return datas.get(position).getFirstChar();
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan returns the first row with that first character, or -1 when no contact
        // starts with it.
        for (int i = 0; i < getCount(); i++) {
            if (datas.get(i).getFirstChar() == section) {
                return i;
            }
        }
        return -1;
    }

    public void setOnAddClick(OnAddClick onAddClick) {
        this.onAddClick = onAddClick;
    }

    public interface OnAddClick {
        void onAddClick(int id);
    }
}
