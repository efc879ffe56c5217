/*
 * Shows an answer sheet: a five-column grid with one numbered cell per question, coloured as
 * unanswered, answered, right or wrong, and counts above it. onCreate binds the views and builds
 * the adapter in initView. initData then loads the questions, from SpUtils for type 5, 6 or 7 or
 * else from the serializable "questionList" extra, refreshes the grid and fills the counts. Type 3
 * shows done and not-done counts and leaves cells ungraded. Tapping a cell posts an
 * AnswerSheetMove with that cell's position on the EventBus and closes the screen.
 */
package com.welnevia.app.veterinary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.adapter.CommonAdapter;
import com.welnevia.app.veterinary.adapter.CoomonViewHolder;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.mode.AnswerSheetMove;
import com.welnevia.app.veterinary.mode.Question;
import com.welnevia.app.veterinary.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionAnswerSheetActivity extends BaseActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.answer_sheet_not_done)
    TextView answerSheetNotDone;
    @BindView(R.id.answer_sheet_correct)
    TextView answerSheetCorrect;
    @BindView(R.id.answer_sheet_error)
    TextView answerSheetError;
    @BindView(R.id.recycle_answer_sheet)
    RecyclerView recycleAnswerSheet;
    @BindView(R.id.answer_sheet_done)
    TextView answerSheetDone;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_done)
    TextView tvDone;
    /**
     * Built in initView, which runs before initData because initData calls notifyDataSetChanged on
     * it.
     */
    private CommonAdapter<Question> adapter;

    /**
     * The adapter holds this same list, so initData clears and refills it in place rather than
     * replacing it.
     */
    private List<Question> questionList = new ArrayList<>();
    /**
     * The "type" extra. 3 selects done/not-done mode, and 5 to 7 read questions from SpUtils. It
     * stays 0 when the intent has no extras.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_sheet);
        // Must run before initView, which uses titleText and recycleAnswerSheet.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    private void initData() {
        Bundle intent = getIntent().getExtras();
        // Without extras nothing is loaded, and the grid and counts stay empty.
        if (intent != null) {
            type = intent.getInt("type");
            List<Question> questions;
            if (type == 5 || type == 6 || type == 7) {
                questions = SpUtils.getQuestion(this);
            } else {
                questions = (List<Question>) intent.getSerializable("questionList");
            }
            questionList.clear();
            questionList.addAll(questions);
            adapter.notifyDataSetChanged();

            setNotDoneNum();
            // Type 3 hides the right/wrong counters and shows the done counter; setNotDoneNum has
            // already filled it.
            if (type == 3) {
                tvCorrect.setVisibility(View.GONE);
                answerSheetCorrect.setVisibility(View.GONE);
                tvError.setVisibility(View.GONE);
                answerSheetError.setVisibility(View.GONE);
                answerSheetDone.setVisibility(View.VISIBLE);
                tvDone.setVisibility(View.VISIBLE);
            } else {
                setRightWrongNum();
            }
        }
    }

    private void initView() {
        titleText.setText(getString(R.string.answer_sheet));
        adapter = new CommonAdapter<Question>(questionList, R.layout.item_answer_sheet, this) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, Question question) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.tvCardNum.setText(String.valueOf(position + 1));

                // Only options[0] is read. 0 means unanswered, and 1 to 6 map to A to F. For
                // example, options[0] = 2 gives "B", and the cell is marked correct only if
                // getAnswer() equals "B" exactly.
                int num = question.getOptions()[0];
                if (num != 0) {
                    if (type == 3) {
                        setStyle(viewHolder.tvCardNum, R.drawable.shape_done, R.color.white);
                    } else {
                        String s = getAnswerStr("", question.getOptions()[0]);
                        String answer = question.getAnswer();
                        if (answer.equals(s)) {
                            setStyle(viewHolder.tvCardNum, R.drawable.shape_correct, R.color.white);
                        } else {
                            setStyle(viewHolder.tvCardNum, R.drawable.shape_error, R.color.white);
                        }
                    }
                } else {
                    setStyle(viewHolder.tvCardNum, R.drawable.shape_not_done, R.color.black);
                }
            }
        };

        // Five cells per row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        recycleAnswerSheet.setLayoutManager(manager);
        recycleAnswerSheet.setAdapter(adapter);
        adapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position is zero-based, so the cell labelled 1 sends 0.
                AnswerSheetMove answerSheetMove = new AnswerSheetMove(position);
                EventBus.getDefault().post(answerSheetMove);
                finish();
            }
        });
    }

    /**
     * color is a colour resource id, resolved through getResources().getColor before it is
     * applied.
     */
    private void setStyle(TextView view, int image, int color) {
        view.setBackgroundResource(image);
        view.setTextColor(getResources().getColor(color));
    }

    /**
     * Holds one grid cell. ButterKnife fills tvCardNum from the item view in the constructor.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.answer_sheet_num)
        TextView tvCardNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends the letter for option 1 to 6 (1 gives A, 6 gives F) to answerStr. Any other value, 0
     * included, returns answerStr unchanged, so a call with "" and an unanswered question yields
     * "".
     */
    public String getAnswerStr(String answerStr, int option) {
        switch (option) {
            case 1:
                answerStr = answerStr + "A";
                break;
            case 2:
                answerStr = answerStr + "B";
                break;
            case 3:
                answerStr = answerStr + "C";
                break;
            case 4:
                answerStr = answerStr + "D";
                break;
            case 5:
                answerStr = answerStr + "E";
                break;
            case 6:
                answerStr = answerStr + "F";
                break;
        }
        return answerStr;
    }

    /**
     * Counts questions whose options[0] is 0 as not done; in type 3 the rest are shown as done.
     * For example, 10 questions with 3 zeros show 3 not done and 7 done. An empty list shows a
     * toast instead.
     */
    private void setNotDoneNum() {
        if (questionList.size() != 0) {
            int num = 0;
            for (Question question : questionList) {
                if (question.getOptions()[0] == 0) {
                    num++;
                }
            }

            if (type == 3) {
                int size = questionList.size() - num;
                answerSheetDone.setText("" + size);
            }

            answerSheetNotDone.setText("" + num);
        } else {
            showtoast(getString(R.string.not_topic));
        }
    }

    /**
     * Questions whose first option gives no letter are skipped, so right plus wrong counts only
     * answered ones. For example, 10 questions with 3 unanswered, 5 matching and 2 not matching
     * show 5 right and 2 wrong.
     */
    private void setRightWrongNum() {
        if (questionList.size() != 0) {
            int rightNum = 0;
            int wrongNum = 0;
            for (int i = 0; i < questionList.size(); i++) {
                Question question = questionList.get(i);
                String answer = question.getAnswer();
                String s = getAnswerStr("", question.getOptions()[0]);
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                if (!s.equals(answer)) {
                    wrongNum = wrongNum + 1;
                } else {
                    rightNum = rightNum + 1;
                }
            }
            answerSheetCorrect.setText("" + rightNum);
            answerSheetError.setText("" + wrongNum);
        } else {
            showtoast(getString(R.string.not_topic));
        }
    }
}
