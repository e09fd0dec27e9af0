/*
 * Abstract activity that hands its launching intent to the WeChat SDK, with itself as event
 * handler, then finishes at once. The appId is read from a static field, so it must be set before
 * this activity starts.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class IAMWeChatLoginHandlerActivity extends Activity implements IWXAPIEventHandler {
    static String appId;
    static TokenRequestTask callback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId,false);
        api.handleIntent(getIntent(), this);
        finish();
    }
}
