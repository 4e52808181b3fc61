// Stands in for the app's backend server (the maker's API and recommend service, not to be had).
// Seeded member: account 13800000000 (or member@example.com / user name silkroad), password 123456, not a VIP.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("Asia/Shanghai"));
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    // Paths that answer 401 without a valid token.
    static final Set<String> LOGIN = Set.of("loginout", "pclogin", "perfectinfo", "accountsecurity", "uploadavatar",
            "getmember", "getmember2", "editmember", "checkisvip", "comment/reply", "comment/delete", "comment/my", "digg",
            "collectcontent", "addcollectspace", "cancelcollectcpace", "attentionlist", "getattentionspace", "consult",
            "myconsultlist", "consultdetail", "getmyreport", "deletereport", "group/get_property", "group/set_property",
            "pay", "pay_result", "buymembergroup", "buytips", "orderlist", "invited", "getmycollect", "messagecenter",
            "contributelist", "addcontribute", "previewcontribute", "deletecontribute", "investmentlist", "addinvestment",
            "deleteinvestment");

    interface Route { Object run(Req r) throws Fail; }

    static class Fail extends Exception {
        Fail(String msg) { super(msg); }
    }

    record Session(String member, long expires) {}

    static class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String host, token = "";
        JsonObject me;

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        int i(String k, int d) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return d; }
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>(), codes = new HashMap<>(), sent = new HashMap<>();
    private final Set<String> verified = new HashSet<>(), pcLoginKeys = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private final JsonObject db;
    private HttpServer http;
    private int seq = 10000;

    BackendServer(JsonObject seed) {
        db = seed;
        for (JsonElement e : c("contents")) { // "age" is hours before the start, so date filters find the items
            JsonObject o = e.getAsJsonObject();
            o.addProperty("published", now() - lng(o, "age") * 3600);
        }
        routes();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on http://127.0.0.1:" + s.port() + "/ (api: /api/app/)");
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(loadSeed());
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Test hook: marks an order paid and gives what it bought; no HTTP request can do this. */
    public synchronized boolean markPaid(String orderId) {
        JsonObject order = find("orders", "out_trade_no", orderId);
        if (order == null || bool(order, "paid")) return false;
        order.addProperty("paid", true);
        order.addProperty("pay_date", date(now()));
        JsonObject m = member(s(order, "member"));
        String type = s(order, "order_type");
        if (type.equals("member_group")) {
            long from = Math.max(now(), lng(m, "group_expire"));
            m.addProperty("group_id", s(order, "group_id"));
            m.addProperty("group_expire", from + n(order, "months") * 30L * 86400);
        } else {
            arr(m, "bought").add(type + ":" + s(order, "product_id"));
        }
        return true;
    }

    /** Test hook: publishes a release of the app, which `appversions` then offers to older versions. */
    public synchronized void publishVersion(String versions) {
        db.getAsJsonObject("static").getAsJsonObject("appversions").addProperty("versions", versions);
    }

    /** Test hook: the PC site's login page, which shows a QR of its address with a new one-time key. */
    public synchronized String pcLoginQr() {
        String key = Long.toHexString(random.nextLong());
        pcLoginKeys.add(key);
        return "http://127.0.0.1:" + port() + "/pc/login?qrkey=" + key;
    }

    /** Test hook: the last SMS/e-mail code sent to an account (also written to the log), or null. */
    public synchronized String lastCode(String account) { return sent.get(account); }

    static JsonObject loadSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        if (in == null) in = new FileInputStream(new File("stubs/backend/seed.json"));
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            String hostHeader = ex.getRequestHeaders().getFirst("Host");
            r.host = "http://" + (hostHeader == null ? "127.0.0.1:" + port() : hostHeader);
            String raw = ex.getRequestURI().getRawPath();
            parse(ex, r);
            if (raw.startsWith("/api/app/")) {
                api(ex, r, dec(raw.substring(9), false));
            } else if (raw.startsWith("/recommend/rest/")) {
                String[] seg = raw.substring(16).split("/");
                for (int i = 0; i < seg.length; i++) seg[i] = dec(seg[i], false);
                send(ex, 200, "application/json; charset=utf-8", out(recommend(seg), r));
            } else if (raw.startsWith("/uploads/") && uploads.containsKey(raw.substring(9))) {
                send(ex, 200, "image/png", uploads.get(raw.substring(9)));
            } else if (raw.startsWith("/files/")) {
                String name = raw.substring(7);
                if (name.endsWith(".pdf")) send(ex, 200, "application/pdf", pdf(name));
                else if (name.endsWith(".html")) send(ex, 200, "text/html; charset=utf-8", ("<html><body><h3>" + name + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
                else if (name.endsWith(".png")) send(ex, 200, "image/png", PNG);
                else send(ex, 200, "application/octet-stream", name.getBytes(StandardCharsets.UTF_8));
            } else if (raw.startsWith("/pay/")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><body>订单 " + raw.substring(5) + " 待支付</body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", "{\"state\":false,\"data\":\"\",\"error\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized void api(HttpExchange ex, Req r, String path) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && !auth.isBlank()) r.token = auth.trim().substring(auth.trim().lastIndexOf(' ') + 1);
        Session session = sessions.get(r.token);
        if (session != null && session.expires() > now()) r.me = member(session.member());
        Route route = routes.get(path);
        JsonObject env = new JsonObject();
        int status = 200;
        if (route == null) {
            status = 404;
            env = o("state", false, "data", "", "error", "接口不存在");
        } else if (r.me == null && LOGIN.contains(path)) {
            status = 401;
            env = o("state", false, "error", "Unauthenticated");
        } else {
            try {
                env = o("state", true, "data", route.run(r), "error", "");
            } catch (Fail f) {
                env = o("state", false, "data", "", "error", f.getMessage());
            }
        }
        send(ex, status, "application/json; charset=utf-8", out(env, r));
    }

    private static byte[] out(JsonElement e, Req r) {
        return GSON.toJson(e).replace("{host}", r.host).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, r, false);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", ""), r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r, true);
        }
    }

    private static void form(String s, Req r, boolean plusIsSpace) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            r.p.put(dec(eq < 0 ? pair : pair.substring(0, eq), plusIsSpace), eq < 0 ? "" : dec(pair.substring(eq + 1), plusIsSpace));
        }
    }

    /** Lenient percent-decoding: a '%' not followed by two hex digits and any raw character stay as they are. */
    static String dec(String s, boolean plusIsSpace) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); ) {
            char ch = s.charAt(i);
            if (ch == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 3;
            } else if (ch == '+' && plusIsSpace) {
                b.write(' ');
                i++;
            } else {
                int cp = s.codePointAt(i);
                b.writeBytes(new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8));
                i += Character.charCount(cp);
            }
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    private static void multipart(byte[] b, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            int headEnd = indexOf(b, blank, start), next = headEnd < 0 ? -1 : indexOf(b, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name != null && file != null) {
                r.files.put(name, data);
                r.p.put(name + ".filename", file);
            } else if (name != null) {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A one-page PDF naming the file, for the app's PDF downloads. */
    static byte[] pdf(String name) {
        String text = "BT /F1 14 Tf 20 100 Td (" + name.replaceAll("[^A-Za-z0-9._-]", "") + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(sb.length());
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 6\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- JSON and store helpers ----

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return j;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonObject o, String k) {
        try { return (long) Double.parseDouble(s(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static int n(JsonObject o, String k) { return (int) lng(o, k); }

    static double dbl(JsonObject o, String k) {
        try { return Double.parseDouble(s(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static boolean bool(JsonObject o, String k) { return s(o, k).equals("true"); }

    static JsonArray arr(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonArray)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static boolean has(JsonArray a, String v) { return a.contains(new JsonPrimitive(v)); }

    /** Adds v when absent, removes it when present; answers whether it is now present. */
    static boolean toggle(JsonArray a, String v) {
        if (a.remove(new JsonPrimitive(v))) return false;
        a.add(v);
        return true;
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static String date(long sec) { return FMT.format(Instant.ofEpochSecond(sec)); }

    JsonArray c(String name) { return arr(db, name); }

    static List<JsonObject> where(JsonArray a, Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) if (f.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> f) { return where(c(coll), f); }

    List<JsonObject> all(String coll) { return where(c(coll), x -> true); }

    static JsonObject find(JsonArray a, String key, String val) {
        List<JsonObject> l = where(a, x -> s(x, key).equals(val));
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject find(String coll, String key, String val) { return find(c(coll), key, val); }

    static <T> List<T> newest(List<T> l) { Collections.reverse(l); return l; }

    static JsonArray json(List<?> l) { return GSON.toJsonTree(l).getAsJsonArray(); }

    /** One page of a list; callers send page+pagesize or current_page+page_size, pages start at 1. */
    static JsonArray page(Req r, List<?> l) {
        int page = Math.max(1, r.i(r.p.containsKey("current_page") ? "current_page" : "page", 1));
        int size = Math.max(1, r.i(r.p.containsKey("page_size") ? "page_size" : "pagesize", 10));
        int from = Math.min(l.size(), (page - 1) * size);
        return json(l.subList(from, Math.min(l.size(), from + size)));
    }

    String next() { return String.valueOf(++seq); }

    JsonObject member(String id) { return find("members", "id", id); }

    JsonObject byAccount(String acc) {
        if (acc.isEmpty()) return null;
        List<JsonObject> l = where("members", m -> acc.equals(s(m, "mobile")) || acc.equals(s(m, "email")) || acc.equals(s(m, "name")));
        return l.isEmpty() ? null : l.get(0);
    }

    static boolean vip(JsonObject m) { return m != null && lng(m, "group_expire") > now(); }

    JsonObject content(String id) { return find("contents", "id", id.substring(id.lastIndexOf('_') + 1)); }

    boolean canView(JsonObject m, JsonObject c) {
        return dbl(c, "price") <= 0 || vip(m) || (m != null && has(arr(m, "bought"), "article:" + s(c, "id")));
    }

    JsonObject tokens(JsonObject m) {
        String access = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()), refresh = "r" + Long.toHexString(random.nextLong());
        sessions.put(access, new Session(s(m, "id"), now() + 7200));
        refreshTokens.put(refresh, s(m, "id"));
        return o("access_token", access, "token_type", "Bearer", "refresh_token", refresh, "expires_in", "7200", "time", String.valueOf(now()),
                "memberid", s(m, "id"), "nickname", s(m, "nickname"), "truename", s(m, "truename"), "thumb", s(m, "thumb"), "unit", s(m, "unit"),
                "mobile", s(m, "mobile"), "email", s(m, "email"));
    }

    boolean codeOk(String account, String code) { return !code.isEmpty() && code.equals(codes.get(account)); }

    // ---- views ----

    JsonObject like(JsonObject c, JsonObject m) {
        return o("count", n(c, "likes") + arr(c, "diggs").size(), "isdigg", m != null && has(arr(c, "diggs"), s(m, "id")));
    }

    List<JsonObject> comments(String contentId) { return newest(where("comments", x -> s(x, "content_id").equals(contentId))); }

    JsonObject comment(JsonObject cm, JsonObject viewer) {
        JsonObject author = member(s(cm, "member")), c = content(s(cm, "content_id"));
        return o("comment_id", s(cm, "comment_id"), "id", s(cm, "comment_id"), "content", s(cm, "content"), "create_time", lng(cm, "create_time"),
                "passport", o("img_url", s(author, "thumb"), "nickname", s(author, "nickname"), "is_self", viewer != null && s(viewer, "id").equals(s(cm, "member")) ? 1 : 0),
                "thumb", s(c, "thumb"), "title", s(c, "title"), "appid", s(cm, "appid"), "content_id", s(cm, "content_id"));
    }

    JsonObject commentBox(JsonObject c, JsonObject m) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject cm : comments(s(c, "id"))) if (l.size() < 6) l.add(comment(cm, m));
        return o("state", true, "commentnum", comments(s(c, "id")).size(), "comment", l);
    }

    JsonObject space(JsonObject sp, JsonObject m) {
        if (sp == null) return null;
        JsonObject v = sp.deepCopy();
        boolean followed = m != null && has(arr(m, "follows"), s(sp, "spaceid"));
        v.addProperty("hiht", followed);
        v.addProperty("hint", followed);
        v.addProperty("memberid", followed ? n(m, "id") : 0);
        v.addProperty("author", s(sp, "name"));
        v.addProperty("number", 0);
        return v;
    }

    JsonObject viewpoint(JsonObject c) {
        JsonObject sp = find("spaces", "spaceid", s(c, "spaceid"));
        return o("id", s(c, "id"), "appid", n(c, "appid"), "title", s(c, "title"), "thumb", s(c, "thumb"), "published", date(lng(c, "published")),
                "space", o("name", s(sp, "name"), "photo", s(sp, "photo"), "tags", s(sp, "tags")));
    }

    List<JsonObject> viewpoints(Predicate<JsonObject> spaceFilter) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : newestFirst(where("contents", x -> !s(x, "spaceid").isEmpty()))) {
            if (spaceFilter.test(c)) l.add(viewpoint(c));
        }
        return l;
    }

    static List<JsonObject> newestFirst(List<JsonObject> l) {
        l.sort((a, b) -> Long.compare(lng(b, "published"), lng(a, "published")));
        return l;
    }

    JsonObject brief(JsonObject c) {
        return o("id", s(c, "id"), "contentid", s(c, "id"), "title", s(c, "title"), "published", date(lng(c, "published")), "thumb", s(c, "thumb"),
                "appid", s(c, "appid"), "source", s(c, "source"), "description", s(c, "description"));
    }

    /** The InforBean shape of the recommend service. */
    JsonObject infor(JsonObject c, boolean dateText) {
        String type = s(c, "modelType"), desc = s(c, "description");
        if (type.equals("video")) desc = desc + "|" + s(c, "playtime");
        if (c.has("data")) desc = GSON.toJson(c.get("data"));
        if (c.has("project")) desc = GSON.toJson(c.get("project"));
        JsonArray tags = arr(c, "tags");
        return o("modelType", type, "resourceId", type + "_" + s(c, "id"), "title", s(c, "title"), "source", s(c, "source"),
                "published", dateText ? date(lng(c, "published")) : s(c, "published"), "thumb", s(c, "thumb"), "description", desc, "psn", "10001",
                "url", type.equals("project") ? "{host}/files/project_" + s(c, "id") + ".html" : "", "catName", tags.size() > 0 ? tags.get(0).getAsString() : "", "appid", n(c, "appid"), "is_content", 1, "special_id", "",
                "is_pay", dbl(c, "price") > 0 ? 1 : 0, "is_pics", 0, "pics", "", "is_special", 0, "platform", "android");
    }

    // ---- recommend service: tag/1/0/{page}/{area}/{classify}/{industry} and 0/3/{page}/0/{type}/{start}/{end}/{keyword}/{classify}/{country}/{industry} ----

    JsonObject recommend(String[] seg) {
        boolean tag = seg.length >= 7 && seg[0].equals("tag");
        if (!tag && seg.length < 11) return o("code", 1, "token", "", "results", new JsonArray(), "msg", "bad path");
        int page = Math.max(0, Integer.parseInt(tag ? seg[3] : seg[2]));
        String area = tag ? seg[4] : seg[9], industry = tag ? seg[6] : seg[10], classify = tag ? seg[5] : seg[8];
        String type = tag ? "0" : seg[4], keyword = tag ? "" : seg[7];
        long start = tag ? 0 : Long.parseLong(seg[5]), end = tag ? 0 : Long.parseLong(seg[6]);
        List<JsonObject> l = newestFirst(where("contents", c -> (area.equals("0") || s(c, "country").equals(area))
                && (classify.equals("0") || has(arr(c, "tags"), classify))
                && (industry.equals("0") || s(c, "industry").equals(industry))
                && (type.equals("0") || s(c, "modelType").equals(type))
                && (start == 0 || (lng(c, "published") * 1000 >= start && lng(c, "published") * 1000 <= end))
                && (keyword.isEmpty() || keyword.equals("!_search") || s(c, "title").contains(keyword) || s(c, "description").contains(keyword))));
        JsonArray results = new JsonArray();
        for (int i = page * 10; i < Math.min(l.size(), page * 10 + 10); i++) results.add(infor(l.get(i), classify.equals("丝路投资")));
        return o("code", 0, "token", "page" + (page + 1), "results", results);
    }

    // ---- API routes ----

    private void routes() {
        JsonObject statics = db.getAsJsonObject("static");
        for (String k : statics.keySet()) routes.put(k, r -> statics.get(k));
        routes.put("appversions", r -> { // the newest version, for an app that names an older one
            String[] have = r.s("versions").split("\\."), latest = s(statics.getAsJsonObject("appversions"), "versions").split("\\.");
            for (int i = 0; i < latest.length && !have[0].isEmpty(); i++) {
                int d = Integer.parseInt(latest[i]) - (i < have.length ? Integer.parseInt(have[i]) : 0);
                if (d != 0) return d > 0 ? statics.get("appversions") : "";
            }
            return "";
        });
        account();
        profile();
        contentRoutes();
        consultRoutes();
        reportRoutes();
        memberRoutes();
    }

    private void account() {
        routes.put("login", r -> {
            String type = r.s("type"), acc = r.s("account");
            if (type.equals("3")) {
                JsonObject m = r.s("openid").isEmpty() ? null : find("members", "openid", r.s("openid"));
                return m == null ? false : tokens(m);
            }
            JsonObject m = byAccount(acc);
            if (type.equals("2")) {
                if (!codeOk(acc, r.s("captcha"))) throw new Fail("验证码错误");
                if (m == null) throw new Fail("该账号未注册");
                codes.remove(acc);
                return tokens(m);
            }
            if (m == null || !s(m, "password").equals(r.s("password"))) throw new Fail("账号或密码错误");
            return tokens(m);
        });
        routes.put("sendcode", r -> {
            String acc = r.s("account"), type = r.s("type");
            if (acc.isEmpty()) throw new Fail("请输入手机号或邮箱");
            JsonObject m = byAccount(acc);
            if ((type.equals("login") || type.equals("find")) && m == null) throw new Fail("该账号未注册");
            if (type.equals("register") && m != null) throw new Fail("该账号已注册");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(acc, code);
            sent.put(acc, code);
            System.out.println("[backend] " + type + " code for " + acc + ": " + code);
            return o("account", acc);
        });
        routes.put("verifycode", r -> {
            if (!codeOk(r.s("account"), r.s("code"))) throw new Fail("验证码错误");
            verified.add(r.s("account"));
            return true;
        });
        routes.put("register", r -> {
            String acc = r.s("mobile").isEmpty() ? r.s("email") : r.s("mobile");
            if (!codeOk(acc, r.s("code"))) throw new Fail("验证码错误");
            if (!r.s("name").matches("[A-Za-z0-9]{3,16}")) throw new Fail("用户名为3-16位字母或数字");
            if (r.s("password").length() < 6) throw new Fail("密码至少6位");
            for (String k : new String[]{"mobile", "email", "name"}) {
                if (!r.s(k).isEmpty() && byAccount(r.s(k)) != null) throw new Fail(k.equals("name") ? "用户名已被使用" : "该账号已注册");
            }
            codes.remove(acc);
            String id = next();
            JsonObject m = o("id", id, "mobile", r.s("mobile"), "email", r.s("email"), "name", r.s("name"), "password", r.s("password"),
                    "nickname", r.s("wx_nickname").isEmpty() ? r.s("name") : r.s("wx_nickname"), "truename", "", "thumb", "{host}/files/avatar.png",
                    "gender", "未知", "year", "1900", "month", "1", "day", "1", "unit", "", "address", "", "interest_nation", "",
                    "openid", r.s("openid"), "invite_code", "SR" + id);
            c("members").add(m);
            return tokens(m);
        });
        routes.put("wxbindmember", r -> {
            if (r.s("openid").isEmpty()) throw new Fail("微信授权失败");
            JsonObject m = byAccount(r.s("account"));
            if (r.p.containsKey("password")) {
                if (m == null || !s(m, "password").equals(r.s("password"))) throw new Fail("账号或密码错误");
            } else {
                if (!verified.remove(r.s("account"))) throw new Fail("请先验证账号");
                if (m == null) return false;
            }
            m.addProperty("openid", r.s("openid"));
            return tokens(m);
        });
        routes.put("refreshtoken", r -> {
            String id = refreshTokens.remove(r.s("refresh_token"));
            if (id == null || member(id) == null) throw new Fail("登录已过期，请重新登录");
            return tokens(member(id));
        });
        routes.put("findpassword", r -> {
            JsonObject m = byAccount(r.s("account"));
            if (m == null) throw new Fail("该账号未注册");
            if (!codeOk(r.s("account"), r.s("code"))) throw new Fail("验证码错误");
            if (r.s("password").length() < 6) throw new Fail("密码至少6位");
            codes.remove(r.s("account"));
            m.addProperty("password", r.s("password"));
            return "";
        });
        routes.put("accountsecurity", r -> {
            for (String k : new String[]{"email", "mobile"}) {
                if (r.s(k).isEmpty()) continue;
                if (!verified.remove(r.s(k))) throw new Fail("请先验证" + (k.equals("email") ? "邮箱" : "手机号"));
                if (byAccount(r.s(k)) != null) throw new Fail("该账号已注册");
                r.me.addProperty(k, r.s(k));
                return "";
            }
            if (!s(r.me, "password").equals(r.s("oldpassword"))) throw new Fail("原密码错误");
            if (r.s("password").length() < 6) throw new Fail("密码至少6位");
            r.me.addProperty("password", r.s("password"));
            return "";
        });
        routes.put("loginout", r -> {
            sessions.remove(r.token);
            return "";
        });
        routes.put("pclogin", r -> { // the scanning member confirms a key the PC site issued, once
            if (!pcLoginKeys.remove(r.s("qrkey"))) throw new Fail("二维码已失效");
            return "";
        });
    }

    private void profile() {
        routes.put("uploadavatar", r -> {
            byte[] data = r.files.get("avatar");
            if (data == null || data.length == 0) throw new Fail("请选择图片");
            String file = r.s("avatar.filename"), name = next() + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : ".png");
            uploads.put(name, data);
            return o("path", r.host + "/uploads/" + name);
        });
        routes.put("perfectinfo", r -> {
            for (String k : new String[]{"thumb", "truename", "unit", "gender", "interest_nation"}) if (!r.s(k).isEmpty()) r.me.addProperty(k, r.s(k));
            return "";
        });
        routes.put("editmember", r -> {
            List<String> keys = new ArrayList<>();
            for (String k : new String[]{"thumb", "truename", "gender", "year", "month", "day", "unit", "address", "interest_nation"}) if (r.p.containsKey(k)) keys.add(k);
            if (keys.isEmpty()) throw new Fail("没有要修改的内容");
            if (keys.contains("gender") && !r.s("gender").matches("男|女|未知")) throw new Fail("性别错误");
            if (keys.contains("interest_nation") && find("countries", "proid", r.s("interest_nation")) == null) throw new Fail("国家不存在");
            for (String k : keys) r.me.addProperty(k, r.s(k));
            return "";
        });
        routes.put("getmember", r -> {
            JsonObject m = r.me;
            return o("thumb", s(m, "thumb"), "truename", s(m, "truename"), "nickname", s(m, "nickname"), "gender", s(m, "gender"), "year", s(m, "year"),
                    "month", s(m, "month"), "day", s(m, "day"), "unit", s(m, "unit"), "address", s(m, "address"), "mobile", s(m, "mobile"), "email", s(m, "email"),
                    "interest_nation", s(m, "interest_nation"), "interest_nation_name", s(find("countries", "proid", s(m, "interest_nation")), "name"));
        });
        routes.put("getmember2", r -> {
            JsonObject m = r.me, g = vip(m) ? find("groups", "member_group_id", s(m, "group_id")) : null;
            return o("is_message", unread(m), "thumb", s(m, "thumb"), "truename", s(m, "truename"), "nickname", s(m, "nickname"),
                    "collect_num", arr(m, "collects").size(), "attention_num", arr(m, "follows").size(),
                    "need", where("consults", x -> s(x, "member").equals(s(m, "id")) && s(x, "parent_id").equals("0")).size(),
                    "group", g == null ? o("group_name", "普通会员", "expire", "", "is_default", 1)
                            : o("group_name", s(g, "name"), "expire", date(lng(m, "group_expire")), "is_default", 0));
        });
        routes.put("checkisvip", r -> String.valueOf(vip(r.me)));
        routes.put("getnation", r -> {
            JsonArray regions = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : byRegion().entrySet()) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject x : e.getValue()) l.add(o("proid", s(x, "proid"), "name", s(x, "name"), "image", s(x, "image")));
                regions.add(o("name", e.getKey(), "childrens", l));
            }
            return List.of(o("name", "全球", "childrens", regions));
        });
    }

    boolean unread(JsonObject m) {
        return m != null && !where("messages", x -> s(x, "member").equals(s(m, "id")) && n(x, "is_read") == 0).isEmpty();
    }

    Map<String, List<JsonObject>> byRegion() {
        Map<String, List<JsonObject>> map = new LinkedHashMap<>();
        for (JsonElement e : c("countries")) map.computeIfAbsent(s(e.getAsJsonObject(), "region"), k -> new ArrayList<>()).add(e.getAsJsonObject());
        return map;
    }

    private void contentRoutes() {
        routes.put("index", this::index);
        routes.put("getdefaultquerydata", r -> o("is_permission", vip(r.me) ? 1 : 0));
        routes.put("memberhasproject", r -> o("is_permission", vip(r.me) ? 1 : 0));
        routes.put("topiclist", r -> o("content", page(r, all("topics").stream().map(t -> o("contentid", s(t, "contentid"), "title", s(t, "title"),
                "description", s(t, "description"), "thumb", s(t, "thumb"), "special_type", n(t, "special_type"), "url", s(t, "url"))).toList())));
        routes.put("livelist", r -> o("content", page(r, all("lives"))));
        routes.put("pushlist", r -> o("data", page(r, newest(all("pushes")))));
        routes.put("intellectualist", r -> o("content", page(r, briefs(x -> s(x, "catid").equals(r.s("catid"))))));
        routes.put("gardenindex", r -> o("recommend", r.i("page", 1) == 1 ? c("gardenrecommend") : new JsonArray(),
                "content", page(r, briefs(x -> has(arr(x, "tags"), "园区")))));
        routes.put("yqclassify", r -> {
            Set<String> areas = new java.util.LinkedHashSet<>(), classify = new java.util.LinkedHashSet<>();
            for (JsonObject p : where("parks", x -> s(x, "status").equals(r.s("status")))) {
                areas.add(s(p, "areas"));
                classify.add(s(p, "classify"));
            }
            return o("areas", areas, "classify", classify);
        });
        routes.put("getgardenmsg", r -> o("data", page(r, where("parks", x -> s(x, "status").equals(r.s("status"))
                && (r.s("classify").isEmpty() || s(x, "classify").equals(r.s("classify"))) && (r.s("areas").isEmpty() || s(x, "areas").equals(r.s("areas")))))));
        routes.put("law/detail", r -> where("laws", x -> s(x, "proid").equals(r.s("proid"))));
        routes.put("getvideo", r -> {
            JsonObject c = content(r.s("id"));
            if (c == null) throw new Fail("内容不存在");
            return o("is_pay", canView(r.me, c) ? 0 : 1, "video", s(c, "video"));
        });
        routes.put("getarticle", r -> {
            JsonObject t = find("topics", "contentid", r.s("contentid"));
            if (t != null) return special(t);
            JsonObject c = content(r.s("contentid"));
            if (c == null) throw new Fail("内容不存在");
            return article(c, r.me);
        });
        routes.put("group/check", r -> {
            JsonObject c = content(r.s("id"));
            if (r.s("type").equals("magazine")) return o("is_view", vip(r.me));
            return o("is_view", c != null && canView(r.me, c));
        });
        routes.put("comment/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject cm : comments(r.s("content_id"))) l.add(comment(cm, r.me));
            return o("cmt_sum", l.size(), "data", page(r, l));
        });
        routes.put("comment/reply", r -> {
            JsonObject c = content(r.s("content_id"));
            if (c == null) throw new Fail("内容不存在");
            if (r.s("content").isEmpty()) throw new Fail("请输入评论内容");
            JsonObject cm = o("comment_id", next(), "content_id", s(c, "id"), "appid", r.s("appid").isEmpty() ? s(c, "appid") : r.s("appid"),
                    "member", s(r.me, "id"), "content", r.s("content"), "create_time", now());
            c("comments").add(cm);
            JsonObject v = comment(cm, r.me);
            v.addProperty("cmt_sum", comments(s(c, "id")).size());
            return v;
        });
        routes.put("comment/delete", r -> {
            JsonObject cm = find("comments", "comment_id", r.s("id"));
            if (cm == null) throw new Fail("评论不存在");
            if (!s(cm, "member").equals(s(r.me, "id"))) throw new Fail("只能删除自己的评论");
            c("comments").remove(cm);
            return "";
        });
        routes.put("comment/my", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject cm : newest(where("comments", x -> s(x, "member").equals(s(r.me, "id"))))) l.add(comment(cm, r.me));
            return o("data", page(r, l));
        });
        routes.put("digg", r -> {
            JsonObject c = content(r.s("contentid"));
            if (c == null) throw new Fail("内容不存在");
            toggle(arr(c, "diggs"), s(r.me, "id"));
            return String.valueOf(n(c, "likes") + arr(c, "diggs").size());
        });
        routes.put("collectcontent", r -> {
            JsonObject c = content(r.s("id"));
            if (c == null) throw new Fail("内容不存在");
            return o("collect", toggle(arr(r.me, "collects"), s(c, "id")));
        });
        routes.put("getmycollect", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement id : arr(r.me, "collects")) {
                JsonObject c = content(id.getAsString()), sp = find("spaces", "spaceid", s(c, "spaceid"));
                if (r.s("appid").equals("3") ? sp == null : sp != null || !s(c, "appid").equals(r.s("appid"))) continue;
                JsonArray tags = arr(c, "tags");
                l.add(o("contentid", s(c, "id"), "title", s(c, "title"), "category", tags.size() > 0 ? tags.get(0).getAsString() : "", "thumb", s(c, "thumb"),
                        "published", date(lng(c, "published")), "author", sp == null ? s(c, "source") : s(sp, "name"), "author_tag", s(sp, "tags"), "author_avatar", s(sp, "photo")));
            }
            return o("data", page(r, newest(l)));
        });
        routes.put("sharecontent", r -> {
            JsonObject c = content(r.s("contentid"));
            if (c == null) throw new Fail("内容不存在");
            c.addProperty("shares", n(c, "shares") + 1);
            return o("sharenum", n(c, "shares"));
        });
        routes.put("pay", this::pay);
        routes.put("pay_result", r -> {
            JsonObject order = find("orders", "out_trade_no", r.s("out_trade_no"));
            if (order == null || !s(order, "member").equals(s(r.me, "id"))) throw new Fail("订单不存在");
            if (!bool(order, "paid")) throw new Fail("订单未支付");
            return o("out_trade_no", s(order, "out_trade_no"), "paid", true);
        });
        routes.put("gethotsearch", r -> {
            return all("hotsearch").stream().sorted((a, b) -> n(b, "count") - n(a, "count")).map(x -> o("name", s(x, "name"))).toList();
        });
        routes.put("enteringkeyword", r -> {
            if (r.s("name").isEmpty()) throw new Fail("请输入关键词");
            JsonObject h = find("hotsearch", "name", r.s("name"));
            if (h == null) c("hotsearch").add(h = o("name", r.s("name"), "count", 0));
            h.addProperty("count", n(h, "count") + 1);
            return "";
        });
        routes.put("getdrtoken", r -> "dr" + Long.toHexString(random.nextLong()));
    }

    List<JsonObject> briefs(Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : newestFirst(where("contents", f))) l.add(brief(c));
        return l;
    }

    private Object index(Req r) {
        JsonObject m = r.me, nation = m == null ? null : find("countries", "proid", s(m, "interest_nation"));
        String area = nation == null ? "0" : s(nation, "name");
        JsonObject home = db.getAsJsonObject("home").deepCopy();
        JsonArray custom = new JsonArray(), headline = new JsonArray(), newdata = new JsonArray();
        if (nation != null) for (int t = 1; t <= 2; t++) {
            custom.add(o("typeid", t, "thumb", s(nation, "image"), "description", area + (t == 1 ? "投资风险报告" : "公共安全报告"), "proid", s(nation, "proid"), "type", String.valueOf(t)));
        }
        for (JsonObject c : newestFirst(where("contents", x -> s(x, "modelType").equals("content")))) if (headline.size() < 3) headline.add(o("title", s(c, "title")));
        for (JsonObject x : where("indices", x -> area.equals("0") || s(x, "country_cn_simplename").equals(area))) {
            JsonArray data = arr(x, "data");
            List<Double> values = new ArrayList<>();
            for (JsonElement d : data) values.add(d.getAsJsonObject().get("value").getAsDouble());
            double last = values.get(values.size() - 1), prev = values.size() > 1 ? values.get(values.size() - 2) : last;
            JsonObject v = x.deepCopy();
            v.remove("data");
            v.addProperty("valde", String.valueOf(last));
            v.addProperty("floatnum", String.format("%.2f", last - prev));
            v.add("quantitative", json(values));
            newdata.add(v);
        }
        List<JsonObject> chiefs = where("spaces", x -> n(x, "is_chief") == 1 && (area.equals("0") || s(x, "country").equals(area)));
        home.addProperty("is_message", unread(m));
        home.add("headline", headline);
        home.add("tank", c("reports"));
        home.add("customization", o("nation", nation == null ? null : o("name", area, "image", s(nation, "image"), "proid", s(nation, "proid")), "report", custom));
        home.add("newdata", newdata);
        home.add("journalist", chiefs.isEmpty() ? o("is_chief", 0) : space(chiefs.get(0), m));
        if (vip(m)) {
            long days = (lng(m, "group_expire") - now()) / 86400;
            home.add("memberexpire", o("is_notice", days <= 7, "level", n(m, "group_id"), "day", days));
        }
        home.addProperty("hotinformation", "recommend/rest/tag/1/0/0/" + area + "/热门资讯/0");
        home.addProperty("culture", "recommend/rest/tag/1/0/0/" + area + "/文化/0");
        return home;
    }

    JsonObject article(JsonObject c, JsonObject m) {
        boolean view = canView(m, c);
        String id = s(c, "id");
        int appid = n(c, "appid");
        JsonObject out = o("collect", m != null && has(arr(m, "collects"), id), "comment", commentBox(c, m));
        List<JsonObject> others = newestFirst(where("contents", x -> n(x, "appid") == appid && !s(x, "id").equals(id) && s(x, "modelType").equals(s(c, "modelType"))));
        JsonObject like = like(c, m);
        if (appid == 4) {
            out.add("videotape", o("video", s(c, "video"), "thumb", s(c, "thumb"), "title", s(c, "title"), "playtime", s(c, "playtime"),
                    "category", c.get("category"), "published", date(lng(c, "published")), "author", s(c, "author"), "editor", s(c, "editor"),
                    "description", s(c, "description"), "price", dbl(c, "price"), "is_pay", view ? 0 : 1, "like", like));
            out.add("album", json(others.stream().map(x -> o("contentid", s(x, "id"), "thumb", s(x, "thumb"), "playtime", s(x, "playtime"), "title", s(x, "title"))).toList()));
            out.add("read", json(others.stream().map(x -> o("id", s(x, "id"), "thumb", s(x, "thumb"), "playtime", s(x, "playtime"), "title", s(x, "title"))).toList()));
            return out;
        }
        if (appid == 5) {
            out.add("data", o("id", id, "thumb", s(c, "thumb"), "title", s(c, "title"), "description", s(c, "description"), "audio", s(c, "audio"), "like", like));
            out.add("album", json(others.stream().map(x -> o("contentid", s(x, "id"), "title", s(x, "title"), "playtime", s(x, "playtime"))).toList()));
            return out;
        }
        JsonObject a = o("title", s(c, "title"), "source", s(c, "source"), "editor", s(c, "editor"), "published", date(lng(c, "published")), "thumb", s(c, "thumb"),
                "description", s(c, "description"), "content", s(c, "content"), "keywords", arr(c, "keywords"), "price", dbl(c, "price"), "is_pay", view ? 0 : 1, "like", like);
        out.add("article", a);
        out.add("space", space(find("spaces", "spaceid", s(c, "spaceid")), m));
        out.add("attachments", arr(c, "attachments"));
        out.add("special", json(where("topics", t -> where(arr(t, "list"), g -> has(arr(g, "ids"), id)).size() > 0).stream()
                .map(t -> o("title", s(t, "title"), "special_type", n(t, "special_type"), "contentid", s(t, "contentid"), "thumb", s(t, "thumb"), "url", s(t, "url"))).toList()));
        out.add("read", json(newestFirst(where("contents", x -> n(x, "appid") == 1 && s(x, "modelType").equals("content") && !s(x, "id").equals(id))).stream().limit(3)
                .map(x -> o("id", s(x, "id"), "title", s(x, "title"), "category", o("name", arr(x, "tags").get(0).getAsString()), "modelType", 0, "source", s(x, "source"),
                        "thumb", s(x, "thumb"), "published", date(lng(x, "published")), "url", "", "is_pics", 0, "pics", "", "is_content", 1, "is_special", 0,
                        "special_id", "", "platform", "android", "appid", 1)).toList()));
        if (appid == 2) {
            JsonArray gallery = arr(c, "gallery");
            a.add("author", arr(c, "author"));
            a.addProperty("image", s(c, "thumb"));
            out.add("gallery", gallery);
            out.add("recommend", json(others.stream().map(x -> o("id", s(x, "id"), "thumb", s(x, "thumb"), "title", s(x, "title"))).toList()));
        }
        return out;
    }

    JsonObject special(JsonObject t) {
        JsonArray list = new JsonArray();
        for (JsonElement g : arr(t, "list")) {
            JsonArray items = new JsonArray();
            for (JsonElement idEl : arr(g.getAsJsonObject(), "ids")) {
                JsonObject c = content(idEl.getAsString());
                if (c != null) items.add(o("contentid", s(c, "id"), "appid", n(c, "appid"), "title", s(c, "title"), "source", s(c, "source"),
                        "published", date(lng(c, "published")), "thumb", s(c, "thumb"), "playtime", s(c, "playtime"), "gallery_total", arr(c, "gallery").size(),
                        "special_type", 0, "url", ""));
            }
            list.add(o("tag", s(g.getAsJsonObject(), "tag"), "lists", items));
        }
        return o("title", s(t, "title"), "description", s(t, "description"), "thumb", s(t, "thumb"), "toparea", t.get("toparea"), "list", list);
    }

    private Object pay(Req r) throws Fail {
        String payType = r.s("pay_type"), type = r.s("order_type"), pid = r.s("product_id");
        if (!payType.equals("wechat") && !payType.equals("alipay")) throw new Fail("支付方式错误");
        JsonObject info;
        double fee;
        if (type.equals("article")) {
            JsonObject c = content(pid);
            if (c == null) throw new Fail("内容不存在");
            if (dbl(c, "price") <= 0) throw new Fail("该内容免费");
            if (canView(r.me, c)) throw new Fail("您已可以阅读该内容");
            pid = s(c, "id");
            fee = dbl(c, "price");
            info = o("id", pid, "title", s(c, "title"), "thumb", s(c, "thumb"), "appid", s(c, "appid"));
        } else if (type.equals("issue_page")) {
            JsonObject issue = find("issues", "eid", pid), rep = issue == null ? null : find("reports", "mid", s(issue, "mid"));
            if (issue == null) throw new Fail("期刊不存在");
            if (dbl(issue, "price") <= 0) throw new Fail("本期免费");
            if (has(arr(r.me, "bought"), "issue_page:" + pid)) throw new Fail("您已购买本期");
            fee = dbl(issue, "price");
            info = o("id", pid, "title", s(issue, "title"), "thumb", s(rep, "thumb"), "appid", "issue");
        } else {
            throw new Fail("订单类型错误");
        }
        JsonObject order = order(r, payType, type, pid, fee, info);
        String no = s(order, "out_trade_no");
        // The WeChat fields do not come from WeChat Pay: prepayid is built from the order number
        // and sign is random hex. WeChat Pay issues prepayid from its unified order call, and sign
        // must be computed over the other fields with the merchant key. The Alipay string likewise
        // has no sign and keeps out_trade_no and total_amount at its top level. Alipay's app
        // payment expects a signed string that carries them inside biz_content.
        Object content = payType.equals("wechat") ? o("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", "wx" + no,
                "noncestr", Long.toHexString(random.nextLong()), "timestamp", String.valueOf(now()), "sign", Long.toHexString(random.nextLong()).toUpperCase())
                : "app_id=2021000000000000&out_trade_no=" + no + "&total_amount=" + String.format("%.2f", fee);
        return o("out_trade_no", no, "url", r.host + "/pay/" + no, "content", content);
    }

    JsonObject order(Req r, String payType, String type, String pid, double fee, JsonObject info) {
        JsonObject order = o("out_trade_no", "SR" + now() + next(), "member", s(r.me, "id"), "product_id", pid, "order_type", type,
                "total_fee", String.format("%.2f", fee), "buy_date", date(now()), "pay_date", "", "pay_type", payType, "paid", false, "product_info", info);
        c("orders").add(order);
        return order;
    }

    private void consultRoutes() {
        routes.put("discover", r -> {
            List<JsonObject> spaces = new ArrayList<>(), vps = viewpoints(x -> true);
            for (JsonElement e : c("spaces")) spaces.add(space(e.getAsJsonObject(), r.me));
            if (r.i("status", 1) == 1) spaces.removeIf(x -> bool(x, "hint")); // the tab recommends columnists not yet followed
            return o("banner", r.i("page", 1) == 1 ? c("discoverbanner") : new JsonArray(), "spacelist", spaces, "content", vps.isEmpty() ? null : page(r, vps));
        });
        routes.put("attentionlist", r -> {
            JsonArray follows = arr(r.me, "follows");
            List<JsonObject> specialists = new ArrayList<>();
            for (JsonElement id : follows) specialists.add(space(find("spaces", "spaceid", id.getAsString()), r.me));
            return o("specialist", specialists, "content", page(r, viewpoints(x -> has(follows, s(x, "spaceid")))));
        });
        routes.put("getattentionspace", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement id : arr(r.me, "follows")) l.add(space(find("spaces", "spaceid", id.getAsString()), r.me));
            return o("content", page(r, l));
        });
        routes.put("addcollectspace", r -> {
            if (find("spaces", "spaceid", r.s("spaceid")) == null) throw new Fail("专栏不存在");
            if (!has(arr(r.me, "follows"), r.s("spaceid"))) arr(r.me, "follows").add(r.s("spaceid"));
            return s(r.me, "id");
        });
        routes.put("cancelcollectcpace", r -> {
            arr(r.me, "follows").remove(new JsonPrimitive(r.s("spaceid")));
            return "0";
        });
        routes.put("personal", r -> {
            JsonObject sp = find("spaces", "spaceid", r.s("spaceid"));
            if (sp == null) throw new Fail("专栏不存在");
            List<JsonObject> vps = viewpoints(x -> s(x, "spaceid").equals(r.s("spaceid")));
            return o("space", space(sp, r.me), "hint", r.me != null && has(arr(r.me, "follows"), r.s("spaceid")) ? "1" : "", "content", vps.isEmpty() ? null : page(r, vps));
        });
        routes.put("spaceall", r -> {
            int status = r.i("status", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sp : where("spaces", x -> n(x, "typeid") == status)) l.add(space(sp, r.me));
            if (status != 1) return o("content", l);
            Map<String, List<JsonObject>> regions = new LinkedHashMap<>();
            for (JsonObject sp : l) regions.computeIfAbsent(s(sp, "region"), k -> new ArrayList<>()).add(sp);
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : regions.entrySet()) out.add(o("sid", out.size() + 1, "name", e.getKey(), "content", e.getValue()));
            return out;
        });
        routes.put("seachspace", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sp : where("spaces", x -> s(x, "name").contains(r.s("keyword")) || s(x, "tags").contains(r.s("keyword")))) l.add(space(sp, r.me));
            return l;
        });
        routes.put("consult", r -> {
            if (r.s("content").isEmpty()) throw new Fail("请输入咨询内容");
            String parent = r.s("parent_id").isEmpty() ? "0" : r.s("parent_id"), spaceid = r.s("spaceid").isEmpty() ? "0" : r.s("spaceid");
            JsonObject root = parent.equals("0") ? null : find("consults", "id", parent);
            if (!parent.equals("0") && (root == null || !s(root, "member").equals(s(r.me, "id")))) throw new Fail("咨询不存在");
            if (!spaceid.equals("0") && find("spaces", "spaceid", spaceid) == null) throw new Fail("专栏不存在");
            JsonObject type = find(db.getAsJsonObject("static").getAsJsonArray("consultlist"), "id", r.s("typeid"));
            String id = next(), time = date(now());
            c("consults").add(o("id", id, "member", s(r.me, "id"), "typeid", r.s("typeid").isEmpty() ? "0" : r.s("typeid"),
                    "type_name", type == null ? (root == null ? "咨询" : s(root, "type_name")) : s(type, "name"), "spaceid", root == null ? spaceid : s(root, "spaceid"),
                    "parent_id", parent, "content", r.s("content"), "is_reply", "0", "addtime", time, "replytime", "", "updated_at", time, "replies", new JsonArray()));
            return o("id", id);
        });
        routes.put("myconsultlist", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : newest(where("consults", x -> s(x, "member").equals(s(r.me, "id")) && s(x, "parent_id").equals("0")))) l.add(need(x));
            return o("content", page(r, l));
        });
        routes.put("consultdetail", r -> {
            JsonObject root = find("consults", "id", r.s("consult_id"));
            if (root == null || !s(root, "member").equals(s(r.me, "id"))) throw new Fail("咨询不存在");
            List<JsonObject> thread = new ArrayList<>();
            thread.add(need(root));
            for (JsonObject x : where("consults", x -> s(x, "parent_id").equals(s(root, "id")))) thread.add(need(x));
            return o("space", consultSpace(root), "typeid", s(root, "typeid"), "type_name", s(root, "type_name"), "content", thread);
        });
    }

    JsonObject consultSpace(JsonObject consult) {
        JsonObject sp = find("spaces", "spaceid", s(consult, "spaceid"));
        if (sp == null) return o("spaceid", "0", "name", "新华丝路", "alias", "平台", "tags", "平台客服", "photo", "{host}/files/platform.png", "author", "平台客服");
        return o("spaceid", s(sp, "spaceid"), "name", s(sp, "name"), "alias", s(sp, "name"), "tags", s(sp, "tags"), "photo", s(sp, "photo"), "author", s(sp, "name"));
    }

    JsonObject need(JsonObject x) {
        JsonObject v = x.deepCopy();
        v.addProperty("memberid", s(x, "member"));
        v.add("space", consultSpace(x));
        return v;
    }

    private void reportRoutes() {
        routes.put("getindexreport", r -> c("reports"));
        routes.put("getcountries", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byRegion().entrySet()) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject x : e.getValue()) l.add(country(x, r.me));
                out.add(o("name", e.getKey(), "nation", l));
            }
            return out;
        });
        routes.put("getallcountry", r -> all("countries").stream().map(x -> s(x, "name")).toList());
        routes.put("getcountryreport", r -> where("gbreports", x -> s(x, "proid").equals(r.s("proid")) && (r.s("typeid").isEmpty() || s(x, "typeid").equals(r.s("typeid")))));
        routes.put("getcountryreportdetail", r -> {
            JsonObject rep = find("gbreports", "eid", r.s("eid"));
            if (rep == null) throw new Fail("报告不存在");
            JsonObject country = find("countries", "proid", s(rep, "proid"));
            return n(country, "is_free") == 1 || vip(r.me) ? o("pdf", s(rep, "pdf")) : false;
        });
        routes.put("getreportissue", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : newest(where("issues", x -> s(x, "mid").equals(r.s("id"))))) {
                JsonObject v = x.deepCopy();
                v.remove("pdf");
                v.addProperty("is_buy", dbl(x, "price") <= 0 || r.me != null && has(arr(r.me, "bought"), "issue_page:" + s(x, "eid")) ? 1 : 0);
                l.add(v);
            }
            return o("is_permission", vip(r.me) ? 1 : 0, "data", page(r, l));
        });
        routes.put("getissuedetail", r -> {
            JsonObject issue = find("issues", "eid", r.s("id"));
            if (issue == null) throw new Fail("期刊不存在");
            if (dbl(issue, "price") > 0 && !vip(r.me) && (r.me == null || !has(arr(r.me, "bought"), "issue_page:" + r.s("id")))) throw new Fail("请先购买本期");
            return o("pdf", s(issue, "pdf"));
        });
        routes.put("getexample", r -> {
            JsonObject rep = find("reports", "mid", r.s("id"));
            if (rep == null) throw new Fail("报告不存在");
            return o("pdf", s(rep, "example"));
        });
        routes.put("sharemagazinemsg", r -> {
            JsonObject issue = find("issues", "eid", r.s("eid")), rep = find("gbreports", "eid", r.s("eid"));
            if (issue == null && rep == null) throw new Fail("期刊不存在");
            return issue != null ? o("title", s(issue, "title"), "description", s(issue, "description"), "image", s(find("reports", "mid", s(issue, "mid")), "thumb"))
                    : o("title", s(rep, "title"), "description", s(rep, "name"), "image", s(rep, "image"));
        });
        routes.put("getmyreport", r -> newest(where("myreports", x -> s(x, "member").equals(s(r.me, "id")))));
        routes.put("deletereport", r -> {
            List<JsonObject> l = newest(where("myreports", x -> s(x, "member").equals(s(r.me, "id"))));
            int i = r.i("position", -1);
            if (i < 0 || i >= l.size()) throw new Fail("报告不存在");
            c("myreports").remove(l.get(i));
            return "";
        });
        routes.put("group/get_property", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement id : arr(r.me, "properties")) l.add(country(find("countries", "proid", id.getAsString()), r.me));
            return l;
        });
        routes.put("group/set_property", r -> {
            if (!vip(r.me)) throw new Fail("开通会员后才能选择国家");
            JsonArray ids = new JsonArray();
            for (int i = 0; r.p.containsKey("property[" + i + "]"); i++) {
                if (find("countries", "proid", r.s("property[" + i + "]")) == null) throw new Fail("国家不存在");
                ids.add(r.s("property[" + i + "]"));
            }
            r.me.add("properties", ids);
            return "";
        });
        routes.put("getcountrylist", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byRegion().entrySet()) l.add(o("name", e.getKey(), "children", e.getValue().stream().map(x -> s(x, "name")).toList()));
            return l;
        });
        routes.put("getcycle", r -> {
            Set<String> cycles = new java.util.LinkedHashSet<>();
            for (JsonObject x : where("indices", x -> s(x, "cn_name").equals(r.s("index[0]")))) cycles.add(s(x, "statperiod_cn_description"));
            return cycles.isEmpty() ? List.of("年") : cycles;
        });
        routes.put("getquerydata", r -> {
            Set<String> countries = new HashSet<>();
            for (int i = 0; i < 10; i++) if (!r.s("country[" + i + "]").isEmpty()) countries.add(r.s("country[" + i + "]"));
            int since = Integer.parseInt(date(now()).substring(0, 4)) - (r.s("time").equals("3") ? 20 : r.s("time").equals("2") ? 10 : 5);
            List<JsonObject> l = new ArrayList<>();
            if (vip(r.me)) for (JsonObject x : where("indices", x -> s(x, "cn_name").equals(r.s("index[0]"))
                    && (countries.isEmpty() || countries.contains(s(x, "country_cn_simplename")))
                    && (r.s("cycle").isEmpty() || s(x, "statperiod_cn_description").equals(r.s("cycle"))))) {
                JsonObject v = x.deepCopy();
                v.add("data", json(where(arr(x, "data"), d -> Integer.parseInt(s(d, "date").substring(0, 4)) >= since)));
                l.add(v);
            }
            return o("is_permission", vip(r.me) ? 1 : 0, "data", l);
        });
    }

    JsonObject country(JsonObject x, JsonObject m) {
        return o("proid", s(x, "proid"), "name", s(x, "name"), "image", s(x, "image"), "is_free", n(x, "is_free"),
                "is_open", m != null && has(arr(m, "properties"), s(x, "proid")) ? 1 : 0);
    }

    private void memberRoutes() {
        routes.put("grouplist2", r -> groups(r.me));
        routes.put("grouplist", r -> groups(r.me));
        routes.put("buytips", r -> {
            JsonObject g = vip(r.me) ? find("groups", "member_group_id", s(r.me, "group_id")) : null;
            return o("is_tips", g == null ? 0 : 1, "member_group_name", s(g, "name"));
        });
        routes.put("buymembergroup", r -> {
            String rate = r.s("rate_id").isEmpty() ? r.s("rates") : r.s("rate_id");
            for (JsonElement ge : c("groups")) {
                JsonObject g = ge.getAsJsonObject();
                for (JsonElement pe : arr(g, "price")) {
                    JsonObject p = pe.getAsJsonObject();
                    if (!s(p, "id").equals(rate)) continue;
                    String key = r.s("type").equals("2") ? "renew_price" : r.s("type").equals("3") ? "activity_price" : "price";
                    if (r.s("type").equals("2") && !(vip(r.me) && s(r.me, "group_id").equals(s(g, "member_group_id")))) throw new Fail("您还不是该会员，无法续费");
                    JsonObject order = order(r, r.s("pay_type").isEmpty() ? "alipay" : r.s("pay_type"), "member_group", rate, dbl(p, key),
                            o("id", s(g, "member_group_id"), "title", s(g, "name"), "thumb", s(g, "card"), "appid", "group"));
                    order.addProperty("group_id", s(g, "member_group_id"));
                    order.addProperty("months", n(p, "time"));
                    String no = s(order, "out_trade_no");
                    // This is the same unsigned Alipay string as in pay, with out_trade_no and
                    // total_amount outside biz_content, unlike the order string that Alipay's app
                    // payment expects.
                    return o("out_trade_no", no, "url", r.host + "/pay/" + no, "content", "app_id=2021000000000000&out_trade_no=" + no + "&total_amount=" + s(order, "total_fee"));
                }
            }
            throw new Fail("会员价格不存在");
        });
        routes.put("orderlist", r -> o("data", page(r, newest(where("orders", x -> s(x, "member").equals(s(r.me, "id")))))));
        routes.put("messagecenter", r -> { // the listed messages have been read
            JsonArray listed = page(r, newest(where("messages", x -> s(x, "member").equals(s(r.me, "id")))));
            for (JsonElement x : listed) find("messages", "messageid", s(x.getAsJsonObject(), "messageid")).addProperty("is_read", 1);
            return o("data", listed);
        });
        routes.put("invited", this::invited);
        for (String kind : new String[]{"contribute", "investment"}) {
            routes.put(kind + "list", r -> o("data", page(r, newest(where("contributions", x -> s(x, "kind").equals(kind)
                    && s(x, "member").equals(s(r.me, "id")) && s(x, "status").equals(r.s("typeid")))))));
            routes.put("add" + kind, r -> publish(r, kind));
            routes.put("delete" + kind, r -> {
                JsonObject it = myWork(r, kind);
                c("contributions").remove(it);
                return "";
            });
        }
        routes.put("previewcontribute", r -> {
            JsonObject it = myWork(r, null);
            return o("title", s(it, "title"), "thumb", s(it, "thumb"), "description", s(it, "description"), "content", s(it, "content"),
                    "name", s(r.me, "nickname"), "unit", s(r.me, "unit"), "audit_time", s(it, "audit_time"), "refuse_reason", s(it, "refuse_reason"), "status", n(it, "status"));
        });
    }

    List<JsonObject> groups(JsonObject m) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : c("groups")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            boolean open = vip(m) && s(m, "group_id").equals(s(g, "member_group_id"));
            g.addProperty("id", s(g, "member_group_id"));
            g.addProperty("is_open", open ? 1 : 0);
            g.addProperty("is_selected", 0);
            g.addProperty("expire", open ? date(lng(m, "group_expire")) : "");
            g.addProperty("buy_type", open ? 2 : 1);
            g.addProperty("functions", GSON.toJson(g.get("privilege")));
            l.add(g);
        }
        return l;
    }

    JsonObject myWork(Req r, String kind) throws Fail {
        JsonObject it = find("contributions", "id", r.s("id"));
        if (it == null || !s(it, "member").equals(s(r.me, "id")) || (kind != null && !s(it, "kind").equals(kind))) throw new Fail("稿件不存在");
        return it;
    }

    private Object publish(Req r, String kind) throws Fail {
        if (kind.equals("investment") && !vip(r.me)) throw new Fail("开通会员后才能发布投资信息");
        if (r.s("title").isEmpty()) throw new Fail("请输入标题");
        JsonObject it;
        if (!r.s("id").isEmpty()) {
            it = myWork(r, kind);
            if (n(it, "status") == 2 || n(it, "status") == 5) throw new Fail("已审核的稿件不能修改");
        } else {
            it = o("id", next(), "member", s(r.me, "id"), "kind", kind, "category", kind.equals("investment") ? "投资信息" : "投稿", "content_id", "",
                    "audit_time", "", "refuse_reason", "", "unit", s(r.me, "unit"));
            c("contributions").add(it);
        }
        for (String k : new String[]{"title", "description", "content", "thumb"}) if (r.p.containsKey(k)) it.addProperty(k, r.s(k));
        it.addProperty("status", r.s("is_draft").equals("1") ? 4 : 1);
        it.addProperty("published", date(now()));
        return o("id", s(it, "id"));
    }

    private Object invited(Req r) throws Fail {
        String mod = r.s("modules"), me = s(r.me, "id");
        List<JsonObject> invitees = where("members", x -> s(x, "invited_by").equals(me));
        if (mod.startsWith("mycode")) {
            JsonObject inviter = member(s(r.me, "invited_by"));
            return o("mycode", o("code", s(r.me, "invite_code"), "invited_total", invitees.size(), "invited_credit", invitees.size() * 10,
                    "invitetitle", "邀请好友加入新华丝路", "invitedesc", "好友注册后双方各得10积分", "inviteurl", "{host}/files/invite-" + s(r.me, "invite_code") + ".html",
                    "invitethumb", "{host}/files/invite.png", "check_info", o("invited", inviter != null, "membername", s(inviter, "nickname"))));
        }
        if (mod.startsWith("incode")) {
            JsonObject inviter = find("members", "invite_code", r.s("code"));
            if (inviter == null) throw new Fail("邀请码无效");
            if (s(inviter, "id").equals(me)) throw new Fail("不能填写自己的邀请码");
            if (!s(r.me, "invited_by").isEmpty()) throw new Fail("您已填写过邀请码");
            r.me.addProperty("invited_by", s(inviter, "id"));
            r.me.addProperty("invited_at", now());
            return o("incode", o("membername", s(inviter, "nickname")));
        }
        if (mod.startsWith("mylist")) {
            Map<String, Integer> days = new LinkedHashMap<>();
            for (JsonObject x : invitees) days.merge(date(lng(x, "invited_at")).substring(0, 10), 1, Integer::sum);
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, Integer> e : days.entrySet()) l.add(o("time", e.getKey(), "invitenum", e.getValue(), "invitenumok", e.getValue()));
            return o("mylist", o("list", page(r, newest(l))));
        }
        throw new Fail("参数错误");
    }
}
