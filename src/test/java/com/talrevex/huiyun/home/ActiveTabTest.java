/*
 * Drives the second bottom tab, the poster list, against the test backend. Each test seeds or
 * trims the backend's posters store, opens the tab through startMain and clickTab, then reads rows
 * laid out by row. It checks the adapter count, the views in each row and the intents recorded
 * when rows are tapped. The paging and pull-to-refresh tests also read the offset parameter of the
 * last poster-list request next to the resulting item count.
 */
package com.talrevex.huiyun.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.ActiveInfoActivity;
import com.talrevex.huiyun.activity.ElectroPosterActivity;
import com.talrevex.huiyun.activity.MainActivity;
import com.talrevex.huiyun.fragment.ActiveFragment;

import org.junit.Test;

/**
 * The activities tab.
 */
public class ActiveTabTest extends HomeTestCase {

    /**
     * Index 1 is the second bottom tab; startMain has already let the shell settle and advanced
     * the clock before the tap.
     */
    private MainActivity openActivities() {
        MainActivity main = startMain();
        clickTab(main, 1);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        return (RecyclerView) main.findViewById(R.id.rv_active);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Appends n articles with ids from 100 upward and titles 文章0 onward; each later article's
     * pub_time has a day one lower, so with n = 12 the last one, 文章11, is the oldest and lands at
     * the end of the list.
     */
    private void addArticles(int n) {
        for (int i = 0; i < n; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", 100 + i);
            p.addProperty("poster_type", 1);
            p.addProperty("type", 1);
            p.addProperty("title", "文章" + i);
            p.addProperty("description", "");
            p.addProperty("thumb_img", backend.baseUrl() + "img/a.png");
            p.addProperty("pub_time", String.format("2024-01-%02d 10:00:00", 28 - i));
            p.addProperty("content", "");
            p.addProperty("click_num", 0);
            backend.store().add("posters", p);
        }
    }

    @Test
    public void specialsComeBeforeArticlesAndOpenTheirScreens() {
        MainActivity main = openActivities();
        RecyclerView list = list(main);
        // With the default posters the list holds four items; the last row, 3, carries the visible
        // view_load_finish mark, and only row 0 shows img_haibao.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());

        View special = row(list, 0);
        assertEquals("春季电子海报", title(special));
        assertEquals(View.VISIBLE, special.findViewById(R.id.img_haibao).getVisibility());
        assertEquals("03/05 09:00", ((TextView) special.findViewById(R.id.tv_pub_time)).getText().toString());
        assertEquals("56阅读", ((TextView) special.findViewById(R.id.tv_click_num)).getText().toString());
        View article = row(list, 1);
        assertEquals("会员日活动", title(article));
        assertEquals(View.GONE, article.findViewById(R.id.img_haibao).getVisibility());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.view_load_finish).getVisibility());

        // A special (row 0) starts ElectroPosterActivity with its poster id, while an article
        // starts ActiveInfoActivity with articleId and its list position, here 2 and 1; each
        // started call takes the next recorded intent in turn.
        click(special.findViewById(R.id.lin_active));
        assertEquals(1, started(main, ElectroPosterActivity.class).getIntExtra("id", 0));
        click(row(list, 1).findViewById(R.id.lin_active));
        Intent info = started(main, ActiveInfoActivity.class);
        assertEquals(2, info.getIntExtra("articleId", 0));
        assertEquals(1, info.getIntExtra("position", -1));
    }

    @Test
    public void readPostersLoseTheirNewMark() {
        loginAs("13800000001");
        MainActivity main = openActivities();
        // This user has read the poster in row 1, so that row hides img_new and its time text uses
        // the tv_999 color, while row 2 keeps the mark.
        View read = row(list(main), 1);
        assertEquals(View.GONE, read.findViewById(R.id.img_new).getVisibility());
        assertEquals(ContextCompat.getColor(main, R.color.tv_999),
                ((TextView) read.findViewById(R.id.tv_pub_time)).getCurrentTextColor());
        assertEquals(View.VISIBLE, row(list(main), 2).findViewById(R.id.img_new).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        addArticles(12);
        MainActivity main = openActivities();
        RecyclerView list = list(main);
        // The 12 added articles plus the four seeded posters make 16, but the first page shows
        // only 10.
        assertEquals(10, list.getAdapter().getItemCount());

        // Scrolling to the last loaded row, 9, and advancing 900 ms makes the list request offset
        // 10, which brings the remaining 6 posters for 16 in all; row 15 is the oldest added
        // article, 文章11.
        list.scrollToPosition(9);
        advance(900);
        assertEquals(10, backend.lastRequest("v2/app/poster/list").intParam("offset", -1));
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals("文章11", ActiveFragment.activeFragment.list_active.get(15).getTitle());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() {
        MainActivity main = openActivities();
        // The article is added after the tab has loaded, so only the refresh can bring it in: the
        // request restarts at offset 0 and the list grows from 4 to 5 rows, with 文章0 last.
        addArticles(1);
        pull((SwipeRefreshLayout) ActiveFragment.activeFragment.getView().findViewById(R.id.refresh));
        assertEquals(0, backend.lastRequest("v2/app/poster/list").intParam("offset", -1));
        assertEquals(5, list(main).getAdapter().getItemCount());
        assertEquals("文章0", title(row(list(main), 4)));
    }

    @Test
    public void noPostersShowsTheEmptyImage() {
        // Removing every poster leaves the first page empty, which makes img_nodata visible.
        backend.store().remove("posters", p -> true);
        MainActivity main = openActivities();
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_nodata).getVisibility());
    }
}
