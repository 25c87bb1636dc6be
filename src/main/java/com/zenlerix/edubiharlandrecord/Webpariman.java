/*
 * Shows a two-card menu with a banner ad and one interstitial ad placed in front of the second
 * card. The first card opens Readview2 directly. The second opens Readpass with the maindoc6b1
 * string under "getdata", either at once or after the interstitial closes or fails to show.
 * onCreate sets up the SDK and both ad listeners before attaching the card handlers. The lifecycle
 * methods forward resume and pause to the SDK and release the banner when the screen is left.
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

public class Webpariman extends AppCompatActivity {
    ActionBar actionBar;
    /**
     * Static and separate from any other class's counter; shared by every instance of this screen
     * for the life of the process, so the interstitial can appear at most once here.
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
            setContentView(R.layout.activity_webpariman);
                    actionBar=getSupportActionBar();
                    if(actionBar!=null){
                    actionBar.setDisplayHomeAsUpEnabled(true);
            }
        // Both ad units are initialised before the interstitial and banner loads that follow.
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);
            IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
            }
            @Override public void onInterstitialAdLoadFailed(IronSourceError error) {
            }
            @Override public void onInterstitialAdOpened() {
            }
            // Opens the same Readpass screen with the same extra as the second card's else branch;
            // when the ad is shown, this callback is the only way that tap reaches Readpass, so
            // the two must stay in step.
            @Override public void onInterstitialAdClosed() {
                    Intent i6b1=new Intent(Webpariman.this,Readpass.class);
                    i6b1.putExtra("getdata",getString(R.string.maindoc6b1));
                    startActivity(i6b1);
                    IronSource.destroyBanner(Webpariman.this.banner);
            }
            @Override public void onInterstitialAdShowSucceeded() {
            }
                @Override public void onInterstitialAdShowFailed(IronSourceError error) {
                    // A failed show takes the close path, so the tap still leads to Readpass.
                    onInterstitialAdClosed();
            }
                @Override public void onInterstitialAdClicked() {
            }
        });
        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
            FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The banner fills the container's width at its own height and is inserted at index 0,
            // ahead of any children the layout declares.
            bannerContainer.addView(banner, 0, layoutParams);
        IronSource.loadBanner(banner,DefaultBanner);
            banner.setBannerListener(new BannerListener() {
                    @Override public void onBannerAdLoaded() {
                        Webpariman.this.banner.setVisibility(View.VISIBLE);
                    }
                @Override public void onBannerAdLoadFailed(IronSourceError error) {
                        // A failed load empties the container on the main thread, whichever thread
                        // the SDK delivers the callback on.
                        Webpariman.this.runOnUiThread(new Runnable() {
                                @Override
                            public void run() {
                                    bannerContainer.removeAllViews();
                                }
                        });
                    }
                @Override public void onBannerAdClicked() {
                    }
                @Override public void onBannerAdScreenPresented() {
                    }
                @Override public void onBannerAdScreenDismissed() {
                    }
                @Override public void onBannerAdLeftApplication() {
                        // Leaving the app through a banner click releases the banner immediately.
                        IronSource.destroyBanner(banner);
                    }
            });
        CardView c1 = findViewById(R.id.cardview6a1);
        CardView c2 = findViewById(R.id.cardview6a2);
            c1.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // This card never involves the interstitial; it opens its screen and
                        // releases the banner on every tap.
                        Intent i6a1=new Intent(Webpariman.this,Readview2.class);
                            i6a1.putExtra("getdata",getString(R.string.maindoc6a1));
                            startActivity(i6a1);
                            IronSource.destroyBanner(banner);
                    }
            });
                c2.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                            // Trace: a first tap with the ad ready shows it and sets adCardTaps to
                            // 1, and Readpass opens from the close callback. A first tap with the
                            // ad not ready opens Readpass directly but still sets the count to 1,
                            // so every later tap skips the ad.
                            if(IronSource.isInterstitialReady() && adCardTaps < 1) {
                                    IronSource.showInterstitial("DefaultInterstitial");
                                        adCardTaps++;
                            }
                            else{
                                    Intent i6b1=new Intent(Webpariman.this,Readpass.class);
                                    i6b1.putExtra("getdata",getString(R.string.maindoc6b1));
                                    startActivity(i6b1);
                                    IronSource.destroyBanner(banner);
                                    adCardTaps++;
                            }
                        }
                });
        }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate lands here; returning true keeps the superclass from
        // handling it as well.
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
            // Back releases the banner before the screen closes; onDestroy also releases it when
            // the activity is torn down.
            IronSource.destroyBanner(banner);
            finish();
            super.onBackPressed();
        }
}
