/*
 * Shows the student's profile page: an avatar and name from the stored login data, the app
 * version, and rows that open the profile, suggestion, user-agreement and privacy screens. An
 * update check goes through UpdatePresenter, which calls showUpdateDialog when it wants the user
 * to update. Confirming asks for storage write permission and, only if it is granted, starts
 * DownloadApkService. Avatar and name are read again in onResume, which onHiddenChanged also calls
 * when the host tab shows this fragment.
 */
package com.misalia.czmath.student.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.BasicApplication;
import com.misalia.czmath.R;
import com.misalia.czmath.beans.LoginBean;
import com.misalia.czmath.framwork.download.DownloadApkService;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.DensityUtils;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.perinfo.Activity_Privacy;
import com.misalia.czmath.perinfo.Activity_yonghuxieyi;
import com.misalia.czmath.perinfo.PerInfoActivity;
import com.misalia.czmath.propose.ProposeActivity;
import com.misalia.czmath.student.main.update.UpdatePresenter;
import com.misalia.czmath.student.main.update.VersionDataSourceImpl;
import com.misalia.czmath.student.main.update.UpdateView;
import com.misalia.czmath.widgets.view.CircleImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class StudentMeFragment extends Fragment implements UpdateView {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_versionName)
    TextView tv_versionName;
    @BindView(R.id.civ_header)
    CircleImageView civ_header;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    private UpdatePresenter presenter;
    private Dialog updateDialog;
    /**
     * Avatar drawables in a fixed order. The login bean's head icon value indexes into this list,
     * so it must be in 0..9.
     */
    private List<Integer> headIcons = new ArrayList<>();
    private String logTag = "StudentMeFragment";
    /**
     * Refreshed in each onResume from BasicApplication, so it shows the current login.
     */
    private LoginBean loginBean;

    private void initHeadIcons() {
        headIcons.add(R.drawable.headicon01);
        headIcons.add(R.drawable.headicon02);
        headIcons.add(R.drawable.headicon03);
        headIcons.add(R.drawable.headicon04);
        headIcons.add(R.drawable.headicon05);
        headIcons.add(R.drawable.headicon06);
        headIcons.add(R.drawable.headicon07);
        headIcons.add(R.drawable.headicon08);
        headIcons.add(R.drawable.headicon09);
        headIcons.add(R.drawable.headicon10);
    }

    /**
     * Bound through the generated binding; the presenter decides whether the update dialog
     * appears.
     */
    @OnClick(R.id.rl_update)
    public void CheckUpVersion(View view) {
        presenter.checkUpdate();
    }

    public static StudentMeFragment newInstance() {
        return new StudentMeFragment();
    }

    @Override
    public void showUpdateDialog() {
        // Relies on initVersionInfo having built the dialog in onCreateView.
        updateDialog.show();
    }

    protected void initVersionInfo() {
        tv_versionName.setText(AppUtils.getVersionName(getContext()));
        // The first button only dismisses. The second asks for permission before downloading, so
        // the dialog object is built once and reused on each check.
        updateDialog = DialogUtils.createTwoChoiceDialog(getContext(), "发现新版本，是否更新？", "稍后更新", "立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request result arrives as one Boolean. Only true closes the dialog and
                // starts the download service; on false the dialog stays open.
                RxPermissions.getInstance(getContext()).request(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    updateDialog.dismiss();
                                    getActivity().startService(new Intent(getContext(), DownloadApkService.class));
                                }
                            }
                        });
            }
        });
    }

    /**
     * Attaches this fragment as the update view, so checkUpdate results come back to
     * showUpdateDialog.
     */
    public void initPresenter() {
        presenter = new UpdatePresenter(getActivity(), VersionDataSourceImpl.getInstance());
        presenter.attachView(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_me, container, false);

        ButterKnife.bind(this, view);
        DensityUtils.statusBarPadding(rl_title, DensityUtils.getStatusBarHeight(getContext()));
        // These two rows are wired here by findViewById, not through @OnClick, so the generated
        // binding has no entry for them.
        view.findViewById(R.id.rl_YongHuXieYi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent Yonghuxieyi = new Intent(getActivity(), Activity_yonghuxieyi.class);
                startActivity(Yonghuxieyi);
            }
        });
        view.findViewById(R.id.rl_yinsi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent YinSi = new Intent(getActivity(), Activity_Privacy.class);
                startActivity(YinSi);
            }
        });
        // Runs before initPresenter, so the dialog exists before the presenter can ask for it.
        // initHeadIcons must also run before onResume reads headIcons.
        initVersionInfo();
        initHeadIcons();
        initPresenter();
        return view;
    }

    @OnClick(R.id.civ_header)
    public void toPerInfo(View v) {
        startActivity(new Intent(getContext(), PerInfoActivity.class));
    }

    @OnClick(R.id.rl_propose)
    public void toPropose(View v) {
        startActivity(new Intent(getContext(), ProposeActivity.class));
    }

    /**
     * Hide and show from the host's transactions do not call onResume by themselves, so the
     * visible case calls it directly to refresh the avatar and name.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Both branches only log the hidden state; the visible branch then refreshes.
            Log.e(logTag, "不在前端");
        } else {
            Log.e(logTag, "在前端");
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loginBean = BasicApplication.getInstance().getLoginBean();
        // Reads the avatar by list index. For example, a head icon of 2 selects headicon03, and a
        // value outside 0..9 makes ArrayList.get throw.
        civ_header.setImageDrawable(getResources().getDrawable(headIcons.get(loginBean.getHead_icon())));
        tv_name.setText(loginBean.getUsername());
    }
}
