// Part of the app server stand-in (AppServer.java): the endpoints of wiki entries, companies, policy and news, mentors, mentor application, wiki lists.
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class WikiApis {

    private WikiApis() {
    }

    static void add(AppServer s) {
        // entries: by tag, the one entry with its first page of articles, its further pages
        s.apis.put("wiki/word/listByTag.do", r -> AppServer.page(AppServer.outAll(
                s.filter("words", w -> r.need("tagId").equals(w.getString("_tag"))), s.uid(r)), r.page()));
        s.apis.put("wiki/word/home.do", r -> {
            JSONObject word = s.byId("words", r.need("wordId"));
            JSONObject map = contents(s, word.getString("wordId"), 1, s.uid(r));
            map.put("wiki", AppServer.json(AppServer.out(word, s.uid(r))));
            return map;
        });
        s.apis.put("wiki/content2/list.do", r -> contents(s, s.byId("words", r.need("wordId")).getString("wordId"), r.page(), s.uid(r)));
        s.apis.put("wiki/word/content/home.do", r -> {
            JSONObject content = s.byId("wikiContents", r.need("contentId"));
            String word = content.getString("_word");
            List<JSONObject> others = new ArrayList<>();
            for (JSONObject c : s.newestFirst("wikiContents", "createTime")) {
                if (c != content && word != null && word.equals(c.getString("_word")) && others.size() < 3) {
                    others.add(AppServer.out(c, s.uid(r)));
                }
            }
            JSONObject map = new JSONObject(true);
            map.put("content", AppServer.json(AppServer.out(content, s.uid(r))));
            map.put("others", AppServer.json(others));
            return map;
        });
        s.apis.put("wiki/word/content/like.do", r -> s.toggle(s.byId("wikiContents", r.need("contentId")), "like", r, r.num("type", 0) == 1));
        s.apis.put("wiki/word/content/collect.do", r -> s.toggle(s.byId("wikiContents", r.need("contentId")), "collect", r, r.num("type", 0) == 1));
        s.apis.put("wiki/word/content/shareSuccess.do", r -> {
            JSONObject content = s.byId("wikiContents", r.need("contentId"));
            content.put("shareNum", content.getIntValue("shareNum") + 1);
            return "";
        });

        // wiki lists: paged by type (1 technical entries, 2 policy entries, 3 companies), and
        // the caller's followed ones by kind
        s.apis.put("wiki/list.do", r -> {
            int type = r.num("type", 0);
            String[] keys = {null, "blockchains", "policys", "companys"};
            if (type < 1 || type > 3) throw new AppServer.Fail(400, "参数错误");
            JSONObject map = new JSONObject(true);
            map.put(keys[type], AppServer.json(AppServer.page(AppServer.outAll(wikiItems(s, type), s.uid(r)), r.page())));
            return map;
        });
        s.apis.put("my/wiki/follow/list/", r -> {
            long uid = s.me(r).getLongValue("userId");
            String kind = r.path.substring("my/wiki/follow/list/".length()).replace(".do", "");
            int type = "blockchain".equals(kind) ? 1 : "policy".equals(kind) ? 2 : "company".equals(kind) ? 3 : 0;
            if (type == 0) throw new AppServer.Fail(404, "接口不存在: " + r.path);
            List<JSONObject> followed = new ArrayList<>();
            for (JSONObject o : wikiItems(s, type)) if (AppServer.has(o, "_follows", uid)) followed.add(o);
            return AppServer.json(AppServer.outAll(followed, uid));
        });

        // the home feed's hot list: each call hands the next three of "hots", round the table
        int[] next = {3};
        s.apis.put("wiki/hotNew.do", r -> {
            List<JSONObject> hots = s.all("hots");
            List<JSONObject> batch = new ArrayList<>();
            for (int i = 0; i < Math.min(3, hots.size()); i++) {
                JSONObject h = hots.get((next[0] + i) % hots.size());
                String type = h.getString("type");
                JSONObject item = new JSONObject(true);
                item.put("type", type);
                item.put("1".equals(type) ? "word" : "3".equals(type) ? "company" : "boss",
                        AppServer.json(AppServer.out(s.byId(s.hotTable(type), h.getString("id")), s.uid(r))));
                batch.add(item);
            }
            next[0] = (next[0] + batch.size()) % Math.max(1, hots.size());
            return batch;
        });

        // companies
        s.apis.put("wiki/company/home.do", r -> {
            JSONObject company = s.byId("companies", r.need("companyId"));
            JSONObject map = new JSONObject(true);
            map.put("company", AppServer.json(AppServer.out(company, s.uid(r))));
            for (String key : new String[]{"products", "managers", "jobs"}) {
                JSONArray list = company.getJSONArray("_" + key);
                map.put(key, AppServer.json(list == null ? new JSONArray() : list));
            }
            return map;
        });

        // mentors: the paged list (JSON text) and a mentor's page
        s.apis.put("lecturer/list.do", r -> AppServer.json(AppServer.page(AppServer.outAll(s.all("lecturers"), s.uid(r)), r.page())));
        s.apis.put("lecturer/home2.do", r -> {
            long uid = s.uid(r);
            JSONObject lecturer = s.byId("lecturers", r.need("lecturerId"));
            String id = lecturer.getString("lecturerId");
            JSONObject obj = AppServer.out(lecturer, uid);
            JSONObject fans = new JSONObject();
            fans.put("fansNum", lecturer.getIntValue("followNum"));
            obj.put("teacherFans", fans);
            JSONObject map = new JSONObject(true);
            map.put("lecturerObj", AppServer.json(obj));
            map.put("isFollow", String.valueOf(AppServer.has(lecturer, "_follows", uid)));
            // the first page of each tab; the tabs page on with the lecturer's list endpoints
            map.put("openCourseList", AppServer.json(AppServer.page(AppServer.outAll(
                    s.filter("openCourses", o -> lecturer.getString("lecturerName").equals(o.getString("anchor"))), uid), 1)));
            map.put("courseList", AppServer.json(AppServer.page(AppServer.outAll(
                    s.filter("courses", c -> id.equals(c.getString("lecturerId"))), uid), 1)));
            map.put("articleList", AppServer.json(AppServer.page(AppServer.outAll(
                    s.filter("articles", a -> id.equals(a.getString("_lecturer"))), uid), 1)));
            return map;
        });

        // mentor application: 0 none, 2 in review, 3 passed (to be confirmed), 5 a mentor
        s.apis.put("lecturer/apply/getStatus.do", r -> {
            JSONObject apply = apply(s, s.uid(r));
            int status = apply == null ? 0 : apply.getIntValue("applyStatus");
            JSONObject bean = new JSONObject(true);
            bean.put("applyStatus", status);
            bean.put("showMsg", status == 2 ? "您的导师申请正在审核中，请耐心等待"
                    : status == 3 ? "您的导师申请已通过审核，确认后即成为导师" : status == 5 ? "您已是导师" : "");
            return bean;
        });
        s.apis.put("lecturer/apply/addOrModify2.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            JSONObject apply = apply(s, uid);
            if (apply == null) {
                apply = new JSONObject(true);
                apply.put("_user", uid);
                s.db.getJSONArray("lecturerApplies").add(apply);
            }
            apply.put("lecturerName", r.need("lecturerName"));
            for (String key : new String[]{"lecturerDes", "socialDuty", "tags"}) apply.put(key, r.str(key));
            List<String> head = r.files.get("lecturerHeadImg");
            if (head != null) apply.put("lecturerHeadImg", head.get(0));
            apply.put("applyStatus", 2);
            return "";
        });
        s.apis.put("lecturer/apply/passConfirm.do", r -> {
            long uid = s.me(r).getLongValue("userId");
            JSONObject apply = apply(s, uid);
            if (apply == null || apply.getIntValue("applyStatus") != 3) throw new AppServer.Fail(400, "导师申请尚未通过审核");
            apply.put("applyStatus", 5);
            JSONObject lecturer = new JSONObject(true);
            lecturer.put("lecturerId", String.valueOf(uid));
            for (String key : new String[]{"lecturerName", "lecturerHeadImg", "lecturerDes", "socialDuty", "tags"}) {
                lecturer.put(key, apply.getString(key));
            }
            lecturer.put("courseNum", 0);
            lecturer.put("followNum", 0);
            lecturer.put("_follows", new JSONArray());
            s.db.getJSONArray("lecturers").add(lecturer);
            return "";
        });

        // the files that policies, entry articles and company products link to ("files/<name>")
        s.apis.put("files/", r -> {
            String name = r.path.substring("files/".length());
            if (name.endsWith(".pdf")) return new AppServer.Raw("application/pdf", pdf(name));
            return new AppServer.Raw("application/octet-stream", name.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** One page of an entry's articles, newest first, under "contents" (JSON text). */
    private static JSONObject contents(AppServer s, String wordId, int page, long uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : s.newestFirst("wikiContents", "createTime")) {
            if (wordId.equals(c.getString("_word"))) list.add(AppServer.out(c, uid));
        }
        JSONObject map = new JSONObject(true);
        map.put("contents", AppServer.json(AppServer.page(list, page)));
        return map;
    }

    /** Technical entries (1), policy entries (2) or companies (3). */
    private static List<JSONObject> wikiItems(AppServer s, int type) {
        return type == 3 ? s.all("companies") : s.filter("words", w -> w.getIntValue("wordType") == type);
    }

    private static JSONObject apply(AppServer s, long uid) {
        return uid == 0 ? null : s.find("lecturerApplies", a -> a.getLongValue("_user") == uid);
    }

    /** A one-page PDF whose page names the file. */
    private static byte[] pdf(String name) {
        String text = name.replaceAll("[()\\\\]", "");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 144] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                null,
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        String stream = "BT /F1 12 Tf 24 72 Td (" + text + ") Tj ET";
        objects[3] = "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream";
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
