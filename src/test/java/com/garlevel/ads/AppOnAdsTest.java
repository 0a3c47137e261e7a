/*
 * Tests AppOnAdActivity's ad loop through a bare subclass that records the argument of each
 * callback. setUp nulls the static ad manager and builds a fresh activity. It then idles the main
 * looper until the first loads have failed and stopped retrying. From then on, loadAd shows the
 * house-ad dialog straight away. The tests close that dialog by tapping it, or dismiss it while
 * the activity is paused, and then check which callback ran with which location.
 */
package com.garlevel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.apsalar.sdk.Apsalar;
import com.garlevel.adssdk.videoads.RewardedVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppOnAdsTest {

	public static class AdActivity extends AppOnAdActivity {
		/**
		 * -1 means the callback has not run; the locations used here are 1, 3 and 4, so -1 can't
		 * be mistaken for one of them.
		 */
		int dismissed = -1, failed = -1, currency;

		@Override
		public void adDissmissed(int location) {
			dismissed = location;
		}

		@Override
		public void adLoadFaild(int location) {
			failed = location;
		}

		@Override
		public void currencyReceived(int amount) {
			currency = amount;
		}

		@Override
		public void onSignInSucceeded() {
		}

		@Override
		public void onSignInFailed() {
		}
	}

	private ActivityController<AdActivity> controller;
	private AdActivity activity;

	@Before
	public void setUp() {
		// apponAds is static and outlives each activity, so it is cleared to let this test's
		// activity set up its own.
		AppOnAdActivity.apponAds = null;
		Apsalar.events.clear();
		controller = Robolectric.buildActivity(AdActivity.class).setup();
		activity = controller.get();
		// Every network fails its load: the retries run out and the loop goes quiet.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Dialog showHouseAd(int location) {
		AppOnAdActivity.apponAds.loadAd(location);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void tappingTheHouseAdOpensTheStorePageAndCloses() {
		Dialog dialog = showHouseAd(1);
		assertTrue(Apsalar.events.contains("House Ad Shown"));
		ViewGroup content = dialog.findViewById(android.R.id.content);
		// The first child of the content view is the house ad's clickable view.
		content.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The link is built from the package name, so the check holds under any application id.
		assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
		assertFalse(dialog.isShowing());
		assertEquals(1, activity.dismissed);
	}

	@Test
	public void aCloseWhileAwayIsHeardOnResume() {
		Dialog dialog = showHouseAd(3);
		controller.pause();
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		// While the activity is paused, the dismissal is held back and not reported.
		assertEquals(-1, activity.dismissed);
		AppOnAdActivity.apponAds.loadAd(4);
		// A load asked for while paused reports a failure for its location at once.
		assertEquals(4, activity.failed);

		controller.resume();
		assertEquals(3, activity.dismissed);
	}

	@Test
	public void aFailedLoadIsRetriedItsRetryCountOfTimes() {
		String chartboost = "AppOnChartboostFullscreenAd";
		AppOnAdActivity.apponAds.adLoaded(chartboost);
		AppOnAdActivity.apponAds.adFailedToLoad(chartboost);
		int loads = 0;
		// Counts the tasks run until the looper goes idle, capped at 10 so an endless retry loop
		// still ends the test.
		while (!shadowOf(Looper.getMainLooper()).isIdle() && loads < 10) {
			shadowOf(Looper.getMainLooper()).runOneTask();
			loads++;
		}
		// Chartboost's retry count is 1: one more load, whose failure ends it.
		assertEquals(1, loads);
	}

	@Test
	public void aWatchedVideoPaysTheGame() {
		// Rewarding the singleton video ad reaches this activity's currencyReceived with the fixed
		// currency value.
		RewardedVideoAd.getInstance().onReward();
		assertEquals(AdsConstants.FB_CURRENCY_VALUE, activity.currency);
	}
}
