/*
 * Robolectric tests for WXPayEntryActivity. Each test builds the activity with an Intent whose
 * extras the stub WXAPIFactory turns into a pay response. It then checks the toast, whether the
 * activity finishes, what it starts and with which weburl, and that the static pay fields on both
 * classes end cleared.
 */
package com.oblarel.NewCloudApp.jiuwei252500.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.oblarel.NewCloudApp.activity.AboutActivity;
import com.oblarel.NewCloudApp.activity.NewAboutActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * The pay fields are static and outlive every activity, so without this reset one test's
     * values would carry into the next.
     */
    @Before
    public void resetPayState() {
        AboutActivity.iswxpay = NewAboutActivity.iswxpay = false;
        AboutActivity.iswxpaynew = NewAboutActivity.iswxpaynew = false;
        AboutActivity.returnurl = NewAboutActivity.returnurl = "";
        AboutActivity.WX_Outtradeno = NewAboutActivity.WX_Outtradeno = "";
        AboutActivity.WX_attach = NewAboutActivity.WX_attach = "";
    }

    /**
     * In these tests, type 5 with code 0 takes the paid path and code -2 the unpaid path, while
     * type 1 leaves the activity open.
     */
    private static Intent result(int type, int errCode) {
        return new Intent().putExtra(WXAPIFactory.EXTRA_TYPE, type)
                .putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode);
    }

    /** Checks what a user sees after a paid result and returns the URL that NewAboutActivity gets. */
    private static String returnUrl(WXPayEntryActivity activity) {
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewAboutActivity.class.getName(), started.getComponent().getClassName());
        assertPayStateCleared();
        return started.getStringExtra("weburl");
    }

    /**
     * Builds a fresh activity on each call, so one test can run several cases. Each call clears
     * the fields, so each case sets only what it needs.
     */
    private static String paidUrl() {
        return returnUrl(Robolectric.buildActivity(WXPayEntryActivity.class, result(5, 0)).create().get());
    }

    private static void assertPayStateCleared() {
        assertFalse(AboutActivity.iswxpay || NewAboutActivity.iswxpay);
        assertFalse(AboutActivity.iswxpaynew || NewAboutActivity.iswxpaynew);
        assertEquals("", AboutActivity.WX_Outtradeno + NewAboutActivity.WX_Outtradeno
                + AboutActivity.WX_attach + NewAboutActivity.WX_attach);
    }

    @Test
    public void paidReturnsToTheWebPage() {
        // With iswxpaynew set, the user goes back to returnurl with &attach= and the attach value
        // appended.
        AboutActivity.iswxpaynew = true;
        AboutActivity.returnurl = "http://localhost/shop/pay?id=1";
        NewAboutActivity.WX_attach = "a1";
        assertEquals("http://localhost/shop/pay?id=1&attach=a1", paidUrl());

        // With iswxpay set, the user goes back to returnurl unchanged, and attach a2 is left off.
        NewAboutActivity.iswxpay = true;
        NewAboutActivity.returnurl = "http://localhost/shop/done";
        AboutActivity.WX_attach = "a2";
        assertEquals("http://localhost/shop/done", paidUrl());

        // With no flag set, a trade number leads to the local wxpay/return page with outtradeno
        // and attach as query values. Each field is set on a different class, which shows that
        // either class is read.
        AboutActivity.WX_Outtradeno = "T1";
        NewAboutActivity.WX_attach = "a3";
        assertEquals("http://localhost/wxpay/return?outtradeno=T1&attach=a3", paidUrl());

        // The previous case cleared attach, so no attach parameter is added.
        NewAboutActivity.WX_Outtradeno = "T2";
        assertEquals("http://localhost/wxpay/return?outtradeno=T2", paidUrl());
    }

    @Test
    public void notPaidClearsStateAndStartsNothing() {
        // A flag and values spread over both classes show that an unpaid result clears them all
        // and opens no page.
        AboutActivity.iswxpay = NewAboutActivity.iswxpaynew = true;
        AboutActivity.WX_Outtradeno = "T1";
        NewAboutActivity.WX_attach = "a1";
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, result(5, -2))
                .create().get();

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertPayStateCleared();
    }

    @Test
    public void resultToAnOpenScreen() {
        // setup() runs the activity through to resume, and a type 1 result does not finish it, so
        // the screen stays open for the next Intent.
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, result(1, 0)).setup();
        assertFalse(controller.get().isFinishing());

        Intent paid = result(5, 0);
        AboutActivity.WX_Outtradeno = "T3";
        // Delivers the paid Intent to the running activity; the assertSame below shows that it
        // replaces the activity's current Intent.
        controller.newIntent(paid);

        assertSame(paid, controller.get().getIntent());
        assertEquals("http://localhost/wxpay/return?outtradeno=T3", returnUrl(controller.get()));
    }

    @Test
    public void returnPageOpensTheWebUrl() {
        NewAboutActivity activity = Robolectric.buildActivity(NewAboutActivity.class,
                new Intent().putExtra("weburl", "http://localhost/shop/done")).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        // The WebView built in onCreate is the first child of the content view, and its last
        // loaded URL must be the weburl extra.
        assertEquals("http://localhost/shop/done", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }
}
