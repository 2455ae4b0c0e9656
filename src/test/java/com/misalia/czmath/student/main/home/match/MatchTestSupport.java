package com.misalia.czmath.student.main.home.match;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misalia.czmath.R;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.StandInServer;

import static com.misalia.czmath.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the match and error-book tests. */
public final class MatchTestSupport {

    static final String BASE = "http://platform1.example:6060/app/";
    static ActivityController<? extends Activity> lastController;
    /** The student's main screen of the last openFromHome. */
    static Activity home;

    private MatchTestSupport() {
    }

    /** Forgets every stored match submission and error-book entry. */
    public static void clearSubmissions() {
        submissions().clear();
        server().store("errorItems", ArrayList::new).clear();
    }

    public static List<JsonObject> submissions() {
        return server().store("matchSubmissions", ArrayList::new);
    }

    public static String cookie() {
        return (String) PrefsUtils.get(app(), ExtraKeys.spName, ExtraKeys.cookie, "");
    }

    /**
     * Signs s1 in from the launcher, taps the match row of that name on the home tab and starts the
     * screen it opens (null when the tap opens nothing).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openFromHome(String name, Class<T> type) {
        home = loginAsStudent();
        RecyclerView list = find(home, R.id.rv_match);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        click(row(list, name));
        Intent intent = nextStartedActivity();
        if (type == null || intent == null) {
            return null;
        }
        lastController = Robolectric.buildActivity(type, intent).setup();
        idle();
        return (T) lastController.get();
    }

    /** The row of the match of that name on the home list. */
    public static View row(RecyclerView list, String name) {
        layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.tvTestpaperName)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no match " + name + " on the home list");
    }

    /** Does the page's part: the link android://...?query the page opens. */
    public static void page(Activity activity, String query) {
        WebView web = activity.findViewById(R.id.mWebView) != null ? activity.findViewById(R.id.mWebView)
                : activity.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "android://page?" + query);
        idle();
    }

    /** Another student's device: signs in and submits PA_SY_101 with these answers ("C;A;;;;"). */
    public static void submitAs(String userId, String answers) {
        submitAs(userId, answers, 300);
    }

    public static void submitAs(String userId, String answers, int seconds) {
        String cookie = server().issueSession(userId).split(";")[0];
        try {
            new OkHttpClient().newCall(new Request.Builder().url(BASE + "competition/competition_sumbit.action")
                    .header("cookie", cookie)
                    .post(new FormBody.Builder().add("paper_id", "PA_SY_101").add("question_id", "Q101;Q102;Q103;Q104;Q105;")
                            .add("question_result", answers).add("answer_result", "C;A;B;B;C;").add("all_time", String.valueOf(seconds)).build())
                    .build()).execute().close();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static String answersOf(JsonObject submission) {
        StringBuilder text = new StringBuilder();
        for (JsonElement answer : submission.getAsJsonArray("answers")) {
            text.append(answer.getAsString()).append(';');
        }
        return text.toString();
    }
}
