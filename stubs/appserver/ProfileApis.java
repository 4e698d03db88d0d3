// Part of the app server stand-in (AppServer.java): the endpoints of the profile, other users, profile editing, work and education, resume, certificate.
package appserver;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class ProfileApis {

    /** Uploaded avatars and resumes, and certificate images, are served under this folder. */
    private static final String FILES = "files/profile/";

    private ProfileApis() {
    }

    static void add(AppServer s) {
        // a user's page: type 1 profile (works, edus, user), 2 courses studied, 3 followers; no id is the caller
        s.apis.put("user/home.do", r -> {
            long uid = s.uid(r);
            String id = r.str("id");
            JSONObject user = id == null || id.isEmpty() ? s.me(r) : s.byId("users", id);
            long owner = user.getLongValue("userId");
            JSONObject map = new JSONObject(true);
            int type = r.num("type", 0);
            if (type == 1) {
                map.put("works", AppServer.json(AppServer.outAll(s.filter("works", w -> w.getLongValue("_user") == owner), uid)));
                map.put("edus", AppServer.json(AppServer.outAll(s.filter("edus", e -> e.getLongValue("_user") == owner), uid)));
                JSONObject o = s.otherOut(user, uid);
                o.put("homeCity", user.getString("homeCity"));
                o.put("birthday", user.getLongValue("birthday"));
                map.put("user", AppServer.json(o));
            } else if (type == 2) {
                List<JSONObject> studys = new ArrayList<>();
                for (JSONObject study : s.filter("learnings", x -> x.getLongValue("_user") == owner)) {
                    JSONObject o = AppServer.out(study, uid);
                    o.put("courseInfo", AppServer.out(s.byId("courses", study.getString("courseId")), uid));
                    o.put("hasCert", study.containsKey("_certHash"));
                    studys.add(o);
                }
                map.put("studys", AppServer.json(studys));
            } else if (type == 3) {
                map.put("followers", AppServer.json(followers(s, owner, uid)));
            } else {
                throw new AppServer.Fail(400, "参数错误");
            }
            return map;
        });
        s.apis.put("my/group/follower/list.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            return followers(s, uid, uid);
        });

        // profile editing
        s.apis.put("user/modify.do", r -> {
            JSONObject me = s.me(r);
            String nick = r.str("nickName");
            String head = upload(r, "headImg");
            if ((nick == null || nick.isEmpty()) && head == null) throw new AppServer.Fail(400, "昵称不能为空");
            if (nick != null && !nick.isEmpty()) me.put("nickName", nick);
            if (head != null) me.put("userHeadImg", s.baseUrl + FILES + "head/" + head);
            return "";
        });
        s.apis.put("my/info/modify/hometown.do", r -> {
            s.me(r).put("homeCity", r.need("hometown"));
            return "";
        });
        s.apis.put("my/info/modify/birthday.do", r -> {
            JSONObject me = s.me(r);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            try {
                me.put("birthday", format.parse(r.need("birthday")).getTime());
            } catch (ParseException e) {
                throw new AppServer.Fail(400, "日期格式不正确");
            }
            return "";
        });

        // work and education entries: an empty id adds one, another id changes the caller's own
        s.apis.put("my/info/work/add.do", r -> keep(s, r, "works", "w",
                new String[]{"companyName", "post", "joinTime", "quitTime"}, "jobType", "workDes"));
        s.apis.put("my/info/edu/add.do", r -> keep(s, r, "edus", "e",
                new String[]{"schoolName", "timePart"}, "education", "eduDes"));
        s.apis.put("my/info/work/delete.do", r -> {
            s.db.getJSONArray("works").remove(own(s, r, "works", r.need("workId")));
            return "";
        });
        s.apis.put("my/info/edu/delete.do", r -> {
            s.db.getJSONArray("edus").remove(own(s, r, "edus", r.need("eduId")));
            return "";
        });

        // resume: one kept file a user, sent with job applications
        s.apis.put("my/info/cv/get.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            JSONObject cv = s.find("resumes", x -> x.getLongValue("_user") == uid);
            return cv == null ? "" : s.baseUrl + FILES + "cv/" + cv.getString("fileName");
        });
        s.apis.put("my/info/cv/upload.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            String name = upload(r, "file");
            if (name == null) throw new AppServer.Fail(400, "请选择简历文件");
            JSONObject cv = s.find("resumes", x -> x.getLongValue("_user") == uid);
            if (cv == null) {
                cv = new JSONObject(true);
                cv.put("_user", uid);
                s.db.getJSONArray("resumes").add(cv);
            }
            cv.put("fileName", name);
            return s.baseUrl + FILES + "cv/" + name;
        });
        s.apis.put("my/info/job/apply/commit.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            JSONObject cv = s.find("resumes", x -> x.getLongValue("_user") == uid);
            if (cv == null) throw new AppServer.Fail(400, "请先上传简历");
            JSONObject apply = new JSONObject(true);
            apply.put("_user", uid);
            apply.put("jobId", r.need("jobId"));
            apply.put("courseId", r.str("courseId"));
            apply.put("fileName", cv.getString("fileName"));
            apply.put("createTime", System.currentTimeMillis());
            s.db.getJSONArray("jobApplies").add(apply);
            return "";
        });

        // a finished course's certificate, and the images under FILES
        s.apis.put("user/cert.do", r -> {
            String courseId = r.need("courseId");
            JSONObject user = s.byId("users", r.need("id"));
            JSONObject study = s.find("learnings", x -> x.getLongValue("_user") == user.getLongValue("userId")
                    && courseId.equals(x.getString("courseId")) && x.containsKey("_certHash"));
            if (study == null) throw new AppServer.Fail(404, "证书不存在");
            JSONObject cert = new JSONObject(true);
            cert.put("stuName", user.getString("nickName"));
            cert.put("certHash", study.getString("_certHash"));
            cert.put("certUrl", s.baseUrl + FILES + "cert/" + courseId + "-" + user.getString("userId") + ".jpg");
            return cert;
        });
        // Only names ending in jpg, jpeg or png are answered, and every one of them gets the same
        // generated image. A resume uploaded under another extension, such as a PDF, gets a 404
        // here even though cv/get.do and cv/upload.do return its address.
        s.apis.put(FILES, r -> {
            if (!r.path.matches(".*\\.(jpg|jpeg|png)")) throw new AppServer.Fail(404, "文件不存在");
            return new AppServer.Raw(r.path.endsWith(".png") ? "image/png" : "image/jpeg",
                    image(r.path.endsWith(".png") ? "png" : "jpg"));
        });
    }

    private static List<JSONObject> followers(AppServer s, long owner, long uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject u : s.filter("users", x -> AppServer.has(x, "_following", owner))) list.add(s.otherOut(u, uid));
        return list;
    }

    /** The name of the file sent in a part; parts are also found under their file names. */
    private static String upload(AppServer.Req r, String part) {
        List<String> names = r.files.get(part);
        if (names == null && !r.files.isEmpty()) names = r.files.values().iterator().next();
        return names == null || names.isEmpty() ? null : names.get(0);
    }

    /** The caller's own entry of the table; another's or a missing one is not found. */
    private static JSONObject own(AppServer s, AppServer.Req r, String table, String id) {
        JSONObject item = s.byId(table, id);
        if (item.getLongValue("_user") != s.me(r).getLongValue("userId")) throw new AppServer.Fail(404, "内容不存在");
        return item;
    }

    /** Adds an entry (empty id) or changes the caller's own one, from the required and the other fields. */
    private static Object keep(AppServer s, AppServer.Req r, String table, String prefix, String[] required, String... other) {
        long uid = s.me(r).getLongValue("userId");
        JSONObject values = new JSONObject(true);
        for (String field : required) values.put(field, r.need(field));
        for (String field : other) values.put(field, r.str(field));
        String id = r.str("id");
        if (id == null || id.isEmpty()) {
            int next = 0;
            for (JSONObject o : s.all(table)) next = Math.max(next, Integer.parseInt(o.getString("id").substring(prefix.length())));
            JSONObject item = new JSONObject(true);
            item.put("id", prefix + (next + 1));
            item.put("_user", uid);
            item.putAll(values);
            s.db.getJSONArray(table).add(item);
        } else {
            own(s, r, table, id).putAll(values);
        }
        return "";
    }

    /**
     * Every file served under FILES, whether an avatar, a resume or a certificate, gets this same
     * 96 by 64 picture in one flat colour. Uploads keep only their file names, so the bytes a user
     * sent are never returned, as they would be from a real file server. Certificate images are
     * likewise this plain picture, not a drawn certificate.
     */
    private static byte[] image(String format) {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, 0x3F6FB5);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
