/*
 * Builds four sprite sets out of java.awt.geom shapes, then writes each set as one PNG sheet plus
 * a binary table of frames and animations. For each set, main clears the shared static frames map
 * and anims list, calls the static method named after the set through reflection, and then calls
 * write. The builder must therefore run before write, and the statics hold only one set at a time.
 * A frame records its size, anchor offset, fill color, shape and optional rectangles, and an
 * animation is a list of frame ids.
 */
import java.awt.*;
import java.awt.geom.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.*;
import javax.imageio.ImageIO;

/**
 * Writes the placeholder sprite sets horse, cowboy, maya and hurdle (.GT + .png, format in
 * GTantra's comment) for the 800x480 screen: one solid shape per frame.
 * Run: java tools/GenSprites.java src/main/assets
 */
public class GenSprites {
	/**
	 * Keyed by frame id. The TreeMap sorts the ids, so write visits them in ascending order and
	 * lastKey gives the highest one; ids may have gaps.
	 */
	static TreeMap<Integer, Object[]> frames;
	/**
	 * Animations are written in the order they were added, so an animation's index is its position
	 * in this list.
	 */
	static java.util.List<int[]> anims;

	/**
	 * Turns a round-capped segment of width w into its filled outline, so it can be unioned into
	 * an Area like any solid shape.
	 */
	static Shape line(double x1, double y1, double x2, double y2, float w) {
		return new BasicStroke(w, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND).createStrokedShape(new Line2D.Double(x1, y1, x2, y2));
	}

	/**
	 * Takes a flat list of x,y pairs and closes the path when it becomes an Area. It needs at
	 * least one pair, and an odd-length list would index past the end.
	 */
	static Area poly(double... p) {
		Path2D.Double s = new Path2D.Double();
		s.moveTo(p[0], p[1]);
		for (int i = 2; i < p.length; i += 2) s.lineTo(p[i], p[i + 1]);
		return new Area(s);
	}

	/**
	 * Unions every shape into a and returns that same Area, so calls can be nested.
	 */
	static Area add(Area a, Shape... s) {
		for (Shape x : s) a.add(new Area(x));
		return a;
	}

	/** Horse facing right in 130x100; b lifts the body, dx moves the four feet, fy is their height. */
	static Area horse(int b, int[] dx, int fy) {
		Area a = add(new Area(new RoundRectangle2D.Double(20, 30 - b, 88, 36, 20, 20)), poly(88, 36 - b, 104, 46 - b, 124, 14 - b, 110, 4 - b),
				new RoundRectangle2D.Double(106, 2 - b, 24, 15, 8, 8), line(22, 38 - b, 6, 62 - b, 7));
		int[] hip = { 30, 40, 92, 100 };
		// Each leg runs from a hip at height 60-b to a foot at hip+dx, fy; for example the first
		// hip with b=4 and dx=-10 goes from (30,56) to (20,99).
		for (int i = 0; i < 4; i++) a.add(new Area(line(hip[i], 60 - b, hip[i] + dx[i], fy, 8)));
		return a;
	}

	/** Rider facing right in 40x70, hand at (hx, hy); sit or stand. */
	static Area rider(double hx, double hy, boolean sit) {
		Area a = add(new Area(new Ellipse2D.Double(13, 8, 16, 16)), new Rectangle(9, 6, 24, 4), new Rectangle(14, 0, 14, 8),
				new RoundRectangle2D.Double(13, 22, 16, 28, 8, 8), line(21, 28, hx, hy, 6));
		// Seated riders get a thigh forward and a shin down; standing riders get two legs straight
		// down.
		if (sit) return add(a, line(20, 48, 35, 50, 9), line(34, 50, 34, 68, 8));
		return add(a, line(18, 48, 15, 68, 8), line(24, 48, 27, 68, 8));
	}

	static Shape fit(Shape s, double sx, double sy, boolean flip, double w) {
		// The flip matrix maps x to w - sx*x, so with sx=1 and w=130 a point at x=20 lands at 110,
		// which keeps the mirrored shape inside the 0..w box.
		AffineTransform t = flip ? new AffineTransform(-sx, 0, 0, sy, w, 0) : AffineTransform.getScaleInstance(sx, sy);
		return t.createTransformedShape(s);
	}

