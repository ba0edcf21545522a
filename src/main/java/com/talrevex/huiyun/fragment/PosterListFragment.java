/*
 * Loads one poster special's goods for a category and shows them in a list. getInstance stores the
 * category model and the special id, and loadData calls getClassiInfo, which posts both values. On
 * success it fills a new goods list, puts the banner first when there is one, and attaches a fresh
 * PosterListAdapter. A success can also build the share popup held on ElectroPosterActivity's
 * static instance.
 */
package com.talrevex.huiyun.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ElectroPosterActivity;
import com.talrevex.huiyun.adapter.PosterListAdapter;
import com.talrevex.huiyun.base.BaseFragment;
import com.talrevex.huiyun.http.ChildResponseCallback;
import com.talrevex.huiyun.http.HttpLoader;
import com.talrevex.huiyun.http.LzyResponse;
import com.talrevex.huiyun.model.PosterGoodsModel;
import com.talrevex.huiyun.model.PosterListAModel;
import com.talrevex.huiyun.model.SpecialsClassiBModel;
import com.talrevex.huiyun.utils.BaseUtil;
import com.talrevex.huiyun.view.pop.PopShare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class PosterListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress_fetch_item)
    ProgressBar progressBar;

    private SpecialsClassiBModel smo;
    private PosterListAdapter adapter;
    /**
     * Special id sent to the server as special_id.
     */
    private int id;
    private List<PosterGoodsModel> goods;

    public static PosterListFragment getInstance(SpecialsClassiBModel smo, int id) {
        PosterListFragment plf = new PosterListFragment();
        plf.smo = smo;
        plf.id = id;
        return plf;
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_poster_list;
    }

    @Override
    protected void initCreat() {
    }

    @Override
    public void loadData() {
        super.loadData();
        getClassiInfo();
    }

    private void getClassiInfo() {
        // A new list is made on every call, so a repeated load does not append to earlier results.
        goods = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("special_id", id);
        // A null category model sends an empty category_id.
        param.put("category_id", smo == null ? "" : smo.getCategory_id());
        HttpLoader.getInstance(ct).post(BaseUtil.getUrL("v2/app/poster/special/info"), param, new ChildResponseCallback<LzyResponse<PosterListAModel>>(ct) {
            @Override
            public void onSucess(LzyResponse<PosterListAModel> response) {
                // The popup is built only while the activity's popShare is still null, so among
                // several pages of this fragment only the first success sets it. The share link
                // uses the activity's own id and the user id, and a missing banner becomes an
                // empty image string.
                if (ElectroPosterActivity.electroPosterActivity != null && ElectroPosterActivity.electroPosterActivity.popShare == null) {
                    ElectroPosterActivity.electroPosterActivity.popShare = new PopShare(ct, response.data.getSpecial_info().getTitLe(), response.data.getSpecial_info().getDescription(),
                            response.data.getSpecial_info().getBanner() == null ? "" : response.data.getSpecial_info().getBanner().getBanner(), "https://mail.shopapp.example/web/poster/special/?id=" + ElectroPosterActivity.electroPosterActivity.id + "&userid=" + getUserIds(), 0);
                }
                // The progress bar is hidden in each of the three outcomes.
                progressBar.setVisibility(View.GONE);

                goods.addAll(response.data.getSpecial_info().getGoods());
                // The banner, when present, is shown as the first list item
                if (response.data.getSpecial_info().getBanner() != null && response.data.getSpecial_info().getBanner().getBanner() != null && !response.data.getSpecial_info().getBanner().getBanner().equals("")) {
                    // A model carrying only the banner image; for example, 3 goods plus a banner
                    // give 4 rows with the banner at index 0.
                    PosterGoodsModel pgm = new PosterGoodsModel();
                    pgm.setGood(response.data.getSpecial_info().getBanner().getBanner());
                    goods.add(0, pgm);
                }

                // The adapter is created only after the data arrives, so the list stays empty
                // until a success.
                adapter = new PosterListAdapter(ct, goods);
                recyclerView.setLayoutManager(new LinearLayoutManager(ct));
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(LzyResponse<PosterListAModel> response) {
                progressBar.setVisibility(View.GONE);
                toast(response.errmsg);
            }

            @Override
            public void onFilure(String throwable) {
                progressBar.setVisibility(View.GONE);
                toast(throwable);
            }
        });
    }

}
