/*
 * Wires MatchAnswerActivity's view fields to the views found by id in a source view, requiring
 * each one to exist with the expected type. Clicks on the answer-card text are routed through a
 * debouncing listener to toAnswerCard. Unbinding nulls every field and detaches that listener.
 */
package com.misalia.czmath.student.main.home.match.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.view.MyWebView;

public class MatchAnswerActivity_ViewBinding implements Unbinder {
  private MatchAnswerActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View answerCardView;

  @UiThread
  public MatchAnswerActivity_ViewBinding(final MatchAnswerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", MyWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_answercard, "field 'tv_answercard' and method 'toAnswerCard'");
    target.tv_answercard = Utils.castView(view, R.id.tv_answercard, "field 'tv_answercard'", TextView.class);
    answerCardView = view;
    // The debouncing listener passes the click to toAnswerCard, so rapid repeated taps do not each
    // open the answer card.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAnswerCard(v);
      }
    });
    target.iv_match_answer_hit1 = Utils.findRequiredViewAsType(source, R.id.iv_match_answer_hit1, "field 'iv_match_answer_hit1'", ImageView.class);
    target.iv_match_answer_hit2 = Utils.findRequiredViewAsType(source, R.id.iv_match_answer_hit2, "field 'iv_match_answer_hit2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAnswerActivity target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.tv_answercard = null;
    target.iv_match_answer_hit1 = null;
    target.iv_match_answer_hit2 = null;

    answerCardView.setOnClickListener(null);
    answerCardView = null;
  }
}