	/**
	 * Produces 2n vertices that alternate between an outer radius of d/2 and an inner radius of
	 * 0.225*d, starting at the top and stepping pi/n clockwise, centred in a d-by-d box.
	 */
	static Area star(double d, int n) {
		double[] p = new double[n * 4];
		for (int i = 0; i < n * 2; i++) {
			double r = (i % 2 == 0 ? d : d * 0.45) / 2, t = Math.PI * i / n;
			p[2 * i] = d / 2 + r * Math.sin(t);
			p[2 * i + 1] = d / 2 - r * Math.cos(t);
		}
		return poly(p);
	}

	/**
	 * The size array is {w, h, mx, my}. Each rect is a separate int array, and write counts an
	 * empty one as no rectangle.
	 */
	static void f(int id, int w, int h, int mx, int my, int rgb, Shape s, int[]... rects) {
		frames.put(id, new Object[] { new int[] { w, h, mx, my }, new Color(rgb), s, rects });
	}

	static int[] r(int... v) {
		return v;
	}

	static void a(int... ids) {
		anims.add(ids);
	}

	/**
	 * Repeats each id once, so twice(1, 2) gives 1, 1, 2, 2, and twice(twice(...)) repeats each id
	 * four times.
	 */
	static int[] twice(int... ids) {
		int[] t = new int[ids.length * 2];
		for (int i = 0; i < t.length; i++) t[i] = ids[i / 2];
		return t;
	}

	public static void main(String[] args) throws Exception {
		for (String set : new String[] { "horse", "cowboy", "maya", "hurdle" }) {
			frames = new TreeMap<>();
			anims = new ArrayList<>();
			// The set name must match a static no-argument method of this class; args[0] is the
			// output directory.
			GenSprites.class.getDeclaredMethod(set).invoke(null);
			write(new File(args[0]), set);
		}
	}

	static void horse() {
		int[][] legs = { { -10, 8, -8, 10 }, { -4, 10, -2, 4 }, { 6, 4, 8, -6 }, { 10, -6, 4, -10 }, { 2, -10, -4, 0 } };
		int[] still = { 0, 0, 0, 0 };
		for (int i = 0; i < 5; i++) {
			int b = new int[] { 0, 2, 4, 2, 0 }[i];
			f(i, 130, 100, 0, -100, 0x8B4513, horse(b, legs[i], 99), r(45, -72 - b, 36, 12), r(18, -88, 100, 88), r(28, -16, 70, 16));
		}
		for (int i = 0; i < 6; i++) { // falling: the horse sinks to the ground
			// Height shrinks from 100 to 40 in steps of 12. The rect values scale with integer
			// division, so at h=40 the value -72*40/100 truncates from -28.8 to -28.
			int h = 100 - 12 * i;
			f(5 + i, 130, h, 0, -h, 0x8B4513, fit(horse(0, still, 99), 1, h / 100.0, false, 0), r(45, -72 * h / 100, 36, 12), r(18, -88 * h / 100, 100, 88 * h / 100), r(28, -16, 70, 16));
		}
		int[][] jump = { { 14, 18, 20, 24 }, { 8, 12, 14, 18 }, { -16, -12, 14, 18 } };
		// Jump frames place the feet at 84 instead of 99, lifting the legs off the bottom edge.
		for (int i = 0; i < 3; i++) f(11 + i, 130, 100, 0, -100, 0x8B4513, horse(0, jump[i], 84), r(45, -72, 36, 12), r(18, -88, 100, 88), r(28, -16, 70, 16));
		// Mirrored horses use a different color and a zero anchor, and carry a single rectangle.
		for (int i = 0; i < 4; i++) f(14 + i, 130, 100, 0, 0, 0x34495E, fit(horse(0, legs[i], 99), 1, 1, true, 130), r(49, 28, 36, 12));
		f(31, 130, 100, 0, 0, 0x34495E, fit(horse(0, still, 99), 1, 1, true, 130), r(49, 28, 36, 12));
		int[] boom = { 30, 60, 90, 110, 100, 80 }, hot = { 0xFFEB3B, 0xFFC107, 0xFF9800, 0xFF5722, 0xE64A19, 0x9E9E9E };
		// Each negative half-size offset centres the star on the anchor; for example size 110
		// gives mx=my=-55.
		for (int i = 0; i < 6; i++) f(24 + i, boom[i], boom[i], -boom[i] / 2, -boom[i] / 2, hot[i], star(boom[i], 7));
		Shape down = AffineTransform.getRotateInstance(Math.toRadians(35)).createTransformedShape(horse(0, still, 99));
		// A 35-degree rotation can carry the shape into negative coordinates. The code therefore
		// takes the bounds, shifts the shape to the origin and sizes the frame to fit it.
		Rectangle b = down.getBounds(); // nose down into a gap
		f(30, b.width, b.height, 0, -b.height, 0x8B4513, AffineTransform.getTranslateInstance(-b.x, -b.y).createTransformedShape(down), r(45, -95, 36, 12),
				r(18, -110, 100, 100), r(28, -16, 70, 16));
		a(twice(0, 1, 2, 3, 4));
		a(4); a(4); a(4); a(4);
		a(twice(5, 6, 7, 8, 9, 10));
		a(4);
		a(twice(twice(24, 25, 26, 27, 28, 29))); // outlasts the horse's fall and a mid-jump rider's landing: the game-over check needs it to end last
		a(twice(14, 15, 16, 17));
	}

