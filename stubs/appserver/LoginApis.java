// Part of the app server stand-in (AppServer.java): the endpoints of WeChat login, identity and tags, search, the chain record.
package appserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class LoginApis {

    private LoginApis() {
    }

    static void add(AppServer s) {
        // WeChat login: the code WeChat hands the app names one of the WeChat accounts in
        // "wxAccounts"; an account bound to a user (its openId, set by user/login.do) signs in.
        s.apis.put("user/wechatLogin.do", r -> {
            String code = r.need("code");
            // In this stub the code is looked up among stored accounts and works for any number of
            // logins, unlike a WeChat authorization code, which can be exchanged only once.
            JSONObject account = s.find("wxAccounts", a -> code.equals(a.getString("_code")));
            if (account == null) throw new AppServer.Fail(400, "微信授权失败，请重试");
            String openId = account.getString("openid");
            JSONObject user = s.find("users", u -> openId.equals(u.getString("openId")));
            JSONObject out = new JSONObject(true);
            if (user == null) {
                out.put("wxInfo", AppServer.out(account, 0));
            } else {
                user.put("lastLoginTime", System.currentTimeMillis());
                String token = UUID.randomUUID().toString().replace("-", "");
                s.tokens.put(token, user.getLong("userId"));
                out.put("user", s.userOut(user, token));
            }
            return out;
        });

        // identity and tags: the user's type (1 student, 2 working, 3 other) and chosen tag ids
        s.apis.put("user/updateUserTag.do", r -> {
            JSONObject me = s.me(r);
            String tagIds = r.str("tagIds") == null ? "" : r.str("tagIds");
            for (String id : tagIds.split(",")) {
                if (!id.isEmpty() && s.find("tags", t -> id.equals(t.getString("tagId"))) == null) {
                    throw new AppServer.Fail(400, "标签不存在");
                }
            }
            me.put("userType", r.num("userType", me.getIntValue("userType")));
            me.put("tagIds", tagIds);
            return "";
        });

        // search: each kind whose text holds the keyword, as JSON text under the keys the app reads
        s.apis.put("home/search2.do", r -> {
            String key = r.need("keyword").trim().toLowerCase();
            long uid = s.uid(r);
            JSONObject map = new JSONObject(true);
            map.put("courseList", AppServer.json(matches(s, "courses", key, uid, "courseTitle", "courseDes", "tagName")));
            map.put("articleList", AppServer.json(matches(s, "articles", key, uid, "articleTile", "articleText")));
            map.put("contents", AppServer.json(matches(s, "wikiContents", key, uid, "contentTitle", "contentShort")));
            List<JSONObject> news = new ArrayList<>();
            List<JSONObject> policies = new ArrayList<>();
            for (JSONObject n : matches(s, "news", key, uid, "infoTitle", "infoIntro")) {
                (n.getIntValue("infoType") == 1 ? news : policies).add(n);
            }
            map.put("news", AppServer.json(news));
            map.put("policys", AppServer.json(policies));
            map.put("companys", AppServer.json(matches(s, "companies", key, uid, "companyName", "companyIntro", "tags")));
            map.put("bosses", AppServer.json(matches(s, "lecturers", key, uid, "lecturerName", "lecturerDes", "tags")));
            return map;
        });

        // the chain record of a profile (1), a learning record (2), a lecturer (4) or a course (5):
        // its hash, fixed when it is first asked for; an unknown record is not on the chain yet ("")
        s.apis.put("others/chain/hash.do", r -> {
            int type = r.num("infoType", 0);
            String table = type == 1 || type == 2 ? "users" : type == 4 ? "lecturers" : type == 5 ? "courses" : null;
            if (table == null) throw new AppServer.Fail(400, "参数错误");
            String given = r.str("centerId"); // none: the signed-in user, as user/home.do reads it
            String id = given == null || given.isEmpty() ? s.me(r).getString("userId") : given;
            String key = s.db.getJSONObject("idKeys").getString(table);
            JSONObject item = s.find(table, x -> id.equals(x.getString(key)));
            if (item == null) return "";
            String hash = item.getString("_pkHash" + type);
            if (hash == null) item.put("_pkHash" + type, hash = sha256(type + ":" + AppServer.json(AppServer.out(item, 0))));
            return hash;
        });
        // the chain explorer's page (the app's setting school.chain.url points here); the record's
        // hash travels in the address's fragment, which the page shows
        s.apis.put("chain/", r -> new AppServer.Raw("text/html; charset=utf-8", ("<html><head><title>链上记录</title></head>"
                + "<body><h3>链上记录</h3><p id=\"hash\"></p><script>document.getElementById('hash').textContent="
                + "decodeURIComponent(location.hash.split('pkHash=')[1] || '')</script></body></html>").getBytes(StandardCharsets.UTF_8)));
    }

    private static List<JSONObject> matches(AppServer s, String table, String key, long uid, String... fields) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : s.all(table)) {
            for (String field : fields) {
                if (o.get(field) != null && String.valueOf(o.get(field)).toLowerCase().contains(key)) {
                    list.add(AppServer.out(o, uid));
                    break;
                }
            }
        }
        return list;
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
