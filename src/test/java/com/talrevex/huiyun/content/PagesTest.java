/*
 * Tests for the rule pages, the invite and share screens, and the points mall screen. The rule
 * page picks its URL from the barTitle extra. The invite page shows the reward texts, the invite
 * count and a rule dialog, and its share button opens a popup. The share page loads a URL carrying
 * the logged-in user's id.
 */
package com.talrevex.huiyun.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.talrevex.huiyun.AppTestCase;
import com.talrevex.huiyun.R;
import com.talrevex.huiyun.activity.KGMallActivity;
import com.talrevex.huiyun.activity.ShareActivity;
import com.talrevex.huiyun.activity.ShareH5Activity;
import com.talrevex.huiyun.activity.UseRuleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Rule pages, invite and share, the points mall screen.
 */
public class PagesTest extends AppTestCase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The barTitle extra sets both the bar text and which rules page is loaded.
     */
    private UseRuleActivity rules(String barTitle) {
        return start(UseRuleActivity.class, new Intent(RuntimeEnvironment.getApplication(), UseRuleActivity.class)
                .putExtra("barTitle", barTitle));
    }

    @Test
    public void rulePageIsChosenByItsTitle() {
        UseRuleActivity member = rules("会员须知");
        assertEquals("会员须知", text(member, R.id.tv_bar_title));
        // This screen uses a plain WebView, so it is cast directly instead of going through
        // ArticleTest.page.
        assertEquals("https://h5.example/web/user/member/card/rules",
                shadowOf((WebView) member.findViewById(R.id.webView)).getLastLoadedUrl());
        UseRuleActivity beans = rules("宽豆使用规则");
        assertEquals("https://h5.example/web/bean/use/rules",
                shadowOf((WebView) beans.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void invitePageShowsRewardsCountRuleAndShares() {
        loginAs("13800000001");
        // Logging in lets the page load this user's invite count and share data.
        ShareActivity share = start(ShareActivity.class);
        assertEquals("每邀请一位好友注册，您得20宽豆", text(share, R.id.tv_me));
        assertEquals("好友注册即得新人优惠券", text(share, R.id.tv_friend));
        // The count shows how many friends this user has invited.
        assertEquals("1", text(share, R.id.tv_count));

        // The rule link opens a dialog holding the backend's rule text, line breaks included.
        click(share, R.id.tv_share_rule);
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(rule.isShowing());
        assertEquals("1. 好友通过您分享的链接注册成功后奖励到账；\n2. 同一手机号只计一次。",
                ((TextView) rule.findViewById(R.id.tv_rule)).getText().toString());

        click(share, R.id.img_friend_share);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void sharePageLoadsWithTheUser() {
        loginAs("13800000001");
        ShareH5Activity h5 = start(ShareH5Activity.class);
        // The share page uses an X5WebView, so its WebView is reached through ArticleTest.page.
        assertEquals("https://www.share-site.example/huiyun/active/share/index?userid=10001",
                shadowOf(ArticleTest.page(h5, R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void pointsMallOpens() {
        KGMallActivity mall = start(KGMallActivity.class);
        // Only the bar title is checked for the points mall screen.
        assertEquals("积分商城", text(mall, R.id.tv_bar_title));
    }
}
