/*
 * Checks the student home tab: the match list and its state filter with the empty text, and the
 * practice ground's level header, stars, my-practice toggle and level picker. It also checks that
 * level tabs are not duplicated when a fragment's view is rebuilt, and how the tab reacts to a
 * replaced or missing session. s1's practice records are reset around each test so every test
 * starts from the seed.
 */
package com.misalia.czmath.student.main.home;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.student.main.StudentHomeFragment;
import com.misalia.czmath.source.SourceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static com.misalia.czmath.AppTestSupport.*;
import static com.misalia.czmath.student.main.PracticeTestSupport.*;
import static com.misalia.czmath.teacher.main.TeacherTestSupport.pickOption;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class StudentHomeTest {

    /**
     * Runs both before and after each test, so practice from one test cannot reach the next even
     * when a test fails midway.
     */
    @Before
    @After
    public void fresh() {
        freshStudent();
    }

    private static String rowText(Activity main, int list, int position, int id) {
        return ((TextView) homeRow(main, list, position, id)).getText().toString();
    }

    private static int rows(Activity main, int list) {
        return homeList(main, list).getAdapter().getItemCount();
    }

    @Test
    public void theMatchListFollowsTheStateFilter() {
        Activity main = loginAsStudent();
        // Unfiltered, s1 sees three matches; filtering to 未完成 narrows the list to one.
        idleUntil(() -> rows(main, R.id.rv_match) == 3);
        assertEquals("有理数单元测试", rowText(main, R.id.rv_match, 0, R.id.tvTestpaperName));
        assertEquals("试题数量:5", rowText(main, R.id.rv_match, 0, R.id.tvTestpaperNum));

        click(home(main).findViewById(R.id.tv_state));
        pickOption(main, "未完成");
        idleUntil(() -> rows(main, R.id.rv_match) == 1);
        assertEquals("绝对值小测", rowText(main, R.id.rv_match, 0, R.id.tvTestpaperName));
        assertEquals(View.GONE, home(main).findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void noMatchInTheChosenStateShowsTheEmptyText() {
        // s3 has a single match, so the 未完成 filter empties the list and the empty text takes its
        // place.
        Activity main = loginAs("s3", "123456", "student.main.StudentMainActivity");
        idleUntil(() -> rows(main, R.id.rv_match) == 1);
        click(home(main).findViewById(R.id.tv_state));
        pickOption(main, "未完成");
        idleUntil(() -> home(main).findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home(main).findViewById(R.id.rv_match).getVisibility());
    }

    @Test
    public void thePracticeGroundShowsTheLevelAndFollowsLevelAndMyPractice() throws Exception {
        Activity main = loginAsStudent();
        // Submits answers for point 1.1 before the ground is shown, so the list loads with 有理数
        // mastered: 1/2 in the header and three stars in its row.
        practise("1.1", "Q101:C,Q102:A,Q103:A");
        click(home(main).findViewById(R.id.tv_title_toggle));
        idleUntil(() -> rows(main, R.id.rv_practice) == 2);
        View home = home(main);
        assertEquals("试炼场", ((TextView) home.findViewById(R.id.tv_title_toggle)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_cup).getVisibility());
        assertEquals("知识点掌握1/2  已观看视频0/2", ((TextView) home.findViewById(R.id.tv_learning)).getText().toString());
        assertEquals("有理数", rowText(main, R.id.rv_practice, 0, R.id.tv_papername));
        assertEquals("已掌握", rowText(main, R.id.rv_practice, 0, R.id.tv_msterstate));
        assertEquals(3, ((LinearLayout) homeRow(main, R.id.rv_practice, 0, R.id.ll_starts)).getChildCount());
        assertEquals("绝对值", rowText(main, R.id.rv_practice, 1, R.id.tv_papername));
        // The unpractised point's state label is INVISIBLE, so it keeps its space in the row.
        assertEquals(View.INVISIBLE, homeRow(main, R.id.rv_practice, 1, R.id.tv_msterstate).getVisibility());

        click(home.findViewById(R.id.ll_mypractice));
        // My-practice shows only practised points, here one, and hides the level picker; a second
        // tap turns it off again.
        idleUntil(() -> rows(main, R.id.rv_practice) == 1);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.tv_score).getVisibility());
        click(home.findViewById(R.id.ll_mypractice));
        idleUntil(() -> rows(main, R.id.rv_practice) == 2);

        click(home.findViewById(R.id.tv_score));
        pickOption(main, "第二关");
        // 第二关 is a level s1 has not practised, so the header drops to 0/2.
        idleUntil(() -> "合并同类项".equals(rowText(main, R.id.rv_practice, 0, R.id.tv_papername)));
        assertEquals("一元一次方程", rowText(main, R.id.rv_practice, 1, R.id.tv_papername));
        assertEquals("知识点掌握0/2  已观看视频0/2", ((TextView) home.findViewById(R.id.tv_learning)).getText().toString());
    }

    @Test
    public void theLevelTabsAreNotRepeatedWhenTheViewIsMadeAgain() {
        FragmentManager fragments = ((FragmentActivity) loginAsStudent()).getSupportFragmentManager();
        MatchFragment levels = new MatchFragment();
        // Adds a new MatchFragment into the main screen's container so its view can be detached
        // and reattached.
        fragments.beginTransaction().add(R.id.container, levels).commitNow();
        idleUntil(() -> ((ViewPager) levels.getView().findViewById(R.id.viewpager)).getAdapter() != null);
        int count = ((ViewPager) levels.getView().findViewById(R.id.viewpager)).getAdapter().getCount();
        // Detach and attach rebuild the view on the same instance; the page count must equal the
        // first count and not grow.
        fragments.beginTransaction().detach(levels).commitNow();
        fragments.beginTransaction().attach(levels).commitNow();
        idleUntil(() -> ((ViewPager) levels.getView().findViewById(R.id.viewpager)).getAdapter() != null);
        assertEquals(count, ((ViewPager) levels.getView().findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void aSessionReplacedByAnotherSignInGoesBackToThePlatformList() {
        Activity main = loginAsStudent();
        // A new session for the same user replaces the app's one, so the next request is refused.
        server().issueSession("s1_sy");
        click(home(main).findViewById(R.id.tv_title_toggle));
        assertEquals(main.getString(R.string.msg_error_cookie), awaitToast());
        // The refused session sends the app back to SourceActivity, the platform list.
        Intent restart = nextStartedActivity();
        assertEquals(SourceActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void withoutASessionTheLoadingDialogDoesNotStayUp() throws Exception {
        Activity main = loginAsStudent();
        // With the saved cookie removed, leaving and returning to home loads the tab with no
        // session; the loading dialog must not stay up.
        PrefsUtils.remove(app(), ExtraKeys.spName, ExtraKeys.cookie);
        click(main, R.id.rl_me);
        click(main, R.id.rl_home);
        // loadingDialog is a private field, so it is read by reflection.
        Field dialog = StudentHomeFragment.class.getDeclaredField("loadingDialog");
        dialog.setAccessible(true);
        Fragment home = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("studentHomeFragment");
        assertFalse(((Dialog) dialog.get(home)).isShowing());
    }
}
