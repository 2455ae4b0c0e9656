package com.misalia.czmath.student.main;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misalia.czmath.BasicApplication;
import com.misalia.czmath.beans.LoginBean;
import com.misalia.czmath.framwork.BaseUrlHolder;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.misalia.czmath.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the student practice tests. */
public final class PracticeTestSupport {

    public static final String BASE = "http://platform1.example:6060/app/";

    private PracticeTestSupport() {
    }

    /** Signs s1 in (TEMPORARY: direct session until the launcher login lands). */
    public static void signInStudent() {
        signIn("s1_sy", "{flag:1,user_id:'s1_sy',username:'张小明',head_icon:0,"
                + "userInfo:{user_type:4,classNo:'0003024',className:'初一(1)班'}}");
    }

    /** Signs t1 in (TEMPORARY: direct session until the launcher login lands). */
    public static void signInTeacher() {
        signIn("t1_sy", "{flag:1,user_id:'t1_sy',username:'赵老师',head_icon:1,"
                + "userInfo:{user_type:32,classNo:'0003024;0002002',className:'初一(1)班;初一(2)班'}}");
    }

    private static void signIn(String userId, String loginJson) {
        appInForeground();
        String cookie = server().issueSession(userId).split(";")[0];
        PrefsUtils.put(app(), ExtraKeys.emptyValue, ExtraKeys.cookie, cookie);
        BaseUrlHolder.baseUrl = BASE;
        ((BasicApplication) app()).setLoginBean(new Gson().fromJson(loginJson, LoginBean.class));
    }

    /** Forgets what s1 practised and watched in the stand-in, so each test starts from the seed. */
    public static void freshStudent() {
        server().store("practiceRecords", HashMap::new).remove("s1_sy");
        server().store("practiceVideos", HashMap::new).remove("s1_sy");
    }

    /** Posts a form to the stand-in as the practice page does and returns the JSON reply. */
    public static JsonObject page(String path, Map<String, String> form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        try (Response response = new OkHttpClient().newCall(
                new Request.Builder().url(BASE + path).post(body.build()).build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Does what the practice page does for the signed-in student: sends the answers
     * ("Q101:C,...") of a knowledge point; returns the knowledge point to challenge next.
     */
    public static String practise(String knowledgeId, String answers) throws IOException {
        Map<String, String> form = new HashMap<>();
        form.put("JSESSIONID", ((String) PrefsUtils.get(app(), ExtraKeys.emptyValue, ExtraKeys.cookie, "")).split("=", 2)[1]);
        form.put("knowledge_id", knowledgeId);
        form.put("answers", answers);
        return page("testground/practiceSubmit.action", form).getAsJsonObject("data").get("next").getAsString();
    }

    /** The text the stand-in serves at path (GET). */
    public static String get(String path) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(BASE + path).build()).execute()) {
            return response.body().string();
        }
    }

    /** Like idleUntil, but moves the clock on as well, which the player's own thread runs by. */
    public static void playUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 3 * WAIT_MILLIS;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met while playing");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }
}
