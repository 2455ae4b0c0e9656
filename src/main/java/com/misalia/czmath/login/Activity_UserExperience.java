/*
 * Shows a support-contact screen, using the activity_error layout. Tapping a contact view copies a
 * value to the clipboard and confirms with a short toast. onCreate registers the activity as click
 * listener for the back button and three contact views, and it fetches the clipboard service that
 * onClick relies on.
 */
package com.misalia.czmath.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;

public class Activity_UserExperience extends ToolbarActivity implements View.OnClickListener {

    /**
     * Set in onCreate; onClick needs it to be non-null.
     */
    private ClipboardManager clipboardManager;
    /**
     * Holds the clip most recently put on the clipboard; it is only read back within onClick.
     */
    private ClipData clipData;

    /**
     * Prefixes the given display text with a "copied" label.
     */
    private void showCopiedToast(String content) {
        Toast.makeText(this, "已复制" + content, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    /**
     * Each contact case puts its value on the primary clipboard under a plain-text label and sets
     * the toast text to match the copied value. The back button and unknown ids return before the
     * toast.
     */
    @Override
    public void onClick(View v) {
        String toastMsg;
        switch (v.getId()) {
            case R.id.tv_email:
                clipData = ClipData.newPlainText("phone", "13000000000");
                clipboardManager.setPrimaryClip(clipData);
                toastMsg = "客服电话:13000000000";
                break;
            case R.id.toolbar_back_img:
                onBackPressed();
                return;
            case R.id.tv_phone:
                clipData = ClipData.newPlainText("qq", "10001");
                clipboardManager.setPrimaryClip(clipData);
                toastMsg = "客服QQ:10001";
                break;
            case R.id.tv_weixin:
                clipData = ClipData.newPlainText("weixin", "example_support");
                clipboardManager.setPrimaryClip(clipData);
                toastMsg = "微信:example_support";
                break;
            default:
                return;
        }
        showCopiedToast(toastMsg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        findViewById(R.id.toolbar_back_img).setOnClickListener(this);
        findViewById(R.id.tv_email).setOnClickListener(this);
        findViewById(R.id.tv_weixin).setOnClickListener(this);
        findViewById(R.id.tv_phone).setOnClickListener(this);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

}
