/*
 * Shows the teacher's profile page: the installed version, the avatar, the user name, and rows for
 * the user agreement, privacy, suggestions and the version check. onCreateView binds the views,
 * wires the two document rows, builds the update dialog, fills the avatar table and creates the
 * presenter. onResume then reads the current login from the application and shows its avatar and
 * name. Tapping the check row hands the version check to the presenter, and the dialog appears
 * only through the showUpdateDialog callback. Choosing to update asks for storage write permission
 * and starts the download service only when it is granted.
 */
package com.misalia.czmath.teacher.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.misalia.czmath.teacher.main.settings.SettingsPresenter;
import com.misalia.czmath.teacher.main.settings.SettingsRepositoryImpl;
import com.misalia.czmath.teacher.main.settings.SettingsView;
import com.misalia.czmath.widgets.view.CircleImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class TeacherMeFragment extends Fragment implements SettingsView {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_versionName)
    TextView tv_versionName;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.civ_header)
    CircleImageView civ_header;

    /**
     * 更新提示对话框
     */
    private Dialog mUpdateDialog;

    private SettingsPresenter mPresenter;
    /**
     * Read again on every onResume from the application's current login; it is not kept up to date
     * in between.
     */
    private LoginBean loginBean;

    /**
     * 用于存储加载用户头像需要用到的资源ID
     */
    private List<Integer> avatarIds = new ArrayList<>();

    /**
     * Order matters: the login's head_icon is used as a zero-based index into this list, so 0
     * gives img_matchmen_des1 and 9 gives img_matchmen_des10. It must run before onResume reads
     * the list.
     */
    private void initAvatarIds(){
        avatarIds.add(R.drawable.img_matchmen_des1);
        avatarIds.add(R.drawable.img_matchmen_des2);
        avatarIds.add(R.drawable.img_matchmen_des3);
        avatarIds.add(R.drawable.img_matchmen_des4);
        avatarIds.add(R.drawable.img_matchmen_des5);
        avatarIds.add(R.drawable.img_matchmen_des6);
        avatarIds.add(R.drawable.img_matchmen_des7);
        avatarIds.add(R.drawable.img_matchmen_des8);
        avatarIds.add(R.drawable.img_matchmen_des9);
        avatarIds.add(R.drawable.img_matchmen_des10);
    }

    public static TeacherMeFragment newInstance() {
        return new TeacherMeFragment();
    }

    /**
     * Bound to the ll_checkup row. The presenter does the check, and the dialog is shown only
     * through showUpdateDialog.
     */
    @OnClick(R.id.ll_checkup)
    public void CheckUpVersion(View view){
        mPresenter.checkVersion();
    }

    /**
     * SettingsView callback. It relies on initVersionAndUpdateDialog having built mUpdateDialog in
     * onCreateView.
     */
    @Override
    public void showUpdateDialog() {
        //显示升级提示
        mUpdateDialog.show();
    }

    /**
     * The dialog is built once here and shown later. The "later" button only dismisses it.
     */
    protected void initVersionAndUpdateDialog() {
        tv_versionName.setText(AppUtils.getVersionName(getContext()));
        mUpdateDialog = DialogUtils.createTwoChoiceDialog(getContext(),
                "发现新版本，是否更新？", "稍后更新", "立即更新", (view) -> {
                    mUpdateDialog.dismiss();
                }, (view) -> {
                    // The download service starts only when b is true, meaning
                    // WRITE_EXTERNAL_STORAGE was granted. On denial the dialog stays open and
                    // nothing else happens.
                    RxPermissions.getInstance(getContext()).request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe((b) -> {
                        if (b) {
                            mUpdateDialog.dismiss();
                            Intent service = new Intent(getContext(), DownloadApkService.class);
                            getActivity().startService(service);
                        }
                    });
                });

    }

    /**
     * attachView makes this fragment the receiver of the presenter's SettingsView callbacks, such
     * as showUpdateDialog.
     */
    public void initPresenter() {
        mPresenter = new SettingsPresenter(getActivity(),SettingsRepositoryImpl.getInstance());
        mPresenter.attachView(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_me, container, false);
        // Binding must come first, since rl_title, tv_versionName and civ_header are used right
        // after.
        ButterKnife.bind(this, view);

        DensityUtils.fitStatusBar(rl_title, DensityUtils.getStatusBarHeight(getContext()));

        // These two rows are wired by hand rather than through @OnClick; each opens its own
        // activity.
        view.findViewById(R.id.rl_infoShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Activity_yonghuxieyi.class);
                startActivity(intent);
            }
        });

        view.findViewById(R.id.rl_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Activity_Privacy.class);
                startActivity(intent);
            }
        });

        // The dialog and avatar table must exist before onResume runs, and the presenter before
        // any tap on the check row.
        initVersionAndUpdateDialog();
        initAvatarIds();
        initPresenter();

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume, so name or avatar changes show when returning to this page.
        // head_icon must lie in 0..9; for example, head_icon 3 shows img_matchmen_des4.
        loginBean = BasicApplication.getInstance().getLoginBean();
        civ_header.setImageDrawable(getResources().getDrawable(avatarIds.get(loginBean.getHead_icon())));
        tv_name.setText(loginBean.getUsername());
    }

    /**
     * Tapping the avatar opens the personal info screen.
     */
    @OnClick(R.id.civ_header)
    public void toPerInfo(View view){
        Intent intent = new Intent(getContext(), PerInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_suggestion)
    public void toPropose(View view){
        Intent intent = new Intent(getContext(), ProposeActivity.class);
        startActivity(intent);
    }
}
