/*
 * Robolectric tests of logging out from PerInfoActivity, opened by tapping the avatar on a
 * student's me tab. The first test checks the account shown, that the saved credentials and cookie
 * are wiped, that SourceActivity starts as a new cleared task, and that the server records the
 * sign-off. The second test breaks the base URL and checks that the login bean is still cleared.
 */
package com.misalia.czmath.perinfo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.misalia.czmath.BasicApplication;
import com.misalia.czmath.R;
import com.misalia.czmath.framwork.BaseUrlHolder;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.source.SourceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PerInfoActivityTest {

    @Before
    public void setUp() {
        appInForeground();
    }

    @Test
    public void personalInfoShowsTheAccountAndLogsOut() {
        click(MeTabTest.meTab(loginAsStudent(), "studentMeFragment").findViewById(R.id.civ_header));
        PerInfoActivity info = startNext(PerInfoActivity.class);
        assertEquals("姓名：张小明", text(info, R.id.tv_name));
        assertEquals("账号：s1_sy", text(info, R.id.tv_userid));
        // This screen's avatar names use head_icon with an underscore, unlike the me tab, but the
        // same plus-one, two-digit index.
        assertEquals(String.format("head_icon%02d", server().user("s1_sy").get("head_icon").getAsInt() + 1),
                MeTabTest.avatarOf(info.getWindow().getDecorView()));

        List<String> signOffs = server().store("signOffs", ArrayList::new);
        // The count taken before the click points at the sign-off this logout adds, whatever
        // earlier tests stored.
        int before = signOffs.size();
        click(info, R.id.tv_logout);
        assertTrue(info.isFinishing());
        for (String key : new String[]{"username", "password", "cookie"}) {
            assertEquals("", PrefsUtils.get(app(), "sanya", key, ""));
        }
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that both are set and ignores any others.
        assertEquals(newTask, shadowOf(app()).peekNextStartedActivity().getFlags() & newTask);
        RecyclerView list = find(startNext(SourceActivity.class), R.id.mRecyclerView);
        assertEquals(8, list.getAdapter().getItemCount());
        // The login bean is cleared after the screen change, so the test waits for that before
        // reading the server's record.
        idleUntil(() -> BasicApplication.getInstance().getLoginBean() == null);
        assertEquals("s1_sy", signOffs.get(before));
    }

    @Test
    public void failedLogoutStillClearsTheLogin() {
        Activity main = loginAsStudent();
        // Changing BaseUrlHolder.baseUrl while the test runs makes the logout request fail.
        BaseUrlHolder.baseUrl += "gone/";
        click(MeTabTest.meTab(main, "studentMeFragment").findViewById(R.id.civ_header));
        click(startNext(PerInfoActivity.class), R.id.tv_logout);
        idleUntil(() -> BasicApplication.getInstance().getLoginBean() == null);
    }
}
