/*
 * Robolectric tests for the two web-page screens, built on shared helpers. open starts a screen
 * with a "url" extra. assertLoads checks the last URL the WebView shadow recorded, and that
 * JavaScript and DOM storage are enabled. The tests cover an index that has a page and one that
 * has none, the offline dialog, the progress bar driven by the client's callbacks, links reloaded
 * with the app flag, and MugalSub's back handling.
 */
package com.example.shaneawadh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.shaneawadh.Activity.Product;
import com.example.shaneawadh.Mugal.MugalSub;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * MugalSub (a ruler's coins) and Product (a coin category): each loads the page of the index it
 * is given in its WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageScreensTest {

    /**
     * setup() runs the whole create-start-resume sequence, so whatever onCreate loads has already
     * happened when this returns.
     */
    private static Activity open(Class<? extends Activity> screen, int url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", url);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webview);
    }

    private static void assertLoads(Class<? extends Activity> screen, int url, String page) {
        WebView webView = webView(open(screen, url));
        // The shadow records the latest loadUrl argument, or null if loadUrl was never called.
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
    }

    @Test
    public void eachLoadsThePageOfItsIndexAndNothingForAnIndexWithoutOne() {
        assertLoads(MugalSub.class, 12,
                "https://coinstore.example/product-category/mughal/akbar-ii-1806-1837-ad/?app=true");
        assertLoads(Product.class, 4, "https://coinstore.example/product-category/proof-coin/?app=true");
        // 15 is one past Mugal's last row, and 1 is a Product index MainActivity never sends; in
        // both cases the WebView never loads anything.
        assertNull(shadowOf(webView(open(MugalSub.class, 15))).getLastLoadedUrl());
        assertNull(shadowOf(webView(open(Product.class, 1))).getLastLoadedUrl());
    }

    @Test
    public void offlineEachShowsTheInfoDialogAndLoadsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, each screen sees no connection when it starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : List.of(MugalSub.class, Product.class)) {
            // The index does not matter here: the dialog appears in place of any load.
            Activity activity = open(screen, 0);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Info", shadowOf(dialog).getTitle().toString());
            assertEquals("Internet not available, Cross check your internet connectivity and try again",
                    shadowOf(dialog).getMessage().toString());
            assertNull(shadowOf(webView(activity)).getLastLoadedUrl());
            dialog.dismiss();
        }
    }

    @Test
    public void eachShowsProgressWhileLoadingAndReloadsLinksWithAppFlag() {
        for (Class<? extends Activity> screen : List.of(MugalSub.class, Product.class)) {
            Activity activity = open(screen, 0);
            WebView webView = webView(activity);
            View progressBar = activity.findViewById(R.id.progressBar1);
            // Calling the client the screen installed, directly, simulates page events without any
            // network.
            WebViewClient client = shadowOf(webView).getWebViewClient();

            // A null favicon is allowed; only the URL matters to the progress handling.
            client.onPageStarted(webView, "https://coinstore.example/", null);
            assertEquals(View.VISIBLE, progressBar.getVisibility());
            client.onPageFinished(webView, "https://coinstore.example/");
            assertEquals(View.GONE, progressBar.getVisibility());

            // A true return means the client handled the link itself, loading a flagged copy
            // instead of letting the WebView follow the original.
            assertTrue(client.shouldOverrideUrlLoading(webView, "https://coinstore.example/coin/"));
            assertEquals("https://coinstore.example/coin/?app=true", shadowOf(webView).getLastLoadedUrl());
            // A link with its own query and fragment keeps both: the flag joins the query.
            assertTrue(client.shouldOverrideUrlLoading(webView, "https://coinstore.example/coin/?page=2#top"));
            // Worked example: for query page=2 and fragment top, the flag is added after "&" and
            // the fragment stays last.
            assertEquals("https://coinstore.example/coin/?page=2&app=true#top",
                    shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void mugalSubBackStepsThroughTheWebViewHistoryBeforeClosing() {
        Activity activity = open(MugalSub.class, 0);
        ShadowWebView webView = shadowOf(webView(activity));
        // The shadow keeps no history of its own: record the first page and a followed link.
        webView.pushEntryToHistory(webView.getLastLoadedUrl());
        webView.pushEntryToHistory("https://coinstore.example/coin/?app=true");

        // The first press steps the WebView back once and keeps the screen open; with no earlier
        // entry left, the second press finishes it.
        activity.onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
