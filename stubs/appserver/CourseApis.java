// Part of the app server stand-in (AppServer.java): the endpoints of course lists, the course page, buying and open courses.
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

final class CourseApis {

    private CourseApis() {
    }

    static void add(AppServer s) {
        // lists: the home lists filter by lecturer and tag (no paging); a mentor's own lists page
        s.apis.put("home/course/list.do", r -> AppServer.outAll(s.filter("courses",
                c -> matches(c, "lecturerId", r.str("lectureId")) && matches(c, "tagId", r.str("tagId"))), s.uid(r)));
        s.apis.put("home/article/list.do", r -> articles(s, s.filter("articles",
                a -> matches(a, "_lecturer", r.str("lectureId")) && matches(a, "tagId", r.str("tagId"))), s.uid(r)));
        s.apis.put("lecturer/course/list.do", r -> AppServer.page(AppServer.outAll(s.filter("courses",
                c -> c.getString("lecturerId").equals(r.need("lecturerId"))), s.uid(r)), r.page()));
        s.apis.put("lecturer/article/list.do", r -> AppServer.page(articles(s, s.filter("articles",
                a -> a.getString("_lecturer").equals(r.need("lecturerId"))), s.uid(r)), r.page()));
        s.apis.put("openCourse/list.do", r -> {
            List<JSONObject> open = s.newestFirst("openCourses", "classTime");
            Collections.reverse(open); // the next one first
            open.removeIf(o -> !matches(o, "_lecturer", r.str("lecturerId")));
            return AppServer.page(AppServer.outAll(open, s.uid(r)), r.page());
        });
        s.apis.put("openCourse/details.do", r -> AppServer.out(s.byId("openCourses", r.need("openId")), s.uid(r)));

        // the course page, as a map of JSON texts
        s.apis.put("course/details.do", r -> {
            long uid = s.uid(r);
            JSONObject course = s.byId("courses", r.need("courseId"));
            String id = course.getString("courseId");
            boolean bought = AppServer.has(course, "_buyers", uid);
            JSONObject lecturer = AppServer.out(s.byId("lecturers", course.getString("lecturerId")), uid);
            JSONObject obj = AppServer.out(course, uid);
            obj.put("liveLessons", StudyApis.lessons(s, id, 1, uid)); // the lessons table, as course/lessons/list.do
            obj.put("vodLessons", StudyApis.lessons(s, id, 2, uid));
            JSONObject buy = new JSONObject(true);
            for (String key : new String[]{"lecturerName", "lecturerDes", "lecturerHeadImg"}) buy.put(key, lecturer.get(key));
            obj.put("lecturer", buy); // read as buyConfirm
            if (bought) {
                List<JSONObject> days = new ArrayList<>();
                for (JSONObject d : s.filter("courseHours", d -> id.equals(d.getString("courseId")))) {
                    if (d.getLongValue("studyDate") > System.currentTimeMillis()) continue; // not open yet
                    JSONObject learn = new JSONObject(true);
                    learn.put("sort", d.getIntValue("sort"));
                    learn.put("studyTimes", AppServer.has(d, "_studied", uid) ? 1 : 0);
                    learn.put("courseDay", AppServer.out(d, uid));
                    days.add(learn);
                }
                days.sort((a, b) -> b.getIntValue("sort") - a.getIntValue("sort")); // today's first
                if (!days.isEmpty()) obj.put("todayHour", days.remove(0));
                obj.put("preHourArray", days);
                List<JSONObject> next = new ArrayList<>();
                List<JSONObject> before = new ArrayList<>();
                for (JSONObject l : s.filter("lives", l -> id.equals(l.getString("courseId")))) {
                    JSONObject live = AppServer.out(l, uid);
                    live.put("orderStatus", AppServer.has(l, "_orders", uid));
                    (l.getIntValue("liveStatus") >= 3 ? before : next).add(live);
                }
                obj.put("nextLiveArray", next);
                obj.put("preLiveArray", before);
            }
            List<JSONObject> companies = new ArrayList<>();
            for (Object companyId : list(course, "_companies")) {
                JSONObject company = AppServer.out(s.byId("companies", String.valueOf(companyId)), uid);
                List<JSONObject> jobs = AppServer.outAll(s.filter("jobs", j -> companyId.equals(j.getString("_company"))), uid);
                for (JSONObject job : jobs) job.put("apply", applied(s, uid, id));
                company.put("jobs", jobs);
                companies.add(company);
            }
            JSONObject map = new JSONObject(true);
            map.put("isBuy", String.valueOf(bought));
            map.put("isCollect", String.valueOf(AppServer.has(course, "_collects", uid)));
            map.put("groupId", course.getString("_group"));
            map.put("courseObj", AppServer.json(obj));
            map.put("lecturerList", AppServer.json(Collections.singletonList(lecturer)));
            map.put("companyList", AppServer.json(companies));
            for (String role : new String[]{"monitor", "counsellor"}) {
                JSONObject user = s.find("users", u -> u.getString("userId").equals(course.getString("_" + role)));
                if (user != null) map.put(role, AppServer.json(s.otherOut(user, uid)));
            }
            return map;
        });
        // collectionType 2 a course, 1 an article; action 1 collects, 0 cancels
        s.apis.put("course/collection.do", r -> {
            boolean course = "2".equals(r.need("collectionType"));
            JSONObject item = s.byId(course ? "courses" : "articles", r.need("outId"));
            boolean on = r.num("action", 0) == 1;
            if (course && AppServer.has(item, "_collects", s.me(r).getLongValue("userId")) != on) {
                item.put("collectionNum", item.getIntValue("collectionNum") + (on ? 1 : -1));
            }
            s.toggle(item, "collect", r, on);
            return null; // no data: its callers read it as a String and as a map
        });
        // booking a live of a course (or an open course)
        s.apis.put("live/appointment.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            String id = r.need("liveId");
            JSONObject live = s.find("lives", l -> id.equals(l.getString("liveId")));
            AppServer.mark(live != null ? live : s.byId("openCourses", id), "_orders", uid, true);
            return "";
        });
        // a class course is received by a student of its class: name and student number as enrolled
        s.apis.put("course/lessons/receive.do", r -> {
            JSONObject me = s.me(r);
            JSONObject course = s.byId("courses", r.need("courseId"));
            if (course.getIntValue("courseType") == 1) throw new AppServer.Fail(400, "该课程需购买后学习");
            if (!r.need("stuName").equals(me.getString("nickName")) || !r.need("stuId").equals(me.getString("studentId"))
                    || !String.valueOf(course.getString("_class")).equals(me.getString("_class"))) {
                throw new AppServer.Fail(400, "姓名或学号与班级名单不符");
            }
            AppServer.mark(course, "_buyers", me.getLongValue("userId"), true);
            return true;
        });
        // a partner company's job: the resume page with the kept resume, until an application is committed
        s.apis.put("my/info/job/apply.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            String courseId = s.byId("courses", r.need("courseId")).getString("courseId");
            JSONObject data = new JSONObject(true);
            if (applied(s, uid, courseId)) {
                data.put("status", "3");
                return envelope("您已申请过该课程合作企业的岗位，请等待企业回复", data);
            }
            String cv = (String) s.apis.get("my/info/cv/get.do").call(r); // as cv/get.do answers it
            data.put("status", cv.isEmpty() ? "2" : "1"); // 2: no resume yet
            data.put("url", cv);
            return data;
        });

        // orders: made unpaid; only a free one is gained here (no payment service answers paid)
        s.apis.put("order/add.do", r -> {
            JSONObject me = s.me(r);
            long uid = me.getLongValue("userId");
            if (r.num("type", 0) != 1) throw new AppServer.Fail(400, "不支持的订单类型");
            JSONObject course = s.byId("courses", r.need("outId"));
            if (AppServer.has(course, "_buyers", uid)) throw new AppServer.Fail(400, "您已拥有该课程");
            JSONObject order = new JSONObject(true);
            order.put("orderId", 90001 + s.all("orders").size());
            order.put("totalFee", course.getString("courseFee"));
            order.put("createTime", System.currentTimeMillis());
            order.put("_user", uid);
            order.put("_kind", "course");
            order.put("_item", course.getString("courseId"));
            order.put("_paid", false);
            table(s, "orders").add(order);
            JSONObject map = new JSONObject(true);
            map.put("orderObj", AppServer.json(AppServer.out(order, uid)));
            return map;
        });
        s.apis.put("order/pay/free.do", r -> {
            JSONObject order = myOrder(s, r);
            if (new BigDecimal(order.getString("totalFee")).signum() != 0) throw new AppServer.Fail(400, "该订单需要支付");
            order.put("_paid", true);
            AppServer.mark(s.byId("courses", order.getString("_item")), "_buyers", order.getLongValue("_user"), true);
            return "";
        });
        // order/pay/{tenpay|alipay}/getPaySign.do: the sign the payment app is handed
        s.apis.put("order/pay/", r -> {
            JSONObject order = myOrder(s, r);
            String path = r.path.substring("order/pay/".length(), r.path.lastIndexOf('/'));
            JSONObject sign = new JSONObject(true);
            String nonce = UUID.randomUUID().toString().replace("-", "");
            if ("tenpay".equals(path)) {
                sign.put("appId", "wx0000000000000000");
                sign.put("partnerId", "1900000109");
                sign.put("prepayId", "wx" + order.getString("orderId") + nonce.substring(0, 8));
                sign.put("packageValue", "Sign=WXPay");
                sign.put("nonceStr", nonce);
                sign.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // In this stub the "sign" is only the upper-cased random nonce, and appId and
                // partnerId are fixed, so the WeChat Pay SDK cannot verify these fields as a real
                // WeChat Pay signature computed over them.
                sign.put("sign", nonce.toUpperCase());
            } else if ("alipay".equals(path)) {
                // In this stub orderInfo carries only the order id, amount and a nonce, with no
                // app id, method or RSA sign, so it is not a string the Alipay SDK would accept as
                // a signed order.
                sign.put("orderInfo", "out_trade_no=" + order.getString("orderId") + "&total_amount="
                        + order.getString("totalFee") + "&nonce=" + nonce);
            } else {
                throw new AppServer.Fail(404, "接口不存在: " + r.path);
            }
            return sign;
        });
    }

    /** No value asked for, or the item's value as text equals it. */
    private static boolean matches(JSONObject item, String key, String value) {
        return value == null || value.isEmpty() || value.equals(item.getString(key));
    }

    private static List<JSONObject> articles(AppServer s, List<JSONObject> list, long uid) {
        List<JSONObject> out = new ArrayList<>();
        list.sort((a, b) -> Long.compare(b.getLongValue("releaseTime"), a.getLongValue("releaseTime")));
        for (JSONObject a : list) {
            JSONObject o = AppServer.out(a, uid);
            o.put("teacher", AppServer.out(s.byId("lecturers", a.getString("_lecturer")), uid));
            out.add(o);
        }
        return out;
    }

    private static List<Object> list(JSONObject item, String key) {
        return item.getJSONArray(key) == null ? Collections.emptyList() : item.getJSONArray(key);
    }

    private static JSONArray table(AppServer s, String name) {
        if (s.db.getJSONArray(name) == null) s.db.put(name, new JSONArray());
        return s.db.getJSONArray(name);
    }

    private static boolean applied(AppServer s, long uid, String courseId) {
        return s.count("jobApplies", a -> a.getLongValue("_user") == uid && courseId.equals(a.getString("courseId"))) > 0;
    }

    private static JSONObject myOrder(AppServer s, AppServer.Req r) {
        long uid = s.me(r).getLongValue("userId");
        JSONObject order = s.byId("orders", r.need("orderId"));
        if (order.getLongValue("_user") != uid) throw new AppServer.Fail(404, "订单不存在");
        if (order.getBooleanValue("_paid")) throw new AppServer.Fail(400, "订单已支付");
        return order;
    }

    /** A success whose message the app shows (the envelope's msg), sent as it is. */
    private static AppServer.Raw envelope(String msg, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", 200);
        reply.put("msg", msg);
        reply.put("data", data);
        return new AppServer.Raw("application/json; charset=utf-8", AppServer.json(reply).getBytes(StandardCharsets.UTF_8));
    }
}
