// Stand-in for Google Play games sign-in (basegameutils' BaseGameActivity), not the real SDK.
// A sign-in request always succeeds: onSignInSucceeded is called later on the main thread.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseGameActivity extends Activity {
    private boolean signedIn;

    public abstract void onSignInSucceeded();

    public abstract void onSignInFailed();

    public boolean isSignedIn() {
        return signedIn;
    }

    public void beginUserInitiatedSignIn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                signedIn = true;
                onSignInSucceeded();
            }
        });
    }
}
