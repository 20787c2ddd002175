package com.example.shaneawadh.Activity;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    private static Product open(int url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Product.class).putExtra("url", url);
        return Robolectric.buildActivity(Product.class, intent).setup().get();
    }

    @Test
    public void loadsTheCategoryPageWithScriptsAndStorageOn() {
        WebView webView = open(4).findViewById(R.id.webview);
        assertEquals("https://coinstore.example/product-category/proof-coin/?app=true",
                shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
    }

    @Test
    public void categoryWithoutAPageLoadsNothing() {
        assertNull(shadowOf((WebView) open(1).findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void offlineShowsTheInfoDialogAndLoadsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Product activity = open(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Info", shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void progressBarFollowsTheLoadAndLinksReloadWithAppFlag() {
        Product activity = open(0);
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
}
