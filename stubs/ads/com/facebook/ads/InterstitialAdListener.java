/* Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only the members this app calls. */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
}
