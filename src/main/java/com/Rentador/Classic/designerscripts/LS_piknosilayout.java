/*
 * Scales all views, then centres a button and an edit text horizontally, each against the full
 * layout width.
 */
package com.Rentador.Classic.designerscripts;

public class LS_piknosilayout{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues oldBaseLayout, 
        java.util.Map rm, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scale) throws Exception {
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.5);
// Both centring lines read widths after scaling, so this call must stay first.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(props);
 
//Centre the button and the edit text horizontally.
props.get("piknosibutton1").vw.setLeft((int)((0.5d*width)-(props.get("piknosibutton1").vw.getWidth()/2)));
// Computed apart from the button: width 720 and field width 301 give 360 - 150 = 210, as integer
// halving drops the odd pixel.
props.get("piknosiedittext5").vw.setLeft((int)((0.5d*width)-(props.get("piknosiedittext5").vw.getWidth()/2)));
}
}
