/*
 * Sizes and positions a fixed set of named views for one screen, computing each view's left, top,
 * width and height from the screen width and height and a scale factor. The single method fetches
 * each view from the map by key and sets its bounds. Many views are placed relative to views set
 * earlier, so the order of statements matters: an anchor's getTop or getHeight only reflects the
 * new layout once that anchor's own setters have run. The screen is filled top to bottom: a
 * header, the current reading with its icon, two side panels, five hourly columns and five daily
 * rows.
 */
package fgs.meteo_spagna.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

/**
 * Holds only the static layout routine below and no state of its own.
 */
public class LS_testlayout {

/**
 * Every key read below must be present in views, because LinkedHashMap.get returns null for a
 * missing key and the following .vw access then throws NullPointerException. Values written as
 * constants times scale scale with the factor, while fractions of width or height follow the
 * screen size. Every result is truncated to int by the casts.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// All views are scaled through the library at the rate set on the previous line before any
		// explicit bounds are set, so every setter below overrides the scaled value for that
		// property. Properties never set here keep the scaled value.
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(views);
		
// The base panel spans the full width at the top-left corner, and its height follows scale only;
// for example, scale 2 gives 1700 pixels.
views.get("pbase").vw.setTop((int)((0d * scale)));
views.get("pbase").vw.setLeft((int)((0d * scale)));
views.get("pbase").vw.setWidth((int)((1d * width)));
views.get("pbase").vw.setHeight((int)((850d * scale)));
// Centers the 130*scale wide label by starting half its width left of the midpoint; with width 720
// and scale 2 the left is 360-130=230 and the width is 260.
views.get("lbl_curr_temperatureval").vw.setLeft((int)((.5 * width - 65d * scale)));
views.get("lbl_curr_temperatureval").vw.setTop((int)((78d * scale)));
views.get("lbl_curr_temperatureval").vw.setWidth((int)((130d * scale)));
views.get("lbl_curr_temperatureval").vw.setHeight((int)((90d * scale)));
views.get("img_curr_weathericon").vw.setWidth((int)((50d * scale)));
// Copies the already truncated width into the height so the icon stays exactly square.
views.get("img_curr_weathericon").vw.setHeight(views.get("img_curr_weathericon").vw.getWidth());
views.get("img_curr_weathericon").vw.setLeft((int)((.5 * width - 25d * scale)));
// Places the icon 10*scale below the temperature label's bottom; with scale 2 that is
// 156+180+20=356.
views.get("img_curr_weathericon").vw.setTop((int)((views.get("lbl_curr_temperatureval").vw.getTop()+ views.get("lbl_curr_temperatureval").vw.getHeight()+10d * scale)));
// The width is the screen width minus the icon width and a 10*scale margin; with width 720 and
// scale 2 this is 720-100-20=600.
views.get("lbl_curr_weatherval").vw.setWidth((int)((width -views.get("img_curr_weathericon").vw.getWidth()-10d * scale)));
views.get("lbl_curr_weatherval").vw.setHeight((int)((30d * scale)));
// The left is measured from the icon's width, not its left edge, plus 6*scale; with scale 2 this
// is 100+12=112.
views.get("lbl_curr_weatherval").vw.setLeft((int)((views.get("img_curr_weathericon").vw.getWidth()+5d * scale+ 1d * scale)));
// Aligns this label's bottom with the icon's bottom by subtracting its own height, which must
// therefore be set first, as it is two lines up.
views.get("lbl_curr_weatherval").vw.setTop((int)((views.get("img_curr_weathericon").vw.getTop()+views.get("img_curr_weathericon").vw.getHeight() - views.get("lbl_curr_weatherval").vw.getHeight())));
views.get("lbl_nomecitta").vw.setHeight((int)((55d * scale)));
// The city label is 98% of the width and is centered, so its left reduces to 1% of the width;
// width 720 gives a width of 705 and a left of 7 after truncation.
views.get("lbl_nomecitta").vw.setWidth((int)((width * 0.98)));
views.get("lbl_nomecitta").vw.setTop((int)((2d * scale)));
views.get("lbl_nomecitta").vw.setLeft((int)((.5 * width - (width*0.98)/2)));
views.get("lbl_localtime").vw.setHeight((int)((20d * scale)));
views.get("lbl_localtime").vw.setWidth((int)((width * 0.8)));
// The top is the city label's height plus 4*scale. Because the city label starts at 2*scale, this
// leaves a 2*scale gap below it.
views.get("lbl_localtime").vw.setTop((int)((views.get("lbl_nomecitta").vw.getHeight()+2d * scale+ 2d * scale)));
views.get("lbl_localtime").vw.setLeft((int)((.5 * width - (width*0.8)/2)));
// The left panel is a fifth of the width and a third of the height. Its top, h/2 minus h/6, equals
// h/3, which centers it vertically; height 1280 gives 426 for both height and top.
views.get("psinistra").vw.setWidth((int)((1.0 * width / 5)));
views.get("psinistra").vw.setHeight((int)((1.0 * height / 3)));
views.get("psinistra").vw.setLeft((int)((0d * scale)));
views.get("psinistra").vw.setTop((int)((1.0 * height / 2 - 1.0 * height/3/2)));
views.get("pdestra").vw.setWidth((int)((1.0 * width / 5)));
views.get("pdestra").vw.setHeight((int)((1.0 * height / 3)));
// The right panel starts one fifth of the width before the right edge, so it ends flush with it;
// width 720 gives a left of 576.
views.get("pdestra").vw.setLeft((int)((1.0 * width - 1.0 * width / 5)));
views.get("pdestra").vw.setTop((int)((1.0 * height / 2 - 1.0 * height/3/2)));
// Begins the hourly columns. Each column stacks a value label, an icon and a time label, each
// 40*scale square. This top label's top is not set in this method, so the scaled value stays and
// the whole column hangs from it.
views.get("lbl_previsioni_hours5").vw.setWidth((int)((40d * scale)));
views.get("lbl_previsioni_hours5").vw.setHeight((int)((40d * scale)));
// Column 5 is centered on the screen by shifting it half its 40*scale width left of the midpoint.
views.get("lbl_previsioni_hours5").vw.setLeft((int)((1.0 * width/2 - 20d * scale)));
views.get("img_previsioni_hours5").vw.setWidth((int)((40d * scale)));
views.get("img_previsioni_hours5").vw.setHeight((int)((40d * scale)));
views.get("img_previsioni_hours5").vw.setLeft((int)((1.0 * width/2 - 20d * scale)));
// Stacks the icon directly under the label with no gap, using the label's top and height.
views.get("img_previsioni_hours5").vw.setTop((int)((views.get("lbl_previsioni_hours5").vw.getTop()+views.get("lbl_previsioni_hours5").vw.getHeight())));
views.get("lbl_previsioni_time_hours5").vw.setWidth((int)((40d * scale)));
views.get("lbl_previsioni_time_hours5").vw.setHeight((int)((40d * scale)));
views.get("lbl_previsioni_time_hours5").vw.setLeft((int)((1.0 * width/2 - 20d * scale)));
// The time label sits directly under the icon, so it depends on the icon's top set just above.
views.get("lbl_previsioni_time_hours5").vw.setTop((int)((views.get("img_previsioni_hours5").vw.getTop()+views.get("img_previsioni_hours5").vw.getHeight())));
views.get("lbl_previsioni_hours2").vw.setWidth((int)((40d * scale)));
views.get("lbl_previsioni_hours2").vw.setHeight((int)((40d * scale)));
// Column 2 lies 60*scale left of column 5, which is one column width plus a 20*scale gap.
views.get("lbl_previsioni_hours2").vw.setLeft((int)((views.get("lbl_previsioni_hours5").vw.getLeft()- 60d * scale)));
views.get("img_previsioni_hours2").vw.setWidth((int)((40d * scale)));
views.get("img_previsioni_hours2").vw.setHeight((int)((40d * scale)));
views.get("img_previsioni_hours2").vw.setLeft((int)((views.get("img_previsioni_hours5").vw.getLeft()- 60d * scale)));
views.get("img_previsioni_hours2").vw.setTop((int)((views.get("lbl_previsioni_hours2").vw.getTop()+views.get("lbl_previsioni_hours2").vw.getHeight())));
views.get("lbl_previsioni_time_hours2").vw.setWidth((int)((40d * scale)));
views.get("lbl_previsioni_time_hours2").vw.setHeight((int)((40d * scale)));
views.get("lbl_previsioni_time_hours2").vw.setLeft((int)((views.get("lbl_previsioni_time_hours5").vw.getLeft()- 60d * scale)));
views.get("lbl_previsioni_time_hours2").vw.setTop((int)((views.get("img_previsioni_hours2").vw.getTop()+views.get("img_previsioni_hours2").vw.getHeight())));
views.get("lbl_previsioni_hours3").vw.setWidth((int)((40d * scale)));
views.get("lbl_previsioni_hours3").vw.setHeight((int)((40d * scale)));
// Column 3 mirrors column 2 on the right, 20*scale plus 40*scale past column 5's left.
views.get("lbl_previsioni_hours3").vw.setLeft((int)((views.get("lbl_previsioni_hours5").vw.getLeft()+20d * scale+ 40d * scale)));
views.get("img_previsioni_hours3").vw.setWidth((int)((40d * scale)));
views.get("img_previsioni_hours3").vw.setHeight((int)((40d * scale)));
views.get("img_previsioni_hours3").vw.setLeft((int)((views.get("img_previsioni_hours5").vw.getLeft()+20d * scale+ 40d * scale)));
views.get("img_previsioni_hours3").vw.setTop((int)((views.get("lbl_previsioni_hours3").vw.getTop()+views.get("lbl_previsioni_hours3").vw.getHeight())));
views.get("lbl_previsioni_time_hours3").vw.setWidth((int)((40d * scale)));
views.get("lbl_previsioni_time_hours3").vw.setHeight((int)((40d * scale)));
views.get("lbl_previsioni_time_hours3").vw.setLeft((int)((views.get("lbl_previsioni_time_hours5").vw.getLeft()+20d * scale+ 40d * scale)));
views.get("lbl_previsioni_time_hours3").vw.setTop((int)((views.get("img_previsioni_hours3").vw.getTop()+views.get("img_previsioni_hours3").vw.getHeight())));
views.get("lbl_previsioni_hours1").vw.setWidth((int)((40d * scale)));
views.get("lbl_previsioni_hours1").vw.setHeight((int)((40d * scale)));
// Column 1 is 60*scale left of column 2, so the order across the screen is 1, 2, 5, 3, 4; with
// width 720 and scale 2 the lefts are 80, 200, 320, 440 and 560.
views.get("lbl_previsioni_hours1").vw.setLeft((int)((views.get("lbl_previsioni_hours2").vw.getLeft()-40d * scale - 20d * scale)));
views.get("img_previsioni_hours1").vw.setWidth((int)((40d * scale)));
views.get("img_previsioni_hours1").vw.setHeight((int)((40d * scale)));
views.get("img_previsioni_hours1").vw.setLeft((int)((views.get("img_previsioni_hours2").vw.getLeft()-40d * scale - 20d * scale)));
views.get("img_previsioni_hours1").vw.setTop((int)((views.get("lbl_previsioni_hours1").vw.getTop()+views.get("lbl_previsioni_hours1").vw.getHeight())));
views.get("lbl_previsioni_time_hours1").vw.setWidth((int)((40d * scale)));
views.get("lbl_previsioni_time_hours1").vw.setHeight((int)((40d * scale)));
// Takes its left from column 2's top label, which has the same left as the column-2 time label, so
// this column still lines up.
views.get("lbl_previsioni_time_hours1").vw.setLeft((int)((views.get("lbl_previsioni_hours2").vw.getLeft()-40d * scale - 20d * scale)));
views.get("lbl_previsioni_time_hours1").vw.setTop((int)((views.get("img_previsioni_hours1").vw.getTop()+views.get("img_previsioni_hours1").vw.getHeight())));
views.get("lbl_previsioni_hours4").vw.setWidth((int)((40d * scale)));
views.get("lbl_previsioni_hours4").vw.setHeight((int)((40d * scale)));
// Column 4 is 60*scale right of column 3, using the same 40 plus 20 step.
views.get("lbl_previsioni_hours4").vw.setLeft((int)((views.get("lbl_previsioni_hours3").vw.getLeft()+40d * scale + 20d * scale)));
views.get("img_previsioni_hours4").vw.setWidth((int)((40d * scale)));
views.get("img_previsioni_hours4").vw.setHeight((int)((40d * scale)));
views.get("img_previsioni_hours4").vw.setLeft((int)((views.get("img_previsioni_hours3").vw.getLeft()+40d * scale + 20d * scale)));
views.get("img_previsioni_hours4").vw.setTop((int)((views.get("lbl_previsioni_hours4").vw.getTop()+views.get("lbl_previsioni_hours4").vw.getHeight())));
views.get("lbl_previsioni_time_hours4").vw.setWidth((int)((40d * scale)));
views.get("lbl_previsioni_time_hours4").vw.setHeight((int)((40d * scale)));
// Uses column 3's top label for the left, which equals column 3's time-label left, so it lines up
// with the rest of column 4.
views.get("lbl_previsioni_time_hours4").vw.setLeft((int)((views.get("lbl_previsioni_hours3").vw.getLeft()+40d * scale + 20d * scale)));
views.get("lbl_previsioni_time_hours4").vw.setTop((int)((views.get("img_previsioni_hours4").vw.getTop()+views.get("img_previsioni_hours4").vw.getHeight())));
// Begins the five daily rows. Each row has a name label of 30% of the width at the left edge, a
// 50*scale centered icon, and two 50*scale temperature labels on the right.
views.get("lbl_next_nomeday1").vw.setWidth((int)((0.3 * width)));
views.get("lbl_next_nomeday1").vw.setHeight((int)((50d * scale)));
views.get("lbl_next_nomeday1").vw.setLeft((int)((2d * scale)));
// Row 1 starts 30*scale below column 1's time label. All columns share their tops, so column 1
// stands for the whole hourly block.
views.get("lbl_next_nomeday1").vw.setTop((int)((views.get("lbl_previsioni_time_hours1").vw.getTop()+views.get("lbl_previsioni_time_hours1").vw.getHeight()+30d * scale)));
views.get("img_next_previsioni1").vw.setWidth((int)((50d * scale)));
views.get("img_next_previsioni1").vw.setHeight((int)((50d * scale)));
views.get("img_next_previsioni1").vw.setLeft((int)((.5 * width - 25d * scale)));
views.get("img_next_previsioni1").vw.setTop((int)((views.get("lbl_previsioni_time_hours1").vw.getTop()+views.get("lbl_previsioni_time_hours1").vw.getHeight()+30d * scale)));
views.get("lbl_next_mintemp1").vw.setWidth((int)((50d * scale)));
views.get("lbl_next_mintemp1").vw.setHeight((int)((50d * scale)));
// The min-temperature label ends 5*scale before the right edge; with width 720 and scale 2 its
// left is 720-100-10=610.
views.get("lbl_next_mintemp1").vw.setLeft((int)((1d * width - 50d * scale - 5d * scale)));
views.get("lbl_next_mintemp1").vw.setTop((int)((views.get("lbl_previsioni_time_hours1").vw.getTop()+views.get("lbl_previsioni_time_hours1").vw.getHeight()+30d * scale)));
views.get("lbl_next_maxtemp1").vw.setWidth((int)((50d * scale)));
views.get("lbl_next_maxtemp1").vw.setHeight((int)((50d * scale)));
// The max-temperature label sits one label width plus a 10*scale gap left of the min label; the
// same example gives 610-100-20=490.
views.get("lbl_next_maxtemp1").vw.setLeft((int)((views.get("lbl_next_mintemp1").vw.getLeft()-views.get("lbl_next_mintemp1").vw.getWidth()- 10d * scale)));
views.get("lbl_next_maxtemp1").vw.setTop((int)((views.get("lbl_previsioni_time_hours1").vw.getTop()+views.get("lbl_previsioni_time_hours1").vw.getHeight()+30d * scale)));
views.get("lbl_next_nomeday2").vw.setWidth((int)((0.3 * width)));
views.get("lbl_next_nomeday2").vw.setHeight((int)((50d * scale)));
views.get("lbl_next_nomeday2").vw.setLeft((int)((2d * scale)));
// Each following row starts 10*scale below the previous row's name label. With 50*scale rows the
// step is 60*scale, or 120 pixels at scale 2.
views.get("lbl_next_nomeday2").vw.setTop((int)((views.get("lbl_next_nomeday1").vw.getTop()+views.get("lbl_next_nomeday1").vw.getHeight()+10d * scale)));
views.get("img_next_previsioni2").vw.setWidth((int)((50d * scale)));
views.get("img_next_previsioni2").vw.setHeight((int)((50d * scale)));
views.get("img_next_previsioni2").vw.setLeft((int)((.5 * width - 25d * scale)));
// The icon and both temperature labels of a row copy the name label's top, so the name label must
// be placed first for the next row to chain correctly.
views.get("img_next_previsioni2").vw.setTop((int)((views.get("lbl_next_nomeday1").vw.getTop()+views.get("lbl_next_nomeday1").vw.getHeight()+10d * scale)));
views.get("lbl_next_mintemp2").vw.setWidth((int)((50d * scale)));
views.get("lbl_next_mintemp2").vw.setHeight((int)((50d * scale)));
views.get("lbl_next_mintemp2").vw.setLeft((int)((1d * width - 50d * scale - 5d * scale)));
views.get("lbl_next_mintemp2").vw.setTop((int)((views.get("lbl_next_nomeday1").vw.getTop()+views.get("lbl_next_nomeday1").vw.getHeight()+10d * scale)));
views.get("lbl_next_maxtemp2").vw.setWidth((int)((50d * scale)));
views.get("lbl_next_maxtemp2").vw.setHeight((int)((50d * scale)));
views.get("lbl_next_maxtemp2").vw.setLeft((int)((views.get("lbl_next_mintemp2").vw.getLeft()-views.get("lbl_next_mintemp2").vw.getWidth()- 10d * scale)));
views.get("lbl_next_maxtemp2").vw.setTop((int)((views.get("lbl_next_nomeday1").vw.getTop()+views.get("lbl_next_nomeday1").vw.getHeight()+10d * scale)));
views.get("lbl_next_nomeday3").vw.setWidth((int)((0.3 * width)));
views.get("lbl_next_nomeday3").vw.setHeight((int)((50d * scale)));
views.get("lbl_next_nomeday3").vw.setLeft((int)((2d * scale)));
// Row 3 chains from row 2's name label in the same way.
views.get("lbl_next_nomeday3").vw.setTop((int)((views.get("lbl_next_nomeday2").vw.getTop()+views.get("lbl_next_nomeday2").vw.getHeight()+10d * scale)));
views.get("img_next_previsioni3").vw.setWidth((int)((50d * scale)));
views.get("img_next_previsioni3").vw.setHeight((int)((50d * scale)));
views.get("img_next_previsioni3").vw.setLeft((int)((.5 * width - 25d * scale)));
views.get("img_next_previsioni3").vw.setTop((int)((views.get("lbl_next_nomeday2").vw.getTop()+views.get("lbl_next_nomeday2").vw.getHeight()+10d * scale)));
views.get("lbl_next_mintemp3").vw.setWidth((int)((50d * scale)));
views.get("lbl_next_mintemp3").vw.setHeight((int)((50d * scale)));
views.get("lbl_next_mintemp3").vw.setLeft((int)((1d * width - 50d * scale - 5d * scale)));
views.get("lbl_next_mintemp3").vw.setTop((int)((views.get("lbl_next_nomeday2").vw.getTop()+views.get("lbl_next_nomeday2").vw.getHeight()+10d * scale)));
views.get("lbl_next_maxtemp3").vw.setWidth((int)((50d * scale)));
views.get("lbl_next_maxtemp3").vw.setHeight((int)((50d * scale)));
// Uses row 2's min-label width, which equals row 3's at 50*scale, so the max label keeps the same
// offset.
views.get("lbl_next_maxtemp3").vw.setLeft((int)((views.get("lbl_next_mintemp3").vw.getLeft()-views.get("lbl_next_mintemp2").vw.getWidth()- 10d * scale)));
views.get("lbl_next_maxtemp3").vw.setTop((int)((views.get("lbl_next_nomeday2").vw.getTop()+views.get("lbl_next_nomeday2").vw.getHeight()+10d * scale)));
views.get("lbl_next_nomeday4").vw.setWidth((int)((0.3 * width)));
views.get("lbl_next_nomeday4").vw.setHeight((int)((50d * scale)));
views.get("lbl_next_nomeday4").vw.setLeft((int)((2d * scale)));
// Row 4 chains from row 3's name label, 10*scale below its bottom.
views.get("lbl_next_nomeday4").vw.setTop((int)((views.get("lbl_next_nomeday3").vw.getTop()+views.get("lbl_next_nomeday3").vw.getHeight()+10d * scale)));
views.get("img_next_previsioni4").vw.setWidth((int)((50d * scale)));
views.get("img_next_previsioni4").vw.setHeight((int)((50d * scale)));
views.get("img_next_previsioni4").vw.setLeft((int)((.5 * width - 25d * scale)));
views.get("img_next_previsioni4").vw.setTop((int)((views.get("lbl_next_nomeday3").vw.getTop()+views.get("lbl_next_nomeday3").vw.getHeight()+10d * scale)));
views.get("lbl_next_mintemp4").vw.setWidth((int)((50d * scale)));
views.get("lbl_next_mintemp4").vw.setHeight((int)((50d * scale)));
views.get("lbl_next_mintemp4").vw.setLeft((int)((1d * width - 50d * scale - 5d * scale)));
views.get("lbl_next_mintemp4").vw.setTop((int)((views.get("lbl_next_nomeday3").vw.getTop()+views.get("lbl_next_nomeday3").vw.getHeight()+10d * scale)));
views.get("lbl_next_maxtemp4").vw.setWidth((int)((50d * scale)));
views.get("lbl_next_maxtemp4").vw.setHeight((int)((50d * scale)));
views.get("lbl_next_maxtemp4").vw.setLeft((int)((views.get("lbl_next_mintemp4").vw.getLeft()-views.get("lbl_next_mintemp4").vw.getWidth()- 10d * scale)));
views.get("lbl_next_maxtemp4").vw.setTop((int)((views.get("lbl_next_nomeday3").vw.getTop()+views.get("lbl_next_nomeday3").vw.getHeight()+10d * scale)));
views.get("lbl_next_nomeday5").vw.setWidth((int)((0.3 * width)));
views.get("lbl_next_nomeday5").vw.setHeight((int)((50d * scale)));
views.get("lbl_next_nomeday5").vw.setLeft((int)((2d * scale)));
// Row 5 is the last row and chains from row 4. Nothing here keeps its bottom within the screen
// height, so its position depends on scale and the heights above it.
views.get("lbl_next_nomeday5").vw.setTop((int)((views.get("lbl_next_nomeday4").vw.getTop()+views.get("lbl_next_nomeday4").vw.getHeight()+10d * scale)));
views.get("img_next_previsioni5").vw.setWidth((int)((50d * scale)));
views.get("img_next_previsioni5").vw.setHeight((int)((50d * scale)));
views.get("img_next_previsioni5").vw.setLeft((int)((.5 * width - 25d * scale)));
views.get("img_next_previsioni5").vw.setTop((int)((views.get("lbl_next_nomeday4").vw.getTop()+views.get("lbl_next_nomeday4").vw.getHeight()+10d * scale)));
views.get("lbl_next_mintemp5").vw.setWidth((int)((50d * scale)));
views.get("lbl_next_mintemp5").vw.setHeight((int)((50d * scale)));
views.get("lbl_next_mintemp5").vw.setLeft((int)((1d * width - 50d * scale - 5d * scale)));
views.get("lbl_next_mintemp5").vw.setTop((int)((views.get("lbl_next_nomeday4").vw.getTop()+views.get("lbl_next_nomeday4").vw.getHeight()+10d * scale)));
views.get("lbl_next_maxtemp5").vw.setWidth((int)((50d * scale)));
views.get("lbl_next_maxtemp5").vw.setHeight((int)((50d * scale)));
views.get("lbl_next_maxtemp5").vw.setLeft((int)((views.get("lbl_next_mintemp5").vw.getLeft()-views.get("lbl_next_mintemp5").vw.getWidth()- 10d * scale)));
// The last setter; the views keep these bounds after the method returns.
views.get("lbl_next_maxtemp5").vw.setTop((int)((views.get("lbl_next_nomeday4").vw.getTop()+views.get("lbl_next_nomeday4").vw.getHeight()+10d * scale)));

}
}
