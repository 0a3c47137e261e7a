/*
 * Static helpers for a little-endian binary stream format and for screen-space hit tests. Integers
 * are stored as 1 to 4 bytes with the least significant byte first, and the 3-byte form holds a
 * 16-bit magnitude plus a sign byte. readString reads a one-byte length and then that many bytes,
 * using the shared stringBuffer. isRectCollision, circleToRectangle and lineToRectangle subtract
 * the manager's current camera X from the first shape's x coordinates only, then compare that
 * shape against the second.
 */
package com.garlevel.runner.util;

import com.garlevel.runner.RunnerManager;

import java.io.InputStream;

public class Util {
	/**
	 * Scratch buffer for readString; it is emptied at the start of each non-empty read.
	 */
	public static StringBuffer stringBuffer = new StringBuffer(); 

	public Util() {

	}

	/**
	 * Returns 0 when parsing fails for any reason, including a null argument, because the catch
	 * takes every Exception; for example " 42 " gives 42 and "abc" gives 0.
	 */
	public static int getTextValue(String s) {
		int value = 0;
		try {
			value = Integer.parseInt(s.trim());
		} catch (Exception e) {

		}
		return value;
	}

	/**
	 * Negative values are negated first, so sizes 1, 2 and 4 keep only the low bytes of the
	 * magnitude. Size 3 adds a sign byte: -300 is 0x012C, giving {0x2C, 0x01, 0x01}. Any other
	 * size returns a single zero byte.
	 */
	public static byte[] intToBytes(int val, int dataSize) {
		byte[] data = new byte[1];
		boolean sign = false;

		if (val < 0) {
			val = -val;
			sign = true;
		}

		switch (dataSize) {
			case 1: {
				data = new byte[1];
				data[0] = (byte) (val & 0xFF);
			}break;
			case 2: {
				data = new byte[2];
				data[0] = (byte) (val & 0xFF);
				data[1] = (byte) ((val >> 8) & 0xFF);
			}break;
			case 3: {
				data = new byte[3];
				data[0] = (byte) (val & 0xff);
				data[1] = (byte) ((val >> 8) & 0xff);

				if (sign)
					data[2] = (byte) (0x01);
				else
					data[2] = (byte) (0x00);
			}break;
			case 4: {
				data = new byte[4];
				data[0] = (byte) (val & 0xFF);
				data[1] = (byte) ((val >> 8) & 0xFF);
				data[2] = (byte) ((val >> 16) & 0xFF);
				data[3] = (byte) ((val >> 24) & 0xFF);
			} break;
		}
		return data;
	}

	public static int read(InputStream in, int dataSize) throws Exception {
		byte[] data = new byte[dataSize];
		in.read(data);
		return byteToint(data, dataSize);
	}

	/**
	 * Inverse of intToBytes. For example, {0x2C, 0x01, 0x01} with size 3 gives 300, and the sign
	 * byte turns it into -300. Size 4 rebuilds all 32 bits, and any other size returns 0.
	 */
	public static int byteToint(byte[] data, int dataSize) {
		int integer = 0;
		switch (dataSize) {
			case 1: {
				integer = ((data[0]) & 0x00FF);
			}break;
			case 2: {
				integer = ((data[0]) & 0x00FF) + ((data[1] << 8) & 0xFF00);
			}break;
			case 3: {
				integer = (((data[0]) & 0x000000FF) | ((data[1] << 8) & 0x0000FF00));
				if (data[2] == 0x01) {
					integer = -integer;
				}
			}break;
			case 4: {
				integer = ((data[0]) & 0x000000FF) + ((data[1] << 8) & 0x0000FF00) + ((data[2] << 16) & 0x00FF0000) + ((data[3] << 24) & 0xFF000000);
			}break;
		}
		return integer;
	}
	
	public static String readString(InputStream in) throws Exception {
		// The length prefix is one unsigned byte, so strings hold at most 255 characters.
		int length = read(in, 1);
		if (length == 0) {
			return "";
		}
		stringBuffer.delete(0, stringBuffer.length());
		for (int i = 0; i < length; i++) {
			int getByte = in.read();
			// Each byte becomes one char directly, so only the range 0 to 255 can be produced.
			stringBuffer.append((char) (getByte));
		}
		return stringBuffer.toString();
	}
	
	public static boolean readBool(InputStream in) throws Exception {
		return read(in, 1)==1;
	}
	
