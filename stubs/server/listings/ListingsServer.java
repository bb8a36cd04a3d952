/*
 * Stand-in for the listings web API that the app's ICarteleraAppService calls, which cannot be had
 * here. It answers the twelve GET routes from the data in listings.json, on this machine only,
 * and serves a placeholder picture for every cover, photo and static map that the data or the app
 * asks of it. Run it on its own with: ListingsServer <port>. The app reaches it through the system
 * property carteleraapp.endpoint (and carteleraapp.maps for the map).
 */
package listings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;

public class ListingsServer {

    private static final int PAGE_SIZE = 10;
    private static final int DAYS = 7;
    private static final double EARTH_RADIUS_METERS = 6371000;
    private static final String[] FILM_SUMMARY = {"titulo", "url", "linkImage", "year", "timestamp"};
    // A value that the data leaves empty is sent as null, as an API sends it.
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final JsonObject data;
    private final byte[] picture;
    private volatile boolean available = true;

    private ListingsServer(HttpServer server) throws IOException {
        this.server = server;
        String json = new String(read("listings.json"), StandardCharsets.UTF_8).replace("${base}", getBaseUrl());
        this.data = new JsonParser().parse(json).getAsJsonObject();
        this.picture = read("placeholder.png");
    }

    public static void main(String[] args) throws IOException {
        ListingsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Listings API stand-in serving on " + server.getBaseUrl());
    }

