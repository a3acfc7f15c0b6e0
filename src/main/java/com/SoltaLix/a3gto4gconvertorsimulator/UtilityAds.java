/*
 * Static helpers shared by the screens. isOnline asks ConnectivityManager for the active network.
 * Each ad method creates a new ad object per call and starts loading it; the interstitial methods
 * call show from their load callback, so the ad appears whenever loading finishes. Nothing is
 * cached or returned, load errors are dropped, and the helpers don't check the network themselves,
 * so callers decide when to call them.
 */
package com.SoltaLix.a3gto4gconvertorsimulator;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Network check and ad helpers shared by the screens. The placement and ad unit ids are
 * placeholders: no ad account is set up.
 */
public class UtilityAds {
    /**
     * Public while the other ids are package-private, so this one is the only id readable from
     * other packages.
     */
    public static String Native_FB = "NATIVE_PLACEMENT_ID";
    static String Interstitial_FB = "INTERSTITIAL_PLACEMENT_ID";
    static String Interstitial_Google = "ca-app-pub-0000000000000000/0000000000";
    static String Banner_Google = "ca-app-pub-0000000000000000/0000000001";

    /**
     * True when the active network is connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, as in airplane mode; the
        // null check turns that into false instead of a NullPointerException.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Loads a Google interstitial and shows it once loaded.
     */
    public static void fullScreenAdGgl(Context context) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(Interstitial_Google);
        // Only onAdLoaded is overridden, so a failed load falls through to AdListener's empty
        // defaults and nothing is shown.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a Facebook interstitial and shows it once loaded.
     */
    public static void FbFullAd(Context context) {
        // Fully qualified because the simple name InterstitialAd is already taken by the Google
        // class imported above.
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, Interstitial_FB);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // Load errors are ignored, so a failed request simply shows nothing.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Adds a Google banner to the layout and loads it.
     */
    public static void loadBannerAd(Context context, RelativeLayout layout) {
        // A new AdView on every call, so calling this twice puts two banners into the layout.
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Banner_Google);
        // Added with default params and no rules, so the RelativeLayout places the banner at its
        // top-left at wrap_content size.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
