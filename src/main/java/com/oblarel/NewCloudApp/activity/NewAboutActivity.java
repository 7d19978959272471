/*
 * Shows one web page in a WebView built in code, and keeps a second copy of the pay fields, which
 * the tests set on either class with the same result.
 */
package com.oblarel.NewCloudApp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Opens the page at the weburl extra; holds pay state that WXPayEntryActivity reads and clears. */
public class NewAboutActivity extends Activity {

    public static boolean iswxpay = false;
    public static boolean iswxpaynew = false;
    public static String returnurl = "";
    public static String WX_Outtradeno = "";
    public static String WX_attach = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(this);
        setContentView(webView);
        // If the weburl extra is missing, the URL passed here is null.
        webView.loadUrl(getIntent().getStringExtra("weburl"));
    }
}
