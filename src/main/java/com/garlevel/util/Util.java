package com.garlevel.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * String, rectangle, scaling and random helpers, and a small record store: each record is a
 * private file of the running activity, so it is kept across launches.
 */
public class Util {

	private static final Random random = new Random();

	/**
	 * Two nulls are equal; a null and a string are not.
	 */
	public static boolean equalsIgnoreCase(String a, String b) {
		if (a == null || b == null) {
			return a == b;
		}
		return a.equalsIgnoreCase(b);
	}

	/**
	 * True when (px, py) lies in the rectangle; the left and top edges are inside, the right and
	 * bottom edges outside.
	 */
	public static boolean isInRect(int x, int y, int width, int height, int px, int py) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}

	/**
	 * True when the two rectangles overlap; rectangles that only touch at an edge do not.
	 */
	public static boolean isRectCollision(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/**
	 * Grows value by percent of itself: 30 with 150 gives 75, with 0 stays 30. Integer division
	 * truncates toward zero.
	 */
	public static int getScaleValue(int value, int percent) {
		return value + value * percent / 100;
	}

	/**
	 * A random number from min to max, both included.
	 */
	public static int getRandomNumber(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	/**
	 * Replaces the record called name with data.
	 */
	public static void updateRecord(String name, byte[] data) {
		try {
			OutputStream out = GameActivity.getInstance().openFileOutput(recordFile(name),
					Context.MODE_PRIVATE);
			out.write(data);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The bytes last stored under name, or null when there is no such record.
	 */
	public static byte[] getRmsData(String name) {
		try {
			InputStream in = GameActivity.getInstance().openFileInput(recordFile(name));
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			byte[] buffer = new byte[256];
			int read;
			while ((read = in.read(buffer)) > 0) {
				data.write(buffer, 0, read);
			}
			in.close();
			return data.toByteArray();
		} catch (FileNotFoundException e) {
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String recordFile(String name) {
		return "rms_" + name;
	}
}
