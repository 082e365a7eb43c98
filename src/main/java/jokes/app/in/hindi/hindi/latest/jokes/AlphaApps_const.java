/*
 * Holds the interstitial ad unit id that App gives InterstitialAd.
 */
package jokes.app.in.hindi.hindi.latest.jokes;

public class AlphaApps_const {
    // Google's published test interstitial unit.
    public static final String INTERSTITIAL_AD_PUB_ID = "ca-app-pub-3940256099942544/1033173712";
}
