package com.misalia.czmath.teacher.main.statistics;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.teacher.main.TeacherTestSupport;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.misalia.czmath.AppTestSupport.*;

/** Shared steps of the teacher statistics tests. */
final class StatsTestSupport {

    static final String BASE = "http://platform1.example:6060/app/";

    private StatsTestSupport() {
    }

    /** Signs t1 in from the launcher and opens the statistics tab; returns the tab's view. */
    static View openStatistics() {
        FragmentActivity main = loginAsTeacher();
        click(find(main, R.id.rl_statistics));
        return main.getSupportFragmentManager().findFragmentByTag("TeacherStatisticsFragment").getView();
    }

    /** A view of the tab (the main screen holds other tabs with the same ids). */
    @SuppressWarnings("unchecked")
    static <T extends View> T in(View tab, int id) {
        return (T) tab.findViewById(id);
    }

    static String textIn(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** Opens a picker of the tab and picks the option. */
    static void pick(View tab, int picker, String option) {
        click(tab.findViewById(picker));
        TeacherTestSupport.pickOption((Activity) tab.getContext(), option);
    }

    /** Waits for the tab's first match list. */
    static RecyclerView matchList(View tab) {
        RecyclerView list = in(tab, R.id.matchList);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * The class's submissions of PA_SY_101 (有理数单元测试: Q101-Q103 有理数, Q104-Q105 绝对值, answers
     * C A B B C), made anew through the match submit path as the students' app does: 张小明 all right
     * in 200 s, 李小红 three right (Q103 and Q105 wrong) in 300 s.
     */
    static void submitTwo() {
        server().store("matchSubmissions", ArrayList::new).clear();
        submitAs("s1_sy", "C;A;B;B;C;", 200);
        submitAs("s2_sy", "C;A;A;B;;", 300);
    }

    static void submitAs(String userId, String answers, int seconds) {
        String cookie = server().issueSession(userId).split(";")[0];
        try {
            new OkHttpClient().newCall(new Request.Builder().url(BASE + "competition/competition_sumbit.action")
                    .header("cookie", cookie)
                    .post(new FormBody.Builder().add("paper_id", "PA_SY_101").add("question_id", "Q101;Q102;Q103;Q104;Q105;")
                            .add("question_result", answers).add("answer_result", "C;A;B;B;C;")
                            .add("all_time", String.valueOf(seconds)).build())
                    .build()).execute().close();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The rows of a list, each as its shown texts of these ids joined by "|". */
    static List<String> rows(RecyclerView list, int... ids) {
        layout(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            List<String> texts = new ArrayList<>();
            for (int id : ids) {
                TextView view = row.findViewById(id);
                texts.add(view.getVisibility() == View.VISIBLE ? view.getText().toString() : "");
            }
            rows.add(String.join("|", texts));
        }
        return rows;
    }
}
