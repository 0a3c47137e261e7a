// Stand-in for the Apsalar analytics SDK, not the real SDK. It keeps whether a session is open
// and writes each event to the log, keeping the names in events for tests to read.
package com.apsalar.sdk;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Apsalar {
    private static final String TAG = "Apsalar";

    /** True between startSession and endSession. */
    public static volatile boolean sessionOpen;

    /** Names of the events sent, oldest first. */
    public static final List<String> events = new CopyOnWriteArrayList<String>();

    private Apsalar() {
    }

    public static void startSession(Context context, String apiKey, String secret) {
        sessionOpen = true;
        Log.i(TAG, "session started");
    }

    public static void endSession() {
        sessionOpen = false;
        Log.i(TAG, "session ended");
    }

    public static void event(String name) {
        events.add(name);
        Log.i(TAG, "event: " + name);
    }
}
