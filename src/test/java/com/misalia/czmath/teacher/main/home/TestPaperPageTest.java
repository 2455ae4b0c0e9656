package com.misalia.czmath.teacher.main.home;

import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.misalia.czmath.R;
import com.misalia.czmath.teacher.main.TeacherTestSupport;
import com.misalia.czmath.teacher.main.home.setting.SetMatchActivity;
import com.misalia.czmath.teacher.main.home.testpaper.TestPapersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.misalia.czmath.AppTestSupport.*;
import static com.misalia.czmath.teacher.main.TeacherTestSupport.BASE;
import static com.misalia.czmath.teacher.main.TeacherTestSupport.cookie;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: a paper's page loads the stand-in's setGame.html with the session; back walks its history. */
@RunWith(RobolectricTestRunner.class)
public class TestPaperPageTest {

    @Test
    public void rowOpensPaperPage_backWalksHistory_buttonOpensSetMatch() {
        TeacherTestSupport.openHome();
        TestPapersActivity page = TeacherTestSupport.openPaper("有理数单元测试", TestPapersActivity.class);
        assertEquals("有理数单元测试", text(page, R.id.text_toolbar_title));
        WebView web = find(page, R.id.mWebView);
        // The shadow records the last URL passed to the WebView, so this is the address the
        // activity built from the paper id.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(BASE + "setGame.html?paper_id=PA_SY_101", url);
        // The cookie must be registered for this exact URL, or the page's own requests would go
        // out without the session.
        assertTrue(CookieManager.getInstance().getCookie(url).contains(cookie()));
        // what the page is and the data it loads for itself with that session
        assertTrue(TeacherTestSupport.get(url).contains("deploy/paper_preview.action"));
        // Requests the JSONP address the page uses; the reply has to be wrapped in the showPaper
        // callback and hold the paper name and one of its question texts.
        String data = TeacherTestSupport.get(BASE + "deploy/paper_preview.action?jsonpcallback=showPaper&paper_id=PA_SY_101");
        assertTrue(data, data.startsWith("showPaper(") && data.contains("\"paper_name\":\"有理数单元测试\"")
                && data.contains("下列各数中，是负数的是"));

        // the page, loaded, opens a question (a history entry) and tells the app
        shadowOf(web).pushEntryToHistory(url);
        // Two history entries are pushed so the WebView has an earlier page to go back to when
        // Back is pressed.
        shadowOf(web).pushEntryToHistory(url + "#q0");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "android://question?detail=Q101"));
        assertEquals("题目详情", text(page, R.id.text_toolbar_title));
        // Back is consumed rather than closing the activity: it becomes exactly one goBack on the
        // WebView, and the title returns to the paper name.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals("有理数单元测试", text(page, R.id.text_toolbar_title));

        // The tips frame starts SetMatchActivity, which must receive the name of the paper shown
        // here.
        click(page, R.id.base_tips_frame);
        SetMatchActivity set = startNext(SetMatchActivity.class);
        assertEquals("有理数单元测试", text(set, R.id.tv_papername));
    }
}
