/*
 * Offers two cards under a banner ad. The first opens Readnak with no extras and never shows an
 * ad. The second opens Readview2 with the maindoc3na string as the "getdata" extra, except on the
 * first tap in the process when an interstitial is ready: then the ad is shown, and the
 * interstitial listener opens the same Readview2 page when the ad closes or cannot be shown. Each
 * screen-opening path destroys the banner, and the interstitial load begins in onCreate so it can
 * be ready before the second card is tapped.
 */
package com.zenlerix.edubiharlandrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

public class Webinfonaksha extends AppCompatActivity {

    ActionBar actionBar;
    IronSourceBannerLayout banner;
    /**
     * Passed as the placement argument of IronSource.loadBanner.
     */
    String DefaultBanner;
    /**
     * This adCardTaps is static and separate from the other screens' counters. It survives across
     * instances for the life of the process.
     */
    static int adCardTaps=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinfonaksha);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Load Ads
        IronSource.init(this,"YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL,IronSource.AD_UNIT.BANNER);
        // Loading begins at creation, giving the ad time to be ready before card two's handler
        // checks isInterstitialReady.
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
            }
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
            }
            @Override
            public void onInterstitialAdOpened() {
            }
            @Override
            public void onInterstitialAdClosed() {
                // After the ad closes, the user lands on the same Readview2 page with maindoc3na
                // that card two opens directly.
                Intent i = new Intent(Webinfonaksha.this, Readview2.class);
                i.putExtra("getdata", getString(R.string.maindoc3na));
                startActivity(i);
                IronSource.destroyBanner(banner);
            }
            @Override
            public void onInterstitialAdShowSucceeded() {
            }
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                // A failed show reuses the close path, so the tap still reaches Readview2.
                onInterstitialAdClosed();
            }
            @Override
            public void onInterstitialAdClicked() {
            }
        });

        //Load Ads
        banner = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Index 0 places the banner first in the container's drawing order, beneath any later
        // children.
        bannerContainer.addView(banner, 0, params);
        IronSource.loadBanner(banner,DefaultBanner);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                // runOnUiThread moves the removal onto the UI thread whatever thread reports the
                // failure; the container then stays empty.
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

                // When an ad click leaves the app the banner is destroyed at once; the exit paths
                // call destroyBanner on it again.
                IronSource.destroyBanner(banner);

            }


        });




        CardView cardViewA1 = findViewById(R.id.cardview2a1);
        CardView cardViewA2 = findViewById(R.id.cardview2a2);

        cardViewA1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Readnak is started without a "getdata" extra, unlike the other card, so it gets
                // nothing from this screen to read.
                Intent i = new Intent(Webinfonaksha.this, Readnak.class);



                startActivity(i);
                // The banner is released though this screen is not finished, so it remains in the
                // back stack under Readnak.
                IronSource.destroyBanner(banner);
            }
        });

        cardViewA2.setOnClickListener(new View.OnClickListener() {

            // show the interstitial only on the first tap; otherwise open the page directly
            @Override
            public void onClick(View v) {
                // adCardTaps<1 is the same as adCardTaps==0 here. adCardTaps rises on every tap in
                // either branch, so only the first tap can show the ad. If the ad was not ready
                // then, it is never shown.
                if (IronSource.isInterstitialReady()&&adCardTaps<1) {
                    // Only the ad appears now; Readview2 is opened later by the interstitial
                    // listener.
                    IronSource.showInterstitial("DefaultInterstitial");
                    ++adCardTaps;

                } else {

                    Intent i = new Intent(Webinfonaksha.this, Readview2.class);


                    i.putExtra("getdata", getString(R.string.maindoc3na));

                    startActivity(i);
                    IronSource.destroyBanner(banner);
                    ++adCardTaps;
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow releases the banner, finishes, and returns true so no default handling
        // follows.
        if (id == android.R.id.home) {
            IronSource.destroyBanner(banner);
            finish();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The IronSource lifecycle calls keep the SDK told when this screen is in the foreground.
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
        // The banner is released before finish and super.onBackPressed end the screen.
        IronSource.destroyBanner(banner);
        finish();
        super.onBackPressed();
    }
}
