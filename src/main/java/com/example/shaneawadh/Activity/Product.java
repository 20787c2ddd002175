/*
 * Shows one shop category page in a WebView, chosen by an integer index that the launching Intent
 * passes under the key "url". onCreate checks connectivity first: when online, the index picks one
 * category address, each carrying the query "app=true"; when offline, it shows an info dialog
 * instead. The inner WebViewClient shows the progress bar while a page loads, hides it when the
 * page finishes, and reloads every followed link with "app=true" added. A private AsyncTask can
 * also fetch a page with Jsoup, strip elements of one class, and render the remaining HTML into
 * the same WebView.
 */
package com.example.shaneawadh.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.shaneawadh.R;
import com.example.shaneawadh.ui.tools.ToolsViewModel;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Product extends AppCompatActivity {
    public WebView webView;
     /**
      * Index read from the Intent extra "url"; it is an int despite the key name, and it is 0 when
      * the extra is absent.
      */
     int position;
    ProgressBar progressBar;
    private ToolsViewModel toolsViewModel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        webView=findViewById(R.id.webview);
        // Both views must be found before any load starts, because the client callbacks read the
        // progressBar field.
        progressBar=findViewById(R.id.progressBar1);
        position=getIntent().getIntExtra("url",0);
        // The page is loaded only when a connected network exists; otherwise the else branch shows
        // a dialog and the WebView stays empty.
        if (isNetworkConnected()) {
            // The ifs are independent, but the values differ, so at most one load runs; only 0, 2,
            // 4, 8, 9 and 10 are mapped, and any other index, such as 1 or 5, loads nothing. A
            // missing extra gives 0 and opens the first category.
            if (position == 0){
                // Each branch enables JavaScript and DOM storage and installs myWebClient before
                // calling loadUrl, so the client already handles the first page.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/british-india/?app=true");
            }
            if (position == 2){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/chandragupta-maurya/?app=true");
            }
            if (position == 4){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/proof-coin/?app=true");
            }
            if (position == 8){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/special-coin/?app=true");
            }
            if (position == 9){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/state-coin/?app=true");
            }
            if (position == 10){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/others/?app=true");
            }

        } else {
            Log.e("check", "internet connectivity");
            try {
                // Any exception thrown while building or showing the dialog is caught and ignored,
                // so onCreate still returns normally.
                AlertDialog alertDialog = new AlertDialog.Builder(Product.this).create();
                alertDialog.setTitle("Info");
                alertDialog.setMessage("Internet not available, Cross check your internet connectivity and try again");
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                // The listener is empty; the dialog's own button handling dismisses it, and the
                // activity stays open on an empty screen.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show();
            } catch (Exception e) {
            }
        }
    }
    /**
     * Returns true only when an active network exists and reports itself connected;
     * getActiveNetworkInfo returns null when there is no active network, so the null check comes
     * first.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService (Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
    /**
     * Shared by every load in this activity; it toggles the progressBar field of the enclosing
     * activity.
     */
    public class myWebClient extends WebViewClient

    {
        @Override

        public void onPageStarted(WebView view, String url, Bitmap favicon)

        {
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url+"?app=true", favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,String url)
        {
            // Example: tapping a link to /product/x/ loads /product/x/?app=true. The bar stays
            // visible until onPageFinished hides it.
            progressBar.setVisibility(View.VISIBLE);
            // Every followed link is reloaded with "app=true" added to its query (before any
            // fragment); returning true stops the WebView from also loading the plain URL.
            view.loadUrl(Uri.parse(url).buildUpon().appendQueryParameter("app", "true").build().toString());

            return true;
        }

        @Override

        public void onPageFinished(WebView view, String url)

        {
            super.onPageFinished(view, url+"?app=true");
            // Hides the bar that onPageStarted or shouldOverrideUrlLoading made visible.
            progressBar.setVisibility(View.GONE);

        }
    }

    private class MyAsynTask extends AsyncTask<Void, Void, Document> {

        @Override
        protected Document doInBackground(Void... voids) {
           Document doc=null;
            try {
                doc = Jsoup.connect("https://coinstore.example/adminshop/").get();
                Elements nav=doc.getElementsByClass("image_with_link-content");
                nav.remove();
           } catch (IOException e) {
                e.printStackTrace();
          }
            return doc;
        }

        @Override
        protected void onPostExecute(Document doc) {
            super.onPostExecute(doc);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new myWebClient());
            // The HTML is given the page's own address as its base URL, so relative links and
            // resources resolve against that site.
            webView.loadDataWithBaseURL("https://coinstore.example/adminshop/", doc.toString(), "text/html", "utf-8", "");
            webView.getSettings().setCacheMode(webView.getSettings().LOAD_CACHE_ELSE_NETWORK);
        }
    }
}
