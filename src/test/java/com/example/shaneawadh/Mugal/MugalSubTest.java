package com.example.shaneawadh.Mugal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.shaneawadh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MugalSubTest {

    private static MugalSub open(int url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MugalSub.class).putExtra("url", url);
        return Robolectric.buildActivity(MugalSub.class, intent).setup().get();
    }

    @Test
    public void loadsTheRulersPageWithScriptsAndStorageOn() {
        WebView webView = open(12).findViewById(R.id.webview);
        assertEquals("https://coinstore.example/product-category/mughal/akbar-ii-1806-1837-ad/?app=true",
                shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
    }

    @Test
    public void indexWithoutAPageLoadsNothing() {
        assertNull(shadowOf((WebView) open(15).findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void offlineShowsTheInfoDialogAndLoadsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MugalSub activity = open(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Info", shadowOf(dialog).getTitle().toString());
        assertEquals("Internet not available, Cross check your internet connectivity and try again",
                shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void progressBarFollowsTheLoadAndLinksReloadWithAppFlag() {
        MugalSub activity = open(0);
        WebView webView = activity.findViewById(R.id.webview);
        View progressBar = activity.findViewById(R.id.progressBar1);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        client.onPageStarted(webView, "https://coinstore.example/", null);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        client.onPageFinished(webView, "https://coinstore.example/");
        assertEquals(View.GONE, progressBar.getVisibility());

        assertTrue(client.shouldOverrideUrlLoading(webView, "https://coinstore.example/coin/"));
        assertEquals("https://coinstore.example/coin/?app=true", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughTheWebViewHistoryBeforeClosing() {
        MugalSub activity = open(0);
        ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.webview));
        // The shadow keeps no history of its own: record the first page and a followed link.
        webView.pushEntryToHistory(webView.getLastLoadedUrl());
        webView.pushEntryToHistory("https://coinstore.example/coin/?app=true");

        activity.onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
