/*
 * Checks the rules under the jobs without driving the activity: the XML parsers of meteo,
 * meteo_hours, meteo_next and fusoorario, their download retries, and cllaymeteo's conversions. A
 * parser is tested by joining a fresh instance to its own BA with join, then feeding text to its
 * SaxParser through parse. Downloads are tested by giving each class's _initialize the address
 * from serve, which scripts the answers and records every request. As the asserts show, a
 * completion flag reads 1 when the document was read and 2 when it is marked failed.
 */
package fgs.meteo_spagna;

import static org.junit.Assert.*;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.SaxParser;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: the parsers' slots and completion flags, and the panel's conversions. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Each call builds a new process BA with main's subs loaded, so instances joined through
     * different calls share no BA.
     */
    private static BA process() {
        BA process = new BA(RuntimeEnvironment.getApplication(), null, null, "fgs.meteo_spagna", "fgs.meteo_spagna.main");
        process.loadHtSubs(main.class);
        return process;
    }

    /** Joins the instance to a BA through its own innerInitialize (as its _initialize does) and returns that BA. */
    private static BA join(B4AClass.ImplB4AClass instance) throws Exception {
        // innerInitialize is private. Running it makes the instance's BA and runs class_globals,
        // which resets the fields, so fields such as the suffixes must be set only after join.
        Method inner = instance.getClass().getDeclaredMethod("innerInitialize", BA.class);
        inner.setAccessible(true);
        inner.invoke(instance, process());
        // ba is declared in ImplB4AClass, not in the subclass, so the field is looked up there.
        Field ba = B4AClass.ImplB4AClass.class.getDeclaredField("ba");
        ba.setAccessible(true);
        return (BA) ba.get(instance);
    }

    private static void parse(SaxParser parser, BA ba, String xml) throws Exception {
        parser.Initialize(ba);
        // With the event name "Parser", the parser raises its element events to the class's Parser
        // subs through the joined BA.
        parser.Parse2(new StringReader(xml), "Parser");
    }

    /**
     * A server on this machine that gives each request the next answer (the last one again and again) and lists the
     * requests: a text that starts with "<" comes whole with status 200, one that starts with "cut:" is a 200 whose
     * transfer breaks off after the rest of the text, any other text is a 500 error with that body.
     */
    private static String serve(List<String> requests, String... answers) throws Exception {
        // Port 0 lets the system choose a free port, which the returned address carries.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Request n gets answers[n] until the last answer, which is then repeated: with
            // answers A, B, C the requests get A, B, C, C, C. The size is read before the add, so
            // the first request counts as 0.
            String answer = answers[Math.min(requests.size(), answers.length - 1)];
            requests.add(answer);
            boolean cut = answer.startsWith("cut:");
            byte[] body = answer.substring(cut ? 4 : 0).getBytes(StandardCharsets.UTF_8);
            // A response length of 0 makes the server use chunked transfer. A cut answer therefore
            // has status 200, but its body never reaches a proper end.
            exchange.sendResponseHeaders(cut || answer.startsWith("<") ? 200 : 500, cut ? 0 : body.length);
            exchange.getResponseBody().write(body);
            exchange.getResponseBody().flush();
            // Throwing leaves the exchange unclosed, which breaks the connection instead of ending
            // the chunked body.
            if (cut)
                throw new IOException("the transfer breaks off");
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static String hours(int count) {
        StringBuilder xml = new StringBuilder("<weatherdata><forecast>");
        for (int i = 1; i <= count; i++)
            xml.append("<time from=\"2026-03-18T").append(i + 10).append(":00:00\"><symbol var=\"0").append(i % 5)
                    .append("d\"/><temperature value=\"").append(i).append(".4\"/></time>");
        return xml.append("</forecast></weatherdata>").toString();
    }

    @Test
    public void hourlyParserFillsSlotsInOrderAndCompletes() throws Exception {
        meteo_hours full = new meteo_hours();
        BA ba = join(full);
        // Set after join, since class_globals would reset it; the suffix is appended to each
        // symbol read.
        full._symbolvarsuffix = "_";
        parse(full._xmlparser, ba, hours(12));
        assertEquals(1, full._dati_hours_completi);
        // Slot n holds entry n counted from 1: slot 2 is hour 12 and 02d_, slot 6 is 6.4, and slot
        // 10 is hour 20.
        assertEquals("2026-03-18T12:00:00", full._hours_timefrom_2);
        assertEquals("02d_", full._hours_symbolvar_2);
        assertEquals("6.4", full._hours_temperaturevalue_6);
        assertEquals("2026-03-18T20:00:00", full._hours_timefrom_10);

        meteo_hours few = new meteo_hours();
        BA fewBa = join(few);
        parse(few._xmlparser, fewBa, hours(2));
        // Two entries still complete the document; slot 3 keeps the value class_globals gave it.
        assertEquals(1, few._dati_hours_completi);
        assertEquals("", few._hours_timefrom_3);
    }

    @Test
    public void dailyParserNamesTheDaysAndCompletes() throws Exception {
        meteo_next next = new meteo_next();
        BA ba = join(next);
        next._symbolsuffix = "_c";
        parse(next._parser, ba, days());
        assertEquals(1, next._dati_next_completi);
        // Slot 1 is day 15, a Domingo. Slot 2 is day 16, with min -4, max 16 and symbol 10n plus
        // the suffix. The weekday name follows from the date alone, as the _getweekdayname check
        // shows.
        assertEquals("Domingo", next._next_nomeday_1);
        assertEquals("Lunes", next._next_nomeday_2);
        assertEquals("Viernes", next._next_nomeday_6);
        assertEquals("10n_c", next._next_symbolvar_2);
        assertEquals("-4", next._next_temperaturemin_2);
        assertEquals("16", next._next_temperaturemax_2);
        assertEquals("Sábado", next._getweekdayname("2026-12-12"));
    }

    /** Seven days from Sunday 2026-03-15. */
    private static String days() {
        StringBuilder xml = new StringBuilder("<weatherdata><forecast>");
        for (int day = 15; day <= 21; day++)
            xml.append("<time day=\"2026-03-").append(day).append("\"><symbol var=\"10n\"/><temperature min=\"")
                    .append(day - 20).append("\" max=\"").append(day).append("\"/></time>");
        return xml.append("</forecast></weatherdata>").toString();
    }

    @Test
    public void failedDownloadsAreFetchedAgainOneAtATimeThenTheFullDocumentIsReadFromItsFirstSlot() throws Exception {
        String now = "<current><city name=\"Madrid\"/><temperature value=\"7.5\"/></current>";
        String hours = hours(12), days = days();
        // Cut just past the 7-character closing tag of the entry with temperature 3.4, so the part
        // keeps three whole entries but not the document's closing tags. daysPart is cut the same
        // way after min -3.
        String hoursPart = hours.substring(0, hours.indexOf("</time>", hours.indexOf("\"3.4\"")) + 7);
        String daysPart = days.substring(0, days.indexOf("</time>", days.indexOf("\"-3\"")) + 7);
        List<String> nowAsked = new CopyOnWriteArrayList<>(), hoursAsked = new CopyOnWriteArrayList<>(),
                daysAsked = new CopyOnWriteArrayList<>();
        meteo current = new meteo();
        current._initialize(process(), serve(nowAsked, "cut:" + now.substring(0, 40), now), 11, "");
        meteo_hours hourly = new meteo_hours();
        // The hourly answers are an unclosed document with status 200, then a broken transfer,
        // then the full document; each failure brings exactly one new request.
        hourly._initialize(process(), serve(hoursAsked, hoursPart, "cut:" + hoursPart, hours), 12, "");
        meteo_next daily = new meteo_next();
        daily._initialize(process(), serve(daysAsked, daysPart, "cut:" + daysPart, days), 13, "");
        // The product is non-zero only once all three flags are set. The extra second lets any
        // further request arrive before the counts are checked.
        App.until(() -> current._dati_curr_completi * hourly._dati_hours_completi * daily._dati_next_completi > 0,
                "the three documents");
        App.idle(1000);
        assertEquals(List.of(1, 1, 1), List.of(current._dati_curr_completi, hourly._dati_hours_completi,
                daily._dati_next_completi));
        // 2 requests for the current data (one broken, one whole), and 3 each for hours and days.
        assertEquals(List.of(2, 3, 3), List.of(nowAsked.size(), hoursAsked.size(), daysAsked.size()));
        assertEquals("7.5", current._curr_temperatureval);
        // Slot 4 is the fourth entry of the full document, hour 14 and 4.4, not shifted by the
        // three entries read from the earlier partial answer. Likewise the daily slot 4 is day 18,
        // with min -2.
        assertEquals("2026-03-18T14:00:00", hourly._hours_timefrom_4);
        assertEquals("4.4", hourly._hours_temperaturevalue_4);
        assertEquals("Miércoles", daily._next_nomeday_4);
        assertEquals("-2", daily._next_temperaturemin_4);
        assertEquals("Viernes", daily._next_nomeday_6);
    }

    @Test
    public void errorsAreRetriedUpToThreeRequestsThenMarkedFailed() throws Exception {
        List<String> nowAsked = new CopyOnWriteArrayList<>(), hoursAsked = new CopyOnWriteArrayList<>(),
                daysAsked = new CopyOnWriteArrayList<>(), zoneAsked = new CopyOnWriteArrayList<>();
        meteo current = new meteo();
        current._initialize(process(), serve(nowAsked, "error"), 21, "");
        meteo_hours hourly = new meteo_hours();
        // The sources fail in different ways: a 500 error, a transfer that always breaks off, and
        // a 200 document that never closes.
        hourly._initialize(process(), serve(hoursAsked, "cut:<weatherdata>"), 22, "");
        meteo_next daily = new meteo_next();
        daily._initialize(process(), serve(daysAsked, "<weatherdata><forecast>"), 23, "");
        fusoorario zone = new fusoorario();
        zone._initialize(process(), serve(zoneAsked, "error"), 24);
        // Four failed marks of 2 add up to 8.
        App.until(() -> current._dati_curr_completi + hourly._dati_hours_completi + daily._dati_next_completi
                + zone._dati_fuso_completi == 8, "all four marked failed");
        App.idle(1000);
        // The three weather classes stop after three requests each; the time zone is asked once
        // and not again.
        assertEquals(List.of(3, 3, 3, 1), List.of(nowAsked.size(), hoursAsked.size(), daysAsked.size(), zoneAsked.size()));
    }

    @Test
    public void currentParserReadsOnlyInsideCurrentAndDefaultsTheWindToSouth() throws Exception {
        meteo now = new meteo();
        BA ba = join(now);
        now._iconsuffix = "_";
        parse(now._parser, ba, "<all><weather number=\"1\" icon=\"x\"/><current><temperature value=\"7.5\"/>"
                + "<humidity value=\"63\" unit=\"%\"/><pressure value=\"1005.4\" unit=\"hPa\"/><wind><speed value=\"2.1\"/>"
                + "<direction code=\"\"/></wind><weather number=\"800\" icon=\"01d\"/></current></all>");
        // A weather element outside current is ignored: the number read is 800, from inside
        // current, not 1.
        assertEquals(1, now._dati_curr_completi);
        assertEquals("7.5", now._curr_temperatureval);
        assertEquals("800", now._curr_weathernumber);
        assertEquals("01d_", now._curr_weathericon);
        // An empty direction code is read as "S"; the humidity value and unit are kept as separate
        // fields.
        assertEquals("S", now._curr_winddirectioncode_res);
        assertEquals("2.1", now._curr_windspeed_res);
        assertEquals("63%", now._curr_humudityval_res + now._curr_humidityunit_res);
        assertEquals("1005.4", now._curr_pressureval_res);
    }

    @Test
    public void timeZoneGivesTheLocalTimeAndMarksFailures() throws Exception {
        fusoorario zone = new fusoorario();
        BA ba = join(zone);
        parse(zone._parser, ba, "<result><status>OK</status><zoneName>Etc/GMT-1</zoneName>"
                + "<timestamp>1773833400</timestamp></result>");
        assertEquals(1, zone._dati_fuso_completi);
        assertEquals("Etc/GMT-1", zone._zonename);
        assertEquals("11:30", zone._localtime);
        assertEquals("", zone._formattatimestamp("1773792000"));
        // A response error marks the time zone failed, with flag 2.
        zone._hc_responseerror(null, "no connection", -1, 1);
        assertEquals(2, zone._dati_fuso_completi);
    }

    @Test
    public void panelConversions() throws Exception {
        cllaymeteo panel = new cllaymeteo();
        String[] codes = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
        String[] spanish = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSO", "SO", "OSO", "O", "ONO", "NO", "NNO"};
        for (int i = 0; i < codes.length; i++)
            assertEquals(spanish[i], panel._translatewinddirection(codes[i]));
        assertEquals("", panel._translatewinddirection("X"));
        assertEquals("09:00", panel._gettime_hours("2026-03-18T09:00:00"));
        // _gettime_hours reads the part after the T, so text with no T throws.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> panel._gettime_hours("09:00"));
        // Rounds to the nearest whole number, with 12.5 going up to 13.
        assertEquals("13", panel._roud_mike("12.5"));
        assertEquals("-3", panel._roud_mike("-3.4"));
        // Only the non-number case runs after join; the numeric cases above run with no BA joined.
        join(panel);
        assertEquals("", panel._roud_mike("n/a"));
        assertEquals("1014", panel._roundtostring(1013.6));
    }
}
