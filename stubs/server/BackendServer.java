/*
 * Every API call goes through api: a non-POST request is refused, the url-encoded body becomes a
 * map, the token header is looked up in tokens, and answer picks a handler by the path after
 * /api/. Handlers throw Fail for an expected error, which api turns into that HTTP code with a
 * status-false body; any other runtime error gives 500. Catalog answers build their image, media
 * and subtitle URLs on host, and file makes those bytes from the name alone, so each such URL
 * resolves without stored files. Users, tokens and the logs are shared across the pool's threads
 * and kept in concurrent or synchronized collections.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend API (https://streaming.example/api/, which can't be had): a small
 * working server on the JDK's HTTP server, on 127.0.0.1. It keeps users (with their password, login
 * tokens, my list, likes and download log), the push tokens and the ad logs in memory, answers the
 * app's POST endpoints (form fields in, JSON out) from its catalog (stubs/server/catalog.json), and
 * serves the media, subtitle and image files that its answers point to, from bytes that it makes,
 * with HTTP Range support. start() sets the system property api.url that the app's Retrofit reads.
 */
public final class BackendServer {
    /** Titles per genre page (home sections and home/genres). */
    public static final int GENRE_PAGE = 3;
    /** Episodes per page (movie/detail and movie/episode). */
    public static final int EPISODE_PAGE = 10;

    /** A registered user and what the server keeps for them. */
    public static final class User {
        public String id, name, email, phone, password, provider, facebookId, googleId, imageUrl;
        /** Email sign-ups are unverified; the route check then answers code_auth 302. */
        public boolean verified;
        public final Set<String> myList = Collections.synchronizedSet(new LinkedHashSet<String>());
        public final Set<String> likes = Collections.synchronizedSet(new LinkedHashSet<String>());
        /** "movieID" or "movieID/epID" per finished download (movie/setDownload). */
        public final List<String> downloads = Collections.synchronizedList(new ArrayList<String>());
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Login token -> user; a token leaves at logout. */
    public final Map<String, User> tokens = new ConcurrentHashMap<>();
    /** Push tokens sent with the route check. */
    public final List<String> pushTokens = Collections.synchronizedList(new ArrayList<String>());
    /** One "endpoint adsID action" line per ad log call. */
    public final List<String> adLogs = Collections.synchronizedList(new ArrayList<String>());
    /** movie/setDownload of users who are not signed in. */
    public final List<String> guestDownloads = Collections.synchronizedList(new ArrayList<String>());
    /** The subtitle files served, by name. */
    public final List<String> subtitlesServed = Collections.synchronizedList(new ArrayList<String>());

