/*
 * Shows the practice home screen for the current subject: the question total, how many questions
 * have been practised, the best exam score and the number of distinct study days, all read from
 * greenDAO tables, plus a daily-practice list of seven generated rows. The public initView binds
 * the views, registers with EventBus and calls the private initView. The private initView fetches
 * the DAOs, fills the counts, builds the adapter and records today as a study day, and only then
 * does initData fill the list. onResume and the Level event recompute the counts, while onResume
 * and the OpenShare event show or hide the share block. Buttons open other activities, passing an
 * int "type" in a Bundle when the target is QuestionMakingActivity.
 */
package com.welnevia.app.veterinary.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.activity.CollectListActivity;
import com.welnevia.app.veterinary.activity.ErrorListActivity;
import com.welnevia.app.veterinary.activity.MockExaminationActivity;
import com.welnevia.app.veterinary.activity.NoNoteActivity;
import com.welnevia.app.veterinary.activity.QuestionMakingActivity;
import com.welnevia.app.veterinary.activity.ReportCardActivity;
import com.welnevia.app.veterinary.activity.SearchActivity;
import com.welnevia.app.veterinary.activity.SequenceExerciseActivity;
import com.welnevia.app.veterinary.activity.SpecialActivity;
import com.welnevia.app.veterinary.activity.VipActivity;
import com.welnevia.app.veterinary.adapter.CommonAdapter;
import com.welnevia.app.veterinary.adapter.CoomonViewHolder;
import com.welnevia.app.veterinary.base.BaseFragment;
import com.welnevia.app.veterinary.base.MyApplication;
import com.welnevia.app.veterinary.greendao.ExamInfoDao;
import com.welnevia.app.veterinary.greendao.StudyDayDao;
import com.welnevia.app.veterinary.greendao.VeterinaryInfoDao;
import com.welnevia.app.veterinary.mode.DailyPractice;
import com.welnevia.app.veterinary.mode.ExamInfo;
import com.welnevia.app.veterinary.mode.Level;
import com.welnevia.app.veterinary.mode.OpenShare;
import com.welnevia.app.veterinary.mode.StudyDay;
import com.welnevia.app.veterinary.mode.VeterinaryInfo;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.view.SelectDialog;
import com.welnevia.app.veterinary.view.SignInDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 练习的fragment
 */

public class PracticeFragment extends BaseFragment {


    @BindView(R.id.switch_courses)
    TextView switchCourses;
    @BindView(R.id.practice_sequence_exercise_total)
    TextView practiceSequenceExerciseTotal;
    @BindView(R.id.practice_done)
    TextView practiceDone;
    @BindView(R.id.practice_highest_score_num)
    TextView practiceHighestScoreNum;
    @BindView(R.id.practice_study_date)
    TextView practiceStudyDate;
    @BindView(R.id.practice_daily)
    TextView practiceDaily;
    @BindView(R.id.recycle_daily_list)
    RecyclerView recycleDailyList;
    @BindView(R.id.rel_practice_daily)
    RelativeLayout relPracticeDaily;
    @BindView(R.id.share)
    LinearLayout share;

    /**
     * Returned by ButterKnife.bind; onDestroyView uses it to release the bound views.
     */
    private Unbinder unbinder;

    private CommonAdapter dailyAdapter;
    /**
     * The backing list shared with dailyAdapter. initData refills it in place, so the adapter
     * never needs a new list.
     */
    private List<DailyPractice> dailyPractices = new ArrayList<>();

    /**
     * Both dialogs are created with the fragment and released in onDestroy, not onDestroyView.
     */
    private SelectDialog selectDialog = new SelectDialog();

    private SignInDialog signInDialog = new SignInDialog();

    /**
     * Overwritten from SpUtils by both setText and setHighestScore each time they run.
     */
    private int level;//当前科目

    private VeterinaryInfoDao veterinaryInfoDao;
    private StudyDayDao studyDayDao;
    private ExamInfoDao examInfoDao;

