/*
 * STAND-IN for the app's backend server (see StandInServer): the paths of the area
 * teacher statistics (match and practice statistics, honour lists, student detail).
 * Each handler computes its reply from the seed and the request; changes are kept in memory.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StatsRoutes {

    private StatsRoutes() {
    }

    static void register(StandInServer s) {
        s.userRoute("statistics/statistics_list.action", (r, user) -> matchList(s, r));
        s.userRoute("statistics/statistics_result.action", (r, user) -> matchResult(s, r));
        s.userRoute("statistics/statistics_honor.action", (r, user) -> honour(s, r));
        s.userRoute("statistics/student_result.action", (r, user) -> studentResult(s, r));
        s.userRoute("testStatistics/testStatisticsHome.action", (r, user) -> practiceHome(s, r));
        s.userRoute("testStatistics/testStatisticsDetail.action", (r, user) -> practiceDetail(s, r));
    }

    // ------------------------------------------------------------------ replies

    /** statistics_list: levels, types and the class's matches of a level (and type), with submitted count and rate. */
    private static JsonObject matchList(StandInServer s, StandInServer.Request r) {
        String classNo = r.param("class_no", "");
        int levelId = r.intParam("level_id", 1);
        String typeId = r.param("type_id");
        JsonArray competitions = new JsonArray();
        List<JsonObject> matches = matches(s);
        for (int i = 0; i < matches.size(); i++) {
            JsonObject m = matches.get(i);
            JsonObject paper = s.find("papers", "paper_id", str(m, "paper_id"));
            if (paper == null || !classNo.equals(str(m, "class_no")) || paper.get("level_id").getAsInt() != levelId
                    || (typeId != null && !typeId.equals(str(paper, "type_id")))) {
                continue;
            }
            List<Result> results = results(s, classNo, str(m, "paper_id"));
            long start = s.matchStart(m);
            long end = s.matchEnd(m);
            long now = System.currentTimeMillis();
            competitions.add(StandInServer.obj("id", i + 1, "teacher_id", m.has("teacher_id") ? str(m, "teacher_id") : teacherOf(s, classNo),
                    "paper_id", str(m, "paper_id"), "name", str(paper, "paper_name"),
                    "starttime", StandInServer.formatTime(start), "endtime", StandInServer.formatTime(end),
                    "class_no", classNo, "class_name", str(m, "class_name"),
                    "flag", now < start ? 0 : now <= end ? 1 : 2,
                    "paper_rate", averageRate(results) + "%", "student_num", students(s, classNo).size(),
                    "carry_num", results.size(), "question_num", paper.getAsJsonArray("questions").size(),
                    "time", paper.get("time").getAsInt()));
        }
        JsonArray levels = new JsonArray();
        for (JsonObject level : s.list("levels")) {
            List<String> points = new ArrayList<>();
            for (JsonObject k : s.filter("knowledgePoints", "level_id", str(level, "level_id"))) {
                points.add(str(k, "name"));
            }
            levels.add(StandInServer.obj("level_id", level.get("level_id").getAsInt(), "level_name", str(level, "level_name"),
                    "level_stage", str(level, "level_stage"), "levelAllCount", points.size(),
                    "knowledgeList", points));
        }
        JsonArray types = new JsonArray();
        for (JsonObject type : s.list("types")) {
            types.add(StandInServer.obj("id", type.get("id").getAsInt(), "name", str(type, "name")));
        }
        return StandInServer.obj("loginFlag", 0, "level_id", String.valueOf(levelId), "type_list", types,
                "level_list", levels, "competition_list", competitions);
    }

    /** statistics_result: completion, mean rate and time, and each question's rate grouped by knowledge point. */
    private static JsonObject matchResult(StandInServer s, StandInServer.Request r) {
        String classNo = r.param("class_no", "");
        String paperId = r.param("paper_id", "");
        List<Result> results = results(s, classNo, paperId);
        List<String> questions = questionsOf(s, paperId);
        JsonObject knowledge = new JsonObject();
        for (int q = 0; q < questions.size(); q++) {
            JsonObject question = s.find("questions", "question_id", questions.get(q));
            String point = str(s.find("knowledgePoints", "knowledge_id", str(question, "knowledge_id")), "name");
            int right = 0;
            for (Result res : results) {
                right += res.right[q] ? 1 : 0;
            }
            if (!knowledge.has(point)) {
                knowledge.add(point, new JsonArray());
            }
            knowledge.getAsJsonArray(point).add(StandInServer.obj("question_current", q + 1,
                    "correct_rate", percent(right, results.size()), "question_id", questions.get(q), "paper_id", paperId,
                    "class_no", classNo, "student_id", "", "student_name", "", "status", 0, "KnowledgeName", point));
        }
        long time = 0;
        for (Result res : results) {
            time += res.allTime;
        }
        return StandInServer.obj("loginFlag", 0, "class_no", classNo, "paper_id", paperId,
                "paper_rate", averageRate(results), "average_time", results.isEmpty() ? 0 : time / results.size(),
                "completion", results.size() + "/" + students(s, classNo).size(), "question_size", questions.size(),
                "knowledge", knowledge);
    }

    /** statistics_honor: the class's submitted students, best rate first, then the quicker. */
    private static JsonObject honour(StandInServer s, StandInServer.Request r) {
        String classNo = r.param("class_no", "");
        String paperId = r.param("paper_id", "");
        List<Result> results = results(s, classNo, paperId);
        results.sort(Comparator.comparingInt((Result res) -> -res.rate()).thenComparingLong(res -> res.allTime));
        JsonArray records = new JsonArray();
        for (Result res : results) {
            records.add(StandInServer.obj("student_id", res.userId, "student_name", str(s.user(res.userId), "username"),
                    "correct_rate", res.rate(), "status", 0, "question_id", "", "paper_id", paperId,
                    "question_current", 0, "class_no", classNo));
        }
        return StandInServer.obj("loginFlag", 0, "paper_id", paperId, "answer_record", records);
    }

    /** student_result: one student's answers to a paper, with each question, its answer and its analysis. */
    private static JsonObject studentResult(StandInServer s, StandInServer.Request r) {
        String studentId = r.param("student_id", "");
        String paperId = r.param("paper_id", "");
        JsonObject student = s.user(studentId);
        Result res = student == null ? null : result(s, studentId, paperId);
        List<String> questions = questionsOf(s, paperId);
        JsonArray records = new JsonArray();
        for (int q = 0; res != null && q < questions.size(); q++) {
            JsonObject question = s.find("questions", "question_id", questions.get(q));
            records.add(StandInServer.obj("id", q + 1, "student_id", studentId, "student_name", str(student, "username"),
                    "paper_id", paperId, "question_id", questions.get(q), "question_result", res.answers[q],
                    "status", res.right[q] ? 1 : 0, "desc", str(question, "content"), "opts", question.get("options"),
                    "ans", str(question, "ans"), "exp", str(question, "analysis")));
        }
        int allTime = res == null ? 0 : (int) res.allTime;
        return StandInServer.obj("loginFlag", 0, "paper_id", paperId, "all_time", allTime,
                "correct_rate", res == null ? 0 : res.rate(), "question_num", questions.size(),
                "average_time", questions.isEmpty() ? 0 : allTime / questions.size(), "answer_record", records);
    }

    /** testStatisticsHome: for each knowledge point of the level, how many of the class mastered it, did not, or did not try. */
    private static JsonObject practiceHome(StandInServer s, StandInServer.Request r) {
        String classNo = r.param("class_no", "");
        int levelId = r.intParam("level_id", 1);
        JsonArray list = new JsonArray();
        for (JsonObject point : s.filter("knowledgePoints", "level_id", String.valueOf(levelId))) {
            Map<String, List<String>> groups = practiceGroups(s, classNo, str(point, "knowledge_id"));
            list.add(StandInServer.obj("name", str(point, "name"), "knowledge_id", str(point, "knowledge_id"),
                    "not_done", groups.get("not_done").size(), "mastered", groups.get("mastered").size(),
                    "not_mastered", groups.get("not_mastered").size()));
        }
        JsonArray levels = new JsonArray();
        for (JsonObject level : s.list("levels")) {
            levels.add(StandInServer.obj("level_id", level.get("level_id").getAsInt(), "level_name", str(level, "level_name")));
        }
        return StandInServer.obj("loginFlag", 0, "data", StandInServer.obj("testStatisticsList", list, "level_list", levels));
    }

    /** testStatisticsDetail: the three groups of one knowledge point for the class, with names. */
    private static JsonObject practiceDetail(StandInServer s, StandInServer.Request r) {
        Map<String, List<String>> groups = practiceGroups(s, r.param("classNo", ""), r.param("knowledge_id", ""));
        JsonObject data = new JsonObject();
        for (Map.Entry<String, List<String>> e : groups.entrySet()) {
            data.add(e.getKey(), StandInServer.obj("count", e.getValue().size(), "nameList", e.getValue()));
        }
        return StandInServer.obj("loginFlag", 0, "data", data);
    }

    // ------------------------------------------------------------------ data

    /** One student's submission of a paper, marked against the seed's answers. */
    static final class Result {
        final String userId;
        final String[] answers;
        final boolean[] right;
        final long allTime;
        final int rate;

        Result(String userId, String[] answers, boolean[] right, long allTime, int rate) {
            this.userId = userId;
            this.answers = answers;
            this.right = right;
            this.allTime = allTime;
            this.rate = rate;
        }

        int rate() {
            return rate;
        }
    }

    /** The students (user_type 4) of a class, in seed order. */
    static List<JsonObject> students(StandInServer s, String classNo) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : s.filter("users", "classNo", classNo)) {
            if (u.get("user_type").getAsInt() == 4) {
                out.add(u);
            }
        }
        return out;
    }

    /**
     * The matches set for classes: the seed's "matches", to which the teacher's settings are
     * added while the server runs; a later entry for the same paper and class wins.
     */
    static List<JsonObject> matches(StandInServer s) {
        Map<String, JsonObject> byPaperAndClass = new LinkedHashMap<>();
        for (JsonObject m : s.list("matches")) {
            byPaperAndClass.put(str(m, "paper_id") + "/" + str(m, "class_no"), m);
        }
        return new ArrayList<>(byPaperAndClass.values());
    }

    private static String teacherOf(StandInServer s, String classNo) {
        for (JsonObject u : s.list("users")) {
            if (u.get("user_type").getAsInt() == 32 && (";" + str(u, "classNo") + ";").contains(";" + classNo + ";")) {
                return str(u, "user_id");
            }
        }
        return "";
    }

    static List<String> questionsOf(StandInServer s, String paperId) {
        List<String> out = new ArrayList<>();
        JsonObject paper = s.find("papers", "paper_id", paperId);
        if (paper != null) {
            for (JsonElement q : paper.getAsJsonArray("questions")) {
                out.add(q.getAsString());
            }
        }
        return out;
    }

    /** The submissions of a paper by the class's students. */
    static List<Result> results(StandInServer s, String classNo, String paperId) {
        List<Result> out = new ArrayList<>();
        for (JsonObject student : students(s, classNo)) {
            Result res = result(s, str(student, "user_id"), paperId);
            if (res != null) {
                out.add(res);
            }
        }
        return out;
    }

    /**
     * A student's submission of a paper (the match area's store "matchSubmissions": user_id,
     * paper_id, question_ids[], answers[], right[], all_time, correct_rate), or null.
     */
    static Result result(StandInServer s, String userId, String paperId) {
        for (JsonObject sub : s.<List<JsonObject>>store("matchSubmissions", ArrayList::new)) {
            if (userId.equals(str(sub, "user_id")) && paperId.equals(str(sub, "paper_id"))) {
                JsonArray answers = sub.getAsJsonArray("answers");
                JsonArray right = sub.getAsJsonArray("right");
                String[] given = new String[answers.size()];
                boolean[] ok = new boolean[right.size()];
                for (int q = 0; q < given.length; q++) {
                    given[q] = answers.get(q).getAsString();
                    ok[q] = right.get(q).getAsBoolean();
                }
                return new Result(userId, given, ok, sub.get("all_time").getAsLong(), sub.get("correct_rate").getAsInt());
            }
        }
        return null;
    }

    /**
     * The class's students by their practice of a knowledge point as the practice area keeps it
     * (PracticeRoutes.status): mastered, practised but not mastered, not practised.
     */
    static Map<String, List<String>> practiceGroups(StandInServer s, String classNo, String knowledgeId) {
        Map<String, List<String>> groups = new LinkedHashMap<>();
        groups.put("mastered", new ArrayList<String>());
        groups.put("not_mastered", new ArrayList<String>());
        groups.put("not_done", new ArrayList<String>());
        for (JsonObject student : students(s, classNo)) {
            int status = PracticeRoutes.status(s, str(student, "user_id"), knowledgeId);
            groups.get(status == 1 ? "mastered" : status == 0 ? "not_mastered" : "not_done").add(str(student, "username"));
        }
        return groups;
    }

    static int averageRate(List<Result> results) {
        int sum = 0;
        for (Result res : results) {
            sum += res.rate();
        }
        return results.isEmpty() ? 0 : Math.round((float) sum / results.size());
    }

    static int percent(int part, int whole) {
        return whole == 0 ? 0 : Math.round(100f * part / whole);
    }

    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
