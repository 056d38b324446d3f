/*
 * Entry activity for the WeChat open SDK. Each intent, whether it arrives at creation or on
 * relaunch, goes to the shared API from WXShareHelper, with this activity as the event handler.
 * The activity finishes when the SDK does not handle the intent, or as soon as any response
 * arrives; incoming requests are ignored.
 */
package com.galvivo.garbage.test.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.galvivo.garbage.update.WXShareHelper;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private void handleShareIntent(Intent intent) {
        IWXAPI api = WXShareHelper.getInstance().getApi();

        if (!api.handleIntent(intent, this)) {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleShareIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleShareIntent(intent);
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        finish();
    }
}
