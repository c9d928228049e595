/*
 * Opens BrowserActivity on an address and checks the Back key after a followed link: on an
 * ordinary page Back returns to the previous page, and on the payment page it finishes the
 * activity. Robolectric's WebView shadow does not browse, so openAndFollowALink calls the page
 * client's override hook itself and fills the shadow's history by hand.
 */
package com.renvirel.MediaPortal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.ua.obvalin.oldtvplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Job 21: the browser opens the page it is given; Back goes back, or closes on the payment page. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /** Started as VideoActivity and EpgActivity start it, then a link on the page is followed. */
    private BrowserActivity openAndFollowALink(String site) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("site", site);
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(site, web.getLastLoadedUrl());
        // Hands a link to the page's WebViewClient, as tapping it would; the return value is not
        // checked.
        web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://portal.provider.example/next");
        // the pages' history, which the web engine keeps
        web.pushEntryToHistory(site);
        web.pushEntryToHistory("https://portal.provider.example/next");
        return activity;
    }

    private static void back(BrowserActivity activity) {
        // Both down and up are sent, as a real key press delivers them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backGoesBackOnAPage() {
        BrowserActivity activity = openAndFollowALink("https://portal.provider.example/tariffs");
        back(activity);
        assertEquals("https://portal.provider.example/tariffs", activity.webView.getUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backClosesThePaymentPage() {
        // The payment page's address is read from the app's string resources.
        BrowserActivity activity = openAndFollowALink(RuntimeEnvironment.getApplication().getString(R.string.payment_link_out_pb));
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
