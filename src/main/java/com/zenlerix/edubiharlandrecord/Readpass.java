/*
 * An activity that opens the URL passed in the "getdata" extra inside a WebView, with zoom
 * controls, pull-to-refresh, a progress bar and an IronSource banner. Only the banner ad unit is
 * used, so home and back destroy the banner and finish straight away, with no interstitial step.
 * The options menu opens the same zoom and refresh dialog that Readnak uses.
 */
package com.zenlerix.edubiharlandrecord;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class Readpass extends AppCompatActivity {
    String Stringtake;
    String Stringdata;
    WebView insidewebView;
    SwipeRefreshLayout swipeRefreshLayout;
    Bundle stbundle;
    ProgressBar Progresspdgo;
    ActionBar actionBar;
    /**
     * Shared by the banner listener, both exit paths and onDestroy, each of which calls
     * destroyBanner on it.
     */
    IronSourceBannerLayout banner;
    String DefaultBanner;//enter ur banner here

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readpassl);
        actionBar =getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Initialising only the banner unit means this screen never loads or shows an
        // interstitial.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER);
        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerContainer.addView(banner, 0, params);
        IronSource.loadBanner(banner,DefaultBanner);
        // Once loaded, the banner is made visible; if loading fails, the container is emptied on
        // the UI thread, and it is destroyed if the user leaves through it.
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() { banner.setVisibility(View.VISIBLE); }
            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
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

        // With no extras, Stringtake and therefore Stringdata stay null, and that null is what
        // loadUrl receives.
        stbundle=getIntent().getExtras();
        if(stbundle!= null){
            Stringtake=stbundle.getString("getdata");
        }
        Stringdata=Stringtake;

        insidewebView=findViewById(R.id.webViewdatapass);
        swipeRefreshLayout=findViewById(R.id.swipepass);
        Progresspdgo = findViewById(R.id.progresspdpass);
        insidewebView.getSettings().setJavaScriptEnabled(true);
        insidewebView.getSettings().setBuiltInZoomControls(true);
        insidewebView.getSettings().setDisplayZoomControls(false);
        // Unlike Readnak, the page shown is the URL handed in by the caller, not one taken from a
        // string resource.
        insidewebView.loadUrl(Stringdata);
        insidewebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Progresspdgo.setProgress(newProgress);
                // The bar tracks load progress and hides once it reaches 100.
                if(newProgress==100){
                    Progresspdgo.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // A reload happens only once a URL exists, and both the spinner and the progress bar are
        // cleared at once.
        swipeRefreshLayout.setOnRefreshListener(()->{
            if(insidewebView.getUrl()!=null){
                //restart loading the page from url
                insidewebView.reload();
            }
            swipeRefreshLayout.setRefreshing(false);
            Progresspdgo.setVisibility(View.GONE);
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.supportmenu3,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id=item.getItemId();
        if(id==R.id.menu_option){
            customzoom();
            return true;
        }
        // The home button destroys the banner and finishes the activity directly.
        if(id==android.R.id.home){
            IronSource.destroyBanner(banner);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a full-screen translucent dialog of controls for the WebView; the zoom buttons leave
     * it open so they can be tapped repeatedly, while refresh reloads and then closes it and
     * cancel just closes it.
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
        // Back releases the banner and finishes just as the home button does, and then runs the
        // default back handling.
        IronSource.destroyBanner(banner);
        finish();
        super.onBackPressed();
    }

}
