/*
 * Shows a grid answer sheet for the collected questions passed in through the launching Intent.
 * Each numbered cell is styled as unanswered, correct or wrong, and the three groups are counted.
 * onCreate binds the views, builds the adapter in initView, then fills the shared collectInfoList
 * in initData. initView must run first because initData notifies the adapter that initView
 * creates. Tapping a cell posts an AnswerSheetMove carrying the cell position over EventBus and
 * closes the screen, leaving the jump to any subscriber.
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
import com.welnevia.app.veterinary.mode.CollectInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectAnswerSheetActivity extends BaseActivity {
    @BindView(R.id.recycle_answer_sheet)
    RecyclerView recycleAnswerSheet;
    /**
     * Holds the rows for the grid; the adapter is built over collectInfoList itself, so updates
     * must go through that list.
     */
    private CommonAdapter<CollectInfo> adapter;
    /**
     * Cleared and refilled in place and never reassigned, so the adapter keeps seeing the same
     * list object.
     */
    private List<CollectInfo> collectInfoList = new ArrayList<>();
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.answer_sheet_correct)
    TextView answerSheetCorrect;
    @BindView(R.id.answer_sheet_error)
    TextView answerSheetError;
    @BindView(R.id.answer_sheet_not_done)
    TextView answerSheetNotDone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_sheet);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            default:
                break;
        }
    }

    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Reads the question list from the "collectList" extra as a serialized List; its
            // entries come from the caller.
            List<CollectInfo> list = (List<CollectInfo>) extras.getSerializable("collectList");
            collectInfoList.clear();
            collectInfoList.addAll(list);
            adapter.notifyDataSetChanged();
            setNotDoneNum();
            setRightWrongNum();
        }
    }

    private void initView() {
        titleText.setText(getString(R.string.answer_sheet));

        adapter = new CommonAdapter<CollectInfo>(collectInfoList, R.layout.item_answer_sheet, this) {

            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, CollectInfo collectInfo) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.tvCardNum.setText(position + 1 + "");
                // The first element of getOptions() is the chosen option code, and 0 marks an
                // unanswered question. Any other code is turned into a letter and compared with
                // getAnswer(). For example, code 2 gives "B", so the cell gets the correct style
                // only if getAnswer() equals "B".
                if (collectInfo.getOptions()[0] == 0) {
                    setStyle(viewHolder.tvCardNum, R.drawable.shape_not_done, R.color.black);
                } else {
                    String answerStr = getAnswerStr("", collectInfo.getOptions()[0]);
                    if (collectInfo.getAnswer().equals(answerStr)) {
                        setStyle(viewHolder.tvCardNum, R.drawable.shape_correct, R.color.white);
                    } else {
                        setStyle(viewHolder.tvCardNum, R.drawable.shape_error, R.color.white);
                    }
                }
            }
        };
        // Lays the cells out five per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recycleAnswerSheet.setLayoutManager(layoutManager);
        recycleAnswerSheet.setAdapter(adapter);

        adapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The posted position is the 0-based adapter index, while the cell shows position
                // + 1.
                EventBus.getDefault().post(new AnswerSheetMove(position));
                finish();
            }
        });
    }

    //设置样式
    private void setStyle(TextView tv, int img, int color) {
        tv.setBackgroundResource(img);
        tv.setTextColor(getResources().getColor(color));
    }

    // 转换答案显示
    public String getAnswerStr(String answer, int ansInt) {
        switch (ansInt) {
            case 1:
                answer = answer + "A";
                break;
            case 2:
                answer = answer + "B";
                break;
            case 3:
                answer = answer + "C";
                break;
            case 4:
                answer = answer + "D";
                break;
            case 5:
                answer = answer + "E";
                break;
            case 6:
                answer = answer + "F";
                break;
        }
        return answer;
    }

    /**
     * Counts the entries whose option code is 0. For an empty list it shows a toast instead and
     * leaves the counter text as it was.
     */
    private void setNotDoneNum() {
        if (collectInfoList.size() != 0) {
            int notDoneNum = 0;
            for (CollectInfo collectInfo : collectInfoList) {
                if (collectInfo.getOptions()[0] == 0) {
                    notDoneNum++;
                }
            }
            answerSheetNotDone.setText("" + notDoneNum);
        } else {
            showtoast(getString(R.string.not_topic));
        }
    }

    /**
     * Compares each mapped letter with the stored answer. For example, codes 1, 3 and 0 against
     * answers A, B and C give 1 right and 1 wrong; the code 0 maps to no letter and is counted in
     * neither.
     */
    private void setRightWrongNum() {
        if (collectInfoList.size() != 0) {
            int rightNum = 0;
            int wrongNum = 0;
            for (int i = 0; i < collectInfoList.size(); i++) {
                CollectInfo collectInfo = collectInfoList.get(i);
                String answer = collectInfo.getAnswer();
                String answerStr = getAnswerStr("", collectInfo.getOptions()[0]);
                if (!TextUtils.isEmpty(answerStr)) {
                    if (!answerStr.equals(answer)) {
                        wrongNum++;
                    } else {
                        rightNum++;
                    }
                }

            }
            answerSheetCorrect.setText("" + rightNum);
            answerSheetError.setText("" + wrongNum);
        } else {
            showtoast(getString(R.string.not_topic));
        }
    }

    /**
     * Holder for one grid cell, whose number view is bound from the cell layout.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.answer_sheet_num)
        TextView tvCardNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
