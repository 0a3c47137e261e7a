package com.garlevel.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * One image file of the assets, loaded on demand and registered in Resources under its name
 * without extension. Flag 3 (Bitmap.Config RGB_565's native value) decodes it opaque, as the
 * full-width backgrounds and the popup box are; any other flag keeps its transparency.
 */
public class ImageLoadInfo {

	private static final byte FLAG_OPAQUE = 3;

	private final String file;
	private final byte flag;
	private Bitmap image;

	public ImageLoadInfo(String file, byte flag) {
		this.file = file;
		this.flag = flag;
	}

	/**
	 * Decodes assets/file once; a second call while loaded does nothing. A file that can't be
	 * read leaves the image null.
	 */
	public void loadImage() {
		if (image != null) {
			return;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = flag == FLAG_OPAQUE ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
		try {
			InputStream in = GameActivity.getInstance().getAssets().open(file);
			try {
				image = BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (image != null) {
			Resources.getInstance().addImage(getKey(), image);
		}
	}

	/**
	 * The loaded bitmap, or null before loadImage and after clear.
	 */
	public Bitmap getImage() {
		return image;
	}

	/**
	 * 0 when not loaded.
	 */
	public int getWidth() {
		return image == null ? 0 : image.getWidth();
	}

	/**
	 * 0 when not loaded.
	 */
	public int getHeight() {
		return image == null ? 0 : image.getHeight();
	}

	/**
	 * Lets go of the bitmap without recycling it, since a layer or shape may still draw it until
	 * it is given a new one.
	 */
	public void clear() {
		if (image != null) {
			Resources.getInstance().removeImage(getKey(), image);
			image = null;
		}
	}

	private String getKey() {
		int dot = file.lastIndexOf('.');
		return dot < 0 ? file : file.substring(0, dot);
	}
}
