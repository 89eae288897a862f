package com.Rentador.Classic;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.keywords.LayoutValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

// The start: does B4A's part for one screen on a 480 x 800 dip (mdpi) screen. It puts the views of -Dviews
// ("name:left,top,width,height ...", in pixels) in a root of the screen's size, calls the designer script of
// -Dlayout as B4A does, lets Android lay the root out and prints "name left top width height" a view.
// mvn -q test -Dtest=LayoutExample -Dlayout=piknosilayout -Dviews="piknosibutton1:20,400,120,50 label1:8,10,100,30"
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = LayoutExample.SCREEN)
public class LayoutExample {
	/**
	 * At mdpi the density is 1, so the screen is 480 x 800 pixels and one dip is one pixel.
	 */
	static final String SCREEN = "w480dp-h800dp-mdpi";

	@Test
	public void run() throws Exception {
		AbsoluteLayout root = new AbsoluteLayout(RuntimeEnvironment.getApplication());
		Map<String, ViewWrapperAndAnchor> props = new LinkedHashMap<>();
		// Without -Dviews this throws, and so does an entry without a colon or with fewer than
		// four numbers.
		for (String entry : System.getProperty("views").trim().split("\\s+")) {
			String[] nameAndFrame = entry.split(":");
			String[] frame = nameAndFrame[1].split(",");
			add(root, props, nameAndFrame[0], Integer.parseInt(frame[0]), Integer.parseInt(frame[1]), Integer.parseInt(frame[2]), Integer.parseInt(frame[3]));
		}
		load(System.getProperty("layout"), root, props);
		for (int i = 0; i < root.getChildCount(); i++) {
			View v = root.getChildAt(i);
			System.out.println(v.getTag() + " " + v.getLeft() + " " + v.getTop() + " " + v.getWidth() + " " + v.getHeight());
		}
	}

	// A view of the layout, as B4A creates it: in the root at its frame, and in props under its name.
	static void add(AbsoluteLayout root, Map<String, ViewWrapperAndAnchor> props, String name, int left, int top, int width, int height) {
		View v = new View(root.getContext());
		v.setTag(name);
		root.addView(v, new AbsoluteLayout.LayoutParams(width, height, left, top));
		// A name given twice leaves both views in the root but only the last one in props, so only
		// that one is scaled or moved.
		props.put(name, new ViewWrapperAndAnchor(v));
	}

	// Finds the layout's designer script by its name and runs it, as B4A does, then lays the root out.
	static void load(String layout, AbsoluteLayout root, Map<String, ViewWrapperAndAnchor> props) throws Exception {
		// The root is laid out first so that the script gets the screen's size from getWidth and
		// getHeight rather than 0.
		layOut(root);
		// The class is looked up by name, so -Dlayout must match a script class exactly.
		// LS_general is static, hence the null receiver, and the fourth map is passed empty.
		Class.forName("com.Rentador.Classic.designerscripts.LS_" + layout)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, new BA(), root, new LayoutValues(), new HashMap<>(), props, root.getWidth(), root.getHeight(), root.getResources().getDisplayMetrics().density);
		// The script only changes LayoutParams, so getLeft and the other getters show its result
		// only after this second layout.
		layOut(root);
	}

	static void layOut(View root) {
		int width = root.getResources().getDisplayMetrics().widthPixels;
		int height = root.getResources().getDisplayMetrics().heightPixels;
		// EXACTLY makes the root take the full screen size whatever its children ask for.
		root.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
	}
}