	public static boolean isRectCollision(int rx1, int ry1, int w1, int h1, int rx2, int ry2, int w2, int h2) {
		rx1 -= RunnerManager.getManager().getCurrentCamX();
		// Checks the corners of each rectangle against the other, in both directions.
		return singleRectCollision(rx1, ry1, w1, h1, rx2, ry2, w2, h2) || singleRectCollision(rx2, ry2, w2, h2, rx1, ry1, w1, h1);
	}
	
	public static boolean singleRectCollision(int rx1, int ry1, int w1, int h1, int rx2, int ry2, int w2, int h2){
		if(isInRect(rx2, ry2, w2, h2, rx1, ry1)){
			return true;
		}
		// The corner tests use x+w and y+h, which together with the inclusive edges of isInRect
		// means rectangles that only touch count as colliding.
		if(isInRect(rx2, ry2, w2, h2, rx1 + w1, ry1)){
			return true;
		}
		if(isInRect(rx2, ry2, w2, h2, rx1, ry1 + h1)){
			return true;
		}
		if(isInRect(rx2, ry2, w2, h2, rx1 + w1, ry1 + h1)){
			return true;
		}
		return false;
	} 
	
	public static boolean circleToRectangle(int cx, int cy, int radius, int rx, int ry, int w, int h) {
		cx -= RunnerManager.getManager().getCurrentCamX();
		
		// These are the distances from the circle centre to the rectangle centre. Example:
		// rectangle 0,0,10,10 and circle at 20,5 with radius 6 give 15 > 5+6, so false; with
		// radius 10 the x distance is within 15 and the y distance 0 is within 5, so true.
		int circleDistan_x = Math.abs(cx - rx - w / 2);
		int circleDistan_y = Math.abs(cy - ry - h / 2);

	    if (circleDistan_x > (w/2 + radius)) { 
	    	return false; 
	    }
	    if (circleDistan_y > (h/2 + radius)) { 
	    	return false; 
	    }

	    if (circleDistan_x <= (w/2)) { 
	    	return true; 
	    } 
	    if (circleDistan_y <= (h/2)) { 
	    	return true; 
	    }

	    // Only reached near a corner: the squared distance to the nearest corner decides.
	    int cornerDistance_sq = (circleDistan_x - w/2)*(circleDistan_x - w/2) +
	                         (circleDistan_y - h/2)*(circleDistan_y - h/2);

	    return (cornerDistance_sq <= (radius * radius));
	}
	
	public static boolean lineToRectangle(int x1, int y1, int x2, int y2, int rx, int ry, int w, int h){
		int x1p = rx + w;
		int y1p = ry + h;
		
		//clipping areas
		x1 = x1 - RunnerManager.getManager().getCurrentCamX();
		x2 = x2 - RunnerManager.getManager().getCurrentCamX();
		// Quick rejection when both endpoints lie beyond the same side of the rectangle.
		if(x1 > x1p && x2 > x1p)return false;
		if(x1 < rx && x2 < rx)return false;
		if(y1 > y1p && y2 > y1p)return false;
		if(y1 < ry  && y2 < ry )return false;

		//line equation
		int ido1 = getFx(x1, y1, x2, y2, rx	, ry	);
		int ido2 = getFx(x1, y1, x2, y2, x1p, ry		);
		int ido3 = getFx(x1, y1, x2, y2, rx	, y1p);
		int ido4 = getFx(x1, y1, x2, y2, x1p, y1p);



		//comparing modified equation by comparing it's sign 
		if(ido1>=0||ido2>=0||ido3>=0||ido4>=0){
			if(ido1<=0||ido2<=0||ido3<=0||ido4<=0)return true;
		}		

		return false;
	}
	
	
	/**
	 * Implicit line equation through (x1,y1) and (x2,y2): zero on the line, with the sign giving
	 * the side. For the line (0,0)-(10,10) and the point (0,5) it is 10*0 + (-10)*5 + 0 = -50.
	 */
	public static int getFx(int x1, int y1, int x2, int y2, int x, int y){
		return (y2 - y1) * (x) + (x1 - x2) * (y) + (x2 * y1 - x1 * y2);
	}
	
	public static boolean isInRect(int dX, int dY, int dWidth, int dHeight,	int x, int y) {
		// Edges are inclusive, so x equal to dX + dWidth counts as inside.
		if (x < dX || y < dY || x > (dX + dWidth) || y > (dY + dHeight)) {
			return false;
		}
		return true;
	}

	
}
