/*
 * Builds the ranking screen from the logged-in user's class data: it turns that data into parallel
 * lists of tab titles and ranking-type keys and creates one PracticeHonourFragment per tab inside
 * a ViewPager linked to the TabLayout. Each fragment gets its key and the user type as arguments.
 * After loading, each fragment calls back into this activity to clear or fill the three top-place
 * slots shown above the tabs, and those slots are shared by every tab. initHeaderIds runs before
 * initTabs, so the avatar list is filled before any fragment can report a place.
 */
package com.misalia.czmath.honour;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.BasicApplication;
import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.LoginBean;
import com.misalia.czmath.beans.RankingBean;
import com.misalia.czmath.framwork.MyFragmentTabAdapter;
import com.misalia.czmath.framwork.TabLayoutUtils;
import com.misalia.czmath.framwork.util.DensityUtils;
import com.misalia.czmath.framwork.util.StatusBarUtils;
import com.misalia.czmath.widgets.view.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PracticeHonourActivity extends ToolbarActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.ci_first_header)
    CircleImageView ciFirstHeader;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_first_star_num)
    TextView tvFirstStarNum;
    @BindView(R.id.ci_second_header)
    CircleImageView ciSecondHeader;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.tv_second_star_num)
    TextView tvSecondStarNum;
    @BindView(R.id.ci_third_header)
    CircleImageView ciThirdHeader;
    @BindView(R.id.tv_third_name)
    TextView tvThirdName;
    @BindView(R.id.tv_third_star_num)
    TextView tvThirdStarNum;
    private MyFragmentTabAdapter tabAdapter;
    /**
     * fragments, tabTitles and rankingTypes are parallel: index i of each describes the same tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private List<String> rankingTypes = new ArrayList<>();
    /**
     * Avatar drawables indexed by RankingBean.getImg(); it holds ten entries, so the valid indices
     * are 0 to 9.
     */
    private List<Integer> headerIds = new ArrayList<>();

    /**
     * 初始化Tabs
     */
    private void initTabs() {
        // A logged-in user is required: getLoginBean() and getUserInfo() are dereferenced without
        // checks.
        LoginBean loginBean = BasicApplication.getInstance().getLoginBean();
        LoginBean.UserInfoBean userInfoBean = loginBean.getUserInfo();
        String classNo = userInfoBean.getClassNo();
        String className = userInfoBean.getClassName();
        // The class name and class number each fall back to the other when empty, so the split
        // below has text if only one of them is set; if both are empty, both stay empty.
        if (TextUtils.isEmpty(className)) {
            className = classNo;
        }
        if (TextUtils.isEmpty(classNo)) {
            classNo = className;
        }
        //根据不同用户类型加载不同Tab
        int userType = userInfoBean.getUser_type();
        // Type 4 adds a single tab keyed "class". Type 32 adds one tab per semicolon-separated
        // class, e.g. className "A;B" with classNo "1;2" gives tabs A and B keyed "1" and "2". Any
        // other type gets no class tab.
        switch (userType) {
            case 4:
                tabTitles.add("本班");
                rankingTypes.add("class");
                break;
            case 32:
                tabTitles.addAll(Arrays.asList(className.split(";")));
                rankingTypes.addAll(Arrays.asList(classNo.split(";")));
                break;
        }
        // School and province tabs, keyed "school" and "state", are appended for every user type,
        // so there are always at least two tabs.
        tabTitles.add("本校");
        tabTitles.add("本省");
        rankingTypes.add("school");
        rankingTypes.add("state");

        // Title i and key i go to the same fragment, so rankingTypes needs at least as many
        // entries as tabTitles, otherwise get(i) throws.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(i)));
            Fragment fragment = PracticeHonourFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("rankingType", rankingTypes.get(i));
            bundle.putInt("userType", userInfoBean.getUser_type());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        tabAdapter = new MyFragmentTabAdapter(
                getSupportFragmentManager(),
                fragments,
                tabTitles);
        mViewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        // Deferred with post so the tab views created by setupWithViewPager exist when their
        // margins are changed.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabMargins(tabLayout, 20, 20);
            }
        });
    }

    /**
     * Fills the first-place slot when a fragment calls showFirstPlace. getImg() indexes headerIds,
     * so it must be 0 to 9 or get throws IndexOutOfBoundsException.
     */
    public void setFirstRanking(RankingBean rankingBean) {
        ciFirstHeader.setImageResource(headerIds.get(rankingBean.getImg()));
        tvFirstName.setText(rankingBean.getName());
        tvFirstStarNum.setText(String.valueOf(rankingBean.getStars()));
    }

    /**
     * Same mapping as setFirstRanking, applied to the second-place slot.
     */
    public void setSecondRanking(RankingBean rankingBean) {
        ciSecondHeader.setImageResource(headerIds.get(rankingBean.getImg()));
        tvSecondName.setText(rankingBean.getName());
        tvSecondStarNum.setText(String.valueOf(rankingBean.getStars()));
    }

    /**
     * Same mapping as setFirstRanking, applied to the third-place slot.
     */
    public void setThirdRanking(RankingBean rankingBean) {
        ciThirdHeader.setImageResource(headerIds.get(rankingBean.getImg()));
        tvThirdName.setText(rankingBean.getName());
        tvThirdStarNum.setText(String.valueOf(rankingBean.getStars()));
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Adds tx_1 to tx_10 in order, so image index 0 maps to tx_1 and index 9 to tx_10.
     */
    public void initHeaderIds() {
        headerIds.add(R.drawable.tx_1);
        headerIds.add(R.drawable.tx_2);
        headerIds.add(R.drawable.tx_3);
        headerIds.add(R.drawable.tx_4);
        headerIds.add(R.drawable.tx_5);
        headerIds.add(R.drawable.tx_6);
        headerIds.add(R.drawable.tx_7);
        headerIds.add(R.drawable.tx_8);
        headerIds.add(R.drawable.tx_9);
        headerIds.add(R.drawable.tx_10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_honour);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);
        ButterKnife.bind(this);
        // Pushes the toolbar down by the status bar height, after the status bar style has been
        // set.
        DensityUtils.setViewTopMargin(toolbar, DensityUtils.getStatusBarHeight(this));
        setToolbarTitle("成就榜");
        initHeaderIds();
        initTabs();
    }

    /**
     * Puts all three slots back to the default avatar, a blank name and zero stars; fragments call
     * this through showLoading before each load.
     */
    public void resetRankingViews() {
        ciFirstHeader.setImageResource(R.drawable.tx_my);
        ciSecondHeader.setImageResource(R.drawable.tx_my);
        ciThirdHeader.setImageResource(R.drawable.tx_my);
        tvFirstName.setText("");
        tvSecondName.setText("");
        tvThirdName.setText("");
        tvFirstStarNum.setText("0");
        tvSecondStarNum.setText("0");
        tvThirdStarNum.setText("0");
    }
}
