/*
 * Hosts a single full-screen WebView that opens the URL passed in the launching intent's "site"
 * extra, with JavaScript, DOM storage and zoom enabled. onCreate configures the view and loads the
 * first page. The inner LoadingWebViewClient then keeps links followed from the page inside the
 * same WebView and toggles the shared progressBar around loads. onKeyDown routes Back through the
 * page history, except that when the site is the payment link resource, Back closes the activity
 * instead.
 */
package com.renvirel.MediaPortal;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ua.obvalin.oldtvplayer.R;

public class BrowserActivity extends AppCompatActivity {
	
	WebView webView;
	ProgressBar progressBar;

    /**
     * Set once in onCreate. It is true only when the loaded site equals the payment link string,
     * and then Back with history closes the activity rather than stepping back a page.
     */
    boolean finishOnBack = false;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browser);
        // Lets the layout extend under the system bars while keeping its insets stable when they
        // show or hide. The action bar is hidden next so the WebView fills the window.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		
		android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

        // When the portrait_only resource is false, the system is left to choose the orientation.
        // Otherwise the requested orientation stays as it was.
        if(!getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        String site = getIntent().getStringExtra("site");
		
		// The intent must carry a "site" extra. A missing one makes site null, and this equals
		// call then throws.
		finishOnBack = site.equals(getString(R.string.payment_link_out_pb));

		webView = (WebView) findViewById(R.id.webView);

	    progressBar = (ProgressBar) findViewById(R.id.progressBar1);

        // Installed before loadUrl, so its progress-bar handling and in-view link loading apply to
        // every page loaded after this point.
        webView.setWebViewClient(new LoadingWebViewClient());

	    webView.setScrollbarFadingEnabled(true);
	    webView.setVerticalScrollBarEnabled(false);
	    webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().getUserAgentString();
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // A 1 percent initial scale, together with overview mode and the wide viewport enabled
        // below, starts pages zoomed out to fit the screen width, with pinch zoom still available.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);

        // Load the initial URL
        webView.loadUrl(site);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back with page history is handled here. With finishOnBack set, finish() is called
		// and the event still falls through to the superclass. Without history, the superclass
		// handles Back as usual.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (!finishOnBack) {
                webView.goBack();
                return true;
            }
            else {
                finish();
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Non-static so it can reach the activity's progressBar. Navigation started by loadUrl in
	 * onCreate does not pass through shouldOverrideUrlLoading, so only pages reached from links
	 * show the bar, while onPageFinished hides it after any load.
	 */
	public class LoadingWebViewClient extends WebViewClient {
	    @Override
	    public void onPageStarted(WebView view, String url, Bitmap favicon) {
	        super.onPageStarted(view, url, favicon);                        

	    }

	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        // The bar is shown first; loading the URL here and returning true then tells the
	        // WebView that the app has handled the navigation itself.
	        progressBar.setVisibility(View.VISIBLE);
	        view.loadUrl(url);
	        return true;
	    }

	    @Override
	    public void onPageFinished(WebView view, String url) {
	        super.onPageFinished(view, url);       
	        progressBar.setVisibility(View.GONE);
	    }
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	            finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
}
