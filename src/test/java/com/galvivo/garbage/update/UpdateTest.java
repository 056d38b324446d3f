/*
 * Tests the mine tab's update row end to end against an UpdateServer on port 80 that serves the
 * release described by the release properties. setUp writes a 10000-byte APK into a temporary
 * folder, starts the server and opens MainActivity on the mine tab. Tests change release between
 * checks, and a later request reflects the change without a restart. Requests finish off the main
 * thread, so waitFor idles the main looper until a dialog, toast or installer intent appears.
 * tearDown stops whichever server is current, which a test may have replaced.
 */
package com.galvivo.garbage.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galvivo.garbage.R;
import com.galvivo.garbage.ui.main.MainActivity;
import com.galvivo.garbage.utils.PreferenceUtil;
import com.galvivo.garbage.widget.LoadingDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.Callable;

import updateserver.UpdateServer;

/**
 * The mine tab's update row against the update service stand-in, reached at the app's own address
 * through the test hosts file (pom argLine).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Properties release = new Properties();
    /**
     * Filled in setUp with (byte) i, which wraps every 256 (256 becomes 0). This gives a known
     * pattern to compare the downloaded file against.
     */
    private final byte[] apkBytes = new byte[10000];
    private UpdateServer server;
    private MainActivity activity;
    /**
     * The original active network, captured on the first setOnline call so that going back online
     * restores it.
     */
    private NetworkInfo network;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < apkBytes.length; i++) {
            apkBytes[i] = (byte) i;
        }
        File apk = folder.newFile("garbage-0.2.0.apk");
        Files.write(apk.toPath(), apkBytes);
        release.setProperty("pkg_name", "com.galvivo.garbage");
        release.setProperty("version_code", "201912011");
        release.setProperty("version_name", "0.2.0");
        release.setProperty("min_version_name", "0.1.0");
        release.setProperty("release_note", "新增语音搜索");
        release.setProperty("apk", apk.getPath());
        // The server starts before the activity is built, so the first update request finds it
        // listening.
        server = new UpdateServer(80, release);
        server.start();

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_mine);
    }

    @After
    public void tearDown() {
        // Null when a test stopped the server itself without starting another.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void newerVersionOpensTheDialogForcedBelowTheMinimum() throws Exception {
        Dialog dialog = checkUpdateForDialog();
        assertEquals("最新版本：0.2.0", text(dialog, R.id.tv_note));
        assertEquals("新增语音搜索", text(dialog, R.id.tv_message));
        assertEquals("0.2.0", PreferenceUtil.getLatestVersion(activity));
        // the loading dialog ran with the request and is gone
        assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof LoadingDialog);
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        View left = dialog.findViewById(R.id.btn_left);
        // With min_version_name 0.1.0 the left button is visible and dismisses the dialog. Raising
        // the minimum to 0.1.2 hides it, so the update cannot be declined.
        assertEquals(View.VISIBLE, left.getVisibility());
        left.performClick();
        assertFalse(dialog.isShowing());

        // The same Properties object is changed in place, and the next request reflects it without
        // a server restart.
        release.setProperty("min_version_name", "0.1.2");
        dialog = checkUpdateForDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_left).getVisibility());
    }

    @Test
    public void downloadWritesTheApkWithProgressAndStartsTheInstaller() throws Exception {
        final Dialog dialog = checkUpdateForDialog();
        View download = dialog.findViewById(R.id.btn_right);

        // A download tapped while offline shows the error text inside the dialog instead of
        // starting.
        setOnline(false);
        download.performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_error).getVisibility());
        assertEquals("网络断开链接了，请检查网络后重试。", text(dialog, R.id.tv_error));

        setOnline(true);
        download.performClick();
        // The APK path is the cache dir, then version_name, then the name taken from the address,
        // e.g. ".../0.2.0/garbage-0.2.0.apk". The string join assumes getCacheDirPath ends with a
        // separator.
        final File apk = new File(UpdateHelper.getCacheDirPath(activity) + "0.2.0/garbage-0.2.0.apk");
        Intent install = waitForInstaller();
        assertArrayEquals(apkBytes, Files.readAllBytes(apk.toPath()));
        // No ".temp" sibling may remain once the installer intent has been sent.
        assertFalse(new File(apk.getPath() + ".temp").exists());
        assertEquals("100.0%", text(dialog, R.id.tv_progress));
        assertInstalls(install);

        // downloaded already: installed at once, the service is not asked again
        server.stop();
        // Cleared so tearDown does not stop this server a second time.
        server = null;
        download.performClick();
        assertInstalls(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a new release under the same file name is downloaded, not the older one taken for it
        byte[] newBytes = new byte[20000];
        // The new file keeps the old name inside a 0.3.0 folder. Only the version directory tells
        // the two downloads apart.
        File newApk = new File(folder.newFolder("0.3.0"), "garbage-0.2.0.apk");
        Files.write(newApk.toPath(), newBytes);
        release.setProperty("version_name", "0.3.0");
        release.setProperty("apk", newApk.getPath());
        server = new UpdateServer(80, release);
        server.start();
        checkUpdateForDialog().findViewById(R.id.btn_right).performClick();
        assertInstalls(waitForInstaller());
        assertArrayEquals(newBytes, Files.readAllBytes(new File(UpdateHelper.getCacheDirPath(activity) + "0.3.0/garbage-0.2.0.apk").toPath()));
    }

    @Test
    public void noNewerVersionAndFailuresAreToasted() throws Exception {
        release.setProperty("version_name", "0.1.1");
        checkUpdateForToast("已是最新版本");
        assertEquals("0.1.1", PreferenceUtil.getLatestVersion(activity));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the service has no release for this package: error_code "1" and its message
        release.setProperty("pkg_name", "com.galvivo.other");
        checkUpdateForToast("没有该应用的版本信息：com.galvivo.garbage");

        setOnline(false);
        checkUpdateForToast("网络连接中断，请检查网络");
    }

    @Test
    public void anAddressWithoutApkNameDownloadsToTempApk() {
        // A path ending in .apk gives its last segment. A query-style address or null gives
        // "temp.apk".
        assertEquals("garbage-0.2.0.apk", UpdateHelper.getApkFileName("http://api.sorting-app.example/download/garbage-0.2.0.apk"));
        assertEquals("temp.apk", UpdateHelper.getApkFileName("http://api.sorting-app.example/download?id=3"));
        assertEquals("temp.apk", UpdateHelper.getApkFileName(null));
    }

    private static Intent waitForInstaller() throws Exception {
        return waitFor(new Callable<Intent>() {
            @Override
            public Intent call() {
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        });
    }

    /**
     * The installer intent views the APK through a content URI under the app's file provider
     * authority, with the package-archive MIME type.
     */
    private void assertInstalls(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content", intent.getData().getScheme());
        assertEquals("com.galvivo.garbage.fileprovider", intent.getData().getAuthority());
        assertTrue(intent.getData().getPath().endsWith("/garbage-0.2.0.apk"));
    }

    private void clickUpdateRow() {
        // lets butterknife's debouncing accept the next click
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.item_update).performClick();
    }

    private Dialog checkUpdateForDialog() throws Exception {
        // The dialog already shown before the click is remembered, so a dialog from an earlier
        // check is not taken for the new one.
        final Dialog before = ShadowDialog.getLatestDialog();
        clickUpdateRow();
        return waitFor(new Callable<Dialog>() {
            @Override
            public Dialog call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Only a new, showing AlertDialog counts. The LoadingDialog shown during the
                // request fails the instanceof test.
                return dialog != before && dialog instanceof androidx.appcompat.app.AlertDialog
                        && dialog.isShowing() ? dialog : null;
            }
        });
    }

    private void checkUpdateForToast(final String expected) throws Exception {
        // Clearing toasts first makes waitFor stop on this check's toast, not on one left from
        // before.
        ShadowToast.reset();
        clickUpdateRow();
        waitFor(new Callable<String>() {
            @Override
            public String call() {
                return ShadowToast.getTextOfLatestToast();
            }
        });
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captured once, so a second offline call does not overwrite the saved network with null.
        if (network == null) {
            network = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(online ? network : null);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper until the condition gives a value (the request runs on Schedulers.io).
     */
    private static <T> T waitFor(Callable<T> condition) throws Exception {
        // At most 200 rounds with a 50 ms sleep between them, about 10 seconds before the test
        // fails.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting on the main looper");
        // fail always throws, but Java cannot see that, so a return is still required.
        return null;
    }
}
