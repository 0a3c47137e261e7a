package com.garlevel.gtantra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Drawing helpers. Anchors, shared with GFont, say which point of the image or text (x, y) is:
 * horizontally 16 the centre, 2 the right edge, otherwise (1 or nothing) the left edge;
 * vertically 8 the bottom edge, otherwise (4 or nothing) the top edge. So 0 and 5 are the
 * top-left corner, 20 the top centre, 6 the top-right corner and 9 the bottom-left corner.
 */
public class GraphicsUtil {

	static final int RIGHT = 2;
	static final int BOTTOM = 8;
	static final int HCENTER = 16;

	private static final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Moves x from the anchor point to the left edge of something width wide.
	 */
	static int alignX(int x, int width, int anchor) {
		if ((anchor & HCENTER) != 0) {
			return x - (width >> 1);
		}
		return (anchor & RIGHT) != 0 ? x - width : x;
	}

	/**
	 * Moves y from the anchor point to the top edge of something height high.
	 */
	static int alignY(int y, int height, int anchor) {
		return (anchor & BOTTOM) != 0 ? y - height : y;
	}

	public static void drawBitmap(Canvas canvas, Bitmap bitmap, int x, int y, int anchor) {
		if (bitmap == null) {
			return;
		}
		canvas.drawBitmap(bitmap, alignX(x, bitmap.getWidth(), anchor),
				alignY(y, bitmap.getHeight(), anchor), null);
	}

	/**
	 * Fills the rect in the paint's colour, whatever style the paint was left in.
	 */
	public static void fillRect(int x, int y, int width, int height, Canvas canvas, Paint paint) {
		Paint.Style style = paint.getStyle();
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
		paint.setStyle(style);
	}

	public static void drawLine(int x1, int y1, int x2, int y2, Canvas canvas, Paint paint) {
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	/**
	 * The shield: a green ring of the given radius around (cx, cy) over a faint green disc,
	 * drawn from startAngle through arcAngle degrees (0, 360 for the whole ring).
	 */
	public static void drawCircleEffect(Canvas canvas, int cx, int cy, int radius, int startAngle, int arcAngle) {
		RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
		ring.setStyle(Paint.Style.FILL);
		ring.setColor(0x3000E653);
		canvas.drawArc(oval, startAngle, arcAngle, true, ring);
		ring.setStyle(Paint.Style.STROKE);
		ring.setStrokeWidth(Math.max(3, radius / 12));
		ring.setColor(0xFF00E653);
		canvas.drawArc(oval, startAngle, arcAngle, false, ring);
	}
}
