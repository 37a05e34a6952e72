// Stand-in for the app's backend server, for running the app on this machine: the REST side on the
// JDK's HttpServer. Route table (paths and verbs as documented in ../../../../../API.md), bearer-token
// check, query/form/JSON parameter parsing, paging of every list answer, JSON output.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Api implements HttpHandler {
    interface Handler { Object run(Req r); }

    record Route(String method, Pattern path, boolean auth, Handler handler) {}

    /** One request: path match, query + form (+ top-level JSON fields for register), body, device. */
    static final class Req {
        Matcher m;
        final Map<String, String> q = new HashMap<>();
        String body;
        Store.Session session;
        Store.Device dev;
        long now = System.currentTimeMillis() / 1000;

        int id() { return Integer.parseInt(m.group(m.groupCount())); }
        String p(String k) { return Store.q(q, k); }
        Integer i(String k) { return Store.qInt(q, k); }
        boolean flag(String k) { return Boolean.TRUE.equals(Store.qBool(q, k)); }

        JsonElement json() {
            if (body == null || body.isBlank()) return null;
            try { return JsonParser.parseString(body); } catch (JsonParseException e) { throw new Store.Fail(400, "body is not JSON"); }
        }

        JsonObject obj() {
            JsonElement e = json();
            if (e == null || !e.isJsonObject()) throw new Store.Fail(400, "body must be a JSON object");
            return e.getAsJsonObject();
        }
    }

    final Store s;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final List<Route> routes = new ArrayList<>();

    Api(Store s) {
        this.s = s;
        // auth and session
        on("POST", "/api/register", false, r -> s.register(r.p("login"), r.p("deviceId"), r.p("deviceType"), r.p("fcmToken"), r.now));
        on("POST", "/api/session/refresh", true, r -> s.refresh(r.session, r.now));
        // products, watch list, user, promotion
        on("GET", "/api/products", true, r -> s.productsList());
        on("GET", "/api/watchlist", true, r -> s.watchlist(r.dev));
        on("POST", "/api/watchlist/{id}", true, r -> s.subscribe(r.dev, r.id(), true));
        on("DELETE", "/api/watchlist/{id}", true, r -> s.subscribe(r.dev, r.id(), false));
        on("GET", "/api/user", true, r -> s.userInfo(r.dev));
        on("PUT", "/api/user", true, r -> s.updateUser(r.dev, r.obj()));
        on("GET", "/api/promotion", true, r -> s.promotion());
        on("PUT", "/api/promotion", true, r -> s.updatePromotion(r.obj(), r.now));
        // markets
        on("GET", "/api/cryptos", true, r -> s.list(r.dev, "crypto", Store.CRYPTO));
        on("GET", "/api/cryptos/{id}", true, r -> s.one(r.dev, r.id(), "crypto"));
        on("GET", "/api/fx/(currencies|metals)", true, r -> s.fxList(r.dev, fx(r), r.flag("isChf"), r.flag("isUsd"), r.flag("isEur")));
        on("GET", "/api/fx/(currencies|metals)/{id}", true, r -> s.one(r.dev, r.id(), fx(r)));
        on("GET", "/api/indices", true, r -> s.indices(r.dev, r.p("type")));
        on("GET", "/api/indices/{id}", true, r -> s.one(r.dev, r.id(), "index"));
        on("GET", "/api/underlyings", true, r -> s.underlyings(r.dev, null, r.p("sort")));
        on("GET", "/api/underlyings/(smi|midcap|etf|mutualfunds|default)(?:/(?:cache|sync|remote))?", true, r -> s.underlyings(r.dev, r.m.group(1), r.p("sort")));
        on("GET", "/api/underlyings/{id}(?:/details)?", true, r -> s.one(r.dev, r.id(), "underlying"));
        on("GET", "/api/chart/{id}", true, r -> s.chart(r.id(), r.p("interval"), r.now));
        on("GET", "/api/candlesticks/(\\w+)", true, r -> s.candlesticks(r.m.group(1), r.p("sort")));
        on("GET", "/api/market-mode/(\\w+)", true, r -> Store.marketMode(r.m.group(1), r.now));
        // warrants
        on("GET", "/api/warrants", true, r -> s.search(r.dev, "warrant", Map.of(), true, null, false));
        on("GET", "/api/warrants/search", true, r -> s.search(r.dev, "warrant", r.q, r.flag("all"), r.i("underlyingId"), true));
        on("GET", "/api/warrants/filter", true, r -> s.savedFilter(r.dev, "warrant", r.i("underlyingId")));
        on("GET", "/api/warrants/filter-options", true, r -> s.bounds("warrant", r.i("underlyingId")));
        on("GET", "/api/warrants/extremes", true, r -> Store.view(s.bounds("warrant", r.i("underlyingId")), Store.EXTREMES));
        on("GET", "/api/warrants/most-active", true, r -> s.mostActiveList(r.dev, r.i("underlyingId"), r.i("limit")));
        on("GET", "/api/warrants/{id}", true, r -> s.one(r.dev, r.id(), "warrant"));
        // mini futures
        on("GET", "/api/minifutures", true, r -> s.minisByUnderlying(r.dev, r.i("underlyingId")));
        on("GET", "/api/minifutures/search", true, r -> s.search(r.dev, "mini", r.q, r.flag("displayAll"), r.i("underlyingId"), true));
        on("GET", "/api/minifutures/filter", true, r -> s.savedFilter(r.dev, "mini", r.i("underlyingId")));
        on("GET", "/api/minifutures/filter-parameters", true, r -> Store.view(s.bounds("mini", r.i("underlyingId")), Store.MINI_PARAMS));
        on("GET", "/api/minifutures/{id}", true, r -> s.one(r.dev, r.id(), "mini"));
        // news, alerts, statistics
        on("GET", "/api/news", true, r -> s.newsList(r.dev, r.i("channelId"), r.i("productId"), Store.qBool(r.q, "unreadOnly")));
        on("GET", "/api/news/{id}", true, r -> s.newsItem(r.dev, r.id()));
        on("DELETE", "/api/news/{id}", true, r -> s.deleteNews(r.dev, r.id()));
        on("GET", "/api/alerts", true, r -> s.alerts(r.dev, r.now));
        on("POST", "/api/alerts", true, r -> s.writeAlerts(r.dev, r.json(), true, r.now));
        on("PUT", "/api/alerts", true, r -> s.writeAlerts(r.dev, r.json(), false, r.now));
        on("GET", "/api/alerts/{id}", true, r -> s.alertItems(r.dev, r.id(), r.now));
        on("DELETE", "/api/alerts/{id}", true, r -> s.deleteAlerts(r.dev, r.id(), r.p("criterion")));
        on("POST", "/api/statistics", true, r -> s.statistics(r.dev, r.json()));
        on("GET", "/api/statistics", true, r -> r.dev.stats);
    }

    static String fx(Req r) { return r.m.group(1).equals("metals") ? "metal" : "currency"; }

    void on(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replace("{id}", "(\\d{1,9})")), auth, h));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object result;
        Req r = new Req();
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            parse(ex.getRequestURI().getRawQuery(), r.q);
            r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) parse(r.body, r.q);
            if (type.startsWith("application/json") && path.equals("/api/register") && r.json() instanceof JsonObject o) {
                o.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) r.q.putIfAbsent(e.getKey(), e.getValue().getAsString()); });
            }
            Route route = null;
            boolean pathKnown = false;
            for (Route rt : routes) {
                Matcher m = rt.path.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (rt.method.equals(method)) { route = rt; r.m = m; break; }
                }
            }
            if (route == null) throw new Store.Fail(pathKnown ? 405 : 404, (pathKnown ? "method not allowed: " : "no such path: ") + method + " " + path);
            synchronized (s) {
                if (route.auth) {
                    r.session = s.auth(ex.getRequestHeaders().getFirst("Authorization"), r.now);
                    if (r.session == null) {
                        ex.getResponseHeaders().add("WWW-Authenticate", "Bearer");
                        throw new Store.Fail(401, "missing, unknown or expired bearer token");
                    }
                    r.dev = r.session.device;
                }
                result = route.handler.run(r);
                if (result instanceof List<?> l) result = page(l, r, ex);
                if (result != null) result = gson.toJson(result);  // serialised under the lock: answers are snapshots
            }
            if (result == null) code = 204;
        } catch (Store.Fail f) {
            code = f.code;
            result = error(f.getMessage());
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException | ClassCastException e) {
            code = 400;
            result = error("bad request: " + e);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            result = error(String.valueOf(e));
        }
        byte[] out = result == null ? new byte[0] : result.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, code == 204 ? -1 : out.length);
        if (code != 204) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
    }

    String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", message);
        return gson.toJson(o);
    }

    /** Cuts a page when pageSize is given (page is 1-based, default 1); X-Total-Count has the full size. */
    static List<?> page(List<?> l, Req r, HttpExchange ex) {
        ex.getResponseHeaders().set("X-Total-Count", String.valueOf(l.size()));
        Integer size = r.i("pageSize"), page = r.i("page");
        if (size == null || size <= 0) return l;
        int from = (int) Math.min((long) (page == null || page < 1 ? 0 : page - 1) * size, l.size());
        return l.subList(from, Math.min(from + size, l.size()));
    }

    static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.merge(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8), (a, b) -> a + "," + b);  // repeated = list
        }
    }
}
