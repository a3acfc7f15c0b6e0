/*
 * Main menu. Six image buttons each play a shared push animation and open a screen. The SIM, phone
 * and Wi-Fi buttons write JVRHelper.id (2, 1 and 3) and then open the same DetailActivity, which
 * reads that static value to pick its table. When a connection is reported, a native ad and a
 * banner load at startup, and five of the six listeners first make one of two UtilityAds
 * full-screen ad calls.
 */
package com.SoltaLix.a3gto4gconvertorsimulator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

public class HomeActivity extends Activity {
    ImageView convertButton, checkSpeedButton, simDetailButton, phoneDetailButton, wifiDetailsButton, volteCheckerButton, howToActivateButton;
    Animation buttonAnimation;
    Typeface typeface;
    private NativeAd nativeAd;
    LinearLayout nativeAdContainer;
    RelativeLayout rl_google;
    /**
     * No extras are passed; DetailActivity decides what to show from the static JVRHelper.id, so
     * the caller must set it before this call.
     */
    protected void openDetail() {
        startActivity(new Intent(this, DetailActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (UtilityAds.isOnline(getApplicationContext()))
        {
            nativeAds();
        }

        rl_google = (RelativeLayout) findViewById(R.id.rl_google);
        if (UtilityAds.isOnline(getApplicationContext())) {
            UtilityAds.loadBannerAd(getApplicationContext(), rl_google);
        }

        // One Animation instance is shared by every button.
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.button_push);
        typeface = Typeface.createFromAsset(getAssets(), JVRHelper.roboto_font_path);
        checkSpeedButton = (ImageView) findViewById(R.id.btn_checkspeed);
        convertButton = (ImageView) findViewById(R.id.convert);
        simDetailButton = (ImageView) findViewById(R.id.sim_detail);
        phoneDetailButton = (ImageView) findViewById(R.id.phone_detail);
        wifiDetailsButton = (ImageView) findViewById(R.id.btn_wifi_details);
        volteCheckerButton = (ImageView) findViewById(R.id.volte_checker);
        howToActivateButton = (ImageView) findViewById(R.id.howtoactivate);

        howToActivateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilityAds.isOnline(getApplicationContext())){
                    UtilityAds.fullScreenAdGgl(getApplicationContext());
                }
                // The activity starts right after the animation begins, without waiting, so the
                // new screen opens while the push effect plays.
                view.startAnimation(buttonAnimation);
                Intent intent = new Intent(HomeActivity.this, HowToActivate.class);
                startActivity(intent);
            }
        });
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilityAds.isOnline(getApplicationContext())){
                    UtilityAds.FbFullAd(getApplicationContext());
                }

                view.startAnimation(buttonAnimation);
                Intent intent = new Intent(HomeActivity.this, ConvertFourGActivity.class);
                startActivity(intent);
            }
        });
        simDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilityAds.isOnline(getApplicationContext())){
                    UtilityAds.fullScreenAdGgl(getApplicationContext());
                }

                view.startAnimation(buttonAnimation);
                // An id of 2 makes DetailActivity run its SIM filler.
                JVRHelper.id = 2;
                openDetail();
            }
        });
        phoneDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilityAds.isOnline(getApplicationContext())){
                    UtilityAds.FbFullAd(getApplicationContext());
                }
                view.startAnimation(buttonAnimation);
                // An id of 1 makes DetailActivity run its phone filler.
                JVRHelper.id = 1;
                openDetail();
            }
        });
        wifiDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilityAds.isOnline(getApplicationContext())){
                    UtilityAds.FbFullAd(getApplicationContext());
                }
                view.startAnimation(buttonAnimation);
                // An id of 3 makes DetailActivity run its Wi-Fi filler.
                JVRHelper.id = 3;
                openDetail();
            }
        });
        // The only listener without an ad call; it just animates and opens TrueActivity.
        volteCheckerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(buttonAnimation);
                Intent intent = new Intent(HomeActivity.this, TrueActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Unlike DetailActivity, this draws the loaded ad with the library's NativeAdView template at
     * the HEIGHT_120 size rather than inflating and filling a custom layout. A load error leaves
     * the container empty.
     */
    private void nativeAds() {
        nativeAd = new NativeAd(this, UtilityAds.Native_FB);
        nativeAd.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Render the Native Ad Template
                View adView = NativeAdView.render(HomeActivity.this, nativeAd, NativeAdView.Type.HEIGHT_120);
                // The container is looked up only when the ad has loaded, and the rendered view is
                // appended to it.
                nativeAdContainer = (LinearLayout)findViewById(R.id.ll_native_ads);
                // Add the Native Ad View to your ad container
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Load the native ad.
        nativeAd.loadAd();

    }
}
