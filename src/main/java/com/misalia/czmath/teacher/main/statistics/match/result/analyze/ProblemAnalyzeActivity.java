/*
 * Lists a student's answers to one paper, showing question text, options, correct and given
 * answers and the explanation. onCreate reads the intent, sets a title for the chosen mode and
 * calls load, which fetches the student's answer records with the stored cookie while a loading
 * dialog shows. showRecords filters those records by mode and pairs each kept record with its
 * 1-based place in the paper. It then hands both lists to AnalyzeAdapter, which draws one card per
 * record. The empty text shows when no record passes the filter.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.analyze;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.misalia.czmath.R;
import com.misalia.czmath.base.ToolbarActivity;
import com.misalia.czmath.beans.EachStudentDetailBean;
import com.misalia.czmath.framwork.ExtraKeys;
import com.misalia.czmath.framwork.util.AppUtils;
import com.misalia.czmath.framwork.util.DialogUtils;
import com.misalia.czmath.framwork.util.NetworkUtils;
import com.misalia.czmath.framwork.util.PrefsUtils;
import com.misalia.czmath.teacher.main.statistics.match.result.honorlist.each.EachStudentDetailRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The analysis of one student's answers to one paper, opened from that student's detail with
 * "paper_id", "student_id" and "status" (0 all questions, 1 only the wrong ones), or from a cell of
 * the grid with "questionNum" (1-based) for that question alone.
 */
