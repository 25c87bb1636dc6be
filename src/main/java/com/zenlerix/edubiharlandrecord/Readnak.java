/*
 * An activity that shows one page from a string resource in a WebView, with zoom, pull-to-refresh,
 * a progress bar, printing and IronSource banner and interstitial ads. onCreate sets up the ads
 * first, then the WebView, and loads the URL string that page() names. SupportClient keeps link
 * taps inside the same view, shows the progress bar while a page loads, and stores the view in
 * printWeb once a page has finished; saveoption needs that before it can print. Leaving through
 * home or back shows an interstitial when one is ready, and the ad's close callback then destroys
 * the banner and finishes.
 */
package com.zenlerix.edubiharlandrecord;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class Readnak extends AppCompatActivity {
    /**
     * Holds the "getdata" extra, or stays null when the intent carries no extras.
     */
    String Stringtake;
    /**
     * Starts as a copy of the extra and is replaced by each link URL that SupportClient
     * intercepts.
     */
    String Stringdata;
    WebView insidewebView;
    SwipeRefreshLayout swipeRefreshLayout;
    Bundle stbundle;
    ProgressBar Progresspdgo;
    ActionBar actionBar;
    PrintJob printJob;
    /**
     * Set only in onPageFinished, so it stays null until a page has fully loaded, and saveoption
     * prints nothing before then.
     */
    WebView printWeb;
    boolean printBtnPressed = false;
    /**
     * Matched in onRequestPermissionsResult to pick out the storage request from any other
     * results.
     */
    private final int STORAGE_PERMISSION_CODE = 1;
    /**
     * Shared by the ad listeners, both exit paths and onDestroy, each of which calls destroyBanner
     * on it.
     */
    IronSourceBannerLayout banner;
    String DefaultBanner;//enter ur banner here

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readnak);
        actionBar =getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Both ad units are initialised here, and loading the interstitial starts now so that one
        // can be ready by the time the user leaves.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);
        IronSource.loadInterstitial();
        // Exits through home or back rely on this listener to finish the activity after the ad, so
        // both a closed ad and a failed show must end the screen.
        IronSource.setInterstitialListener(new InterstitialListener() {
            /**Invoked when Interstitial Ad is ready to be shown after load function was called.*/
            @Override
            public void onInterstitialAdReady() {}
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {}
            @Override
            public void onInterstitialAdOpened() {}
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) { onInterstitialAdClosed(); }
            @Override
            public void onInterstitialAdShowSucceeded() {}
            @Override
            public void onInterstitialAdClicked() {}

            @Override
            public void onInterstitialAdClosed() {
                IronSource.destroyBanner(banner);
                finish();
            }
        });
        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 puts the banner ahead of any other children the container holds, and the layout
        // params stretch it to the full width.
        bannerContainer.addView(banner, 0, params);
        IronSource.loadBanner(banner,DefaultBanner);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() { banner.setVisibility(View.VISIBLE); }
            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                // The view change is posted to the UI thread, where view changes must be made, and
                // emptying the container removes the empty banner space.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() { bannerContainer.removeAllViews(); } });
            }
            @Override
            public void onBannerAdLeftApplication() { IronSource.destroyBanner(banner); }
            @Override
            public void onBannerAdClicked() {}
            @Override
            public void onBannerAdScreenPresented() {}
            @Override
            public void onBannerAdScreenDismissed() {}
        });

        insidewebView=findViewById(R.id.webViewnak);
        swipeRefreshLayout=findViewById(R.id.swipenak);
        Progresspdgo = findViewById(R.id.progresspdgonak);
        // getExtras returns null when the activity starts without extras, in which case Stringtake
        // keeps its null default.
        stbundle=getIntent().getExtras();
        if(stbundle!= null){
            Stringtake=stbundle.getString("getdata");
        }
        // Stringdata takes the extra, but the first page loaded comes from page(), not from this
        // value.
        Stringdata=Stringtake;

        insidewebView.setWebViewClient(new SupportClient());

        insidewebView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings =insidewebView.getSettings();
        insidewebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setEnableSmoothTransition(true);
        // page() returns a resource id, and getString turns it into the URL string that is loaded.
        insidewebView.loadUrl(getString(page()));
        insidewebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Progresspdgo.setProgress(newProgress);
                // At 100 the bar is hidden; onPageFinished hides it as well, and onPageStarted
                // shows it again for the next page.
                if(newProgress==100){
                    Progresspdgo.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // A reload happens only once a URL exists, and the spinner is cleared at once instead of
        // waiting for the reload to finish.
        swipeRefreshLayout.setOnRefreshListener(()->{
            if(insidewebView.getUrl()!=null){
                //restart loading the page from url
                insidewebView.reload();
            }
            swipeRefreshLayout.setRefreshing(false);
        });

    }
    /** The string resource of the page this reader shows. */
    int page() {
        return R.string.maindoc3;
    }
    private class SupportClient extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Progresspdgo.setVisibility(View.VISIBLE);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            insidewebView.loadUrl(url);
            Stringdata=url;

            Progresspdgo.setVisibility(View.VISIBLE);
            Toast.makeText(Readnak.this,getString(R.string.loadstatus),Toast.LENGTH_LONG).show();
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // Assigning the view only here means printing becomes possible only after the first
            // page has finished loading.
            printWeb=insidewebView;

            Progresspdgo.setVisibility(View.GONE);
            if (Progresspdgo!=null){
                Progresspdgo.setVisibility(View.GONE);
            }
            swipeRefreshLayout.setRefreshing(false);
            super.onPageFinished(view, url);
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view,request,error);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.supportmenu2,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id=item.getItemId();
        if(id==R.id.menu_option){
            customzoom();
            return true;
        }
        if(id==R.id.menu_save){
            saveoption();
            return true;
        }

        if(id==android.R.id.home){

            // If an interstitial is ready it is shown, and finishing waits for
            // onInterstitialAdClosed; otherwise the banner is destroyed and the screen ends at
            // once.
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("DefaultInterstitial");
            } else {
                IronSource.destroyBanner(banner);
                finish();
                super.onBackPressed();
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void saveoption(){
        // Below Android 13 the write permission is asked first; if it is missing, it is only
        // requested and the user has to tap save again. From Android 13 on it can't be granted, and
        // printing needs none, so the page prints at once. Below Lollipop nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (printWeb != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PrintTheWebPage(printWeb);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void PrintTheWebPage(WebView webView) {
        printBtnPressed = true;
        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
        String jobName = getString(R.string.app_name) + " file_name";
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
        printJob = printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // An empty results array, as from an interrupted request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission GRANTED", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission DENIED", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Shows a full-screen translucent dialog of controls for the WebView; the zoom buttons leave
     * it open so they can be tapped repeatedly, while refresh and cancel close it.
     */
    public void customzoom(){
        final View lay = getLayoutInflater().inflate(R.layout.dialog_zoom, null);
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(lay);
        ImageButton zoomin = lay.findViewById(R.id.czoomin);
        zoomin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                insidewebView.zoomIn();
            }
        });
        ImageButton zoomout = lay.findViewById(R.id.czoomout);
        zoomout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                insidewebView.zoomOut();
            }
        });
        ImageButton refresh = lay.findViewById(R.id.crefresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(insidewebView.getUrl()!=null){
                    //restart loading the page from url
                    insidewebView.reload();
                }
                dialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        Button refcancel = lay.findViewById(R.id.cancelBtn);
        refcancel.setOnClickListener(new View.OnClickListener() {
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
        // IronSource is told when the activity resumes and pauses so it can track whether the app
        // is in the foreground.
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

        // Same flow as the home button: show the ad if it is ready and let its close callback
        // finish, otherwise destroy the banner and leave directly.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial("DefaultInterstitial");
        } else {
            IronSource.destroyBanner(banner);
            finish();
            super.onBackPressed();
        }


    }

}
