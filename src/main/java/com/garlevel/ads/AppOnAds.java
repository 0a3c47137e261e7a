package com.garlevel.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.garlevel.adssdk.ApponAdsListener;
import com.garlevel.adssdk.apponadaptor.AppOnAdmobFullscreenAd;
import com.garlevel.adssdk.apponadaptor.AppOnChartboostFullscreenAd;
import com.garlevel.adssdk.apponadaptor.AppOnFBFullscreenAd;
import com.garlevel.adssdk.apponadaptor.AppOnFullScreenAbstractAd;
import com.garlevel.adssdk.apponadaptor.AppOnVideoFullscreenAd;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.adssdk.videoads.RewardedVideoAdListener;

import java.io.InputStream;

/**
 * The ad mediation. It keeps one adaptor per network, in the order they are asked for an ad, and
 * shows the house ad when none of them holds one. The adaptors report back through
 * ApponAdsListener; the game hears through ApponAdListener.
 */
public class AppOnAds implements ApponAdsListener, RewardedVideoAdListener {

	/** AppOnAdActivity's dialog id for the house ad. */
	static final int HOUSE_AD_DIALOG = 2;
	private static final String HOUSE_AD_IMAGE = "houseAd.png";

	private ApponAdListener listener;
	/** The activity between attach and dettach; null while the game is away. */
	private Activity activity;
	/** The activity the adaptors were made for. */
	private Activity adsActivity;
	private AppOnFullScreenAbstractAd[] ads;
	/** Fetches made again after a failure, per adaptor; reset when it loads or is asked anew. */
	private int[] retries;
	private boolean[] fetching;
	private int location;
	/** Set while an ad is up, or closed while the activity was away, until the game hears of it. */
	private boolean dismissPending;

	public void setListener(ApponAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Binds the activity; the first time for an activity it also makes the adaptors for it and
	 * fetches them.
	 */
	public void attachActivity(Activity activity) {
		this.activity = activity;
		if (adsActivity != activity) {
			adsActivity = activity;
			RewardedVideoAd.getInstance().init(activity);
			RewardedVideoAd.getInstance().setListener(this);
			ads = new AppOnFullScreenAbstractAd[] { new AppOnAdmobFullscreenAd(activity, this),
					new AppOnFBFullscreenAd(activity, this), new AppOnChartboostFullscreenAd(activity, this),
					new AppOnVideoFullscreenAd(activity, this) };
			retries = new int[ads.length];
			fetching = new boolean[ads.length];
			for (int i = 0; i < ads.length; i++) {
				fetch(i);
			}
		}
	}

	public void dettachActivity() {
		activity = null;
	}

	/**
	 * The activity starts Heyzap itself; nothing more is set up here.
	 */
	public void setupHeyZap() {
	}

	/**
	 * Shows the first adaptor's loaded ad, or the house ad when none is loaded, and fetches again
	 * the adaptors that hold nothing and are not fetching. With no activity attached nothing can
	 * show, and the listener hears adLoadFaild.
	 */
	public void loadAd(int location) {
		if (activity == null) {
			if (listener != null) {
				listener.adLoadFaild(location);
			}
			return;
		}
		this.location = location;
		AppOnFullScreenAbstractAd shown = null;
		for (int i = 0; i < ads.length && shown == null; i++) {
			if (ads[i].isAdLoaded()) {
				shown = ads[i];
			}
		}
		if (shown != null) {
			// The network's ad covers the activity; the game hears of the close when it resumes.
			dismissPending = true;
			shown.displayAd();
		} else {
			Analytics.houseAdShown();
			activity.showDialog(HOUSE_AD_DIALOG);
		}
		for (int i = 0; i < ads.length; i++) {
			if (!fetching[i] && !ads[i].isAdLoaded()) {
				retries[i] = 0;
				fetch(i);
			}
		}
	}

	/**
	 * Runs on resume: tells the game of an ad that closed while it was away.
	 */
	public void excecuteDismissEntry() {
		if (dismissPending) {
			dismissPending = false;
			if (listener != null) {
				listener.adDissmissed(location);
			}
		}
	}

	/**
	 * The house ad: the placeholder image, AdsConstants.HOUSE_AD_IMAGE_WIDTH x HEIGHT, that opens
	 * the game's store page when tapped. The activity keeps the dialog and shows it again each
	 * time, so every close is reported for the location then asked for.
	 */
	public Dialog getHouseAdDialog() {
		final Activity act = activity;
		final Dialog dialog = new Dialog(act);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ImageView image = new ImageView(act);
		try {
			InputStream in = act.getAssets().open(HOUSE_AD_IMAGE);
			image.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (Exception e) {
		}
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String id = act.getPackageName();
				try {
					act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
				} catch (ActivityNotFoundException e) {
					act.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
				}
				dialog.dismiss();
			}
		});
		dialog.setContentView(image, new ViewGroup.LayoutParams(AdsConstants.HOUSE_AD_IMAGE_WIDTH,
				AdsConstants.HOUSE_AD_IMAGE_HEIGHT));
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				dismissPending = true;
				if (activity != null) {
					excecuteDismissEntry();
				}
			}
		});
		return dialog;
	}

	private void fetch(int i) {
		fetching[i] = true;
		ads[i].fetchAd();
	}

	private int indexOf(String name) {
		for (int i = 0; i < ads.length; i++) {
			if (ads[i].getName().equals(name)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void adLoaded(String name) {
		int i = indexOf(name);
		if (i >= 0) {
			fetching[i] = false;
			retries[i] = 0;
		}
	}

	/**
	 * Fetches the adaptor again until it has been retried its own retry count of times; then it
	 * waits for the next loadAd or reload request.
	 */
	@Override
	public void adFailedToLoad(String name) {
		int i = indexOf(name);
		if (i < 0) {
			return;
		}
		if (retries[i] < ads[i].getRetrayCount()) {
			retries[i]++;
			ads[i].fetchAd();
		} else {
			fetching[i] = false;
		}
	}

	@Override
	public void adClicked(String name) {
	}

	/**
	 * The adaptor's ad was used up: fetch it again.
	 */
	@Override
	public void requestReload(String name) {
		int i = indexOf(name);
		if (i >= 0) {
			retries[i] = 0;
			fetch(i);
		}
	}

	/**
	 * A watched video pays AdsConstants.FB_CURRENCY_VALUE to the game.
	 */
	@Override
	public void rewardCoins() {
		if (listener != null) {
			listener.currencyReceived(AdsConstants.FB_CURRENCY_VALUE);
		}
	}
}