    private final JsonObject catalog;
    private final HttpServer http;
    /** One thread per exchange, so a player or download reading slowly holds up no API call. */
    private final ExecutorService threads = Executors.newCachedThreadPool(run -> {
        Thread thread = new Thread(run, "backend-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final String host;
    private int popupTurn;
    /** Seconds from a request until the Live TV banner shows (0: at once) and until it may be opened. */
    public volatile long liveAdShowAfterSeconds, liveAdClickAfterSeconds;
    /** While set, each media response stops halfway until it opens (a download still running). */
    public volatile CountDownLatch mediaGate;

    private BackendServer(int port) throws IOException {
        catalog = new Gson().fromJson(new String(Files.readAllBytes(new File("stubs/server/catalog.json").toPath()), StandardCharsets.UTF_8), JsonObject.class);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        liveAdShowAfterSeconds = catalog.getAsJsonObject("adsLiveTv").get("showAfterSeconds").getAsLong();
        liveAdClickAfterSeconds = catalog.getAsJsonObject("adsLiveTv").get("clickAfterSeconds").getAsLong();
        http.createContext("/api/", this::api);
        http.createContext("/media/", this::media);
        http.createContext("/subtitles/", this::file);
        http.createContext("/images/", this::file);
        http.setExecutor(threads);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0: a free port) and points the app at it (system property api.url). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        System.setProperty("api.url", server.baseUrl());
        return server;
    }

    public String baseUrl() {
        return host + "api/";
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    /** The user that registered with this email, or null. */
    public User user(String email) {
        return users.get(email);
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- the API ----

    private void api(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        try {
            if (!"POST".equals(ex.getRequestMethod())) throw new Fail(405, "POST only");
            Map<String, String> form = form(readAll(ex.getRequestBody()));
            String token = ex.getRequestHeaders().getFirst("token");
            body = answer(ex.getRequestURI().getPath().substring("/api/".length()), form, token, token == null ? null : tokens.get(token));
        } catch (Fail fail) {
            code = fail.code;
            body = status(false, fail.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            body = status(false, String.valueOf(e));
        }
        send(ex, code, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8), false);
    }

    private Object answer(String path, Map<String, String> f, String token, User user) {
        switch (path) {
            case "user/register": return register(f);
            case "user/login": return login(f);
            case "user/checkDataLogin": return checkDataLogin(f);
            case "checkPageLoginAndSaveTokenFCM": {
                if (f.get("tokenFCM") != null && !f.get("tokenFCM").isEmpty()) pushTokens.add(f.get("tokenFCM"));
                JsonObject o = new JsonObject();
                o.addProperty("code", token != null && user == null ? 401 : 200);
                o.addProperty("code_auth", user != null && !user.verified ? 302 : 200);
                return o;
            }
            case "user/profile": {
                JsonObject o = new JsonObject();
                o.addProperty("status", user == null ? 401 : 200);
                if (user != null) {
                    o.addProperty("name", user.name);
                    o.addProperty("avatar", user.imageUrl != null && !user.imageUrl.isEmpty() ? user.imageUrl : host + "images/avatar-" + user.id + ".png");
                    o.addProperty("accountName", user.email);
                }
                return o;
            }
            case "user/logout":
                tokens.remove(token, signedIn(user));
                return status(true, "Signed out");
            case "user/setMyList":
                toggle(signedIn(user).myList, title(f.get("movieID")).get("id").getAsString(), f.get("myList"));
                return status(true, "My list saved");
            case "movie/setLike":
                toggle(signedIn(user).likes, title(f.get("movieID")).get("id").getAsString(), f.get("like"));
                return status(true, "Like saved");
            case "movie/setDownload": {
                String id = title(f.get("movieID")).get("id").getAsString();
                String ep = f.get("epID");
                (user == null ? guestDownloads : user.downloads).add(ep == null || ep.equals("-1") ? id : id + "/" + ep);
                return status(true, "Download saved");
            }
            case "home": return home(f.get("type"), user);
            case "home/genres": return section(genre(f.get("viewMoreID")), page(f.get("page")), user);
            case "searchV2": return search(f.get("keyword"), user);
            case "movie/detail": return detail(title(f.get("movieID")), user);
            case "movie/episode": return episodes(title(f.get("movieID")), page(f.get("page")), user);
            case "movie/get_play": return play(title(f.get("movieID")), f.get("epID"), "true".equals(f.get("next")));
            case "movie/getDownload": return download(title(f.get("movieID")), f.get("epID"));
            case "live_streaming": {
                JsonObject o = new JsonObject();
                o.addProperty("url", host + "media/" + catalog.getAsJsonObject("live").get("file").getAsString());
                return o;
            }
            case "adsPopup": return adPopup(f.get("page"));
            case "adsLiveTv": return adLiveTv();
            case "saveLogAdsPopup":
            case "saveLogAdsLiveTv":
            case "saveLogAdsPlayer":
                if (f.get("adsID") == null || f.get("action") == null) throw new Fail(400, "adsID and action are needed");
                adLogs.add(path + " " + f.get("adsID") + " " + f.get("action"));
                return status(true, "Log saved");
            default:
                throw new Fail(404, "No endpoint " + path);
        }
    }

    private Object register(Map<String, String> f) {
        String email = f.getOrDefault("email", "");
        if (f.getOrDefault("name", "").isEmpty() || email.isEmpty() || f.getOrDefault("password", "").isEmpty()) throw new Fail(400, "Name, email and password are needed");
        if (!f.get("password").equals(f.get("passwordConfirm"))) throw new Fail(400, "The passwords do not match");
        if (users.containsKey(email)) throw new Fail(409, "This email is already registered");
        User u = new User();
        u.id = "u" + (users.size() + 1);
        u.name = f.get("name");
        u.email = email;
        u.phone = f.getOrDefault("phone", "");
        u.password = f.get("password");
        u.provider = f.getOrDefault("provider", "email");
        u.facebookId = f.getOrDefault("facebookID", "");
        u.googleId = f.getOrDefault("googleID", "");
        u.imageUrl = f.getOrDefault("imageUrl", "");
        u.verified = !"email".equals(u.provider);
        users.put(email, u);
        return signIn(u);
    }

    private Object login(Map<String, String> f) {
        String login = f.getOrDefault("email", "");
        for (User u : users.values()) {
            if ((login.equals(u.email) || login.equals(u.phone)) && u.password.equals(f.get("password"))) return signIn(u);
        }
        throw new Fail(401, "Wrong email or password");
    }

    private JsonObject signIn(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("userId", u.id);
        o.addProperty("name", u.name);
        return o;
    }

    /** Whether a social profile (or its email) belongs to a registered user. */
    private Object checkDataLogin(Map<String, String> f) {
        User found = null;
        for (User u : users.values()) {
            boolean facebook = "facebook".equals(f.get("provider")) && !u.facebookId.isEmpty() && u.facebookId.equals(f.get("facebookID"));
            boolean google = "google".equals(f.get("provider")) && !u.googleId.isEmpty() && u.googleId.equals(f.get("googleID"));
            if (facebook || google || u.email.equals(f.get("email"))) found = u;
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", found != null);
        o.addProperty("message", found != null ? "Registered" : "Not registered");
        o.addProperty("name", found != null ? found.name : f.getOrDefault("name", ""));
        o.addProperty("email", found != null ? found.email : f.getOrDefault("email", ""));
        o.addProperty("provider", f.getOrDefault("provider", ""));
        o.addProperty("facebook_id", f.getOrDefault("facebookID", ""));
        o.addProperty("google_id", f.getOrDefault("googleID", ""));
        o.addProperty("image_url", f.getOrDefault("imageUrl", ""));
        return o;
    }

    private static User signedIn(User user) {
        if (user == null) throw new Fail(401, "Please sign in");
        return user;
    }

    private static void toggle(Set<String> set, String id, String on) {
        if ("true".equals(on) || "1".equals(on)) set.add(id);
        else set.remove(id);
    }

    // ---- catalog answers ----

    private Object home(String type, User user) {
        List<JsonObject> sections = new ArrayList<>();
        for (JsonElement g : catalog.getAsJsonArray("genres")) {
            JsonObject section = section(g.getAsJsonObject(), 1, user);
            boolean any = false;
            for (JsonElement t : titles()) {
                JsonObject title = t.getAsJsonObject();
                if (title.get("genre").getAsLong() == g.getAsJsonObject().get("id").getAsLong() && ("index".equals(type) || title.get("type").getAsString().equals(type))) any = true;
            }
            if (any) sections.add(section);
        }
        if (!"index".equals(type)) return sections;
        JsonArray banners = new JsonArray();
        for (JsonElement t : titles()) {
            JsonObject title = t.getAsJsonObject();
            if (!title.get("banner").getAsBoolean()) continue;
            JsonObject b = new JsonObject();
            String id = title.get("id").getAsString();
            b.addProperty("bannerID", "b" + id);
            b.addProperty("type", "movie");
            b.addProperty("title", title.get("title").getAsString());
            b.addProperty("detail", title.get("detail").getAsString());
            b.addProperty("movieID", id);
            b.addProperty("thumbnail", host + "images/banner-" + id + ".png");
            b.addProperty("maturityRating", title.get("maturityRating").getAsString());
            b.addProperty("myList", user != null && user.myList.contains(id));
            b.addProperty("linkUrl", "https://streaming.example/info/" + id);
            banners.add(b);
        }
        JsonObject o = new JsonObject();
        o.add("banners", banners);
        o.add("lists", new Gson().toJsonTree(sections));
        return o;
    }

    private JsonObject section(JsonObject genre, int page, User user) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement t : titles()) {
            if (t.getAsJsonObject().get("genre").getAsLong() == genre.get("id").getAsLong()) all.add(movie(t.getAsJsonObject(), null, user));
        }
        JsonObject o = new JsonObject();
        o.addProperty("genresID", genre.get("id").getAsLong());
        o.addProperty("genresImageType", genre.get("imageType").getAsString());
        o.addProperty("genresTitle", genre.get("title").getAsString());
        o.addProperty("imageSize", genre.get("imageSize").getAsString());
        o.addProperty("page", String.valueOf(page));
        o.addProperty("nextPage", page * GENRE_PAGE < all.size());
        o.add("genresData", new Gson().toJsonTree(slice(all, page, GENRE_PAGE)));
        return o;
    }

    private Object search(String keyword, User user) {
        String key = keyword == null ? "" : keyword.trim().toLowerCase();
        JsonArray movies = new JsonArray();
        JsonArray suggest = new JsonArray();
        for (JsonElement t : titles()) {
            JsonObject title = t.getAsJsonObject();
            if (!title.get("title").getAsString().toLowerCase().contains(key)) continue;
            movies.add(movie(title, null, user));
            suggest.add(title.get("title").getAsString());
        }
        JsonObject o = new JsonObject();
        o.add("autoSuggest", suggest);
        o.add("movies", movies);
        return o;
    }

    private Object detail(JsonObject title, User user) {
        String id = title.get("id").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("type", title.get("type").getAsString());
        o.addProperty("movieID", id);
        o.addProperty("epID", isSeries(title) ? "1" : "");
        o.addProperty("title", title.get("title").getAsString());
        o.addProperty("detail", title.get("detail").getAsString());
        o.addProperty("thumbnail", host + "images/thumb-" + id + ".png");
        o.addProperty("imagePreview", host + "images/preview-" + id + ".png");
        o.addProperty("publishYear", title.get("year").getAsString());
        o.addProperty("maturityRating", title.get("maturityRating").getAsString());
        o.addProperty("timeVod", title.get("timeVod").getAsString());
        o.addProperty("actors", title.get("actors").getAsString());
        o.addProperty("genres", genre(title.get("genre").getAsString()).get("title").getAsString());
        o.addProperty("myList", user != null && user.myList.contains(id));
        o.addProperty("like", user != null && user.likes.contains(id));
        int likes = 0;
        for (User u : users.values()) if (u.likes.contains(id)) likes++;
        o.addProperty("likeCount", likes);
        o.addProperty("shareUrl", shareUrl(title));
        o.addProperty("download", true);
        JsonArray tabs = new JsonArray();
        if (isSeries(title)) {
            tabs.add(episodes(title, 1, user));
        } else {
            JsonObject trailer = movie(title, "trailer", user);
            trailer.addProperty("type", "trailer");
            trailer.addProperty("title", title.get("title").getAsString() + " - Trailer");
            tabs.add(tab("Trailer", "trailer", 1, false, Collections.singletonList(trailer)));
            List<JsonObject> related = new ArrayList<>();
            for (JsonElement t : titles()) {
                JsonObject other = t.getAsJsonObject();
                if (other != title && other.get("genre").equals(title.get("genre"))) related.add(movie(other, null, user));
            }
            tabs.add(tab("More like this", "movie", 1, false, related));
        }
        o.add("episodes", tabs);
        return o;
    }

    private JsonObject episodes(JsonObject title, int page, User user) {
        if (!isSeries(title)) throw new Fail(404, "Not a series");
        List<JsonObject> all = new ArrayList<>();
        for (int ep = 1; ep <= title.get("episodes").getAsInt(); ep++) all.add(movie(title, String.valueOf(ep), user));
        return tab("Episodes", "series", page, page * EPISODE_PAGE < all.size(), slice(all, page, EPISODE_PAGE));
    }

    private static JsonObject tab(String name, String type, int page, boolean nextPage, List<JsonObject> data) {
        JsonObject o = new JsonObject();
        o.addProperty("title", name);
        o.addProperty("type", type);
        o.addProperty("page", String.valueOf(page));
        o.addProperty("nextPage", nextPage);
        o.add("data", new Gson().toJsonTree(data));
        return o;
    }

    /** A title (or one of its episodes, or its trailer) as the app's Movie. */
    private JsonObject movie(JsonObject title, String ep, User user) {
        String id = title.get("id").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("genresID", title.get("genre").getAsString());
        o.addProperty("movieID", id);
        o.addProperty("epID", ep == null ? "" : ep);
        o.addProperty("title", ep == null || ep.equals("trailer") ? title.get("title").getAsString() : "Episode " + ep);
        o.addProperty("detail", title.get("detail").getAsString());
        o.addProperty("thumbnail", host + "images/thumb-" + id + (ep == null ? "" : "-" + ep) + ".png");
        o.addProperty("type", title.get("type").getAsString());
        o.addProperty("timeVod", title.get("timeVod").getAsString());
        o.addProperty("myList", user != null && user.myList.contains(id));
        o.addProperty("moviePremium", title.get("premium").getAsBoolean());
        o.addProperty("download", true);
        o.addProperty("linkUrl", "https://streaming.example/info/" + id);
        o.addProperty("shareUrl", shareUrl(title) + (ep == null ? "" : "?ep=" + ep));
        return o;
    }

    private Object play(JsonObject title, String epID, boolean next) {
        String id = title.get("id").getAsString();
        boolean trailer = "trailer".equals(epID);
        int ep = 0;
        if (isSeries(title)) {
            ep = epID == null || epID.isEmpty() ? 1 : Integer.parseInt(epID) + (next ? 1 : 0);
            if (ep > title.get("episodes").getAsInt()) throw new Fail(404, "No next episode");
        }
        String name = id + (trailer ? "-trailer" : ep > 0 ? "-" + ep : "");
        JsonArray qualities = new JsonArray();
        // A title whose video is not out yet ("playable": false) has no URL to play.
        boolean playable = !title.has("playable") || title.get("playable").getAsBoolean();
        for (JsonElement q : playable ? catalog.getAsJsonArray("qualities") : new JsonArray()) {
            JsonObject quality = q.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("width", quality.get("width").getAsLong());
            info.addProperty("height", quality.get("height").getAsLong());
            info.addProperty("size", quality.get("size").getAsLong());
            info.addProperty("playURL", host + "media/" + name + "-" + quality.get("height").getAsInt() + "p.mp4");
            info.addProperty("format", "mp4");
            qualities.add(info);
            if (trailer) break;
        }
        JsonArray subtitles = new JsonArray();
        for (JsonElement lang : trailer || !playable ? new JsonArray() : catalog.getAsJsonArray("subtitles")) {
            JsonObject s = new JsonObject();
            s.addProperty("lang", lang.getAsString());
            s.addProperty("url", host + "subtitles/" + name + "-" + lang.getAsString() + ".srt");
            subtitles.add(s);
        }
        JsonObject ad = catalog.getAsJsonObject("playerAd");
        String adType = trailer ? "" : title.get("ads").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", "");
        o.addProperty("title", title.get("title").getAsString() + (trailer ? " - Trailer" : ep > 0 ? " - Episode " + ep : ""));
        o.addProperty("playUrl", playable ? qualities.get(0).getAsJsonObject().get("playURL").getAsString() : "");
        o.add("playInfo", qualities);
        o.add("subtitles", subtitles);
        o.addProperty("adsStatus", !adType.isEmpty());
        o.addProperty("adsID", adType.isEmpty() ? "" : ad.get("id").getAsString());
        o.addProperty("adsType", adType);
        o.addProperty("adsTimeSkip", ad.get("timeSkip").getAsInt());
        o.addProperty("adsUrl", adType.isEmpty() ? "" : host + (adType.equals("video") ? "media/" + ad.get("file").getAsString() : "images/" + ad.get("image").getAsString()));
        o.addProperty("nextVideo", ep > 0 && ep < title.get("episodes").getAsInt());
        o.addProperty("type", title.get("type").getAsString());
        o.addProperty("movieID", id);
        o.addProperty("epID", ep > 0 ? String.valueOf(ep) : trailer ? epID : "");
        return o;
    }

    private Object download(JsonObject title, String epID) {
        long id = title.get("id").getAsLong();
        JsonObject o = downloadItem(title, id + (isSeries(title) ? "" : "-" + topHeight() + "p"));
        o.addProperty("id", id);
        o.addProperty("type", title.get("type").getAsString());
        if (isSeries(title)) {
            int ep = epID == null || epID.isEmpty() ? 1 : Integer.parseInt(epID);
            if (ep < 1 || ep > title.get("episodes").getAsInt()) throw new Fail(404, "No episode " + epID);
            JsonObject episode = downloadItem(title, id + "-" + ep + "-" + topHeight() + "p");
            episode.addProperty("movieID", id);
            episode.addProperty("id", ep);
            episode.addProperty("title", "Episode " + ep);
            o.add("episode", episode);
        } else {
            // The app's download record always carries an episode; a movie's is the movie itself (id -1).
            JsonObject episode = downloadItem(title, id + "-" + topHeight() + "p");
            episode.addProperty("movieID", id);
            episode.addProperty("id", -1);
            o.add("episode", episode);
        }
        return o;
    }

    private JsonObject downloadItem(JsonObject title, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title.get("title").getAsString());
        o.addProperty("detail", title.get("detail").getAsString());
        o.addProperty("thumbnail", host + "images/thumb-" + title.get("id").getAsString() + ".png");
        o.addProperty("expiresIn", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        o.addProperty("download", true);
        o.addProperty("videoName", name + ".mp4");
        o.addProperty("videoUrl", host + "media/" + name + ".mp4");
        return o;
    }

    private Object adPopup(String page) {
        JsonArray ads = catalog.getAsJsonArray("adsPopup");
        JsonObject ad = null;
        for (JsonElement a : ads) if (a.getAsJsonObject().get("page").getAsString().equals(page)) ad = a.getAsJsonObject();
        if (ad == null) ad = ads.get(popupTurn++ % ads.size()).getAsJsonObject();
        JsonObject o = ad.deepCopy();
        o.addProperty("image", host + "images/ad-" + ad.get("id").getAsString() + ".png");
        o.addProperty("status", true);
        return o;
    }

    private Object adLiveTv() {
        JsonObject ad = catalog.getAsJsonObject("adsLiveTv");
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("id", ad.get("id").getAsInt());
        o.addProperty("showAdsStatus", liveAdShowAfterSeconds == 0);
        o.addProperty("showAdsDateTime", format.format(new Date(now + liveAdShowAfterSeconds * 1000)));
        o.addProperty("clickAdsDateTime", format.format(new Date(now + liveAdClickAfterSeconds * 1000)));
        o.addProperty("image", host + "images/ad-" + ad.get("id").getAsString() + ".png");
        o.addProperty("linkUrl", ad.get("linkUrl").getAsString());
        return o;
    }

    private JsonArray titles() {
        return catalog.getAsJsonArray("titles");
    }

    private JsonObject title(String id) {
        for (JsonElement t : titles()) if (t.getAsJsonObject().get("id").getAsString().equals(id)) return t.getAsJsonObject();
        throw new Fail(404, "No title " + id);
    }

    private JsonObject genre(String id) {
        for (JsonElement g : catalog.getAsJsonArray("genres")) if (g.getAsJsonObject().get("id").getAsString().equals(id)) return g.getAsJsonObject();
        throw new Fail(404, "No genre " + id);
    }

    private int topHeight() {
        JsonArray q = catalog.getAsJsonArray("qualities");
        return q.get(q.size() - 1).getAsJsonObject().get("height").getAsInt();
    }

    private static boolean isSeries(JsonObject title) {
        return "series".equals(title.get("type").getAsString());
    }

    private static String shareUrl(JsonObject title) {
        return "https://streaming.example/watch/_/" + title.get("id").getAsString() + "/" + title.get("title").getAsString().toLowerCase().replace(' ', '-');
    }

    private static int page(String page) {
        try {
            return Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException e) {
            throw new Fail(400, "Bad page " + page);
        }
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JsonObject status(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private void media(HttpExchange ex) throws IOException {
        CountDownLatch gate = mediaGate;
        if (gate != null) ex.setStreams(null, new FilterOutputStream(ex.getResponseBody()) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len / 2);
                out.flush();
                try {
                    gate.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                out.write(b, off + len / 2, len - len / 2);
            }
        });
        file(ex);
    }

    // ---- files: media (made bytes), subtitles (SubRip text), images (PNG) ----

    private void file(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.indexOf('/', 1) + 1);
        byte[] bytes;
        String type;
        if (path.startsWith("/subtitles/") && name.endsWith(".srt")) {
            StringBuilder srt = new StringBuilder();
            String lang = name.substring(name.lastIndexOf('-') + 1, name.length() - 4);
            subtitlesServed.add(name);
            for (int cue = 1; cue <= 3; cue++) {
                srt.append(cue).append('\n').append(String.format("00:00:%02d,000 --> 00:00:%02d,500", cue * 2, cue * 2 + 1))
                        .append('\n').append('[').append(lang).append("] Line ").append(cue).append(" of ").append(name).append("\n\n");
            }
            bytes = srt.toString().getBytes(StandardCharsets.UTF_8);
            type = "application/x-subrip";
        } else if (path.startsWith("/images/") && name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB);
            Color color = new Color(name.hashCode() | 0x404040);
            for (int x = 0; x < 32; x++) for (int y = 0; y < 18; y++) image.setRGB(x, y, color.getRGB());
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            bytes = png.toByteArray();
            type = "image/png";
        } else if (path.startsWith("/media/") && name.endsWith(".mp4")) {
            bytes = new byte[mediaSize(name)];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31 + name.hashCode());
            wavHeader(bytes);
            type = "video/mp4";
        } else {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8), false);
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (range == null || !range.startsWith("bytes=")) {
            send(ex, 200, type, bytes, head);
            return;
        }
        String[] ends = range.substring(6).split("-", -1);
        int from = ends[0].isEmpty() ? Math.max(0, bytes.length - Integer.parseInt(ends[1])) : Integer.parseInt(ends[0]);
        int to = ends[0].isEmpty() || ends[1].isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Integer.parseInt(ends[1]));
        if (from >= bytes.length || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
            send(ex, 416, type, new byte[0], head);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        byte[] part = new byte[to - from + 1];
        System.arraycopy(bytes, from, part, 0, part.length);
        send(ex, 206, type, part, head);
    }

    /** Makes the bytes a 16-bit mono 48 kHz PCM WAV (sound, no picture), so that a player can read them. */
    private static void wavHeader(byte[] bytes) {
        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(bytes.length - 8).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(48000).putInt(96000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(bytes.length - 44);
    }

    /** A quality file ("...-720p.mp4") has that quality's size, the live stream its own, others (ads) 64 KiB. */
    private int mediaSize(String name) {
        for (JsonElement q : catalog.getAsJsonArray("qualities")) {
            if (name.endsWith("-" + q.getAsJsonObject().get("height").getAsInt() + "p.mp4")) return q.getAsJsonObject().get("size").getAsInt();
        }
        JsonObject live = catalog.getAsJsonObject("live");
        return name.equals(live.get("file").getAsString()) ? live.get("size").getAsInt() : 65536;
    }

    // ---- plumbing ----

    private static void send(HttpExchange ex, int code, String type, byte[] body, boolean head) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }
}
