/*
 * Drives each of the app's jobs through main's activity under Robolectric, as a user would. Every
 * test begins with App.start, which gives a fresh process and a created activity. It then acts
 * through clicks, list choices, options-menu choices or key presses, and checks the views, main's
 * fields and the app's databases through App.query. Work is waited for on the main looper: for a
 * fixed time with idle, or with App.until where the result comes over the network. The weather
 * texts come from the local server that App.start sets as the proxy, answering as at App.NOW, so
 * they can be asserted exactly.
 */
package fgs.meteo_spagna;

import static fgs.meteo_spagna.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** One test for each of the app's jobs, driven as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * The cast holds only while the activity background is a plain colour drawable; any other
     * background fails the test with a ClassCastException.
     */
    private static int background() {
        return ((ColorDrawable) main.mostCurrent._activity.getObject().getBackground()).getColor();
    }

    /**
     * performClick returns true only when the view has a click listener, so the assertion also
     * checks that the view reacts. The second of idle covers the 300 ms menu slide and other
     * posted work.
     */
    private static void click(View view) {
        assertTrue(view.performClick());
        idle(1000);
    }

    /**
     * The row view comes from the adapter, not from the list's children, so this works even if the
     * list was never laid out; the position is passed as the id too. Nothing is idled here, so
     * callers wait for the result themselves.
     */
    private static void chooseRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Types into the search box of the last panel, then lets the search run. */
    private static void search(String text) throws Exception {
        // Setting the text starts the search timer; calling its tick sub directly runs the search
        // at once instead of waiting for the timer.
        main.mostCurrent._txtcitta_po.getObject().setText(text);
        main._tmrtxtricercacitta_tick();
    }

    /** The menu rows shown by the sliding menu, after it opened. */
    private static ViewGroup menuRows() {
        // Checked first so that a menu that failed to open is reported as such, not as a missing
        // row.
        assertTrue(main.mostCurrent.slidingMenu._menuvisible);
        return main.mostCurrent.slidingMenu._itemsview.getPanel().getObject();
    }

    @Test
    public void startOpensOnMadridWithArrowsPlusMenuAndBanner() throws Exception {
        start();
        assertEquals(0, main.mostCurrent.slidingData.currentPanel);
        assertTrue(loadedPanel().contains("Madrid"));
        assertEquals(Color.rgb(0, 60, 150), background());
        for (View v : new View[] {main.mostCurrent.leftArrow.getObject(), main.mostCurrent.rightArrow.getObject(),
                main.mostCurrent.plusButton.getObject()}) {
            assertEquals(View.VISIBLE, v.getVisibility());
            assertNotNull(((ImageView) v).getDrawable());
        }
        RoboMenu menu = new RoboMenu(main.mostCurrent);
        main.mostCurrent.onCreateOptionsMenu(menu);
        assertEquals(3, menu.size());
        assertEquals("Privacy policy", menu.getItem(2).getTitle().toString());
        // The banner's bottom equals the activity height, which shows the banner is anchored to
        // the bottom edge.
        View banner = main.mostCurrent.bannerAd.getObject();
        assertEquals(List.of("Anuncio"), texts(banner));
        assertEquals(main.mostCurrent._activity.getObject().getHeight(), banner.getBottom());
    }

    @Test
    public void weatherPanelShowsWhatTheStandInComputed() throws Exception {
        start();
        // The order is that of App.texts, depth first through the view tree, so the hourly times
        // follow the order their views were added, not the hour. The sixteen degree texts are 1
        // current, 5 hourly and 5 days of min and max, the count loadedPanel waits for. The local
        // time is an hour after NOW's 10:30 UTC.
        assertEquals(Arrays.asList("16°", "tormenta con lluvia ligera", "Madrid", "hora local: 11:30",
                "Datos horarios", "16°", "18:00", "18°", "15:00", "12°", "21:00", "17°", "12:00", "9°", "00:00",
                "Predicción a 5 días", "Jueves", "8°", "17°", "Viernes", "5°", "14°", "Sábado", "3°", "13°",
                "Domingo", "4°", "16°", "Lunes", "8°", "19°", "Detalle", "4.8 m/s", "Velocidad del viento", "SE",
                "Dirección del viento", "73% ", "Humedad relativa del aire", "1010 hPa", "Presión atmosférica"),
                loadedPanel());
    }

    @Test
    public void arrowsWrapRoundAndPlusJumpsToTheLastPanel() throws Exception {
        start();
        // With two panels, going right from 1 wraps to 0 in changepanel and going left from 0
        // wraps to index 1. The plus button is hidden on panel 1 and shown again on 0.
        click(main.mostCurrent.rightArrow.getObject());
        assertEquals(1, main.mostCurrent.slidingData.currentPanel);
        assertEquals(View.GONE, main.mostCurrent.plusButton.getObject().getVisibility());
        click(main.mostCurrent.rightArrow.getObject());
        assertEquals(0, main.mostCurrent.slidingData.currentPanel);
        assertEquals(View.VISIBLE, main.mostCurrent.plusButton.getObject().getVisibility());
        click(main.mostCurrent.leftArrow.getObject());
        assertEquals(1, main.mostCurrent.slidingData.currentPanel);
        click(main.mostCurrent.leftArrow.getObject());
        // After the second left move the panel reached must be visible, because clearanimation
        // leaves only the current panel shown.
        assertEquals(View.VISIBLE, current().getVisibility());
        click(main.mostCurrent.plusButton.getObject());
        assertEquals(main.lastPanelIndex, main.mostCurrent.slidingData.currentPanel);
        assertEquals(View.GONE, main.mostCurrent.plusButton.getObject().getVisibility());
    }

    @Test
    public void typingTwoLettersStartsTheSearchAndItsTickListsTowns() throws Exception {
        start();
        // Two letters are enough to show the loading image and enable searchTimer, before any tick
        // has run.
        main.mostCurrent._txtcitta_po.getObject().setText("ma");
        assertEquals(View.VISIBLE, main.mostCurrent._imgloading_po.getObject().getVisibility());
        assertNotNull(main.mostCurrent._imgloading_po.getObject().getDrawable());
        assertTrue(main.searchTimer.getEnabled());
        main._tmrtxtricercacitta_tick();
        List<String> towns = rows(main.mostCurrent._lvsrccitta.getObject());
        assertTrue(towns.containsAll(List.of("Madrid", "Marbella", "Salamanca")));
        // Matching is by containment, ignoring case: Salamanca is found for "ma" though it does
        // not start with it.
        assertTrue(towns.stream().allMatch(t -> t.toLowerCase().contains("ma")));
        assertEquals(View.GONE, main.mostCurrent._imgloading_po.getObject().getVisibility());
        assertFalse(main.searchTimer.getEnabled());
    }

    @Test
    public void choosingAFoundTownAddsItAndOpensItsPanel() throws Exception {
        start();
        search("Málaga");
        chooseRow(main.mostCurrent._lvsrccitta.getObject(), 0);
        // The chosen town is stored after Madrid in elenco_citta, and its panel takes index 1,
        // right after Madrid's.
        assertEquals(List.of("Madrid", "Málaga"), query("meteo.db", "SELECT citta_spagna FROM elenco_citta"));
        assertEquals(1, main.mostCurrent.slidingData.currentPanel);
        assertTrue(loadedPanel().contains("Málaga"));
        assertEquals(List.of("Madrid", "Málaga"), rows(main.mostCurrent._lvelencocitta_po.getObject()));
    }

    @Test
    public void favouriteDeletedWhenTheDialogIsAnsweredPositive() throws Exception {
        start();
        ListView favourites = main.mostCurrent._lvelencocitta_po.getObject();
        assertEquals(List.of("Madrid"), rows(favourites));
        // Posted before the choice, the tap on the positive button runs on the main looper once
        // the choice has shown the confirmation dialog. The checks below read that same dialog.
        new Handler(Looper.getMainLooper()).post(() ->
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        chooseRow(favourites, 0);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("MADRID", dialog.getTitle().toString());
        assertEquals("¿Eliminar ?", dialog.getMessage().toString());
        // A positive answer removes the town from meteo.db, its panel (one panel is left) and the
        // favourites list.
        assertEquals(List.of(), query("meteo.db", "SELECT citta_spagna FROM elenco_citta"));
        assertEquals(1, main.mostCurrent.cityPanels.length);
        assertEquals(List.of(), rows(main.mostCurrent._lvelencocitta_po.getObject()));
    }

    @Test
    public void colourChosenInTheMenuIsStoredAndPaintsTheBackground() throws Exception {
        start();
        chooseMenu("Los colores");
        ViewGroup rows = menuRows();
        // The rows are the item panels that animatedslidingmenu adds; clicking one hides the menu
        // before the choice is passed on to the activity.
        assertEquals(13, rows.getChildCount());
        assertEquals(List.of("Negro"), texts(rows.getChildAt(0)));
        click(rows.getChildAt(0));
        assertFalse(main.mostCurrent.slidingMenu._menuvisible);
        assertEquals(Color.rgb(0, 0, 0), background());
        // Black is painted and stored as the one colour whose in_uso is '1'.
        assertEquals(List.of("Negro"), query("colori_sfondo.db", "SELECT nome FROM colori where in_uso = '1'"));
    }

    @Test
    public void iconSetChosenInTheMenuIsStoredAndRebuildsThePanels() throws Exception {
        start();
        // Making group 'c' the only active one first means the stored result shows that the chosen
        // set replaced it. iconsDb is closed again after the write.
        main.iconsDb.Initialize(main.mostCurrent.getFilesDir().toString(), "icone.db", false);
        main.iconsDb.ExecNonQuery("UPDATE icone set attivo = (gruppo = 'c')");
        main.iconsDb.Close();
        Object panels = main.mostCurrent.cityPanels;
        chooseMenu("Conjuntos de iconos");
        ViewGroup rows = menuRows();
        assertEquals(List.of("Clásico"), texts(rows.getChildAt(0)));
        assertEquals(List.of("Ancho"), texts(rows.getChildAt(1)));
        click(rows.getChildAt(1));
        assertEquals(List.of(""), query("icone.db", "SELECT gruppo FROM icone where attivo = '1'"));
        // The panels are rebuilt with the new icons, so the array is a new object.
        assertNotSame(panels, main.mostCurrent.cityPanels);
    }

    @Test
    public void privacyPolicyOpensTheBrowser() throws Exception {
        start();
        chooseMenu("Privacy policy");
        Intent intent = shadowOf(main.mostCurrent).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.privacy-pages.example/Privacy/PrivacyApps.html", intent.getDataString());
    }

    @Test
    public void rateAskedFromTheThirdStartAndPositiveOpensTheStore() throws Exception {
        // Each start resets main's statics as a new process would, while this test's files stay,
        // so the count of starts carries over. The first two starts show no dialog.
        start().pause().stop().destroy();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        start().pause().stop().destroy();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        start();
        assertEquals("Si te gusta esta aplicación, les pido que voten!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The tap is queued first, then the prompt is shown again directly so that the tap answers
        // it. A positive answer opens the store page of the app's package.
        new Handler(Looper.getMainLooper()).post(() ->
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        main._showrateprompt();
        Intent intent = shadowOf(main.mostCurrent).getNextStartedActivity();
        assertEquals("market://details?id=fgs.meteo_spagna", intent.getDataString());
    }

    @Test
    public void backClosesTheOpenMenuThenEndsTheActivity() throws Exception {
        start();
        chooseMenu("Los colores");
        // The first back only hides the open sliding menu and keeps the activity; the second, with
        // no menu open, finishes it.
        main.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(100);
        assertFalse(main.mostCurrent.slidingMenu._menuvisible);
        assertFalse(main.mostCurrent.isFinishing());
        main.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(100);
        assertTrue(main.mostCurrent.isFinishing());
    }

    @Test
    public void pauseAndResumeKeepTheCurrentPanel() throws Exception {
        ActivityController<main> controller = start();
        click(main.mostCurrent.rightArrow.getObject());
        Object panels = main.mostCurrent.cityPanels;
        // Resuming rebuilds the panels as a new array, yet keeps the index of the panel shown and
        // makes that panel visible.
        controller.pause().resume();
        idle(1000);
        assertNotSame(panels, main.mostCurrent.cityPanels);
        assertEquals(1, main.mostCurrent.slidingData.currentPanel);
        assertEquals(View.VISIBLE, current().getVisibility());
    }
}
