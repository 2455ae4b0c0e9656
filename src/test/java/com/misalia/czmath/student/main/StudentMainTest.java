/*
 * Drives the three bottom tabs of the student main screen. After each tap it checks which of the
 * three tagged fragments is visible, which drawable each tab icon was built from, and the label
 * colour. It then saves the activity state and rebuilds the screen from it, checking that exactly
 * three fragments exist and that the tabs still switch.
 */
package com.misalia.czmath.student.main;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.misalia.czmath.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudentMainTest {

    /**
     * Encodes visibility as one character per fragment, in home, error book, me order: '+' means
     * shown and '-' means hidden, so "-+-" means only the error book is visible.
     */
    private static String shown(StudentMainActivity main) {
        StringBuilder out = new StringBuilder();
        for (String tag : new String[]{"studentHomeFragment", "studentErrorBookFragment", "studentMeFragment"}) {
            out.append(main.getSupportFragmentManager().findFragmentByTag(tag).isHidden() ? '-' : '+');
        }
        return out.toString();
    }

    private static int icon(StudentMainActivity main, int id) {
        // Reads the resource id the background drawable was created from, which tells the selected
        // icon apart from the unselected one.
        return shadowOf(((ImageView) find(main, id)).getBackground()).getCreatedFromResId();
    }

    private static int labelColor(StudentMainActivity main, int id) {
        return ((TextView) find(main, id)).getCurrentTextColor();
    }

    @Test
    public void theTabsSwitchWithIconAndLabelAndSurviveRecreation() {
        StudentMainActivity main = loginAsStudent();
        int selected = main.getResources().getColor(R.color.white_);
        assertEquals("+--", shown(main));
        assertEquals(R.drawable.main_home_selected_, icon(main, R.id.iv_home));
        assertEquals(selected, labelColor(main, R.id.tv_home));

        click(main, R.id.rl_errorbook);
        assertEquals("-+-", shown(main));
        assertEquals(R.drawable.main_errorbook_selected_, icon(main, R.id.iv_errorbook));
        assertEquals(R.drawable.main_home_, icon(main, R.id.iv_home));
        assertEquals(selected, labelColor(main, R.id.tv_errorbook));

        click(main, R.id.rl_me);
        assertEquals("--+", shown(main));
        assertEquals(R.drawable.man_me_selected_, icon(main, R.id.iv_me));
        // After moving to the me tab, the error-book label must lose the selected colour.
        assertNotEquals(selected, labelColor(main, R.id.tv_errorbook));
        assertEquals("张小明", ((TextView) main.getSupportFragmentManager().findFragmentByTag("studentMeFragment")
                .getView().findViewById(R.id.tv_name)).getText().toString());

        // recreated (e.g. after rotation): the restored fragments are found again, not added twice
        Bundle state = new Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        // Builds a new activity from the same intent and the saved bundle; finding three fragments
        // rather than six shows the restored ones were reused.
        StudentMainActivity again = Robolectric.buildActivity(StudentMainActivity.class, main.getIntent()).setup(state).get();
        idle();
        assertEquals(3, again.getSupportFragmentManager().getFragments().size());
        assertEquals("+--", shown(again));
        click(again, R.id.rl_me);
        assertEquals("--+", shown(again));
    }
}
