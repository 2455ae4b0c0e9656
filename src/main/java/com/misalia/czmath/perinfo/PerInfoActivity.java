/*
 * Shows the signed-in user's avatar, name and id, read from the application's LoginBean each time
 * the screen resumes. A tap on the header row opens UpdateHeaderActivity, and the logout view asks
 * a SettingsPresenter to log out. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.misalia.czmath.perinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.misalia.czmath.BasicApplication;
import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.LoginBean;
import com.misalia.czmath.header.UpdateHeaderActivity;
import com.misalia.czmath.teacher.main.settings.SettingsPresenter;
import com.misalia.czmath.teacher.main.settings.SettingsRepositoryImpl;
import com.misalia.czmath.teacher.main.settings.SettingsView;
import com.misalia.czmath.widgets.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Personal info from the avatar of both me tabs: avatar, name and id; the avatar opens
 * UpdateHeaderActivity, and the button logs out.
 */
public class PerInfoActivity extends ToolbarActivity implements SettingsView {

    private Toolbar toolbar;
    private CircleImageView civ_header;
    private TextView tv_name;
    private TextView tv_userid;
    private SettingsPresenter presenter;
    /**
     * Avatar drawables by position; the stored head_icon number is used directly as an index into
     * this list.
     */
    private List<Integer> headIcons = new ArrayList<>();

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_per_info);
        toolbar = findViewById(R.id.toolbar);
        civ_header = findViewById(R.id.civ_header);
        tv_name = findViewById(R.id.tv_name);
        tv_userid = findViewById(R.id.tv_userid);
        setToolbarTitle("个人信息");
        // The order matters: position 0 is head_icon01, so a head_icon value of 3 shows
        // head_icon04.
        headIcons.add(R.drawable.head_icon01);
        headIcons.add(R.drawable.head_icon02);
        headIcons.add(R.drawable.head_icon03);
        headIcons.add(R.drawable.head_icon04);
        headIcons.add(R.drawable.head_icon05);
        headIcons.add(R.drawable.head_icon06);
        headIcons.add(R.drawable.head_icon07);
        headIcons.add(R.drawable.head_icon08);
        headIcons.add(R.drawable.head_icon09);
        headIcons.add(R.drawable.head_icon10);
        // The activity is both the presenter's constructor argument and its attached view;
        // attachView here pairs with detachView in onDestroy.
        presenter = new SettingsPresenter(this, SettingsRepositoryImpl.getInstance());
        presenter.attachView(this);
        findViewById(R.id.ll_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PerInfoActivity.this, UpdateHeaderActivity.class));
            }
        });
        findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout is left entirely to the presenter; this screen does nothing further
                // itself.
                presenter.logout();
            }
        });
    }

    // read again on return from UpdateHeaderActivity
    @Override
    protected void onResume() {
        super.onResume();
        // Reading the shared LoginBean on every resume picks up an avatar changed in
        // UpdateHeaderActivity without a new request; head_icon must lie in 0-9 for headIcons.get.
        LoginBean loginBean = BasicApplication.getInstance().getLoginBean();
        civ_header.setImageDrawable(getResources().getDrawable(headIcons.get(loginBean.getHead_icon())));
        tv_name.setText("姓名：" + loginBean.getUsername());
        tv_userid.setText("账号：" + loginBean.getUser_id());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the view means the presenter no longer holds this destroyed activity as its
        // view.
        presenter.detachView();
    }

    // this screen has no version check
    @Override
    public void showUpdateDialog() {
    }
}