	static void cowboy() {
		int blue = 0x1E40C8;
		// id, w, h, sit
		int[][] poses = { { 1, 40, 70, 1 }, { 2, 42, 60, 1 }, { 3, 40, 66, 1 }, { 4, 36, 80, 0 }, { 5, 40, 65, 1 }, { 6, 40, 75, 0 } };
		for (int[] p : poses) {
			double sx = p[1] / 40.0, sy = p[2] / 70.0, hy = p[0] == 5 ? 12 : 30;
			// The rect marks the scaled hand. For id 2, sx=1.05 and sy=60/70, which gives
			// x=(int)32.55=32 and y=(int)(-40*0.857)=-34.
			f(p[0], p[1], p[2], 0, -p[2], blue, fit(rider(31, hy, p[3] == 1), sx, sy, false, 0), r((int) (31 * sx), (int) ((hy - 70) * sy), 4, 4));
		}
		int[] roll = { 7, 8, 9, 37, 10, 11 }, angle = { 30, 100, 180, 250, 300, 340 };
		for (int i = 0; i < 6; i++) {
			// The rider is shifted 15 right and spun about the centre of the 70x70 box. The hand
			// point goes through the same transform, and the rect subtracts the same -15,-70
			// anchor used for the frame.
			AffineTransform t = AffineTransform.getRotateInstance(Math.toRadians(angle[i]), 35, 35);
			t.translate(15, 0);
			Point2D hand = t.transform(new Point2D.Double(31, 30), null);
			f(roll[i], 70, 70, -15, -70, blue, t.createTransformedShape(rider(31, 30, true)), r((int) hand.getX() - 15, (int) hand.getY() - 70, 4, 4));
		}
		Area gun = add(new Area(new Rectangle2D.Double(0, -2.5, 26, 5)), new Rectangle2D.Double(2, -2.5, 6, 8));
		for (int i = 0; i < 4; i++) { // right, down, left, up
			AffineTransform t = AffineTransform.getRotateInstance(Math.PI / 2 * i);
			// The rotated gun is normalised to its bounding box. The box origin becomes the
			// anchor, and m is the rotated muzzle point at barrel length 26.
			Rectangle b = t.createTransformedShape(gun).getBounds();
			Point2D m = t.transform(new Point2D.Double(26, 0), null);
			Shape s = AffineTransform.getTranslateInstance(-b.x, -b.y).createTransformedShape(t.createTransformedShape(gun));
			f(33 + i, b.width, b.height, b.x, b.y, 0x111111, s, r((int) m.getX() - (i == 2 ? 12 : 0), (int) m.getY() - 3, 6, 6));
		}
		f(24, 12, 6, 0, 0, 0xFFE600, new Ellipse2D.Double(0, 0, 12, 6));
		f(20, 16, 16, 0, -5, 0xFF9800, star(16, 5));
		f(21, 12, 12, 0, -3, 0xFF9800, star(12, 5));
		a(1); a(1);
		a(twice(7, 8, 9, 37, 10, 11));
		a(1);
		a(7);
		a(twice(20, 21));
		a(1); a(1);
		a(6);
		a(5);
		a(twice(2, 3));
	}

