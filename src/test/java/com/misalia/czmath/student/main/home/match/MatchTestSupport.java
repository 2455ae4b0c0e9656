package com.misalia.czmath.student.main.home.match;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misalia.czmath.R;
import com.misalia.czmath.beans.MatchBean;
import com.misalia.czmath.framwork.BaseUrlHolder;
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
        return (String) PrefsUtils.get(app(), ExtraKeys.emptyValue, ExtraKeys.cookie, "");
    }

    /** Signs s1 in (TEMPORARY: direct session until the launcher login lands). */
    public static Activity signIn() {
        String cookie = server().issueSession("s1_sy").split(";")[0];
        PrefsUtils.put(app(), ExtraKeys.emptyValue, ExtraKeys.cookie, cookie);
        BaseUrlHolder.baseUrl = BASE;
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Taps the match row of that name on the home list and starts the screen it opens (null when
     * the tap opens nothing).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openFromHome(String name, Class<T> type) {
        Activity home = signIn();
        List<MatchBean.CompetitionListBean> all = new ArrayList<>();
        for (int level = 1; level <= 2; level++) {
            all.addAll(MatchRemoteRepository.getInstance().fetchCompetitions(level, cookie()).blockingFirst().body().getCompetition_list());
        }
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        MatchPaperAdpater adapter = new MatchPaperAdpater(home);
        list.setAdapter(adapter);
        adapter.setCompetitions(all);
        layout(list);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvTestpaperName);
            if (name.equals(title.getText().toString())) {
                click(list.findViewHolderForAdapterPosition(i).itemView);
                Intent intent = shadowOf(home).getNextStartedActivity();
                if (type == null || intent == null) {
                    return null;
                }
                lastController = Robolectric.buildActivity(type, intent).setup();
                idle();
                return (T) lastController.get();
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
