/*
 * Loads the phone's contacts from the system contacts provider into one list, shows them in an
 * alphabet-indexed list with a search box, and lets the user toggle contacts for adding. The
 * provider query runs during setup and posts a message; the handler then marks contacts whose
 * phone is already in the incoming add list and refreshes the adapter. Search and side-bar touches
 * only change what the adapter shows or where the list scrolls. Confirming hands the chosen phones
 * back through a shared static list and a saved flag, then closes the screen.
 */
package com.talrevex.huiyun.activity;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.ContactAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.common.CommonConstans;
import com.talrevex.huiyun.model.Contact;
import com.talrevex.huiyun.model.MoreContactModel;
import com.talrevex.huiyun.utils.HanziToPinyin;
import com.talrevex.huiyun.utils.LogUtil;
import com.talrevex.huiyun.utils.RegexUtils;
import com.talrevex.huiyun.utils.SPUtils;
import com.talrevex.huiyun.view.SideBar;

import java.util.ArrayList;
import java.util.List;

public class SelectContactsActivity extends BaseActivity implements SideBar.OnTouchingLetterChangedListener, TextWatcher, ContactAdapter.OnAddClick {

    ListView mListView;
    /**
     * Phones already added before this screen opened, read from the intent extra; also the list
     * the new choices are appended to on confirm.
     */
    private List<MoreContactModel> addList;
    /**
     * Contacts toggled on in this screen; an entry leaves it when toggled off again.
     */
    private List<Contact> curAddList = new ArrayList<>();
    private TextView mFooterView;
    /**
     * Full, unfiltered contact list; search builds filtered copies, so this list keeps every
     * loaded contact.
     */
    private ArrayList<Contact> datas = new ArrayList<Contact>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_contacts;
    }

    @Override
    protected String setBarTitle() {
        return "手机联系人";
    }

    @Override
    public void initCreat() {
        addList = (List<MoreContactModel>) getIntent().getSerializableExtra("addList");
        // The right bar button only appears when at least one phone was passed in.
        if (addList != null && addList.size() > 0) {
            setBarTitleRight("完成添加");
            tv_bar_right.setTextColor(ContextCompat.getColor(ct, R.color.theme_bar));
        }

        //从内容提供者获取联系人信息
        obtionContacts();

        SideBar sideBar = (SideBar) findViewById(R.id.school_friend_sidrbar);
        TextView mDialogTV = (TextView) findViewById(R.id.school_friend_dialog);
        EditText mEditEt = (EditText) findViewById(R.id.school_friend_member_search_input);
        sideBar.setTextView(mDialogTV);
        sideBar.setOnTouchingLetterChangedListener(this);
        mEditEt.addTextChangedListener(this);

        mFooterView = (TextView) View.inflate(ct, R.layout.item_list_contact_count, null);
        mListView.addFooterView(mFooterView);
        // The adapter gets datas itself, so later changes to its entries show after
        // notifyDataSetChanged.
        mAdapter = new ContactAdapter(ct, mListView, datas, addList);
        mListView.setAdapter(mAdapter);
        mAdapter.setOnAddClick(this);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.tv_bar_right) {
            // Each selection becomes a model with last set to false and is appended after the
            // phones passed in.
            for (Contact c : curAddList) {
                MoreContactModel m = new MoreContactModel();
                m.setPhone(c.getPhone());
                m.setLast(false);
                addList.add(m);
            }
            // With nothing chosen the user stays on the screen and no result is published.
            if (curAddList.size() == 0) {
                toast("请添加至少一个联系人");
                return;
            }
            CommonConstans.addList = addList;
            // The saved flag tells another screen to reload the contact list from
            // CommonConstans.addList.
            SPUtils.saveBoolean(ct, "iscontactrefersh", true);
            finish();
        }
    }

    private ContactAdapter mAdapter;

    /**
     * 返回手机联系人
     */
    private void obtionContacts() {
        // Columns are read back by position in extractContactInfo: 0 name, 1 number, 2 contact id,
        // 3 photo thumbnail URI.
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
        };
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                extractContactInfo(cursor, "phone local");
            }
            cursor.close();
            // Because the message is queued rather than handled now, handleMessage runs after
            // initCreat has created mFooterView and mAdapter.
            handler.sendEmptyMessage(1);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // An empty result closes the screen before the footer or adapter are touched.
                if (datas.size() == 0) {
                    toast("本机暂无联系人");
                    finish();
                    return;
                }
                mFooterView.setText(datas.size() + "位联系人");
                if (addList != null) {
                    // Marks contacts whose cleaned phone equals an already-added phone, so the
                    // adapter shows them as added; the inner loop stops at the first match.
                    for (Contact c : datas) {
                        for (MoreContactModel add : addList) {
                            if (c.getPhone().equals(add.getPhone())) {
                                c.isAdd = true;
                                break;
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 把从内容提供者那里获取的联系人信息和头像等信息封装到对象里
     */
    private void extractContactInfo(Cursor cursor, String phoneType) {
        String name = cursor.getString(0);
        String phoneNumber = cursor.getString(1);
        // Rows with no number or no name are dropped and never reach datas.
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Spaces and dashes are removed so the number can be compared and validated, for example
        // "138 0013-8000" becomes "13800138000".
        phoneNumber = phoneNumber.replace(" ", "").replace("-", "");
        int contactId = cursor.getInt(2);

        String userPhoto = cursor.getString(3);
        Contact contact = new Contact();
        contact.setId(contactId);
        contact.setName(name);
        LogUtil.E("getPinYin===" + HanziToPinyin.getPinYin(name));
        contact.setPinyin(HanziToPinyin.getPinYin(name));
        contact.setUrl(userPhoto);
        contact.setPhone(phoneNumber);
        //加入到集合里以备下一步的处理
        datas.add(contact);
        LogUtil.E("name==" + name + "  phoneNumber===" + phoneNumber + "   id===" + contactId + "   userPhoto==" + userPhoto);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The adapter maps the touched letter's first character to a list position, or -1 when no
        // contact falls under it; "#" then jumps to the top.
        int position = (mAdapter != null ? mAdapter.getPositionForSection(s.charAt(0)) : 0);
        if (position != -1) {
            mListView.setSelection(position);
        } else if (s.contains("#")) {
            mListView.setSelection(0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Starts from a copy of every contact and removes those whose name, pinyin and phone all
        // lack the typed text; empty text matches everything, so clearing the box restores the
        // full list.
        ArrayList<Contact> curDatas = new ArrayList<Contact>(datas);
        for (Contact contact : datas) {
            if (!contact.getName().contains(s) && !contact.getPinyin().contains(s) && !contact.getPhone().contains(s)) {
                curDatas.remove(contact);
            }
        }
        if (mAdapter != null) {
            mAdapter.refresh(curDatas);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onAddClick(int id) {
        int i = 0;
        // Scans the whole list, so the last entry with a matching id is the one used.
        for (int j = 0; j < datas.size(); j++) {
            if (datas.get(j).getId() == id) {
                i = j;
            }
        }
        // Numbers that are not an exact mobile number are refused before any state changes.
        if (!RegexUtils.isMobileExact(datas.get(i).getPhone())) {
            toast(getString(R.string.phone_unvali));
            return;
        }
        // Flips the added flag and keeps curAddList in step with it.
        datas.get(i).isAdd = !datas.get(i).isAdd;
        if (datas.get(i).isAdd) {
            curAddList.add(datas.get(i));
        } else {
            curAddList.remove(datas.get(i));
        }
        mAdapter.notifyDataSetChanged();
    }
}
