/*
 * Receives the WeChat SDK's payment result and either opens NewAboutActivity with a return URL or
 * ends on a failure message. onCreate and onNewIntent hand the launching intent to the IWXAPI,
 * which reports the outcome through onResp. The route is chosen from static fields on
 * AboutActivity and NewAboutActivity, which the paying screen must fill before payment. Those
 * fields are checked in a fixed order: iswxpaynew first, then iswxpay, then a default URL from
 * resources. onResp clears the order number, attach data and the flags for the branch it took, so
 * one payment's values do not carry into the next.
 */
package com.oblarel.NewCloudApp.jiuwei252500.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.oblarel.NewCloudApp.activity.AboutActivity;
import com.oblarel.NewCloudApp.activity.NewAboutActivity;
import com.oblarel.NewCloudApp.jiuwei252500.R;
import com.oblarel.NewCloudApp.utility.Detail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Read from string resources in onCreate and used to build the api instance.
     */
    String WX_APP_ID;

    List<Map<String, String>> receiveData = new ArrayList<Map<String, String>>();

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    /**
     * Set in onCreate, which Android runs before any onNewIntent, so onNewIntent can use it.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WX_APP_ID = getResources().getString(R.string.WX_APP_ID);
        receiveData = Detail.getCache(null);
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaces the stored intent so a later getIntent returns this newer intent, not the one
        // that first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: response to a WeChat pay request
        if (resp.getType() == 5) {
            // Only errCode 0 counts as success; any other code takes the failure branch.
            if (resp.errCode == 0) {
                Intent mIntent = new Intent();
                // Each field is reset to "" after every result, so when only one activity set a
                // value the sum is just that value.
                String WX_attachString = AboutActivity.WX_attach+NewAboutActivity.WX_attach;
                Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
                String returnURLString = "";
                if (AboutActivity.iswxpaynew || NewAboutActivity.iswxpaynew) {
                    if (AboutActivity.iswxpaynew) {
                        returnURLString = AboutActivity.returnurl;
                    } else {
                        returnURLString = NewAboutActivity.returnurl;
                    }
                    // Picks the separator from the URL: "done?id=1" with attach "x" becomes
                    // "done?id=1&attach=x", while "done" becomes "done?attach=x".
                    if (returnURLString.contains("?")) {
                        if (!WX_attachString.equalsIgnoreCase("")) {
                            returnURLString += "&attach=" + WX_attachString;
                        }
                    } else {
                        if (!WX_attachString.equalsIgnoreCase("")) {
                            returnURLString += "?attach=" + WX_attachString;
                        }
                    }
                    // Both flags are cleared, so the next payment does not take this route again.
                    AboutActivity.iswxpaynew = false;
                    NewAboutActivity.iswxpaynew = false;
                } else {
                    // Default target, kept only when neither iswxpay flag is set.
                    returnURLString = getResources().getString(R.string.WX_return_url);
                    // On this route the stored returnurl is used unchanged, with no order number
                    // or attach data added.
                    if (AboutActivity.iswxpay || NewAboutActivity.iswxpay) {
                        if (AboutActivity.iswxpay) {
                            returnURLString = AboutActivity.returnurl;
                        } else {
                            returnURLString = NewAboutActivity.returnurl;
                        }
                        AboutActivity.iswxpay = false;
                        NewAboutActivity.iswxpay = false;
                    } else {
                        String WX_Outtradeno = AboutActivity.WX_Outtradeno+NewAboutActivity.WX_Outtradeno;
                        if (!WX_Outtradeno.equalsIgnoreCase("")) {
                            // Example: "r?a=1" with order "N1" and attach "x" becomes
                            // "r?a=1&outtradeno=N1&attach=x". The attach always follows with "&"
                            // because the order number already opened the query.
                            if (returnURLString.contains("?")) {
                                returnURLString += "&outtradeno="
                                        + WX_Outtradeno;
                                if (!WX_attachString.equalsIgnoreCase("")) {
                                    returnURLString += "&attach=" + WX_attachString;
                                }
                            } else {
                                returnURLString += "?outtradeno="
                                        + WX_Outtradeno;
                                if (!WX_attachString.equalsIgnoreCase("")) {
                                    returnURLString += "&attach=" + WX_attachString;
                                }
                            }
                        } else {
                            // With no order number, attach is the only parameter, so it needs "?"
                            // when the URL has none.
                            if (returnURLString.contains("?")) {
                                if (!WX_attachString.equalsIgnoreCase("")) {
                                    returnURLString += "&attach=" + WX_attachString;
                                }
                            } else {
                                if (!WX_attachString.equalsIgnoreCase("")) {
                                    returnURLString += "?attach=" + WX_attachString;
                                }
                            }
                        }
                    }
                }
                // The built URL goes to NewAboutActivity under the key "weburl".
                mIntent.putExtra("weburl", returnURLString);
                mIntent.setClass(this, NewAboutActivity.class);
                startActivity(mIntent);
                // Clears the shared order number and attach data after use.
                AboutActivity.WX_Outtradeno = "";
                NewAboutActivity.WX_Outtradeno = "";
                AboutActivity.WX_attach = "";
                NewAboutActivity.WX_attach = "";
                finish();
            } else {
                // On failure all shared values and all four flags are cleared, and the activity
                // closes without opening another screen.
                AboutActivity.WX_Outtradeno = "";
                NewAboutActivity.WX_Outtradeno = "";
                AboutActivity.WX_attach = "";
                NewAboutActivity.WX_attach = "";
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                AboutActivity.iswxpay = false;
                NewAboutActivity.iswxpay = false;
                AboutActivity.iswxpaynew = false;
                NewAboutActivity.iswxpaynew = false;
                finish();
            }
        }
    }
}
