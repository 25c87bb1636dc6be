/*
 * Shows a menu of seven cards that each open a reading screen, with a banner ad in a container and
 * one interstitial ad placed in front of the second card. onCreate starts the ad SDK, wires the
 * interstitial and banner listeners, then attaches the card click handlers. Each card passes its
 * own string resource under the key "getdata" to Readview2 or Readview1a. The second card's screen
 * is started from two places, its own else branch and the interstitial's close callback, so the
 * two must be changed together. The lifecycle methods forward resume and pause to the SDK and
 * release the banner when the screen is left.
 */
package com.zenlerix.edubiharlandrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class Webonbhumlan extends AppCompatActivity {
    ActionBar actionBar;
    /**
     * Static, so the count is shared by every instance of this screen and survives the activity
     * being recreated while the process lives; it lets the interstitial show only if the ad is
     * ready on the very first tap of the second card.
     */
    static int adCardTaps = 0;
    IronSourceBannerLayout banner;

    /**
     * Passed to loadBanner as the placement name; nothing in this class assigns it.
     */
    String DefaultBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webonbhumlan);
            // The up arrow enabled here is handled in onOptionsItemSelected, which releases the
            // banner before finishing.
            actionBar=getSupportActionBar();
            if(actionBar!=null){
                actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Both ad units are initialised before any load call below.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.INTERSTITIAL);
        // Loading starts at once so the ad may already be ready when the second card is tapped;
        // the card handler checks isInterstitialReady rather than assuming it.
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override public void onInterstitialAdReady() {}
            @Override public void onInterstitialAdLoadFailed(IronSourceError error) {}
            @Override public void onInterstitialAdOpened() {}
            // Closing the ad completes the second card's tap: this opens the same Readview1a
            // screen with the same extra as the card's else branch, then releases the banner.
            @Override public void onInterstitialAdClosed() {
                Intent i6c2=new Intent(Webonbhumlan.this,Readview1a.class);
                i6c2.putExtra("getdata",getString(R.string.fnames6ca2));
                startActivity(i6c2);
                IronSource.destroyBanner(Webonbhumlan.this.banner);
            }
            @Override public void onInterstitialAdShowSucceeded() {}
            // A failed show is routed through the close path, so the user still reaches the second
            // card's screen instead of staying on this menu.
            @Override public void onInterstitialAdShowFailed(IronSourceError error) { onInterstitialAdClosed(); }
            @Override public void onInterstitialAdClicked() {}
        });
        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        // The banner spans the container's width and takes its own height; index 0 puts it ahead
        // of any children the layout already declares.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        bannerContainer.addView(banner, 0, layoutParams);
        IronSource.loadBanner(banner,DefaultBanner);
        banner.setBannerListener(new BannerListener() {
            @Override public void onBannerAdLoaded() {
                Webonbhumlan.this.banner.setVisibility(View.VISIBLE);
            }
            // A failed load empties the whole container, wrapped in runOnUiThread so the view
            // change runs on the main thread whichever thread the SDK calls back on.
            @Override public void onBannerAdLoadFailed(IronSourceError error) {
                Webonbhumlan.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                        bannerContainer.removeAllViews();
                    }
                });
            }
            @Override public void onBannerAdClicked() {}
            @Override public void onBannerAdScreenPresented() {}
            @Override public void onBannerAdScreenDismissed() {}
            @Override public void onBannerAdLeftApplication() {
                // When a banner click takes the user out of the app, the banner is released at
                // once.
                IronSource.destroyBanner(banner);
                }
            });
            //get all view by id
        CardView c1 = findViewById(R.id.cardview6c1);
        CardView c2 = findViewById(R.id.cardview6c2);
        CardView c3 = findViewById(R.id.cardview6c3);
        CardView c4 = findViewById(R.id.cardview6c4);
        CardView c5 = findViewById(R.id.cardview6c5);
        CardView c6 = findViewById(R.id.cardview6c6);
        CardView c7 = findViewById(R.id.cardview6c7);
            //to set cardview onclick listener
            c1.setOnClickListener(new View.OnClickListener() {
                // Cards 1, 3, 5 and 7 open Readview2 and cards 4 and 6 open Readview1a; every card
                // handler releases the banner after starting its screen, since this menu is being
                // left.
                @Override public void onClick(View v) {
                    Intent i6c1=new Intent(Webonbhumlan.this,Readview2.class);
                    i6c1.putExtra("getdata",getString(R.string.fnames6ca1));
                    startActivity(i6c1);
                    IronSource.destroyBanner(banner);
                }
            });
            c2.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Trace: on the first tap with the ad ready, it is shown and adCardTaps goes 0
                    // to 1, and the screen opens later from onInterstitialAdClosed. On a first tap
                    // with the ad not ready, the else branch runs and still moves the count to 1,
                    // so no later tap shows the ad.
                    if(IronSource.isInterstitialReady() && adCardTaps < 1) {
                        IronSource.showInterstitial("DefaultInterstitial");
                        adCardTaps++;
                    }
                        else{
                        Intent i6c2=new Intent(Webonbhumlan.this,Readview1a.class);
                        i6c2.putExtra("getdata",getString(R.string.fnames6ca2));
                        startActivity(i6c2);
                        IronSource.destroyBanner(banner);
                        adCardTaps++;
                    }
                }
            });
            c3.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent i6c3=new Intent(Webonbhumlan.this,Readview2.class);
                    i6c3.putExtra("getdata",getString(R.string.fnames6ca3));
                    startActivity(i6c3);
                    IronSource.destroyBanner(banner);
                }
            });
            c4.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent i6c4=new Intent(Webonbhumlan.this,Readview1a.class);
                    i6c4.putExtra("getdata",getString(R.string.fnames6ca4));
                    startActivity(i6c4);
                    IronSource.destroyBanner(banner);
                }
            });c5.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent i6c5=new Intent(Webonbhumlan.this,Readview2.class);
                    i6c5.putExtra("getdata",getString(R.string.fnames6ca5));
                    startActivity(i6c5);
                    IronSource.destroyBanner(banner);
                }
            });c6.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent i6c6=new Intent(Webonbhumlan.this,Readview1a.class);
                    i6c6.putExtra("getdata",getString(R.string.fnames6ca6));
                    startActivity(i6c6);
                    IronSource.destroyBanner(banner);
                }
            });c7.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent i6c7=new Intent(Webonbhumlan.this,Readview2.class);
                    i6c7.putExtra("getdata",getString(R.string.fnames6ca7));
                    startActivity(i6c7);
                    IronSource.destroyBanner(banner);
                }
            });
            
        }
        @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate; returning true marks the event
        // handled so the superclass does not process it.
        if(id==android.R.id.home){
            IronSource.destroyBanner(banner);
        finish();
        return true;
        }
        return super.onOptionsItemSelected(item);
        }
    @Override
    protected void onResume() {
        super.onResume();
        // IronSource.onResume and onPause are called from the matching lifecycle methods so the
        // SDK sees each time this screen comes to the front or leaves it.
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
        // The banner is released before the screen closes; onDestroy also releases it when the
        // activity is torn down.
        IronSource.destroyBanner(banner);
        finish();
        super.onBackPressed();
    }
}
