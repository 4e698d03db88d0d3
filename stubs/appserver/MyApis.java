// Part of the app server stand-in (AppServer.java): the endpoints of follow lists, my posts, bought, collections, my circles, messages, settings, wallet, quiz.
package appserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class MyApis {

    private MyApis() {
    }

    static void add(AppServer s) {
        // whom the caller follows: type 1 mentors (lecturers), 2 users
        s.apis.put("user/follow/list.do", r -> {
            JSONObject me = s.me(r);
            long uid = me.getLongValue("userId");
            if (r.num("type", 0) == 1) {
                return AppServer.outAll(s.filter("lecturers", l -> AppServer.has(l, "_follows", uid)), uid);
            }
            List<JSONObject> users = new ArrayList<>();
            for (JSONObject u : s.filter("users", u -> AppServer.has(me, "_following", u.getLongValue("userId")))) {
                users.add(s.otherOut(u, uid));
            }
            return users;
        });

        // the caller's own posts (type 1) or articles (type 2), newest first, paged
        s.apis.put("my/group/content/list.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            int type = r.num("type", 1);
            List<JSONObject> posts = new ArrayList<>();
            for (JSONObject p : s.newestFirst("posts", "createTime")) {
                if (p.getLongValue("_author") == uid && p.getIntValue("contentType") == type) posts.add(s.postOut(p, uid));
            }
            return AppServer.page(posts, r.page());
        });
        s.apis.put("my/group/content/delete.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            JSONObject post = s.byId("posts", r.need("contentId"));
            if (post.getLongValue("_author") != uid) throw new AppServer.Fail(403, "只能删除自己的内容");
            s.db.getJSONArray("posts").remove(post);
            return "";
        });

        // what the caller's paid orders hold: entries (words) and entry articles (contents)
        s.apis.put("user/order/word/list.do", r -> AppServer.page(AppServer.outAll(bought(s, r, "word", "words"), s.uid(r)), r.page()));
        s.apis.put("user/order/content/list.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            List<JSONObject> contents = new ArrayList<>();
            for (JSONObject c : bought(s, r, "content", "wikiContents")) contents.add(contentOut(s, c, uid));
            return AppServer.page(contents, r.page());
        });

        // everything the caller collected, by table, as JSON text; news of type 1 and the policy files apart
        s.apis.put("user/collect/list2.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            JSONObject map = new JSONObject(true);
            map.put("courseList", AppServer.json(AppServer.outAll(s.filter("courses", c -> AppServer.has(c, "_collects", uid)), uid)));
            map.put("articleList", AppServer.json(AppServer.outAll(s.filter("articles", a -> AppServer.has(a, "_collects", uid)), uid)));
            List<JSONObject> contents = new ArrayList<>();
            for (JSONObject c : s.filter("wikiContents", c -> AppServer.has(c, "_collects", uid))) contents.add(contentOut(s, c, uid));
            map.put("contents", AppServer.json(contents));
            map.put("news", AppServer.json(AppServer.outAll(s.filter("news", n -> n.getIntValue("infoType") == 1 && AppServer.has(n, "_collects", uid)), uid)));
            map.put("policys", AppServer.json(AppServer.outAll(s.filter("news", n -> n.getIntValue("infoType") != 1 && AppServer.has(n, "_collects", uid)), uid)));
            return map;
        });

        // the circles the caller follows
        s.apis.put("my/group/follow/list.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            return AppServer.outAll(s.filter("groups", g -> AppServer.has(g, "_follows", uid)), uid);
        });
    }

    /** The items of table that the caller's paid orders of this kind hold, in order. */
    private static List<JSONObject> bought(AppServer s, AppServer.Req r, String kind, String table) {
        long uid = s.me(r).getLongValue("userId");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject o : s.filter("orders", o -> o.getLongValue("_user") == uid && kind.equals(o.getString("_kind")) && o.getBooleanValue("_paid"))) {
            items.add(s.byId(table, o.getString("_item")));
        }
        return items;
    }

    /** An entry article with its author, as WiKiContentEntity reads it. */
    private static JSONObject contentOut(AppServer s, JSONObject content, long uid) {
        JSONObject o = AppServer.out(content, uid);
        o.put("author", s.otherOut(s.byId("users", content.getString("_author")), uid));
        return o;
    }
}
