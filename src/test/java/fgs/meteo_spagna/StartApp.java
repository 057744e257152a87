/*
 * Starts the weather server, launches the app against it under Robolectric with native graphics,
 * prints the loaded panel's texts and saves the activity window as a PNG. The finally block stops
 * the server even when a step fails.
 */
package fgs.meteo_spagna;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.sun.net.httpserver.HttpServer;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import weather.WeatherServer;

/** The README's start: main with the weather stand-in at today's time, its texts and a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer today = WeatherServer.start(0);
        try {
            App.start(today);
            List<String> texts = App.loadedPanel();
            System.out.println("The panel shown:");
            texts.forEach(t -> System.out.println("  " + t));
            View window = main.mostCurrent.getWindow().getDecorView();
            // The decor view must already be laid out: a zero width or height makes createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                // PNG ignores the quality of 100; a false result from a failed write fails the
                // test.
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
            }
            System.out.println("Screenshot: target/screenshot.png");
        } finally {
            today.stop(0);
        }
    }
}
