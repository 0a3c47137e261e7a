package com.garlevel.miniframework;

import java.util.Vector;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.ToggleIconControl;

public class Util {

	/**
	 * Reads a layout (a .menuex file) made for a masterWidth x masterHeight screen and places it
	 * on a screenWidth x screenHeight one: every x and width is scaled by screenWidth /
	 * masterWidth, every y and height by screenHeight / masterHeight, so a layout centred on the
	 * master screen stays centred. Images and fonts are taken from ResourceManager by index now;
	 * the controls keep them. The controls answer the pointer only, on touch and other screens.
	 * <p>
	 * Format: UTF-8 text, one item a line, fields split by blanks, the last field (a label) runs
	 * to the end of the line and may hold blanks. Empty lines and lines starting with # are
	 * skipped. Rects are x y width height on the master screen; images and fonts are
	 * ResourceManager indexes, image -1 meaning none.
	 * <pre>
	 * box    x y w h colour font title                        the popup box: colour is ARGB in hex,
	 *                                                         the title is drawn centred at its top
	 * button id x y w h normal pressed icon font label        icon -1: a text button, its background
	 *                                                         stretched over the rect; else an icon
	 *                                                         button with the label below the icon
	 * toggle id x y w h normal pressed onIcon offIcon font label   a ToggleIconControl
	 * </pre>
	 * Example: "button 2 100 70 120 32 0 1 -1 0 Resume" on 800x480 covers (250, 140, 300, 64).
	 *
	 * @throws Exception for an unknown item or a missing or bad number
	 */
	public static Container loadContainer(byte[] data, int masterWidth, int masterHeight,
			int screenWidth, int screenHeight, boolean isTouch) throws Exception {
		Container container = new Container(masterWidth, masterHeight, screenWidth, screenHeight);
		ResourceManager res = ResourceManager.getInstance();
		String[] lines = new String(data, "UTF-8").split("\r?\n");
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i].trim();
			if (line.length() == 0 || line.startsWith("#")) {
				continue;
			}
			String kind = line.split("\\s+", 2)[0];
			if (kind.equals("box")) {
				String[] fields = line.split("\\s+", 8);
				container.setBox(Integer.parseInt(fields[1]), Integer.parseInt(fields[2]),
						Integer.parseInt(fields[3]), Integer.parseInt(fields[4]),
						(int) Long.parseLong(fields[5], 16),
						res.getFontResource(Integer.parseInt(fields[6])), fields[7]);
			} else if (kind.equals("button") || kind.equals("toggle")) {
				boolean toggle = kind.equals("toggle");
				String[] fields = line.split("\\s+", toggle ? 13 : 12);
				int[] n = new int[fields.length - 2];
				for (int k = 0; k < n.length; k++) {
					n[k] = Integer.parseInt(fields[k + 1]);
				}
				String label = fields[fields.length - 1];
				if (toggle) {
					container.addControl(new ToggleIconControl(n[0], n[1], n[2], n[3], n[4],
							res.getImageResource(n[5]), res.getImageResource(n[6]),
							res.getImageResource(n[7]), res.getImageResource(n[8]),
							res.getFontResource(n[9]), label));
				} else {
					container.addControl(new CustomControl(n[0], n[1], n[2], n[3], n[4],
							res.getImageResource(n[5]), res.getImageResource(n[6]),
							res.getImageResource(n[7]), res.getFontResource(n[8]), label));
				}
			} else {
				throw new Exception("menuex line " + (i + 1) + ": unknown item " + kind);
			}
		}
		container.layout();
		return container;
	}

	public static CustomControl findControl(Container container, int id) {
		Vector<CustomControl> controls = container.getControls();
		for (int i = 0; i < controls.size(); i++) {
			if (controls.elementAt(i).getId() == id) {
				return controls.elementAt(i);
			}
		}
		return null;
	}

	/** Lays the container out again, e.g. after setToggleSelected changed a shown icon. */
	public static void reallignContainer(Container container) {
		container.layout();
	}
}
