/*
 * Runs each screen's designer script against a root of views with known frames and checks the
 * laid-out result. Every view, including one that no script names, must come out scaled by the
 * screen's factor. Each view the screen lists must also sit horizontally centred on the
 * 480-pixel-wide root.
 */
package com.Rentador.Classic;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = LayoutExample.SCREEN)
public class DesignerScriptsTest {
	// Each screen, its scale on the 480 x 800 dip screen (1 + its rate * 0.6) and the views its script centres.
	private static final Object[][] SCREENS = {
		{"opisthotomia2playout", 1.3, "opisthotomia2pbutton1"},
		{"parallhlialayout", 1.3, "parallhliabutton1"},
		{"piknosilayout", 1.3, "piknosibutton1", "piknosiedittext5"},
		{"pnldrawinglayout", 1.39, "pnldrawing"},
		{"pyknwshkyklikoutoxoulayout", 1.24, "pyknwshkyklikoutoxoubutton1", "pyknwshkyklikoutoxouedittext6"},
		{"tacheometrylayout", 1.3, "tacheometrybutton1"},
		{"tomiazimlayout", 1.3, "tomiazimbutton1"},
		{"tomicirclelayout", 1.3, "tomicirclebutton1"},
		{"toposoftlayout", 1.39, "panelpanel"},
		{"toposoftlayout2", 1.39, "panel2"},
		{"trigonometriclayout", 1.3, "trigonometricbutton1"},
		{"trigwnalayout", 1.3, "trigwnabutton1"},
		{"trilaterationlayout", 1.3, "trilaterationbutton1"},
	};

	@Test
	public void eachScreenScalesEveryViewAndCentresItsNamedViews() throws Exception {
		for (Object[] screen : SCREENS) {
			// A new root and map per screen, so no view or earlier scaling carries over into the
			// next script.
			AbsoluteLayout root = new AbsoluteLayout(RuntimeEnvironment.getApplication());
			Map<String, ViewWrapperAndAnchor> props = new LinkedHashMap<>();
			LayoutExample.add(root, props, "other", 8, 10, 100, 30);
			// Each named view has a width of its own, so a script that centres one by another's width fails.
			for (int i = 1; i < screen.length - 1; i++)
				LayoutExample.add(root, props, (String) screen[i + 1], 20, 400, 100 + 20 * i, 60);
			LayoutExample.load((String) screen[0], root, props);

			double scale = (Double) screen[1];
			assertFrame(screen[0], root.getChildAt(0), r(8 * scale), r(10 * scale), r(100 * scale), r(30 * scale));
			// Child 0 is "other"; child i is the row's named view i + 1, added with width 100 + 20
			// * i.
			for (int i = 1; i < root.getChildCount(); i++) {
				int width = r((100 + 20 * i) * scale);
				// For piknosilayout and i = 1: width is round(120 * 1.3) = 156, so left is 240 -
				// 78 = 162, top is 520 and height is 78.
				assertFrame(screen[0], root.getChildAt(i), 480 / 2 - width / 2, r(400 * scale), width, r(60 * scale));
			}
		}
	}

	/**
	 * Rounds the way the script's scaling does, so expected and actual pixels agree.
	 */
	private static int r(double pixels) {
		return (int) Math.round(pixels);
	}

	private static void assertFrame(Object layout, View v, int left, int top, int width, int height) {
		// Putting the layout and the view's tag in the message tells which screen and view failed.
		String what = layout + " " + v.getTag();
		assertEquals(what + " left", left, v.getLeft());
		assertEquals(what + " top", top, v.getTop());
		assertEquals(what + " width", width, v.getWidth());
		assertEquals(what + " height", height, v.getHeight());
	}
}
