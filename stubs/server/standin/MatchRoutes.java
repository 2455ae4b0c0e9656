package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in routes of the student's matches (competition/*) and error book (errorbook/*), and the
 * data behind the pages stu-match.html, stu-errorbook.html and stu-errorcon.html. Matches are the
 * seed's plus those the teacher sets; submissions are scored against the seed's answers and kept
 * in memory, and every wrong answer becomes an error-book item.
 */
public class MatchRoutes {

    /** Submissions by user id, then paper id, in the order they came in. */
    static final Map<String, Map<String, Submission>> SUBMISSIONS = new LinkedHashMap<>();
    static final List<ErrorItem> ERROR_ITEMS = new ArrayList<>();

    static class Submission {
        String userId;
        String paperId;
        List<String> questionIds = new ArrayList<>();
        List<String> answers = new ArrayList<>();
        List<Boolean> right = new ArrayList<>();
        long allTime;

        int correctRate() {
            int n = Collections.frequency(right, true);
            return right.isEmpty() ? 0 : n * 100 / right.size();
        }
    }

    static class ErrorItem {
        int itemId;
        String userId;
        String questionId;
        String answer;
        int status;
        boolean removed;
    }

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    static void register(final StandInServer s) {
        s.route("competition/competition_list.action", new StandInServer.Route() {
            public Object reply(StandInServer.Request r) {
                return competitionList(s, r);
            }
        });
        s.route("competition/competition_start.action", new StandInServer.Route() {
            public Object reply(StandInServer.Request r) {
                return s.jsonp(r.param("jsonpcallback"), paper(s, r.param("paper_id"), r.userId()));
            }
        });
        s.route("competition/competition_sumbit.action", new StandInServer.Route() {
            public Object reply(StandInServer.Request r) {
                return submit(s, r);
            }
        });
        s.route("competition/competition_result.action", new StandInServer.Route() {
            public Object reply(StandInServer.Request r) {
                return result(s, r.userId(), r.param("paper_id"));
            }
        });
        s.route("competition/competition_honor.action", new StandInServer.Route() {
            public Object reply(StandInServer.Request r) {
                return honor(s, r.userId(), r.param("paper_id"));
            }
        });
        s.route("errorbook/ErrorBook.action", new StandInServer.Route() {
            public Object reply(StandInServer.Request r) {
                return errorBook(s, r.userId(), r.intParam("levelId", 1), r.intParam("condition", 0));
            }
        });
        s.route("errorbook/ErrorMark.action", new StandInServer.Route() {
            public Object reply(StandInServer.Request r) {
                return changeItem(r.userId(), r.param("item_id"), false);
            }
        });
        s.route("errorbook/ErrorRemove.action", new StandInServer.Route() {
            public Object reply(StandInServer.Request r) {
                return changeItem(r.userId(), r.param("item_id"), true);
            }
        });
        // The data the error-book pages load for themselves (JSONP, like competition_start).
        s.route("errorbook/ErrorList.action", new StandInServer.Route() {
            public Object reply(StandInServer.Request r) {
                return s.jsonp(r.param("jsonpcallback"), errorList(s, r.userId(), r.param("knowledge_id"), r.intParam("condition", 0)));
            }
        });
        s.route("errorbook/ErrorDetail.action", new StandInServer.Route() {
            public Object reply(StandInServer.Request r) {
                return s.jsonp(r.param("jsonpcallback"), errorDetail(s, r.userId(), r.param("item_id")));
            }
        });
    }

    // ---- matches ----

