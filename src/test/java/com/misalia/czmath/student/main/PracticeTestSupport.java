package com.misalia.czmath.student.main;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misalia.czmath.R;
import com.misalia.czmath.student.main.home.practice.answer.PracticeAnswerActivity;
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

    /** The view of the home tab of the student's main screen. */
    public static View home(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("studentHomeFragment").getView();
    }

    /** A list of the home tab, laid out so its rows exist. */
    public static RecyclerView homeList(Activity main, int id) {
        RecyclerView list = home(main).findViewById(id);
        layout(list);
        return list;
    }

    /** A view of a row of a list of the home tab. */
    public static View homeRow(Activity main, int listId, int position, int id) {
        return homeList(main, listId).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Signs s1 in from the launcher and switches the home tab to the practice ground (level 1). */
    public static Activity openPracticeGround() {
        Activity main = loginAsStudent();
        click(home(main).findViewById(R.id.tv_title_toggle));
        idleUntil(() -> homeList(main, R.id.rv_practice).getAdapter().getItemCount() > 0);
        return main;
    }

    /** Taps 开始练习 on a row of the practice ground and returns the practice screen. */
    public static PracticeAnswerActivity startPractice(Activity main, int row) {
        click(homeRow(main, R.id.rv_practice, row, R.id.ll_start));
        return startNext(PracticeAnswerActivity.class);
    }

    /** What the practice page does at its end: navigates to android://...?code=next. */
    public static void pageCallsBack(PracticeAnswerActivity answer, String next) {
        WebView web = find(answer, R.id.mWebView);
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "android://practice?code=" + next)) {
            throw new AssertionError("the app did not take the android: callback");
        }
    }

    /** Forgets what s1 practised and watched in the stand-in, so each test starts from the seed. */
    public static void freshStudent() {
        server().store("practiceRecords", HashMap::new).remove("s1_sy");
        server().store("practiceVideos", HashMap::new).remove("s1_sy");
    }

    /** Posts a form with the session cookie to the stand-in as the practice page does; returns the JSON reply. */
    public static JsonObject page(String path, String cookie, Map<String, String> form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        try (Response response = new OkHttpClient().newCall(
                new Request.Builder().url(BASE + path).header("Cookie", cookie).post(body.build()).build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Does what the practice page does for the signed-in student: sends the answers
     * ("Q101:C,...") of a knowledge point; returns the knowledge point to challenge next.
     */
    public static String practise(String knowledgeId, String answers) throws IOException {
        Map<String, String> form = new HashMap<>();
        form.put("knowledge_id", knowledgeId);
        form.put("answers", answers);
        return page("testground/practiceSubmit.action", (String) PrefsUtils.get(app(), ExtraKeys.spName, ExtraKeys.cookie, ""), form).getAsJsonObject("data").get("next").getAsString();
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
