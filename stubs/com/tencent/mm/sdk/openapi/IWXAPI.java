package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/** Stand-in for the WeChat SDK (a billing service). */
public interface IWXAPI {

    /**
     * The SDK's handleIntent returns a boolean; this one returns nothing.
     */
    void handleIntent(Intent intent, IWXAPIEventHandler handler);
}
