/*
 * Robolectric tests of the silent sign-in that SourceActivity starts when an account is saved in
 * the "sanya" preferences. Each test first sets up the saved state: a working login, refused
 * credentials or a broken base URL. It then calls restart, which builds SourceActivity, takes the
 * service intent it started, runs DarkLoginService on that intent and waits for the next activity
 * launch. The assertions check which activity was started, the toast, that SourceActivity is
 * finishing, and whether the saved username and password are kept.
 */
package com.misalia.czmath.framwork.service;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.misalia.czmath.BasicApplication;
import com.misalia.czmath.R;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.login.LoginActivity;
import com.misalia.czmath.source.SourceActivity;
import com.misalia.czmath.student.main.StudentMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DarkLoginServiceTest {

    @Before
    public void setUp() {
        appInForeground();
    }

    @Test
    public void restartWithTheSavedAccountSignsInByItself() {
        loginAsStudent();
        BasicApplication.getInstance().setLoginBean(null); // a restart keeps only what was saved

        SourceActivity source = restart();
        // restart has already drained any launch left over from loginAsStudent, so this intent is
        // the one that follows the service's sign-in.
        Intent main = nextStartedActivity();
        assertEquals(StudentMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(source.isFinishing());
        assertEquals("张小明", BasicApplication.getInstance().getLoginBean().getUsername());
    }

    @Test
    public void savedAccountRefusedNowClearsItAndShowsThePlatformList() {
        openLogin(); // the platform 三亚平台 is remembered
        // Each row holds a username, a password and the toast expected for that pair: an unknown
        // account, a wrong password and an expired account. All three must end the same way.
        String[][] cases = {{"nobody_sy", "123456", "此用户未注册"}, {"s1_sy", "654321", "密码不正确"},
                {"s9_sy", "123456", "用户已过期"}};
        for (String[] c : cases) {
            PrefsUtils.put(app(), "sanya", "username", c[0]);
            PrefsUtils.put(app(), "sanya", "password", c[1]);
            SourceActivity source = restart();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertTrue(source.isFinishing());
            // A refused account is wiped, so both keys read back as the empty default.
            assertEquals("", PrefsUtils.get(app(), "sanya", "username", ""));
            assertEquals("", PrefsUtils.get(app(), "sanya", "password", ""));
            RecyclerView list = find(startNext(SourceActivity.class), R.id.mRecyclerView);
            // A filled platform list (8 rows with the seeded data) shows that SourceActivity
            // offers the platform choice again instead of signing in.
            assertEquals(8, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void failedRequestKeepsTheSavedAccountAndOpensLogin() {
        loginAsStudent();
        // Appending "gone/" to the saved base URL makes the request fail while the saved
        // credentials stay valid, which separates a network failure from a refusal.
        PrefsUtils.put(app(), "sanya", ExtraKeys.urlKey, PrefsUtils.get(app(), "sanya", ExtraKeys.urlKey, "") + "gone/");
        SourceActivity source = restart();
        assertEquals(app().getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertTrue(source.isFinishing());
        assertEquals("s1", text(startNext(LoginActivity.class), R.id.et_username));
        // Unlike the refused cases above, a network failure opens the login screen prefilled with
        // the short user name and keeps the saved password.
        assertNotEquals("", PrefsUtils.get(app(), "sanya", "password", ""));
    }

    /** The launcher again: with a saved account it starts DarkLoginService, which is run here. */
    private static SourceActivity restart() {
        // Drains any pending activity launch, so the later peekNextStartedActivity check sees only
        // launches that follow the service.
        nextStartedActivity();
        SourceActivity source = Robolectric.buildActivity(SourceActivity.class).setup().get();
        Intent service = shadowOf(app()).getNextStartedService();
        assertNotNull(service);
        // Robolectric does not run the service by itself. Building it from the captured intent and
        // calling handleIntent runs the sign-in here.
        Robolectric.buildIntentService(DarkLoginService.class, service).create().handleIntent();
        // The service's result may arrive later, so the helper returns only once some activity
        // launch has been queued.
        idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return source;
    }
}
