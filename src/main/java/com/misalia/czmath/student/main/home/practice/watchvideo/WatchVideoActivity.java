/*
 * Plays a knowledge point's video and reports when it has been watched through. onCreate reads the
 * knowledge point and level id from the starting intent, fills the title and description, and
 * builds the loading dialog and the player controller. It then creates a WatchVideoPresenter and
 * asks it to load the video, and the presenter calls back into showLoading, playVideo and
 * hideLoading. When the player reports completion the presenter submits the result, and the test
 * button opens PracticeAnswerActivity with the same knowledge and level ids. Player pause, resume
 * and release follow the activity lifecycle.
 */
package com.misalia.czmath.student.main.home.practice.watchvideo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.PracticePaperBean;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.student.main.home.practice.answer.PracticeAnswerActivity;
import com.misalia.player.controller.VideoPlayerController;
import com.misalia.player.listener.VideoPlayerListener;
import com.misalia.player.widget.VideoPlayerView;

public class WatchVideoActivity extends ToolbarActivity implements WatchVideoView {

    @BindView(R.id.mVideoPlayerView)
    VideoPlayerView mVideoPlayerView;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private WatchVideoPresenter presenter;
    private VideoPlayerController playerController;
    /**
     * Passed through unchanged from the starting intent's "mlevelId" extra to both the result
     * submission and the answer screen.
     */
    private String levelId;
    private Dialog loadingDialog;
    /**
     * Read from the "knowledgePoint" parcelable extra in onCreate; it supplies the title,
     * description, video id and the knowledge id used later.
     */
    private PracticePaperBean.DataBean.KnowledgePointListBean knowledgePoint;

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void playVideo(String url) {
        // Called by the presenter on the main thread once the server returns a video URL with
        // login flag 0.
        playerController.setVideoUrl(url);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Attaches this activity as the view the presenter calls back; it must run before loadVideo,
     * and before playback can complete, since both paths use presenter.
     */
    public void initPresenter() {
        presenter = new WatchVideoPresenter(this, WatchVideoRepositoryImpl.getInstance());
        presenter.attachView(this);
    }

    @OnClick(R.id.btTest)
    public void onClick() {
        Intent intent = new Intent(this, PracticeAnswerActivity.class);
        // Both extras are read by the answer screen; knowledge_id comes from the knowledge point,
        // and mlevelId is the value this activity itself received.
        intent.putExtra("knowledge_id", knowledgePoint.getKnowledge_id());
        intent.putExtra("mlevelId", levelId);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_video);
        ButterKnife.bind(this);
        knowledgePoint = getIntent().getParcelableExtra("knowledgePoint");
        levelId = getIntent().getStringExtra("mlevelId");

        setToolbarTitle(knowledgePoint.getName());

        tvDesc.setText(knowledgePoint.getDescription());

        // Created before the presenter exists because loadVideo calls showLoading straight away
        // when a cookie is stored.
        loadingDialog = DialogUtils.createLoadingDialog(this, "数据正在加载,请稍候...");
        playerController = new VideoPlayerController(
                this,
                R.id.mVideoPlayerView);
        // Only completion is acted on; the other player events are ignored.
        playerController.setPlayerListener(new VideoPlayerListener() {
            @Override
            public void onPlayStart() {
            }

            @Override
            public void onPlayPause() {
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onError(@Nullable ExoPlaybackException e) {
            }

            @Override
            public void onPlayComplete() {
                // Reports the watched video; on success the presenter then broadcasts a refresh
                // event.
                presenter.submitResult(knowledgePoint.getKnowledge_id(), levelId);
            }
        });
        initPresenter();
        // The video id is sent as a string, so an id of 42 goes out as "42".
        presenter.loadVideo(String.valueOf(knowledgePoint.getVideoId()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from this view before the player is released.
        presenter.detachView();
        playerController.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing with the activity stops playback while the screen is not in front; onResume
        // continues it.
        playerController.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playerController.resume();
    }
}
