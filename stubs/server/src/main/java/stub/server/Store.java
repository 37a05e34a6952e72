// Stand-in for the app's backend server, for running the app on this machine: the data and all the
// logic (products with live quotes, derivative pricing, devices and tokens, watch lists, alerts, news,
// user info, filters, charts, market modes, statistics). Every answer is computed here from the seed
// files in src/main/resources and the request; callers hold the Store's monitor while using it.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.*;
import java.util.stream.Collectors;

final class Store {
    /** Underlying categories in UnderlyingType order (SMI, MIDCAP, ETF, MUTUAL_FUNDS). */
    static final List<String> CATS = List.of("smi", "midcap", "etf", "mutualfunds");
    static final ZoneId ZURICH = ZoneId.of("Europe/Zurich");
    static final long MIN = 60L, DAY = 86_400L, TOKEN_LIFE = 14 * DAY;  // seconds: the app reads times as epoch seconds

    // JSON keys of the app's models (@SerializedName, else the Kotlin property name): "key" (same internal
    // name) or "out=internal". A leading ^ makes plain keys PascalCase (id -> Id), as most models use.
    static final String[][] UNDERLYING = keys("^id,name,title,ticker,valor,ISIN=isin,notificationReceived,isInWatchList,"
            + "initialReferencePrice,priceCurrency,topWarrantsCount,isSmi=isSmi,isMidCap=isMidCap,isEtf=isEtf,isSix=isSix,priceAsk,"
            + "priceAskVolume,priceBid,priceBidVolume,priceChangePct,priceChangeAbs,lastTraded,minLastTraded,maxLastTraded,"
            + "priceDateTime,priceSettled,priceOpen,impliedVolatility"),
        INDEX = keys("^id,name,title,marketsTitle,ticker,valor,ISIN=isin,priceCurrency,initialReferencePrice,hasDetails,"
            + "notificationReceived,isInWatchList,isSmi=isSmi,isMidCap=isMidCap,isMarkets=isMarkets,priceChangePct,lastTraded,"
            + "priceSettled,priceOpen,minLastTraded,maxLastTraded,priceDateTime,priceBidVolume,priceAskVolume,impliedVolatility,tradedVolume"),
        FX = keys("^id,name,title,ticker,valor,isInWatchList,notificationReceived,precision,type=type,chf=chf,usd=usd,eur=eur,"
            + "priceOpen,priceSettled,minLastTraded,maxLastTraded,priceChangePct,lastTraded,priceDateTime,"
            + "averagePriceFor50days,averagePriceFor100days,averagePriceFor200days"),
        CRYPTO = keys("^id,name,title,ticker,valor,isInWatchList,notificationReceived,precision,priceOpen,priceSettled,"
            + "minLastTraded,maxLastTraded,priceChangePct,lastTraded,priceDateTime,averagePriceFor50days,averagePriceFor100days,averagePriceFor200days"),
        WARRANT = keys("^id,title,valor,ISIN=isin,ticker,companyName,notificationReceived,strikeType,strikeLevel,exerciseDate,"
            + "category,isTop,isMostActive=isMostActive,priceBid,priceAsk,priceChangePct,lastTraded,tradedVolume,underlyingId,isInWatchList"),
        DETAIL = keys("^id,title,ISIN=isin,valor,ticker,isInWatchList,notificationReceived,ParentName=companyName,marketsTitle,"
            + "category,strikeType,strikeLevel,ratio,exerciseDate,barrierLevel,barrierUpperLevel,paymentCapLevel,paymentAmount,"
            + "priceCurrency,ExtendedTradingHoursFlag=extendedHours,priceBid,priceBidVolume,priceAsk,priceAskVolume,priceSettled,"
            + "priceChangePct,priceChangeAbs,lastTraded,priceDateTime,tradedVolume,eventsInRange,tradingDaysToMaturity,"
            + "impliedVolatility,delta,leverage,gearing,distanceToStrikePct,underlyingId"),
        MINI = keys("^id,title,name,priceChangePct,priceChangeAbs,priceDateTime,priceBid,priceAsk,tradedVolume,strikeLevel,strikeType,"
            + "exerciseDate,priceSettled,ratio,priceCurrency,lastTraded,leverage,priceAskVolume,priceBidVolume,distanceToStopLossLevel,"
            + "barrierLevel,isOpenEnd,isInWatchList,notificationReceived,valor,ISIN=isin,ticker,ExtendedTradingHoursFlag=extendedHours,underlyingId"),
        MINI_WATCH = keys("^id,strikeLevel,isOpenEnd,exerciseDate,strikeType,priceBid,priceAsk,tradedVolume,ISIN=isin,ticker,valor,"
            + "title,notificationReceived,lastTraded,priceChangePct"),
        ITEM = keys("^id,valor,ISIN=isin,ticker,title"),
        UPDATE = keys("^id,title,valor,ISIN=isin,priceOpen,priceSettled,minLastTraded,maxLastTraded,priceChangePct,priceChangeAbs,"
            + "lastTraded,priceDateTime,priceAsk,priceAskVolume,priceBid,priceBidVolume,delta,distanceToStrikePct,gearing,leverage,"
            + "impliedVolatility,tradedVolume,eventsInRange,tradingDaysToMaturity,distanceToStopLossLevel,isTop"),
        CANDLE = keys("^ProductId=id,type=_cat,DateTime=priceDateTime,title,lastTraded,Low=minLastTraded,High=maxLastTraded,"
            + "Open=priceOpen,Last=lastTraded,increasing,priceChangePct,priceCurrency"),
        CANDLE_UPDATE = keys("^id,title,lastTraded,Low=minLastTraded,High=maxLastTraded,Open=priceOpen,Last=lastTraded,increasing,"
            + "priceChangePct,priceCurrency"),
        NEWS = keys("^id,headline,publishDate,newsText,channelId,wasRead"),
        PROMO = keys("^title,description,link,imageUrl,lastModifiedDate,fileHash,showButton,buttonText,formattedDescription"),
        USER = keys("IsNotificationForAlertsEnable,IsNotificationForNewsEnable,IsNotificationForOnlyFXNewsEnable,"
            + "IsNotificationForOnlyFundNewsEnable,UnderlyingDisplayingType,UnderlyingSortingOrder,TraderPhoneNumber,PhoneNumber"),
        MINI_PARAMS = keys("ProductId=UnderlyingId,ProductLastTraded,IsOpenEnd,MaturityStartDate,MaturityEndDate,StrikePriceMin,StrikePriceMax,QuanoVanExist"),
        EXTREMES = keys("ProductId=UnderlyingId,ProductLastTraded,MaturityStartDate,MaturityEndDate,StrikePriceMin,StrikePriceMax,"
            + "TradedVolumeMin,TradedVolumeMax");

