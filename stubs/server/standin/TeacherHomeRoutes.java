/*
 * STAND-IN for the app's backend server (see StandInServer): the paths of the area
 * teacher home (test papers, setting a match, teacher me).
 * Each handler computes its reply from the seed and the request; changes are kept in memory.
 *
 * A match the teacher saves (deploy/save_settings.action) is appended to the seed's "matches" as
 * {paper_id, class_no, class_name, starttime, endtime ("yyyy-MM-dd HH:mm:ss"), teacher_id}, so every
 * area that reads s.list("matches") sees it (a later entry for the same paper and class wins).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TeacherHomeRoutes {

    private TeacherHomeRoutes() {
    }

    static void register(final StandInServer s) {
        s.userRoute("deploy/Homepage.action", (r, u) -> homepage(s, u, r.intParam("level_id", 1), r.param("type_id")));
        s.userRoute("deploy/settings.action", (r, u) -> settings(s, u, r.param("paper_id")));
        s.userRoute("deploy/save_settings.action", (r, u) -> save(s, u, r));
        // the data setGame.html loads for itself (JSONP, with the page's session cookie)
        s.route("deploy/paper_preview.action", r -> StandInServer.Reply.jsonp(r.param("jsonpcallback", "showPaper"),
                preview(s, s.currentUser(r), s.loginFlag(r), r.param("paper_id"))));
    }

    /** The papers of a level (and type, when given), each with the teacher's classes it is set for. */
    static JsonObject homepage(StandInServer s, JsonObject teacher, int levelId, String typeId) {
        Map<String, String> classes = classesOf(teacher);
        JsonArray papers = new JsonArray();
        for (JsonObject paper : s.list("papers")) {
            if (paper.get("level_id").getAsInt() != levelId
                    || typeId != null && !typeId.isEmpty() && !typeId.equals(paper.get("type_id").getAsString())) {
                continue;
            }
            List<String> nos = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (JsonObject match : matchesOf(s, paper.get("paper_id").getAsString()).values()) {
                String no = match.get("class_no").getAsString();
                if (classes.containsKey(no)) {
                    nos.add(no);
                    names.add(classes.get(no));
                }
            }
            papers.add(StandInServer.obj("paper_id", paper.get("paper_id").getAsString(),
                    "paper_name", paper.get("paper_name").getAsString(),
                    "itemCount", paper.getAsJsonArray("questions").size(),
                    "class_no", String.join(",", nos), "class_name", String.join(",", names),
                    "time", paper.get("time").getAsInt(), "level_id", levelId,
                    "type_id", paper.get("type_id").getAsInt()));
        }
        JsonArray levels = new JsonArray();
        for (JsonObject level : s.list("levels")) {
            levels.add(StandInServer.obj("level_id", level.get("level_id").getAsInt(),
                    "level_stage", level.get("level_stage").getAsString()));
        }
        JsonArray types = new JsonArray();
        for (JsonObject type : s.list("types")) {
            types.add(StandInServer.obj("id", type.get("id").getAsInt(), "name", type.get("name").getAsString()));
        }
        JsonObject reply = StandInServer.loginFlagReply(StandInServer.LOGIN_OK);
        reply.add("levelList", levels);
        reply.add("type_list", types);
        reply.add("paperList", papers);
        return reply;
    }

    /**
     * The teacher's classes for a paper: flag 1 (not selectable) when the paper is already set for
     * the class, with its times; else 0, and 2 (preselected) when only one class is left to choose.
     */
    static JsonObject settings(StandInServer s, JsonObject teacher, String paperId) {
        JsonObject paper = s.find("papers", "paper_id", paperId);
        Map<String, JsonObject> set = matchesOf(s, paperId);
        JsonArray list = new JsonArray();
        List<JsonObject> free = new ArrayList<>();
        int id = 1;
        for (Map.Entry<String, String> clazz : classesOf(teacher).entrySet()) {
            JsonObject match = set.get(clazz.getKey());
            JsonObject row = StandInServer.obj("id", id++, "class_no", clazz.getKey(), "class_name", clazz.getValue(),
                    "teacher_id", teacher.get("user_id").getAsString(), "paper_id", paperId,
                    "flag", match == null ? 0 : 1,
                    "starttime", match == null ? null : StandInServer.formatTime(s.matchStart(match)),
                    "endtime", match == null ? null : StandInServer.formatTime(s.matchEnd(match)));
            if (match == null) {
                free.add(row);
            }
            list.add(row);
        }
        if (free.size() == 1) {
            free.get(0).addProperty("flag", 2);
        }
        JsonObject reply = StandInServer.loginFlagReply(StandInServer.LOGIN_OK);
        reply.addProperty("paper_id", paperId);
        reply.addProperty("time", paper == null ? 0 : paper.get("time").getAsInt());
        reply.addProperty("userid", teacher.get("user_id").getAsString());
        reply.add("classList", list);
        return reply;
    }

    /**
     * Sets the paper for the classes of classNoStr ("a;b;") from starttime to endtime
     * ("yyyy-MM-dd HH:mm"). flag 1 saved; 2 refused (times unreadable or not in order, a class not
     * the teacher's or already set for the paper); 3 no paper and no class; 4 no paper; 5 no class.
     */
    static JsonObject save(StandInServer s, JsonObject teacher, StandInServer.Request r) {
        JsonObject reply = StandInServer.loginFlagReply(StandInServer.LOGIN_OK);
        String paperId = r.param("paper_id", "");
        List<String> classNos = new ArrayList<>();
        for (String no : r.param("classNoStr", "").split(";")) {
            if (!no.trim().isEmpty()) {
                classNos.add(no.trim());
            }
        }
        boolean noPaper = s.find("papers", "paper_id", paperId) == null;
        if (noPaper || classNos.isEmpty()) {
            reply.addProperty("flag", noPaper && classNos.isEmpty() ? 3 : noPaper ? 4 : 5);
            return reply;
        }
        long start;
        long end;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            start = format.parse(r.param("starttime", "")).getTime();
            end = format.parse(r.param("endtime", "")).getTime();
        } catch (ParseException e) {
            reply.addProperty("flag", 2);
            return reply;
        }
        Map<String, String> classes = classesOf(teacher);
        Map<String, JsonObject> set = matchesOf(s, paperId);
        boolean refused = end <= start;
        for (String no : classNos) {
            refused |= !classes.containsKey(no) || set.containsKey(no);
        }
        if (refused) {
            reply.addProperty("flag", 2);
            return reply;
        }
        for (String no : classNos) {
            s.seedArray("matches").add(StandInServer.obj("paper_id", paperId, "class_no", no,
                    "class_name", classes.get(no), "starttime", StandInServer.formatTime(start),
                    "endtime", StandInServer.formatTime(end), "teacher_id", teacher.get("user_id").getAsString()));
        }
        reply.addProperty("flag", 1);
        return reply;
    }

    /** What setGame.html shows: the paper, its questions with answers, and the classes it is set for. */
    static JsonObject preview(StandInServer s, JsonObject teacher, int loginFlag, String paperId) {
        JsonObject reply = StandInServer.loginFlagReply(loginFlag);
        JsonObject paper = s.find("papers", "paper_id", paperId == null ? "" : paperId);
        if (teacher == null || paper == null) {
            return reply;
        }
        Map<String, String> classes = classesOf(teacher);
        List<String> names = new ArrayList<>();
        for (String no : matchesOf(s, paperId).keySet()) {
            if (classes.containsKey(no)) {
                names.add(classes.get(no));
            }
        }
        JsonArray questions = new JsonArray();
        for (JsonElement qid : paper.getAsJsonArray("questions")) {
            JsonObject q = s.find("questions", "question_id", qid.getAsString());
            questions.add(StandInServer.obj("question_id", qid.getAsString(), "content", q.get("content").getAsString(),
                    "options", q.getAsJsonArray("options"), "ans", q.get("ans").getAsString(),
                    "analysis", q.get("analysis").getAsString()));
        }
        reply.addProperty("paper_id", paperId);
        reply.addProperty("paper_name", paper.get("paper_name").getAsString());
        reply.addProperty("time", paper.get("time").getAsInt());
        reply.add("classes", StandInServer.arr(names));
        reply.add("questions", questions);
        return reply;
    }

    /** class_no -> class_name of a teacher (";"-joined in the seed user). */
    private static Map<String, String> classesOf(JsonObject teacher) {
        List<String> nos = Arrays.asList(teacher.get("classNo").getAsString().split(";"));
        List<String> names = Arrays.asList(teacher.get("className").getAsString().split(";"));
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < nos.size(); i++) {
            out.put(nos.get(i), i < names.size() ? names.get(i) : nos.get(i));
        }
        return out;
    }

    /** class_no -> match of a paper (the later entry wins). */
    private static Map<String, JsonObject> matchesOf(StandInServer s, String paperId) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject match : s.filter("matches", "paper_id", paperId)) {
            out.put(match.get("class_no").getAsString(), match);
        }
        return out;
    }
}
