package com.garlevel.miniframework;

import java.util.HashMap;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GFont;

/**
 * Images and fonts by index for the layout loader. The caller registers them just before
 * Util.loadContainer and may clear them right after: each control keeps its own references.
 */
public class ResourceManager {
	private static ResourceManager instance;
	private HashMap<Integer, Bitmap> images = new HashMap<Integer, Bitmap>();
	private HashMap<Integer, GFont> fonts = new HashMap<Integer, GFont>();

	public static ResourceManager getInstance() {
		if (instance == null)
			instance = new ResourceManager();
		return instance;
	}

	public void setImageResource(int index, Bitmap image) {
		images.put(index, image);
	}

	public void setFontResource(int index, GFont font) {
		fonts.put(index, font);
	}

	/**
	 * Index -1 means "no image" in a layout and gives null, as does an index never registered.
	 */
	public Bitmap getImageResource(int index) {
		return images.get(index);
	}

	public GFont getFontResource(int index) {
		return fonts.get(index);
	}

	public void clear() {
		images.clear();
		fonts.clear();
	}
}
