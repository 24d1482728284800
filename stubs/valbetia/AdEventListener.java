/*
 * Stand-in for the ad service's ad listener: the stand-in ad only ever reports that no ad was
 * loaded, which this listener logs.
 */
package valbetia;

import android.util.Log;

public class AdEventListener {

    public void onAdFailedToLoad(int errorCode) {
        Log.i("AdEventListener", "no ad loaded, code " + errorCode);
    }
}