	static void maya() {
		double[][] arm = { { 24, 48 }, { 8, 22 }, { 6, 6 }, { 34, 2 }, { 36, 36 } };
		for (int i = 0; i < 5; i++) // spear thrower facing left; frame 3 is the throw
			f(i, 50, 85, 0, 0, 0xE67E22, fit(rider(arm[i][0], arm[i][1], false), 50 / 40.0, 85 / 70.0, true, 50), i == 3 ? r(-4, -6, 1, 1) : new int[0]);
		int[][] tip = { { -50, -40 }, { -56, -24 }, { -60, 0 }, { -56, 24 }, { -50, 40 } };
		for (int i = 0; i < 5; i++) { // spears at 224, 202, 180, 158, 136 degrees: anchor at the tail
			// The anchor sits 2 pixels past the tip. For tip (-60,0): mx=-62 and my=-2, the frame
			// is 64x4, and the line runs from (62,2) to (2,2).
			int tx = tip[i][0], ty = tip[i][1], mx = tx - 2, my = Math.min(0, ty) - 2;
			f(5 + i, -tx + 4, Math.abs(ty) + 4, mx, my, 0x5D4037, line(-mx, -my, tx - mx, ty - my, 4), r(tx, ty, 1, 1), r(0, 0, 1, 1));
		}
		f(10, 40, 70, 0, -70, 0xC0392B, fit(rider(31, 30, true), 1, 1, true, 40));
		f(14, 40, 70, 0, -70, 0xC0392B, fit(rider(31, 4, true), 1, 1, true, 40), r(0, -66, 1, 1));
		f(16, 60, 6, 0, 0, 0x5D4037, line(3, 3, 57, 3, 5));
		double[][] wing = { { 30, 18, 50, 18, 62, 0, 38, 2 }, { 28, 16, 54, 16, 79, 10, 2, 10 }, { 30, 22, 50, 22, 60, 39, 36, 38 } };
		for (int i = 0; i < 3; i++)
			f(17 + i, 80, 40, 0, 0, 0x2C3E50, add(poly(wing[i]), new Ellipse2D.Double(22, 13, 40, 14), new Ellipse2D.Double(10, 11, 16, 12), poly(11, 15, 2, 19, 11, 20), poly(60, 18, 76, 14, 76, 26)));
		// Holds frames 0 to 2 for four ticks each and the throw frame for three, then frame 4 for
		// one.
		a(0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 4);
		a(10); a(10); a(10);
		a(twice(17, 18, 19, 18));
	}

