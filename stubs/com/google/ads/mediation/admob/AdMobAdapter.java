// Stand-in for the AdMob mediation adapter (an ad service, not rebuilt here): only its class
// object is used, as the key of network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
