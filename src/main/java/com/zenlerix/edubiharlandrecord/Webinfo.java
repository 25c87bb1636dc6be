/*
 * Presents two cards under a banner ad, each leading to a page shown in another screen with an
 * address string passed as the "getdata" extra. The first card opens Readview2 with maindoc1
 * straight away. The second opens Readpass with maindoc2, but on the first tap in the process, if
 * an interstitial has loaded, it shows that ad instead, and the interstitial listener opens
 * Readpass when the ad closes or fails to show. Every path that opens another screen destroys the
 * banner, and the static adCardTaps counter decides whether the ad gate is still open.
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

public class Webinfo extends AppCompatActivity {
    ActionBar actionBar;
    IronSourceBannerLayout banner;
    /**
     * Passed as the placement argument of IronSource.loadBanner.
     */
    String DefaultBanner;
    /**
     * adCardTaps is static, so the one-ad limit lasts for the whole process, across every instance
     * of this screen, not per visit.
     */
    static int adCardTaps=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinfo);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Load Ads
        IronSource.init(this,"YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL,IronSource.AD_UNIT.BANNER);
        // The interstitial starts loading as soon as the screen is created, so it has time to
        // become ready before card two is tapped; isInterstitialReady in that card's handler
        // checks it.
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
                // Closing the ad continues to the same page card two's direct branch opens, so the
                // user reaches Readpass with maindoc2 either way.
                Intent i = new Intent(Webinfo.this, Readpass.class);
                i.putExtra("getdata", getString(R.string.maindoc2));
                startActivity(i);
                IronSource.destroyBanner(banner);
            }
            @Override
            public void onInterstitialAdShowSucceeded() {
            }
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                // A failed show is handled exactly like a close, so the tap still ends on Readpass
                // instead of leaving the user on this screen.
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
        // Index 0 makes the banner the container's first child, so it is drawn beneath any later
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
                // Removal is posted to the UI thread with runOnUiThread, whichever thread reports
                // the failure, leaving an empty container.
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

                // A banner click that leaves the app destroys the banner there; later exits call
                // destroyBanner on it again.
                IronSource.destroyBanner(banner);

            }


        });








        CardView cardViewA1 = findViewById(R.id.cardview2a1);
        CardView cardViewA2 = findViewById(R.id.cardview2a2);

        // Card one never shows an ad; it opens Readview2 with maindoc1 and releases the banner,
        // while this screen is not finished and stays beneath the new one.
        cardViewA1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent i = new Intent(Webinfo.this, Readview2.class);


                i.putExtra("getdata", getString(R.string.maindoc1));

                startActivity(i);

                IronSource.destroyBanner(banner);
            }
        });

        cardViewA2.setOnClickListener(new View.OnClickListener() {

            // show the interstitial only on the first tap; otherwise open the page directly
            @Override
            public void onClick(View v) {

                // The ad shows only when it is loaded and adCardTaps is 0. If it is not ready, the
                // tap opens the page directly. Because adCardTaps is raised in both branches, a
                // first tap with no ad ready still uses up the single chance. For example,
                // adCardTaps goes 0 to 1 and no ad is ever shown.
                if (IronSource.isInterstitialReady()&&adCardTaps==0) {
                    // Only the ad is shown here; the page opens later from onInterstitialAdClosed
                    // or onInterstitialAdShowFailed.
                    IronSource.showInterstitial("DefaultInterstitial");
                    ++adCardTaps;

                } else {

                    Intent i = new Intent(Webinfo.this, Readpass.class);


                    i.putExtra("getdata", getString(R.string.maindoc2));

                    startActivity(i);
                    IronSource.destroyBanner(banner);
                    ++adCardTaps;
                }
            }
        });

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow releases the banner and finishes, returning true so the default handling
        // does not run as well.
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
        // The IronSource onResume and onPause calls keep the SDK told when this screen is in the
        // foreground.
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