    /**
     * The matches of the user's classes: state 0 all, 1 open, 2 submitted, 3 closed unsubmitted;
     * level_id (when sent) keeps the papers of that level.
     */
    static Map<String, Object> competitionList(StandInServer s, StandInServer.Request r) {
        String userId = r.userId();
        int state = r.intParam("state", 0);
        String level = r.param("level_id");
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject match : s.matches()) {
            String paperId = match.get("paper_id").getAsString();
            JsonObject paper = s.find("papers", "paper_id", paperId);
            if (paper == null || seen.contains(paperId) || !inClass(s, userId, match.get("class_no").getAsString())) {
                continue;
            }
            if (level != null && !level.equals(paper.get("level_id").getAsString())) {
                continue;
            }
            seen.add(paperId);
            Submission submission = submission(userId, paperId);
            long start = s.matchStart(match);
            long end = s.matchEnd(match);
            int flag = submission != null ? 2 : now < start ? 0 : 1;
            boolean shown = state == 0 || state == 1 && flag == 1 && now < end || state == 2 && flag == 2
                    || state == 3 && flag == 1 && now >= end;
            if (!shown) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("paper_id", paperId);
            row.put("name", paper.get("paper_name").getAsString());
            row.put("question_num", paper.getAsJsonArray("questions").size());
            row.put("flag", flag);
            row.put("starttime", format(start));
            row.put("endtime", format(end));
            row.put("time", paper.get("time").getAsInt());
            if (submission != null) {
                row.put("paper_rate", submission.correctRate() + "%");
                row.put("use_time", (int) ((submission.allTime + 59) / 60));
            }
            list.add(row);
        }
        Map<String, Object> reply = ok();
        reply.put("competition_list", list);
        reply.put("level_list", levels(s));
        return reply;
    }

    /** The paper as competition_start gives it: result[].data with _id, stem and qs[0]. */
    static Map<String, Object> paper(StandInServer s, String paperId, String userId) {
        List<Object> result = new ArrayList<>();
        JsonObject paper = s.find("papers", "paper_id", paperId);
        if (paper != null) {
            for (JsonElement id : paper.getAsJsonArray("questions")) {
                JsonObject question = s.find("questions", "question_id", id.getAsString());
                Map<String, Object> qs = new LinkedHashMap<>();
                qs.put("ans", question.get("ans").getAsString());
                qs.put("exp", question.get("analysis").getAsString());
                qs.put("opts", question.getAsJsonArray("options"));
                qs.put("tag_ids", Arrays.asList(question.get("knowledge_id").getAsString()));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("_id", id.getAsString());
                data.put("type", 1);
                data.put("stem", question.get("content").getAsString());
                data.put("qs", Arrays.asList(qs));
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("status", 1);
                entry.put("data", data);
                result.add(entry);
            }
        }
        Map<String, Object> reply = ok();
        reply.put("userid", userId);
        reply.put("size", result.size());
        reply.put("result", result);
        return reply;
    }

    /**
     * Scores question_id / question_result ("q1;q2;", "A;;") against the seed's answers, once per
     * student and open match; every wrong or empty answer goes into the error book.
     */
    static Map<String, Object> submit(StandInServer s, StandInServer.Request r) {
        String userId = r.userId();
        String paperId = r.param("paper_id");
        Map<String, Object> reply = ok();
        reply.put("paper_id", paperId);
        JsonObject match = openMatch(s, userId, paperId);
        if (match == null || submission(userId, paperId) != null) {
            reply.put("result_flag", 0);
            return reply;
        }
        String[] ids = r.param("question_id").split(";", -1);
        String[] answers = r.param("question_result").split(";", -1);
        Submission submission = new Submission();
        submission.userId = userId;
        submission.paperId = paperId;
        submission.allTime = Long.parseLong(r.param("all_time"));
        for (JsonElement id : s.find("papers", "paper_id", paperId).getAsJsonArray("questions")) {
            String questionId = id.getAsString();
            String answer = "";
            for (int i = 0; i < ids.length && i < answers.length; i++) {
                if (ids[i].equals(questionId)) {
                    answer = answers[i].trim();
                }
            }
            boolean right = answer.equalsIgnoreCase(s.find("questions", "question_id", questionId).get("ans").getAsString());
            submission.questionIds.add(questionId);
            submission.answers.add(answer);
            submission.right.add(right);
            if (!right) {
                addErrorItem(userId, questionId, answer);
            }
        }
        synchronized (SUBMISSIONS) {
            if (!SUBMISSIONS.containsKey(userId)) {
                SUBMISSIONS.put(userId, new LinkedHashMap<String, Submission>());
            }
            SUBMISSIONS.get(userId).put(paperId, submission);
        }
        reply.put("result_flag", 1);
        return reply;
    }

    /** The user's result: correct rate, time, the class's average time and one record per question. */
    static Map<String, Object> result(StandInServer s, String userId, String paperId) {
        Map<String, Object> reply = ok();
        reply.put("paper_id", paperId);
        Submission submission = submission(userId, paperId);
        List<Object> records = new ArrayList<>();
        if (submission != null) {
            for (int i = 0; i < submission.questionIds.size(); i++) {
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("id", i + 1);
                record.put("question_id", submission.questionIds.get(i));
                record.put("paper_id", paperId);
                record.put("student_id", userId);
                record.put("question_result", submission.answers.get(i));
                record.put("status", submission.right.get(i) ? 1 : 0);
                records.add(record);
            }
            List<Submission> classmates = classSubmissions(s, userId, paperId);
            long total = 0;
            for (Submission other : classmates) {
                total += other.allTime;
            }
            reply.put("correct_rate", submission.correctRate());
            reply.put("all_time", submission.allTime);
            reply.put("average_time", total / classmates.size());
            reply.put("question_num", submission.questionIds.size());
        }
        reply.put("answer_record", records);
        return reply;
    }

    /**
     * The ranking of the user's class for the paper: correct rate high to low, then time short to
     * long; status 1 marks the user's own row.
     */
    static Map<String, Object> honor(StandInServer s, String userId, String paperId) {
        List<Submission> ranked = classSubmissions(s, userId, paperId);
        Collections.sort(ranked, new Comparator<Submission>() {
            public int compare(Submission a, Submission b) {
                int byRate = Integer.compare(b.correctRate(), a.correctRate());
                return byRate != 0 ? byRate : Long.compare(a.allTime, b.allTime);
            }
        });
        List<Object> records = new ArrayList<>();
        for (Submission submission : ranked) {
            JsonObject student = s.find("users", "user_id", submission.userId);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("student_id", submission.userId);
            record.put("student_name", student.get("username").getAsString());
            record.put("correct_rate", submission.correctRate());
            record.put("status", submission.userId.equals(userId) ? 1 : 0);
            record.put("question_current", Collections.frequency(submission.right, true));
            records.add(record);
        }
        Map<String, Object> reply = ok();
        reply.put("paper_id", paperId);
        reply.put("answer_record", records);
        return reply;
    }

    // ---- error book ----

    /**
     * Knowledge points of the level with wrong answers: condition 0 all, 1 with mastered ones,
     * 2 with ones not yet mastered; and every level with its counts.
     */
    static Map<String, Object> errorBook(StandInServer s, String userId, int levelId, int condition) {
        List<Object> knowledgeList = new ArrayList<>();
        int all = 0;
        int done = 0;
        for (JsonObject knowledge : s.list("knowledgePoints")) {
            if (knowledge.get("level_id").getAsInt() != levelId) {
                continue;
            }
            List<ErrorItem> items = items(s, userId, knowledge.get("knowledge_id").getAsString(), 0);
            int mastered = 0;
            for (ErrorItem item : items) {
                mastered += item.status;
            }
            all += items.size();
            done += mastered;
            boolean shown = condition == 0 ? !items.isEmpty() : condition == 1 ? mastered > 0 : mastered < items.size();
            if (shown) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("knowledge_id", knowledge.get("knowledge_id").getAsString());
                row.put("knowledge_name", knowledge.get("name").getAsString());
                row.put("level_id", levelId);
                row.put("knowledgeAllCount", items.size());
                row.put("knowledgeHasDoneCount", mastered);
                row.put("knowledge_correct_rate", mastered * 100 / items.size());
                knowledgeList.add(row);
            }
        }
        Map<String, Object> reply = ok();
        reply.put("knowledgeList", knowledgeList);
        reply.put("levelList", levels(s));
        reply.put("allCount", all);
        reply.put("doneCount", done);
        reply.put("errorCount", all - done);
        return reply;
    }

    /** ErrorMark (status 1) or ErrorRemove on one of the user's items; code 1 = done, 0 = no such item. */
    static Map<String, Object> changeItem(String userId, String itemId, boolean remove) {
        Map<String, Object> reply = ok();
        reply.put("userid", userId);
        reply.put("item_id", itemId);
        ErrorItem item = item(userId, itemId);
        if (item != null) {
            if (remove) {
                item.removed = true;
            } else {
                item.status = 1;
            }
        }
        reply.put("code", item != null ? 1 : 0);
        return reply;
    }

    static Map<String, Object> errorList(StandInServer s, String userId, String knowledgeId, int condition) {
        List<Object> rows = new ArrayList<>();
        for (ErrorItem item : items(s, userId, knowledgeId, condition)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("item_id", item.itemId);
            row.put("status", item.status);
            row.put("stem", s.find("questions", "question_id", item.questionId).get("content").getAsString());
            rows.add(row);
        }
        Map<String, Object> reply = ok();
        reply.put("items", rows);
        return reply;
    }

    static Map<String, Object> errorDetail(StandInServer s, String userId, String itemId) {
        Map<String, Object> reply = ok();
        ErrorItem item = item(userId, itemId);
        if (item != null) {
            JsonObject question = s.find("questions", "question_id", item.questionId);
            reply.put("item_id", item.itemId);
            reply.put("status", item.status);
            reply.put("stem", question.get("content").getAsString());
            reply.put("options", question.getAsJsonArray("options"));
            reply.put("answer", item.answer);
            reply.put("ans", question.get("ans").getAsString());
            reply.put("analysis", question.get("analysis").getAsString());
        }
        return reply;
    }

    // ---- helpers ----

    private static Map<String, Object> ok() {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("loginFlag", 0);
        return reply;
    }

    private static String format(long millis) {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date(millis));
    }

    private static List<Object> levels(StandInServer s) {
        List<Object> levels = new ArrayList<>();
        for (JsonObject level : s.list("levels")) {
            levels.add(level);
        }
        return levels;
    }

    /** Whether classNo is one of the user's classes (";"-joined). */
    private static boolean inClass(StandInServer s, String userId, String classNo) {
        JsonObject user = s.find("users", "user_id", userId);
        return user != null && Arrays.asList(user.get("classNo").getAsString().split(";")).contains(classNo);
    }

    /** A match of the user's class for the paper that has started and not ended, or null. */
    private static JsonObject openMatch(StandInServer s, String userId, String paperId) {
        long now = System.currentTimeMillis();
        for (JsonObject match : s.matches()) {
            if (match.get("paper_id").getAsString().equals(paperId) && inClass(s, userId, match.get("class_no").getAsString())
                    && s.matchStart(match) <= now && now < s.matchEnd(match)) {
                return match;
            }
        }
        return null;
    }

    private static Submission submission(String userId, String paperId) {
        synchronized (SUBMISSIONS) {
            Map<String, Submission> mine = SUBMISSIONS.get(userId);
            return mine == null ? null : mine.get(paperId);
        }
    }

    /** The submissions for the paper of the students who share the user's first class. */
    private static List<Submission> classSubmissions(StandInServer s, String userId, String paperId) {
        String classNo = s.find("users", "user_id", userId).get("classNo").getAsString().split(";")[0];
        List<Submission> list = new ArrayList<>();
        synchronized (SUBMISSIONS) {
            for (Map<String, Submission> mine : SUBMISSIONS.values()) {
                Submission submission = mine.get(paperId);
                if (submission != null && inClass(s, submission.userId, classNo)) {
                    list.add(submission);
                }
            }
        }
        return list;
    }

    private static void addErrorItem(String userId, String questionId, String answer) {
        synchronized (ERROR_ITEMS) {
            for (ErrorItem item : ERROR_ITEMS) {
                if (!item.removed && item.userId.equals(userId) && item.questionId.equals(questionId)) {
                    item.answer = answer;
                    item.status = 0;
                    return;
                }
            }
            ErrorItem item = new ErrorItem();
            item.itemId = ERROR_ITEMS.size() + 1;
            item.userId = userId;
            item.questionId = questionId;
            item.answer = answer;
            ERROR_ITEMS.add(item);
        }
    }

    private static ErrorItem item(String userId, String itemId) {
        synchronized (ERROR_ITEMS) {
            for (ErrorItem item : ERROR_ITEMS) {
                if (!item.removed && item.userId.equals(userId) && String.valueOf(item.itemId).equals(itemId)) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The user's items of a knowledge point: condition 0 all, 1 mastered, 2 not mastered. */
    private static List<ErrorItem> items(StandInServer s, String userId, String knowledgeId, int condition) {
        List<ErrorItem> list = new ArrayList<>();
        synchronized (ERROR_ITEMS) {
            for (ErrorItem item : ERROR_ITEMS) {
                boolean kept = condition == 0 || condition == 1 && item.status == 1 || condition == 2 && item.status == 0;
                if (!item.removed && item.userId.equals(userId) && kept
                        && s.find("questions", "question_id", item.questionId).get("knowledge_id").getAsString().equals(knowledgeId)) {
                    list.add(item);
                }
            }
        }
        return list;
    }
}
