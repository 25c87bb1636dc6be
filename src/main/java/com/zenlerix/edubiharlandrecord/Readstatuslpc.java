/*
 * Shows a web page in a WebView, taking the address from the launching intent's "getdata" extra,
 * with a progress bar, pull-to-refresh, a zoom dialog from the options menu, and an IronSource
 * banner plus interstitial ad. onCreate sets up the ad SDK first, then the banner, then the
 * WebView and its two clients. SupportClient keeps each followed link inside the WebView and
 * records it in Stringdata. Leaving through Up or Back shows the interstitial when one is ready
 * and lets its close callback destroy the banner and finish; otherwise the banner is destroyed and
 * the activity finishes at once.
 */
package com.zenlerix.edubiharlandrecord;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class Readstatuslpc extends AppCompatActivity {
    ActionBar actionBar;
    WebView insidewebView;
    Bundle stbundle;
    String Stringtake;
    /**
     * Starts as the intent's address and is overwritten with each link SupportClient follows, so
     * it holds the last address the WebView was asked to load.
     */
    String Stringdata;
    ProgressBar Progresspdgo;
    SwipeRefreshLayout swipeRefreshLayout;
    IronSourceBannerLayout banner;
    /**
     * Placement name handed to loadBanner in onCreate.
     */
    String DefaultBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readstatuslpc);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Both ad units are named here, so this init has to come before loadInterstitial and
        // createBanner below.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);
        // The interstitial is requested as soon as the screen opens, so one can be ready by the
        // time the user leaves; onOptionsItemSelected and onBackPressed check isInterstitialReady
        // at that moment.
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            // This is the exit path once an interstitial is shown: the Up and Back handlers don't
            // finish in that case, so closing the ad releases the banner and ends the screen here.
            @Override
            public void onInterstitialAdClosed() {
                IronSource.destroyBanner(banner);
                finish();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                // A failed show goes through the close handler, so the user still leaves the
                // screen instead of staying after pressing Back.
                onInterstitialAdClosed();
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });

        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        final FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The banner is placed at index 0 of its container before it is loaded, so it already has
        // a parent when the ad arrives.
        bannerContainer.addView(banner, 0  , layoutParams );
        IronSource.loadBanner(banner , DefaultBanner);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                // View changes have to run on the UI thread, so removing the banner is posted
                // through runOnUiThread.
                Readstatuslpc.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Emptying the container collapses it, so no blank ad slot stays on
                        // screen.
                        bannerContainer.removeAllViews();
                    }
                });
            }

            @Override
            public void onBannerAdClicked() {
            }

            @Override
            public void onBannerAdScreenPresented() {
            }

            @Override
            public void onBannerAdScreenDismissed() {
            }

            @Override
            public void onBannerAdLeftApplication() {
                // The banner is released once an ad click takes the user out of the app.
                IronSource.destroyBanner(banner);
            }
        });

        insidewebView= findViewById(R.id.webViewdata2a);
        swipeRefreshLayout=findViewById(R.id.swipe2a);
        Progresspdgo=findViewById(R.id.progresspdgo2a);
        // When the activity starts without extras, Stringtake stays null and that null is what
        // loadUrl receives below.
        stbundle=getIntent().getExtras();
        if (stbundle!=null)
        {
            Stringtake=stbundle.getString("getdata");
        }
        Stringdata=Stringtake;
        // The client is set before the first loadUrl so that page's start and finish callbacks
        // reach SupportClient.
        insidewebView.setWebViewClient( new SupportClient());
        insidewebView.getSettings().setJavaScriptEnabled(true);
        insidewebView.getSettings().setBuiltInZoomControls(true);
        insidewebView.getSettings().setLoadsImagesAutomatically(true);
        insidewebView.getSettings().setLoadWithOverviewMode(true);
        // Built-in zoom stays on, for pinching and for the zoomIn and zoomOut calls in customzoom,
        // while the on-screen controls are hidden.
        insidewebView.getSettings().setDisplayZoomControls(false);
        insidewebView.setVerticalScrollBarEnabled( false);
        insidewebView.loadUrl(Stringdata);
        insidewebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Progresspdgo.setProgress(newProgress);
                // At 100 the bar is hidden; onPageStarted shows it again for the next page.
                if (newProgress == 100) {
                    Progresspdgo.setVisibility(View.GONE);

                }

                super.onProgressChanged(view, newProgress);
            }
        });
        // Pulling reloads only when the WebView already has a page address, and the spinner is
        // stopped right away rather than waiting for onPageFinished.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (insidewebView.getUrl()!= null) {
                insidewebView.reload();
            }

            swipeRefreshLayout.setRefreshing(false);
        });

    }

    private class SupportClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Progresspdgo.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the link here keeps navigation inside this WebView
            // instead of handing it to another app; a toast is shown for each followed link.
            insidewebView.loadUrl(url);
            Stringdata=url;
            Progresspdgo.setVisibility(View.VISIBLE);
            Toast.makeText(Readstatuslpc.this,R.string.loadstatus,Toast.LENGTH_SHORT).show();
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Progresspdgo.setVisibility(View.GONE);
            if (Progresspdgo!= null) {
                Progresspdgo.setVisibility(View.GONE);
            }
            // Clears any spinner still running from a pull-to-refresh.
            swipeRefreshLayout.setRefreshing(false);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.supportmenu3, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_option) {
            customzoom();
            return true;
        }

        if (id == android.R.id.home) {

            // With an ad ready, finishing is left to onInterstitialAdClosed; otherwise the banner
            // is released and the screen ends here.
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("DefaultInterstitial");
            } else {
                IronSource.destroyBanner(banner);
                finish();
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a translucent, title-less dialog. Zoom buttons leave it open so repeated taps keep
     * stepping the zoom, refresh reloads the page when it has an address and then dismisses, and
     * cancel only dismisses.
     */
    public void customzoom() {
        View view1 = this.getLayoutInflater().inflate(R.layout.dialog_zoom, null);
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        dialog.setContentView(view1);
        ImageButton czoomin = view1.findViewById(R.id.czoomin);
        ImageButton czoomout = view1.findViewById(R.id.czoomout);
        ImageButton crefresh = view1.findViewById(R.id.crefresh);
        Button cancel = view1.findViewById(R.id.cancelBtn);

        czoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                insidewebView.zoomIn();
            }
        });
        czoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                insidewebView.zoomOut();
            }
        });
        crefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (insidewebView.getUrl()!= null) {
                    insidewebView.reload();
                }
                dialog.dismiss();
                // Stops any pull-to-refresh spinner left over from the swipe layout.
                swipeRefreshLayout.setRefreshing(false);

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // IronSource is told when the activity resumes and pauses, matching its lifecycle.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
    @Override
    protected void onDestroy() {
        // The banner is released however the screen ends, a rotation or the system included.
        IronSource.destroyBanner(banner);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the Up button: it shows the interstitial when one is ready, and
        // otherwise releases the banner and finishes.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial("DefaultInterstitial");
        } else {
            IronSource.destroyBanner(banner);
            finish();
            super.onBackPressed();

        }
    }
}
