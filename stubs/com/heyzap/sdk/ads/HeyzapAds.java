// Stand-in for the Heyzap SDK's HeyzapAds, not the real SDK. Starting it does nothing.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {
    private HeyzapAds() {
    }

    public static void start(String publisherId, Activity activity) {
    }
}
