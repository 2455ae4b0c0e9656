/*
 * Hosts the achievement ranking screen. It has three tabs for class, school and province rankings,
 * each an AchieveChartItemsFragment, above a shared podium for the top three. onCreate binds the
 * views, fills the avatar list, sets the title and builds the tabs. The fragments later call
 * showFirstPlace, showSecondPlace and showThirdPlace to fill the podium. A star-hint icon opens a
 * small popup, and MobclickAgent is told of each pause and resume.
 */
package com.misalia.czmath.student.main.home.practice.achievecharts;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.AchieveChartBean;
import com.misalia.czmath.framwork.MyFragmentTabAdapter;
import com.misalia.czmath.framwork.TabLayoutUtils;
import com.misalia.czmath.framwork.util.DensityUtils;
import com.misalia.czmath.widgets.view.polygon.PolyGonImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AchieveChartsActivity extends ToolbarActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_starHint)
    ImageView iv_starHint;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @BindView(R.id.pgi_first_header)
    PolyGonImageView pgi_first_header;
    @BindView(R.id.tv_first_name)
    TextView tv_first_name;
    @BindView(R.id.tv_first_starNum)
    TextView tv_first_starNum;

    @BindView(R.id.pgi_second_header)
    PolyGonImageView pgi_second_header;
    @BindView(R.id.tv_second_name)
    TextView tv_second_name;
    @BindView(R.id.tv_second_starNum)
    TextView tv_second_starNum;

    @BindView(R.id.pgi_third_header)
    PolyGonImageView pgi_third_header;
    @BindView(R.id.tv_third_name)
    TextView tv_third_name;
    @BindView(R.id.tv_third_starNum)
    TextView tv_third_starNum;

    /**
     * fragments, titles and levelTypes are parallel lists: index i in each describes the same tab,
     * so the three must keep the same length and order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> levelTypes = new ArrayList<>();
    private MyFragmentTabAdapter pagerAdapter;


    //    用来存储头像资源；
    private List<Integer> avatarResIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievecharts);
        ButterKnife.bind(this);
        // The avatar list is filled before any tab exists, so podium callbacks from the fragments
        // always find it populated.
        initAvatarList();
        setToolbarTitle("成就榜");
        initTabs();
    }

    private void initTabs() {
        titles.add("本班");
        titles.add("本校");
        titles.add("本省");

        levelTypes.add("class");
        levelTypes.add("school");
        levelTypes.add("state");
        // setupWithViewPager below repopulates the tabs from the pager adapter, so the tabs added
        // here do not survive it.
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
            Fragment fragment = AchieveChartItemsFragment.newInstance();
            // 把当前的区域（本班？、本校？、本省？）类型传入到fragment中；
            Bundle bundle = new Bundle();
            // This key must match the one AchieveChartItemsFragment reads in onCreateView.
            bundle.putString("levelType", levelTypes.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        pagerAdapter = new MyFragmentTabAdapter(getSupportFragmentManager(), fragments, titles);

        mViewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        //为TabLayout之间添加Margin
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabMargins(tabLayout, 20, 20);
            }
        });
        //代码动态设置分割线
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE); //设置分割线的位置

        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));//设置分割线
        linearLayout.setDividerPadding(DensityUtils.dp2px(this, 15.0F));// 分割线Padding
        //设置TapLayout背景色
        linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.app_bg));
    }

    //    显示第一名的信息；
    public void showFirstPlace(AchieveChartBean.DataBean.RankinglistBean first) {
        // A stars or img value of -1 marks an empty podium slot: the star count is blanked and the
        // avatar is hidden. Otherwise img indexes avatarResIds, e.g. img 2 shows emoji_003.
        tv_first_name.setText(first.getName());
        tv_first_starNum.setText(first.getStars() == -1 ? "" : String.valueOf(first.getStars()));

        if (first.getImg() != -1) {
            pgi_first_header.setVisibility(View.VISIBLE);
            pgi_first_header.setImageDrawable(getResources().getDrawable(avatarResIds.get(first.getImg())));
        } else {
            // INVISIBLE rather than GONE keeps the podium layout from shifting when a slot is
            // empty.
            pgi_first_header.setVisibility(View.INVISIBLE);
        }
    }

    //    显示第二名信息；
    public void showSecondPlace(AchieveChartBean.DataBean.RankinglistBean second) {
        // Follows the same -1 and index rules as showFirstPlace.
        tv_second_name.setText(second.getName());
        tv_second_starNum.setText(second.getStars() == -1 ? "" : String.valueOf(second.getStars()));
        if (second.getImg() != -1) {
            pgi_second_header.setVisibility(View.VISIBLE);
            pgi_second_header.setImageDrawable(getResources().getDrawable(avatarResIds.get(second.getImg())));
        } else {
            pgi_second_header.setVisibility(View.INVISIBLE);
        }
    }

    //    显示第三名信息；
    public void showThirdPlace(AchieveChartBean.DataBean.RankinglistBean third) {

        // Follows the same -1 and index rules as showFirstPlace.
        tv_third_name.setText(third.getName());
        tv_third_starNum.setText(third.getStars() == -1 ? "" : String.valueOf(third.getStars()));
        if (third.getImg() != -1) {
            pgi_third_header.setVisibility(View.VISIBLE);
            pgi_third_header.setImageDrawable(getResources().getDrawable(avatarResIds.get(third.getImg())));
        } else {
            pgi_third_header.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    public void initAvatarList() {
        avatarResIds.add(R.mipmap.emoji_001);
        avatarResIds.add(R.mipmap.emoji_002);
        avatarResIds.add(R.mipmap.emoji_003);
        avatarResIds.add(R.mipmap.emoji_004);
        avatarResIds.add(R.mipmap.emoji_005);
        avatarResIds.add(R.mipmap.emoji_006);
        avatarResIds.add(R.mipmap.emoji_007);
        avatarResIds.add(R.mipmap.emoji_008);
        avatarResIds.add(R.mipmap.emoji_009);
        avatarResIds.add(R.mipmap.emoji_010);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are both reported so MobclickAgent can track time spent on this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.iv_starHint)
    public void toStarHint(View v) {
        // The view is inflated without a root, so the popup's size comes from the constructor
        // below: 127 by 46 dp, converted to pixels.
        View popView = getLayoutInflater().inflate(R.layout.pop_window_layout, null);

        PopupWindow popupWindow = new PopupWindow(popView, DensityUtils.dp2px(this, 127.0F), DensityUtils.dp2px(this, 46.0F));
        //设置背景颜色
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00FFFFFF"))); //透明色；

        //设置可以获取焦点
        popupWindow.setFocusable(true);
        //设置点击弹窗外隐藏自身
        popupWindow.setOutsideTouchable(true);

        //设置显示的位置
        popupWindow.update();
        // Shown directly below the star-hint icon with no offset.
        popupWindow.showAsDropDown(v, 0, 0);
    }
}
