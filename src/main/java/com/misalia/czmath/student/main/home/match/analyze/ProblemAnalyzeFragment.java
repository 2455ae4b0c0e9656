/*
 * Shows the analysis screen for one answer record. It inflates the layout, binds the index text,
 * and fills that text from the AnswerRecordBean passed in the arguments.
 */
package com.misalia.czmath.student.main.home.match.analyze;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misalia.czmath.R;
import com.misalia.czmath.beans.AnswerResultBean;

/**
 * 这是一道题的解析界面
 */

public class ProblemAnalyzeFragment extends Fragment {

    @BindView(R.id.index)
    TextView index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_main_analyze, container, false);
        ButterKnife.bind(this, view);

        // The fragment must be created with arguments that hold a parcelable under
        // "answerRecordBean", because nothing here checks for null.
        AnswerResultBean.AnswerRecordBean answerRecordBean = getArguments().getParcelable("answerRecordBean");

        // The text joins paper id, question id and result with "---". For example, paper 12,
        // question 5 and result 1 give "12---5---1".
        index.setText(answerRecordBean.getPaper_id() + "---" + answerRecordBean.getQuestion_id() + "---" + answerRecordBean.getQuestion_result());
        return view;
    }
}
