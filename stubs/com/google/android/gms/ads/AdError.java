// Stand-in for the AdMob SDK's AdError (com.google.android.gms.ads), not the real SDK.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
