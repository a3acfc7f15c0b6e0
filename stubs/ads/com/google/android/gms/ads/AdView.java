/* Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the members this app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** A plain grey view of the banner's size in its place; loading it shows nothing more. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Requests no ad, unlike the real banner, which loads and shows one for its unit id.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
