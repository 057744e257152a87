/*
 * Scales every view, then stretches the view named sw over the whole layout: top-left at the
 * origin, sized to the full width and height.
 */
package fgs.meteo_spagna.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layswmeteo {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("sw").vw.setTop((int)(0));
		views.get("sw").vw.setLeft((int)(0));
		views.get("sw").vw.setWidth((int)(1*width));
		views.get("sw").vw.setHeight((int)(1*height));


	}

}
