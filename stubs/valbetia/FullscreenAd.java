/*
 * Stand-in for the ad service's interstitial ad. Ad services are not rebuilt: it fetches nothing
 * and tells its listener that no ad was loaded.
 */
package valbetia;

import android.content.Context;

public class FullscreenAd {

    /** The error code the listener hears: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdEventListener listener;

    public FullscreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequestConfig request) {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }
}
