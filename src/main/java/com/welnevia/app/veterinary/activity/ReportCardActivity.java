/*
 * Shows a practice report for the level stored by SpUtils. It draws a circular progress of the
 * share of that level's questions already practised, shows the count, average and best grade of
 * saved mock exams, and lists those exams. onCreate binds views, then initView computes the
 * practice share, sets up the progress view and builds the adapter over examInfo; initDate then
 * loads exams, fills the summary, refills examInfo newest first and refreshes the list. initDate
 * uses examInfoDao and adapter set in initView, so that order must hold.
 */
package com.welnevia.app.veterinary.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.adapter.CommonAdapter;
import com.welnevia.app.veterinary.adapter.CoomonViewHolder;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.base.MyApplication;
import com.welnevia.app.veterinary.greendao.ExamInfoDao;
import com.welnevia.app.veterinary.greendao.VeterinaryInfoDao;
import com.welnevia.app.veterinary.mode.ExamInfo;
import com.welnevia.app.veterinary.mode.VeterinaryInfo;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.view.CircleProgressView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReportCardActivity extends BaseActivity {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.report_card_tv_progress)
    TextView reportCardTvProgress;
    @BindView(R.id.report_card_progress)
    CircleProgressView reportCardProgress;
    @BindView(R.id.report_card_num)
    TextView reportCardNum;
    @BindView(R.id.report_card_average)
    TextView reportCardAverage;
    @BindView(R.id.report_card_history)
    TextView reportCardHistory;
    @BindView(R.id.report_card_recycle)
    RecyclerView reportCardRecycle;
    @BindView(R.id.report_card_not_data)
    RelativeLayout reportCardNotData;

    private CommonAdapter adapter;
    /**
     * The adapter's backing list; it is only cleared and refilled in place, so the adapter keeps
     * seeing the same instance.
     */
    private List<ExamInfo> examInfo = new ArrayList<>();
    private ExamInfoDao examInfoDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_card);
        ButterKnife.bind(this);
        initView();
        initDate();

    }

    @OnClick({R.id.back, R.id.report_card_practise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.report_card_practise:
                goToActivity(MockExaminationActivity.class);
                finish();
                break;
        }
    }

    private void initDate() {

        // Loads every saved exam for the current level, with no limit.
        List<ExamInfo> examInfos = examInfoDao.queryBuilder().where(ExamInfoDao.Properties.Level.eq(SpUtils.getLevel(this))).list();

        if (examInfos.size() > 0) {

            // The third argument is the digit count, so the whole number is enlarged.
            setBigText(examInfos.size() + "", reportCardNum, String.valueOf(examInfos.size()).length());
            int totalGrade = 0;
            for (int i = 0; i < examInfos.size(); i++) {
                totalGrade = totalGrade + examInfos.get(i).getGrade();
            }
            // Integer division truncates: grades 90, 85 and 70 sum to 245, and the average shows
            // as 81.
            setBigText(totalGrade / examInfos.size() + "", reportCardAverage, String.valueOf(totalGrade / examInfos.size()).length());

            //考试成绩排序
            Collections.sort(examInfos, new Comparator<ExamInfo>() {
                @Override
                public int compare(ExamInfo t0, ExamInfo t1) {
                    // Descending by grade, so index 0 is the best result: 60, 95, 80 sorts to 95,
                    // 80, 60.
                    return t1.getGrade() - t0.getGrade();
                }
            });
            setBigText(examInfos.get(0).getGrade() + "", reportCardHistory, String.valueOf(examInfos.get(0).getGrade()).length());

        } else {
            // With no exams, every figure shows 0 and the empty-state layout replaces the list;
            // examInfo is left untouched.
            setBigText(0 + "", reportCardNum, String.valueOf(0).length());
            setBigText(0 + "", reportCardAverage, String.valueOf(0).length());
            setBigText(0 + "", reportCardHistory, String.valueOf(0).length());
            reportCardNotData.setVisibility(View.VISIBLE);//无数据显示
            reportCardRecycle.setVisibility(View.GONE);
        }


        if (examInfos.size() > 0) {
            examInfo.clear();
            // sortData re-sorts the grade-ordered list by date; Collections.sort is stable, so
            // undated exams stay in grade order at the end.
            examInfo.addAll(sortData(examInfos));
        }

        adapter.notifyDataSetChanged();
    }

    private void initView() {

        titleText.setText(getString(R.string.practice_school_report));

        examInfoDao = MyApplication.getDaoSession().getExamInfoDao();

        // Counts all questions at this level to measure how many have been practised at least
        // once.
        List<VeterinaryInfo> veterinaryInfos = MyApplication.getDaoSession().getVeterinaryInfoDao().queryBuilder().where(VeterinaryInfoDao.Properties.Level.eq(SpUtils.getLevel(this))).list();

        int size = 0;
        for (int i = 0; i < veterinaryInfos.size(); i++) {
            if (veterinaryInfos.get(i).getPractice_times() > 0) {
                size++;

            }
        }

        // Fraction of questions in the range 0 to 1: for example, 30 of 120 practised gives 0.25
        // and progress 25; the size check avoids dividing by zero.
        double v = veterinaryInfos.size() > 0 ? size / (double) veterinaryInfos.size() : 0;
        // Length minus one leaves the trailing "%" at normal size.
        setBigText(ProgressNum(v), reportCardTvProgress, ProgressNum(v).length() - 1);

        reportCardProgress.setProgress(v * 100);
        reportCardProgress.setStokeWidth(15);
        // Screens wider than 720 pixels get the larger radius.
        if (getWidth() > 720) {
            reportCardProgress.setRadius(200);
        } else {
            reportCardProgress.setRadius(150);
        }
        reportCardProgress.setColor(getResources().getColor(R.color.progress), getResources().getColor(R.color.theme), getResources().getColor(R.color.theme));
        reportCardProgress.setSpeed(20);

        initAdapter();

    }

    private void initAdapter() {
        adapter = new CommonAdapter<ExamInfo>(examInfo, R.layout.item_report_card, this) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, ExamInfo testInfoClass) {

                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.tvNum.setText(testInfoClass.getGrade() + "分");
                viewHolder.tvTime.setText(getFormatTime(testInfoClass.getSecond()));
                SimpleDateFormat mm = new SimpleDateFormat("MM-dd HH:mm");
                // The date text is set only when the exam has a date.
                if (testInfoClass.getDate() != null) {
                    viewHolder.tvDate.setText(mm.format(testInfoClass.getDate()));
                }
                setTextColor(testInfoClass.getGrade(), viewHolder.tvType);

            }
        };

        // Vertical scrolling of the list itself is disabled.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        reportCardRecycle.setLayoutManager(layoutManager);
        reportCardRecycle.setAdapter(adapter);

    }


    /**
     * Row holder whose four fields are filled by ButterKnife.bind in its constructor.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.item_report_card_num)
        TextView tvNum;
        @BindView(R.id.item_report_card_time)
        TextView tvTime;
        @BindView(R.id.item_report_card_type)
        TextView tvType;
        @BindView(R.id.item_report_card_date)
        TextView tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * 将文字前 end 个字符放大 1.5 倍
     */
    private void setBigText(String text, TextView tv, int end) {
        SpannableString spannableString = new SpannableString(text);
        // end must not exceed the text length or setSpan throws; every caller passes at most the
        // length of text.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, end, 0);
        tv.setText(spannableString);
    }


    private String ProgressNum(double num) {
        // Examples: 0.5 gives "50.00%"; 0.005 gives ".50", padded to "0.50%"; 0 formats as ".00"
        // and becomes "0%".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        String format = decimalFormat.format(num * 100);
        if (format.equals(".00")) {
            format = "0%";
        } else if (format.startsWith(".")) {
            format = 0 + format + "%";
        } else {
            format = format + "%";
        }
        return format;
    }


    /**
     * 秒转分
     */
    public String getFormatTime(int time) {
        // Whole minutes appear only when non-zero: 125 gives "2分5秒", 45 gives "45秒".
        int fen = time / 60;
        String str = "";
        if (fen != 0) {
            str = fen + "分";
        }
        return str + time % 60 + "秒";

    }

    /**
     * 设置文字颜色
     */
    private void setTextColor(int grade, TextView textView) {
        // 60 and above counts as a pass; 59 and below is shown in red as a fail.
        if (grade > 59) {
            textView.setTextColor(getResources().getColor(R.color.theme));
            textView.setText("考试合格");
        } else {
            textView.setTextColor(getResources().getColor(R.color.red));
            textView.setText("考试不合格");
        }
    }

    /**
     * 按时间降序，无日期的排在最后
     */
    private List<ExamInfo> sortData(List<ExamInfo> listTestInfo) {

        Collections.sort(listTestInfo, new Comparator<ExamInfo>() {

            @Override
            public int compare(ExamInfo o1, ExamInfo o2) {


                // An undated exam sorts after a dated one, two undated exams compare equal, and
                // dated exams go newest first.
                if (o1.getDate() == null || o2.getDate() == null) {
                    return (o1.getDate() == null ? 1 : 0) - (o2.getDate() == null ? 1 : 0);
                }
                return o2.getDate().compareTo(o1.getDate());
            }
        });
        return listTestInfo;
    }

    private int getWidth() {
        // Width in pixels, taken from the application's display metrics.
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;//屏幕宽度
        return screenWidth;
    }
}
