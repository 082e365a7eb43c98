// Stand-in for the Google Mobile Ads SDK's AdRequest (an ad service, not rebuilt here).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Holds only network extras keyed by adapter class, with none of the real SDK request's other
 * settings.
 */
public class AdRequest {
    private final HashMap<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        networkExtras = builder.networkExtras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static class Builder {
        private final HashMap<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
