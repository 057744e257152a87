/*
 * Scales every view, then sets lbl_previsioni_next_ora_1 as an 80 by 20 box in scale units, flush
 * with the layout's top-left corner.
 */
package fgs.meteo_spagna.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_previsioni {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("lbl_previsioni_next_ora_1").vw.setTop((int)(0*scale));
		views.get("lbl_previsioni_next_ora_1").vw.setLeft((int)(0*scale));
		views.get("lbl_previsioni_next_ora_1").vw.setWidth((int)(80.0*scale));
		views.get("lbl_previsioni_next_ora_1").vw.setHeight((int)(20.0*scale));


	}

}
