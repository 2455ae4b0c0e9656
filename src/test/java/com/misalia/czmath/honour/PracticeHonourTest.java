/*
 * Robolectric tests of the practice honour ranking screen. Each of its tabs holds a
 * PracticeHonourFragment with a podium for the top three and a list of the places after them. The
 * screen is opened by a student after a practice, by a student with no stars, and by a teacher,
 * and the page currently shown is read back through the ViewPager adapter. fresh runs before and
 * after every test to reset the student data, so stars earned here do not reach other tests.
 */
package com.misalia.czmath.honour;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.misalia.czmath.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.misalia.czmath.AppTestSupport.*;
import static com.misalia.czmath.student.main.PracticeTestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PracticeHonourTest {

    @Before
    @After
    public void fresh() {
        freshStudent();
    }

    /**
     * A page counts as loaded once the first-place name is non-empty. Reading it earlier would see
     * the empty layout.
     */
    private static PracticeHonourActivity loaded(PracticeHonourActivity honour) {
        idleUntil(() -> !text(honour, R.id.tv_first_name).isEmpty());
        return honour;
    }

    /** The page of the ViewPager now shown. */
    private static View page(PracticeHonourActivity honour) {
        ViewPager pager = find(honour, R.id.mViewPager);
        // instantiateItem on a FragmentPagerAdapter returns the fragment already attached at that
        // position, so this reads the live page instead of creating a new one.
        return ((PracticeHonourFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                .instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static String row(RecyclerView list, int position, int id) {
        // The list must be laid out first, because findViewHolderForAdapterPosition returns null
        // for rows that are not bound.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String tabs(PracticeHonourActivity honour) {
        TabLayout tabs = find(honour, R.id.tabLayout);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(tabs.getTabAt(i).getText()).append(' ');
        }
        // Joins the tab titles with single spaces and trims the trailing one, so three tabs give
        // "本班 本校 本省".
        return out.toString().trim();
    }

    @Test
    public void studentRankingsAreComputedFromTheStarsOfEachScope() throws Exception {
        Activity main = loginAsStudent();
        // The answers submitted here give the student the stars that the class podium below
        // expects, 3 of them.
        practise("1.1", "Q101:C,Q102:A,Q103:B");
        click(home(main).findViewById(R.id.tv_title_toggle));
        click(home(main).findViewById(R.id.iv_cup));
        PracticeHonourActivity honour = loaded(startNext(PracticeHonourActivity.class));
        assertEquals("本班 本校 本省", tabs(honour));
        // class: 李小红 4 stars, then this student with 3, shown in the podium as 我
        assertEquals("李小红", text(honour, R.id.tv_first_name));
        assertEquals("4", text(honour, R.id.tv_first_star_num));
        assertEquals("我", text(honour, R.id.tv_second_name));
        assertEquals("3", text(honour, R.id.tv_second_star_num));
        // The own-rank row is expected to be hidden on the class tab, where the student is on the
        // podium. It is shown on the province tab, where the student is fifth.
        assertEquals(View.GONE, page(honour).findViewById(R.id.ll_mychart).getVisibility());

        ((TabLayout) find(honour, R.id.tabLayout)).getTabAt(2).select();
        idleUntil(() -> "周一鸣".equals(text(honour, R.id.tv_first_name)));
        assertEquals("吴思远", text(honour, R.id.tv_second_name));
        assertEquals("郑可欣", text(honour, R.id.tv_third_name));
        View province = page(honour);
        RecyclerView list = province.findViewById(R.id.rv_list);
        layout(list);
        // With three names on the podium, the list starts at fourth place: rows 0 and 1 carry
        // ranks 4 and 5.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("4", row(list, 0, R.id.tv_ranking));
        assertEquals("李小红", row(list, 0, R.id.tv_name));
        assertEquals("5", row(list, 1, R.id.tv_ranking));
        assertEquals("我", row(list, 1, R.id.tv_name));
        assertEquals(View.VISIBLE, province.findViewById(R.id.ll_mychart).getVisibility());
        // The own row repeats the student's province rank with the 名 suffix.
        assertEquals("5名", ((TextView) province.findViewById(R.id.tv_my_ranking)).getText().toString());
    }

    @Test
    public void aStudentWithoutStarsIsNotRanked() {
        loginAsStudent();
        // Built directly instead of through the home screen, so only the first tab's page is
        // checked.
        PracticeHonourActivity honour = loaded(Robolectric.buildActivity(PracticeHonourActivity.class).setup().get());
        View mine = page(honour);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_mychart).getVisibility());
        // Without stars, the own row shows the not-ranked text and the second podium slot stays
        // empty.
        assertEquals("未上榜", ((TextView) mine.findViewById(R.id.tv_my_ranking)).getText().toString());
        assertEquals("", text(honour, R.id.tv_second_name));
    }

    @Test
    public void aTeacherHasOneTabPerClassAndNoOwnRow() {
        android.support.v4.app.FragmentActivity main = loginAsTeacher();
        click(find(main, R.id.rl_statistics));
        View statistics = main.getSupportFragmentManager().findFragmentByTag("TeacherStatisticsFragment").getView();
        click(statistics.findViewById(R.id.tv_title_toggle));
        click(statistics.findViewById(R.id.ivCup));
        PracticeHonourActivity honour = loaded(startNext(PracticeHonourActivity.class));
        // A teacher gets one tab for each class in the ;-separated class name from the login,
        // followed by the school and province tabs.
        assertEquals("初一(1)班 初一(2)班 本校 本省", tabs(honour));
        assertEquals("李小红", text(honour, R.id.tv_first_name));
        // A teacher's pages never show an own-rank row.
        assertEquals(View.GONE, page(honour).findViewById(R.id.ll_mychart).getVisibility());
        ((TabLayout) find(honour, R.id.tabLayout)).getTabAt(1).select();
        // Switching to the second class tab replaces the podium with that class's ranking.
        idleUntil(() -> "王小刚".equals(text(honour, R.id.tv_first_name)));
        assertEquals("2", text(honour, R.id.tv_first_star_num));
    }
}
