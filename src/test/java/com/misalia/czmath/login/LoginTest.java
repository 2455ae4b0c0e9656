/*
 * Robolectric tests of LoginActivity, run against the server reached through server() and the
 * shared support helpers. The two success tests check which main screen each user type lands on
 * and what is kept: the credentials and cookie in the "sanya" preferences, and the login bean in
 * BasicApplication. The refusal test runs one login screen through several refused attempts. The
 * last two tests follow the privacy link and the support contact screen.
 */
package com.misalia.czmath.login;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.misalia.czmath.BasicApplication;
import com.misalia.czmath.R;
import com.misalia.czmath.beans.LoginBean;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.perinfo.Activity_Privacy;
import com.misalia.czmath.student.main.StudentMainActivity;
import com.misalia.czmath.teacher.main.TeacherMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        appInForeground();
    }

    @Test
    public void studentSignsInToTheStudentMainScreenAndTheAccountIsSaved() {
        Activity main = loginAsStudent();
        assertTrue(main instanceof StudentMainActivity);
        // The saved username carries the platform suffix, while the login form holds the short
        // name.
        assertEquals("s1_sy", PrefsUtils.get(app(), "sanya", "username", ""));
        assertEquals("123456", PrefsUtils.get(app(), "sanya", "password", ""));
        String cookie = (String) PrefsUtils.get(app(), "sanya", "cookie", "");
        // Only the session pair is kept: the cookie must start with JSESSIONID= and contain no
        // ;-separated attributes. The cookie itself is the failure message.
        assertTrue(cookie, cookie.startsWith("JSESSIONID=") && !cookie.contains(";"));
        assertEquals("张小明", BasicApplication.getInstance().getLoginBean().getUsername());
    }

    @Test
    public void teacherSignsInToTheTeacherMainScreen() {
        Activity main = loginAsTeacher();
        assertTrue(main instanceof TeacherMainActivity);
        LoginBean.UserInfoBean info = BasicApplication.getInstance().getLoginBean().getUserInfo();
        assertEquals(32, info.getUser_type());
        // The teacher's classes arrive as one ;-joined string, which the honour screen later
        // splits into tabs.
        assertEquals("初一(1)班;初一(2)班", info.getClassName());
    }

    @Test
    public void refusedSignInsToastAndStayOnTheLoginScreen() {
        LoginActivity login = openLogin();
        ((EditText) find(login, R.id.et_username)).setText("s1");
        ((EditText) find(login, R.id.et_password)).setText("123456");
        // A direct click on login, before any submitLogin call, is refused with the agreement
        // toast.
        click(login, R.id.tv_login);
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());

        submitLogin(login, "s1", "");
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());

        submitLogin(login, "s1", "654321");
        // A wrong password is only found out by the server, so its toast arrives later and must be
        // waited for. The earlier checks toast at once.
        idleUntil(() -> "账号或密码错误，请重试".equals(ShadowToast.getTextOfLatestToast()));

        // Removing the active network makes even correct credentials stop at the no-network toast.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submitLogin(login, "s1", "123456");
        assertEquals(app().getString(R.string.no_network), ShadowToast.getTextOfLatestToast());

        // None of the attempts starts another activity or finishes the login screen.
        assertNull(nextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void privacyLinkOpensThePrivacyPolicy() {
        TextView privacy = find(openLogin(), R.id.tvPrivacy);
        ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class)[0].onClick(privacy);
        Activity_Privacy policy = startNext(Activity_Privacy.class);
        assertEquals("隐私政策", text(policy, R.id.toolbar_title));
        assertEquals(policy.getString(R.string.privacy_text), text(policy, R.id.tv_content));
    }

    @Test
    public void contactLineCopiesTheSupportContacts() {
        LoginActivity login = openLogin();
        click(login, R.id.SMS_registration);
        Activity_UserExperience contact = startNext(Activity_UserExperience.class);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);

        click(contact, R.id.tv_email);
        // Each contact row copies its value to the clipboard. The phone row also toasts what it
        // copied.
        assertEquals("13000000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制客服电话:13000000000", ShadowToast.getTextOfLatestToast());
        click(contact, R.id.tv_weixin);
        assertEquals("example_support", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The toolbar back image closes the contact screen.
        click(contact, R.id.toolbar_back_img);
        assertTrue(contact.isFinishing());
    }
}
