package com.garlevel.gtantra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.garlevel.util.GameActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A sprite set: frames cut from one sheet image, with their anchor offsets and collision rects,
 * and animations as sequences of frame ids.
 * <p>
 * A frame is drawn with its top-left corner at (x + minX, y + minY), so negative offsets put it
 * left of and above the anchor point (a frame with minY = -height stands on y). Collision rects
 * are {x, y, width, height} relative to the same anchor; callers read them with
 * {@link #getCollisionRect}.
 * <p>
 * The .GT file, all numbers big-endian as DataInputStream reads them:
 * <pre>
 * "GT"                               2 bytes, magic
 * sheet image                        UTF string (writeUTF), file name in the assets, e.g. "horse.png"
 * frame count                        u16
 *   per frame: sx, sy, w, h          s16 each, the frame's rect on the sheet (w or h 0: nothing drawn)
 *              minX, minY            s16 each, offset of the frame's top-left from the anchor
 *              rect count            u8 (0 to 3)
 *              per rect: x, y, w, h  s16 each
 * animation count                    u16
 *   per animation: length            u16
 *                  frame ids         u16 each, one per step (repeat an id to hold it longer)
 * </pre>
 * The four sets (horse.GT, cowboy.GT, maya.GT, hurdle.GT) and their sheets horse.png,
 * cowboy.png, maya.png, hurdle.png are placeholders made for the 800x480 (hres) screen by a
 * generator kept in tools/GenSprites.java (java tools/GenSprites.java src/main/assets), which
 * draws one solid shape per frame with java.awt and writes the sheet and the .GT side by side.
 */
public class GTantra {

	private static Context context;

	private Bitmap sheet;
	private final Rect source = new Rect();
	private final Rect target = new Rect();
	private short[][] frames = new short[0][];
	private short[][][] rects = new short[0][][];
	private int[][] anims = new int[0][];

	/**
	 * Parses a .GT file. With loadImages the sheet image it names is decoded from the assets,
	 * through the context last given to getFileByteData (or the running activity).
	 */
	public void Load(byte[] data, boolean loadImages) {
		if (data == null) {
			return;
		}
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			if (in.readUnsignedByte() != 'G' || in.readUnsignedByte() != 'T') {
				throw new IOException("not a GT file");
			}
			String image = in.readUTF();
			int count = in.readUnsignedShort();
			short[][] loadedFrames = new short[count][6];
			short[][][] loadedRects = new short[count][][];
			for (int i = 0; i < count; i++) {
				for (int j = 0; j < 6; j++) {
					loadedFrames[i][j] = in.readShort();
				}
				loadedRects[i] = new short[in.readUnsignedByte()][4];
				for (int j = 0; j < loadedRects[i].length; j++) {
					for (int k = 0; k < 4; k++) {
						loadedRects[i][j][k] = in.readShort();
					}
				}
			}
			int[][] loadedAnims = new int[in.readUnsignedShort()][];
			for (int i = 0; i < loadedAnims.length; i++) {
				loadedAnims[i] = new int[in.readUnsignedShort()];
				for (int j = 0; j < loadedAnims[i].length; j++) {
					loadedAnims[i][j] = in.readUnsignedShort();
				}
			}
			frames = loadedFrames;
			rects = loadedRects;
			anims = loadedAnims;
			if (loadImages) {
				sheet = BitmapFactory.decodeStream(open(image, context));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads a file from the assets; "/horse.GT" is assets/horse.GT. Returns null when it is
	 * missing.
	 */
	public static byte[] getFileByteData(String path, Context context) {
		if (context != null) {
			GTantra.context = context;
		}
		try {
			InputStream in = open(path, GTantra.context);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static InputStream open(String path, Context context) throws IOException {
		if (context == null) {
			context = GameActivity.getInstance();
		}
		return context.getAssets().open(path.startsWith("/") ? path.substring(1) : path);
	}

	/**
	 * Draws the frame with its anchor at (x, y). Flags: 0, the only value the game uses, draws
	 * the frame as it is on the sheet.
	 */
	public void DrawFrame(Canvas canvas, int frame, int x, int y, int flags) {
		if (sheet == null || getFrameWidth(frame) == 0 || getFrameHeight(frame) == 0) {
			return;
		}
		short[] frameData = frames[frame];
		int left = x + frameData[4];
		int top = y + frameData[5];
		source.set(frameData[0], frameData[1], frameData[0] + frameData[2], frameData[1] + frameData[3]);
		target.set(left, top, left + frameData[2], top + frameData[3]);
		canvas.drawBitmap(sheet, source, target, null);
	}

	private int get(int frame, int field) {
		return frame >= 0 && frame < frames.length ? frames[frame][field] : 0;
	}

	public int getFrameWidth(int frame) {
		return get(frame, 2);
	}

	public int getFrameHeight(int frame) {
		return get(frame, 3);
	}

	public int getFrameMinimumX(int frame) {
		return get(frame, 4);
	}

	public int getFrameMinimumY(int frame) {
		return get(frame, 5);
	}

	/**
	 * The frame's y on the sheet image.
	 */
	public int getFrameY(int frame) {
		return get(frame, 1);
	}

	/**
	 * Copies collision rect rectIndex of the frame into rect as {x, y, width, height} relative to
	 * the anchor; a frame without that rect gives zeros.
	 */
	public void getCollisionRect(int frame, int[] rect, int rectIndex) {
		boolean has = frame >= 0 && frame < rects.length && rectIndex < rects[frame].length;
		for (int i = 0; i < 4; i++) {
			rect[i] = has ? rects[frame][rectIndex][i] : 0;
		}
	}

	int getAnimationLength(int anim) {
		return anim >= 0 && anim < anims.length ? anims[anim].length : 0;
	}

	int getAnimationFrame(int anim, int step) {
		return anims[anim][step];
	}
}
