// Stand-in web server: answers every host the app names (config, chart, KW, VK, Jamendo, YouTube) from catalogue.json on 127.0.0.1.
package sites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's client sends every request as BASE/&lt;original host&gt;&lt;path&gt;?&lt;query&gt;, so the first
 * path segment names the site. Each reply is built by filtering the catalogue's songs by the
 * query, in the format the app's parser for that site reads. Audio and cover urls point at this
 * server itself.
 */
public class SitesServer {
    public static final String CONFIG_HOST = "config.musicapp.invalid";
    private static final int YOUTUBE_PAGE = 10;

    private final HttpServer server;
    /** The catalogue's songs (id, title, artist, album, duration); a test may add to them. */
    public final JSONArray songs;
    /** The config reply (catalogue "config"); a test may change it before the app asks. */
    public final JSONObject config;

    private SitesServer(HttpServer server, JSONObject catalogue) throws JSONException {
        this.server = server;
        this.songs = catalogue.getJSONArray("songs");
        this.config = catalogue.getJSONObject("config");
    }

    /** Starts a server on 127.0.0.1 and a free port, with a fresh copy of the catalogue. */
    public static SitesServer start() throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        SitesServer sites;
        try (InputStream in = SitesServer.class.getResourceAsStream("/sites/catalogue.json")) {
            sites = new SitesServer(httpServer, new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        httpServer.createContext("/", sites::handle);
        httpServer.start();
        return sites;
    }

    /** The value for the stub.sites setting, e.g. http://127.0.0.1:PORT */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            Map<String, String> q = query(uri.getRawQuery());
            // Files this server hands out, asked for directly or through the client's rewrite.
            if (path.contains("/audio/")) {
                JSONObject song = song(fileId(path));
                // Every known id gets the same half-second WAV, whatever extension the url names
                // (.mp3, .webm, .m4a), unlike the real sites, which serve the file in that format.
                send(exchange, song == null ? 404 : 200, "audio/wav", song == null ? new byte[0] : wav());
                return;
            }
            if (path.contains("/cover/")) {
                JSONObject song = song(fileId(path));
                // A generated solid square stands in for the site's artwork.
                send(exchange, song == null ? 404 : 200, "image/png", song == null ? new byte[0] : png(song));
                return;
            }
            String[] parts = path.split("/", 3);
            String host = parts.length > 1 ? parts[1] : "";
            String rest = parts.length > 2 ? "/" + parts[2] : "/";
            String reply;
            String type = "application/json";
            switch (host) {
                case CONFIG_HOST:
                    reply = config.toString();
                    break;
                case "www.billboard.com":
                    reply = chart();
                    type = "text/html";
                    break;
                case "search.kuwo.cn":
                    reply = kwSearch(q.get("all"), number(q.get("pn"), 0), number(q.get("rn"), 20));
                    type = "text/html";
                    break;
                case "antiserver.kuwo.cn":
                    JSONObject song = song(String.valueOf(q.get("rid")).replace("MUSIC_", ""));
                    if (song == null) {
                        send(exchange, 404, "text/plain", new byte[0]);
                        return;
                    }
                    reply = audioUrl(song, "mp3");
                    type = "text/plain";
                    break;
                case "rilds.com":
                    // /song/3204837631-<key>/
                    String key = rest.replaceAll("^/song/[^-]*-", "").replaceAll("/$", "");
                    reply = vkPage(key);
                    type = "text/html";
                    break;
                case "api.jamendo.com":
                    reply = jamendo(q, uri.getRawQuery());
                    break;
                case "www.youtube.com":
                    if (rest.startsWith("/watch")) {
                        // Answers with JSON, where YouTube's watch page is HTML.
                        reply = watch(q.get("v"));
                    } else {
                        // YouTube serves an HTML results page; this answers with the JSON layout
                        // that SearchExtractor reads.
                        reply = youtubeSearch("https://www.youtube.com/results?search_query=", q.get("search_query"), number(q.get("page"), 0));
                    }
                    break;
                case "music.youtube.com":
                    // Also JSON here, unlike the YouTube Music page.
                    reply = youtubeSearch("https://music.youtube.com/search?q=", q.get("q"), number(q.get("page"), 0));
                    break;
                case "suggestqueries.youtube.com":
                    reply = suggestions(q.get("q"));
                    break;
                default:
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
            }
            send(exchange, 200, type + "; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Songs whose title, artist or album hold every word of the query (all songs for none). */
    private List<JSONObject> find(String query) throws JSONException {
        String[] words = (query == null ? "" : query).toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < songs.length(); i++) {
            JSONObject song = songs.getJSONObject(i);
            String text = (song.getString("title") + " " + song.getString("artist") + " " + song.getString("album")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                found.add(song);
            }
        }
        return found;
    }

    private JSONObject song(String id) throws JSONException {
        for (int i = 0; i < songs.length(); i++) {
            if (songs.getJSONObject(i).getString("id").equals(id)) {
                return songs.getJSONObject(i);
            }
        }
        return null;
    }

    private String audioUrl(JSONObject song, String ext) throws JSONException {
        return baseUrl() + "/audio/" + song.getString("id") + "." + ext;
    }

    private String coverUrl(JSONObject song) throws JSONException {
        return baseUrl() + "/cover/" + song.getString("id") + ".png";
    }

    /** MainFragment: rows "div.chart-results-list div.o-chart-results-list-row-container", title in the 4th li's h3. */
    private String chart() throws JSONException {
        StringBuilder html = new StringBuilder("<html><body><div class=\"chart-results-list\">\n");
        for (int i = 0; i < songs.length(); i++) {
            JSONObject song = songs.getJSONObject(i);
            html.append("<div class=\"o-chart-results-list-row-container\"><ul class=\"o-chart-results-list-row\">")
                    .append("<li>").append(i + 1).append("</li><li>-</li><li><img src=\"").append(coverUrl(song)).append("\"></li>")
                    .append("<li><ul><li><h3>").append(song.getString("title")).append("</h3></li></ul></li></ul></div>\n");
        }
        return html.append("</div></body></html>").toString();
    }

    /**
     * KW search page as SearchFragment.getKWMusicList scrapes it: after each `musicrid=ID"` come
     * `title="..">album&amp;nbspartist&amp;nbsptitle<` within 200 chars and the cover `src=".."`
     * 500 to 1500 chars on; the page runs at least 3400 chars past the last id. A page without
     * songs ends right after an empty `musicrid="`, which that parser reads as nothing found.
     */
    private String kwSearch(String key, int pn, int rn) throws JSONException {
        List<JSONObject> found = find(key);
        StringBuilder html = new StringBuilder("<html><body><ul class=\"search-list\">\n");
        for (int i = pn * rn; i < Math.min(found.size(), (pn + 1) * rn); i++) {
            JSONObject song = found.get(i);
            StringBuilder row = new StringBuilder("<li><a href=\"/play_detail/?musicrid=").append(song.getString("id"));
            int quote = row.length();
            row.append("\" title=\"").append(song.getString("title")).append("\">").append(song.getString("album"))
                    .append("&nbsp").append(song.getString("artist")).append("&nbsp").append(song.getString("title")).append("</a>");
            pad(row, quote + 600).append("<img src=\"").append(coverUrl(song)).append("\">");
            html.append(pad(row, 1600)).append("</li>\n");
        }
        if (pn * rn >= found.size()) {
            return html.append("</ul><a href=\"/play_detail/?musicrid=\"></a></body></html>").toString();
        }
        return pad(html.append("</ul>"), html.length() + 3400).append("</body></html>").toString();
    }

    private static StringBuilder pad(StringBuilder text, int length) {
        while (text.length() < length) {
            text.append(' ');
        }
        return text;
    }

    /** VK (VkSearchCallback): "ul.playlist li" with title em, artist link and play data-url. */
    private String vkPage(String key) throws JSONException {
        StringBuilder html = new StringBuilder("<html><body><ul class=\"playlist\">\n");
        for (JSONObject song : find(key)) {
            html.append("<li><div class=\"playlist-name\"><span class=\"playlist-name-title\"><a href=\"#\"><em>")
                    .append(song.getString("title")).append("</em></a></span> <span class=\"playlist-name-artist\"><a href=\"#\">")
                    .append(song.getString("artist")).append("</a></span></div><div class=\"playlist-btn\"><a class=\"playlist-play\" data-url=\"")
                    .append(audioUrl(song, "mp3")).append("\"></a></div></li>\n");
        }
        return html.append("</ul></body></html>").toString();
    }

    /** Jamendo tracks: "results" by namesearch, limit and offset; "headers.next" is the next offset. */
    private String jamendo(Map<String, String> q, String rawQuery) throws JSONException {
        List<JSONObject> found = find(q.get("namesearch"));
        int limit = number(q.get("limit"), 20);
        int offset = number(q.get("offset"), 0);
        JSONArray results = new JSONArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
            JSONObject song = found.get(i);
            results.put(new JSONObject().put("id", song.getString("id")).put("name", song.getString("title"))
                    .put("artist_name", song.getString("artist")).put("album_name", song.getString("album"))
                    .put("album_image", coverUrl(song))
                    .put("audio", audioUrl(song, "mp3")));
        }
        String next = "https://api.jamendo.com/v3.0/tracks/?" + String.valueOf(rawQuery).replaceAll("&?offset=\\d*", "") + "&offset=" + (offset + limit);
        JSONObject headers = new JSONObject().put("next", next);
        return new JSONObject().put("headers", headers).put("results", results).toString();
    }

