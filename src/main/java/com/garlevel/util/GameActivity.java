package com.garlevel.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.garlevel.ads.Analytics;
import com.garlevel.ads.AppOnAdActivity;

/**
 * Base of the game's activity, in the MIDlet style: the running instance and a main-thread
 * handler are static, pauseApp and startApp follow the activity's pause and resume, and
 * notifyDestroyed ends it. The analytics session lives as long as the activity.
 */
public abstract class GameActivity extends AppOnAdActivity {

	private static GameActivity instance;
	public static Handler handler;

	public static GameActivity getInstance() {
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		instance = this;
		handler = new Handler(Looper.getMainLooper());
		super.onCreate(savedInstanceState);
		Analytics.start(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseApp();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startApp();
	}

	@Override
	protected void onDestroy() {
		Analytics.end(this);
		super.onDestroy();
	}

	public abstract void pauseApp();

	public abstract void startApp();

	public void notifyDestroyed() {
		finish();
	}
}
