package com.garlevel.helper;

import java.util.Random;

public class Utility {
	private static Random random = new Random();

	/*
	 * This method provides random number in between given arguments.
	 */
	public static int getRandom(int min, int max) {
		// Results lie in min..max-2: min 0, max 5 gives 0..3; max equal to min + 1 throws
		// ArithmeticException.
		return (min + (Math.abs(random.nextInt()) % (max - min - 1)));
	}

	/*
	 * This method provides random number in between 1 to 3.
	 */
	public static int getRandomFoodItems() {
		return (Math.abs(random.nextInt()) % 3) + 1;
	}

	/*
	 * This method make the current thread wait for the given time.
	 */
	public static void threadWaitTime(int time) {
		// An interrupt ends the wait early and is swallowed, leaving the thread's interrupt flag
		// cleared.
		try {
			Thread.sleep(time);
		} catch (Exception ex) {
		}
	}

	/*
	 * Indicates sin value for the given angle.
	 */
	public static int sin(int ang_bin) {
		int index = 0;

		if (ang_bin > 360) {
			index = (ang_bin) - ang_bin / 360 * 360;
		} else {
			index = (ang_bin);
		}
		// This mask only wraps correctly if kMath_BinAnglePrecision is a power of two; it also
		// folds negative angles into range.
		index &= (MathUtility.kMath_BinAnglePrecision - 1);

		// The table covers one quadrant; the other three mirror or negate it.
		if (index < (MathUtility.kMath_BinAngle90)) {
			return MathUtility.Table_Sin_Cos[index];
		} else if (index < (MathUtility.kMath_BinAngle180)) {
			return MathUtility.Table_Sin_Cos[(MathUtility.kMath_BinAngle180) - index];
		} else if (index < (MathUtility.kMath_BinAngle270)) {
			return -MathUtility.Table_Sin_Cos[index
					- (MathUtility.kMath_BinAngle180)];
		}
		return -MathUtility.Table_Sin_Cos[(MathUtility.kMath_BinAngle360) - index];
	}

	/*
	 * Indicates cos value for the given angle.
	 */
	public static int cos(int ang_bin) {
		int index = 0;

		if (ang_bin > 360) {
			index = (ang_bin) - ang_bin / 360 * 360;
		} else {
			index = (ang_bin);
		}
		index &= (MathUtility.kMath_BinAnglePrecision - 1);

		// Cosine reads the sine table mirrored, at kMath_BinAngle90 minus the index.
		if (index < (MathUtility.kMath_BinAngle90)) {
			return MathUtility.Table_Sin_Cos[(MathUtility.kMath_BinAngle90)
					- index];
		} else if (index < (MathUtility.kMath_BinAngle180)) {
			return -MathUtility.Table_Sin_Cos[index
					- (MathUtility.kMath_BinAngle90)];
		} else if (index < (MathUtility.kMath_BinAngle270)) {
			return -MathUtility.Table_Sin_Cos[(MathUtility.kMath_BinAngle270) - index];
		} else {
			return MathUtility.Table_Sin_Cos[index
					- (MathUtility.kMath_BinAngle270)];
		}
	}

	/*
	 * Returns 1 if a corner, edge midpoint or the centre of the second
	 * rectangle lies inside the first one, otherwise 2.
	 */
	public static int collisionRectTORect(int rectAX, int rectAY, int rectAW,
			int rectAH, int rectBX, int rectBY, int rectBW, int rectBH) {

		// Only points of B are tested, so A lying inside B can return 2: A (10,10,5,5) in B
		// (0,0,100,100) checks x and y of 0, 50 and 100 only.
		int twoX, twoY, twoXW, twoYH;

		twoX = rectBX;
		twoY = rectBY;
		twoXW = rectBX + rectBW;
		twoYH = rectBY + rectBH;

		if (checkCollision(rectAX, rectAY, rectAW, rectAH, twoX, twoY))

			return 1;

		if (checkCollision(rectAX, rectAY, rectAW, rectAH, twoX, twoY + (rectBH
				>> 1)))
			return 1;

		if (checkCollision(rectAX, rectAY, rectAW, rectAH, twoX, twoYH))
			return 1;

		if (checkCollision(rectAX, rectAY, rectAW, rectAH, twoX + (rectBW >> 1),
				twoY))
			return 1;

		if (checkCollision(rectAX, rectAY, rectAW, rectAH, twoX + (rectBW >> 1),
				twoY + (rectBH >> 1)))
			return 1;

		if (checkCollision(rectAX, rectAY, rectAW, rectAH, twoX + (rectBW >> 1),
				twoYH))
			return 1;

		if (checkCollision(rectAX, rectAY, rectAW, rectAH, twoXW, twoY))
			return 1;

		if (checkCollision(rectAX, rectAY, rectAW, rectAH, twoXW, twoY
				+ (rectBH >> 1)))
			return 1;

		if (checkCollision(rectAX, rectAY, rectAW, rectAH, twoXW, twoYH))
			return 1;

		return 2;
	}

	/*
	 * Approximates the length of the vector (dx, dy) without a square root.
	 */
	public static int approx_distance(int dx, int dy) {
		int min, max, approx;

		if (dx < 0)
			dx = -dx;
		if (dy < 0)
			dy = -dy;

		if (dx < dy) {
			min = dx;
			max = dy;
		} else {
			min = dy;
			max = dx;
		}

		// Weights are 246/256 of the larger side and 102/256 of the smaller: dx 3, dy 4 gives (984
		// + 306) >> 8 = 5.
		approx = ((max << 8) + (max << 3) - (max << 4) - (max << 1)
				+ (min << 7) - (min << 5) + (min << 3) - (min << 1)) >> 8;

		return approx;
	}
	
	/*
	 * This method checks the collision between the given rectangle and point.
	 */
	public static boolean checkCollision(int x, int y, int w, int h, int a, int b) {

		// Edges are inclusive, so width w covers w + 1 positions.
		return (a >= x && a <= (x + w) && b >= y && b <= (y + h));

	}
	
	/*
	 * This method gives the whole number value of the square root of the
	 * provided argument.
	 */
	public static int sqrt(int num) {
		int root = 0;
		// Floor square root, exact for num up to 2^30 - 1 as the starting bit 1 << 28 allows;
		// sqrt(10) is 3 and negative num gives 0.
		for (int bit = 1 << 28; bit != 0; bit >>= 2) {
			int trial = root + bit;
			root >>= 1;
			if (trial <= num) {
				num -= trial;
				root += bit;
			}
		}
		return root;
	}

}