    /** YouTube / YouTube Music search page: "items" (url, name, uploader, duration) and "nextpage" while more are left. */
    private String youtubeSearch(String searchUrl, String query, int page) throws JSONException {
        List<JSONObject> found = find(query);
        JSONArray items = new JSONArray();
        for (int i = page * YOUTUBE_PAGE; i < Math.min(found.size(), (page + 1) * YOUTUBE_PAGE); i++) {
            JSONObject song = found.get(i);
            items.put(new JSONObject().put("url", "https://www.youtube.com/watch?v=" + song.getString("id"))
                    .put("name", song.getString("title")).put("uploader", song.getString("artist"))
                    .put("duration", song.getInt("duration")));
        }
        JSONObject reply = new JSONObject().put("items", items);
        if (found.size() > (page + 1) * YOUTUBE_PAGE) {
            reply.put("nextpage", searchUrl + encode(query) + "&page=" + (page + 1));
        }
        return reply.toString();
    }

    /** Suggestions: [query, [titles and artists that contain it]]. */
    private String suggestions(String query) throws JSONException {
        String lower = (query == null ? "" : query).toLowerCase(Locale.ROOT).trim();
        Set<String> names = new LinkedHashSet<>();
        for (int i = 0; i < songs.length() && !lower.isEmpty(); i++) {
            for (String field : new String[]{"title", "artist"}) {
                String name = songs.getJSONObject(i).getString(field);
                if (name.toLowerCase(Locale.ROOT).contains(lower)) {
                    names.add(name);
                }
            }
        }
        return new JSONArray().put(query).put(new JSONArray(names)).toString();
    }

