/*
 * Shows a web page in a WebView, taking the address from the launching intent's "getdata" extra,
 * with a banner ad, a progress bar and a zoom dialog from the options menu. There is no
 * interstitial, so Up and Back release the banner and finish at once. Pull-to-refresh only shows a
 * toast and stops its spinner; an actual reload comes only from the zoom dialog's refresh button.
 * A load error reported to SupportClient opens pleaseview, which offers to open the last address
 * Stringdata holds in another app through ACTION_VIEW.
 */
package com.zenlerix.edubiharlandrecord;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class Readview1a extends AppCompatActivity {

    ActionBar actionBar;
    WebView insidewebView;
    Bundle stbundle;
    String Stringtake;
    /**
     * Starts as the intent's address and is replaced by each link SupportClient follows;
     * pleaseview hands this value to the outside app.
     */
    String Stringdata;
    ProgressBar Progresspdgo;
    SwipeRefreshLayout swipeRefreshLayout;
    IronSourceBannerLayout banner;

    String DefaultBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readview1);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Only the banner unit is initialised here, before createBanner uses it.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);
        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        final FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The banner is placed at index 0 of its container before loading, so it already has a
        // parent when the ad arrives.
        bannerContainer.addView(banner, 0, layoutParams);
        IronSource.loadBanner(banner, DefaultBanner);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                banner.setVisibility(View.VISIBLE);

            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                // View changes have to run on the UI thread, so emptying the container is posted
                // through runOnUiThread; this leaves no blank ad slot.
                Readview1a.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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

        insidewebView = findViewById(R.id.webViewdata1);
        swipeRefreshLayout = findViewById(R.id.swipe1);
        Progresspdgo = findViewById(R.id.progresspdgo1);
        // Without extras, Stringtake stays null and that null reaches loadUrl below.
        stbundle = getIntent().getExtras();
        if (stbundle != null) {
            Stringtake = stbundle.getString("getdata");
        }
        Stringdata = Stringtake;
        // The client is set before the first loadUrl so that page's callbacks, including errors,
        // reach SupportClient.
        insidewebView.setWebViewClient(new SupportClient());
        WebSettings webSettings = insidewebView.getSettings();
        insidewebView.getSettings().setJavaScriptEnabled(true);
        insidewebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setBuiltInZoomControls(true);
        // Zoom stays enabled for pinching and for the zoomIn and zoomOut calls in customzoom,
        // while the on-screen controls are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setEnableSmoothTransition(true);


        insidewebView.loadUrl(Stringdata);
        insidewebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Progresspdgo.setProgress(newProgress);
                if (newProgress == 100) {
                    Progresspdgo.setVisibility(View.GONE);

                }

                super.onProgressChanged(view, newProgress);
            }
        });
        // Pulling doesn't reload here; it shows a please_refresh toast and clears the spinner at
        // once.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            Toast.makeText(Readview1a.this, R.string.please_refresh, Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    private class SupportClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Progresspdgo.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps navigation inside this WebView, and
            // Stringdata follows it so pleaseview opens the current page.
            insidewebView.loadUrl(url);
            Stringdata = url;
            Progresspdgo.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Progresspdgo.setVisibility(View.GONE);
            if (Progresspdgo != null) {
                Progresspdgo.setVisibility(View.GONE);
            }
            swipeRefreshLayout.setRefreshing(false);
            super.onPageFinished(view, url);
        }

        /**
         * This overload fires for images, scripts and frames as well as the main page, so a page
         * with three failed images opens three dialogs in turn.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            pleaseview();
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
            // With no interstitial here, Up releases the banner and ends the screen right away.
            IronSource.destroyBanner(banner);
            finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Zoom buttons leave the dialog open so repeated taps keep stepping the zoom; refresh reloads
     * when a page address exists, then dismisses; cancel only dismisses.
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
                if (insidewebView.getUrl() != null) {
                    insidewebView.reload();
                }
                dialog.dismiss();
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

    /**
     * Asks whether to open Stringdata outside the app; the dialog can be cancelled, and the
     * negative button only closes it.
     */
    private void pleaseview() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        builder.setMessage(R.string.trythis);

        builder.setPositiveButton(R.string.yescon, (dialog, which) -> {
            try {
                // Uri.parse takes whatever Stringdata holds: the intent address, or the last link
                // the WebView followed.
                Uri uri = Uri.parse(Stringdata);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));

            } catch (ActivityNotFoundException anfe) {
                Uri uri = Uri.parse(Stringdata);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }

        });

        builder.setNegativeButton(getString(R.string.noteno), (dialog, which) -> {
            dialog.dismiss();

        });
        builder.create().show();

    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Back does the same as Up: it releases the banner, then finishes.
        IronSource.destroyBanner(banner);
        finish();
        super.onBackPressed();
    }
}