	static void hurdle() {
		int[][] legs = { { -8, 8, -6, 8 }, { 0, 0, 0, 0 }, { 8, -8, 6, -8 } };
		for (int i = 0; i < 3; i++) { // bison charging left
			Area b = add(new Area(new Ellipse2D.Double(25, 8, 80, 46)), new Ellipse2D.Double(40, 0, 40, 30), new RoundRectangle2D.Double(5, 22, 30, 26, 10, 10),
					line(12, 24, 6, 12, 4), line(103, 20, 109, 36, 4));
			int[] hip = { 38, 48, 82, 94 };
			for (int j = 0; j < 4; j++) b.add(new Area(line(hip[j], 46, hip[j] + legs[i][j], 67, 8)));
			f(i, 110, 70, 0, -70, 0x7A1F3D, b);
		}
		for (int i = 0; i < 4; i++) f(3 + i, 20 + 6 * i, 12 + 4 * i, 0, -12 - 4 * i, 0xD7CCC8, new Ellipse2D.Double(0, 0, 20 + 6 * i, 12 + 4 * i));
		// Each frame is a 320-degree pie wedge whose start angle advances 90 degrees.
		for (int i = 0; i < 4; i++) f(7 + i, 60, 60, 0, -60, 0x7F8C8D, new Arc2D.Double(0, 0, 60, 60, 20 + 90 * i, 320, Arc2D.PIE));
		f(13, 120, 140, 0, 0, 0x8E44AD, add(new Area(new Rectangle(0, 0, 120, 30)), new Rectangle(8, 30, 10, 110), new Rectangle(102, 30, 10, 110)), r(0, 0, 120, 30));
		int[] coin = { 30, 20, 8, 20 };
		// Narrower coins are centred in a 30-wide slot; for example width 8 gives mx=11.
		for (int i = 0; i < 4; i++) f(14 + i, coin[i], 30, (30 - coin[i]) / 2, 0, 0xFFD700, new Ellipse2D.Double(0, 0, coin[i], 30));
		int[] spark = { 16, 28, 40, 52, 40, 24 };
		for (int i = 0; i < 6; i++) f(18 + i, spark[i], spark[i], -spark[i] / 2, -spark[i] / 2, 0xFFF176, star(spark[i], 4));
		for (int i = 0; i < 4; i++) {
			int d = 40 + 24 * i;
			Area ring = new Area(new Ellipse2D.Double(0, 0, d, d));
			// The inner cut leaves a ring 8 pixels thick.
			ring.subtract(new Area(new Ellipse2D.Double(8, 8, d - 16, d - 16)));
			f(24 + i, d, d, -d / 2, -d / 2, 0x00E5FF, ring);
		}
		a(twice(0, 1, 2, 1));
		a(3, 4, 5, 6);
		a(twice(7, 8, 9, 10));
		a(twice(14, 15, 16, 17));
		a(18, 19, 20, 21, 22, 23);
		a(twice(24, 25, 26, 27));
	}

	static void write(File dir, String set) throws IOException {
		// Count is the highest id plus one, so missing ids still take a record. Frames are packed
		// left to right into rows 512 pixels wide, with 2-pixel gaps.
		int count = frames.lastKey() + 1, x = 0, y = 0, rowH = 0, sheetW = 512;
		int[][] at = new int[count][];
		for (Map.Entry<Integer, Object[]> e : frames.entrySet()) {
			int[] d = (int[]) e.getValue()[0];
			// Starts a new row when the next frame would cross the sheet width, moving down by the
			// tallest frame in the current row plus 2.
			if (x + d[0] > sheetW) { x = 0; y += rowH + 2; rowH = 0; }
			at[e.getKey()] = new int[] { x, y };
			x += d[0] + 2;
			rowH = Math.max(rowH, d[1]);
		}
		BufferedImage img = new BufferedImage(sheetW, y + rowH, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dir, set + ".GT")));
		out.writeBytes("GT");
		// writeUTF writes a 2-byte length before modified UTF-8 bytes; the count and all later
		// values are big-endian shorts.
		out.writeUTF(set + ".png");
		out.writeShort(count);
		for (int i = 0; i < count; i++) {
			Object[] fr = frames.get(i);
			// A missing id gets six zero shorts and no rectangles, and nothing is drawn for it.
			int[] d = fr == null ? new int[4] : (int[]) fr[0], p = fr == null ? new int[2] : at[i];
			int[][] rects = fr == null ? new int[0][] : (int[][]) fr[3];
			for (int v : new int[] { p[0], p[1], d[0], d[1], d[2], d[3] }) out.writeShort(v);
			int n = 0;
			// The count is written as one byte and skips empty rect arrays, which add no values to
			// the loop below.
			for (int[] rc : rects) n += rc.length > 0 ? 1 : 0;
			out.writeByte(n);
			for (int[] rc : rects) for (int v : rc) out.writeShort(v);
			if (fr != null) {
				// The child graphics is translated and clipped to the frame's cell, so each shape
				// draws in local coordinates from 0..w by 0..h.
				Graphics2D c = (Graphics2D) g.create(p[0], p[1], d[0], d[1]);
				c.setColor((Color) fr[1]);
				c.fill((Shape) fr[2]);
			}
		}
		out.writeShort(anims.size());
		for (int[] an : anims) {
			out.writeShort(an.length);
			for (int v : an) out.writeShort(v);
		}
		out.close();
		// The sheet is written after the table stream is closed, into the same directory under the
		// set's name.
		ImageIO.write(img, "png", new File(dir, set + ".png"));
	}
}
