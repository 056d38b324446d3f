/*
 * Activity that passes incoming intents to the shared SDK API from WXShareHelper and closes itself
 * when a response arrives or the intent is not handled.
 */
package com.galvivo.garbage.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.galvivo.garbage.update.WXShareHelper;

/**
 * 微信回调获取
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private void handleIntent(Intent intent) {
        // A false result means the intent was not processed, so the activity closes at once.
        boolean result = WXShareHelper.getInstance().getApi().handleIntent(intent, this);
        if (!result) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());

    }

    /**
     * setIntent keeps getIntent in step with the newest intent when the activity is reused.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Any response finishes the activity, whatever its result.
     */
    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
