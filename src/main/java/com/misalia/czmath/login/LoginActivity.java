/*
 * Login screen that binds its views with ButterKnife, sets the toolbar title from the stored
 * source name, and hands login work to a LoginPresenter through the LoginView methods. The login
 * button only reaches the presenter when the agreement checkbox is ticked. A spannable agreement
 * text links to the privacy screen, and the registration label opens the support-contact screen.
 * On success the presenter calls one of the navigate methods, which start the role's main screen
 * and finish both this screen and the SourceActivity instance.
 */
package com.misalia.czmath.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.perinfo.Activity_Privacy;
import com.misalia.czmath.source.SourceActivity;
import com.misalia.czmath.student.main.StudentMainActivity;
import com.misalia.czmath.teacher.main.TeacherMainActivity;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends ToolbarActivity implements LoginView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.SMS_registration)
    TextView SMS_registration;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    /**
     * Created in initPresenter. onCreate calls that before fillSavedAccount, which writes into the
     * bound EditTexts.
     */
    private LoginPresenter presenter;
    /**
     * Created in onCreate, before anything can trigger a login; showLoading and dismissLoading
     * assume it exists.
     */
    private Dialog loadingDialog;

    /**
     * If the checkbox is unticked, only a toast asking to tick the agreement is shown and no
     * request is made.
     */
    @OnClick(R.id.tv_login)
    public void ClickLogin(View view) {
        if (checkBox.isChecked()) {
            presenter.login();
        } else {
            Toast.makeText(this, "请勾选协议", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void setPassword(String password) {
        et_password.setText(password);
    }

    @Override
    public String getPassword() {
        // Trimmed text; the presenter treats an empty result as missing input.
        return et_password.getText().toString().trim();
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    public void setSourceName(String sourceName) {
        setToolbarTitle(sourceName);
    }

    /**
     * attachView gives the presenter its view before any presenter method that uses the view runs.
     */
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginRepository.getInstance());
        presenter.attachView(this);
    }

    @Override
    public void setUsername(String username) {
        et_username.setText(username);
    }

    @Override
    public String getUsername() {
        return et_username.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must follow setContentView so the annotated fields resolve against this layout.
        ButterKnife.bind(this);

        // Falls back to an empty title when no source name has been stored.
        String sourceName = (String) PrefsUtils.get(this, ExtraKeys.sourceSp, ExtraKeys.sourceName, "");
        setSourceName(sourceName);

        initPresenter();

        loadingDialog = DialogUtils.createLoadingDialog(this, "正在登录，请稍后...");

        presenter.fillSavedAccount();

        // The offsets index into this fixed 18-character text. 14 to 18 colours the last four
        // characters. 7 to 18 makes everything from the opening bracket to the end clickable.
        // Changing the text means changing these offsets.
        SpannableStringBuilder ssb = new SpannableStringBuilder("我已阅读并同意《用户协议和隐私政策》");
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 14, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, Activity_Privacy.class);
                startActivity(intent);
            }

            // Sets the link text colour and removes the default underline and any shadow from the
            // clickable range.
            @Override
            public void updateDrawState(TextPaint ds) {
                // 此处设置文字颜色
                ds.setColor(getResources().getColor(R.color.title));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, 7, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
        // highlight hides the selection colour while it is pressed.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvPrivacy.setText(ssb);

        SMS_registration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, Activity_UserExperience.class));
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Session pause and resume are reported to MobclickAgent for analytics.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void navigateToTeacherMain() {
        // Finishing both this screen and SourceActivity.instance leaves the main screen without
        // them behind it in the back stack.
        startActivity(new Intent(this, TeacherMainActivity.class));
        finish();
        SourceActivity.instance.finish();
    }

    @Override
    public void navigateToStudentMain() {
        startActivity(new Intent(this, StudentMainActivity.class));
        finish();
        SourceActivity.instance.finish();
    }

}
