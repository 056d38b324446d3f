/*
 * Tests NewsDetailWebViewActivity and AdsWebViewActivity, which load the URL given in the
 * "KEY_URL" extra. The tests cover the URL and title, the progress bar, and the error view when
 * there is no URL or no network, with a retry once back online. They also cover the order of the
 * back button (fragment back stack, then web history, then finish), the close buttons, and where
 * the WebViewClient sends links. Screens are launched through Robolectric with setup().
 * ShadowWebView records loads and goBack calls instead of rendering pages. screens() lists both
 * classes so shared behaviour is checked on each.
 */
package com.galvivo.garbage.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvivo.garbage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    private static final String URL = "https://m.baidu.com/s?wd=电池是什么垃圾";

    /**
     * The application context used to build intents, reach the connectivity service and record
     * activities started from the web client.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachScreenLoadsItsUrlWithItsTitleAndShowsProgress() {
        // A plain activity acts as the caller. The intents from the static start helpers are
        // captured from it and then used to launch the screen.
        Activity caller = launch(Activity.class, null);
        NewsDetailWebViewActivity.startWithTitle(caller, URL, "电池");
        // startWithTitle shows the given title, while start falls back to "资讯详情". The ads screen
        // shows its own fixed title "我的福利".
        checkLoaded(launch(NewsDetailWebViewActivity.class, shadowOf(caller).getNextStartedActivity()), "电池");
        NewsDetailWebViewActivity.start(caller, URL);
        checkLoaded(launch(NewsDetailWebViewActivity.class, shadowOf(caller).getNextStartedActivity()), "资讯详情");
        checkLoaded(launch(AdsWebViewActivity.class, urlIntent(AdsWebViewActivity.class, URL)), "我的福利");
    }

    @Test
    public void withoutUrlOrOfflineTheErrorViewShowsAndRetryLoadsOnceOnline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first active network is kept so it can be restored after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        for (Class<? extends Activity> cls : screens()) {
            // A null URL extra alone brings up the error button, and nothing is loaded.
            Activity noUrl = launch(cls, urlIntent(cls, null));
            assertTrue(noUrl.findViewById(R.id.error_btn).isShown());
            assertNull(shadowOf(webView(noUrl)).getLastLoadedUrl());

            // With no active network the screen opens in its error state: error button shown, web
            // view hidden. A retry still loads nothing while offline.
            shadowOf(cm).setActiveNetworkInfo(null);
            Activity activity = launch(cls, urlIntent(cls, URL));
            WebView webView = webView(activity);
            View retry = activity.findViewById(R.id.error_btn);
            assertTrue(retry.isShown());
            assertFalse(webView.isShown());
            retry.performClick();
            assertNull(shadowOf(webView).getLastLoadedUrl());

            shadowOf(cm).setActiveNetworkInfo(online);
            // The client's page callbacks run before the second retry. That retry must then load
            // the URL and swap the error button for the web view.
            shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
            retry.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
            assertTrue(webView.isShown());
            assertFalse(retry.isShown());
        }
    }

    @Test
    public void backPopsFragmentsThenWalksHistoryThenCloses() {
        NewsDetailWebViewActivity detail = launch(NewsDetailWebViewActivity.class,
                urlIntent(NewsDetailWebViewActivity.class, URL));
        ShadowWebView web = shadowOf(detail.webView);
        // Two history entries give the web view somewhere to go back to.
        web.pushEntryToHistory("https://m.baidu.com/a");
        web.pushEntryToHistory("https://m.baidu.com/b");
        TextView close = detail.findViewById(R.id.tvLeftAction);
        // The close text stays hidden until the first step back through web history.
        assertFalse(close.isShown());

        // A fragment on the back stack comes first: the first back tap pops it and leaves web
        // history alone.
        detail.getSupportFragmentManager().beginTransaction()
                .add(new Fragment(), "top").addToBackStack(null).commit();
        detail.getSupportFragmentManager().executePendingTransactions();
        assertEquals(1, detail.getSupportFragmentManager().getBackStackEntryCount());
        click(detail, R.id.imgBack);
        assertEquals(0, detail.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(0, web.getGoBackInvocations());

        // With no fragment left, back steps the web view back once and reveals the "关闭" text, and
        // the screen stays open.
        click(detail, R.id.imgBack);
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(close.isShown());
        assertEquals("关闭", close.getText().toString());
        assertFalse(detail.isFinishing());
        click(detail, R.id.tvLeftAction);
        assertTrue(detail.isFinishing());

        AdsWebViewActivity ads = launch(AdsWebViewActivity.class, urlIntent(AdsWebViewActivity.class, URL));
        // The ads screen has no fragment step. Back goes through history while canGoBack is true
        // and finishes the screen once it is false.
        shadowOf(ads.webView).setCanGoBack(true);
        click(ads, R.id.imgBack);
        assertEquals(1, shadowOf(ads.webView).getGoBackInvocations());
        assertFalse(ads.isFinishing());
        shadowOf(ads.webView).setCanGoBack(false);
        click(ads, R.id.imgBack);
        assertTrue(ads.isFinishing());

        // imgClose finishes either screen at once, even when there is history to go back to.
        for (Class<? extends Activity> cls : screens()) {
            Activity activity = launch(cls, urlIntent(cls, URL));
            shadowOf(webView(activity)).setCanGoBack(true);
            click(activity, R.id.imgClose);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void httpLinksLoadInPlaceApkAndOtherSchemesGoToOutsideApps() {
        for (Class<? extends Activity> cls : screens()) {
            Activity activity = launch(cls, urlIntent(cls, URL));
            WebView webView = webView(activity);
            ShadowWebView web = shadowOf(webView);

            // An http link is kept in place. shouldOverrideUrlLoading returns true, the web view
            // loads the link itself, and no activity starts.
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, request("http://m.baidu.com/next")));
            assertEquals("http://m.baidu.com/next", web.getLastLoadedUrl());
            assertNull(shadowOf(app).getNextStartedActivity());

            // An https link ending in .apk and a tel: link both leave as a browsable ACTION_VIEW
            // intent with the link as data. The loaded page stays as it was.
            for (String link : new String[] {"https://dl.example.com/app.apk", "tel:10086"}) {
                assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, request(link)));
                Intent started = shadowOf(app).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals(Uri.parse(link), started.getData());
                assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
            }
            assertEquals("http://m.baidu.com/next", web.getLastLoadedUrl());

            // No app for the link: the failure is swallowed and the page stays.
            shadowOf(app).checkActivities(true);
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, request("tel:10086")));
            assertNull(shadowOf(app).getNextStartedActivity());
            assertFalse(activity.isFinishing());
            // Turned off again so the next screen in the loop can record started intents.
            shadowOf(app).checkActivities(false);
        }
    }

    /**
     * Shared checks for a screen that loaded URL with the given title: web view shown, error
     * button hidden, and the progress bar hidden at rest.
     */
    private void checkLoaded(Activity activity, String title) {
        WebView webView = webView(activity);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertEquals(title, ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(webView.isShown());
        assertFalse(activity.findViewById(R.id.error_btn).isShown());

        ProgressBar progressBar = activity.findViewById(R.id.progressBar);
        assertEquals(View.INVISIBLE, progressBar.getVisibility());
        // A progress of 40 shows the bar holding 40, and a progress of 100 hides it again.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(40, progressBar.getProgress());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.INVISIBLE, progressBar.getVisibility());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity>[] screens() {
        // A generic array cannot be created directly, so a raw Class array is returned under the
        // unchecked warning.
        return new Class[] {NewsDetailWebViewActivity.class, AdsWebViewActivity.class};
    }

    private Intent urlIntent(Class<? extends Activity> cls, String url) {
        // A null url still adds the "KEY_URL" key, with a null value.
        return new Intent(app, cls).putExtra("KEY_URL", url);
    }

    private static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so isShown
        // reflects the views' own visibility.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    /** A title-bar tap; the main looper then re-arms butterknife's debounce for the next one. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A main-frame GET with a user gesture in which only the URL varies. It lets
     * shouldOverrideUrlLoading(WebView, WebResourceRequest) be called directly.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