    /** Product groups: the key in ProductsListModel and WatchlistInfoModel, and the model of the watch-list items. */
    static final String[] LIST_KEYS = {"Underlyings", "MutualFunds", "Etfs", "Warrants", "QuanoVan", "Indexes", "CurrencyPairs", "PreciousMetals", "Cryptos"};
    static final String[][][] WATCH_VIEWS = {UNDERLYING, UNDERLYING, UNDERLYING, WARRANT, MINI_WATCH, INDEX, FX, FX, CRYPTO};

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    static final class Device {
        final String id;
        String login, deviceType, fcmToken, publicKey;
        final Set<Integer> watch = new LinkedHashSet<>(), readNews = new HashSet<>(), deletedNews = new HashSet<>();
        final Map<Integer, Map<String, Double>> alerts = new LinkedHashMap<>();
        final Map<String, JsonObject> filters = new HashMap<>();
        final List<JsonElement> stats = new ArrayList<>();
        final JsonObject user = new JsonObject();
        Device(String id) {
            this.id = id;
            for (String k : List.of("IsNotificationForAlertsEnable", "IsNotificationForNewsEnable")) user.addProperty(k, true);
            for (String k : List.of("IsNotificationForOnlyFXNewsEnable", "IsNotificationForOnlyFundNewsEnable")) user.addProperty(k, false);
            user.addProperty("UnderlyingDisplayingType", 0);
            user.addProperty("UnderlyingSortingOrder", 0);
            user.addProperty("TraderPhoneNumber", "+41 44 000 00 00");
        }
    }

    static final class Session {
        final String token;
        final Device device;
        final long issued;
        long expires;
        Session(String token, Device device, long now) { this.token = token; this.device = device; issued = now; expires = now + TOKEN_LIFE; }
    }

    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final Map<Integer, JsonObject> news = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Device> devices = new HashMap<>();
    final List<JsonObject> tickable = new ArrayList<>();
    final JsonObject promotion;
    final Random rnd = new Random(7);
    final SecureRandom secure = new SecureRandom();
    int cursor;
    final Map<String, String> modes = new HashMap<>();

    Store(long now) {
        JsonObject m = read("market.json"), u = m.getAsJsonObject("underlyings");
        for (int c = 0; c < CATS.size(); c++) {
            for (JsonObject p : arr(u, CATS.get(c))) {
                p.addProperty("_cat", c);
                p.addProperty("isSmi", c == 0);
                p.addProperty("isMidCap", c == 1);
                p.addProperty("isEtf", c == 2);
                p.addProperty("isSix", c < 2);
                add(p, "underlying", c < 2 ? 0 : c == 2 ? 2 : 1);
            }
        }
        for (JsonObject p : arr(m, "indices")) {
            for (String f : List.of("isSmi", "isMidCap", "isMarkets", "hasDetails")) if (!p.has(f)) p.addProperty(f, false);
            add(p, "index", 5);
        }
        for (String kind : List.of("currencies", "metals")) {
            for (JsonObject p : arr(m, kind)) {
                p.addProperty("type", kind.equals("metals") ? 1 : 0);  // FxType ordinal
                for (String f : List.of("chf", "usd", "eur")) if (!p.has(f)) p.addProperty(f, false);
                add(p, kind.equals("metals") ? "metal" : "currency", kind.equals("metals") ? 7 : 6);
            }
        }
        for (JsonObject p : arr(m, "cryptos")) add(p, "crypto", 8);
        for (JsonObject p : new ArrayList<>(products.values())) {
            double settled = num(p, "priceSettled");
            p.addProperty("priceSettled", settled);
            p.addProperty("priceOpen", settled);
            p.addProperty("minLastTraded", settled);
            p.addProperty("maxLastTraded", settled);
            p.addProperty("tradedVolume", 20_000 + rnd.nextInt(200_000));
            quote(p, num(p, "lastTraded"), now, false);
            tickable.add(p);
        }
        JsonObject d = read("derivatives.json");
        for (JsonObject w : arr(d, "warrants")) derivative(w, "warrant", 3, now);
        for (JsonObject w : arr(d, "miniFutures")) derivative(w, "mini", 4, now);
        for (JsonObject n : arr(read("news.json"), "news")) {
            n.addProperty("publishDate", now - n.get("minutesAgo").getAsLong() * MIN);
            news.put(n.get("id").getAsInt(), n);
        }
        promotion = read("promotion.json");
        promotion.addProperty("fileHash", hash(promotion));
    }

    // ---------------------------------------------------------------- loading and pricing

