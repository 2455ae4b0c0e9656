/*
 * Robolectric tests of choosing and saving an avatar in UpdateHeaderActivity, which openAvatars
 * reaches from a student's me tab through PerInfoActivity. The first test moves the selection mark
 * to the next of ten icons and saves. It then checks the new index on the server, in the login
 * bean and in the me tab's drawable, and finally restores the server value, because server state
 * is shared with other tests. The second test makes the server reject the session in two ways and
 * checks each toast and the return to SourceActivity.
 */
package com.misalia.czmath.header;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misalia.czmath.BasicApplication;
import com.misalia.czmath.R;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.perinfo.PerInfoActivity;
import com.misalia.czmath.source.SourceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateHeaderActivityTest {

    @Before
    public void setUp() {
        appInForeground();
    }

    @Test
    public void chosenAvatarIsSavedAndShownOnTheMeTab() {
        Activity main = loginAs("s2", "123456", "student.main.StudentMainActivity");
        UpdateHeaderActivity avatars = openAvatars(main);
        RecyclerView list = find(avatars, R.id.recyclerview);
        int current = BasicApplication.getInstance().getLoginBean().getHead_icon();
        // Wraps within the ten icons: if current is 9, chosen is (9 + 1) % 10 = 0.
        int chosen = (current + 1) % 10;
        // The icon rows arrive asynchronously, so marks are read only once all ten rows exist.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, mark(list, current));

        clickRow(list, chosen);
        idleUntil(() -> mark(list, chosen) == View.VISIBLE);
        // Only one row is marked at a time: marking the chosen row clears the previous mark.
        assertEquals(View.INVISIBLE, mark(list, current));
        click(avatars, R.id.tv_save);
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(chosen, server().user("s2_sy").get("head_icon").getAsInt());
        assertEquals(chosen, BasicApplication.getInstance().getLoginBean().getHead_icon());
        click(main, R.id.rl_home);
        click(main, R.id.rl_me);
        View me = ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("studentMeFragment").getView();
        int shown = shadowOf(((android.widget.ImageView) me.findViewById(R.id.civ_header)).getDrawable()).getCreatedFromResId();
        // Icon indexes start at zero, but drawable names start at one and use two digits: index 0
        // shows headicon01 and index 9 shows headicon10.
        assertEquals(String.format("headicon%02d", chosen + 1), main.getResources().getResourceEntryName(shown));
        server().user("s2_sy").addProperty("head_icon", current); // back as the seed has it, for other tests
    }

    @Test
    public void refusedSessionGivesItsToastAndGoesBackToLogin() {
        Activity main = loginAs("s3", "123456", "student.main.StudentMainActivity");
        server().issueSession("s3_sy"); // signed in elsewhere
        UpdateHeaderActivity avatars = openAvatars(main);
        click(avatars, R.id.tv_save);
        idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // A clash shows its own toast and clears the saved cookie to the empty default.
        assertEquals(app().getString(R.string.clash_str), ShadowToast.getTextOfLatestToast());
        assertEquals(SourceActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("", PrefsUtils.get(app(), "sanya", "cookie", ""));

        PrefsUtils.put(app(), "sanya", "cookie", "JSESSIONID=ended"); // a session the server no longer knows
        avatars = openAvatars(main);
        click(avatars, R.id.tv_save);
        idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // A cookie the server does not recognise gives the timeout toast instead of the clash
        // toast, and still leads back to SourceActivity.
        assertEquals(app().getString(R.string.overtime_str), ShadowToast.getTextOfLatestToast());
        assertEquals(SourceActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /**
     * Goes from the me tab avatar to PerInfoActivity, then through its header row to
     * UpdateHeaderActivity. Each startNext takes the activity that the previous click started.
     */
    private static UpdateHeaderActivity openAvatars(Activity main) {
        click(main, R.id.rl_me);
        View me = ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("studentMeFragment").getView();
        click(me.findViewById(R.id.civ_header));
        PerInfoActivity info = startNext(PerInfoActivity.class);
        click(info, R.id.ll_header);
        return startNext(UpdateHeaderActivity.class);
    }

    /**
     * Lays the list out first so that findViewHolderForAdapterPosition has a holder for the row,
     * then returns the visibility of that row's selected sign.
     */
    private static int mark(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ib_selected_sign).getVisibility();
    }
}