    /** Video info for both YouTube stubs: details and audio "formats" (url, mimeType), or "error". */
    private String watch(String id) throws JSONException {
        JSONObject song = song(id);
        if (song == null) {
            return new JSONObject().put("error", "Video unavailable").toString();
        }
        JSONArray formats = new JSONArray()
                .put(new JSONObject().put("url", audioUrl(song, "webm")).put("mimeType", "audio/webm"))
                .put(new JSONObject().put("url", audioUrl(song, "m4a")).put("mimeType", "audio/mp4"));
        return new JSONObject().put("formats", formats).toString();
    }

    /** Half a second of a 440 Hz tone, 8 kHz 8-bit mono WAV. */
    private static byte[] wav() {
        int samples = 4000;
        byte[] data = new byte[44 + samples];
        byte[] head = "RIFF....WAVEfmt ".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, data, 0, head.length);
        int[][] fields = {{4, 36 + samples, 4}, {16, 16, 4}, {20, 1, 2}, {22, 1, 2}, {24, 8000, 4}, {28, 8000, 4}, {32, 1, 2}, {34, 8, 2}, {40, samples, 4}};
        for (int[] field : fields) {
            for (int b = 0; b < field[2]; b++) {
                data[field[0] + b] = (byte) (field[1] >> (8 * b));
            }
        }
        System.arraycopy("data".getBytes(StandardCharsets.US_ASCII), 0, data, 36, 4);
        for (int i = 0; i < samples; i++) {
            data[44 + i] = (byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / 8000));
        }
        return data;
    }

    /** A solid square, its colour taken from the artist's name. */
    private static byte[] png(JSONObject song) throws IOException, JSONException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((song.getString("artist").hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String fileId(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String encode(String text) {
        return URLEncoder.encode(text == null ? "" : text, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
