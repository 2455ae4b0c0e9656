package com.misalia.czmath.student.main.home.practice.answer;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.misalia.czmath.R;
import com.misalia.czmath.student.main.home.practice.resultdetail.PracticeResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.misalia.czmath.AppTestSupport.*;
import static com.misalia.czmath.student.main.PracticeTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PracticeAnswerTest {

    @Before
    @After
    public void fresh() {
        freshStudent();
    }

    /**
     * Signs the student in and builds the screen straight from an intent for knowledge point 1.1
     * at level 1, skipping the home list.
     */
    private PracticeAnswerActivity openPractice() {
        loginAsStudent();
        Intent intent = new Intent(app(), PracticeAnswerActivity.class)
                .putExtra("knowledge_id", "1.1").putExtra("mlevelId", "1");
        return Robolectric.buildActivity(PracticeAnswerActivity.class, intent).setup().get();
    }

    @Test
    public void thePagesAnswersReachTheStandInAndItsCallbackOpensTheResult() throws Exception {
        // Row 0 of the practice ground list supplies the extras, knowledge point 1.1 at level 1.
        PracticeAnswerActivity answer = startPractice(openPracticeGround(), 0);
        assertEquals("试练场", text(answer, R.id.toolbar_title));
        WebView web = find(answer, R.id.mWebView);
        // the address stays as written in the code; the WebView fetches nothing here
        Uri url = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("192.168.1.176", url.getHost());
        assertEquals("/static/practiceField.html", url.getPath());
        // The extra mlevelId reaches the page under a different query name, level_id.
        assertEquals("1.1", url.getQueryParameter("knowledge_id"));
        assertEquals("1", url.getQueryParameter("level_id"));
        assertNull(url.getQueryParameter("JSESSIONID")); // the session goes as the page's cookie, not in its address
        // This is the cookie the screen set for the page's URL; the requests below send it the way
        // the page itself would.
        String cookie = CookieManager.getInstance().getCookie(url.toString());

        // the page's part, against the stand-in that serves it, with the session the app passed on
        assertTrue(get("static/practiceField.html").contains("android://practice?code="));
        Map<String, String> form = new HashMap<>();
        form.put("knowledge_id", "1.1");
        assertEquals(3, page("testground/practiceQuestions.action", cookie, form)
                .getAsJsonObject("data").getAsJsonArray("questions").size());
        form.put("level_id", "1");
        // Answers go as question:choice pairs separated by commas; the server replies with the
        // next knowledge point, here 1.2.
        form.put("answers", "Q101:C,Q102:A,Q103:A");
        String next = page("testground/practiceSubmit.action", cookie, form).getAsJsonObject("data").get("next").getAsString();
        assertEquals("1.2", next);

        // The callback starts the result screen with the current point, the level and the next
        // point, and finishes the answer screen.
        pageCallsBack(answer, next);
        Intent result = nextStartedActivity();
        assertEquals(PracticeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1.1", result.getStringExtra("knowledge_id"));
        assertEquals("1", result.getStringExtra("mlevelId"));
        assertEquals("1.2", result.getStringExtra("nextKnowledge_id"));
        assertTrue(answer.isFinishing());
    }

    @Test
    public void thePageHidesAndShowsTheToolbar() {
        PracticeAnswerActivity answer = openPractice();
        WebView web = find(answer, R.id.mWebView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "android://toolbar?hidetoobar");
        assertEquals(View.GONE, find(answer, R.id.toolbar).getVisibility());
        client.shouldOverrideUrlLoading(web, "android://toolbar?opentoobar");
        assertEquals(View.VISIBLE, find(answer, R.id.toolbar).getVisibility());
        // Toolbar messages start no other screen.
        assertNull(nextStartedActivity());
    }

    @Test
    public void backAsksBeforeLeaving() {
        PracticeAnswerActivity answer = openPractice();
        // Back asks first: cancel closes the dialog and keeps the screen open.
        answer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定要退出吗？", ((android.widget.TextView) dialog.findViewById(R.id.msg)).getText().toString());
        click(dialog.findViewById(R.id.cancel_button));
        assertFalse(dialog.isShowing());
        assertFalse(answer.isFinishing());

        // The toolbar's back arrow goes through the same dialog, and only confirm finishes the
        // screen.
        click(navigationButton(answer));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        assertTrue(answer.isFinishing());
    }

    /** The toolbar's back arrow. */
    private static View navigationButton(PracticeAnswerActivity answer) {
        // Returns the first ImageButton child of the support Toolbar, which is where it keeps its
        // navigation button.
        android.support.v7.widget.Toolbar toolbar = find(answer, R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no back arrow");
    }
}
