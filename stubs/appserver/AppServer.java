// Stands in for the app's own HTTP server (RetrofitClient/ApiService, base path /api/v03/), which
// cannot be had: a small server on 127.0.0.1 answering POST form fields (and multipart) in the
// envelope BaseEntity/BaseObserver read, {"code":200,"msg":"...","data":...}, over data held in
// memory and seeded from seed.json. Where the app expects a String or a Map<String, String>, data
// holds strings (JSON text the app parses itself). Requests carry the headers token and userId.
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class AppServer {

    public static final String BASE_PATH = "/api/v03/";
    /** Items per page of every paged list (pages start at 1). */
    static final int PAGE_SIZE = 4;
    static final long CODE_LIFETIME = 5 * 60 * 1000L;

    private final File seedFile;
    JSONObject db;
    final Map<String, Api> apis = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>(); // phone -> {code, sent at, wrong tries}
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;
    String baseUrl;

    /** Seeded from stubs/appserver/seed.json under the working directory (the project root). */
    public AppServer() {
        this(new File("stubs/appserver/seed.json"));
    }

    public AppServer(File seedFile) {
        this.seedFile = seedFile;
        routes();
    }

    /** Loads the seed, binds any free port and returns the base URL for school.base.url. */
    public synchronized String start() throws IOException {
        db = JSON.parseObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8),
                Feature.OrderedField);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext(BASE_PATH, this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
        for (JSONObject n : all("news")) { // a policy's file: a full address under this server's files/ route
            String file = n.getString("fileUrl");
            if (file != null && file.startsWith("files/")) n.put("fileUrl", baseUrl + file);
        }
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** For tests only: the code last sent to this phone by user/getVcode.do (its SMS inbox). */
    public synchronized String lastCode(String phone) {
        String[] sent = codes.get(phone);
        return sent == null ? null : sent[0];
    }

    /**
     * For tests only: marks an order paid (no payment service here does), as the payment's
     * notification would; the order's item is then the buyer's. Orders live in "orders":
     * {orderId, _user, _kind ("course", "word", "content"), _item (the item's id), _paid}.
     */
    public synchronized void markPaid(String orderId) {
        JSONObject order = byId("orders", orderId);
        order.put("_paid", true);
        if ("course".equals(order.getString("_kind"))) {
            mark(byId("courses", order.getString("_item")), "_buyers", order.getLongValue("_user"), true);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // the areas' endpoints, one file each beside this one
        CourseApis.add(this);
        StudyApis.add(this);
        SocialApis.add(this);
        WikiApis.add(this);
        ProfileApis.add(this);
        MyApis.add(this);
        LoginApis.add(this);

        // login
        apis.put("user/getVcode.do", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis()), "0"});
            System.out.println("[appserver] code for " + phone + ": " + code);
            return "";
        });
        apis.put("user/login.do", r -> {
            String phone = r.need("phone");
            String[] sent = codes.get(phone);
            if (sent == null || !sent[0].equals(r.str("vcode"))
                    || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFETIME) {
                // a code stands up to five wrong tries
                if (sent != null && (sent[2] = String.valueOf(Integer.parseInt(sent[2]) + 1)).equals("5")) {
                    codes.remove(phone);
                }
                throw new Fail(400, "验证码错误");
            }
            codes.remove(phone);
            JSONObject user = find("users", u -> phone.equals(u.getString("phone")));
            boolean first = user == null;
            if (first) {
                long id = 1000;
                for (JSONObject u : all("users")) id = Math.max(id, u.getLongValue("userId"));
                user = new JSONObject();
                user.put("userId", id + 1);
                user.put("phone", phone);
                user.put("nickName", "用户" + phone.substring(7));
                user.put("createTime", System.currentTimeMillis());
                user.put("_quiz", "-1");
                db.getJSONArray("users").add(user);
            }
            user.put("lastLoginTime", System.currentTimeMillis());
            String openId = r.str("openId"); // binding a WeChat account (user/wechatLogin.do's wxInfo)
            if (openId != null && !openId.isEmpty()) user.put("openId", openId);
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, user.getLong("userId"));
            JSONObject out = userOut(user, token);
            out.put("firstLogin", first);
            return out;
        });
        apis.put("user/autoLogin.do", r -> userOut(me(r), r.token));
        apis.put("user/detail.do", r -> userOut(me(r), r.token));

        // user tab
        apis.put("user/msg/newlines.do", r -> {
            long uid = me(r).getLongValue("userId");
            return String.valueOf(count("messages", m -> m.getLongValue("_user") == uid && !m.getBooleanValue("_read")));
        });
        apis.put("user/msg/list.do", r -> {
            long uid = me(r).getLongValue("userId");
            int type = r.num("type", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject m : newestFirst("messages", "createTime")) {
                if (m.getLongValue("_user") == uid && (type == 0 || m.getIntValue("type") == type)) {
                    m.put("_read", true);
                    list.add(out(m, 0));
                }
            }
            return list;
        });
        apis.put("quiz/result/getStatus.do", r -> {
            JSONObject bean = new JSONObject();
            bean.put("status", me(r).getString("_quiz"));
            bean.put("url", baseUrl + db.getString("quizPage"));
            return bean;
        });

        // home activity: the type tags, as JSON text
        apis.put("user/getAllTag.do", r -> outAll(all("tags"), 0));

        // wiki tab
        apis.put("home/index2.do", r -> {
            long uid = uid(r);
            JSONObject map = new JSONObject(true);
            map.put("banners", json(outAll(all("banners"), uid)));
            List<JSONObject> open = newestFirst("openCourses", "classTime");
            Collections.reverse(open); // the next one first
            map.put("openCourses", json(outAll(open, uid)));
            map.put("courses", json(outAll(all("courses"), uid)));
            map.put("newsInfos", json(page(news(1, uid), 1)));
            List<JSONObject> hots = new ArrayList<>();
            for (JSONObject h : all("hots")) {
                String type = h.getString("type");
                String key = "1".equals(type) ? "word" : "3".equals(type) ? "company" : "boss";
                JSONObject item = new JSONObject(true);
                item.put("type", type);
                item.put(key, json(out(byId(hotTable(type), h.getString("id")), uid)));
                hots.add(item);
            }
            map.put("hotFollows", json(hots));
            return map;
        });
        apis.put("news/list.do", r -> page(news(r.num("type", 0), uid(r)), r.page()));
        apis.put("news/detail.do", r -> out(byId("news", r.need("infoId")), uid(r)));
        apis.put("news/like.do", r -> toggle(byId("news", r.need("infoId")), "like", r, r.num("type", 0) == 1));
        apis.put("news/collect.do", r -> toggle(byId("news", r.need("infoId")), "collect", r, r.num("type", 0) == 1));
        apis.put("news/share.do", r -> {
            JSONObject n = byId("news", r.need("infoId"));
            n.put("shareNum", n.getIntValue("shareNum") + 1);
            return "";
        });
        apis.put("lecturer/follow.do", r -> toggle(byId("lecturers", r.need("lecturerId")), "follow", r, r.num("isFollow", 0) == 1));
        apis.put("wiki/word/follow.do", r -> toggle(byId("words", r.need("wordId")), "follow", r, r.num("type", 0) == 1));
        apis.put("wiki/company/follow.do", r -> toggle(byId("companies", r.need("companyId")), "follow", r, r.num("type", 0) == 1));

        // lecture tab
        apis.put("home/index.do", r -> {
            long uid = uid(r);
            JSONObject home = new JSONObject(true);
            home.put("courseList", outAll(all("courses"), uid));
            List<JSONObject> articles = new ArrayList<>();
            for (JSONObject a : newestFirst("articles", "releaseTime")) {
                JSONObject o = out(a, uid);
                o.put("teacher", out(byId("lecturers", a.getString("_lecturer")), uid));
                articles.add(o);
            }
            home.put("articleList", articles);
            home.put("haveCourse", outAll(filter("courses", c -> has(c, "_buyers", uid)), uid));
            return home;
        });
        apis.put("classwork/list.do", r -> {
            long uid = me(r).getLongValue("userId");
            String status = r.str("classworkStatus");
            return page(outAll(filter("homeworks", w -> w.getLongValue("_user") == uid
                    && (status == null || status.isEmpty() || status.equals(w.getString("classworkStatus")))), uid), r.page());
        });

        // social tab
        apis.put("group/friend/list.do", r -> {
            JSONObject me = me(r);
            long uid = me.getLongValue("userId");
            List<JSONObject> groups = filter("groups", g -> has(g, "_follows", uid));
            List<JSONObject> posts = new ArrayList<>();
            for (JSONObject p : newestFirst("posts", "createTime")) {
                long author = p.getLongValue("_author");
                if (author == uid || has(me, "_following", author)
                        || has(byId("groups", p.getString("_group")), "_follows", uid)) {
                    posts.add(postOut(p, uid));
                }
            }
            JSONObject map = new JSONObject(true);
            map.put("contents", json(page(posts, r.page())));
            map.put("groups", json(outAll(groups, uid)));
            return map;
        });
        apis.put("group/best/list.do", r -> {
            JSONObject me = me(r);
            long uid = me.getLongValue("userId");
            String classId = me.getString("_class");
            List<JSONObject> mates = new ArrayList<>();
            for (JSONObject u : all("users")) {
                if (u.getLongValue("userId") != uid && classId != null && classId.equals(u.getString("_class"))) {
                    mates.add(otherOut(u, uid));
                }
            }
            JSONObject map = new JSONObject(true);
            map.put("users", json(page(mates, r.page())));
            return map;
        });
        apis.put("group/content/like.do", r -> toggle(byId("posts", r.need("contentId")), "like", r, r.num("type", 0) == 1));
        apis.put("group/follow.do", r -> toggle(byId("groups", r.need("groupId")), "follow", r, r.num("type", 0) == 1));
        apis.put("user/follow.do", r -> {
            JSONObject me = me(r);
            long other = Long.parseLong(r.need("id"));
            if (other == me.getLongValue("userId") || find("users", u -> u.getLongValue("userId") == other) == null) {
                throw new Fail(400, "用户不存在");
            }
            mark(me, "_following", other, r.num("type", 0) == 1);
            return "";
        });
    }

    // ---------------------------------------------------------------- data

    interface Api {
        Object call(Req r);
    }

    /** A reply sent as it is (a file to download, a page), with its content type. */
    static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    List<JSONObject> all(String table) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = db.getJSONArray(table);
        if (array != null) {
            for (int i = 0; i < array.size(); i++) list.add(array.getJSONObject(i));
        }
        return list;
    }

    List<JSONObject> filter(String table, Predicate<JSONObject> test) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : all(table)) if (test.test(o)) list.add(o);
        return list;
    }

    int count(String table, Predicate<JSONObject> test) {
        return filter(table, test).size();
    }

    JSONObject find(String table, Predicate<JSONObject> test) {
        List<JSONObject> list = filter(table, test);
        return list.isEmpty() ? null : list.get(0);
    }

    List<JSONObject> newestFirst(String table, String timeKey) {
        List<JSONObject> list = all(table);
        list.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(timeKey)).reversed());
        return list;
    }

    /** An item by its id (the table's "idKey" names the id field); a missing one fails. */
    JSONObject byId(String table, String id) {
        String key = db.getJSONObject("idKeys").getString(table);
        JSONObject o = find(table, x -> String.valueOf(x.get(key)).equals(id));
        if (o == null) throw new Fail(404, "内容不存在");
        return o;
    }

    String hotTable(String type) {
        return "1".equals(type) ? "words" : "3".equals(type) ? "companies" : "lecturers";
    }

    List<JSONObject> news(int type, long uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject n : newestFirst("news", "createTime")) {
            if (type == 0 || n.getIntValue("infoType") == type) list.add(out(n, uid));
        }
        return list;
    }

    static List<JSONObject> page(List<JSONObject> list, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    static boolean has(JSONObject item, String setKey, long uid) {
        JSONArray set = item.getJSONArray(setKey);
        if (set != null) {
            for (Object o : set) if (Long.parseLong(String.valueOf(o)) == uid) return true;
        }
        return false;
    }

    /** Adds or removes uid in the item's set; true when the set changed. */
    static boolean mark(JSONObject item, String setKey, long uid, boolean on) {
        if (has(item, setKey, uid) == on) return false;
        JSONArray set = item.getJSONArray(setKey);
        if (set == null) item.put(setKey, set = new JSONArray());
        if (on) {
            set.add(uid);
        } else {
            set.removeIf(o -> Long.parseLong(String.valueOf(o)) == uid);
        }
        return true;
    }

    /** like/follow/collect: the caller's flag in "_<kind>s", its count in "<kind>Num". */
    Object toggle(JSONObject item, String kind, Req r, boolean on) {
        long uid = me(r).getLongValue("userId");
        if (mark(item, "_" + kind + "s", uid, on)) {
            String countKey = kind + "Num";
            item.put(countKey, item.getIntValue(countKey) + (on ? 1 : -1));
        }
        return "";
    }

    /** The item without its "_" keys, with the caller's flags youLike/youFollow/youCollect. */
    static JSONObject out(JSONObject item, long uid) {
        JSONObject o = new JSONObject(true);
        for (Map.Entry<String, Object> e : item.entrySet()) {
            if (!e.getKey().startsWith("_")) o.put(e.getKey(), e.getValue());
        }
        if (item.containsKey("_likes")) o.put("youLike", has(item, "_likes", uid));
        if (item.containsKey("_follows")) o.put("youFollow", has(item, "_follows", uid));
        if (item.containsKey("_collects")) o.put("youCollect", has(item, "_collects", uid));
        return o;
    }

    static List<JSONObject> outAll(List<JSONObject> items, long uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : items) list.add(out(item, uid));
        return list;
    }

    JSONObject postOut(JSONObject post, long uid) {
        JSONObject o = out(post, uid);
        o.put("author", otherOut(find("users", u -> u.getLongValue("userId") == post.getLongValue("_author")), uid));
        o.put("group", out(byId("groups", post.getString("_group")), uid));
        return o;
    }

    JSONObject otherOut(JSONObject user, long uid) {
        JSONObject o = new JSONObject(true);
        o.put("userId", user.getString("userId"));
        o.put("nickName", user.getString("nickName"));
        o.put("userHeadImg", user.getString("userHeadImg"));
        o.put("userDes", user.getString("userDes"));
        o.put("youFollow", isFollowing(uid, user.getLongValue("userId")));
        return o;
    }

    boolean isFollowing(long uid, long other) {
        JSONObject me = find("users", u -> u.getLongValue("userId") == uid);
        return me != null && has(me, "_following", other);
    }

    /** The user as UserEntity reads it (Gson, by field name), with the live counts. */
    JSONObject userOut(JSONObject user, String token) {
        long uid = user.getLongValue("userId");
        JSONObject o = out(user, uid);
        JSONArray following = user.getJSONArray("_following");
        o.put("followingNum", following == null ? 0 : following.size());
        o.put("followNum", count("users", u -> has(u, "_following", uid)));
        o.put("courseOrderNum", count("courses", c -> has(c, "_buyers", uid)));
        for (String key : new String[]{"school", "faculty", "major", "classroom"}) {
            if (o.get(key) instanceof String) {
                JSONObject title = new JSONObject();
                title.put("title", o.remove(key));
                o.put(key, title);
            }
        }
        o.put("token", token);
        return o;
    }

    long uid(Req r) {
        Long uid = r.token == null ? null : tokens.get(r.token);
        return uid == null ? 0 : uid;
    }

    /** The signed-in caller; a guest (no or unknown token) is refused. */
    JSONObject me(Req r) {
        long uid = uid(r);
        JSONObject user = uid == 0 ? null : find("users", u -> u.getLongValue("userId") == uid);
        if (user == null) throw new Fail(401, "请先登录");
        return user;
    }

    static String json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
    }

    // ---------------------------------------------------------------- HTTP

    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> files = new HashMap<>();
        String token;
        String path;

        String str(String name) {
            return params.get(name);
        }

        String need(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new Fail(400, "缺少参数 " + name);
            return v;
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return def;
            }
        }

        int page() {
            return Math.max(1, num("page", 1));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(BASE_PATH.length());
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.equals(db.getString("quizPage"))) {
                type = "text/html; charset=utf-8";
                body = "<html><body><h3>测评</h3></body></html>".getBytes(StandardCharsets.UTF_8);
            } else {
                Req req = read(ex);
                JSONObject reply = new JSONObject(true);
                Api api = apis.get(path);
                // a file under a folder route ("files/x/") is served by that route
                for (int cut = path.lastIndexOf('/'); api == null && cut > 0; cut = path.lastIndexOf('/', cut - 1)) {
                    api = apis.get(path.substring(0, cut + 1));
                }
                req.path = path;
                try {
                    if (api == null) throw new Fail(404, "接口不存在: " + path);
                    Object data;
                    synchronized (this) {
                        data = api.call(req);
                    }
                    if (data instanceof Raw) { // a file or page, not the envelope
                        type = ((Raw) data).type;
                        body = ((Raw) data).body;
                        ex.getResponseHeaders().set("Content-Type", type);
                        ex.sendResponseHeaders(200, body.length);
                        try (OutputStream os = ex.getResponseBody()) {
                            os.write(body);
                        }
                        return;
                    }
                    reply.put("code", 200);
                    reply.put("msg", "成功");
                    reply.put("data", data);
                } catch (Fail f) {
                    reply.put("code", f.code);
                    reply.put("msg", f.getMessage());
                } catch (NumberFormatException e) {
                    reply.put("code", 400);
                    reply.put("msg", "参数错误");
                }
                body = json(reply).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, body.length);
        }
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.token = ex.getRequestHeaders().getFirst("token");
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(ex.getRequestBody());
        if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), req);
        if (contentType.startsWith("multipart/")) {
            parseMultipart(body, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), req);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req);
        }
        return req;
    }

    private static void parseForm(String form, Req req) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            req.params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts become params; file parts are kept by name as their file names. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                req.files.computeIfAbsent(name, k -> new ArrayList<>())
                        .add(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
