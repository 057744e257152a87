package fgs.meteo_spagna;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void start() throws Exception {
        ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
        for (int i = 0; i < 20 && main.mostCurrent.cityPanels.length == 0; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        System.out.println("panels " + main.mostCurrent.cityPanels.length);
        assertEquals(2, main.mostCurrent.cityPanels.length);
    }
}
