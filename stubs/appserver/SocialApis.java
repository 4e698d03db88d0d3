// Part of the app server stand-in (AppServer.java): the endpoints of posts, circles, comments, writing posts and articles.
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

final class SocialApis {

    private SocialApis() {
    }

    static void add(AppServer s) {
        // one post: its circle, the post with its full text, and its comments oldest first
        s.apis.put("group/content/detail.do", r -> {
            long uid = s.uid(r);
            JSONObject post = s.byId("posts", r.need("contentId"));
            JSONObject content = s.postOut(post, uid);
            content.putIfAbsent("articleContent", post.getString("showContent")); // seeded posts keep only their shown text
            List<JSONObject> comments = s.filter("comments", c -> post.getString("contentId").equals(c.getString("contentId")));
            comments.sort((a, b) -> Long.compare(a.getLongValue("createTime"), b.getLongValue("createTime")));
            JSONObject map = new JSONObject(true);
            map.put("group", AppServer.json(content.get("group")));
            map.put("content", AppServer.json(content));
            map.put("comments", AppServer.json(AppServer.outAll(comments, uid)));
            return map;
        });
        // a comment on a post, or with commentId a reply to that comment's author
        s.apis.put("group/content/comment/add.do", r -> {
            JSONObject me = s.me(r);
            JSONObject post = s.byId("posts", r.need("contentId"));
            String text = r.str("content") == null ? "" : r.str("content").trim();
            if (text.isEmpty()) throw new AppServer.Fail(400, "评论内容不能为空");
            JSONObject comment = new JSONObject(true);
            comment.put("commentId", nextId(s, "comments", "commentId", "c"));
            comment.put("contentId", post.getString("contentId"));
            comment.put("comment", text);
            comment.put("userId", me.getString("userId"));
            comment.put("userNickName", me.getString("nickName"));
            String replyTo = r.str("commentId");
            if (replyTo != null && !replyTo.isEmpty()) {
                JSONObject target = s.byId("comments", replyTo);
                comment.put("fcommentId", replyTo);
                comment.put("userbId", target.getString("userId"));
                comment.put("userbNickName", target.getString("userNickName"));
            }
            comment.put("likeNum", 0);
            comment.put("createTime", System.currentTimeMillis());
            s.db.getJSONArray("comments").add(comment);
            post.put("commentNum", post.getIntValue("commentNum") + 1);
            return "";
        });
        // one circle and a page of its posts, newest first
        s.apis.put("group/home.do", r -> {
            long uid = s.uid(r);
            JSONObject group = s.byId("groups", r.need("groupId"));
            List<JSONObject> posts = new ArrayList<>();
            for (JSONObject p : s.newestFirst("posts", "createTime")) {
                if (group.getString("groupId").equals(p.getString("_group"))) posts.add(s.postOut(p, uid));
            }
            JSONObject map = new JSONObject(true);
            map.put("group", AppServer.json(AppServer.out(group, uid)));
            map.put("contents", AppServer.json(AppServer.page(posts, r.page())));
            return map;
        });
        // the circles a post can be written into
        s.apis.put("group/getAll.do", r -> {
            JSONObject map = new JSONObject(true);
            map.put("groups", AppServer.json(AppServer.outAll(s.all("groups"), s.uid(r))));
            return map;
        });
        // a new post (type 1: text and images under "files") or article (type 2: title and text)
        s.apis.put("group/content/add.do", r -> {
            JSONObject me = s.me(r);
            JSONObject group = s.byId("groups", r.need("groupId"));
            int type = r.num("type", 1);
            String title = r.str("title") == null ? "" : r.str("title").trim();
            String text = r.str("content") == null ? "" : r.str("content").trim();
            List<String> files = new ArrayList<>(); // the picked images (AppServer keys each part by its file name)
            r.files.values().forEach(files::addAll);
            if (type == 2 && title.isEmpty()) throw new AppServer.Fail(400, "请输入文章标题");
            if (text.isEmpty() && files.isEmpty()) throw new AppServer.Fail(400, "内容不能为空");
            JSONArray imgs = new JSONArray();
            for (String name : files) {
                JSONObject img = new JSONObject();
                img.put("imgUrl", s.baseUrl + "group/img/" + name);
                imgs.add(img);
            }
            JSONObject post = new JSONObject(true);
            post.put("contentId", nextId(s, "posts", "contentId", "p"));
            post.put("contentType", type);
            post.put("articleTitle", title);
            post.put("articleContent", text);
            post.put("showContent", text);
            post.put("createTime", System.currentTimeMillis());
            post.put("likeNum", 0);
            post.put("commentNum", 0);
            post.put("fromUserType", 0);
            post.put("imgs", imgs);
            post.put("_author", me.getLongValue("userId"));
            post.put("_group", group.getString("groupId"));
            post.put("_likes", new JSONArray());
            s.db.getJSONArray("posts").add(post);
            return "";
        });
        // a post's image, as a small PNG: the stand-in keeps the names of uploaded files, not their bytes
        s.apis.put("group/img/", r -> {
            String url = "/" + r.path;
            if (s.count("posts", p -> p.getJSONArray("imgs") != null && p.getJSONArray("imgs").stream()
                    .anyMatch(i -> ((JSONObject) i).getString("imgUrl").endsWith(url))) == 0) {
                throw new AppServer.Fail(404, "文件不存在");
            }
            return new AppServer.Raw("image/png", png());
        });
    }

    private static byte[] png() {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(0x9E9E9E));
        g.fillRect(0, 0, 48, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The next free id of the form prefix + number in the table. */
    private static String nextId(AppServer s, String table, String key, String prefix) {
        int max = 0;
        for (JSONObject o : s.all(table)) {
            String id = o.getString(key);
            if (id.matches(prefix + "\\d+")) max = Math.max(max, Integer.parseInt(id.substring(prefix.length())));
        }
        return prefix + (max + 1);
    }
}
