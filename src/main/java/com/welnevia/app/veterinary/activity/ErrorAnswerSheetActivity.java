/*
 * Shows an answer sheet for a list of ErrorInfo items passed in the starting intent, as a
 * five-column grid of numbered cells styled as correct, wrong or not done. onCreate binds the
 * views, builds the adapter over errorInfoList, then fills that same list from the extras and
 * writes three totals into the header. An item counts as answered when options[0] is nonzero, and
 * the value 1 to 6 becomes a letter A to F for comparison with getAnswer(). Tapping a cell posts
 * an AnswerSheetMove with that cell's 0-based position on the default EventBus and closes the
 * sheet.
 */
package com.welnevia.app.veterinary.activity;

import android.content.Intent;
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
import com.welnevia.app.veterinary.mode.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ErrorAnswerSheetActivity extends BaseActivity {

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


    /**
     * Built in initView() around errorInfoList itself, so the list must be changed in place and
     * followed by notifyDataSetChanged() for the grid to update.
     */
    private CommonAdapter<ErrorInfo> adapter;
    private List<ErrorInfo> errorInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_sheet);
        ButterKnife.bind(this);
        // initView() has to come first: initData() calls adapter.notifyDataSetChanged(), and
        // adapter is null until initView() creates it.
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
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // With no extras the grid stays empty and the three count labels keep the layout's text,
        // since neither count method runs.
        if (extras != null) {
            // The cast is unchecked, and a precondition here is that the extras hold a non-null
            // list stored under "errorList".
            List<ErrorInfo> list = (List<ErrorInfo>) extras.getSerializable("errorList");
            // Clearing and refilling, rather than replacing the list, keeps the instance the
            // adapter was given.
            errorInfoList.clear();
            errorInfoList.addAll(list);
            adapter.notifyDataSetChanged();
            setNotDoneNum();
            setRightWrongNum();
        }
    }

    private void initView() {
        titleText.setText(getString(R.string.answer_sheet));
        adapter = new CommonAdapter<ErrorInfo>(errorInfoList, R.layout.item_answer_sheet, this) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, ErrorInfo item) {
                ViewHolder myHolder = (ViewHolder) holder;
                // Cells are numbered from 1, so position 0 shows "1".
                myHolder.tvCardNum.setText(String.valueOf(position + 1));
                // Only options[0] is read. For example, options[0] = 2 maps to "B", which gets the
                // correct style if getAnswer() is "B" and the error style otherwise. A 0 gives the
                // not-done style.
                if (item.getOptions()[0] != 0) {
                    String answerStr = getAnswerStr("", item.getOptions()[0]);
                    if (item.getAnswer().equals(answerStr))
                        setStyle(myHolder.tvCardNum, R.drawable.shape_correct, R.color.white);
                    else setStyle(myHolder.tvCardNum, R.drawable.shape_error, R.color.white);

                } else
                    setStyle(myHolder.tvCardNum, R.drawable.shape_not_done, R.color.black);
            }
        };
        // Five cells per row, so twelve items fill two full rows and two cells of a third.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        recycleAnswerSheet.setLayoutManager(manager);
        recycleAnswerSheet.setAdapter(adapter);
        adapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position is 0-based, the same index as in errorInfoList, while the cell
                // shows position + 1.
                EventBus.getDefault().post(new AnswerSheetMove(position));
                finish();
            }
        });

    }

    private void setStyle(TextView textView, int id, int colorId) {
        textView.setBackgroundResource(id);
        // Resources.getColor(int) takes a color resource id, so colorId must be an R.color value,
        // not a color int.
        textView.setTextColor(getResources().getColor(colorId));

    }

    /**
     * 获取 选择题答案
     */
    public String getAnswerStr(String split, int check) {
        // Adds one letter for check values 1 to 6, for example ("", 3) gives "C". Any other value,
        // 0 included, returns split unchanged, which the callers read as not answered.
        switch (check) {
            case 1:
                split += "A";
                break;
            case 2:
                split += "B";
                break;
            case 3:
                split += "C";
                break;
            case 4:
                split += "D";
                break;
            case 5:
                split += "E";
                break;
            case 6:
                split += "F";
                break;
        }
        return split;
    }

    /**
     * 设置   未做 的题数
     */
    private void setNotDoneNum() {
        // On an empty list a toast is shown instead, and the not-done label keeps its previous
        // text.
        if (errorInfoList.size() != 0) {
            int notDoneNum = 0;
            //未做的题数
            for (ErrorInfo item : errorInfoList) {
                // Only an exact 0 counts as not done.
                if (item.getOptions()[0] == 0) notDoneNum++;
            }
            answerSheetNotDone.setText(notDoneNum + "");

        } else showtoast(getString(R.string.not_topic));


    }


    /**
     * 设置   对错的 的题数
     */
    private void setRightWrongNum() {
        if (errorInfoList.size() != 0) {
            //定义对错的个数
            int right = 0;
            int wrong = 0;
            // An item whose options[0] lies outside 1 to 6 gives an empty string and is counted as
            // neither right nor wrong. Together with the not-done count, that keeps the three
            // totals from summing to the list size in that case.
            for (int i = 0; i < errorInfoList.size(); i++) {
                //获取到用户答案和正确答案
                ErrorInfo mode = errorInfoList.get(i);
                //正确答案
                String answer = mode.getAnswer();
                //获取到用户答案
                String answer1 = getAnswerStr("", mode.getOptions()[0]);
                if (!TextUtils.isEmpty(answer1)) {//不是空
                    if (!answer1.equals(answer)) {
                        wrong++;
                    } else {
                        right++;
                    }
                }
            }
            answerSheetCorrect.setText(right + "");
            answerSheetError.setText(wrong + "");
        } else showtoast(getString(R.string.not_topic));


    }


    /**
     * Has to extend CoomonViewHolder because the adapter's setViewHolder returns this type, and
     * onBindItem casts back to it.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.answer_sheet_num)
        TextView tvCardNum;

        ViewHolder(View itemView) {
            super(itemView);
            // Binds tvCardNum from this item's own view, so each cell gets its own TextView.
            ButterKnife.bind(this, itemView);
        }
    }

}
