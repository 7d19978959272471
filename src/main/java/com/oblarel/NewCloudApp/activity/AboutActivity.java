/*
 * An Activity with no lifecycle code of its own, used only for its static pay fields, which last
 * for the whole process.
 */
package com.oblarel.NewCloudApp.activity;

import android.app.Activity;

/** Holds pay state that WXPayEntryActivity reads and clears. */
public class AboutActivity extends Activity {

    public static boolean iswxpay = false;
    public static boolean iswxpaynew = false;
    public static String returnurl = "";
    public static String WX_Outtradeno = "";
    public static String WX_attach = "";
}