public class ProblemAnalyzeActivity extends ToolbarActivity {
    private Toolbar toolbar;
    private TextView tvEmpty;
    private Dialog loadingDialog;
    private final AnalyzeAdapter adapter = new AnalyzeAdapter();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_analyze);
        toolbar = findViewById(R.id.toolbar);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_analyze);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        int status = getIntent().getIntExtra("status", 0);
        int questionNum = getIntent().getIntExtra("questionNum", 0);
        // A question number takes priority, then status 1 (wrong answers only), then all
        // questions. For example, questionNum 4 gets the single-question title even if status is
        // 1.
        setToolbarTitle(questionNum > 0 ? "第" + questionNum + "题解析" : status == 1 ? "错题解析" : "全部解析");
        load(getIntent().getStringExtra("student_id"), getIntent().getStringExtra("paper_id"), status, questionNum);
    }

    private void load(String studentId, String paperId, final int status, final int questionNum) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            Toast.makeText(this, getString(2131558459), Toast.LENGTH_LONG).show();
            return;
        }
        String cookie = (String) PrefsUtils.get(this, ExtraKeys.spName, ExtraKeys.cookie, "");
        // With no cookie nothing is loaded and no dialog is shown, so the list stays empty.
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        // Both the success and the error handler dismiss the dialog, so it closes whether the
        // request succeeds or fails.
        loadingDialog = DialogUtils.createLoadingDialog(this, "正在加载,请稍候...");
        loadingDialog.show();
        disposables.add(EachStudentDetailRepository.getInstance().fetchDetail(studentId, paperId, cookie)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<EachStudentDetailBean>>() {
                    @Override
                    public void accept(Response<EachStudentDetailBean> response) throws Exception {
                        loadingDialog.dismiss();
                        EachStudentDetailBean body = response.body();
                        // Flags 1 and 2 both return to login, each with its own message; any other
                        // flag is treated as success.
                        if (body.getLoginFlag() == 1 || body.getLoginFlag() == 2) {
                            Toast.makeText(ProblemAnalyzeActivity.this, body.getLoginFlag() == 1 ? 2131558434 : 2131558461, Toast.LENGTH_LONG).show();
                            AppUtils.restartToLogin(ProblemAnalyzeActivity.this);
                            return;
                        }
                        showRecords(body.getAnswer_record(), status, questionNum);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors only close the dialog; no message is shown and the list keeps its
                        // previous content.
                        loadingDialog.dismiss();
                    }
                }));
    }

    /**
     * Keeps the asked question alone, or with status 1 the wrong answers (status other than 1),
     * numbering each by its place in the paper.
     */
    private void showRecords(List<EachStudentDetailBean.AnswerRecordBean> records, int status, int questionNum) {
        List<Integer> numbers = new ArrayList<>();
        List<EachStudentDetailBean.AnswerRecordBean> shown = new ArrayList<>();
        // The null check in the loop condition treats a missing record list as an empty one, which
        // then shows the empty text.
        for (int i = 0; records != null && i < records.size(); i++) {
            EachStudentDetailBean.AnswerRecordBean record = records.get(i);
            // Example: three records with statuses 1, 0, 0 and status 1 give numbers [2, 3].
            // questionNum 2 keeps only the second record, and with status 1 as well, that record
            // would be dropped if its own status were 1.
            if ((questionNum > 0 && questionNum != i + 1) || (status == 1 && record.getStatus() == 1)) {
                continue;
            }
            // numbers and shown grow together, so adapter position p pairs numbers[p] with
            // shown[p].
            numbers.add(i + 1);
            shown.add(record);
        }
        adapter.setItems(numbers, shown);
        tvEmpty.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops a pending reply, so its handler never touches the views or dialog of a
        // destroyed activity.
        disposables.clear();
    }

    /**
     * An answer given as an option's index ("0", "1"...) is shown as its letter.
     */
    static String optionLetter(String answer, List<String> opts) {
        // Only a digit string whose value is below the option count becomes a letter. With four
        // options, "2" gives C, while "7" or "B" is returned unchanged.
        if (answer != null && opts != null && answer.matches("\\d+") && Integer.parseInt(answer) < opts.size()) {
            return String.valueOf((char) ('A' + Integer.parseInt(answer)));
        }
        // A null or empty answer shows the not-answered literal.
        return TextUtils.isEmpty(answer) ? "未作答" : answer;
    }

    static class AnalyzeAdapter extends RecyclerView.Adapter<AnalyzeAdapter.Holder> {
        /**
         * Parallel lists replaced together by setItems. They are stored as given, not copied, so
         * changes the caller makes to them later show up at the next rebind.
         */
        private List<Integer> numbers = new ArrayList<>();
        private List<EachStudentDetailBean.AnswerRecordBean> items = new ArrayList<>();

        void setItems(List<Integer> numbers, List<EachStudentDetailBean.AnswerRecordBean> items) {
            this.numbers = numbers;
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_problem_analyze, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            EachStudentDetailBean.AnswerRecordBean record = items.get(position);
            // Record status 1 counts as correct, the same meaning showRecords filters on.
            boolean right = record.getStatus() == 1;
            holder.tvIndex.setText("第" + numbers.get(position) + "题  " + (right ? "正确" : "错误"));
            holder.tvIndex.setTextColor(holder.itemView.getResources().getColor(right ? 2131099649 : 2131099654));
            // The question text is the description followed by one option per line. A null
            // description or a null option list leaves only the other part.
            StringBuilder question = new StringBuilder(record.getDesc() == null ? "" : record.getDesc());
            for (int i = 0; record.getOpts() != null && i < record.getOpts().size(); i++) {
                question.append('\n').append(record.getOpts().get(i));
            }
            holder.tvQuestion.setText(question);
            // Both answers go through optionLetter with the same option list, so an answer stored
            // as an index and one stored as a letter display the same way.
            holder.tvAnswer.setText("正确答案: " + optionLetter(record.getAns(), record.getOpts())
                    + "    学生答案: " + optionLetter(record.getQuestion_result(), record.getOpts()));
            holder.tvAnalysis.setText("解析: " + (record.getExp() == null ? "" : record.getExp()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView tvIndex;
            final TextView tvQuestion;
            final TextView tvAnswer;
            final TextView tvAnalysis;

            /**
             * Views are looked up once per holder and reused each time the row is rebound.
             */
            Holder(View itemView) {
                super(itemView);
                tvIndex = itemView.findViewById(R.id.tv_index);
                tvQuestion = itemView.findViewById(R.id.tv_question);
                tvAnswer = itemView.findViewById(R.id.tv_answer);
                tvAnalysis = itemView.findViewById(R.id.tv_analysis);
            }
        }
    }
}
