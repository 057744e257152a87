/*
 * Stacks the views of this layout top to bottom, fitting each against views already placed: a thin
 * rule, the txtcitta_po field, a second rule and the lblelencocitta_po title under the field,
 * lvelencocitta_po under that title, lvsrccitta hanging from the field's bottom, and imgloading_po
 * inside the field's right end. Later statements read the top, left, width and height set by
 * earlier ones, so they must keep this order.
 */
package fgs.meteo_spagna.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_popzioni {

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);
		views.get("imglinea0_po").vw.setTop((int)(2.0*scale));
		views.get("imglinea0_po").vw.setWidth((int)(0.9*width));
		// Centred horizontally: half the layout width minus half the view's own width; for width
		// 400 the view is 360 wide and its left is 200 - 180 = 20.
		views.get("imglinea0_po").vw.setLeft((int)(0.5*width-views.get("imglinea0_po").vw.getWidth()/2));
		views.get("imglinea0_po").vw.setHeight((int)(5.0*scale));
		views.get("txtcitta_po").vw.setTop((int)(15.0*scale));
		views.get("txtcitta_po").vw.setLeft((int)(views.get("imglinea0_po").vw.getLeft()));
		views.get("txtcitta_po").vw.setWidth((int)(0.9*width));
		views.get("txtcitta_po").vw.setHeight((int)(50.0*scale));
		views.get("imglinea1_po").vw.setWidth((int)(0.9*width));
		views.get("imglinea1_po").vw.setHeight((int)(2.0*scale));
		views.get("imglinea1_po").vw.setTop((int)(views.get("txtcitta_po").vw.getTop()+views.get("txtcitta_po").vw.getHeight()+5.0*scale));
		views.get("imglinea1_po").vw.setLeft((int)(0.5*width-views.get("imglinea1_po").vw.getWidth()/2));
		views.get("lblelencocitta_po").vw.setTop((int)(views.get("txtcitta_po").vw.getTop()+views.get("txtcitta_po").vw.getHeight()+20.0*scale));
		views.get("lblelencocitta_po").vw.setWidth((int)(0.9*width));
		views.get("lblelencocitta_po").vw.setLeft((int)(0.5*width-views.get("lblelencocitta_po").vw.getWidth()/2));
		views.get("lblelencocitta_po").vw.setHeight((int)(30.0*scale));
		views.get("lvelencocitta_po").vw.setTop((int)(views.get("lblelencocitta_po").vw.getTop()+views.get("lblelencocitta_po").vw.getHeight()));
		views.get("lvelencocitta_po").vw.setLeft((int)(views.get("lblelencocitta_po").vw.getLeft()));
		views.get("lvelencocitta_po").vw.setWidth((int)(views.get("lblelencocitta_po").vw.getWidth()));
		views.get("lvsrccitta").vw.setWidth((int)(views.get("txtcitta_po").vw.getWidth()-12.0*scale));
		// This height comes from the layout width, not its height; for width 400 it is 392.
		views.get("lvsrccitta").vw.setHeight((int)(0.98*width));
		views.get("lvsrccitta").vw.setLeft((int)(views.get("txtcitta_po").vw.getLeft()+6.0*scale));
		views.get("lvsrccitta").vw.setTop((int)(views.get("txtcitta_po").vw.getTop()+views.get("txtcitta_po").vw.getHeight()));
		views.get("imgloading_po").vw.setHeight((int)(views.get("txtcitta_po").vw.getHeight()-18.0*scale));
		views.get("imgloading_po").vw.setWidth((int)(views.get("imgloading_po").vw.getHeight()));
		// The square image is the field height less 18*scale, so 32*scale for a 50*scale field.
		// Its top is 9*scale down, which leaves 9*scale above and below. Its right edge sits
		// 5*scale inside the field's right edge.
		views.get("imgloading_po").vw.setLeft((int)(views.get("txtcitta_po").vw.getLeft()+views.get("txtcitta_po").vw.getWidth()-5.0*scale-views.get("imgloading_po").vw.getWidth()));
		views.get("imgloading_po").vw.setTop((int)(views.get("txtcitta_po").vw.getTop()+9.0*scale));


	}

}
