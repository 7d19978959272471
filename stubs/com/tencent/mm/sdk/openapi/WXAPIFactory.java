package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK (a billing service). Its IWXAPI reads the result that WeChat puts
 * into the Intent and hands it to onResp; without an error code the result is unpaid.
 */
public class WXAPIFactory {

    public static final String EXTRA_TYPE = "wx_resp_type";
    public static final String EXTRA_ERR_CODE = "wx_resp_errcode";

    /**
     * Ignores both arguments, unlike the SDK, which builds an API for the given app ID.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return (intent, handler) -> handler.onResp(new BaseResp(
                intent.getIntExtra(EXTRA_TYPE, 0), intent.getIntExtra(EXTRA_ERR_CODE, -1)));
    }
}