    /**
     * Starts serving on the loopback address; port 0 takes a free one.
     */
    public static ListingsServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final ListingsServer listings = new ListingsServer(httpServer);
        httpServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                listings.handle(exchange);
            }
        });
        httpServer.setExecutor(Executors.newCachedThreadPool());
        httpServer.start();
        return listings;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * While unavailable, every route answers 503, as a server that is down for maintenance.
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        List<String> path = new ArrayList<String>();
        for (String segment : exchange.getRequestURI().getPath().split("/")) {
            if (!segment.isEmpty()) path.add(segment);
        }
        try {
            if (!available) {
                send(exchange, 503, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8));
            } else if (!path.isEmpty() && (path.get(0).equals("img") || path.get(0).equals("maps"))) {
                send(exchange, 200, "image/png", picture);
            } else {
                JsonElement answer = path.size() > 1 && path.get(0).equals("get") ? route(path) : null;
                if (answer == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            // A value that does not parse, such as a letter where a number goes, is an unknown value.
            send(exchange, 404, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The answer to /get/..., or null for an unknown route or value.
     */
    private JsonElement route(List<String> path) {
        String name = path.get(1);
        int arguments = path.size() - 2;
        if (name.equals("provincias") && arguments == 0) {
            return data.getAsJsonArray("provincias");
        } else if (name.equals("dias") && arguments == 0) {
            JsonArray days = new JsonArray();
            for (int i = 0; i < DAYS; i++) {
                JsonObject day = new JsonObject();
                day.addProperty("dia", LocalDate.now().plusDays(i).toString());
                days.add(day);
            }
            return days;
        } else if (name.equals("provincia") && arguments == 1) {
            return find("provincias", "value", path.get(2));
        } else if (name.equals("ciudad") && arguments == 1) {
            return find("ciudades", "value", path.get(2));
        } else if (name.equals("cine") && arguments == 1) {
            return find("cines", "value", path.get(2));
        } else if (name.equals("film") && arguments == 1) {
            return find("films", "url", path.get(2));
        } else if (name.equals("ciudades") && arguments == 1) {
            return find("provincias", "value", path.get(2)) == null ? null : filter("ciudades", "provincia", path.get(2));
        } else if (name.equals("cines") && arguments == 1) {
            return find("ciudades", "value", path.get(2)) == null ? null : filter("cines", "ciudad", path.get(2));
        } else if (name.equals("cinesByProvince") && arguments == 1) {
            if (find("provincias", "value", path.get(2)) == null) return null;
            JsonArray cines = new JsonArray();
            for (JsonElement city : filter("ciudades", "provincia", path.get(2))) {
                cines.addAll(filter("cines", "ciudad", city.getAsJsonObject().get("value").getAsString()));
            }
            return cines;
        } else if (name.equals("cines") && arguments == 3) {
            return nearbyCines(Double.parseDouble(path.get(2)), Double.parseDouble(path.get(3)), Integer.parseInt(path.get(4)));
        } else if (name.equals("filmsid") && arguments == 2) {
            return films(Integer.parseInt(path.get(2)), Boolean.parseBoolean(path.get(3)));
        } else if (name.equals("schedule") && arguments == 2) {
            return find("cines", "value", path.get(2)) == null ? null : schedule(path.get(2), LocalDate.parse(path.get(3)));
        }
        return null;
    }

    private JsonObject find(String list, String key, String value) {
        JsonArray found = filter(list, key, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private JsonArray filter(String list, String key, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) result.add(element);
        }
        return result;
    }

    /**
     * Every cinema with its distance in metres from the point, nearest first, one page from offset.
     */
    private JsonArray nearbyCines(double lat, double lng, int offset) {
        List<JsonObject> cines = new ArrayList<JsonObject>();
        for (JsonElement element : data.getAsJsonArray("cines")) {
            JsonObject cine = copy(element.getAsJsonObject());
            cine.addProperty("distance", distance(lat, lng, cine.get("lat").getAsDouble(), cine.get("lng").getAsDouble()));
            cines.add(cine);
        }
        Collections.sort(cines, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble());
            }
        });
        return page(cines, offset);
    }

    /**
     * One page from offset of the films, or of the premieres only; each film in its summary form.
     */
    private JsonArray films(int offset, boolean onlyPremieres) {
        List<JsonObject> films = new ArrayList<JsonObject>();
        for (JsonElement element : data.getAsJsonArray("films")) {
            JsonObject film = element.getAsJsonObject();
            if (onlyPremieres && !film.get("premiere").getAsBoolean()) continue;
            JsonObject summary = new JsonObject();
            for (String key : FILM_SUMMARY) {
                summary.add(key, film.get(key));
            }
            films.add(summary);
        }
        return page(films, offset);
    }

    /**
     * The sessions of the cinema on that day. Each session of the data names the days, counted from
     * today, on which it runs; a day outside the listings has none.
     */
    private JsonArray schedule(String cineValue, LocalDate day) {
        long daysFromToday = ChronoUnit.DAYS.between(LocalDate.now(), day);
        JsonArray result = new JsonArray();
        JsonArray sessions = data.getAsJsonArray("sesiones");
        for (int i = 0; i < sessions.size(); i++) {
            JsonObject session = sessions.get(i).getAsJsonObject();
            if (!session.get("cine").getAsString().equals(cineValue)) continue;
            for (JsonElement runsOn : session.getAsJsonArray("dias")) {
                if (runsOn.getAsLong() != daysFromToday) continue;
                JsonObject schedule = new JsonObject();
                schedule.addProperty("id", (i + 1) * 10 + daysFromToday);
                schedule.add("filmUrl", session.get("film"));
                schedule.add("cineValue", session.get("cine"));
                schedule.addProperty("dayValue", day.toString());
                schedule.add("room", session.get("sala"));
                schedule.add("passes", session.get("pases"));
                schedule.add("premiere", find("films", "url", session.get("film").getAsString()).get("premiere"));
                schedule.add("timestamp", session.get("timestamp"));
                result.add(schedule);
            }
        }
        return result;
    }

    private static JsonArray page(List<JsonObject> elements, int offset) {
        JsonArray page = new JsonArray();
        for (int i = offset; i < elements.size() && i < offset + PAGE_SIZE; i++) {
            page.add(elements.get(i));
        }
        return page;
    }

    private static JsonObject copy(JsonObject object) {
        return new JsonParser().parse(object.toString()).getAsJsonObject();
    }

    /**
     * Great-circle distance in metres.
     */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(a));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] read(String resource) throws IOException {
        InputStream in = ListingsServer.class.getResourceAsStream(resource);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
