/*
 * Shows a web page in a WebView, taking its address from the launching Intent's "getdata" extra,
 * with a banner ad and a progress bar around it. onCreate creates and loads the banner first, then
 * reads the extra into Stringtake and Stringdata, configures the WebView, starts the load and
 * attaches a progress-driven chrome client and a pull-to-refresh handler. SupportClient keeps
 * followed links inside the same WebView, records each new address in Stringdata and drives the
 * progress bar and refresh spinner from page events. The options menu opens a zoom dialog built by
 * customzoom, and the banner is released through IronSource.destroyBanner on up navigation, back,
 * destroy and when an ad click leaves the app.
 */
package com.zenlerix.edubiharlandrecord;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class Readview2 extends AppCompatActivity  {

    /**
     * The one WebView shared by onCreate, SupportClient and the zoom dialog's buttons; all of them
     * act on whatever page it currently shows.
     */
    WebView insidewebView;
    SwipeRefreshLayout swipeRefreshLayout;
    ActionBar actionBar;
    Bundle stbundle;
    /**
     * Stringtake holds the raw extra, and Stringdata starts as the same value but is then
     * overwritten by SupportClient with each link followed, so it ends up holding the last address
     * requested rather than the launch address.
     */
    String Stringtake;
    ProgressBar Progresspdgo;
    String Stringdata;
    IronSourceBannerLayout banner;
    /**
     * Passed as the placement argument of IronSource.loadBanner.
     */
    String DefaultBanner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readviewset);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }



        // The SDK is initialised for the banner unit before createBanner and loadBanner below,
        // which work on that unit.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);
        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Index 0 makes the banner the container's first child, so FrameLayout draws it beneath
        // any children added after it.
        bannerContainer.addView(banner, 0, params);
        IronSource.loadBanner(banner,DefaultBanner);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                // The view removal is posted with runOnUiThread, so it runs on the UI thread
                // whichever thread reports the failure; after it the container stays empty for the
                // rest of this screen's life.
                runOnUiThread(new Runnable() {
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
                // A banner click that leaves the app destroys the banner at that point; the exit
                // paths and onDestroy call destroyBanner on the same object again later.
                IronSource.destroyBanner(banner);
            }


        });





        insidewebView = findViewById(R.id.webViewdatas);

        swipeRefreshLayout = findViewById(R.id.swipes);

        Progresspdgo = findViewById(R.id.progresspdgos);

        stbundle = getIntent().getExtras();

        // With no extras at all, Stringtake stays null and that null is passed on unchanged to
        // Stringdata and loadUrl.
        if (stbundle != null) {


            Stringtake = stbundle.getString("getdata");

        }

        Stringdata = Stringtake;


        // The custom client is set before loadUrl, so even the first page's start and finish
        // events reach SupportClient.
        insidewebView.setWebViewClient(new SupportClient());
        insidewebView.getSettings().setJavaScriptEnabled(true);

        WebSettings webset = insidewebView.getSettings();

        insidewebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webset.setBuiltInZoomControls(true);
        webset.setDisplayZoomControls(false);
        webset.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even an expired one, and
        // goes to the network only when nothing is cached.
        webset.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webset.setAppCacheEnabled(true);
        webset.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webset.setEnableSmoothTransition(true);


        insidewebView.loadUrl(Stringdata);


        insidewebView.setWebChromeClient(new WebChromeClient() {
            // progress runs from 0 to 100; the bar is hidden only at 100, and
            // SupportClient.onPageStarted shows it again when the next page begins.
            public void onProgressChanged(WebView view, int progress){
                Progresspdgo.setProgress(progress);
                if(progress==100){
                    Progresspdgo.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, progress);
            }
        });


        swipeRefreshLayout.setOnRefreshListener(() -> {
            insidewebView.reload();

            // The spinner is cleared right after the reload is requested, not when it ends;
            // onPageFinished clears it a second time once the page is done.
            swipeRefreshLayout.setRefreshing(false);
        });





    }

    /**
     * Turns page events into progress-bar and refresh-spinner state and routes link navigation
     * through insidewebView, sharing the activity's fields.
     */
    private class SupportClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            Progresspdgo.setVisibility(View.VISIBLE);


        }

        //keep all link navigation inside this WebView
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The link is loaded here by hand and true is returned below, so the WebView does not
            // also load it itself; this is also where Stringdata and the progress bar are updated
            // and a short toast is shown.
            insidewebView.loadUrl(url);

            Stringdata = url;

            Progresspdgo.setVisibility(View.VISIBLE);

            Toast.makeText(Readview2.this,getString(R.string.loadstatus), Toast.LENGTH_SHORT).show();

            return true;

        }




        //when page load finishes, hide the progress bar and stop the refresh indicator
        public void onPageFinished(WebView view, String url) {
            Progresspdgo.setVisibility(View.GONE);

            if (Progresspdgo != null) {
                Progresspdgo.setVisibility(View.GONE);
            }

            // Runs for every finished page, including links followed through
            // shouldOverrideUrlLoading, so a pull-to-refresh spinner cannot stay on after the page
            // is done.
            swipeRefreshLayout.setRefreshing(false);
            super.onPageFinished(view, url);
        }

        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError err) {


            super.onReceivedError(view, request, err);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.supportmenu3, menu);

        // Returning true lets the items inflated from supportmenu3 show in the action bar.
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // menu_option opens the zoom dialog, the up arrow releases the banner and finishes, and
        // any other item falls through to the default handling.
        if (id == R.id.menu_option) {
            customzoom();
            return true;


        }


        if (id == android.R.id.home) {

            IronSource.destroyBanner(banner);
            finish();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    //set custom layout for zoom dialog

    public void customzoom() {

        // Inflated with a null parent because the Dialog becomes the view's container through
        // setContentView below.
        View promptView = getLayoutInflater().inflate(R.layout.dialog_zoom, null);
        // The translucent no-title theme lets the page stay visible behind the zoom controls.
        final Dialog dialog = new Dialog(Readview2.this, android.R.style.Theme_Translucent_NoTitleBar);


        dialog.setContentView(promptView);
        ImageButton czoomin = promptView.findViewById(R.id.czoomin);
        ImageButton czoomout = promptView.findViewById(R.id.czoomout);
        ImageButton crefresh = promptView.findViewById(R.id.crefresh);
        Button btnCancel = promptView.findViewById(R.id.cancelBtn);


        czoomin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Zoom in and zoom out leave the dialog open, so several steps can be taken in one
                // visit; only refresh and cancel dismiss it.
                insidewebView.zoomIn();

            }
        });


        czoomout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                insidewebView.zoomOut();


            }
        });

        crefresh.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {


                // getUrl is null when no page has been loaded, and then reload is skipped, but the
                // dialog is still dismissed and the spinner still cleared.
                if (insidewebView.getUrl() != null) {

                    insidewebView.reload();

                }

                dialog.dismiss();

                swipeRefreshLayout.setRefreshing(false);


            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        dialog.show();

    }

    //Ads module functions
    @Override
    protected void onResume() {
        super.onResume();

        // The IronSource onResume and onPause calls tell the SDK when this screen comes to the
        // foreground and leaves it.
        IronSource.onResume(this);

    }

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

        // Back releases the banner and ends the screen with finish, without calling
        // super.onBackPressed.
        IronSource.destroyBanner(banner);
        finish();
    }



}
