/*
 * Runs a question-practice screen. initView reads the mode ("type") and its parameters from the
 * intent extras, initData loads matching VeterinaryInfo rows through greenDAO, and setList turns
 * them into Question objects that each get a QuestionFragment in a ViewPager, so initView must run
 * before initData. questionList and fragments are kept in the same order, one entry per page, and
 * every page-based action (favourite, note, delete, feedback) looks up questionList by the pager's
 * current item. Exam mode (type 3) runs a once-per-second Handler countdown and scores the paper
 * on submit or on expiry, buffering wrong answers before storing them with an ExamInfo row and
 * opening the report. Modes 2 and 7 save the last page and offer to return to it, and EventBus
 * events from other screens move the pager, save notes, open feedback or switch the night theme.
 */
package com.welnevia.app.veterinary.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.adapter.ExamFragmentAdapter;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.base.MyApplication;
import com.welnevia.app.veterinary.fragments.QuestionFragment;
import com.welnevia.app.veterinary.greendao.CollectInfoDao;
import com.welnevia.app.veterinary.greendao.ErrorInfoDao;
import com.welnevia.app.veterinary.greendao.LastPositionDao;
import com.welnevia.app.veterinary.greendao.VeterinaryInfoDao;
import com.welnevia.app.veterinary.mode.AnswerSheetMove;
import com.welnevia.app.veterinary.mode.CollectInfo;
import com.welnevia.app.veterinary.mode.ErrorFeedback;
import com.welnevia.app.veterinary.mode.ErrorInfo;
import com.welnevia.app.veterinary.mode.ExamInfo;
import com.welnevia.app.veterinary.mode.EventNightOrSize;
import com.welnevia.app.veterinary.mode.LastPosition;
import com.welnevia.app.veterinary.mode.NoteInfo;
import com.welnevia.app.veterinary.mode.OptionsInfo;
import com.welnevia.app.veterinary.mode.Question;
import com.welnevia.app.veterinary.mode.StudyDay;
import com.welnevia.app.veterinary.mode.VeterinaryInfo;
import com.welnevia.app.veterinary.utils.LimitUtils;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.view.PopMore;
import com.welnevia.app.veterinary.view.SignInDialog;
import com.welnevia.app.veterinary.view.UniversalDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class QuestionMakingActivity extends BaseActivity {

    @BindView(R.id.question_making_back_image)
    ImageView questionMakingBackImage;
    @BindView(R.id.question_count_down)
    TextView questionCountDown;
    @BindView(R.id.question_more_image)
    CheckedTextView questionMoreImage;
    @BindView(R.id.question_title)
    TextView questionTitle;
    @BindView(R.id.question_num)
    TextView questionNum;
    @BindView(R.id.question_viewpager)
    ViewPager questionViewpager;
    @BindView(R.id.last_question)
    TextView lastQuestion;
    @BindView(R.id.question_collect)
    TextView questionCollect;
    @BindView(R.id.question_answer_sheet)
    TextView questionAnswerSheet;
    /**
     * Built over the same fragments list instance, so pages change by editing fragments and then
     * calling notifyDataSetChanged.
     */
    private ExamFragmentAdapter adapter;
    private ErrorInfoDao errorInfoDao;
    private CollectInfoDao collectInfoDao;
    private VeterinaryInfoDao veterinaryInfoDao;
    @BindView(R.id.next_question)
    TextView nextQuestion;
    private UniversalDialog returnDialog;
    private UniversalDialog submitDialog;
    private UniversalDialog positionDialog;

    @BindView(R.id.question_submit)
    TextView questionSubmit;
    @BindView(R.id.question_delete)
    TextView questionDelete;
    @BindView(R.id.question_making_bottom)
    LinearLayout questionMakingBottom;
    @BindView(R.id.question_making_head)
    RelativeLayout questionMakingHead;
    /**
     * Holds one QuestionFragment per entry of questionList at the same index; deleteNote removes
     * from both lists at the same position to keep them aligned.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Filled only in setList; deleteNote checks only that this list is non-empty before acting on
     * questionList.
     */
    private List<VeterinaryInfo> veterinaryInfoList = new ArrayList<>();
    /**
     * Pager-indexed questions built in setList; their option slots are what isHaveNotDo and
     * submitExam read as the chosen answers.
     */
    private List<Question> questionList = new ArrayList<>();
    /**
     * Wrong answers collected by submitExam through addError; nothing reaches the database until
     * saveError runs.
     */
    private List<ErrorInfo> errorInfoList = new ArrayList<>();
    /**
     * Read from SpUtils in initView; every query in initData and the LastPosition key filter on
     * it.
     */
    private int level = 0;
    private int type = 0;//1.随机练习2.顺序练习3.模拟考试4.每日一练5.密集练习6.笔记练习
    /**
     * Remaining exam seconds, decremented once per handler tick; 7200 - time is the elapsed time
     * stored and reported on submit, e.g. 7200 - 6600 = 600 seconds.
     */
    private int time = 7200;
    /**
     * For modes 2 and 7 the zero-based block of 50 questions; the query offset is index * 50, so
     * index 2 reads rows 100 to 149.
     */
    private int index = 0;//第几页
    @BindView(R.id.question_type)
    LinearLayout questionType;
    @BindView(R.id.question_type_image)
    TextView questionTypeImage;
    private LastPositionDao lastPositionDao;
    /**
     * Type filter for mode 7, also stored as Special_type in the LastPosition key; stays 0 in
     * other modes.
     */
    private int topicType = 0;
    /**
     * Fourth part of the LastPosition key: index for modes 2 and 7, num for mode 5, otherwise 0,
     * so each block keeps its own saved page.
     */
    private int positionNum = 0;
    private PopMore popMore;
    /**
     * Incremented in submitExam once for each question whose first chosen option's letter equals
     * the stored answer.
     */
    private int correctNum = 0;
    /**
     * Day offset for mode 4 from the extras; each step moves the ten-question window back by ten.
     */
    private int dailyPracticePos = 0;
    /**
     * Mode 5 filter on the Num column, also used as positionNum.
     */
    private int num=0;
    /**
     * Search text for mode 8, wrapped in % for a LIKE match on Title.
     */
    private String content;

    /**
     * Created with the activity and handed to LimitUtils; onDestroy calls setDialogNull on it.
     */
    private SignInDialog signInDialog = new SignInDialog();
    private UniversalDialog vipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_making);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SpUtils.getLimit(this)) {
            if (!SpUtils.getVip(this)) {
                LimitUtils.isLimitTopic(this, 0, vipDialog, signInDialog);
            }else {
                if (vipDialog != null) {
                    vipDialog.dismiss();
                }
            }
        }else {
            if (vipDialog != null) {
                vipDialog.dismiss();
            }
        }
    }

    private void initView() {
        // DAO handles come from the application's shared DaoSession.
        veterinaryInfoDao = MyApplication.getDaoSession().getVeterinaryInfoDao();
        collectInfoDao = MyApplication.getDaoSession().getCollectInfoDao();
        errorInfoDao = MyApplication.getDaoSession().getErrorInfoDao();
        lastPositionDao = MyApplication.getDaoSession().getLastPositionDao();
        // Must be read here, before initData, whose queries all filter on level.
        level = SpUtils.getLevel(QuestionMakingActivity.this);
        popMore = new PopMore(QuestionMakingActivity.this);
        adapter = new ExamFragmentAdapter(getSupportFragmentManager(), fragments);
        questionViewpager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive, so neighbouring QuestionFragments
        // are not rebuilt on every swipe.
        questionViewpager.setOffscreenPageLimit(2);
        // With no extras, type stays 0, no branch of initData runs and the pager stays empty.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getInt("type");
            if (type == 1) {//随机
                questionTitle.setText(getString(R.string.practice_random));
            } else if (type == 2) {
                questionTitle.setText(getString(R.string.practice_sequence_exercise));
                // index selects the 50-question block and also becomes positionNum for the
                // saved-position key.
                index = bundle.getInt("index");
                positionNum = index;
            } else if (type == 3) {//模拟考试
                questionTitle.setVisibility(View.GONE);
                questionSubmit.setVisibility(View.VISIBLE);
                questionCountDown.setVisibility(View.VISIBLE);
                // The first tick is posted one second ahead; handleMessage re-posts each following
                // tick, so the countdown is a chain of single delayed messages.
                Message message = new Message();
                handler.sendMessageDelayed(message, 1000);
            } else if (type == 4) {
                dailyPracticePos = bundle.getInt("dailyPracticePos");
                questionTitle.setText(getString(R.string.practice_daily));

            } else if (type == 5) {
                // The same value filters the Num column and keys the LastPosition lookup.
                positionNum = num= bundle.getInt("num");
                questionTitle.setText(getString(R.string.practice_dense_volume));
            } else if (type == 6) {
                questionTitle.setText(getString(R.string.practice_note));
                questionDelete.setVisibility(View.VISIBLE);
            } else if (type == 7) {
                topicType = bundle.getInt("topicType");
                // index picks the 50-question block of this type and is also the position key.
                positionNum = index = bundle.getInt("index");
                questionTitle.setText(getString(R.string.practice_special));
            } else if (type == 8) {
               content =bundle.getString("content");
                questionTitle.setText("搜索结果");
            }
        }
    }

    /**
     * Formats a count of seconds as HH:mm:ss by treating it as an offset from the epoch in GMT,
     * e.g. 7199 gives 01:59:59.
     */
    public static String getDate(int time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        // The L suffix makes the multiplication long, so the milliseconds value does not overflow
        // int.
        return formatter.format(new java.util.Date(time * 1000L));
    }
    /**
     * Drives the exam countdown; each message stands for one second.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Example: from 7200 the first tick sets 7199 and shows 01:59:59; the tick that brings
            // time to 0 submits instead of re-posting, which ends the chain.
            time--;
            if (time > 0) {
                questionCountDown.setText(getDate(time));
                Message message = new Message();
                handler.sendMessageDelayed(message, 1000);
            } else {
                // Expiry submits without a confirmation dialog, passing the current unanswered
                // count.
                submitExam(isHaveNotDo());
            }
            return false;
        }
    });

    private void initData() {
        // Each branch fills list and setList builds the pages at the end; a branch whose query
        // returns nothing leaves list empty and no pages are made.
        List<VeterinaryInfo> list = new ArrayList<>();
        if (type == 1) {//随机
            QueryBuilder<VeterinaryInfo> veterinaryInfoQueryBuilder = veterinaryInfoDao.queryBuilder();
            // Up to 50 rows of the current level, shuffled by SQLite's RANDOM() ordering.
            veterinaryInfoQueryBuilder.limit(50);
            List<VeterinaryInfo> veterinaryInfoList = veterinaryInfoQueryBuilder.
                    orderRaw("RANDOM()").where(VeterinaryInfoDao.Properties.Level.eq(level)).list();
            if (veterinaryInfoList != null) {
                list.clear();
                list.addAll(veterinaryInfoList);
            }
        } else if (type == 2) {//顺序
            QueryBuilder<VeterinaryInfo> veterinaryInfoQueryBuilder = veterinaryInfoDao.queryBuilder();
            // Unshuffled, 50 per block, starting at index * 50.
            veterinaryInfoQueryBuilder.limit(50);
            List<VeterinaryInfo> veterinaryInfoList = veterinaryInfoQueryBuilder.
                    where(VeterinaryInfoDao.Properties.Level.eq(level)).offset(index * 50).list();
            if (veterinaryInfoList != null && veterinaryInfoList.size() != 0) {
                list.clear();
                list.addAll(veterinaryInfoList);
            }
            // Shown before setList fills the pager, but its jump only runs when the user confirms,
            // by which time the pages exist.
            showLastDialog();
        } else if (type == 3) {//模拟
            // Paper composition by level: 591 takes 78/0/5/17, 592 and 593 take 66/10/6/18, 594
            // takes 32/33/35/0 questions of types 10, 11, 12 and 13, each pattern summing to 100;
            // any other level leaves all four counts at 0.
            int a1count = 0, a2count = 0, a3a4count = 0, b1count = 0;
            if (SpUtils.getLevel(QuestionMakingActivity.this) == 591) {
                a1count = 78;
                a2count = 0;
                a3a4count = 5;
                b1count = 17;
            } else if (SpUtils.getLevel(QuestionMakingActivity.this) == 592
                    || SpUtils.getLevel(QuestionMakingActivity.this) == 593) {
                a1count = 66;
                a2count = 10;
                a3a4count = 6;
                b1count = 18;
            } else if (SpUtils.getLevel(QuestionMakingActivity.this) == 594) {
                a1count = 32;
                a2count = 33;
                a3a4count = 35;
                b1count = 0;
            }
            // One query per question type, each shuffled by RANDOM() and capped at its count.
            QueryBuilder<VeterinaryInfo> a1 = veterinaryInfoDao.queryBuilder();
            a1.limit(a1count);
            List<VeterinaryInfo> a1data = a1.orderRaw("RANDOM()").where(
                    VeterinaryInfoDao.Properties.Level.eq(level),
                    VeterinaryInfoDao.Properties.Type.eq(10)).list();
            QueryBuilder<VeterinaryInfo> a2 = veterinaryInfoDao.queryBuilder();
            a2.limit(a2count);
            List<VeterinaryInfo> a2data = a2.orderRaw("RANDOM()").where(
                    VeterinaryInfoDao.Properties.Level.eq(level),
                    VeterinaryInfoDao.Properties.Type.eq(11)).list();
            QueryBuilder<VeterinaryInfo> a3 = veterinaryInfoDao.queryBuilder();
            a3.limit(a3a4count);
            List<VeterinaryInfo> a3data = a3.orderRaw("RANDOM()").where(
                    VeterinaryInfoDao.Properties.Level.eq(level),
                    VeterinaryInfoDao.Properties.Type.eq(12)).list();
            QueryBuilder<VeterinaryInfo> b1 = veterinaryInfoDao.queryBuilder();
            b1.limit(b1count);
            List<VeterinaryInfo> b1data = b1.orderRaw("RANDOM()").where(
                    VeterinaryInfoDao.Properties.Level.eq(level),
                    VeterinaryInfoDao.Properties.Type.eq(13)).list();
            // The lists are concatenated in type order 10, 11, 12, 13, so questions are grouped by
            // type and random only within each group.
            if (a1data != null) {
                list.clear();
                list.addAll(a1data);
                list.addAll(a2data);
                list.addAll(a3data);
                list.addAll(b1data);
            }
        } else if (type == 4) {//每日一练
            // Every StudyDay row is read; only the number of distinct getDay values matters below.
            List<StudyDay> studyDays = MyApplication.getDaoSession().getStudyDayDao().queryBuilder().list();
            //先把数据按照日期归类
            Map<String, Integer> map = new HashMap<>();
            // Counts rows per day; map.size() is then the number of distinct days.
            for (StudyDay studyDay : studyDays) {
                if (map.containsKey(studyDay.getDay())) {
                    map.put(studyDay.getDay(), map.get(studyDay.getDay()) + 1);
                } else {
                    map.put(studyDay.getDay(), 1);
                }
            }
            // All questions of the level in DAO order; the daily set is taken counting back from
            // the end of this list.
            List<VeterinaryInfo> infoList = veterinaryInfoDao.queryBuilder().where(VeterinaryInfoDao.Properties.Level.eq(level)).
                    list();
            List<VeterinaryInfo> dataList = new ArrayList<>();
            if (infoList != null) {
                //如果题目做完一轮从头开始
                int weekNum = map.size() - 1;
                // weekNum is the distinct-day count minus one; when the window would start before
                // index 0, weekNum is reduced modulo SpUtils.getToDate(this), after first calling
                // saveIsToDateExam with false and weekNum - 1 if getIsSave is set.
                if (infoList.size() - ((weekNum * 7 + dailyPracticePos + 1) * 10) < 0) {
                    if (SpUtils.getIsSave(this)) {
                        SpUtils.saveIsToDateExam(false, weekNum - 1, this);
                    }
                    weekNum = weekNum % SpUtils.getToDate(this);
                }
                // Takes ten questions ending (dailyPracticePos + weekNum * 7) * 10 before the end.
                // Example: 500 questions, weekNum 1, dailyPracticePos 2: start 500 - (3 + 7) * 10
                // = 400, end 500 - (2 + 7) * 10 = 410, so items 400 to 409.
                for (int i = infoList.size() - ((dailyPracticePos + 1) + weekNum * 7) * 10; i < infoList.size() - (dailyPracticePos + weekNum * 7) * 10; i++) {
                    dataList.add(infoList.get(i));
                }
            }
            // If nothing was selected, list stays empty and no pages are built.
            if (dataList.size() > 0) {
                list.clear();
                list.addAll(dataList);
            }
        } else if (type == 5) {//密卷
            // Every question of the level with the given Num, with no limit.
            List<VeterinaryInfo> veterinaryInfos = veterinaryInfoDao.queryBuilder().
                    where(VeterinaryInfoDao.Properties.Level.eq(level), VeterinaryInfoDao.Properties.Num.eq(num)).list();
            if (veterinaryInfos != null) {
                list.clear();
                list.addAll(veterinaryInfos);
            }
        } else if (type == 6) {//笔记
            // Questions that have a note; deleteNote writes the note back as null, which drops the
            // question from this set next time.
            List<VeterinaryInfo> veterinaryInfos = veterinaryInfoDao.queryBuilder().
                    where(VeterinaryInfoDao.Properties.Level.eq(level),
                            VeterinaryInfoDao.Properties.Note.isNotNull()).list();
            if (veterinaryInfos != null) {
                list.clear();
                list.addAll(veterinaryInfos);
            }
        } else if (type == 7) {//专项
            // Like mode 2 but restricted to one Type, 50 per block at offset index * 50.
            QueryBuilder<VeterinaryInfo> queryBuilder = veterinaryInfoDao.queryBuilder();
            queryBuilder.limit(50);
            List<VeterinaryInfo> veterinaryInfoList = queryBuilder.where(VeterinaryInfoDao.Properties.Level.eq(level),
                    VeterinaryInfoDao.Properties.Type.eq(topicType)).offset(index * 50).list();
            if (veterinaryInfoList != null) {
                list.clear();
                list.addAll(veterinaryInfoList);
            }
            showLastDialog();
        }else if (type == 8){ //搜索
            QueryBuilder<VeterinaryInfo> queryBuilder = veterinaryInfoDao.queryBuilder();
            // At most ten questions of the level whose Title contains content.
            queryBuilder.limit(10);
            List<VeterinaryInfo> veterinaryInfoList = queryBuilder.where(VeterinaryInfoDao.Properties.Level.eq(level),
                    VeterinaryInfoDao.Properties.Title.like("%"+content+"%")).list();
            if (veterinaryInfoList != null) {
                list.clear();
                list.addAll(veterinaryInfoList);
            }
        }
        setList(list);
    }

    /**
     * Appends the rows, parses each row's selection JSON (a string array) into OptionsInfo entries
     * and wraps everything in Question objects, then builds the pages and sets the collect icon,
     * theme and counter for the current page.
     */
    private void setList(List<VeterinaryInfo> list) {
        if (list.size() != 0) {
            veterinaryInfoList.addAll(list);
            // Iterates the field, which starts empty and is filled only here.
            for (VeterinaryInfo veterinaryInfo1 : veterinaryInfoList) {
                String selections = veterinaryInfo1.getSelection();
                List<String> selectionList = new ArrayList<>();
                // A malformed selection string leaves selectionList as the empty list created
                // above, so the question gets no options instead of crashing; Gson returns null
                // for a null string, which the check below covers.
                try {//防止选项数据格式错乱报错
                    selectionList = new Gson().fromJson(selections, new TypeToken<ArrayList<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<OptionsInfo> optionList = new ArrayList<>();
                if (selectionList != null) {
                    for (String selection : selectionList) {
                        // Exam mode builds options with 3 as the second OptionsInfo argument, all
                        // other modes with 1; the third argument starts at 0.
                        if (type == 3) {
                            optionList.add(new OptionsInfo(selection, 3, 0));
                        } else {
                            optionList.add(new OptionsInfo(selection, 1, 0));
                        }
                    }
                }
                questionList.add(new Question(veterinaryInfo1.getVeterinary_id(),
                        veterinaryInfo1.getId(),
                        veterinaryInfo1.getTitle(),
                        veterinaryInfo1.getSelection(),
                        veterinaryInfo1.getAnswer(),
                        veterinaryInfo1.getPractice_times(),
                        veterinaryInfo1.getNote(),
                        veterinaryInfo1.getLevel(),
                        veterinaryInfo1.getFenxi(),
                        veterinaryInfo1.getNum(),
                        veterinaryInfo1.getCourseName(),
                        veterinaryInfo1.getType(),
                        veterinaryInfo1.getChapter(),
                        veterinaryInfo1.getSection(),
                        veterinaryInfo1.getChapterName(),
                        veterinaryInfo1.getSectionName(),
                        optionList));
            }
        }
        // Nothing is shown when no question was loaded; otherwise the first collect icon and
        // counter refer to the pager's current item.
        if (questionList.size() > 0) {
            initFragment();
            changeNight(SpUtils.getNight(QuestionMakingActivity.this));
            isCollect(questionViewpager.getCurrentItem());
            setText((questionViewpager.getCurrentItem() + 1) + "/" + questionList.size(), questionViewpager.getCurrentItem());
        }
    }

    private void initFragment() {
        // The previous button starts hidden since the pager opens on the first page; with a single
        // question the next button is hidden too.
        lastQuestion.setVisibility(View.GONE);
        if (questionList.size() == 1) {
            lastQuestion.setVisibility(View.GONE);
            nextQuestion.setVisibility(View.GONE);
        }
        if (questionList.size() > 0) {
            for (int i = 0; i < questionList.size(); i++) {
                // Each fragment receives the mode, its page index and its Question as the
                // Serializable "agent" argument.
                QuestionFragment fragmentUtil = new QuestionFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("pos", i);
                bundle.putSerializable("agent", questionList.get(i));
                fragmentUtil.setArguments(bundle);
                fragments.add(fragmentUtil);
            }
            // fragments is the adapter's own list, so this notification is what makes the new
            // pages appear.
            adapter.notifyDataSetChanged();
            // onPageScrolled fires repeatedly during a swipe, so the collect icon, type label and
            // counter are refreshed throughout it, each time querying the collect table.
            questionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float v, int i1) {
                    isCollect(position);
                    setBackground(questionList.get(position).getType(), questionTypeImage);
                    String text = (position + 1) + "/" + questionList.size();
                    setText(text, position);
                }

                @Override
                public void onPageSelected(int position) {
                    // The last page hides next and shows a toast; the first page hides previous.
                    if (questionList.size() - 1 == position) {
                        nextQuestion.setVisibility(View.GONE);
                        showtoast("已经是最后一道题");
                    } else {
                        nextQuestion.setVisibility(View.VISIBLE);
                        hidetoast();
                    }
                    if (position == 0) {
                        lastQuestion.setVisibility(View.GONE);
                    } else {
                        lastQuestion.setVisibility(View.VISIBLE);
                    }
                    // Each page change re-checks the topic limit for non-VIP users, passing 1
                    // where onResume passes 0.
                    if (SpUtils.getLimit(QuestionMakingActivity.this)) {
                        if (!SpUtils.getVip(QuestionMakingActivity.this)) {
                            LimitUtils.isLimitTopic(QuestionMakingActivity.this, 1, vipDialog, signInDialog);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    @OnClick({R.id.last_question, R.id.question_collect, R.id.question_answer_sheet,
            R.id.question_submit, R.id.next_question, R.id.question_making_back, R.id.question_delete, R.id.question_more})
    public void onViewClicked(View view) {
        // Previous and next rely on ViewPager clamping the item index at either end; the buttons
        // are also hidden there.
        switch (view.getId()) {
            case R.id.last_question:
                questionViewpager.setCurrentItem(questionViewpager.getCurrentItem() - 1);
                break;
            case R.id.next_question:
                questionViewpager.setCurrentItem(questionViewpager.getCurrentItem() + 1);
                break;
            case R.id.question_collect:
                collectQuestion();
                break;
            case R.id.question_more:
                showPop();
                break;
            case R.id.question_answer_sheet:
                goToAnswerSheetActivity();
                break;
            case R.id.question_submit:
                Submit();
                break;
            case R.id.question_delete:
                deleteNote();
                break;
            case R.id.question_making_back:
                returnKey();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled, not auto-repeat events; it is consumed so the
        // activity does not finish before returnKey decides.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            returnKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Exam mode asks before leaving; modes 2 and 7 record the current page first; every other mode
     * just finishes.
     */
    private void returnKey() {
        if (type == 3) {
            showReturnDialog();
        } else if (type == 2||type== 7) {
            saveLastPosition();
            finish();
        }else {
            finish();
        }
    }

    /**
     * Looks up the page saved under the same level/type/topicType/positionNum key that
     * saveLastPosition writes; no row or a saved index of 0 shows nothing, and the prompt shows
     * pos + 1 as a one-based question number.
     */
    private void showLastDialog() {
        int pos = 0;
        List<LastPosition> lastPositions = lastPositionDao.queryBuilder()
                .where(LastPositionDao.Properties.Level.eq(level),
                        LastPositionDao.Properties.Type.eq(type), LastPositionDao.Properties.Special_type.eq(topicType)
                        , LastPositionDao.Properties.Num.eq(positionNum)).list();
        if (lastPositions != null && lastPositions.size() > 0) {
            pos = lastPositions.get(0).getIndex();
        }
        if (pos > 0) {
            // Copied into an effectively final local because the anonymous listener captures it.
            int finalPos = pos;
            positionDialog = new UniversalDialog(QuestionMakingActivity.this, "您上次做到" + (pos + 1)
                    + "题,是否继续做题？", getString(R.string.dialog_cancel), getString(R.string.dialog_confirm));
            positionDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
                @Override
                public void onLeft() {
                    positionDialog.dismiss();
                }

                @Override
                public void onRight() {
                    questionViewpager.setCurrentItem(finalPos);
                    positionDialog.dismiss();
                }
            });
            positionDialog.show();
        }
    }

    /**
     * Confirming just finishes, so no ExamInfo row and no wrong answers are stored for the paper.
     */
    public void showReturnDialog() {
        returnDialog = new UniversalDialog(QuestionMakingActivity.this, getString(R.string.dialog_quit_exam),
                getString(R.string.dialog_cancel), getString(R.string.dialog_confirm));
        returnDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                returnDialog.dismiss();
            }

            @Override
            public void onRight() {
                returnDialog.dismiss();
                finish();
            }
        });
        returnDialog.show();
    }

    /**
     * Modes 5, 6 and 7 hand the question list over through SpUtils.saveQuestion, other modes put
     * it in the Bundle as Serializable; the sheet always gets the type.
     */
    private void goToAnswerSheetActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        if (type == 5 || type == 6 || type == 7) {
            SpUtils.saveQuestion(QuestionMakingActivity.this, questionList);
        } else {
            bundle.putSerializable("questionList", (Serializable) questionList);
        }
        goToActivity(QuestionAnswerSheetActivity.class, bundle);
    }

    /**
     * Toggles the favourite: if no CollectInfo has this question's id, one is inserted and the
     * icon shows collected; otherwise the row is deleted through the entity built here, which
     * carries the same id.
     */
    private void collectQuestion() {
        int pos = questionViewpager.getCurrentItem();
        CollectInfo collectInfo = new CollectInfo();
        Question question = questionList.get(pos);
        collectInfo.setId(question.getId());
        collectInfo.setAnswer(question.getAnswer());
        collectInfo.setFenxi(question.getFenxi());
        collectInfo.setLevel(question.getLevel());
        collectInfo.setNum(question.getNum());
        collectInfo.setSelection(question.getSelection());
        collectInfo.setTitle(question.getTitle());
        collectInfo.setType(question.getType());
        collectInfo.setSection_name(question.getSection_name());
        // Local-time timestamp at minute precision.
        collectInfo.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        List<CollectInfo> list = collectInfoDao.queryBuilder().where(CollectInfoDao.Properties.Id.eq(question.getId())).list();
        if (list == null || list.size() < 1) {
            setDrawable(getResources().getDrawable(R.mipmap.question_collected), questionCollect);
            collectInfoDao.insertInTx(collectInfo);
            showtoast("收藏成功");
        } else {
            setDrawable(SpUtils.getNight(QuestionMakingActivity.this) ? this.getResources().getDrawable(R.mipmap.question_collect_night) : this.getResources().getDrawable(R.mipmap.question_collect), questionCollect);
            collectInfoDao.deleteInTx(collectInfo);
            showtoast("取消收藏");
        }
    }

    /**
     * Sets the collect icon from the database for the question at pos, using the night variant of
     * the uncollected icon when night mode is on.
     */
    private void isCollect(int pos) {
        Question question = questionList.get(pos);
        List<CollectInfo> list = collectInfoDao.queryBuilder().where(CollectInfoDao.Properties.Id.eq(question.getId())).list();
        if (list == null || list.size() <= 0) {
            setDrawable(SpUtils.getNight(QuestionMakingActivity.this) ? this.getResources().getDrawable(R.mipmap.question_collect_night) : this.getResources().getDrawable(R.mipmap.question_collect), questionCollect);
        } else {
            setDrawable(getResources().getDrawable(R.mipmap.question_collected), questionCollect);
        }
    }

    /**
     * Buffers one wrong answer with the chosen letters and the option list; nothing is written
     * until saveError.
     */
    private void addError(Question question, String answerstr) {
        ErrorInfo info = new ErrorInfo();
        info.setId(question.getId());
        info.setErroranswer(answerstr);
        info.setAnswer(question.getAnswer());
        info.setFenxi(question.getFenxi());
        info.setLevel(question.getLevel());
        info.setNum(question.getNum());
        info.setSelection(question.getSelection());
        info.setTitle(question.getTitle());
        info.setType(question.getType());
        info.setSection_name(question.getSection_name());
        info.setOptionList(question.getOptionList());
        info.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        errorInfoList.add(info);
    }

    /**
     * Writes the buffer only when the error-status setting is on; otherwise wrong answers from
     * this paper are dropped.
     */
    private void saveError() {
        if (SpUtils.getErrorStatus(QuestionMakingActivity.this)) {
            if (errorInfoList.size() != 0) {
                int i = 0;
                for (ErrorInfo info : errorInfoList) {
                    i++;
                    // Adds the loop counter to the clock so rows written within the same
                    // millisecond still get different ids, e.g. t + 1 and t + 2.
                    info.setAgent_id(System.currentTimeMillis() + i);
                    errorInfoDao.insertOrReplaceInTx(info);
                }
            }
        }
    }
    /**
     * A question counts as unanswered when, for types 1 and 3 and the exam's single-answer types
     * 10 to 13, its first option slot is 0, or for type 2, all its option slots add up to 0.
     * Questions of any other type are never counted.
     */
    private   int isHaveNotDo(){
        int notDo = 0;
        for (Question question : questionList) {
            if (question.getType() == 1 || question.getType() == 3
                    || (question.getType() >= 10 && question.getType() <= 13)) {
                // Example: a type 10 question whose first option slot is still 0 counts as
                // unanswered.
                if (question.getOptions()[0] == 0) {
                    notDo++;
                }
            } else if (question.getType() == 2) {
                int isHave =0;
                // Example: slots 0, 0, 0, 0 sum to 0 and count as unanswered, while 0, 2, 0, 0
                // does not.
                for (int i : question.getOptions()) {
                    isHave=isHave+i;
                }
                if (isHave==0){
                    notDo++;
                }
            }
        }
        return notDo;
    }


    /**
     * With nothing unanswered the plain prompt is shown, otherwise the count is included; both
     * pass notDo on to the report.
     */
    private void Submit() {
        int notDo = isHaveNotDo();
        if (notDo == 0) {
            showSubmitDialog("是否确定交卷", notDo);
        } else {
            showSubmitDialog("您还有" + notDo + "道题未做，是否确定交卷", notDo);
        }
    }

    public void showSubmitDialog(String content, int notDo) {
        submitDialog = new UniversalDialog(QuestionMakingActivity.this, content, getString(R.string.dialog_cancel), getString(R.string.dialog_confirm));
        submitDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                submitDialog.dismiss();
            }

            @Override
            public void onRight() {
                // The loading indicator is shown before scoring and hidden inside submitExam.
                showloading(getString(R.string.loading_submit));
                submitExam(notDo);
                submitDialog.dismiss();
            }
        });
        submitDialog.show();
    }

    /**
     * Scores every question by turning its first option slot into a letter with getAnswerStr and
     * comparing it with the stored answer string; mismatches with a non-empty letter go to
     * addError, while unanswered questions are neither correct nor errors.
     */
    private void submitExam(int notDo) {
        if (questionList == null) {
            showtoast(getString(R.string.toast_not_net));
            return;
        }
        for (int i = 0; i < questionList.size(); i++) {
            Question question = questionList.get(i);
            Integer[] options = question.getOptions();
            String trueAnswer = question.getAnswer();
            // Example: options[0] of 3 gives "C", which counts as correct when getAnswer() is "C";
            // 0 gives "" and is skipped.
            String answerStr = getAnswerStr("", options[0]);
            if (answerStr.equals(trueAnswer)) {
                correctNum++;
            } else {
                if (!TextUtils.isEmpty(answerStr)) {
                    addError(question, answerStr);
                }
            }
        }
        saveError();
        // Records level, score, elapsed seconds 7200 - time and the current date.
        MyApplication.getDaoSession().getExamInfoDao().insert(new ExamInfo(null, level, correctNum, 7200 - time, new Date()));
        hideloading();
        Bundle bundle = new Bundle();
        bundle.putInt("time", (7200 - time));
        bundle.putInt("correctNum", correctNum);
        bundle.putInt("notDo", notDo);
        // The report receives the same list, chosen options included, as Serializable; this
        // activity then finishes so back does not return to the paper.
        bundle.putSerializable("resultList", (Serializable) questionList);
        goToActivity(ReportCardActivity.class, bundle);
        finish();
    }

    /**
     * Appends the letter for option 1 to 6 (A to F) to answerStr; any other value, including 0 for
     * no choice, returns answerStr unchanged, so getAnswerStr("", 0) is "".
     */
    public String getAnswerStr(String answerStr, int option) {
        switch (option) {
            case 1:
                answerStr += "A";
                break;
            case 2:
                answerStr += "B";
                break;
            case 3:
                answerStr += "C";
                break;
            case 4:
                answerStr += "D";
                break;
            case 5:
                answerStr += "E";
                break;
            case 6:
                answerStr += "F";
                break;
        }
        return answerStr;
    }

    /**
     * Highlights the leading page number in blue at 1.5x size; the span length is the digit count
     * of pos + 1, so for pos 11 in "12/50" it covers the first two characters.
     */
    private void setText(String string, int pos) {
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#59A7F5"));
        spannableString.setSpan(blueSpan, 0, String.valueOf(pos + 1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(pos + 1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        questionNum.setText(spannableString);
    }

    /**
     * setCompoundDrawables needs explicit bounds, so they are set to the drawable's minimum size;
     * the drawable goes above the text, and null is ignored.
     */
    private void setDrawable(Drawable drawable, TextView textView) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Only types 10 to 13 have a label; any other type leaves the previous text in place.
     */
    private void setBackground(int type, TextView textView) {
        if (type == 10) {
            textView.setText(R.string.question_type_a1);
        } else if (type == 11) {
            textView.setText(R.string.question_type_a2);
        } else if (type == 12) {
            textView.setText(R.string.question_type_a3a4);
        } else if (type == 13) {
            textView.setText(R.string.question_type_b1);
        }
    }

    /**
     * Toggles the popup; focusable is set before showing and cleared after dismissing.
     */
    private void showPop() {
        if (popMore != null) {
            popMore.setFocusable(true);
        }
        if (!popMore.isShowing()) {
            popMore.show();
        } else {
            popMore.dismiss();
            popMore.setFocusable(false);
        }
    }

    /**
     * Keeps one row per level/type/topicType/positionNum key: an existing match is deleted and a
     * new row with a clock-based id and the current page is inserted; with no match the row is
     * simply inserted.
     */
    private void saveLastPosition() {
        List<LastPosition> positionDaoList = lastPositionDao.queryBuilder().
                where(LastPositionDao.Properties.Level.eq(level), LastPositionDao.Properties.Type.eq(type),
                        LastPositionDao.Properties.Special_type.eq(topicType),LastPositionDao.Properties.Num.eq(positionNum)).list();
        if (positionDaoList != null && positionDaoList.size() > 0) {
            LastPosition lastposition = new LastPosition();
            lastposition.setId(System.currentTimeMillis());
            lastposition.setLevel(level);
            lastposition.setType(type);
            lastposition.setSpecial_type(topicType);
            lastposition.setNum(positionNum);
            lastposition.setIndex(questionViewpager.getCurrentItem());
            lastPositionDao.delete(positionDaoList.get(0));
            lastPositionDao.insert(lastposition);
        } else {
            LastPosition lastposition = new LastPosition();
            lastposition.setId(System.currentTimeMillis());
            lastposition.setLevel(level);
            lastposition.setType(type);
            lastposition.setSpecial_type(topicType);
            lastposition.setNum(positionNum);
            lastposition.setIndex(questionViewpager.getCurrentItem());
            lastPositionDao.insert(lastposition);
        }
    }

    /**
     * Writes the current question back with a null note, which removes it from the mode 6 query,
     * then drops its fragment and question at the same index; when none remain it opens
     * NoNoteActivity and finishes.
     */
    private void deleteNote() {
        VeterinaryInfo veterinaryInfo;
        if (veterinaryInfoList.size() > 0) {
            int pos = questionViewpager.getCurrentItem();
            Question question = questionList.get(pos);
            // Same constructor as in saveNotice, with null as the last argument where saveNotice
            // passes the note text.
            veterinaryInfo = new VeterinaryInfo(question.getVeterinary_id(),
                    question.getId(),
                    question.getTitle(),
                    question.getType(),
                    question.getLevel(),
                    question.getFenxi(),
                    question.getAnswer(),
                    question.getSelection(),
                    question.getChapter(),
                    question.getSection(),
                    question.getChapter_name(),
                    question.getSection_name(),
                    question.getCorrectName(),
                    question.getNum(),
                    question.getPractice_times(),
                    null);

            veterinaryInfoDao.update(veterinaryInfo);
            // Both lists must lose the same index so pages and questions stay aligned.
            fragments.remove(fragments.get(pos));
            questionList.remove(questionList.get(pos));
            adapter.notifyDataSetChanged();
            if (questionList.size() < 1) {
                goToActivity(NoNoteActivity.class);
                finish();
            }
            showtoast(getString(R.string.delete_note_success));
        }
    }

    /**
     * Opens FeedbackActivity with type 2 and the current question's id when the event asks for it
     * and at least one question is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorFeedbackEvent(ErrorFeedback event) {
        if (event.isGoerrorfeedback() && questionList.size() > 0) {
            int pos = questionViewpager.getCurrentItem();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("titleId", questionList.get(pos).getId());
            goToActivity(FeedbackActivity.class, bundle);
        }
    }

    /**
     * Lets the answer sheet move the pager to the chosen question.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerSheetMove(AnswerSheetMove event) {
        questionViewpager.setCurrentItem(event.getPos());
    }

    /**
     * Stores an edited note both on the in-memory Question at the event's page and in the question
     * row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveNotice(NoteInfo event) {
        VeterinaryInfo veterinaryInfo;
        if (event != null) {
            int pos = event.getPos();
            Question question = questionList.get(pos);
            question.setNote(event.getNote());
            veterinaryInfo = new VeterinaryInfo(question.getVeterinary_id(),
                    question.getId(),
                    question.getTitle(),
                    question.getType(),
                    question.getLevel(),
                    question.getFenxi(),
                    question.getAnswer(),
                    question.getSelection(),
                    question.getChapter(),
                    question.getSection(),
                    question.getChapter_name(),
                    question.getSection_name(),
                    question.getCorrectName(),
                    question.getNum(),
                    question.getPractice_times(),
                    event.getNote());
            veterinaryInfoDao.update(veterinaryInfo);
        }
    }

    /**
     * Only events with size 0 change the theme here; other sizes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNightOrSize(EventNightOrSize event) {
        if (event.getSize() == 0) {
            changeNight(event.isNight());
        }
    }

    /**
     * Recolours every bar, button and icon for the chosen theme and calls isCollect so the collect
     * icon matches; the light branch also sets the light status-bar flag so status icons stay dark
     * on white.
     */
    private void changeNight(boolean isNight) {
        if (isNight) {
            questionMakingBackImage.setImageResource(R.mipmap.question_back_night);
            questionTitle.setTextColor(getResources().getColor(R.color.night_color));
            questionType.setBackgroundColor(getResources().getColor(R.color.night_viewpager));
            questionMakingHead.setBackgroundColor(getResources().getColor(R.color.night));
            questionMakingBottom.setBackgroundColor(getResources().getColor(R.color.night));
            questionSubmit.setTextColor(getResources().getColor(R.color.night_color));
            setDrawable(getDrawable(R.mipmap.question_submit_night), questionSubmit);
            questionDelete.setTextColor(getResources().getColor(R.color.night_color));
            setDrawable(getDrawable(R.mipmap.question_delete_night), questionDelete);
            questionNum.setTextColor(getResources().getColor(R.color.night_color));
            questionViewpager.setBackgroundColor(getResources().getColor(R.color.night_viewpager));
            setStatusBarColor(QuestionMakingActivity.this, R.color.night);
            questionCollect.setTextColor(getResources().getColor(R.color.night_color));
            isCollect(questionViewpager.getCurrentItem());
            questionAnswerSheet.setTextColor(getResources().getColor(R.color.night_color));
            setDrawable(getDrawable(R.mipmap.question_answer_sheet_night), questionAnswerSheet);
            questionMoreImage.setBackgroundResource(R.mipmap.question_more_night);
            setDrawable(getDrawable(R.mipmap.question_count_down_night), questionCountDown);
            questionCountDown.setTextColor(getResources().getColor(R.color.night_color));
        } else {
            questionMakingBackImage.setImageResource(R.mipmap.question_back);
            questionTitle.setTextColor(getResources().getColor(R.color.black));
            questionNum.setTextColor(getResources().getColor(R.color.black));
            questionType.setBackgroundColor(getResources().getColor(R.color.white));
            questionMakingHead.setBackgroundColor(getResources().getColor(R.color.white));
            questionMakingBottom.setBackgroundColor(getResources().getColor(R.color.white));
            questionSubmit.setTextColor(getResources().getColor(R.color.black));
            setDrawable(getDrawable(R.mipmap.question_submit), questionSubmit);
            questionDelete.setTextColor(getResources().getColor(R.color.black));
            setDrawable(getDrawable(R.mipmap.question_delete), questionDelete);
            questionViewpager.setBackgroundColor(getResources().getColor(R.color.white));
            setStatusBarColor(QuestionMakingActivity.this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            questionCollect.setTextColor(getResources().getColor(R.color.black));
            isCollect(questionViewpager.getCurrentItem());
            questionAnswerSheet.setTextColor(getResources().getColor(R.color.black));
            setDrawable(getDrawable(R.mipmap.question_answer_sheet), questionAnswerSheet);
            questionMoreImage.setBackgroundResource(R.mipmap.question_more);
            questionCountDown.setTextColor(getResources().getColor(R.color.black));
            setDrawable(getDrawable(R.mipmap.question_count_down), questionCountDown);
        }
    }

    /**
     * Removing pending messages stops the countdown chain so submitExam cannot fire after the
     * activity is gone; unregistering stops EventBus delivery, and every dialog and the popup are
     * dismissed and cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        signInDialog.setDialogNull();
        if (popMore != null) {
            popMore.dismiss();
            popMore = null;
        }
        if (returnDialog != null) {
            returnDialog.dismiss();
            returnDialog = null;
        }
        if (submitDialog != null) {
            submitDialog.dismiss();
            submitDialog = null;
        }
        if (positionDialog != null) {
            positionDialog.dismiss();
            positionDialog = null;
        }
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog = null;
        }
    }
}
