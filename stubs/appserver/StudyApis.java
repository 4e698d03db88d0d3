// Part of the app server stand-in (AppServer.java): the endpoints of studying a course: lessons, lesson days, articles, videos, lives, calendar, homework.
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class StudyApis {

    private StudyApis() {
    }

    static void add(AppServer s) {
        // a class course's live (1) or recorded (2) lessons, in time order
        s.apis.put("course/lessons/list.do", r -> lessons(s, r.need("courseId"), r.num("type", 0), s.uid(r)));

        // a lesson day: the full day for a buyer, the course's trial day for anyone
        s.apis.put("course/study.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            JSONObject hour = s.byId("courseHours", r.need("hourId"));
            if (!AppServer.has(s.byId("courses", hour.getString("courseId")), "_buyers", uid)) throw new AppServer.Fail(403, "请先购买课程");
            return dayOut(s, hour, uid);
        });
        s.apis.put("course/tryStudy.do", r -> {
            String courseId = r.need("courseId");
            JSONObject hour = s.find("courseHours", h -> courseId.equals(h.getString("courseId")) && h.getIntValue("tryStatus") == 1);
            String hourId = r.str("hourId");
            if (hour == null || hourId != null && !hourId.equals("0") && !hourId.equals(hour.getString("hourId"))) {
                throw new AppServer.Fail(403, "该课时购买后才能学习");
            }
            return dayOut(s, hour, s.uid(r));
        });
        s.apis.put("course/signStudy.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            long contentId = Long.parseLong(r.need("contentId"));
            JSONObject hour = s.find("courseHours", h -> point(h, contentId) != null);
            if (hour == null) throw new AppServer.Fail(404, "内容不存在");
            if (!AppServer.has(s.byId("courses", hour.getString("courseId")), "_buyers", uid)) throw new AppServer.Fail(403, "请先购买课程");
            if (!studied(s, uid, contentId)) {
                JSONObject study = new JSONObject(true);
                study.put("_user", uid);
                study.put("contentId", contentId);
                study.put("studyTime", System.currentTimeMillis());
                s.db.getJSONArray("studies").add(study);
            }
            return "";
        });
        // a day can be shared (clocked in) once all its videos are studied, and only once
        s.apis.put("course/hours/canShare.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            JSONObject hour = s.byId("courseHours", r.need("hourId"));
            return dayStatus(s, hour, uid) == 2;
        });
        s.apis.put("course/hours/share.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            JSONObject hour = s.byId("courseHours", r.need("hourId"));
            if (dayStatus(s, hour, uid) != 2) throw new AppServer.Fail(400, "学完本课时后才能打卡");
            AppServer.mark(hour, "_shares", uid, true);
            return "";
        });
        // the study calendar: each day of the course with the caller's status
        s.apis.put("course/calendar.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            String courseId = r.need("courseId");
            List<JSONObject> hours = s.filter("courseHours", h -> courseId.equals(h.getString("courseId")));
            hours.sort((a, b) -> Long.compare(a.getLongValue("studyDate"), b.getLongValue("studyDate")));
            List<JSONObject> days = new ArrayList<>();
            int finished = 0;
            int clocked = 0;
            for (JSONObject h : hours) {
                int status = dayStatus(s, h, uid);
                finished += status == 2 || status == 3 ? 1 : 0;
                clocked += status == 3 ? 1 : 0;
                JSONObject day = new JSONObject(true);
                day.put("studyDate", h.getLongValue("studyDate"));
                day.put("studyStatus", status);
                days.add(day);
            }
            JSONObject course = new JSONObject(true);
            course.put("courseId", Long.parseLong(courseId));
            course.put("finishDays", finished);
            course.put("clockDays", clocked);
            JSONObject map = new JSONObject(true);
            map.put("studyCourseObj", AppServer.json(course));
            map.put("studyHoursList", AppServer.json(days));
            return map;
        });

        // an article with its lecturer, a course of that lecturer and the first page of questions
        s.apis.put("home/article/details3.do", r -> {
            long uid = s.uid(r);
            JSONObject article = s.byId("articles", r.need("articleId"));
            String id = article.getString("articleId");
            JSONObject a = AppServer.out(article, uid);
            a.put("h5Url", s.baseUrl + "h5/article/" + id + ".html");
            a.put("questionNum", questions(s, 2, id, uid).size());
            JSONObject map = new JSONObject(true);
            map.put("articleObj", AppServer.json(a));
            map.put("lecturerObj", AppServer.json(AppServer.out(s.byId("lecturers", article.getString("_lecturer")), uid)));
            JSONObject course = s.find("courses", c -> article.getString("_lecturer").equals(c.getString("lecturerId")));
            map.put("courseObj", course == null ? null : AppServer.json(AppServer.out(course, uid)));
            map.put("questions", AppServer.json(AppServer.page(questions(s, 2, id, uid), 1)));
            map.put("isCollect", String.valueOf(AppServer.has(article, "_collects", uid)));
            return map;
        });
        s.apis.put("h5/article/", r -> {
            JSONObject article = s.byId("articles", r.path.replaceAll(".*/([^/]*)\\.html$", "$1"));
            return new AppServer.Raw("text/html; charset=utf-8", ("<html><body><h3>" + article.getString("articleTile")
                    + "</h3><p>" + article.getString("articleText") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });

        // questions on a video (type 1) or an article (type 2)
        s.apis.put("course/question/list2.do", r -> AppServer.page(questions(s, r.num("type", 0), r.need("outId"), s.uid(r)), r.page()));
        s.apis.put("course/question/add.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            int type = r.num("type", 0);
            String outId = r.need("outId");
            String content = r.str("content");
            if (content == null || content.trim().isEmpty()) throw new AppServer.Fail(400, "请输入问题内容");
            s.byId(type == 1 ? "videos" : "articles", outId);
            JSONObject q = new JSONObject(true);
            q.put("questionId", "q" + (s.all("questions").size() + 1));
            q.put("questionContent", content);
            q.put("createTime", System.currentTimeMillis());
            q.put("likeNum", 0);
            q.put("_likes", new JSONArray());
            q.put("_type", type);
            q.put("_outId", outId);
            q.put("_user", uid);
            s.db.getJSONArray("questions").add(q);
            return q.getString("questionId");
        });
        s.apis.put("course/question/like.do", r -> s.toggle(s.byId("questions", r.need("questionId")), "like", r, r.num("type", 0) == 1));

        // a video: its play auth for the player, the video and the first page of its questions
        s.apis.put("course/video/detail3.do", r -> {
            long uid = s.uid(r);
            JSONObject video = s.byId("videos", r.need("videoId"));
            JSONObject auth = new JSONObject(true);
            auth.put("vid", video.getString("_vid"));
            auth.put("playAuth", video.getString("_playAuth"));
            JSONObject map = new JSONObject(true);
            map.put("videoPlayAuth", AppServer.json(auth));
            map.put("videoObj", AppServer.json(AppServer.out(video, uid)));
            map.put("questions", AppServer.json(AppServer.page(questions(s, 1, video.getString("videoId"), uid), 1)));
            map.put("poster", video.getString("poster"));
            return map;
        });

        // a live: played from its recording (play auth) once over, from its stream while on
        s.apis.put("live/details.do", r -> {
            JSONObject live = s.byId("lives", r.need("liveId"));
            JSONObject map = new JSONObject(true);
            map.put("liveObj", AppServer.json(AppServer.out(live, s.uid(r))));
            int status = live.getIntValue("liveStatus");
            if (status == 4 && live.containsKey("_vid")) {
                JSONObject auth = new JSONObject(true);
                auth.put("vid", live.getString("_vid"));
                auth.put("playAuth", live.getString("_playAuth"));
                map.put("videoPlayAuth", AppServer.json(auth));
            } else if (status == 2) {
                map.put("m3u8Url", s.baseUrl + "files/live/" + live.getString("liveId") + ".m3u8");
            }
            return map;
        });
        // A live that is on gets a fixed playlist of one ten-second segment named after the live
        // id, not an actual stream. Any other live status gets a 404.
        s.apis.put("files/live/", r -> {
            JSONObject live = s.byId("lives", r.path.replaceAll(".*/([^/]*)\\.m3u8$", "$1"));
            if (live.getIntValue("liveStatus") != 2) throw new AppServer.Fail(404, "直播未开始");
            return new AppServer.Raw("application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:10,\n"
                    + "live" + live.getString("liveId") + "-0.ts\n").getBytes(StandardCharsets.UTF_8));
        });

        // homework: the caller's task, a file handed in, the files served back
        s.apis.put("classwork/details.do", r -> workOut(s, myWork(s, r), s.uid(r)));
        s.apis.put("classwork/submit.do", r -> {
            JSONObject work = myWork(s, r);
            int status = work.getIntValue("classworkStatus");
            if (status != 0 && status != 3) throw new AppServer.Fail(400, "作业已提交");
            List<String> files = new ArrayList<>(); // the file part, whatever name the parser gave it
            r.files.values().forEach(files::addAll);
            if (files.isEmpty()) throw new AppServer.Fail(400, "请选择作业文件");
            String name;
            try {
                name = URLDecoder.decode(files.get(0), "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            work.put("classworkFileUrl", "files/classwork/" + work.getString("classworkStuId") + "/" + name);
            work.put("classworkStatus", 1);
            return work.getString("classworkFileUrl");
        });
        // The reply never holds the handed-in file, whose bytes are not kept. A pdf gets a bare
        // PDF skeleton, and any other extension gets one line of text naming the path. That text
        // is labelled as docx or doc by extension, so a document reader may fail to open it.
        s.apis.put("files/classwork/", r -> {
            if (s.find("homeworks", w -> r.path.equals(w.getString("classworkFileUrl"))) == null) throw new AppServer.Fail(404, "文件不存在");
            String ext = r.path.substring(r.path.lastIndexOf('.') + 1).toLowerCase();
            String type = ext.equals("pdf") ? "application/pdf" : ext.equals("docx")
                    ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document" : "application/msword";
            String body = ext.equals("pdf") ? "%PDF-1.4\n1 0 obj<</Type/Catalog>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n" : "homework " + r.path + "\n";
            return new AppServer.Raw(type, body.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** A class course's live (1) or recorded (2) lessons, in time order: the lessons tab and its list read these. */
    static List<JSONObject> lessons(AppServer s, String courseId, int type, long uid) {
        List<JSONObject> lessons = s.filter("lessons", l -> courseId.equals(l.getString("courseId")) && l.getIntValue("lessonType") == type);
        lessons.sort((a, b) -> Long.compare(a.getLongValue("lessonTime"), b.getLongValue("lessonTime")));
        return AppServer.outAll(lessons, uid);
    }

    /** The day as CourseDayEntity reads it (Gson, by field name), each point with the caller's study. */
    private static JSONObject dayOut(AppServer s, JSONObject hour, long uid) {
        JSONObject day = AppServer.out(hour, uid);
        day.remove("points");
        JSONArray sections = new JSONArray();
        for (Object o : hour.getJSONArray("points")) {
            JSONObject section = (JSONObject) o;
            JSONArray points = new JSONArray();
            for (Object p : section.getJSONArray("pointList")) {
                JSONObject point = AppServer.out((JSONObject) p, uid);
                String video = ((JSONObject) p).getString("_video");
                if (video != null) {
                    point.put("video", AppServer.out(s.byId("videos", video), uid));
                } else {
                    point.put("article", AppServer.out(s.byId("articles", ((JSONObject) p).getString("_article")), uid));
                }
                JSONObject study = new JSONObject();
                study.put("studyStatus", studied(s, uid, point.getLongValue("contentId")) ? 1 : 0);
                point.put("studyContent", study);
                points.add(point);
            }
            JSONObject out = new JSONObject(true);
            out.put("pointName", section.getString("pointName"));
            out.put("pointList", points);
            sections.add(out);
        }
        day.put("hoursList", sections);
        return day;
    }

    private static JSONObject point(JSONObject hour, long contentId) {
        for (Object o : hour.getJSONArray("points")) {
            for (Object p : ((JSONObject) o).getJSONArray("pointList")) {
                if (((JSONObject) p).getLongValue("contentId") == contentId) return (JSONObject) p;
            }
        }
        return null;
    }

    private static boolean studied(AppServer s, long uid, long contentId) {
        return s.count("studies", x -> x.getLongValue("_user") == uid && x.getLongValue("contentId") == contentId) > 0;
    }

    /**
     * The caller's day, as the calendar colours it: 1 not studied, 2 studied (all its videos),
     * 3 studied and clocked in (shared), 4 still to come, 5 begun.
     */
    private static int dayStatus(AppServer s, JSONObject hour, long uid) {
        int videos = 0;
        int done = 0;
        for (Object o : hour.getJSONArray("points")) {
            for (Object p : ((JSONObject) o).getJSONArray("pointList")) {
                if (((JSONObject) p).containsKey("_video")) {
                    videos++;
                    done += studied(s, uid, ((JSONObject) p).getLongValue("contentId")) ? 1 : 0;
                }
            }
        }
        if (done == videos) return AppServer.has(hour, "_shares", uid) ? 3 : 2;
        if (done > 0) return 5;
        return hour.getLongValue("studyDate") > System.currentTimeMillis() ? 4 : 1;
    }

    /** Questions of one video or article, newest first, with their askers. */
    private static List<JSONObject> questions(AppServer s, int type, String outId, long uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject q : s.newestFirst("questions", "createTime")) {
            if (q.getIntValue("_type") == type && outId.equals(q.getString("_outId"))) {
                JSONObject o = AppServer.out(q, uid);
                JSONObject user = s.find("users", u -> u.getLongValue("userId") == q.getLongValue("_user"));
                o.put("userId", user.getString("userId"));
                o.put("user", s.otherOut(user, uid));
                list.add(o);
            }
        }
        return list;
    }

    /** The caller's own homework; another's is not found. */
    private static JSONObject myWork(AppServer s, AppServer.Req r) {
        long uid = s.me(r).getLongValue("userId");
        JSONObject work = s.byId("homeworks", r.need("classworkStuId"));
        if (work.getLongValue("_user") != uid) throw new AppServer.Fail(404, "内容不存在");
        return work;
    }

    /** The homework with its file's address (empty before one is handed in). */
    private static JSONObject workOut(AppServer s, JSONObject work, long uid) {
        JSONObject o = AppServer.out(work, uid);
        String file = work.getString("classworkFileUrl");
        o.put("classworkFileUrl", file == null || file.isEmpty() ? "" : s.baseUrl + file);
        return o;
    }
}
