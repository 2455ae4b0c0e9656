/*
 * STAND-IN for the app's backend server (see StandInServer): the paths of the area
 * student practice (practice ground, videos, practice ranking, student me).
 * Each handler computes its reply from the seed and the request; changes are kept in memory.
 *
 * The practice page (pages/static/practiceField.html) asks for the questions of a knowledge point
 * (testground/practiceQuestions.action) and sends the answers (testground/practiceSubmit.action);
 * the answers are scored here and kept per student and knowledge point. Stars, mastery, the
 * result grid, the home list and the rankings are all computed from what was kept. The seed key
 * "practiceHistory" holds answers given before the server started (scored the same way), and
 * "provinceStudents" the star totals of students of other schools, which only the province ranking
 * shows.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PracticeRoutes {

    /** Stars of a run: one per right answer out of three (scaled), mastered from two stars on. */
    static final int MAX_STARS = 3;
    static final int MASTERED_STARS = 2;
    static final String GAME_OVER = "GameOver!";

    private PracticeRoutes() {
    }

    /** What a student did on one knowledge point. */
    static final class Record {
        int bestStars;
        boolean mastered;
        long bestAt;
        int lastStars;
        int lastStatus;
        /** question_id -> answer of the last run, in question order. */
        Map<String, String> lastAnswers = new LinkedHashMap<>();
        /** question_id -> 1 right / 0 wrong of the last run. */
        Map<String, Integer> lastResults = new LinkedHashMap<>();
    }

    static void register(StandInServer s) {
        for (JsonObject h : s.list("practiceHistory")) {
            Map<String, String> answers = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : h.getAsJsonObject("answers").entrySet()) {
                answers.put(e.getKey(), e.getValue().getAsString());
            }
            submit(s, h.get("user_id").getAsString(), h.get("knowledge_id").getAsString(), answers,
                    s.startMillis() - h.get("minutes_ago").getAsLong() * 60_000L);
        }

        s.userRoute("testground/testgroundHome.action", (req, user) -> home(s, req, user));
        s.userRoute("testground/practiceQuestions.action", (req, user) -> questions(s, req));
        s.userRoute("testground/practiceSubmit.action", (req, user) -> practiceSubmit(s, req, user));
        s.userRoute("testground/testgroundResult.action", (req, user) -> result(s, req, user));
        s.userRoute("testground/questionAnalysis.action", (req, user) -> analysis(s, req, user));
        s.userRoute("testground/testVideo", (req, user) -> video(s, req));
        s.userRoute("testground/testVideoResult", (req, user) -> videoResult(s, req, user));
        s.userRoute("testground/testgroundRankingList.action", (req, user) -> studentRanking(s, req, user));
        s.userRoute("testStatistics/testGroundRankingList.action", (req, user) -> teacherRanking(s, req, user));
    }

    // ------------------------------------------------------------------ state (also for StatsRoutes)

    static Map<String, Record> records(StandInServer s, String userId) {
        Map<String, Map<String, Record>> all = s.store("practiceRecords", HashMap::new);
        return all.computeIfAbsent(userId, k -> new HashMap<>());
    }

    static Set<String> watchedVideos(StandInServer s, String userId) {
        Map<String, Set<String>> all = s.store("practiceVideos", HashMap::new);
        return all.computeIfAbsent(userId, k -> new HashSet<>());
    }

    /** -1 not practised, 0 practised but not mastered, 1 mastered. */
    static int status(StandInServer s, String userId, String knowledgeId) {
        Record r = records(s, userId).get(knowledgeId);
        return r == null ? -1 : (r.mastered ? 1 : 0);
    }

    static int totalStars(StandInServer s, String userId) {
        int sum = 0;
        for (Record r : records(s, userId).values()) {
            sum += r.bestStars;
        }
        return sum;
    }

    /** Scores a run and keeps it; returns the record. */
    static Record submit(StandInServer s, String userId, String knowledgeId, Map<String, String> answers, long at) {
        List<JsonObject> questions = s.filter("questions", "knowledge_id", knowledgeId);
        Record r = records(s, userId).computeIfAbsent(knowledgeId, k -> new Record());
        r.lastAnswers.clear();
        r.lastResults.clear();
        int right = 0;
        for (JsonObject q : questions) {
            String id = q.get("question_id").getAsString();
            String given = answers.get(id);
            boolean ok = given != null && given.trim().equalsIgnoreCase(q.get("ans").getAsString());
            right += ok ? 1 : 0;
            r.lastAnswers.put(id, given == null ? "" : given.trim());
            r.lastResults.put(id, ok ? 1 : 0);
        }
        r.lastStars = questions.isEmpty() ? 0 : right * MAX_STARS / questions.size();
        r.lastStatus = r.lastStars >= MASTERED_STARS ? 1 : 0;
        r.mastered |= r.lastStatus == 1;
        if (r.lastStars > r.bestStars) {
            r.bestStars = r.lastStars;
            r.bestAt = at;
        }
        return r;
    }

    // ------------------------------------------------------------------ practice ground

    private static Object home(StandInServer s, StandInServer.Request req, JsonObject user) {
        String userId = user.get("user_id").getAsString();
        int level = req.intParam("level", 1);
        boolean mine = req.intParam("status", 0) == 1;
        Set<String> watched = watchedVideos(s, userId);
        JsonArray points = new JsonArray();
        int total = 0;
        int mastered = 0;
        int seen = 0;
        for (JsonObject kp : s.filter("knowledgePoints", "level_id", String.valueOf(level))) {
            String id = kp.get("knowledge_id").getAsString();
            Record r = records(s, userId).get(id);
            total++;
            mastered += r != null && r.mastered ? 1 : 0;
            seen += watched.contains(id) ? 1 : 0;
            if (mine && r == null) {
                continue;
            }
            points.add(StandInServer.obj("name", kp.get("name").getAsString(), "knowledge_id", id,
                    "stars", r == null ? 0 : r.bestStars, "status", status(s, userId, id),
                    "videoStars", watched.contains(id) ? 1 : 0, "videoId", kp.get("videoId").getAsInt(),
                    "description", kp.get("description").getAsString()));
        }
        JsonArray levels = new JsonArray();
        for (JsonObject l : s.list("levels")) {
            levels.add(StandInServer.obj("level_id", l.get("level_id").getAsInt(), "level_name", l.get("level_name").getAsString()));
        }
        JsonObject data = StandInServer.obj("level", level, "proportion", mastered + "/" + total,
                "videoProportion", seen + "/" + total);
        data.add("level_list", levels);
        data.add("knowledgePointList", points);
        return StandInServer.obj("loginFlag", 0, "data", data);
    }

    /** The page's first call: the questions of the knowledge point, without their answers. */
    private static Object questions(StandInServer s, StandInServer.Request req) {
        String knowledgeId = req.param("knowledge_id", "");
        JsonObject kp = s.find("knowledgePoints", "knowledge_id", knowledgeId);
        JsonArray list = new JsonArray();
        for (JsonObject q : s.filter("questions", "knowledge_id", knowledgeId)) {
            list.add(StandInServer.obj("question_id", q.get("question_id").getAsString(),
                    "content", q.get("content").getAsString(), "options", q.get("options")));
        }
        return StandInServer.obj("loginFlag", 0, "data", StandInServer.obj("knowledge_id", knowledgeId,
                "name", kp == null ? "" : kp.get("name").getAsString(), "questions", list));
    }

    /**
     * The page's answers ("Q101:C,Q102:A,..."): scored and kept. The reply names the knowledge
     * point that follows in the same level, or GameOver! after the last one.
     */
    private static Object practiceSubmit(StandInServer s, StandInServer.Request req, JsonObject user) {
        String knowledgeId = req.param("knowledge_id", "");
        Map<String, String> answers = new LinkedHashMap<>();
        for (String pair : req.param("answers", "").split(",")) {
            String[] kv = pair.split(":", 2);
            if (kv.length == 2) {
                answers.put(kv[0].trim(), kv[1]);
            }
        }
        Record r = submit(s, user.get("user_id").getAsString(), knowledgeId, answers, System.currentTimeMillis());
        String next = GAME_OVER;
        JsonObject kp = s.find("knowledgePoints", "knowledge_id", knowledgeId);
        if (kp != null) {
            List<JsonObject> level = s.filter("knowledgePoints", "level_id", kp.get("level_id").getAsString());
            for (int i = 0; i < level.size() - 1; i++) {
                if (level.get(i).get("knowledge_id").getAsString().equals(knowledgeId)) {
                    next = level.get(i + 1).get("knowledge_id").getAsString();
                }
            }
        }
        return StandInServer.obj("loginFlag", 0, "data",
                StandInServer.obj("stars", r.lastStars, "status", r.lastStatus, "next", next));
    }

    private static Object result(StandInServer s, StandInServer.Request req, JsonObject user) {
        Record r = records(s, user.get("user_id").getAsString()).get(req.param("knowledge_id", ""));
        JsonArray list = new JsonArray();
        if (r != null) {
            for (Map.Entry<String, Integer> e : r.lastResults.entrySet()) {
                list.add(StandInServer.obj("question_id", e.getKey(), "result", e.getValue()));
            }
        }
        JsonObject data = StandInServer.obj("stars", r == null ? 0 : r.lastStars, "status", r == null ? 0 : r.lastStatus);
        data.add("resultList", list);
        return StandInServer.obj("loginFlag", 0, "data", data);
    }

    private static Object analysis(StandInServer s, StandInServer.Request req, JsonObject user) {
        JsonObject q = s.find("questions", "question_id", req.param("question_id", ""));
        if (q == null) {
            return StandInServer.Reply.text(404, "no such question");
        }
        Record r = records(s, user.get("user_id").getAsString()).get(q.get("knowledge_id").getAsString());
        String mine = r == null ? null : r.lastAnswers.get(q.get("question_id").getAsString());
        return StandInServer.obj("loginFlag", 0, "data", StandInServer.obj("content", q.get("content").getAsString(),
                "options", q.get("options"), "ans", q.get("ans").getAsString(), "myAns", mine,
                "analysis", q.get("analysis").getAsString()));
    }

    // ------------------------------------------------------------------ videos

    private static Object video(StandInServer s, StandInServer.Request req) {
        JsonObject v = s.find("videos", "videoId", req.param("videoId", ""));
        if (v == null) {
            return StandInServer.Reply.text(404, "no such video");
        }
        return StandInServer.obj("loginFlag", 0, "data", StandInServer.obj("url", v.get("url").getAsString()));
    }

    private static Object videoResult(StandInServer s, StandInServer.Request req, JsonObject user) {
        String knowledgeId = req.param("knowledgeId", "");
        if (s.find("knowledgePoints", "knowledge_id", knowledgeId) == null) {
            return StandInServer.Reply.text(404, "no such knowledge point");
        }
        watchedVideos(s, user.get("user_id").getAsString()).add(knowledgeId);
        return StandInServer.obj("loginFlag", 0);
    }

    // ------------------------------------------------------------------ rankings

    /** One ranked student: stars, the time the stars were reached, name and avatar. */
    private static final class Entry {
        String userId;
        String name;
        int img;
        int stars;
        long at;
    }

    /** Students of the scope with at least one star, best first (more stars, then earlier). */
    private static List<Entry> ranking(StandInServer s, String scope) {
        List<Entry> out = new ArrayList<>();
        for (JsonObject u : s.filter("users", "user_type", "4")) {
            String userId = u.get("user_id").getAsString();
            if (!"school".equals(scope) && !"state".equals(scope) && !u.get("classNo").getAsString().equals(scope)) {
                continue;
            }
            Entry e = new Entry();
            e.userId = userId;
            e.name = u.get("username").getAsString();
            e.img = u.get("head_icon").getAsInt();
            e.stars = totalStars(s, userId);
            for (Record r : records(s, userId).values()) {
                e.at = Math.max(e.at, r.bestAt);
            }
            out.add(e);
        }
        if ("state".equals(scope)) {
            for (JsonObject o : s.list("provinceStudents")) {
                Entry e = new Entry();
                e.name = o.get("name").getAsString();
                e.img = o.get("head_icon").getAsInt();
                e.stars = o.get("stars").getAsInt();
                e.at = s.startMillis() - o.get("minutes_ago").getAsLong() * 60_000L;
                out.add(e);
            }
        }
        out.removeIf(e -> e.stars == 0);
        out.sort(Comparator.comparingInt((Entry e) -> -e.stars).thenComparingLong(e -> e.at));
        return out;
    }

    private static JsonArray top(List<Entry> ranking) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < ranking.size() && i < 10; i++) {
            Entry e = ranking.get(i);
            list.add(StandInServer.obj("name", e.name, "img", e.img, "sort", String.valueOf(i + 1), "stars", String.valueOf(e.stars)));
        }
        return list;
    }

    /** rankingType class, school or state, for the signed-in student. */
    private static Object studentRanking(StandInServer s, StandInServer.Request req, JsonObject user) {
        String type = req.param("rankingType", "class");
        List<Entry> ranking = ranking(s, "class".equals(type) ? user.get("classNo").getAsString() : type);
        String userId = user.get("user_id").getAsString();
        int place = 0;
        for (int i = 0; i < ranking.size(); i++) {
            if (userId.equals(ranking.get(i).userId)) {
                place = i + 1;
            }
        }
        JsonObject data = StandInServer.obj("myname", user.get("username").getAsString(),
                "myimg", user.get("head_icon").getAsInt(), "mysort", String.valueOf(place),
                "mystars", String.valueOf(totalStars(s, userId)));
        data.add("rankinglist", top(ranking));
        return StandInServer.obj("loginFlag", 0, "data", data);
    }

    /** rankingType a class number of the teacher, school or state. */
    private static Object teacherRanking(StandInServer s, StandInServer.Request req, JsonObject user) {
        JsonObject reply = StandInServer.obj("loginFlag", 0);
        reply.add("rankinglist", top(ranking(s, req.param("rankingType", "school"))));
        return reply;
    }
}
