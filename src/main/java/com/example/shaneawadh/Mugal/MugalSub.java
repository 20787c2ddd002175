/*
 * Shows the shop page for one ruler chosen in the list screen, in a WebView. The index arrives as
 * the int extra "url", and positions 0 to 14 follow the order of the list built in Mugal, so
 * position i opens the category for list entry i. onCreate checks connectivity, then configures
 * the WebView and loads the one matching address with "app=true", or shows an info dialog when
 * offline. The inner WebViewClient drives the progress bar and reloads followed links with
 * "app=true" added. onBackPressed walks back through the WebView history before the activity
 * closes.
 */
package com.example.shaneawadh.Mugal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.shaneawadh.R;

public class MugalSub extends AppCompatActivity {
    public WebView webView;
    /**
     * Ruler index from the Intent extra "url"; it defaults to 0 when the extra is absent, which
     * opens the first ruler's page.
     */
    int position;
    ProgressBar progressBar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mugal_sub);
        webView=findViewById(R.id.webview);
        // Both views must be found before any load, since myWebClient's callbacks use the
        // progressBar field.
        progressBar=findViewById(R.id.progressBar1);
        position=getIntent().getIntExtra("url",0);
        // When no connected network exists, nothing is loaded and the else branch shows a dialog
        // instead.
        if (isNetworkConnected()) {
            // The ifs are independent, but each tests a distinct value, so at most one load runs.
            // Any index outside 0 to 14 leaves the WebView blank.
            if (position == 0){
                // Each branch enables JavaScript and DOM storage and installs myWebClient before
                // loadUrl, so the first page already runs through the client.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/mughal/babur-1526-1530-ad/?app=true");
            }
            if (position == 1){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/mughal/humayun-1526-1556-ad/?app=true");
            } if (position == 2){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/mughal/akbar-1566-1565-ad/?app=true");
            }
            if (position == 3){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/mughal/jahangir1605-1627-ad/?app=true");
            }
            if (position == 4){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/mughal/shahjahan-1628-1658-ad/?app=true");
            }
            if (position == 5){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/mughal/aurangzeb-1658-1707-ad/?app=true");
            }
            if (position == 6){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/mughal/bahadur-shah-i-1707-1712-ad/?app=true");
            }
            if (position == 7){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/mughal/jahandar-shah-1712-1713-ad/?app=true");
            }
            if (position == 8){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/mughal/farrukhsiyar-1713-1719-ad/?app=true");
            }
            if (position == 9){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/mughal/muhammad-shah-1719-1748-ad/?app=true");
            }
            if (position == 10){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/mughal/ahmed-shah-1748-1754-ad/?app=true");
            }
            if (position == 11){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/mughal/alamgir-1754-1759-ad/?app=true");
            }
            // Index 12 maps to Akbar II and 13 to Shah Alam II, matching their order in Mugal's
            // list, where Akbar II comes before Shah Alam II.
            if (position == 12){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/mughal/akbar-ii-1806-1837-ad/?app=true");
            }
            if (position == 13){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/mughal/shah-alam-ii-1759-1806-ad/?app=true");
            }
            if (position == 14){
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.setWebViewClient(new myWebClient());
                webView.loadUrl("https://coinstore.example/product-category/mughal/bahadur-shah-ii-1837-1857-ad/?app=true");
            }
        } else {
            // Logged at error level with the tag "check" before the dialog is built.
            Log.e("check", "internet connectivity");
            // Any exception thrown while building or showing the dialog is caught and ignored, so
            // onCreate still completes.
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(MugalSub.this).create();
                alertDialog.setTitle("Info");
                alertDialog.setMessage("Internet not available, Cross check your internet connectivity and try again");
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                // The listener does nothing; pressing OK only dismisses the dialog, and the
                // activity remains open with an empty WebView.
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
     * Returns true only when an active network exists and is connected; getActiveNetworkInfo
     * returns null when there is none, so that check must come first.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService (Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
    @Override
    public void onBackPressed() {
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            super.onBackPressed();
        }
    }
    /**
     * Installed by every branch of onCreate; it reads and sets the enclosing activity's
     * progressBar.
     */
    public class myWebClient extends WebViewClient

    {
        @Override

        public void onPageStarted(WebView view, String url, Bitmap favicon)

        {
            // Shows the bar at the start of each page load; onPageFinished hides it again.
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url+"?app=true", favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view,String url)
        {
            // Example: a tapped link to /product/coin/ is loaded as /product/coin/?app=true, and
            // the bar stays visible until that page finishes.
            progressBar.setVisibility(View.VISIBLE);
            // Each followed link is reloaded with "app=true" added to its query (before any
            // fragment); returning true tells the WebView not to load the original URL itself.
            view.loadUrl(Uri.parse(url).buildUpon().appendQueryParameter("app", "true").build().toString());

            return true;
        }

        @Override

        public void onPageFinished(WebView view, String url)

        {
            super.onPageFinished(view, url+"?app=true");
            // Runs after the page completes and hides the bar shown by onPageStarted or
            // shouldOverrideUrlLoading.
            progressBar.setVisibility(View.GONE);

        }
    }
}
