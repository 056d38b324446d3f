/*
 * Tests the news tab. There is one page per stored channel, and each page is a web view that loads
 * its channel's feed URL. A page shows an error view with a retry button while offline. Links
 * either open the detail screen or load in place. The pages are rebuilt after the channel editor
 * returns a changed list. NewsCache.newsTypes is the shared channel list that both the tab and the
 * editor read, and assertPagesFollowChannels checks the fragments, pager adapter and tabs against
 * it position by position.
 */
package com.galvivo.garbage.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.galvivo.garbage.R;
import com.galvivo.garbage.common.NewsCache;
import com.galvivo.garbage.ui.web.EditChannelActivity;
import com.galvivo.garbage.ui.web.NewsDetailWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    /**
     * Feed URL template; %d takes a channel id, for example 1022 for the first channel.
     */
    private static final String FEED = "https://cpu.baidu.com/%d/YOUR_BAIDU_APP_ID";

    /**
     * Kept so that tests can check the intents this activity started and pass results back to it.
     */
    private MainActivity activity;

    /**
     * The tab is reached by clicking its bar item and idling, the same path a user's tap takes.
     */
    private BaiduNewsFragment openNewsTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.navigation_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (BaiduNewsFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_fragment1");
    }

    /**
     * The fragment, pager and tab counts must all equal the channel count, and position i must
     * carry channel i's name and id.
     */
    private static void assertPagesFollowChannels(BaiduNewsFragment news) {
        TabLayout tabs = news.tabLayout;
        assertEquals(NewsCache.newsTypes.size(), news.fragments.size());
        assertEquals(NewsCache.newsTypes.size(), news.viewPager.getAdapter().getCount());
        assertEquals(NewsCache.newsTypes.size(), tabs.getTabCount());
        for (int i = 0; i < NewsCache.newsTypes.size(); i++) {
            assertEquals(NewsCache.newsTypes.get(i).name, tabs.getTabAt(i).getText().toString());
            assertEquals(NewsCache.newsTypes.get(i).id, news.fragments.get(i).getArguments().getInt("KEY_TYPE_ID"));
        }
    }

    @Test
    public void newsTabHasOnePagePerChannelLoadingItsFeed() {
        BaiduNewsFragment news = openNewsTab();
        assertTrue(news.isVisible());
        // The starting list holds 18 channels; the edit test below removes one, leaving 17.
        assertEquals(18, NewsCache.newsTypes.size());
        assertPagesFollowChannels(news);

        NewsListWebViewFragment page = news.fragments.get(0);
        // The second page has already loaded although only the first is shown, because the pager
        // builds its neighbour ahead of time.
        assertEquals(String.format(FEED, 1022), shadowOf(page.webView).getLastLoadedUrl());
        NewsListWebViewFragment second = news.fragments.get(1);
        assertEquals(String.format(FEED, 1012), shadowOf(second.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // Calling the client's callbacks directly shows that page start and finish turn the
        // loading animation on and off.
        client.onPageStarted(page.webView, String.format(FEED, 1022), null);
        assertEquals(View.VISIBLE, page.ivLoading.getVisibility());
        assertTrue(((AnimationDrawable) page.ivLoading.getBackground()).isRunning());
        client.onPageFinished(page.webView, String.format(FEED, 1022));
        assertEquals(View.GONE, page.ivLoading.getVisibility());
        assertFalse(((AnimationDrawable) page.ivLoading.getBackground()).isRunning());
    }

    @Test
    public void offlinePageShowsTheErrorViewAndRetryAsksAgain() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Clearing the active network makes the page see itself as offline; the old info is kept
        // so it can be restored later.
        shadowOf(cm).setActiveNetworkInfo(null);

        NewsListWebViewFragment page = openNewsTab().fragments.get(0);
        View error = page.exceptLayout.getExceptionLayout();
        View retry = error.findViewById(R.id.error_btn);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, page.webView.getVisibility());
        assertEquals(View.VISIBLE, retry.getVisibility());
        // While offline, nothing is loaded at all.
        assertNull(shadowOf(page.webView).getLastLoadedUrl());

        // A retry while still offline keeps the error view and still loads nothing.
        retry.performClick();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertNull(shadowOf(page.webView).getLastLoadedUrl());

        shadowOf(cm).setActiveNetworkInfo(online);
        // This makes later loads fire the client's success callbacks, so the retry's load
        // completes and hides the loading view.
        shadowOf(page.webView).performSuccessfulPageLoadClientCallbacks();
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.format(FEED, 1022), shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, page.webView.getVisibility());
        assertEquals(View.GONE, page.ivLoading.getVisibility());
    }

    @Test
    public void detailLinksOpenTheDetailScreenAndFeedLinksLoadInPlace() {
        NewsListWebViewFragment page = openNewsTab().fragments.get(0);
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        Application app = RuntimeEnvironment.getApplication();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Two kinds of link count as detail links: a detail path under the feed host and a link to
        // another host. Each opens the detail screen with the URL under KEY_URL and leaves the
        // page's own URL unchanged.
        String[] detailLinks = {"https://cpu.baidu.com/1022/detail/42/info", "https://news.example.com/a.html"};
        for (String link : detailLinks) {
            assertTrue(client.shouldOverrideUrlLoading(page.webView, link));
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(NewsDetailWebViewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(link, started.getStringExtra("KEY_URL"));
            assertEquals(String.format(FEED, 1022), shadowOf(page.webView).getLastLoadedUrl());
        }

        // A feed URL with a query stays in the web view: no screen starts and the page loads it in
        // place.
        String feedLink = "https://cpu.baidu.com/1022/YOUR_BAIDU_APP_ID?page=2";
        assertTrue(client.shouldOverrideUrlLoading(page.webView, feedLink));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(feedLink, shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void changedChannelsRebuildTheNewsPages() {
        BaiduNewsFragment news = openNewsTab();
        NewsListWebViewFragment firstPage = news.fragments.get(0);
        // The channel editor is started for a result, and the intent is read from the main
        // activity's shadow.
        news.getView().findViewById(R.id.iv_manage_channel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(EditChannelActivity.class.getName(), started.getComponent().getClassName());

        EditChannelActivity edit = Robolectric.buildActivity(EditChannelActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView mine = edit.findViewById(R.id.recyclerView_my);
        // Clicking the row at position 1 in the user's channels removes it, taking the shared list
        // from 18 to 17.
        mine.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Going back sets result code 1, the result the tab is then handed below.
        edit.onBackPressed();
        assertEquals(1, shadowOf(edit).getResultCode());
        assertEquals(17, NewsCache.newsTypes.size());

        // The result is delivered by hand because the editor was built apart from the activity
        // that asked for it.
        shadowOf(activity).receiveResult(started, 1, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertPagesFollowChannels(news);
        // Channel 1012 was removed, so 1033 moves up to position 1.
        assertEquals(1033, news.fragments.get(1).getArguments().getInt("KEY_TYPE_ID"));
        // The pages are rebuilt rather than reused: the first page is a new fragment even though
        // its channel did not change.
        assertNotSame(firstPage, news.fragments.get(0));
        NewsListWebViewFragment second = news.fragments.get(1);
        assertEquals(String.format(FEED, 1033), shadowOf(second.webView).getLastLoadedUrl());
    }
}
