/*
 * Tests WeChat link sharing and the WeChat callback screens. The first test opens WXShareHelper's
 * share dialog from a plain activity and taps a row with the real api field in place. It then
 * swaps that private field on the getInstance() object for a dynamic proxy that records each
 * sendReq. Later shareLink calls use the proxy, and the finally block puts the real api back. The
 * second test launches both WXEntryActivity classes with intents built by fromWeChat and checks
 * which ones finish at once.
 */
package com.galvivo.garbage.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.galvivo.garbage.R;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXShareTest {

    private static final String LINK = "https://m.baidu.com/s?wd=电池是什么垃圾";

    @Test
    public void eachShareRowSendsTheWebPageToItsSceneAndClosesTheDialog() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The real SDK without the WeChat app: the send fails quietly and the dialog still closes.
        WXShareHelper.shareLink(activity, "电池", "摘要", LINK);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_share_session).performClick();
        assertFalse(dialog.isShowing());

        // api is private, so reflection is needed both to swap it and to restore it.
        Field field = WXShareHelper.class.getDeclaredField("api");
        field.setAccessible(true);
        Object realApi = field.get(WXShareHelper.getInstance());
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        field.set(WXShareHelper.getInstance(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[] {IWXAPI.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((SendMessageToWX.Req) args[0]);
                    // sendReq is recorded. Methods returning boolean answer false and all others
                    // null, so nothing reaches the SDK.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                }));
        try {
            int[] rows = {R.id.tv_share_session, R.id.tv_share_timeline, R.id.tv_share_favorite};
            int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline,
                    SendMessageToWX.Req.WXSceneFavorite};
            // An empty summary falls back to the default description. Only index 1 passes "摘要",
            // which matches the expected description below.
            String[] summaries = {"", "摘要", ""};
            for (int i = 0; i < rows.length; i++) {
                WXShareHelper.shareLink(activity, "电池", summaries[i], LINK);
                dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                dialog.findViewById(rows[i]).performClick();
                assertFalse(dialog.isShowing());

                // Each row tap sends exactly one request, so the count grows by one on every pass.
                assertEquals(i + 1, sent.size());
                SendMessageToWX.Req req = sent.get(i);
                assertEquals(scenes[i], req.scene);
                assertEquals("电池", req.message.title);
                assertEquals(i == 1 ? "摘要" : "手机天气为您提供精准天气预报", req.message.description);
                assertEquals(LINK, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
                // The message must carry a non-empty thumbnail and pass the request's own
                // checkArgs.
                assertTrue(req.message.thumbData.length > 0);
                assertTrue(req.checkArgs());
            }
        } finally {
            field.set(WXShareHelper.getInstance(), realApi);
        }
    }

    @Test
    public void callbackScreensCloseWhenNotHandledAndAfterAResponseOnly() {
        for (Class<? extends Activity> cls : new Class[] {com.galvivo.garbage.wxapi.WXEntryActivity.class,
                com.galvivo.garbage.test.wxapi.WXEntryActivity.class}) {
            // An intent with no WeChat data is not handled, so the screen finishes at once.
            assertTrue(launch(cls, new Intent()).isFinishing());

            Bundle response = new Bundle();
            new SendMessageToWX.Resp().toBundle(response);
            // A SendMessageToWX response is handled, and the screen then finishes.
            assertTrue(launch(cls, fromWeChat(response)).isFinishing());

            Bundle request = new Bundle();
            request.putInt("_wxapi_command_type", ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX);
            // A get-message request from WeChat keeps the screen open.
            assertFalse(launch(cls, fromWeChat(request)).isFinishing());
        }
    }

    private static Activity launch(Class<? extends Activity> cls, Intent intent) {
        // setClass sets the component, so the same intent shape can target each callback class.
        return Robolectric.buildActivity(cls, intent.setClass(
                RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** An intent as WeChat sends it back: its token and the SDK's own checksum of the content. */
    private static Intent fromWeChat(Bundle extras) {
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdkVersion = 0x27000d00;
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, sdkVersion, "com.tencent.mm"));
    }
}
