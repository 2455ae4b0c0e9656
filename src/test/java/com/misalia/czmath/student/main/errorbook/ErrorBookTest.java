/*
 * Seeds one match submission for s1 with four wrong answers across two knowledge points, then
 * drives the error-book tab. It covers the list of points with their mastered counts, the page of
 * a point's questions, the detail screen's master and remove actions, and the condition picker.
 * After each change the tab is left and reopened, because returning to the tab is what loads the
 * list again.
 */
package com.misalia.czmath.student.main.errorbook;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.misalia.czmath.R;
import com.misalia.czmath.student.main.errorbook.detail.ErrorBookDetailActivity;
import com.misalia.czmath.student.main.errorbook.errorlist.ErrorBookListActivity;
import com.misalia.czmath.student.main.home.match.MatchTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The error book of s1 after a match with wrong answers. */
@RunWith(RobolectricTestRunner.class)
public class ErrorBookTest {

    /**
     * Main screen of the current test, set by openErrorBookTab; tabView and backToTab use it, so
     * openErrorBookTab must run first.
     */
    Activity main;

    @Before
    public void wrongAnswers() {
        // Clears earlier submissions and entries so the answers below are the only source of wrong
        // questions.
        MatchTestSupport.clearSubmissions();
        MatchTestSupport.submitAs("s1_sy", "C;B;;;;"); // wrong: Q102, Q103 (有理数), Q104, Q105 (绝对值)
    }

    /** Signs s1 in from the launcher and opens the error-book tab. */
    RecyclerView openErrorBookTab() {
        main = loginAsStudent();
        click(main, R.id.rl_errorbook);
        return tabView(R.id.mRecyclerView);
    }

    /** A view of the error-book tab (the home tab has views of the same ids). */
    <T extends View> T tabView(int id) {
        // Searches inside the error-book fragment's own view, because a lookup on the activity
        // could return the home tab's view with the same id.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("studentErrorBookFragment")
                .getView().findViewById(id);
    }

    /** Back on the tab after another: the list loads again. */
    void backToTab() {
        click(main, R.id.rl_home);
        click(main, R.id.rl_errorbook);
    }

    static String row(RecyclerView list, int position, int id) {
        layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void errorBook_listsPointsOpensTheQuestionMarksAndRemovesIt() {
        RecyclerView list = openErrorBookTab();
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Lays out the whole window so the list gets a real size; the height check then shows the
        // list is not collapsed.
        layout(main.getWindow().getDecorView());
        assertTrue(list.getHeight() > 0);
        assertEquals("有理数", row(list, 0, R.id.tv_name));
        // 0/2: 有理数 has two wrong questions, Q102 and Q103, and neither is mastered yet.
        assertEquals("已会 0/2", row(list, 0, R.id.tv_masternum));

        clickRow(list, 0);
        ErrorBookListActivity errors = startNext(ErrorBookListActivity.class);
        WebView page = find(errors, R.id.webview);
        assertEquals("http://platform1.example:6060/app/stu-errorbook.html", shadowOf(page).getLastLoadedUrl());
        assertEquals(MatchTestSupport.cookie(), CookieManager.getInstance().getCookie(shadowOf(page).getLastLoadedUrl()));
        // The shadow WebView does not call the client's callbacks itself, so the test fires
        // onPageFinished to make the screen run its script.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals("javascript:stu_errorbook('1.1','0')", shadowOf(page).getLastEvaluatedJavascript());
        String itemId = item("Q102").get("item_id").getAsString();
        // Plays the page's callback for a tapped question, passing its item id; this opens the
        // detail screen.
        MatchTestSupport.page(errors, "args=" + itemId + ",0");

        ErrorBookDetailActivity detail = startNext(ErrorBookDetailActivity.class);
        WebView content = find(detail, R.id.mWebView);
        shadowOf(content).getWebViewClient().onPageFinished(content, shadowOf(content).getLastLoadedUrl());
        assertEquals("javascript:stu_errorcon('" + itemId + "')", shadowOf(content).getLastEvaluatedJavascript());
        click(detail, R.id.tv_master);
        // Waiting until the master button is disabled gives the request time to finish before the
        // tab reloads.
        idleUntil(() -> !find(detail, R.id.tv_master).isEnabled());
        backToTab();
        idleUntil(() -> "已会 1/2".equals(row(list, 0, R.id.tv_masternum)));

        // The same detail instance is still open, so removal is tapped there; 有理数 then has one
        // question left, hence 0/1.
        click(detail, R.id.tv_remove);
        assertEquals("成功移出错题本", awaitToast());
        assertTrue(detail.isFinishing());
        backToTab();
        idleUntil(() -> "已会 0/1".equals(row(list, 0, R.id.tv_masternum)));
    }

    @Test
    public void conditionPicker_filtersMasteredAndNotReviewed() {
        // Marks both 绝对值 entries mastered in the server's store before sign-in, so the tab's first
        // load already reflects it.
        item("Q104").addProperty("status", 1);
        item("Q105").addProperty("status", 1); // 绝对值 all mastered, 有理数 none
        RecyclerView list = openErrorBookTab();
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        pickCondition(1); // 已会
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("绝对值", row(list, 0, R.id.tv_name));
        pickCondition(2); // 未复习
        idleUntil(() -> "有理数".equals(row(list, 0, R.id.tv_name)));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Opens the condition popup, clicks an option through its adapter's view, then idles so the
     * filtered reload starts.
     */
    void pickCondition(int position) {
        click(tabView(R.id.tv_state));
        ListView options = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_options);
        options.performItemClick(options.getAdapter().getView(position, null, options), position, position);
        idle();
    }

    static JsonObject item(String questionId) {
        // Returns the stored entry object itself, so adding properties to it changes what the
        // server later reports.
        List<JsonObject> items = server().store("errorItems", ArrayList::new);
        for (JsonObject item : items) {
            if (item.get("question_id").getAsString().equals(questionId)) {
                return item;
            }
        }
        throw new AssertionError("no error-book entry for " + questionId);
    }
}
