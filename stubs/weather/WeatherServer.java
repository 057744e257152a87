// A stand-in for the two web services the app calls: the weather API (api.openweathermap.org,
// /data/2.5/weather, /data/2.5/forecast and /data/2.5/forecast/daily in XML mode) and the time-zone
// API (api.timezonedb.com, path "/"). Every answer is computed from the request: latitude,
// longitude and the date and time (UTC) at which it arrives. Nothing is canned and no real weather
// data is used. The app reaches it as an HTTP proxy (http.proxyHost / http.proxyPort), so requests
// arrive in absolute form; origin-form requests (curl straight at the port) work as well.
// Alone: java stubs/weather/WeatherServer.java PORT     In a test: weather.WeatherServer.start(0)
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.IntStream;

public final class WeatherServer {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    private static final String[] COMPASS_NAMES = {"North", "North-northeast", "Northeast", "East-northeast",
            "East", "East-southeast", "Southeast", "South-southeast", "South", "South-southwest", "Southwest",
            "West-southwest", "West", "West-northwest", "Northwest", "North-northwest"};
    private static final double[] BEAUFORT = {0.5, 1.6, 3.4, 5.5, 8, 10.8, 13.9};
    private static final String[] WIND_NAMES = {"Calm", "Light air", "Light breeze", "Gentle Breeze",
            "Moderate breeze", "Fresh Breeze", "Strong breeze", "High wind, near gale"};

    /** A condition of the contract: number, icon code, name, pick weight, cloud cover range (%), rain (mm/h). */
    private record Cond(int number, String icon, String name, int weight, int cloudsLo, int cloudsHi, double rate) {}

    private static final List<Cond> CONDS = List.of(
            new Cond(800, "01", "clear sky", 4, 0, 10, 0), new Cond(801, "02", "few clouds", 3, 11, 25, 0),
            new Cond(802, "03", "scattered clouds", 3, 26, 50, 0), new Cond(803, "04", "broken clouds", 2, 51, 84, 0),
            new Cond(804, "04", "overcast clouds", 2, 85, 100, 0),
            new Cond(300, "09", "light intensity drizzle", 1, 75, 100, 0.2),
            new Cond(500, "10", "light rain", 1, 75, 100, 0.5), new Cond(501, "10", "moderate rain", 1, 80, 100, 2),
            new Cond(502, "10", "heavy intensity rain", 1, 90, 100, 8),
            new Cond(200, "11", "thunderstorm with light rain", 1, 80, 100, 1),
            new Cond(211, "11", "thunderstorm", 1, 85, 100, 3),
            new Cond(600, "13", "light snow", 1, 80, 100, 0.4), new Cond(601, "13", "snow", 1, 90, 100, 1.5),
            new Cond(701, "50", "mist", 1, 40, 90, 0), new Cond(741, "50", "fog", 1, 60, 100, 0));

