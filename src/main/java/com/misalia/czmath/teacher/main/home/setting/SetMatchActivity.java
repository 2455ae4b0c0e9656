/*
 * Screen where a teacher sets up a test for the paper passed in the intent: choosing publish and
 * end times, picking target classes and saving. It serves as the SettingView of a
 * SetMatchPresenter, which loads the class list and suggested duration and later reads the chosen
 * times back as text. The time pickers validate choices locally and write results into the text
 * fields. The class grid forwards taps to the presenter, and both saving and leaving go through
 * confirmation dialogs.
 */
package com.misalia.czmath.teacher.main.home.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.HomeMatchBean;
import com.misalia.czmath.beans.SetInfoBean;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.widgets.view.SpacesItemDecoration;
import com.misalia.czmath.widgets.view.timerpicker.TimerPickerWindow;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SetMatchActivity extends ToolbarActivity implements SettingView {

    private SetMatchPresenter presenter;

    private TimerPickerWindow publishTimePicker, endTimePicker;

    private SetClassAdpater classAdapter;

    private Dialog cancelDialog, saveDialog;

    /**
     * Read from the intent extra "paper" in onCreate; its id, name, question count and time in
     * minutes are used throughout.
     */
    HomeMatchBean.PaperListBean paper;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_papername)
    TextView tv_papername;
    @BindView(R.id.tv_questionnum)
    TextView tv_questionnum;
    @BindView(R.id.tv_publishtime)
    TextView tv_publishtime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.tv_classname)
    TextView tv_classname;
    @BindView(R.id.rv_data_detail)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_save)
    TextView tv_save;


    /**
     * Parsed publish time, set by the publish picker or defaulted to now by the end picker; null
     * until one of those happens.
     */
    private Date publishTime;


    //限制的答题时间，单位ms
    private long timeLimitMillis;
    /**
     * Odd values mean the next header tap shows the class grid, even values mean it hides the
     * grid.
     */
    private int classListToggleCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and ButterKnife.bind must come before setupToolbar and setupClassList,
        // which use the bound toolbar and RecyclerView fields.
        setContentView(2131427487);

        paper = getIntent().getParcelableExtra("paper");
        ButterKnife.bind(this);

        setupToolbar("设置测试");
        // The class listener uses presenter only on a tap, so creating the presenter afterwards
        // works; the same holds for the dialogs used by the toolbar's navigation click.
        setupClassList();

        initPresenter();

        cancelDialog = DialogUtils.createTwoChoiceDialog(this, "放弃设置测试？", "取消", "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                        // onBackPressed is called directly and does not pass through onKeyDown, so
                        // it leaves the screen instead of reopening this dialog.
                        onBackPressed();
                    }
                });

        saveDialog = DialogUtils.createTwoChoiceDialog(this, "一旦保存不可修改，立即保存且在设定时间发布？", "取消", "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveDialog.dismiss();
                        // Save was disabled in toSave, so cancelling must enable it again.
                        setSaveEnabled(true);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveDialog.dismiss();
                        presenter.saveSettings(paper.getPaper_id());
                    }
                });

        // Paper time is in minutes, so 45 becomes 2,700,000 ms; the end picker uses this as the
        // minimum answering window.
        timeLimitMillis = paper.getTime() * 60 * 1000;

        presenter.loadSetInfo(paper.getPaper_id());

        // 发布时间的选择实例
        publishTimePicker = new TimerPickerWindow(this, new TimerPickerWindow.OnTimeSelectListener() {
            @Override
            public void onCancel(TimerPickerWindow window) {
                window.dismiss();
            }

            @Override
            public void onTimeSelected(TimerPickerWindow window, String time) {
                window.dismiss();
                // Cleared because the end time was validated against the old publish time and must
                // be picked again.
                tv_endtime.setText("");
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    Date pickedTime = format.parse(time);
                    // Now is formatted and parsed again to drop the seconds, so a pick in the
                    // current minute passes: at 10:30:45 a pick of 10:30 gives equal values and is
                    // accepted.
                    String nowText = format.format(new Date());
                    long currentLong = format.parse(nowText).getTime();
                    long publishLong = pickedTime.getTime();
                    if (currentLong > publishLong) {
                        Toast.makeText(SetMatchActivity.this, "发布时间早于当前时间，修改一下吧", Toast.LENGTH_SHORT).show();
                        // On rejection, publishTime and the publish field keep their previous
                        // values, while the end field is already cleared.
                        tv_publishtime.setHint("即刻发布");
                        return;
                    }
                    publishTime = pickedTime;
                    tv_publishtime.setText(time);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // 截止时间的选择实例
        endTimePicker = new TimerPickerWindow(this, new TimerPickerWindow.OnTimeSelectListener() {
            @Override
            public void onCancel(TimerPickerWindow window) {
                window.dismiss();
            }

            @Override
            public void onTimeSelected(TimerPickerWindow window, String time) {
                window.dismiss();
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                    Date endTimeDate = format.parse(time);
                    long endTime = endTimeDate.getTime();
                    // 未选择发布时间时，以当前时间作为发布时间
                    if (publishTime == null) {
                        // This default is the exact current moment, not rounded to the minute,
                        // although the field shows it only to the minute.
                        publishTime = new Date();
                        tv_publishtime.setText(format.format(publishTime));
                    }
                    long publishLong = publishTime.getTime();

                    // 发布时间大于截止时间
                    if (publishLong > endTime) {
                        Toast.makeText(SetMatchActivity.this, "截至时间不能早于发布时间", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    long answerTime = endTime - publishLong;
                    // 答题时间不足规定的答题时间
                    if (answerTime < timeLimitMillis) {
                        Toast.makeText(SetMatchActivity.this, "答题时间不足" + (paper.getTime()) + "分钟，修改一下吧", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    tv_endtime.setText(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        tv_papername.setText(paper.getPaper_name());
        tv_questionnum.setText("试题数量:" + paper.getItemCount());
    }

    @OnClick(R.id.tv_endtime)
    public void setEndTime(View v) {
        endTimePicker.showAsDropDown(v);
    }

    @OnClick(R.id.tv_publishtime)
    public void setPublishTime(View v) {
        publishTimePicker.showAsDropDown(v);
    }

    @OnClick(R.id.layout_classTitle)
    public void showOrHideClassList(View v) {
        // Because the counter starts at 1, the first tap shows the grid, the second hides it, and
        // so on.
        if (classListToggleCount % 2 == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        classListToggleCount ++;
    }

    @OnClick(R.id.tv_save)
    public void toSave(View v) {
        // Disabled before the dialog opens so repeated taps cannot queue a second save; the
        // dialog's cancel button or the presenter enables it again.
        setSaveEnabled(false);
        saveDialog.show();
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void setupToolbar(String title) {
        setTitle(null);

        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(2131230840);

        TextView tv_title = toolbar.findViewById(R.id.tv_toolbar);
        tv_title.setText(title);

        setSupportActionBar(getToolbar());
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.show();
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void setupClassList() {
        // Three-column grid; the decoration gets the same span count so its spacing matches the
        // columns.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(3,
                getResources().getDimensionPixelSize(2131165360), true));

        mRecyclerView.setHasFixedSize(true);
        classAdapter = new SetClassAdpater(this);
        mRecyclerView.setAdapter(classAdapter);

        // Taps do not restyle the row directly; the presenter flips the flag and calls
        // showClassList with the updated list.
        classAdapter.setOnClassClickListener(new ClassSelectListener() {
            @Override
            public void onClassSelected(SetInfoBean.ClassListBean classBean) {
                presenter.toggleClass(classBean);
            }
        });
    }

    @Override
    public void showClassList(List<SetInfoBean.ClassListBean> classes) {
        classAdapter.setClasses(classes);
    }

    @Override
    public String getPublishTime() {
        // Returns the field text, not the publishTime Date. An unset field gives an empty string,
        // which the presenter treats as no choice, and the hint is not part of getText.
        return tv_publishtime.getText().toString().trim();
    }

    @Override
    public String getEndTime() {
        return tv_endtime.getText().toString().trim();
    }

    @Override
    public void showTime(int minutes) {
        tv_time.setText("建议用时" + minutes + "min");
        // Minutes come from the server settings; the end-time check uses paper.getTime() instead.
        tv_endtime.setHint("发布" + minutes + "min后提交");
    }

    @Override
    public  void setSaveEnabled(boolean enabled) {
        tv_save.setEnabled(enabled);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so that leaving always goes through cancelDialog.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            cancelDialog.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void initPresenter() {
        presenter = new SetMatchPresenter(this, SettingApiImpl.getInstance());
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to the analytics agent in pairs to track sessions.
        MobclickAgent.onPause(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
