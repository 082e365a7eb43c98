/*
 * Keeps one interstitial ad on the Application object. createWallAd builds it and sets its unit id
 * from AlphaApps_const. It must run before either request method, because until then both methods
 * call loadAd on a null field. The two requests differ only in the "npa" extra bundle.
 */
package jokes.app.in.hindi.hindi.latest.jokes;

import android.app.Application;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class App extends Application {
    InterstitialAd mInterstitialAd;

    public void createWallAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AlphaApps_const.INTERSTITIAL_AD_PUB_ID);
    }

    public void requestNewInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void requestNewInterstitialES() {
        // Non-personalized ads, as in SplashActivity.LoadAd.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build());
    }
}
