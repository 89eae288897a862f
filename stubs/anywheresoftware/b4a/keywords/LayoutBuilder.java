// Stands in for B4A's runtime (anywheresoftware.b4a.keywords.LayoutBuilder): only what the designer scripts call.
// Views sit in an android.widget.AbsoluteLayout; their frames are its LayoutParams (x, y, width, height) in pixels.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsoluteLayout;

import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	// Compares the screen with the standard 320 x 480 (dip) variant and scales every view by it.
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> props) {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480) - 1);
		for (ViewWrapperAndAnchor p : props.values()) {
			AbsoluteLayout.LayoutParams lp = p.vw.params();
			lp.x = (int) Math.round(lp.x * scale);
			lp.y = (int) Math.round(lp.y * scale);
			lp.width = (int) Math.round(lp.width * scale);
			lp.height = (int) Math.round(lp.height * scale);
			p.vw.view.setLayoutParams(lp);
		}
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper vw;

		public ViewWrapperAndAnchor(View view) {
			vw = new ViewWrapper(view);
		}
	}

	public static class ViewWrapper {
		private final View view;

		ViewWrapper(View view) {
			this.view = view;
		}

		AbsoluteLayout.LayoutParams params() {
			return (AbsoluteLayout.LayoutParams) view.getLayoutParams();
		}

		// The width as set, not as laid out.
		public int getWidth() {
			return params().width;
		}

		// Moves the view to left and keeps its width (Android's View.setLeft would change the width).
		public void setLeft(int left) {
			AbsoluteLayout.LayoutParams lp = params();
			lp.x = left;
			view.setLayoutParams(lp);
		}
	}
}
