/*
 * Checks the platform picker. A fresh launch lists the eight platforms in order, all in the
 * unselected colour. Tapping one opens the sign-in screen titled with that platform, and a later
 * launch shows the remembered platform in white while the others keep the unselected colour.
 */
package com.misalia.czmath.source;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SourceActivityTest {

    /**
     * Expected row labels in adapter order; entry i is compared with the row at position i, so the
     * order here must follow the list's order.
     */
    private static final String[] PLATFORMS = {"三亚平台", "盘龙平台", "玉溪平台", "示例云平台",
            "央馆·教育云规模化服务项目平台", "陵水平台", "安宁平台账号登录", "测试平台"};

    @Before
    public void setUp() {
        appInForeground();
    }

    @Test
    public void launcherListsTheEightPlatformsAndMarksTheRememberedOne() {
        RecyclerView list = find(Robolectric.buildActivity(SourceActivity.class).setup().get(), R.id.mRecyclerView);
        for (int i = 0; i < PLATFORMS.length; i++) {
            assertEquals(PLATFORMS[i], row(list, i).getText().toString());
            assertEquals(Color.parseColor("#96A3B5"), row(list, i).getCurrentTextColor());
        }

        clickRow(list, 1);
        LoginActivity login = startNext(LoginActivity.class);
        assertEquals("盘龙平台", text(login, R.id.toolbar_title));

        // This is a separate, second launch, so the white row at position 1 shows the choice was
        // kept across launches and not only in the first activity.
        list = find(Robolectric.buildActivity(SourceActivity.class).setup().get(), R.id.mRecyclerView);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(Color.WHITE, row(list, 1).getCurrentTextColor());
        assertEquals(Color.parseColor("#96A3B5"), row(list, 0).getCurrentTextColor());
    }

    /**
     * Lays the list out first because findViewHolderForAdapterPosition returns null for rows that
     * have not been laid out.
     */
    private static TextView row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_sourceName);
    }
}
