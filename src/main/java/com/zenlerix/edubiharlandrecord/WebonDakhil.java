/*
 * Lists four cards under a banner ad, each opening another screen, three of them with an address
 * string passed as the "getdata" extra. Card A opens Readdakhil with no extras, card C opens
 * Readstatuslpc with maindoc7c and card D opens Readpass with maindoc7d, none of them with an ad.
 * Card B opens Readpass with maindoc7b, unless it is the first tap in the process and an
 * interstitial is ready, in which case the ad is shown and the interstitial listener opens that
 * page after the ad closes or fails to show. Each path that opens a screen destroys the banner,
 * and onResume and onPause keep the SDK told of the screen's lifecycle.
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

public class WebonDakhil extends AppCompatActivity {
    ActionBar actionBar;
    IronSourceBannerLayout banner;
    /**
     * Passed as the placement argument of IronSource.loadBanner.
     */
    String DefaultBanner;
    /**
     * adCardTaps is static and counts taps on card B for the life of the process, shared by all
     * instances of this screen.
     */
    static int adCardTaps=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webondalkil);

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Load Ads
        IronSource.init(this,"YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.BANNER,IronSource.AD_UNIT.INTERSTITIAL);
        // The interstitial begins loading at creation so it can be ready before card B's handler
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
                // Closing the ad leads to card B's own destination, Readpass with maindoc7b, so B
                // ends on the same page with or without the ad.
                Intent i = new Intent(WebonDakhil.this, Readpass.class);


                i.putExtra("getdata", getString(R.string.maindoc7b));

                startActivity(i);
                IronSource.destroyBanner(banner);
            }
            @Override
            public void onInterstitialAdShowSucceeded() {
            }
            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                // A failed show takes the same path as a close, so card B still opens its page.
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
        // Index 0 makes the banner the container's first child, drawn beneath any later children.
        bannerContainer.addView(banner, 0, params);
        IronSource.loadBanner(banner,DefaultBanner);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                // runOnUiThread posts the removal to the UI thread whatever thread reports the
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

                // An ad click that leaves the app destroys the banner there; later exits call
                // destroyBanner on it again.
                IronSource.destroyBanner(banner);

            }


        });



        CardView cardViewA = findViewById(R.id.cardview7a1);
        CardView cardViewB = findViewById(R.id.cardview7b1);
        CardView cardViewC = findViewById(R.id.cardview7c1);
        CardView cardViewD = findViewById(R.id.cardview7d1);


        cardViewA.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Readdakhil is started with no "getdata" extra, unlike cards B, C and D.
                Intent i = new Intent(WebonDakhil.this, Readdakhil.class);



             startActivity(i);
                // The banner is released while this screen is not finished, so it stays in the
                // back stack under the new screen.
                IronSource.destroyBanner(banner);
            }
        });

        cardViewB.setOnClickListener(new View.OnClickListener() {

            // show the interstitial only on the first tap; otherwise open the page directly
            @Override
            public void onClick(View v) {

                // Only the first tap on B can show the ad, and only if it has loaded by then.
                // adCardTaps is raised in both branches, so an early tap with no ad ready moves it
                // from 0 to 1 and ends the chance.
                if (IronSource.isInterstitialReady()&&adCardTaps<1) {
                    // Only the ad appears now; Readpass is started later from the interstitial
                    // listener.
                    IronSource.showInterstitial("DefaultInterstitial");
                    ++adCardTaps;

                } else {

                    Intent i = new Intent(WebonDakhil.this, Readpass.class);


                    i.putExtra("getdata", getString(R.string.maindoc7b));

                    startActivity(i);
                    IronSource.destroyBanner(banner);
                    ++adCardTaps;
                }





            }
        });



        cardViewC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Card C is the only one that goes to Readstatuslpc; it passes maindoc7c under the
                // same "getdata" key the other screens use.
                Intent i = new Intent(WebonDakhil.this, Readstatuslpc.class);
                i.putExtra("getdata", getString(R.string.maindoc7c));
                startActivity(i);
                IronSource.destroyBanner(banner);
            }
        });


        cardViewD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Card D reaches the same Readpass screen as card B but with maindoc7d, and
                // without an ad check.
                Intent i = new Intent(WebonDakhil.this, Readpass.class);

                i.putExtra("getdata", getString(R.string.maindoc7d));

                startActivity(i);
                IronSource.destroyBanner(banner);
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