    /** The weather of a place in one time slot or day. */
    private record Sample(Cond cond, int deg, double speed, int humidity, int pressure, int clouds, double rain) {}

    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("WeatherServer listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port), answering at the system clock's time. */
    public static HttpServer start(int port) throws IOException { return start(port, Clock.systemUTC()); }

    /** Starts the server on 127.0.0.1:port, answering as if every request arrived at clock.instant(). */
    public static HttpServer start(int port, Clock clock) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, clock));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Clock clock) throws IOException {
        int status = 200;
        String body;
        try {
            if (!exchange.getRequestMethod().equals("GET")) throw new HttpError(405, "only GET is served");
            URI uri = exchange.getRequestURI();   // absolute or origin form: getPath() is the same
            String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            // Keys such as appid and key are never read, so every request is answered; the real
            // weather and time-zone APIs refuse a request without a valid key.
            Map<String, String> q = query(uri.getRawQuery());
            LocalDateTime now = LocalDateTime.ofEpochSecond(clock.instant().getEpochSecond(), 0, ZoneOffset.UTC);
            body = switch (path) {
                case "/data/2.5/weather" -> current(number(q, "lat", null, 90), number(q, "lon", null, 180), now);
                case "/data/2.5/forecast" -> forecast(number(q, "lat", null, 90), number(q, "lon", null, 180), now);
                case "/data/2.5/forecast/daily" -> daily(number(q, "lat", null, 90), number(q, "lon", null, 180),
                        Math.max(1, (int) number(q, "cnt", "7", 16)), now);
                case "/" -> timezone(number(q, "lat", null, 90), number(q, "lng", null, 180), now);
                default -> throw new HttpError(404, "unknown path " + path);
            };
        } catch (HttpError e) {
            status = e.status;
            body = e.getMessage() + "\n";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String type = status == 200 ? "application/xml" : "text/plain";
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);   // sets Content-Length
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.putIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return q;
    }

    /** A query parameter as a number within +-limit; fallback is used when it is absent (null: required). */
    private static double number(Map<String, String> q, String name, String fallback, double limit) {
        String text = q.getOrDefault(name, fallback == null ? "" : fallback).trim();
        try {
            double v = Double.parseDouble(text);
            if (Double.isFinite(v) && Math.abs(v) <= limit) return v;
        } catch (NumberFormatException e) { /* answered below */ }
        throw new HttpError(400, (text.isEmpty() ? "missing " + name : "bad " + name + ": " + text)
                + " (expected a number within +-" + (int) limit + ")");
    }

    // ---- the computed weather ----

    /** The place's time zone: Java's rules for Spain (Atlantic/Canary west of longitude -13, else
     *  Europe/Madrid), elsewhere whole hours from UTC, round(lon / 15). */
    private static ZoneId zone(double lat, double lon) {
        // Only Spain gets a real zone. Elsewhere the zone is whole hours from longitude, where the
        // real time-zone API returns the place's actual zone.
        if (country(lat, lon).equals("ES")) return ZoneId.of(lon < -13 ? "Atlantic/Canary" : "Europe/Madrid");
        int hours = (int) Math.round(lon / 15);
        return ZoneId.of(hours == 0 ? "Etc/GMT" : xml("Etc/GMT%+d", -hours));   // Etc/: sign inverted
    }

    /** Seconds from UTC of the place's time zone at the request's time: the offset the time-zone answer gives. */
    private static int offset(double lat, double lon, LocalDateTime now) {
        return zone(lat, lon).getRules().getOffset(now.toInstant(ZoneOffset.UTC)).getTotalSeconds();
    }

    /** Mean temperature at a local time: warm equator, cold poles, a yearly swing coldest about 20 January
     *  (north; mirrored south), and a slow wave of a few days standing for passing weather. */
    private static double mean(double lat, double lon, LocalDateTime local) {
        double days = local.toEpochSecond(ZoneOffset.UTC) / 86400.0;
        double season = -Math.cos(2 * Math.PI * (local.getDayOfYear() - 20) / 365.25) * Math.signum(lat);
        double wave = Math.sin(2 * Math.PI * (days + lon / 20) / 4.7);
        return 27 - 0.0075 * lat * lat + 0.2 * Math.abs(lat) * season + 3 * wave;
    }

    /** Temperature at a local time: the mean plus a 5 degree daily swing peaking at 15:00. */
    private static double temp(double lat, double lon, LocalDateTime local) {
        double hour = local.getHour() + local.getMinute() / 60.0;
        return mean(lat, lon, local) + 5 * Math.cos(2 * Math.PI * (hour - 15) / 24);
    }

    /** Temperatures of a local day, sampled every half hour (for its min and max). */
    private static DoubleSummaryStatistics range(double lat, double lon, LocalDate day) {
        return IntStream.range(0, 48).mapToDouble(i -> temp(lat, lon, day.atTime(i / 2, i % 2 * 30)))
                .summaryStatistics();
    }

    /** Deterministic hash of the place rounded to 0.01 degree, a key (time slot or day) and a salt, in [0, 1). */
    private static double unit(double lat, double lon, long key, int salt) {
        long h = 0x9E3779B97F4A7C15L;
        for (long part : new long[] {Math.round(lat * 100), Math.round(lon * 100), key, salt}) {
            h = (h ^ part) * 0xBF58476D1CE4E5B9L;
            h = (h ^ (h >>> 31)) * 0x94D049BB133111EBL;
            h ^= h >>> 29;
        }
        return (h >>> 11) * 0x1.0p-53;
    }

    private static Cond cond(int number) { return CONDS.stream().filter(c -> c.number() == number).findAny().get(); }

    /** The weather for a key (3-hour slot or day) at a local time of temperature t; hours scales the rain. */
    private static Sample sample(double lat, double lon, long key, int salt, LocalDateTime local, double t, int hours) {
        int pick = (int) (unit(lat, lon, key, salt) * CONDS.stream().mapToInt(Cond::weight).sum());
        Cond c = CONDS.get(0);
        for (Cond candidate : CONDS) if ((pick -= candidate.weight()) < 0) { c = candidate; break; }
        int group = c.number() / 100;
        if (group == 6 && t > 3) c = cond(c.number() == 600 ? 500 : 501);                   // too warm for snow
        if ((group == 3 || group == 5) && t < -1) c = cond(c.number() == 502 ? 601 : 600);   // too cold for rain
        boolean wet = c.rate() > 0;
        double m = mean(lat, lon, local), days = local.toEpochSecond(ZoneOffset.UTC) / 86400.0;
        double u = unit(lat, lon, key, salt + 1);
        double speed = 0.5 + 7.5 * unit(lat, lon, key, salt + 2) + (group == 2 ? 4 : 0);
        long humidity = Math.max(10, Math.min(100, Math.round(55 + (wet ? 25 : 0) + 20 * (u - 0.5) - 2 * (t - m))));
        long pressure = Math.round(1013 + 10 * Math.cos(2 * Math.PI * (days + lon / 20) / 4.7) - 6 * u - (wet ? 6 : 0));
        int clouds = c.cloudsLo() + (int) (u * (c.cloudsHi() - c.cloudsLo() + 1));
        return new Sample(c, (int) (unit(lat, lon, key, salt + 3) * 360), speed, (int) humidity, (int) pressure,
                clouds, c.rate() * hours * (0.3 + 0.7 * u));
    }

    /** The condition's icon code with 'd' by day (local hour 07..19) or 'n' by night. */
    private static String icon(Cond c, int hour) { return c.icon() + (hour >= 7 && hour <= 19 ? 'd' : 'n'); }

    private static int compass(int deg) { return (int) Math.round(deg / 22.5) % 16; }

    private static String windName(double mps) {
        int i = 0;
        while (i < BEAUFORT.length && mps >= BEAUFORT[i]) i++;
        return WIND_NAMES[i];
    }

    private static String cloudName(int all) {
        return all <= 10 ? "clear sky" : all <= 25 ? "few clouds" : all <= 50 ? "scattered clouds"
                : all <= 84 ? "broken clouds" : "overcast clouds";
    }

    private static String mode(Cond c) { return c.rate() == 0 ? "no" : c.number() / 100 == 6 ? "snow" : "rain"; }

    /** One decimal, '.' as separator, never "-0.0". */
    private static String f1(double v) { return String.format(Locale.ROOT, "%.1f", Math.round(v * 10) / 10.0 + 0.0); }

    private static String country(double lat, double lon) {
        // Outside this box the country is always "ZZ", not the place's real country as the real
        // services give it.
        return lat >= 27 && lat <= 44 && lon >= -19 && lon <= 5 ? "ES" : "ZZ";   // Spain and its islands, else unknown
    }

    /** Fills an XML template; Locale.ROOT keeps '.' as the decimal separator whatever the default locale. */
    private static String xml(String template, Object... args) { return String.format(Locale.ROOT, template, args); }

    // ---- the four answers ----

    private static String current(double lat, double lon, LocalDateTime now) {
        LocalDateTime local = now.plusSeconds(offset(lat, lon, now));
        double t = temp(lat, lon, local);
        DoubleSummaryStatistics span = range(lat, lon, local.toLocalDate());
        Sample s = sample(lat, lon, now.toEpochSecond(ZoneOffset.UTC) / 10800, 0, local, t, 1);
        // Sunrise and sunset (UTC) from the day's solar declination and the hour angle at the horizon.
        double decl = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + now.getDayOfYear()) / 365);
        double cosH = Math.max(-1, Math.min(1, -Math.tan(Math.toRadians(lat)) * Math.tan(decl)));
        double noon = 12 - lon / 15, half = Math.toDegrees(Math.acos(cosH)) / 15;
        LocalDateTime midnight = now.toLocalDate().atStartOfDay();
        int k = compass(s.deg());
        // The city id is a hash of the place and the name is its coordinates, where the real API
        // names a nearby city with that city's own id.
        return xml("""
                <?xml version="1.0" encoding="UTF-8"?>
                <current>
                  <city id="%d" name="Lat %.2f Lon %.2f">
                    <coord lon="%.2f" lat="%.2f"/>
                    <country>%s</country>
                    <sun rise="%s" set="%s"/>
                  </city>
                  <temperature value="%s" min="%s" max="%s" unit="metric"/>
                  <humidity value="%d" unit="%%"/>
                  <pressure value="%d" unit="hPa"/>
                  <wind>
                    <speed value="%s" name="%s"/>
                    <direction value="%d" code="%s" name="%s"/>
                  </wind>
                  <clouds value="%d" name="%s"/>
                  <precipitation value="%s" mode="%s" unit="1h"/>
                  <weather number="%d" value="%s" icon="%s"/>
                  <lastupdate value="%s"/>
                </current>
                """, (long) (1_000_000 + 9_000_000 * unit(lat, lon, 0, 99)), lat, lon, lon, lat, country(lat, lon),
                midnight.plusSeconds(Math.round((noon - half) * 3600)).format(ISO),
                midnight.plusSeconds(Math.round((noon + half) * 3600)).format(ISO),
                f1(t), f1(Math.min(t, span.getMin())), f1(Math.max(t, span.getMax())), s.humidity(), s.pressure(),
                f1(s.speed()), windName(s.speed()), s.deg(), COMPASS[k], COMPASS_NAMES[k], s.clouds(),
                cloudName(s.clouds()), f1(s.rain()), mode(s.cond()), s.cond().number(), s.cond().name(),
                icon(s.cond(), local.getHour()), now.format(ISO));
    }

    /** A forecast document around its <time> elements. */
    private static String weatherdata(double lat, double lon, StringBuilder times) {
        return xml("""
                <?xml version="1.0" encoding="UTF-8"?>
                <weatherdata>
                  <location>
                    <name>Lat %.2f Lon %.2f</name>
                    <country>%s</country>
                  </location>
                  <forecast>
                %s  </forecast>
                </weatherdata>
                """, lat, lon, country(lat, lon), times);
    }

    /** One <time> of a forecast: the children a 3-hour slot and a day share, around their own temperature. */
    private static String time(String attrs, Sample s, String icon, String period, String temperature) {
        int k = compass(s.deg());
        return xml("""
                    <time %s>
                      <symbol number="%d" name="%s" var="%s"/>
                      <precipitation unit="%s" value="%s" type="%s"/>
                      <windDirection deg="%d" code="%s" name="%s"/>
                      <windSpeed mps="%s" name="%s"/>
                      %s
                      <pressure unit="hPa" value="%d"/>
                      <humidity value="%d" unit="%%"/>
                      <clouds value="%s" all="%d" unit="%%"/>
                    </time>
                """, attrs, s.cond().number(), s.cond().name(), icon, period, f1(s.rain()), mode(s.cond()),
                s.deg(), COMPASS[k], COMPASS_NAMES[k], f1(s.speed()), windName(s.speed()), temperature,
                s.pressure(), s.humidity(), cloudName(s.clouds()), s.clouds());
    }

    private static String forecast(double lat, double lon, LocalDateTime now) {
        StringBuilder times = new StringBuilder();
        LocalDateTime from = now.toLocalDate().atTime(now.getHour() / 3 * 3, 0);   // the current 3-hour slot
        int offset = offset(lat, lon, now);
        // Always 16 slots of 3 hours (48 hours) whatever cnt says; the real forecast gives 40
        // slots by default.
        for (int i = 0; i < 16; i++, from = from.plusHours(3)) {
            LocalDateTime local = from.plusSeconds(offset);
            double t = temp(lat, lon, local);   // min and max: over the 90 minutes either side
            double before = temp(lat, lon, local.minusMinutes(90)), after = temp(lat, lon, local.plusMinutes(90));
            Sample s = sample(lat, lon, from.toEpochSecond(ZoneOffset.UTC) / 10800, 0, local, t, 3);
            String temperature = xml("<temperature unit=\"celsius\" value=\"%s\" min=\"%s\" max=\"%s\"/>",
                    f1(t), f1(Math.min(t, Math.min(before, after))), f1(Math.max(t, Math.max(before, after))));
            String attrs = "from=\"" + from.format(ISO) + "\" to=\"" + from.plusHours(3).format(ISO) + "\"";
            times.append(time(attrs, s, icon(s.cond(), local.getHour()), "3h", temperature));
        }
        return weatherdata(lat, lon, times);
    }

    private static String daily(double lat, double lon, int cnt, LocalDateTime now) {
        StringBuilder times = new StringBuilder();
        LocalDate day = now.plusSeconds(offset(lat, lon, now)).toLocalDate();
        for (int i = 0; i < cnt; i++, day = day.plusDays(1)) {
            double t = temp(lat, lon, day.atTime(13, 0));
            DoubleSummaryStatistics span = range(lat, lon, day);
            Sample s = sample(lat, lon, day.toEpochDay(), 50, day.atTime(13, 0), t, 8);
            String temperature = xml("<temperature day=\"%s\" min=\"%s\" max=\"%s\" night=\"%s\" eve=\"%s\" morn=\"%s\"/>",
                    f1(t), f1(span.getMin()), f1(span.getMax()), f1(temp(lat, lon, day.atTime(23, 0))),
                    f1(temp(lat, lon, day.atTime(19, 0))), f1(temp(lat, lon, day.atTime(9, 0))));
            times.append(time("day=\"" + day + "\"", s, icon(s.cond(), 12), "24h", temperature));
        }
        return weatherdata(lat, lon, times);
    }

    private static String timezone(double lat, double lng, LocalDateTime now) {
        ZoneId zone = zone(lat, lng);
        // The abbreviation is "GMT" or a signed hour count such as "+01", not a zone abbreviation
        // such as "CET" as the real API gives.
        int offset = offset(lat, lng, now), hours = offset / 3600;
        return xml("""
                <?xml version="1.0" encoding="UTF-8"?>
                <result>
                  <status>OK</status>
                  <message/>
                  <countryCode>%s</countryCode>
                  <zoneName>%s</zoneName>
                  <abbreviation>%s</abbreviation>
                  <gmtOffset>%d</gmtOffset>
                  <dst>%d</dst>
                  <timestamp>%d</timestamp>
                </result>
                """, country(lat, lng), zone.getId(), hours == 0 ? "GMT" : xml("%+03d", hours), offset,
                zone.getRules().isDaylightSavings(now.toInstant(ZoneOffset.UTC)) ? 1 : 0,
                now.toEpochSecond(ZoneOffset.UTC) + offset);
    }
}
