package fgs.meteo_spagna;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Field;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import weather.WeatherServer;

/** Starts main under Robolectric as a new process would, with the weather stand-in as the JVM's proxy. */
final class App {
    /** The stand-in answers as at this instant, so what the app shows can be foretold. */
    static final Instant NOW = Instant.parse("2026-03-18T10:30:00Z");
    /**
     * One server for the whole JVM, started by the first start() on a free port (port 0).
     */
    private static HttpServer weather;

    /** A fresh process whose weather stand-in answers as at NOW. */
    static ActivityController<main> start() throws Exception {
        if (weather == null)
            weather = WeatherServer.start(0, Clock.fixed(NOW, ZoneOffset.UTC));
        return start(weather);
    }

    /** A fresh process (main's static state reset) whose activity has run activity_create. */
    static ActivityController<main> start(HttpServer weather) throws Exception {
        // Plain HTTP requests that honour the JVM proxy properties reach the local server,
        // whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(weather.getAddress().getPort()));
        // Sets main's static flags as a new process has them: isFirst true, the other two false.
        for (String name : new String[] {"isFirst", "processGlobalsRun", "afterFirstLayout"}) {
            Field f = main.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setBoolean(null, name.equals("isFirst"));
        }
        // Cleared so the wait below sees the new activity, not one left by an earlier test.
        main.mostCurrent = null;
        main.previousOne = null;
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        // plusButton is initialized during activity_create, so this proves it ran.
        until(() -> main.mostCurrent != null && main.mostCurrent.plusButton != null
                && main.mostCurrent.plusButton.IsInitialized(), "activity_create");
        return controller;
    }

    static void idle(long millis) {
        // Moves the main looper's clock ahead, so posted work and timers due within millis run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper (and lets the network threads work) until the condition holds. */
    static void until(BooleanSupplier condition, String what) throws InterruptedException {
        // At most 30 s of real time. Each round gives 100 ms of looper time, then 20 ms of real
        // time for network threads to post their results.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end;) {
            idle(100);
            if (condition.getAsBoolean())
                return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** The panel shown now. */
    static ViewGroup current() {
        return (ViewGroup) main.mostCurrent.cityPanels[main.mostCurrent.slidingData.currentPanel].getObject();
    }

    /** The texts of the shown text views under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Views that are INVISIBLE or GONE are skipped together with their children, and so are
        // empty texts.
        if (view.getVisibility() != View.VISIBLE)
            return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /** The shown panel once its four documents have been shown. */
    static List<String> loadedPanel() throws InterruptedException {
        // 16 temperatures: the current one, 5 hourly ones, and a minimum and a maximum for each of
        // 5 days.
        until(() -> texts(current()).stream().anyMatch(t -> t.matches("hora local: \\d\\d:\\d\\d"))
                && texts(current()).stream().filter(t -> t.matches("-?\\d+°")).count() == 16
                && texts(current()).contains("Predicción a 5 días")
                && texts(current()).contains("Datos horarios"), "the weather panel");
        return texts(current());
    }

    /** The texts of each row of a list. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(String.join(" ", texts(list.getAdapter().getView(i, null, list))));
        return rows;
    }

    /** Chooses an item of the activity's options menu, as a tap on it does. */
    static void chooseMenu(String title) throws InterruptedException {
        // A fresh menu each time. The click runs the item's handler, and 500 ms of looper time
        // lets it finish.
        RoboMenu menu = new RoboMenu(main.mostCurrent);
        main.mostCurrent.onCreateOptionsMenu(menu);
        menu.findMenuItem(title).click();
        idle(500);
    }

    /** The first column of each row that the query finds in a database of the app's files folder. */
    static List<String> query(String db, String sql) {
        List<String> values = new ArrayList<>();
        // Opened read-only and closed after the query. The first column is read as text.
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getFilesDir() + "/" + db, null, SQLiteDatabase.OPEN_READONLY);
                Cursor c = d.rawQuery(sql, null)) {
            while (c.moveToNext())
                values.add(c.getString(0));
        }
        return values;
    }
}