    /**
     * Binding must come before initView(), which writes to the bound views. Registering with
     * EventBus pairs with the unregister in onDestroyView.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Order matters here. The private initView creates dailyAdapter, and initData calls
        // notifyDataSetChanged on it, so swapping these two calls would hit a null adapter.
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断练习总数
        setText();
        //设置最高分
        setHighestScore();
        // The share block follows the stored flag on every resume, and onEventShare keeps it in
        // step while the fragment is live.
        if (SpUtils.getIsOpenShare(getActivity())) {
            share.setVisibility(View.VISIBLE);
        } else {
            share.setVisibility(View.GONE);
        }

    }

    /**
     * 加载初始视图数据
     */
    private void initView() {
        // The DAOs must be set before setText, setHighestScore, saveStudyDay and setStudyDay
        // below, since all of them query through these fields.
        veterinaryInfoDao = MyApplication.getDaoSession().getVeterinaryInfoDao();
        studyDayDao = MyApplication.getDaoSession().getStudyDayDao();
        examInfoDao = MyApplication.getDaoSession().getExamInfoDao();
        // Maps the stored level number to one of four subject labels. Any other value leaves the
        // label as it is in the layout.
        if (SpUtils.getLevel(getActivity()) == 591) {
            switchCourses.setText(getString(R.string.basic_subject));
        } else if (SpUtils.getLevel(getActivity()) == 592) {
            switchCourses.setText(getString(R.string.preventive_subject));
        } else if (SpUtils.getLevel(getActivity()) == 593) {
            switchCourses.setText(getString(R.string.clinical_subject));
        } else if (SpUtils.getLevel(getActivity()) == 594) {
            switchCourses.setText(getString(R.string.comprehensive_application_subject));
        }

        //判断练习总数
        setText();
        //设置最高分
        setHighestScore();
        //设置对应的adapter
        initAdapter();
        //保存练习的日期
        saveStudyDay();
        setStudyDay();
    }

    @OnClick({R.id.practice_collect, R.id.switch_courses, R.id.practice_mock_examination,
            R.id.practice_school_report, R.id.practice_random, R.id.practice_sequence_exercise,
            R.id.practice_special, R.id.practice_dense_volume, R.id.practice_note, R.id.practice_error,
            R.id.practice_vip})
    void onViewClicked(View view) {
        // Each button opens an activity. Only random practice and notes pass a "type" value (1 and
        // 6); the daily list rows pass 4.
        switch (view.getId()) {
            case R.id.practice_dense_volume://考前密卷
                goToActivity(SearchActivity.class);
                break;
            case R.id.practice_school_report://成绩单
                goToActivity(ReportCardActivity.class);
                break;
            case R.id.switch_courses://切换科目
                selectDialog.setSelectDialog(getActivity());
                break;
            case R.id.practice_mock_examination://模拟考试
                goToActivity(MockExaminationActivity.class);
                break;
            case R.id.practice_random://随机一练
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                goToActivity(QuestionMakingActivity.class, bundle);
                break;
            case R.id.practice_sequence_exercise://顺序练习
                goToActivity(SequenceExerciseActivity.class);
                break;
            case R.id.practice_special://专项练习
                goToActivity(SpecialActivity.class);
                break;
            case R.id.practice_collect://收藏夹
                goToActivity(CollectListActivity.class);
                break;
            case R.id.practice_note:
                //查询是否有笔记
                gotoNote();
                break;
            case R.id.practice_error:
                goToActivity(ErrorListActivity.class);
                break;
            case R.id.practice_vip://VIP
                // When the user is not logged in, the sign-in dialog is shown instead of opening
                // VipActivity.
                if (!SpUtils.getLoginState(getActivity())) {
                    signInDialog.setSignInDialog(getActivity(), true);
                } else {
                    goToActivity(VipActivity.class);
                }
                break;
        }
    }

