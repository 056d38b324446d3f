/*
 * Checks two shutdown paths. The first starts the sound service twice, completes its sound load
 * through the shadow pool and expects a single endlessly looping playback. It then expects the app
 * manager's exit to finish the open activities and stop the service. The second passes an
 * exception to the application's uncaught-exception handler and expects a toast, a finished
 * activity, cleared web cookies and a killed process.
 */
package com.galvivo.garbage.service2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Process;
import android.webkit.CookieManager;

import com.galvivo.garbage.AppManager;
import com.galvivo.garbage.MyApplication;
import com.galvivo.garbage.R;
import com.galvivo.garbage.ui.AboutActivity;
import com.galvivo.garbage.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ServiceAndExitTest {

    @Test
    public void startedServiceLoopsTheSoundUntilExitStopsIt() throws Exception {
        ServiceController<SpeechMusicService> controller =
                Robolectric.buildService(SpeechMusicService.class).create().startCommand(0, 1);
        // a second start leaves the one looping stream alone
        controller.startCommand(0, 2);
        SpeechMusicService service = controller.get();
        // soundPool is private, so reflection is used to reach it and obtain the shadow that
        // records playbacks.
        Field field = SpeechMusicService.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) field.get(service));
        // Nothing plays before the load finishes; reporting the load as successful is what starts
        // playback.
        assertTrue(pool.getResourcePlaybacks(R.raw.speech_music).isEmpty());
        pool.notifyResourceLoaded(R.raw.speech_music, true);
        assertEquals(1, pool.getResourcePlaybacks(R.raw.speech_music).size());
        // A loop value of -1 is SoundPool's setting for repeating forever.
        assertEquals(-1, pool.getResourcePlaybacks(R.raw.speech_music).get(0).loop);

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Both activities and the service are still alive here, so this one call must reach all of
        // them.
        AppManager.getInstance().exitApp();
        assertTrue(main.isFinishing());
        assertTrue(about.isFinishing());
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
    }

    @Test
    public void crashToastsClearsCookiesAndExitsTheProcess() throws Exception {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Setting a cookie first means its absence afterwards shows the crash path cleared the web
        // cookie store.
        CookieManager.getInstance().setCookie("https://cpu.baidu.com", "session=1");

        ((MyApplication) RuntimeEnvironment.getApplication())
                .uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
        // Idling lets any main-thread work queued by the handler, such as the toast, run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("APP已停止运行", ShadowToast.getTextOfLatestToast());
        assertTrue(about.isFinishing());
        assertNull(CookieManager.getInstance().getCookie("https://cpu.baidu.com"));
        // The kill is not immediate, so this polls up to 40 times at 50 ms intervals, about 2
        // seconds, before the final check.
        for (int i = 0; i < 40 && !ShadowProcess.wasKilled(Process.myPid()); i++) {
            Thread.sleep(50);
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