    static JsonObject read(String name) {
        try (var in = Store.class.getResourceAsStream("/" + name)) {
            return JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(in, name), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    static List<JsonObject> arr(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    void add(JsonObject p, String kind, int group) {
        int id = p.get("id").getAsInt();
        if (id <= 0 || id > 999_999 || products.containsKey(id)) throw new IllegalStateException("bad or duplicate id " + id);
        p.addProperty("_kind", kind);
        p.addProperty("_group", group);
        products.put(id, p);
    }

    void derivative(JsonObject w, String kind, int group, long now) {
        JsonObject u = products.get(w.get("underlyingId").getAsInt());
        if (u == null || !List.of("underlying", "index").contains(kind(u))) throw new IllegalStateException("no underlying for " + w);
        if (w.has("expiresInMonths")) {
            LocalDate day = LocalDate.ofInstant(Instant.ofEpochSecond(now), ZURICH).plusMonths(w.get("expiresInMonths").getAsInt())
                    .with(TemporalAdjusters.dayOfWeekInMonth(3, DayOfWeek.FRIDAY));
            w.addProperty("exerciseDate", day.atTime(17, 30).atZone(ZURICH).toInstant().getEpochSecond());
        }
        if (!w.has("isOpenEnd")) w.addProperty("isOpenEnd", false);
        if (!w.has("extendedHours")) w.addProperty("extendedHours", false);
        w.addProperty("priceCurrency", str(u, "priceCurrency"));
        w.addProperty("companyName", str(u, "name"));
        String strike = String.format(Locale.ROOT, "%.2f", num(w, "strikeLevel"));
        String expiry = w.has("exerciseDate") ? DateTimeFormatter.ofPattern("MMM yy", Locale.ENGLISH)
                .format(Instant.ofEpochSecond(w.get("exerciseDate").getAsLong()).atZone(ZURICH)) : "Open End";
        if (kind.equals("mini")) {
            w.addProperty("title", "Mini " + str(w, "strikeType") + " " + str(u, "ticker") + " " + strike);
            w.addProperty("name", "Mini Future " + str(w, "strikeType") + " on " + str(u, "title") + " (" + expiry + ")");
        } else {
            w.addProperty("title", str(w, "strikeType") + " " + str(u, "ticker") + " " + strike + " " + expiry);
        }
        add(w, kind, group);
        double settled = round(price(w, num(u, "priceSettled"), now, false), 2), open = round(price(w, num(u, "priceOpen"), now, false), 2);
        w.addProperty("priceSettled", settled);
        w.addProperty("priceOpen", open);
        w.addProperty("minLastTraded", open);
        w.addProperty("maxLastTraded", open);
        quote(w, price(w, num(u, "lastTraded"), now, true), now, false);
    }

    /** Sets a new last price and everything that follows from it (bid/ask, range, change, volumes, time). */
    void quote(JsonObject p, double last, long now, boolean trade) {
        int prec = p.has("precision") ? p.get("precision").getAsInt() : 2;
        double tick = Math.pow(10, -prec);
        last = Math.max(round(last, prec), tick);
        double half = Math.max(tick, round(last * 0.0003, prec)), settled = num(p, "priceSettled");
        p.addProperty("lastTraded", last);
        p.addProperty("priceBid", round(last - half, prec));
        p.addProperty("priceAsk", round(last + half, prec));
        p.addProperty("minLastTraded", Math.min(num(p, "minLastTraded"), last));
        p.addProperty("maxLastTraded", Math.max(num(p, "maxLastTraded"), last));
        p.addProperty("priceChangeAbs", round(last - settled, prec));
        p.addProperty("priceChangePct", round(last / settled - 1, 4));
        p.addProperty("increasing", last >= num(p, "priceOpen"));
        p.addProperty("priceDateTime", now);
        p.addProperty("priceBidVolume", 100L * (1 + rnd.nextInt(200)));
        p.addProperty("priceAskVolume", 100L * (1 + rnd.nextInt(200)));
        if (trade) p.addProperty("tradedVolume", p.get("tradedVolume").getAsLong() + 10L * rnd.nextInt(300));
    }

    /** Price of a warrant or mini future for an underlying price s; with store, also its key figures. */
    double price(JsonObject w, double s, long now, boolean store) {
        String[] r = str(w, "ratio").split(":");
        double ratio = Double.parseDouble(r[0]) / Double.parseDouble(r[1]), k = num(w, "strikeLevel"), v, delta;
        if (kind(w).equals("mini")) {
            boolean isLong = str(w, "strikeType").equalsIgnoreCase("Long");
            v = Math.max((isLong ? s - k : k - s) / ratio, 0.01);
            if (store) {
                w.addProperty("leverage", round(s / (v * ratio), 2));
                w.addProperty("distanceToStopLossLevel", round(Math.abs(s - num(w, "barrierLevel")) / s, 4));
            }
            return v;
        }
        long left = Math.max(w.get("exerciseDate").getAsLong() - now, DAY);
        int days = (int) (left / DAY * 5 / 7);
        double sigma = num(products.get(w.get("underlyingId").getAsInt()), "impliedVolatility");
        if (w.get("category").getAsInt() == 3) {  // range warrant: pays paymentAmount per trading day inside the range
            boolean inside = s >= num(w, "barrierLevel") && s <= num(w, "barrierUpperLevel");
            v = Math.min(num(w, "paymentCapLevel"), num(w, "paymentAmount") * days * (inside ? 0.8 : 0.3));
            delta = 0;
        } else {  // Black-Scholes, 1 % rate
            double t = left / (365.0 * DAY), sq = sigma * Math.sqrt(t), d1 = (Math.log(s / k) + (0.01 + sigma * sigma / 2) * t) / sq, d2 = d1 - sq;
            boolean call = str(w, "strikeType").equalsIgnoreCase("Call");
            double disc = k * Math.exp(-0.01 * t);
            v = (call ? s * cdf(d1) - disc * cdf(d2) : disc * cdf(-d2) - s * cdf(-d1)) / ratio;
            delta = call ? cdf(d1) : cdf(d1) - 1;
        }
        v = Math.max(v, 0.01);
        if (store) {
            double gearing = s / (v * ratio);
            w.addProperty("delta", round(delta, 3));
            w.addProperty("gearing", round(gearing, 2));
            w.addProperty("leverage", round(Math.abs(delta) * gearing, 2));
            w.addProperty("distanceToStrikePct", round((k - s) / s, 4));
            w.addProperty("impliedVolatility", round(sigma, 4));
            w.addProperty("tradingDaysToMaturity", days);
        }
        return v;
    }

    static double cdf(double x) {
        double t = 1 / (1 + 0.2316419 * Math.abs(x)), d = 0.3989423 * Math.exp(-x * x / 2);
        double p = d * t * (0.3193815 + t * (-0.3565638 + t * (1.781478 + t * (-1.821256 + t * 1.330274))));
        return x > 0 ? 1 - p : p;
    }

    // ---------------------------------------------------------------- real-time feed

    /** One feed step: a random-walk move of the next product; returns [topic, json] messages. */
    List<String[]> tick(long now) {
        List<String[]> out = new ArrayList<>();
        JsonObject p = tickable.get(cursor++ % tickable.size());
        double vol = switch (kind(p)) { case "currency", "metal" -> 0.0004; case "crypto" -> 0.003; case "index" -> 0.0008; default -> 0.0015; };
        quote(p, num(p, "lastTraded") * Math.exp(vol * rnd.nextGaussian()), now, true);
        out.add(new String[] {topic("P", p), json(view(p, UPDATE))});
        if (kind(p).equals("underlying") || kind(p).equals("index")) {
            out.add(new String[] {topic("C", p), json(view(p, CANDLE_UPDATE))});
            for (JsonObject w : products.values()) {
                if (w.has("underlyingId") && w.get("underlyingId").getAsInt() == id(p)) {
                    quote(w, price(w, num(p, "lastTraded"), now, true), now, rnd.nextInt(3) == 0);
                    out.add(new String[] {topic("P", w), json(view(w, UPDATE))});
                }
            }
        }
        for (String type : List.of("etf", "mutualfunds")) {
            JsonObject mode = marketMode(type, now);
            String title = mode.get("Title").getAsString();
            boolean changed = !title.equals(modes.put(type, title));
            if (changed || cursor % 20 == 1) out.add(new String[] {"M" + type, json(mode)});
        }
        return out;
    }

    static String topic(String prefix, JsonObject p) { return String.format(Locale.ROOT, "%s%06d", prefix, id(p)); }

    static String json(JsonObject o) { return o.toString(); }

    // ---------------------------------------------------------------- auth and devices

    JsonObject register(String login, String deviceId, String deviceType, String fcmToken, long now) {
        if (deviceId == null || deviceId.isBlank()) throw new Fail(400, "deviceId is required");
        Device d = devices.computeIfAbsent(deviceId, Device::new);
        d.login = login;
        d.deviceType = deviceType;
        d.fcmToken = fcmToken;
        if (d.publicKey == null) d.publicKey = randomKey();
        Session s = new Session(randomKey(), d, now);
        sessions.put(s.token, s);
        return registration(s, now);
    }

    JsonObject refresh(Session s, long now) {
        s.expires = now + TOKEN_LIFE;
        return registration(s, now);
    }

    JsonObject registration(Session s, long now) {
        String login = s.device.login == null ? "" : s.device.login.trim();
        DateTimeFormatter http = DateTimeFormatter.RFC_1123_DATE_TIME;
        JsonObject o = new JsonObject();
        o.addProperty("access_token", s.token);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", s.expires - now);
        o.addProperty("role", login.isEmpty() ? "Anonymous" : "Subscriber");
        o.addProperty("publicKey", s.device.publicKey);
        o.addProperty("resetEmail", !login.contains("@"));
        o.addProperty(".issued", http.format(Instant.ofEpochSecond(s.issued).atZone(ZoneOffset.UTC)));
        o.addProperty(".expires", http.format(Instant.ofEpochSecond(s.expires).atZone(ZoneOffset.UTC)));
        return o;
    }

    String randomKey() {
        byte[] b = new byte[32];
        secure.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** The session of "Bearer <token>", or null when the token is unknown or expired. */
    Session auth(String header, long now) {
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        Session s = sessions.get(header.substring(7).trim());
        return s != null && s.expires > now ? s : null;
    }

    // ---------------------------------------------------------------- products

    JsonObject product(int id, String... kinds) {
        JsonObject p = products.get(id);
        if (p == null || (kinds.length > 0 && !List.of(kinds).contains(kind(p)))) {
            throw new Fail(404, "no " + (kinds.length > 0 ? String.join("/", kinds) : "product") + " with id " + id);
        }
        return p;
    }

    /** A copy of p with the fields that depend on the device or on other products. */
    JsonObject mine(JsonObject p, Device d) {
        JsonObject c = p.deepCopy();
        int id = id(p);
        c.addProperty("isInWatchList", d.watch.contains(id));
        c.addProperty("notificationReceived", d.alerts.containsKey(id));
        if (kind(p).equals("underlying")) c.addProperty("topWarrantsCount", derivatives("warrant", id).stream().filter(w -> bool(w, "isTop")).count());
        if (kind(p).equals("warrant")) c.addProperty("isMostActive", mostActive(null, 3).contains(p));
        if (List.of("currency", "metal", "crypto").contains(kind(p))) {  // moving averages of the daily path behind the charts
            double[] y = path(p, "daily", 200, DAY);
            for (int days : new int[] {50, 100, 200}) {
                c.addProperty("averagePriceFor" + days + "days", round(Arrays.stream(y, 200 - days, 200).average().orElse(0), p.get("precision").getAsInt()));
            }
        }
        return c;
    }

    static String[][] viewOf(JsonObject p) {
        return switch (kind(p)) {
            case "underlying" -> UNDERLYING; case "index" -> INDEX; case "currency", "metal" -> FX; case "crypto" -> CRYPTO;
            case "warrant" -> DETAIL; default -> MINI;
        };
    }

    JsonObject one(Device d, int id, String... kinds) {
        JsonObject p = product(id, kinds);
        return view(mine(p, d), viewOf(p));
    }

    List<JsonObject> list(Device d, String kind, String[][] keys) {
        return products.values().stream().filter(p -> kind(p).equals(kind)).map(p -> view(mine(p, d), keys)).collect(Collectors.toList());
    }

    JsonObject productsList() {
        JsonObject o = new JsonObject();
        for (String k : LIST_KEYS) o.add(k, new JsonArray());
        for (JsonObject p : products.values()) o.getAsJsonArray(LIST_KEYS[p.get("_group").getAsInt()]).add(view(p, ITEM));
        return o;
    }

    JsonObject watchlist(Device d) {
        JsonObject o = new JsonObject();
        for (String k : LIST_KEYS) o.add(k, new JsonArray());
        for (int id : d.watch) {
            JsonObject p = products.get(id);
            int g = p.get("_group").getAsInt();
            o.getAsJsonArray(LIST_KEYS[g]).add(view(mine(p, d), WATCH_VIEWS[g]));
        }
        return o;
    }

    Object subscribe(Device d, int id, boolean on) {
        product(id);
        if (on) d.watch.add(id); else d.watch.remove(id);
        return null;
    }

    List<JsonObject> fxList(Device d, String kind, boolean chf, boolean usd, boolean eur) {
        boolean any = chf || usd || eur;
        return products.values().stream().filter(p -> kind(p).equals(kind))
                .filter(p -> !any || (chf && bool(p, "chf")) || (usd && bool(p, "usd")) || (eur && bool(p, "eur")))
                .map(p -> view(mine(p, d), FX)).collect(Collectors.toList());
    }

    List<JsonObject> indices(Device d, String type) {
        String flag = type == null ? null : switch (type.toLowerCase(Locale.ROOT)) {
            case "smi" -> "isSmi"; case "midcap" -> "isMidCap"; case "markets" -> "isMarkets";
            default -> throw new Fail(400, "type must be smi, midcap or markets");
        };
        return products.values().stream().filter(p -> kind(p).equals("index") && (flag == null || bool(p, flag)))
                .map(p -> view(mine(p, d), INDEX)).collect(Collectors.toList());
    }

    static int category(String name) {
        String n = name.toLowerCase(Locale.ROOT).replace("_", "");
        int c = n.matches("[0-3]") ? Integer.parseInt(n) : CATS.indexOf(n.equals("funds") ? "mutualfunds" : n);
        if (c < 0) throw new Fail(400, "unknown category " + name + " (smi, midcap, etf, mutualfunds)");
        return c;
    }

    /** Underlyings of a category (null or "default" = all), optionally sorted by sort=change or sort=title. */
    List<JsonObject> underlyings(Device d, String cat, String sort) {
        Integer c = cat == null || cat.equals("default") ? null : category(cat);
        Comparator<JsonObject> order = sort == null ? null : switch (sort) {
            case "change" -> Comparator.comparingDouble((JsonObject p) -> -num(p, "priceChangePct"));
            case "title" -> Comparator.comparing((JsonObject p) -> str(p, "title"));
            default -> throw new Fail(400, "sort must be change or title");
        };
        var s = products.values().stream().filter(p -> kind(p).equals("underlying") && (c == null || p.get("_cat").getAsInt() == c));
        if (order != null) s = s.sorted(order);
        return s.map(p -> view(mine(p, d), UNDERLYING)).collect(Collectors.toList());
    }

    List<JsonObject> candlesticks(String type, String sort) {
        int c = category(type);
        var s = products.values().stream().filter(p -> kind(p).equals("underlying") && p.get("_cat").getAsInt() == c);
        if ("change".equals(sort)) s = s.sorted(Comparator.comparingDouble(p -> -num(p, "priceChangePct")));
        List<JsonObject> l = s.map(p -> view(p, CANDLE)).collect(Collectors.toList());
        // The category's index (SMI, SMIM) comes last: the app shows the last candle as the summary above the rows.
        String flag = c == 0 ? "isSmi" : c == 1 ? "isMidCap" : "";
        products.values().stream().filter(p -> kind(p).equals("index") && bool(p, flag)).forEach(p -> {
            JsonObject v = view(p, CANDLE);
            v.addProperty("type", c);
            l.add(v);
        });
        return l;
    }

    // ---------------------------------------------------------------- charts and market mode

    /** ChartData for a product: a deterministic random path (seeded by id and interval) that ends at the current quote. */
    JsonObject chart(int id, String interval, long now) {
        JsonObject p = product(id);
        String iv = interval == null ? "intraday" : interval.toLowerCase(Locale.ROOT);
        int n, label;
        long step;
        switch (iv) {
            case "intraday", "1d" -> { n = 103; step = 5 * MIN; label = 12; }
            case "1m", "one_month" -> { n = 31; step = DAY; label = 5; }
            case "3m", "three_month" -> { n = 91; step = DAY; label = 15; }
            case "6m", "six_month" -> { n = 183; step = DAY; label = 30; }
            case "1y", "year" -> { n = 53; step = 7 * DAY; label = 4; }
            default -> throw new Fail(400, "interval must be intraday, 1m, 3m, 6m or 1y");
        }
        double[] y = path(p, iv, n, step);
        int prec = p.has("precision") ? p.get("precision").getAsInt() : 2;
        long last = now - now % step;
        JsonArray data = new JsonArray();
        for (int i = 0; i < n; i++) {
            JsonObject pt = new JsonObject();
            pt.addProperty("X", last - (n - 1 - i) * step);
            pt.addProperty("Y", (float) round(y[i], prec));
            data.add(pt);
        }
        JsonObject o = new JsonObject();
        o.add("Data", data);
        o.addProperty("XAxisInterval", label * step);  // seconds between x-axis labels
        return o;
    }

    /** n prices, one per step, ending at the current price: a Brownian bridge in log space seeded by id and key. */
    double[] path(JsonObject p, String key, int n, long step) {
        Random r = new Random(id(p) * 1_000_003L + key.hashCode());
        double annual = p.has("impliedVolatility") ? num(p, "impliedVolatility")
                : switch (kind(p)) { case "currency" -> 0.07; case "metal" -> 0.15; case "crypto" -> 0.6; default -> 0.8; };
        double sig = annual * Math.sqrt(step / (365.0 * DAY)), end = Math.log(num(p, "lastTraded"));
        double start = step < DAY ? Math.log(num(p, "priceOpen")) : Math.log(num(p, "priceSettled")) + sig * Math.sqrt(n) * r.nextGaussian();
        double[] w = new double[n], y = new double[n];
        for (int i = 1; i < n; i++) w[i] = w[i - 1] + sig * r.nextGaussian();
        for (int i = 0; i < n; i++) {
            double t = i / (n - 1.0);
            y[i] = Math.exp(start + t * (end - start) + w[i] - t * w[n - 1]);
        }
        return y;
    }

    static String modeTitle(String type, ZonedDateTime t) {
        if (t.getDayOfWeek() == DayOfWeek.SATURDAY || t.getDayOfWeek() == DayOfWeek.SUNDAY) return "Closed";
        int m = t.getHour() * 60 + t.getMinute();
        if (type.equals("etf")) return m < 420 ? "Closed" : m < 540 ? "Pre-Trading" : m < 1050 ? "Trading" : m < 1320 ? "Post-Trading" : "Closed";
        return m >= 480 && m < 960 ? "Order Acceptance" : "Closed";
    }

    /** FundsMarketModeModel: the current mode by Zurich time and when it ends (epoch ms). */
    static JsonObject marketMode(String type, long now) {
        String tp = CATS.get(category(type));
        if (!tp.equals("etf") && !tp.equals("mutualfunds")) throw new Fail(400, "type must be etf or mutualfunds");
        ZonedDateTime t = Instant.ofEpochSecond(now).atZone(ZURICH), next = t.truncatedTo(ChronoUnit.HOURS);
        String title = modeTitle(tp, t);
        while (!next.isAfter(t) || modeTitle(tp, next).equals(title)) next = next.plusMinutes(10);
        JsonObject o = new JsonObject();
        o.addProperty("Title", title);
        o.addProperty("DateTime", next.toInstant().getEpochSecond());
        return o;
    }

    // ---------------------------------------------------------------- warrants and mini futures

    List<JsonObject> derivatives(String kind, Integer underlyingId) {
        return products.values().stream().filter(p -> kind(p).equals(kind)
                && (underlyingId == null || p.get("underlyingId").getAsInt() == underlyingId)).collect(Collectors.toList());
    }

    List<JsonObject> mostActive(Integer underlyingId, int limit) {
        return derivatives("warrant", underlyingId).stream().sorted(Comparator.comparingLong(p -> -p.get("tradedVolume").getAsLong()))
                .limit(limit).collect(Collectors.toList());
    }

    List<JsonObject> mostActiveList(Device d, Integer underlyingId, Integer limit) {
        return mostActive(underlyingId, limit == null || limit <= 0 ? 5 : limit).stream().map(p -> view(mine(p, d), WARRANT)).collect(Collectors.toList());
    }

    /**
     * Search filter shared by warrants and mini futures; an underlyingId that is sent narrows it. Remembers it per
     * device as the "filter model" of the underlying, or of the list of all (all = true).
     */
    List<JsonObject> search(Device d, String kind, Map<String, String> q, boolean all, Integer uid, boolean remember) {
        boolean warrant = kind.equals("warrant");
        String co = q(q, "contractOption");
        Set<String> options = new HashSet<>();
        if (co != null) for (String o : co.split(",")) options.add(o.trim().toLowerCase(Locale.ROOT));
        Set<Integer> cats = new TreeSet<>();
        String c = q(q, "category");
        try {
            if (c != null) for (String x : c.split(",")) cats.add(Integer.valueOf(x.trim()));
        } catch (NumberFormatException e) {
            throw new Fail(400, "category must be integers");
        }
        Long ms = bound(qLong(q, "maturityStart")), me = bound(qLong(q, "maturityEnd")), vol = qLong(q, "tradedVolume"), volMax = qLong(q, "tradedVolumeMax");
        Double smin = qDouble(q, warrant ? "minStrikePrice" : "strikeMin"), smax = qDouble(q, warrant ? "maxStrikePrice" : "strikeMax");
        Boolean top = qBool(q, "topOnly");
        Integer hero = qInt(q, "heroOnly"), limit = qInt(q, "limit");
        String[] k = {"UnderlyingId", "ContractOption", "MaturityStartDate", "MaturityEndDate", "StrikePriceMin", "StrikePriceMax", "TopOnly", "TradedVolumeMin", "TradedVolumeMax"};
        Object[] v = {uid, co, ms, me, smin, smax, top, vol, volMax};
        JsonObject f = new JsonObject();
        for (int i = 0; i < k.length; i++) {
            if (v[i] != null) f.add(k[i], v[i] instanceof String s ? new JsonPrimitive(s) : v[i] instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive((Number) v[i]));
        }
        if (warrant && !cats.isEmpty()) {
            JsonArray a = new JsonArray();
            cats.forEach(a::add);
            f.add("Category", a);
        }
        if (uid != null) f.addProperty("underlyingTitle", str(product(uid, "underlying", "index"), "title"));
        if (!warrant) for (String pk : List.of("page", "pageSize")) if (qInt(q, pk) != null) f.addProperty(pk.equals("page") ? "PageNumber" : "PageSize", qInt(q, pk));
        if (remember) d.filters.put(kind + ":" + (all ? null : uid), f);
        List<JsonObject> active = mostActive(null, 3);
        return derivatives(kind, null).stream().filter(p -> {
            Long exp = p.has("exerciseDate") ? p.get("exerciseDate").getAsLong() : null;  // null = open end, which no maturity bound drops
            double strike = num(p, "strikeLevel");
            long traded = p.get("tradedVolume").getAsLong();
            return (uid == null || p.get("underlyingId").getAsInt() == uid)
                    && (options.isEmpty() || options.contains(str(p, "strikeType").toLowerCase(Locale.ROOT)))
                    && (exp == null || ((ms == null || exp >= ms) && (me == null || exp <= me)))
                    && (smin == null || strike >= smin) && (smax == null || strike <= smax)
                    && (!Boolean.TRUE.equals(top) || bool(p, "isTop")) && (cats.isEmpty() || !warrant || cats.contains(p.get("category").getAsInt()))
                    && (vol == null || traded >= vol) && (volMax == null || traded <= volMax)
                    && (hero == null || hero == 0 || (hero == 1 && bool(p, "isTop")) || (hero == 2 && active.contains(p)));
        }).sorted(Comparator.comparingLong((JsonObject p) -> p.has("exerciseDate") ? p.get("exerciseDate").getAsLong() : Long.MAX_VALUE)
                .thenComparingDouble(p -> num(p, "strikeLevel")))
                .limit(limit == null || limit <= 0 ? Long.MAX_VALUE : limit)
                .map(p -> view(mine(p, d), warrant ? WARRANT : MINI)).collect(Collectors.toList());
    }

    /** The filter of the device's last search on that underlying (keys of FilterModel / QuanoVanFilterModel). */
    JsonObject savedFilter(Device d, String kind, Integer uid) {
        if (uid != null) product(uid, "underlying", "index");
        JsonObject f = d.filters.get(kind + ":" + uid);
        if (f != null) return f.deepCopy();
        JsonObject o = new JsonObject();
        if (uid != null) o.addProperty("UnderlyingId", uid);
        return o;
    }

    /** Ranges and choices over the warrants or mini futures of an underlying (or all): FilterOptionsModel. */
    JsonObject bounds(String kind, Integer uid) {
        JsonObject o = new JsonObject();
        if (uid != null) {
            JsonObject u = product(uid, "underlying", "index");
            o.addProperty("UnderlyingId", uid);
            o.addProperty("UnderlyingTitle", str(u, "title"));
            o.addProperty("ProductLastTraded", num(u, "lastTraded"));
        }
        List<JsonObject> l = derivatives(kind, uid);
        JsonArray unds = new JsonArray(), options = new JsonArray(), cats = new JsonArray();
        l.stream().map(p -> p.get("underlyingId").getAsInt()).distinct().sorted().forEach(id -> {
            JsonObject e = new JsonObject();
            e.addProperty("Id", id);
            e.addProperty("Title", str(products.get(id), "title"));
            unds.add(e);
        });
        l.stream().map(p -> str(p, "strikeType")).distinct().sorted().forEach(options::add);
        if (kind.equals("warrant")) l.stream().map(p -> p.get("category").getAsInt()).distinct().sorted().forEach(cats::add);
        o.add("Underlyings", unds);
        o.add("ContractOptions", options);
        o.add("Categories", cats);
        o.addProperty("Count", l.size());
        o.addProperty("QuanoVanExist", !l.isEmpty());
        o.addProperty("IsOpenEnd", l.stream().anyMatch(p -> bool(p, "isOpenEnd")));
        l.stream().filter(p -> p.has("exerciseDate")).mapToLong(p -> p.get("exerciseDate").getAsLong()).min().ifPresent(x -> o.addProperty("MaturityStartDate", x));
        l.stream().filter(p -> p.has("exerciseDate")).mapToLong(p -> p.get("exerciseDate").getAsLong()).max().ifPresent(x -> o.addProperty("MaturityEndDate", x));
        l.stream().mapToDouble(p -> num(p, "strikeLevel")).min().ifPresent(x -> o.addProperty("StrikePriceMin", x));
        l.stream().mapToDouble(p -> num(p, "strikeLevel")).max().ifPresent(x -> o.addProperty("StrikePriceMax", x));
        l.stream().mapToLong(p -> p.get("tradedVolume").getAsLong()).min().ifPresent(x -> o.addProperty("TradedVolumeMin", x));
        l.stream().mapToLong(p -> p.get("tradedVolume").getAsLong()).max().ifPresent(x -> o.addProperty("TradedVolumeMax", x));
        return o;
    }

    List<JsonObject> minisByUnderlying(Device d, Integer uid) {
        if (uid != null) product(uid, "underlying", "index");
        return derivatives("mini", uid).stream().map(p -> view(mine(p, d), MINI)).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- news, alerts, user, promotion, statistics

    List<JsonObject> newsList(Device d, Integer channel, Integer productId, Boolean unreadOnly) {
        return news.values().stream().filter(n -> !d.deletedNews.contains(id(n)))
                .filter(n -> channel == null || n.get("channelId").getAsInt() == channel)
                .filter(n -> productId == null || n.getAsJsonArray("productIds").contains(new JsonPrimitive(productId)))
                .filter(n -> !Boolean.TRUE.equals(unreadOnly) || !d.readNews.contains(id(n)))
                .sorted(Comparator.comparingLong(n -> -n.get("publishDate").getAsLong()))
                .map(n -> newsView(d, n)).collect(Collectors.toList());
    }

    JsonObject newsView(Device d, JsonObject n) {
        JsonObject c = n.deepCopy();
        c.addProperty("wasRead", d.readNews.contains(id(n)));
        return view(c, NEWS);
    }

    JsonObject newsItem(Device d, int id) {
        JsonObject n = news.get(id);
        if (n == null || d.deletedNews.contains(id)) throw new Fail(404, "no news with id " + id);
        JsonObject v = newsView(d, n);  // WasRead tells whether it had been read before this call
        d.readNews.add(id);
        return v;
    }

    Object deleteNews(Device d, int id) {
        if (!news.containsKey(id) || !d.deletedNews.add(id)) throw new Fail(404, "no news with id " + id);
        return null;
    }

    /** AlertsModel list: the products with alerts, each with its set AlertItemModel list under "Alerts". */
    List<JsonObject> alerts(Device d, long now) {
        List<JsonObject> l = new ArrayList<>();
        d.alerts.forEach((id, a) -> {
            JsonObject o = new JsonObject();
            o.addProperty("ProductId", id);
            o.addProperty("ProductName", str(products.get(id), "title"));
            o.add("Alerts", alertItems(d, id, now));
            l.add(o);
        });
        return l;
    }

    /** Value range per criterion for a product: Price 0 to 3x the last (as the editor offers), Volume up to 10x today's, Expiry in days (dated derivatives only). */
    static Map<String, double[]> ranges(JsonObject p, long now) {
        Map<String, double[]> m = new LinkedHashMap<>();
        int prec = p.has("precision") ? p.get("precision").getAsInt() : 2;
        double last = num(p, "lastTraded");
        m.put("Price", new double[] {0, round(last * 3, prec)});
        m.put("Volume", new double[] {0, Math.max(1000, 10 * p.get("tradedVolume").getAsLong())});
        if (p.has("exerciseDate")) m.put("Expiry", new double[] {1, Math.max(1, (p.get("exerciseDate").getAsLong() - now) / DAY)});
        return m;
    }

    /** AlertItemModel list of a product: one item per criterion that is set; the alert editor reads Volume's value from MinValue/MaxValue. */
    JsonArray alertItems(Device d, int productId, long now) {
        Map<String, Double> set = d.alerts.getOrDefault(productId, Map.of());
        JsonArray a = new JsonArray();
        ranges(product(productId), now).forEach((c, r) -> {
            if (!set.containsKey(c)) return;
            boolean volume = c.equals("Volume");
            JsonObject o = new JsonObject();
            o.addProperty("Criterion", c);
            o.addProperty("Value", set.get(c));
            o.addProperty("MinValue", volume ? set.get(c) : r[0]);
            o.addProperty("MaxValue", volume ? set.get(c) : r[1]);
            a.add(o);
        });
        return a;
    }

    /** Set (replace each named product's alerts) or update (change only the named criteria; Value null removes one). */
    List<JsonObject> writeAlerts(Device d, JsonElement body, boolean replace, long now) {
        List<JsonElement> items = new ArrayList<>();
        if (body != null && body.isJsonArray()) body.getAsJsonArray().forEach(items::add); else if (body != null && body.isJsonObject()) items.add(body);
        if (items.isEmpty()) throw new Fail(400, "body must be an AlertSendModel or a list of them");
        Map<Integer, Map<String, Double>> changes = new LinkedHashMap<>();
        for (JsonElement e : items) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("Id")) throw new Fail(400, "each alert needs Id (product id), Criterion, Value");
            JsonObject a = e.getAsJsonObject();
            int id = a.get("Id").getAsInt();
            Map<String, double[]> ranges = ranges(product(id), now);
            String c = a.has("Criterion") && !a.get("Criterion").isJsonNull() ? a.get("Criterion").getAsString() : "";
            String crit = ranges.keySet().stream().filter(x -> x.equalsIgnoreCase(c)).findFirst()
                    .orElseThrow(() -> new Fail(400, "Criterion for product " + id + " must be one of " + ranges.keySet()));
            Double value = null;
            if (a.has("Value") && !a.get("Value").isJsonNull() && !a.get("Value").getAsString().isBlank()) {
                // The editor writes numbers as PriceFormatter.format does, with thousands separators: 1,240.91.
                try { value = Double.parseDouble(a.get("Value").getAsString().trim().replace(",", "")); } catch (NumberFormatException x) { throw new Fail(400, "Value is not a number: " + a.get("Value")); }
            }
            changes.computeIfAbsent(id, x -> new LinkedHashMap<>()).put(crit, value);
        }
        changes.forEach((id, ch) -> {
            Map<String, Double> m = replace ? new LinkedHashMap<>() : new LinkedHashMap<>(d.alerts.getOrDefault(id, Map.of()));
            ch.forEach((c, v) -> { if (v == null) m.remove(c); else m.put(c, v); });
            if (m.isEmpty()) d.alerts.remove(id); else d.alerts.put(id, m);
        });
        return alerts(d, now);
    }

    Object deleteAlerts(Device d, int productId, String criterion) {
        product(productId);
        Map<String, Double> m = d.alerts.get(productId);
        if (m == null || (criterion != null && m.keySet().stream().noneMatch(c -> c.equalsIgnoreCase(criterion)))) throw new Fail(404, "no such alert");
        if (criterion != null) m.keySet().removeIf(c -> c.equalsIgnoreCase(criterion));
        if (criterion == null || m.isEmpty()) d.alerts.remove(productId);
        return null;
    }

    JsonObject userInfo(Device d) {
        return view(d.user, USER);
    }

    JsonObject updateUser(Device d, JsonObject b) {
        for (String[] k : USER) {
            JsonElement v = b.get(k[0]);
            if (v == null || k[0].equals("TraderPhoneNumber")) continue;  // the trader's number is the server's
            boolean ok = v.isJsonNull() ? k[0].equals("PhoneNumber") : !v.isJsonPrimitive() ? false
                    : k[0].equals("PhoneNumber") ? v.getAsJsonPrimitive().isString()
                    : k[0].startsWith("Underlying") ? v.getAsJsonPrimitive().isNumber() : v.getAsJsonPrimitive().isBoolean();
            if (!ok) throw new Fail(400, "bad value for " + k[0] + ": " + v);
            d.user.add(k[0], v);
        }
        return userInfo(d);
    }

    JsonObject promotion() {
        return view(promotion, PROMO);
    }

    JsonObject updatePromotion(JsonObject b, long now) {
        for (String[] k : PROMO) if (b.has(k[0]) && !k[1].equals("fileHash") && !k[1].equals("lastModifiedDate")) promotion.add(k[1], b.get(k[0]));
        promotion.addProperty("lastModifiedDate", Math.max(now, promotion.get("lastModifiedDate").getAsLong() + 1));
        promotion.addProperty("fileHash", hash(promotion));
        return promotion();
    }

    static String hash(JsonObject promo) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest((promo.get("imageUrl") + "\n" + promo.get("description")).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(h);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    Object statistics(Device d, JsonElement body) {
        if (body == null || !body.isJsonObject()) throw new Fail(400, "body must be a StatsCollection object");
        for (String k : List.of("AppVersion", "DeviceType", "GUID", "Language", "LocalTime", "OS")) {
            if (!body.getAsJsonObject().has(k) || body.getAsJsonObject().get(k).isJsonNull()) throw new Fail(400, k + " is required");
        }
        d.stats.add(body);
        return null;
    }

    // ---------------------------------------------------------------- helpers

    static String[][] keys(String spec) {
        boolean pascal = spec.startsWith("^");
        return Arrays.stream(spec.substring(pascal ? 1 : 0).split(",")).map(k -> {
            String[] kv = k.split("=");
            return kv.length > 1 ? kv : new String[] {pascal ? Character.toUpperCase(k.charAt(0)) + k.substring(1) : k, k};
        }).toArray(String[][]::new);
    }

    static JsonObject view(JsonObject p, String[][] keys) {
        JsonObject o = new JsonObject();
        for (String[] k : keys) {
            JsonElement v = p.get(k[1]);
            if (v != null && !v.isJsonNull()) o.add(k[0], v);
        }
        return o;
    }

    static String kind(JsonObject p) { return p.get("_kind").getAsString(); }
    static int id(JsonObject p) { return p.get("id").getAsInt(); }
    static double num(JsonObject p, String k) { return p.get(k).getAsDouble(); }
    static String str(JsonObject p, String k) { JsonElement e = p.get(k); return e == null || e instanceof JsonNull ? null : e.getAsString(); }
    static boolean bool(JsonObject p, String k) { JsonElement e = p.get(k); return e != null && !e.isJsonNull() && e.getAsBoolean(); }

    static double round(double v, int scale) {
        return Double.isFinite(v) ? BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).doubleValue() : 0;
    }

    static String q(Map<String, String> q, String k) {
        String v = q.get(k);
        return v == null || v.isBlank() || v.equals("null") ? null : v.trim();
    }

    static Integer qInt(Map<String, String> q, String k) {
        try { String v = q(q, k); return v == null ? null : Integer.valueOf(v); } catch (NumberFormatException e) { throw new Fail(400, k + " must be an integer"); }
    }

    static Long qLong(Map<String, String> q, String k) {
        try { String v = q(q, k); return v == null ? null : Long.valueOf(v); } catch (NumberFormatException e) { throw new Fail(400, k + " must be an integer"); }
    }

    /** A time bound of a search: 0 is no bound (the mini-futures filter sends 0 when no maturity is chosen). */
    static Long bound(Long t) { return t == null || t == 0 ? null : t; }

    static Double qDouble(Map<String, String> q, String k) {
        try { String v = q(q, k); return v == null ? null : Double.valueOf(v); } catch (NumberFormatException e) { throw new Fail(400, k + " must be a number"); }
    }

    static Boolean qBool(Map<String, String> q, String k) {
        String v = q(q, k);
        if (v == null) return null;
        if (v.equalsIgnoreCase("true") || v.equals("1")) return true;
        if (v.equalsIgnoreCase("false") || v.equals("0")) return false;
        throw new Fail(400, k + " must be true or false");
    }
}