    /**
     * 设置每日一练的适配器
     */
    private void initAdapter() {
        // The rows use item_daily and are bound through TitleHolder; onBindItem casts the holder
        // back because setViewHolder always returns a TitleHolder.
        dailyAdapter = new CommonAdapter<DailyPractice>(dailyPractices, R.layout.item_daily, getActivity()) {

            @Override
            public CoomonViewHolder setViewHolder(View view, int type) {
                return new TitleHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, DailyPractice dailyPractice) {
                TitleHolder holder1 = (TitleHolder) holder;
                holder1.title.setText(dailyPractice.getTitle());
                holder1.difficulty.setText(dailyPractice.getDifficulty());
                holder1.date.setVisibility(View.VISIBLE);
                holder1.date.setText(dailyPractice.getNowDate());
                // position is captured as final when the row is bound and sent as
                // "dailyPracticePos", so the opened activity learns which of the seven rows was
                // tapped.
                holder1.start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 4);
                        bundle.putInt("dailyPracticePos", position);//每日一练的pos
                        PracticeFragment.this.goToActivity(QuestionMakingActivity.class, bundle);
                    }
                });

            }
        };
        // The list turns off its own vertical scrolling; its seven rows are laid out in order
        // because reverse layout is off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        recycleDailyList.setLayoutManager(layoutManager);
        recycleDailyList.setAdapter(dailyAdapter);
    }

    /**
     * 加载每日一练数据
     */
    private void initData() {
        //先清空
        dailyPractices.clear();
        // The row at index i uses the i-th difficulty label.
        String[] difficults = {"难度 5.0", "难度 5.2", "难度 4.9", "难度 5.1", "难度 4.9", "难度 5.2",
                "难度 5.3", "难度 5.1"};
        // Builds seven rows, going back one day per index: i = 0 is today and i = 6 is six days
        // ago.
        for (int i = 0; i < 7; i++) {
            DailyPractice dailyPractice = new DailyPractice();
            dailyPractice.setDifficulty(difficults[i]);
            // For a yyyy-MM-dd string, substring(5) drops the year and its dash, so the title
            // shows only month and day.
            dailyPractice.setTitle("《" + date(-i).substring(5) + "基础知识点》 每日一练");
            dailyPractice.setNowDate(date(-i));
            dailyPractices.add(dailyPractice);
        }
        // The heading and the list container are shown only when there are rows; the adapter is
        // refreshed only in that case.
        if (dailyPractices.size() > 0) {
            practiceDaily.setVisibility(View.VISIBLE);
            relPracticeDaily.setVisibility(View.VISIBLE);
            dailyAdapter.notifyDataSetChanged();
        } else {
            practiceDaily.setVisibility(View.GONE);
            relPracticeDaily.setVisibility(View.GONE);
        }
    }


    /**
     * 进入笔记页面
     */
    private void gotoNote() {
        // Looks for questions of the current level that have a non-null note. If there is at least
        // one, the question screen opens with type 6; otherwise NoNoteActivity opens.
        QueryBuilder<VeterinaryInfo> queryBuilder = veterinaryInfoDao.queryBuilder();
        List<VeterinaryInfo> examInfo = queryBuilder.where(VeterinaryInfoDao.Properties.Level
                .eq(SpUtils.getLevel(getActivity())), VeterinaryInfoDao.Properties.Note.isNotNull()).list();
        if (examInfo.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 6);
            goToActivity(QuestionMakingActivity.class, bundle);
        } else {
            goToActivity(NoNoteActivity.class);
        }
    }

    /**
     * An inner, non-static row holder whose four fields are filled by ButterKnife.bind in the
     * constructor.
     */
    class TitleHolder extends CoomonViewHolder {

        @BindView(R.id.item_daily_title)
        TextView title;
        @BindView(R.id.item_daily_difficulty)
        TextView difficulty;
        @BindView(R.id.item_daily_date)
        TextView date;
        @BindView(R.id.item_daily_start)
        TextView start;


        TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns today shifted by i days, formatted as yyyy-MM-dd; for example, -1 gives yesterday.
     * It uses the device's default time zone and locale.
     */
    private String date(int i) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        //得到当前的日期
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, i);
        return f.format(calendar.getTime());
    }

    /**
     * 保存每天学习的日期
     */
    private void saveStudyDay() {

        // Stores one StudyDay row holding today's yyyy-MM-dd string. Nothing checks whether that
        // day is already stored, so each run of initView adds a row.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        StudyDay studyDay = new StudyDay();

        studyDay.setDay(simpleDateFormat.format(new Date()));

        studyDayDao.insertInTx(studyDay);

    }

    /**
     * 判断学习过了多少天
     */
    private void setStudyDay() {

        //获取所有的数据
        List<StudyDay> studyDays = studyDayDao.queryBuilder().list();
        //以集合来保存所有天数
        Map<String, Integer> integerMap = new HashMap<>();
        // Counts rows per day string. Only the number of keys is used, so duplicate rows collapse:
        // rows for days A, A and B give 2.
        for (StudyDay studyDay : studyDays) {
            if (integerMap.containsKey(studyDay.getDay())) {
                //判断是否已经存在
                integerMap.put(studyDay.getDay(), integerMap.get(studyDay.getDay()) + 1);
            } else {
                //不存在
                integerMap.put(studyDay.getDay(), 1);
            }
        }

        String allStudyDay = String.format(getResources().getString(R.string.practice_study_day),
                integerMap.size());

        // Highlights the count assuming it starts at index 7 of the formatted resource string. The
        // span length equals the count's digit count; for example, a count of 12 gives the span 7
        // to 9.
        setBigText(allStudyDay, practiceStudyDate, 7, 7 + String.valueOf(integerMap.size()).length()
                , "#FFF77E");

    }

    /**
     * 根据当前科目判断练习题目数
     */
    private void setText() {
        //当前科目
        level = SpUtils.getLevel(getActivity());
        // The total is the number of questions stored for the current level.
        QueryBuilder<VeterinaryInfo> queryBuilder = veterinaryInfoDao.queryBuilder();
        List<VeterinaryInfo> veterinaryInfos = queryBuilder.where(VeterinaryInfoDao.Properties.Level.eq(level)).list();
        practiceSequenceExerciseTotal.setText(veterinaryInfos.size() + "题");
        int doneNum = 0;
        // A question counts as done once its practice_times is above zero; repeated practice of
        // the same question still adds only one.
        for (int i = 0; i < veterinaryInfos.size(); i++) {
            if (veterinaryInfos.get(i).getPractice_times() > 0) {
                doneNum += 1;
            }
        }
        // The whole string is the number, so the span covers all of it: 37 is styled from 0 to 2.
        setBigText(""+doneNum,practiceDone,0,String.valueOf(doneNum).length(),"#00CCA3");
    }

    /**
     * 设置最高分是多少，需要根据科目进行查询
     */
    private void setHighestScore() {
        level = SpUtils.getLevel(getActivity());
        QueryBuilder<ExamInfo> queryBuilder = examInfoDao.queryBuilder();
        List<ExamInfo> examInfos = queryBuilder.where(ExamInfoDao.Properties.Level.eq(level)).list();
        if (examInfos.size() > 0) {
            //排序
            Collections.sort(examInfos, new Comparator<ExamInfo>() {
                @Override
                public int compare(ExamInfo o1, ExamInfo o2) {
                    return o2.getGrade() - o1.getGrade();
                }
            });
            setBigText(""+examInfos.get(0).getGrade(),practiceHighestScoreNum,0,String.valueOf
                    (examInfos.get(0).getGrade()).length(),"#59A7F5");
        }else {
            // With no exam records for this level, "0" is shown in the same style.
            setBigText("0", practiceHighestScoreNum, 0,String.valueOf
                    (0).length(),"#59A7F5");
        }

    }

    /**
     * 设置大小文字
     */
    private void setBigText(String allStudyDay, TextView textView, int start, int end, String color) {
        // start and end index into the given text and must fall within it. color must be a string
        // that Color.parseColor accepts, such as "#RRGGBB".
        SpannableString spannableString = new SpannableString(allStudyDay);
        //前景色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体大小
        spannableString.setSpan(new RelativeSizeSpan(1.5f),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span enlarges the chosen range to 1.5 times the view's text size and colours it; the
        // rest of the text keeps the view's own style.
        textView.setText(spannableString);
    }

    /**
     * 分享相关的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShare(OpenShare openShare) {
        // Runs on the main thread, so touching the view here is allowed. The event's flag decides
        // visibility directly, without reading SpUtils.
        if (openShare.isOpenShare()) {
            share.setVisibility(View.VISIBLE);
        } else {
            share.setVisibility(View.GONE);
        }
    }

    /**
     * 监听切换科目的相关事务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLevel(Level level) {
        // Uses the same level-to-label mapping as initView, but takes the level from the event.
        if (level.getLevel() == 591) {
            switchCourses.setText(getString(R.string.basic_subject));
        } else if (level.getLevel() == 592) {
            switchCourses.setText(getString(R.string.preventive_subject));
        } else if (level.getLevel() == 593) {
            switchCourses.setText(getString(R.string.clinical_subject));
        } else if (level.getLevel() == 594) {
            switchCourses.setText(getString(R.string.comprehensive_application_subject));
        }
        //判断练习总数
        setText();
        //设置最高分
        setHighestScore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialogs live as long as the fragment, not the view, so they are released here.
        selectDialog.setDialogNull();
        signInDialog.setDialogNull();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The EventBus registration and the views are released together with the view.
        EventBus.getDefault().unregister(this);
        // Unbinding after unregistering means no event handler can reach the cleared view fields.
        unbinder.unbind();
    }
}
