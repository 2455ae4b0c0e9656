/*
 * Shows the user agreement text from resources under a toolbar titled agreement_title, using the
 * agreement layout.
 */
package com.misalia.czmath.perinfo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;

/**
 * The user agreement, from both me tabs.
 */
public class Activity_yonghuxieyi extends ToolbarActivity {

    @Override
    protected Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity_Privacy uses the same layout, so tv_content and toolbar ids must stay in it for
        // both screens.
        setContentView(R.layout.activity_agreement);
        setToolbarTitle(getString(R.string.agreement_title));
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.agreement_text);
    }
}
