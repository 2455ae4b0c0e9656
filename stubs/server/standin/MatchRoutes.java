/*
 * STAND-IN for the app's backend server (see StandInServer): the paths of the area
 * student match (matches, answer pages, results, error book).
 * Each handler computes its reply from the seed and the request; changes are kept in memory.
 *
 * Matches: the seed's "matches" (times as start_offset_min/end_offset_min, or starttime/endtime
 * "yyyy-MM-dd HH:mm:ss" for matches the teacher sets); a later entry for the same paper and class
 * wins. Stores shared with other areas (StandInServer.store):
 *  - "matchSubmissions": List<JsonObject> {user_id, paper_id, class_no, question_ids[], answers[],
 *    right[] (booleans), all_time (s), correct_rate (0-100), submit_time}, one per student and paper;
 *  - "errorItems": List<JsonObject> {item_id, user_id, question_id, answer, status 0|1, removed}.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MatchRoutes {

    private MatchRoutes() {
    }

    static void register(final StandInServer s) {
        s.userRoute("competition/competition_list.action", (r, u) -> competitionList(s, u, r.intParam("state", 0), r.param("level_id")));
        s.userRoute("competition/competition_start.action",
                (r, u) -> StandInServer.Reply.jsonp(r.param("jsonpcallback", "jsonpcallback"), paper(s, r.param("paper_id"), u)));
        s.userRoute("competition/competition_sumbit.action", (r, u) -> submit(s, u, r));
        s.userRoute("competition/competition_result.action", (r, u) -> result(s, u, r.param("paper_id")));
        s.userRoute("competition/competition_honor.action", (r, u) -> honor(s, u, r.param("paper_id")));
        s.userRoute("errorbook/ErrorBook.action", (r, u) -> errorBook(s, u, r.intParam("levelId", 1), r.intParam("condition", 0)));
        s.userRoute("errorbook/ErrorMark.action", (r, u) -> changeItem(s, u, r.param("item_id"), false));
        s.userRoute("errorbook/ErrorRemove.action", (r, u) -> changeItem(s, u, r.param("item_id"), true));
        // the data the error-book pages load for themselves (JSONP, like competition_start)
        s.userRoute("errorbook/ErrorList.action", (r, u) -> StandInServer.Reply.jsonp(r.param("jsonpcallback", "showList"),
                errorList(s, u, r.param("knowledge_id"), r.intParam("condition", 0))));
        s.userRoute("errorbook/ErrorDetail.action", (r, u) -> StandInServer.Reply.jsonp(r.param("jsonpcallback", "showItem"),
                errorDetail(s, u, r.param("item_id"))));
    }

    // ------------------------------------------------------------------ matches

    /**
     * The matches of the user's classes, flag 0 not open yet, 1 open (not submitted), 2 submitted;
     * state 0 all, 1 open before its end, 2 submitted, 3 ended unsubmitted; level_id keeps that level.
     */
    static JsonObject competitionList(StandInServer s, JsonObject user, int state, String levelId) {
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (JsonObject match : matches(s, user).values()) {
            String paperId = match.get("paper_id").getAsString();
            JsonObject paper = s.find("papers", "paper_id", paperId);
            if (paper == null || levelId != null && !levelId.equals(paper.get("level_id").getAsString())) {
                continue;
            }
            JsonObject submission = submission(s, user, paperId);
            long end = s.matchEnd(match);
            int flag = submission != null ? 2 : now < s.matchStart(match) ? 0 : 1;
            boolean shown = state == 0 || state == 1 && flag == 1 && now < end || state == 2 && flag == 2
                    || state == 3 && flag == 1 && now >= end;
            if (!shown) {
                continue;
            }
            JsonObject row = StandInServer.obj("paper_id", paperId, "name", paper.get("paper_name").getAsString(),
                    "question_num", paper.getAsJsonArray("questions").size(), "flag", flag,
                    "starttime", StandInServer.formatTime(s.matchStart(match)), "endtime", StandInServer.formatTime(end),
                    "time", paper.get("time").getAsInt(), "class_no", match.get("class_no").getAsString());
            if (submission != null) {
                row.addProperty("paper_rate", submission.get("correct_rate").getAsInt() + "%");
                row.addProperty("use_time", (submission.get("all_time").getAsLong() + 59) / 60);
            }
            list.add(row);
        }
        JsonObject reply = StandInServer.loginFlagReply(StandInServer.LOGIN_OK);
        reply.add("competition_list", list);
        reply.add("level_list", s.seedArray("levels"));
        return reply;
    }

    /** The paper as competition_start gives it: result[].data {_id, stem, qs[{ans, exp, opts}]}. */
    static JsonObject paper(StandInServer s, String paperId, JsonObject user) {
        JsonArray result = new JsonArray();
        JsonObject paper = s.find("papers", "paper_id", paperId);
        for (JsonElement id : paper == null ? new JsonArray() : paper.getAsJsonArray("questions")) {
            JsonObject q = s.find("questions", "question_id", id.getAsString());
            JsonObject qs = StandInServer.obj("ans", q.get("ans").getAsString(), "exp", q.get("analysis").getAsString(),
                    "opts", q.getAsJsonArray("options"), "tag_ids", Arrays.asList(q.get("knowledge_id").getAsString()));
            JsonObject data = StandInServer.obj("_id", id.getAsString(), "type", 1, "stem", q.get("content").getAsString(),
                    "qs", Arrays.asList(qs));
            result.add(StandInServer.obj("status", 1, "data", data));
        }
        JsonObject reply = StandInServer.loginFlagReply(StandInServer.LOGIN_OK);
        reply.addProperty("userid", user.get("user_id").getAsString());
        reply.addProperty("size", result.size());
        reply.add("result", result);
        return reply;
    }

    /**
     * Scores question_id / question_result ("q1;q2;", "A;;") against the seed's answers, once per
     * student and only while the match is open; every wrong or empty answer goes into the error book.
     */
    static JsonObject submit(StandInServer s, JsonObject user, StandInServer.Request r) {
        String paperId = r.param("paper_id");
        JsonObject reply = StandInServer.loginFlagReply(StandInServer.LOGIN_OK);
        reply.addProperty("paper_id", paperId);
        JsonObject match = matches(s, user).get(paperId);
        long now = System.currentTimeMillis();
        if (match == null || now < s.matchStart(match) || now >= s.matchEnd(match) || submission(s, user, paperId) != null) {
            reply.addProperty("result_flag", 0);
            return reply;
        }
        List<String> ids = Arrays.asList(r.param("question_id", "").split(";", -1));
        String[] sent = r.param("question_result", "").split(";", -1);
        List<String> questionIds = new ArrayList<>();
        List<String> answers = new ArrayList<>();
        List<Boolean> right = new ArrayList<>();
        for (JsonElement id : s.find("papers", "paper_id", paperId).getAsJsonArray("questions")) {
            int at = ids.indexOf(id.getAsString());
            String answer = at >= 0 && at < sent.length ? sent[at].trim() : "";
            boolean ok = answer.equalsIgnoreCase(s.find("questions", "question_id", id.getAsString()).get("ans").getAsString());
            questionIds.add(id.getAsString());
            answers.add(answer);
            right.add(ok);
            if (!ok) {
                addErrorItem(s, user.get("user_id").getAsString(), id.getAsString(), answer);
            }
        }
        submissions(s).add(StandInServer.obj("user_id", user.get("user_id").getAsString(), "paper_id", paperId,
                "class_no", match.get("class_no").getAsString(), "question_ids", questionIds, "answers", answers,
                "right", right, "all_time", r.intParam("all_time", 0),
                "correct_rate", Collections.frequency(right, true) * 100 / right.size(),
                "submit_time", StandInServer.formatTime(now)));
        reply.addProperty("result_flag", 1);
        return reply;
    }

    /** The user's result: correct rate, time, the class's average time and one record per question. */
    static JsonObject result(StandInServer s, JsonObject user, String paperId) {
        JsonObject reply = StandInServer.loginFlagReply(StandInServer.LOGIN_OK);
        reply.addProperty("paper_id", paperId);
        JsonArray records = new JsonArray();
        JsonObject mine = submission(s, user, paperId);
        if (mine != null) {
            JsonArray ids = mine.getAsJsonArray("question_ids");
            for (int i = 0; i < ids.size(); i++) {
                records.add(StandInServer.obj("id", i + 1, "question_id", ids.get(i).getAsString(), "paper_id", paperId,
                        "student_id", user.get("user_id").getAsString(),
                        "question_result", mine.getAsJsonArray("answers").get(i).getAsString(),
                        "status", mine.getAsJsonArray("right").get(i).getAsBoolean() ? 1 : 0));
            }
            long total = 0;
            List<JsonObject> classmates = classSubmissions(s, mine);
            for (JsonObject other : classmates) {
                total += other.get("all_time").getAsLong();
            }
            reply.add("correct_rate", mine.get("correct_rate"));
            reply.add("all_time", mine.get("all_time"));
            reply.addProperty("average_time", total / classmates.size());
            reply.addProperty("question_num", ids.size());
        }
        reply.add("answer_record", records);
        return reply;
    }

    /**
     * The ranking of the paper in the user's class: correct rate high to low, then time short to
     * long; status 1 marks the user's own row. Empty until the user has submitted.
     */
    static JsonObject honor(StandInServer s, JsonObject user, String paperId) {
        JsonObject mine = submission(s, user, paperId);
        List<JsonObject> ranked = mine == null ? new ArrayList<JsonObject>() : classSubmissions(s, mine);
        ranked.sort((a, b) -> a.get("correct_rate").getAsInt() != b.get("correct_rate").getAsInt()
                ? b.get("correct_rate").getAsInt() - a.get("correct_rate").getAsInt()
                : Long.compare(a.get("all_time").getAsLong(), b.get("all_time").getAsLong()));
        JsonArray records = new JsonArray();
        for (JsonObject sub : ranked) {
            String studentId = sub.get("user_id").getAsString();
            records.add(StandInServer.obj("student_id", studentId, "student_name", s.user(studentId).get("username").getAsString(),
                    "correct_rate", sub.get("correct_rate").getAsInt(), "status", sub == mine ? 1 : 0,
                    "question_current", count(sub.getAsJsonArray("right"))));
        }
        JsonObject reply = StandInServer.loginFlagReply(StandInServer.LOGIN_OK);
        reply.addProperty("paper_id", paperId);
        reply.add("answer_record", records);
        return reply;
    }

    // ------------------------------------------------------------------ error book

    /**
     * The knowledge points of the level with wrong answers: condition 0 all, 1 those with mastered
     * answers, 2 those with answers not yet mastered; and the levels.
     */
    static JsonObject errorBook(StandInServer s, JsonObject user, int levelId, int condition) {
        JsonArray knowledgeList = new JsonArray();
        int all = 0;
        int done = 0;
        for (JsonObject k : s.filter("knowledgePoints", "level_id", String.valueOf(levelId))) {
            List<JsonObject> items = items(s, user, k.get("knowledge_id").getAsString(), 0);
            int mastered = 0;
            for (JsonObject item : items) {
                mastered += item.get("status").getAsInt();
            }
            all += items.size();
            done += mastered;
            if (condition == 0 ? !items.isEmpty() : condition == 1 ? mastered > 0 : mastered < items.size()) {
                knowledgeList.add(StandInServer.obj("knowledge_id", k.get("knowledge_id").getAsString(),
                        "knowledge_name", k.get("name").getAsString(), "level_id", levelId,
                        "knowledgeAllCount", items.size(), "knowledgeHasDoneCount", mastered,
                        "knowledge_correct_rate", mastered * 100 / items.size()));
            }
        }
        JsonObject reply = StandInServer.loginFlagReply(StandInServer.LOGIN_OK);
        reply.add("knowledgeList", knowledgeList);
        reply.add("levelList", s.seedArray("levels"));
        reply.addProperty("allCount", all);
        reply.addProperty("doneCount", done);
        reply.addProperty("errorCount", all - done);
        return reply;
    }

    /** ErrorMark (status 1) or ErrorRemove of one of the user's items: code 1 done, 0 no such item. */
    static JsonObject changeItem(StandInServer s, JsonObject user, String itemId, boolean remove) {
        JsonObject item = item(s, user, itemId);
        if (item != null && remove) {
            item.addProperty("removed", true);
        } else if (item != null) {
            item.addProperty("status", 1);
        }
        JsonObject reply = StandInServer.loginFlagReply(StandInServer.LOGIN_OK);
        reply.addProperty("code", item != null ? 1 : 0);
        reply.addProperty("userid", user.get("user_id").getAsString());
        reply.addProperty("item_id", itemId);
        return reply;
    }

    static JsonObject errorList(StandInServer s, JsonObject user, String knowledgeId, int condition) {
        JsonArray rows = new JsonArray();
        for (JsonObject item : items(s, user, knowledgeId, condition)) {
            rows.add(StandInServer.obj("item_id", item.get("item_id").getAsInt(), "status", item.get("status").getAsInt(),
                    "stem", question(s, item).get("content").getAsString()));
        }
        JsonObject reply = StandInServer.loginFlagReply(StandInServer.LOGIN_OK);
        reply.add("items", rows);
        return reply;
    }

    static JsonObject errorDetail(StandInServer s, JsonObject user, String itemId) {
        JsonObject reply = StandInServer.loginFlagReply(StandInServer.LOGIN_OK);
        JsonObject item = item(s, user, itemId);
        if (item != null) {
            JsonObject q = question(s, item);
            reply.add("item_id", item.get("item_id"));
            reply.add("status", item.get("status"));
            reply.add("answer", item.get("answer"));
            reply.add("stem", q.get("content"));
            reply.add("options", q.get("options"));
            reply.add("ans", q.get("ans"));
            reply.add("analysis", q.get("analysis"));
        }
        return reply;
    }

    /** Adds a wrong answer to the user's error book (or brings an existing entry back to not mastered). */
    static void addErrorItem(StandInServer s, String userId, String questionId, String answer) {
        List<JsonObject> items = errorItems(s);
        for (JsonObject item : items) {
            if (!item.get("removed").getAsBoolean() && item.get("user_id").getAsString().equals(userId)
                    && item.get("question_id").getAsString().equals(questionId)) {
                item.addProperty("answer", answer);
                item.addProperty("status", 0);
                return;
            }
        }
        items.add(StandInServer.obj("item_id", items.size() + 1, "user_id", userId, "question_id", questionId,
                "answer", answer, "status", 0, "removed", false));
    }

    // ------------------------------------------------------------------ helpers

    private static List<JsonObject> submissions(StandInServer s) {
        return s.store("matchSubmissions", ArrayList::new);
    }

    private static List<JsonObject> errorItems(StandInServer s) {
        return s.store("errorItems", ArrayList::new);
    }

    /** The matches of the user's classes by paper id (the last entry for a paper wins). */
    private static Map<String, JsonObject> matches(StandInServer s, JsonObject user) {
        List<String> classes = Arrays.asList(user.get("classNo").getAsString().split(";"));
        Map<String, JsonObject> byPaper = new LinkedHashMap<>();
        for (JsonObject match : s.list("matches")) {
            if (classes.contains(match.get("class_no").getAsString())) {
                byPaper.put(match.get("paper_id").getAsString(), match);
            }
        }
        return byPaper;
    }

    private static JsonObject submission(StandInServer s, JsonObject user, String paperId) {
        for (JsonObject sub : submissions(s)) {
            if (sub.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                    && sub.get("paper_id").getAsString().equals(paperId)) {
                return sub;
            }
        }
        return null;
    }

    /** The submissions for the same paper and class as the given one (itself included). */
    private static List<JsonObject> classSubmissions(StandInServer s, JsonObject mine) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sub : submissions(s)) {
            if (sub.get("paper_id").equals(mine.get("paper_id")) && sub.get("class_no").equals(mine.get("class_no"))) {
                list.add(sub);
            }
        }
        return list;
    }

    private static int count(JsonArray right) {
        int n = 0;
        for (JsonElement e : right) {
            n += e.getAsBoolean() ? 1 : 0;
        }
        return n;
    }

    private static JsonObject question(StandInServer s, JsonObject item) {
        return s.find("questions", "question_id", item.get("question_id").getAsString());
    }

    private static JsonObject item(StandInServer s, JsonObject user, String itemId) {
        for (JsonObject item : errorItems(s)) {
            if (!item.get("removed").getAsBoolean() && item.get("user_id").equals(user.get("user_id"))
                    && item.get("item_id").getAsString().equals(itemId)) {
                return item;
            }
        }
        return null;
    }

    /** The user's items of a knowledge point: condition 0 all, 1 mastered, 2 not mastered. */
    private static List<JsonObject> items(StandInServer s, JsonObject user, String knowledgeId, int condition) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : errorItems(s)) {
            int status = item.get("status").getAsInt();
            if (!item.get("removed").getAsBoolean() && item.get("user_id").equals(user.get("user_id"))
                    && (condition == 0 || condition == 1 && status == 1 || condition == 2 && status == 0)
                    && question(s, item).get("knowledge_id").getAsString().equals(knowledgeId)) {
                list.add(item);
            }
        }
        return list;
    }
}
