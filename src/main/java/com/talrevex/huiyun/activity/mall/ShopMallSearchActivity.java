/*
 * Drives the mall search screen: on start it requests hot keywords and this device's search
 * history and shows them as tappable chips in the find/history panel. A keyword search is sent
 * when the user presses the keyboard search action, taps the search button or taps a chip. A
 * search that returns goods swaps the panel for a result list whose rows open
 * NewGoodsInfoActivity; an empty result shows the img_none image instead, and emptying the text
 * field brings the panel back. Each request shows the shared WaitingUtil loader, and each of its
 * callback paths dismisses it.
 */
package com.talrevex.huiyun.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.adapter.SearchGoodsAdapter;
import com.talrevex.huiyun.base.BaseActivity;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.GoodsListBean;
import com.talrevex.huiyun.model.SearchFindModel;
import com.talrevex.huiyun.model.SearchGoodsModel;
import com.talrevex.huiyun.model.SearchHistoryModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.utils.WaitingUtil;
import com.talrevex.huiyun.view.dialog.ClearHistoryDialog;
import com.xsy.lib.ShowButtonLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopMallSearchActivity extends BaseActivity {

    @BindView(R.id.showbtn_history)
    ShowButtonLayout showbtn_history;
    @BindView(R.id.showbtn_find)
    ShowButtonLayout showbtn_find;
    @BindView(R.id.edit_mall_search)
    EditText edit_mall_search;
    @BindView(R.id.rel_history)
    RelativeLayout rel_history;
    @BindView(R.id.tv_find)
    TextView tv_find;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lin_find_history)
    LinearLayout lin_find_history;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.view_home_top)
    View view_home_top;
    @BindView(R.id.img_none)
    ImageView img_none;
    @BindView(R.id.rel_bar_h)
    RelativeLayout rel_bar_h;

    /**
     * Static handle to the running instance, set in initCreat and reset in onDestroy only while it
     * still points to this instance, so a newer instance that already replaced it is not cleared.
     */
    public static ShopMallSearchActivity shopMallSearchActivity;

    private SearchGoodsAdapter adapter;
    /**
     * Backing list for the result adapter; search clears and refills this same list, and item
     * clicks index into it, so a clicked position maps to the row shown.
     */
    private List<GoodsListBean> goods_list = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shopMallSearchActivity == this) {
            shopMallSearchActivity = null;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopmall_search;
    }

    @Override
    protected String setBarTitle() {
        return null;
    }

    @Override
    public void initCreat() {
        shopMallSearchActivity = this;
        // Sizes the top spacer to the status bar height with match-parent width (-1), so the
        // content below starts under the status bar.
        view_home_top.setLayoutParams(new LinearLayout.LayoutParams(-1, BaseUtil.getStatusBarHeight(ct)));

        // Start in panel mode: results hidden, hot keywords and history visible.
        recyclerView.setVisibility(View.GONE);
        lin_find_history.setVisibility(View.VISIBLE);

        // Fired back to back without waiting on each other; chips fill in as each response
        // arrives.
        getFind();
        getHistory();

        //键盘搜索
        edit_mall_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning true consumes it, and returning
                // false lets other actions take their default handling. Blank or whitespace-only
                // input shows a toast instead of searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(edit_mall_search.getText().toString().trim().equals("")){
                        toast("搜索框不能为空");
                        return true;
                    }
                    hideKeyboard();
                    // The trimmed text is sent, so "  shoes " searches "shoes".
                    search(edit_mall_search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

        edit_mall_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully emptied field switches back to panel mode; editing to any other
                // text keeps the current results or empty image until a new search.
                if(s.toString().equals("")){
                    lin_find_history.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    img_none.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Shared click handler for the clear icon and the search button; the clear icon opens
     * ClearHistoryDialog rather than clearing directly.
     */
    @OnClick({R.id.img_clear, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                new ClearHistoryDialog(ct).show();
                break;
            case R.id.tv_search:
                // Same blank check as the keyboard path, so both entry points send identical
                // trimmed keywords.
                if(edit_mall_search.getText().toString().trim().equals("")){
                    toast("搜索框不能为空");
                    return;
                }
                hideKeyboard();
                search(edit_mall_search.getText().toString().trim());
                break;

        }
    }

    /**
     * Inflates one hot_search_tv chip per keyword into showbtn_find, passing false so inflate does
     * not attach it and addView adds it once. The keyword is kept as the view's tag, and a tap
     * writes it into the search field and searches it at once, without the blank check or keyboard
     * hiding used by the other paths.
     */
    private void initFind(List<String> find_list) {
        for (int i = 0; i < find_list.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(this)
                    .inflate(R.layout.hot_search_tv, showbtn_find, false);
            textView.setText(find_list.get(i));
            textView.setTag(find_list.get(i));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String find_str = (String) view.getTag();
                    // Setting the text fires afterTextChanged, which leaves the view state alone
                    // because the text is not empty.
                    edit_mall_search.setText(find_str);
                    search(find_str);
                }
            });
            showbtn_find.addView(textView);
        }
    }

    /**
     * Builds history chips the same way as initFind, but into showbtn_history; a tap likewise
     * fills the field and searches.
     */
    private void initHistory(List<String> history_list) {
        for (int i = 0; i < history_list.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(this)
                    .inflate(R.layout.hot_search_tv, showbtn_history, false);
            textView.setText(history_list.get(i));
            textView.setTag(history_list.get(i));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String find_str = (String) view.getTag();
                    edit_mall_search.setText(find_str);
                    search(find_str);
                }
            });
            showbtn_history.addView(textView);
        }
    }

    /**
     * 搜索热词
     */
    public void getFind() {
        // ct is cast to Activity for the loader, so it must be an Activity context.
        WaitingUtil.getInstance().show(((Activity) ct));
        // Hot keywords take no parameters, so the request body map stays empty.
        HashMap<String, Object> maps = new HashMap<>();
        HttpLoader.getInstance(ct)
                .post(BaseUtil.getUrL("v1/app/beanmall/third/search/find"), maps, new ChildResponseCallback<LzyResponse<SearchFindModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<SearchFindModel> response) {
                        WaitingUtil.getInstance().diss();
                        // A null or empty keyword list adds no chips.
                        if (response.data.getSearch_find() != null && response.data.getSearch_find().size() > 0) {
                            initFind(response.data.getSearch_find());
                        }
                    }

                    @Override
                    public void onError(LzyResponse<SearchFindModel> response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String e) {
                        WaitingUtil.getInstance().diss();
                        toast(e);
                    }
                });
    }

    /**
     * 搜索记录
     */
    public void getHistory() {
        WaitingUtil.getInstance().show(((Activity) ct));
        HashMap<String, Object> maps = new HashMap<>();
        // History is looked up by both user id and device id, the same pair that clearHistory and
        // search send.
        maps.put("user_id", getUserIds());
        maps.put("device_id", BaseUtil.getUniqueID());
        HttpLoader.getInstance(ct)
                .post(BaseUtil.getUrL("v1/app/beanmall/third/search/history"), maps, new ChildResponseCallback<LzyResponse<SearchHistoryModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<SearchHistoryModel> response) {
                        WaitingUtil.getInstance().diss();
                        // The whole history block is shown with chips only when the list has
                        // entries, and hidden when it is null or empty.
                        if (response.data.getSearch_history() != null && response.data.getSearch_history().size() > 0) {
                            rel_history.setVisibility(View.VISIBLE);
                            initHistory(response.data.getSearch_history());
                        } else {
                            rel_history.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(LzyResponse<SearchHistoryModel> response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String e) {
                        WaitingUtil.getInstance().diss();
                        toast(e);
                    }
                });
    }

    /**
     * 清空搜索记录
     */
    public void clearHistory() {
        // Posts the same user/device pair to the clear endpoint; only on success are the history
        // chips removed and the block hidden, so a failed clear leaves them in place and shows the
        // error.
        WaitingUtil.getInstance().show(((Activity) ct));
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("user_id", getUserIds());
        maps.put("device_id", BaseUtil.getUniqueID());
        HttpLoader.getInstance(ct)
                .post(BaseUtil.getUrL("v1/app/beanmall/third/search/history/clear"), maps, new ChildResponseCallback<LzyResponse>(ct) {
                    @Override
                    public void onSucess(LzyResponse response) {
                        WaitingUtil.getInstance().diss();
                        showbtn_history.removeAllViews();
                        rel_history.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(LzyResponse response) {
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String e) {
                        WaitingUtil.getInstance().diss();
                        toast(e);
                    }
                });
    }

    /**
     * Posts the keyword with user and device ids and does no checking of its own; the keyboard and
     * button paths pass trimmed non-blank text, and chip taps pass the chip text.
     */
    public void search(String keyword) {
        WaitingUtil.getInstance().show(((Activity) ct));
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("user_id", getUserIds());
        maps.put("keyword", keyword);
        maps.put("device_id", BaseUtil.getUniqueID());
        HttpLoader.getInstance(ct)
                .post(BaseUtil.getUrL("v1/app/beanmall/third/search/goods"), maps, new ChildResponseCallback<LzyResponse<SearchGoodsModel>>(ct) {
                    @Override
                    public void onSucess(LzyResponse<SearchGoodsModel> response) {
                        WaitingUtil.getInstance().diss();
                        // Non-empty result: hide the empty image and the panel, show the list.
                        if (response.data.getGoods_list() != null && response.data.getGoods_list().size() > 0) {
                            img_none.setVisibility(View.GONE);
                            lin_find_history.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // Clears and refills goods_list instead of replacing it, so the list
                            // read by the click listener is the one the new adapter displays.
                            goods_list.clear();
                            goods_list.addAll(response.data.getGoods_list());
                            // A new adapter, layout manager and click listener are set on each
                            // search that returns goods, replacing the previous ones.
                            adapter = new SearchGoodsAdapter(goods_list);
                            recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                            recyclerView.setAdapter(adapter);
                            adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int i) {
                                    // A self_support of "yes" adds selfSupport as 1; any other
                                    // value omits that extra. Both branches pass image, name and
                                    // goods sn.
                                    if(goods_list.get(i).getSelf_support().equals("yes")){
                                        startActivity(new Intent(ct, NewGoodsInfoActivity.class)
                                                .putExtra("shareImg",goods_list.get(i).getGoods_img())
                                                .putExtra("shareTitle",goods_list.get(i).getGoods_name())
                                                .putExtra("goodsSn", goods_list.get(i).getGoods_sn())
                                                .putExtra("selfSupport", 1));
                                    }else {
                                        startActivity(new Intent(ct, NewGoodsInfoActivity.class)
                                                .putExtra("shareImg",goods_list.get(i).getGoods_img())
                                                .putExtra("shareTitle",goods_list.get(i).getGoods_name())
                                                .putExtra("goodsSn", goods_list.get(i).getGoods_sn()));
                                    }
                                }
                            });
                        } else {
                            // Null or empty goods list: show img_none and hide both list and
                            // panel, which stays so until the field is emptied.
                            img_none.setVisibility(View.VISIBLE);
                            lin_find_history.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(LzyResponse<SearchGoodsModel> response) {
                        // A server error only toasts its message; the current view state stays as
                        // it was.
                        WaitingUtil.getInstance().diss();
                        toast(response.errmsg);
                    }

                    @Override
                    public void onFilure(String e) {
                        // A transport failure likewise just dismisses the loader and toasts.
                        WaitingUtil.getInstance().diss();
                        toast(e);
                    }
                });
    }

}
