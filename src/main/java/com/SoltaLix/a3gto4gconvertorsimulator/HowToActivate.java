/*
 * Shows a fullscreen screen and, only when the device is online, requests one native ad and builds
 * its view by hand once the ad loads. onCreate sets the content layout before nativeAds runs,
 * because the load callback looks up ll_native_ads and ad_choices_container in that layout. The
 * nativeAd field is shared between the request and its listener. The listener inflates
 * native_ad_layout, fills it with the ad's texts, icon, media and AdChoices icon, and then
 * registers the title and button for clicks.
 */
package com.SoltaLix.a3gto4gconvertorsimulator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class HowToActivate extends AppCompatActivity {

    /**
     * Held as a field so the listener callbacks, which run after nativeAds has returned, read the
     * same ad object that was loaded.
     */
    private NativeAd nativeAd;
    private LinearLayout adView;
    private LinearLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_activate);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Offline, no request is made and the ad containers keep whatever the layout gives them.
        if (UtilityAds.isOnline(getApplicationContext())) {
            nativeAds();
        }
    }

    private void nativeAds() {
        nativeAd = new NativeAd(this, UtilityAds.Native_FB);
        // The error, click and impression callbacks are empty, so a failed load leaves the screen
        // without an ad and nothing is retried.
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Clears any views earlier registered for this ad before new ones are registered
                // at the end of this callback.
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }

                // Add the Ad view into the UI

                nativeAdContainer = (LinearLayout) findViewById(R.id.ll_native_ads);
                LayoutInflater inflater = LayoutInflater.from(HowToActivate.this);
                // attachToRoot is false so the inflated view is attached only once, by the addView
                // call on the next line.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                nativeAdContainer.addView(adView);

                // Create native UI using the ad metadata.

                ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);

                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);


                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                // Download and display the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                // Download and display the cover image.
                nativeAdMedia.setNativeAd(nativeAd);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(HowToActivate.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the call-to-action button trigger an ad click; the other
                // views inside the container are not in the list.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading is asynchronous and results arrive through the listener, which must therefore be
        // set before this call.
        nativeAd.loadAd();
    }
}
