/*
 * Exercises the rows of the Mine page: the cache size and its clearing through a confirm dialog,
 * the About screen, the rate row's market intent with a fallback toast, the feedback row's
 * permission handling, and the update marker driven by a stored version. Each test opens the page
 * by selecting its bar item, clicks rows, and drains the main looper so posted results arrive
 * before text, dialogs, toasts and started intents are checked.
 */
package com.galvivo.garbage.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.galvivo.garbage.R;
import com.galvivo.garbage.ui.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity openMine() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navigation.setSelectedItemId(R.id.navigation_mine);
        return activity;
    }

    /**
     * Idling after the click runs any main-thread work the click posted.
     */
    private static void click(MainActivity activity, int row) {
        activity.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Rows share the tv_rightText id, so the lookup is scoped to the given row.
     */
    private static String rightText(MainActivity activity, int row) {
        return ((TextView) activity.findViewById(row).findViewById(R.id.tv_rightText)).getText().toString();
    }

    @Test
    public void clearCacheAsksThenClearsAndAnEmptyCacheOnlyToasts() throws Exception {
        // 2048 zero bytes give a known cache size, shown as 2048 / 1024 = 2.00K.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "page.cache"))) {
            out.write(new byte[2048]);
        }
        MainActivity activity = openMine();
        assertEquals("已使用 2.00K", rightText(activity, R.id.item_cache));

        click(activity, R.id.item_cache);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认要清除缓存吗？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // The left button cancels, so both the size text and the file stay as they were.
        dialog.findViewById(R.id.btn_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已使用 2.00K", rightText(activity, R.id.item_cache));
        assertTrue(new File(app.getCacheDir(), "page.cache").exists());

        click(activity, R.id.item_cache);
        dialog = ShadowDialog.getLatestDialog();
        // The right button confirms; clearing finishes later, so this polls up to 100 times at 50
        // ms intervals for the success toast.
        dialog.findViewById(R.id.btn_right).performClick();
        for (int i = 0; i < 100 && !"清除缓存成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // An empty cache shows 0K with no decimals, unlike the 2.00K above.
        assertEquals("已使用 0K", rightText(activity, R.id.item_cache));

        // The dialog shadow is reset so that a null latest dialog proves the next click opened
        // none.
        ShadowDialog.reset();
        click(activity, R.id.item_cache);
        // With nothing to clear, the row shows only a toast.
        assertEquals("已经很干净了", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aboutShowsTitleAndVersionAndBackCloses() {
        MainActivity activity = openMine();
        click(activity, R.id.item_about);
        // Building AboutActivity from the intent the row started tests it as it was actually
        // launched.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("关于", ((TextView) about.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(" 0.1.1", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        about.findViewById(R.id.imgBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(about.isFinishing());
    }

    @Test
    public void rateOpensTheMarketOrToastsWhenThereIsNone() {
        MainActivity activity = openMine();
        click(activity, R.id.item_praise);
        // With no activity able to handle the market URI, the row toasts the failure and starts
        // nothing.
        assertEquals("抱歉，打开应用市场失败。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.galvivo.garbage"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.example.market";
        info.activityInfo.name = "Market";
        // Registering a handler for this exact market intent lets the second click start it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, info);
        click(activity, R.id.item_praise);
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void feedbackToastsARefusedPermissionAndStillOpensTheFeedbackScreen() {
        // Only the camera permission is granted, so anything else the row checks stays refused.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = openMine();
        click(activity, R.id.item_feedback);
        assertEquals(app.getString(R.string.hint_sdcard2), ShadowToast.getTextOfLatestToast());
        // Exactly one toast appears, and the feedback screen below is started anyway.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("com.alibaba.sdk.android.feedback.impl.FeedbackActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerStoredVersionMarksTheUpdateRow() {
        // With no stored latest version the text is empty; a stored 0.2.0, newer than the 0.1.1
        // the About screen shows, marks the row. openMine is called again so the page reads the
        // new value.
        assertEquals("", rightText(openMine(), R.id.item_update));
        app.getSharedPreferences("SHARED_PREFERENCES_WEATHER", 0).edit().putString("KEY_LASTEST_VERSION", "0.2.0").commit();
        assertEquals("有新版本", rightText(openMine(), R.id.item_update));
    }
}
