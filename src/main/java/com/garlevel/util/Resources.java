package com.garlevel.util;

import android.graphics.Bitmap;

import java.util.Hashtable;

/**
 * The screen-size bucket the layout is scaled by, and the bitmaps ImageLoadInfo has loaded, each
 * kept under its file name without extension ("h5.png" as "h5").
 */
public class Resources {

	/**
	 * lres, mres, hres, xres, xhres or xlarges; set from the screen by setResDirectory before
	 * Constant.port() runs.
	 */
	public static String resDirectory = "hres";
	private static Resources instance;
	private final Hashtable<String, Bitmap> images = new Hashtable<String, Bitmap>();

	public static Resources getInstance() {
		if (instance == null) {
			instance = new Resources();
		}
		return instance;
	}

	public static String getResDirectory() {
		return resDirectory;
	}

	/**
	 * Picks the bucket from the shorter side of the screen: up to 240 lres, 320 mres, 480 hres,
	 * 720 xres, 1080 xhres, larger xlarges. 800x480 gives hres.
	 */
	public static void setResDirectory(int width, int height) {
		int side = Math.min(width, height);
		if (side <= 240) {
			resDirectory = "lres";
		} else if (side <= 320) {
			resDirectory = "mres";
		} else if (side <= 480) {
			resDirectory = "hres";
		} else if (side <= 720) {
			resDirectory = "xres";
		} else if (side <= 1080) {
			resDirectory = "xhres";
		} else {
			resDirectory = "xlarges";
		}
	}

	/**
	 * The loaded bitmap kept under key, or null when none is.
	 */
	public Bitmap getImageFromKey(String key) {
		if (key == null) {
			return null;
		}
		return images.get(key);
	}

	void addImage(String key, Bitmap image) {
		images.put(key, image);
	}

	/**
	 * Forgets key only while it still names this image, so clearing one of two ImageLoadInfos of
	 * the same file keeps the other's.
	 */
	void removeImage(String key, Bitmap image) {
		if (images.get(key) == image) {
			images.remove(key);
		}
	}
}
