/*
 * Shows wrong-answer questions, passed in the intent as an ErrorList, in a ViewPager with one
 * ErrorFragment per question, and lets the user page between them, toggle a favourite, delete a
 * question, open the answer sheet and report an error. onCreate binds the views, registers with
 * EventBus, then runs initView (DAOs and popup) before initData, which builds errorInfoList and
 * then the fragments in the same order. errorInfoList and fragments are parallel lists indexed by
 * pager position; deleteError removes from both at the same index so they stay aligned. EventBus
 * events move the pager, open feedback, or switch night mode, and onDestroy unregisters the
 * activity from EventBus.
 */
package com.welnevia.app.veterinary.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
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
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.adapter.ExamFragmentAdapter;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.base.MyApplication;
import com.welnevia.app.veterinary.fragments.ErrorFragment;
import com.welnevia.app.veterinary.greendao.CollectInfoDao;
import com.welnevia.app.veterinary.greendao.ErrorInfoDao;
import com.welnevia.app.veterinary.mode.AnswerSheetMove;
import com.welnevia.app.veterinary.mode.CollectInfo;
import com.welnevia.app.veterinary.mode.ErrorFeedback;
import com.welnevia.app.veterinary.mode.ErrorInfo;
import com.welnevia.app.veterinary.mode.ErrorList;
import com.welnevia.app.veterinary.mode.EventNightOrSize;
import com.welnevia.app.veterinary.mode.OptionsInfo;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.view.PopMore;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 错题练习。
 * 该页面接收Bundle传递的错题列表，为每道错题初始化选项集合后放入errorInfoList，
 * 每道错题以ErrorInfo的序列化对象传到ErrorFragment中显示
 */
public class ErrorActivity extends BaseActivity {

    @BindView(R.id.question_making_back)
    RelativeLayout questionMakingBack;
    @BindView(R.id.question_making_back_image)
    ImageView questionMakingBackImage;
    @BindView(R.id.question_title)
    TextView questionTitle;
    @BindView(R.id.question_num)
    TextView questionNum;
    @BindView(R.id.question_type_image)
    TextView questionTypeImage;
    @BindView(R.id.question_type)
    LinearLayout questionType;
    @BindView(R.id.question_viewpager)
    ViewPager questionViewpager;
    @BindView(R.id.question_making_head)
    RelativeLayout questionMakingHead;
    @BindView(R.id.question_making_bottom)
    LinearLayout questionMakingBottom;
    @BindView(R.id.last_question)
    TextView lastQuestion;
    @BindView(R.id.question_collect)
    TextView questionCollect;
    @BindView(R.id.question_answer_sheet)
    TextView questionAnswerSheet;
    @BindView(R.id.next_question)
    TextView nextQuestion;
    @BindView(R.id.question_count_down)
    TextView questionCountDown;
    @BindView(R.id.question_more)
    RelativeLayout questionMore;

    @BindView(R.id.question_more_image)
    CheckedTextView questionMoreImage;
    @BindView(R.id.question_submit)
    TextView questionSubmit;
    @BindView(R.id.question_delete)
    TextView questionDelete;

    /**
     * Wraps the fragments list itself; after an entry is removed from that list it is notified so
     * the pager can refresh.
     */
    private ExamFragmentAdapter adapter;
    private PopMore popMore;
    private CollectInfoDao collectInfoDao;
    private ErrorInfoDao errorInfoDao;
    /**
     * Index i here is the question shown by fragments.get(i) and by pager page i; every lookup by
     * getCurrentItem depends on this.
     */
    private List<ErrorInfo> errorInfoList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_making);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the handlers use the pager and
        // errorInfoList, so events only make sense once initData has filled them.
        EventBus.getDefault().register(this);
        // Order matters: initData calls changeNight, which calls isCollect, and that uses the
        // collectInfoDao set in initView.
        initView();
        initData();
    }

    private void initView() {
        questionTitle.setText(getString(R.string.practice_error));
        errorInfoDao = MyApplication.getDaoSession().getErrorInfoDao();
        collectInfoDao = MyApplication.getDaoSession().getCollectInfoDao();

        popMore = new PopMore(this);
        questionDelete.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化数据
     * 首先通过Bundle获取到传递过来的错题列表，之后遍历所有试题，初始化每个试题的选项状态，
     * 并解析每个试题的选项，生成选项集合
     * 将每个试题放到新建的错题列表中，放到下面设置的ErrorFragment中显示
     */
    private void initData() {
        // Requires the intent extras to hold an ErrorList under "errorList"; without extras this
        // line throws.
        ErrorList errorList = (ErrorList) getIntent().getExtras().getSerializable("errorList");

        //初始化选项
        for (ErrorInfo errorInfo : errorList.getErrorList()) {
            errorInfo.setOptions(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0});
        }
        List<ErrorInfo> errorList1 = errorList.getErrorList();

        for (int i = 0; i < errorList1.size(); i++) {
            ErrorInfo error = errorList1.get(i);
            // Every incoming question gets a fresh eight-slot options array of zeros before it is
            // copied.
            error.setOptions(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0});
            List<String> list = new ArrayList<>();
            // The selection text is parsed as a JSON array of strings; if it is null or malformed,
            // the exception is caught and list stays empty, giving no options.
            if (error.getSelection() != null) {
                Gson gson = new Gson();
                try {
                    list = gson.fromJson(error.getSelection(), new TypeToken<ArrayList<String>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            // Each option string becomes an OptionsInfo(s, 1, 0); for example, selection ["A","B"]
            // yields two entries in the same order.
            List<OptionsInfo> options = new ArrayList<>();
            if (list != null && list.size() != 0) {
                for (String s : list) {
                    options.add(new OptionsInfo(s, 1, 0));
                }
            }
            // The pager, delete and favourite actions all work on this new ErrorInfo, which copies
            // the source fields and attaches the parsed option list, not on the incoming object.
            ErrorInfo errorInfo1 = new ErrorInfo(error.getAgent_id(),error.getId(), error.getTitle(),
                    error.getSelection(), error.getAnswer(),
                    error.getPractice_times(), error.getNote(), error.getLevel(),
                    error.getFenxi(), error.getNum(), error.getCourseName(), error.getType(),
                    error.getChapter(), error.getSection(),error.getChapter_name(),error.getSection_name(),
                            error.getErroranswer(),error.getDate(), options);
            errorInfoList.add(errorInfo1);
        }
        // With an empty list, no fragments, adapter or night styling are set up, and the pager
        // stays blank.
        if (errorInfoList.size() > 0) {
            initFragment();
            changeNight(SpUtils.getNight(this));
            // With only one question, neither previous nor next can go anywhere, so both buttons
            // are hidden.
            if (errorInfoList.size() < 2) {
                lastQuestion.setVisibility(View.GONE);
                nextQuestion.setVisibility(View.GONE);
            }
        }
    }

    private void initFragment() {
        // The pager starts on page 0, so there is no previous question.
        lastQuestion.setVisibility(View.GONE);
        if (errorInfoList.size() > 0) {
            for (int i = 0; i < errorInfoList.size(); i++) {
                ErrorFragment fragment = new ErrorFragment();
                Bundle bundle = new Bundle();
                // Each fragment receives its question serialized in its arguments under
                // "errorInfo".
                bundle.putSerializable("errorInfo",errorInfoList.get(i));
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }

            adapter = new ExamFragmentAdapter(getSupportFragmentManager(), fragments);
            questionViewpager.setAdapter(adapter);
            // Keeps two pages on each side of the current one alive.
            questionViewpager.setOffscreenPageLimit(2);

            questionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // Runs many times during a drag, with i being the leftmost visible page. The
                    // header (favourite icon, type label and counter) therefore follows that page,
                    // and each call runs a database query.
                    isCollect(i);
                    setBackground(errorInfoList.get(i).getType(), questionTypeImage);
                    // For example, page index 2 of 10 questions gives "3/10".
                    String s = i + 1 + "/" + errorInfoList.size();
                    setText(s, i);
                }

                @Override
                public void onPageSelected(int i) {
                    // Only the last page hides "next" and shows the toast; any other page restores
                    // the button and hides the toast.
                    if ((errorInfoList.size() - 1) == i) {
                        nextQuestion.setVisibility(View.GONE);
                        showtoast("已经是最后一道题");
                    } else {
                        nextQuestion.setVisibility(View.VISIBLE);
                        hidetoast();
                    }

                    if (i == 0) {
                        lastQuestion.setVisibility(View.GONE);
                    } else {
                        lastQuestion.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Colours and enlarges only the current-number prefix of the counter. For example, text
     * "12/30" with i = 11 gives String.valueOf(12).length() = 2, so spans cover characters 0 to 2,
     * which is "12".
     */
    private void setText(String text, int i) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#59A7F5"));
        spannableString.setSpan(colorSpan, 0, String.valueOf(i + 1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        spannableString.setSpan(sizeSpan, 0, String.valueOf(i + 1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        questionNum.setText(spannableString);
    }

    //判断是否已经被收藏
    private void isCollect(int i) {
        ErrorInfo errorInfo = errorInfoList.get(i);
        // The question counts as collected if any CollectInfo row has the same Id; otherwise the
        // outline icon is shown, using its night or day variant.
        List<CollectInfo> list = collectInfoDao.queryBuilder().where(CollectInfoDao.Properties.Id.eq(errorInfo.getId())).list();
        if (list != null && list.size() > 0) {
            setDrawable(getResources().getDrawable(R.mipmap.question_collected), questionCollect);
        } else {
            setDrawable(SpUtils.getNight(this) ?
                    getResources().getDrawable(R.mipmap.question_collect_night) :
                    getResources().getDrawable(R.mipmap.question_collect), questionCollect);
        }
    }

    //收藏事件
    private void collectExam() {
        // Toggles the favourite for the question on the current page and stamps the record with
        // the current time in "yyyy-MM-dd HH:mm" form.
        int currentItem = questionViewpager.getCurrentItem();

        CollectInfo collectInfo = new CollectInfo();
        ErrorInfo errorInfo = errorInfoList.get(currentItem);
        collectInfo.setId(errorInfo.getId());
        collectInfo.setAnswer(errorInfo.getAnswer());
        collectInfo.setFenxi(errorInfo.getFenxi());
        collectInfo.setLevel(errorInfo.getLevel());
        collectInfo.setNum(errorInfo.getNum());
        collectInfo.setSelection(errorInfo.getSelection());
        collectInfo.setTitle(errorInfo.getTitle());
        collectInfo.setType(errorInfo.getType());
        collectInfo.setSection_name(errorInfo.getSection_name());
        collectInfo.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));

        List<CollectInfo> list = collectInfoDao.queryBuilder().where(CollectInfoDao.Properties.Id.eq(errorInfo.getId())).list();
        // If no row exists, the record is inserted. If one exists, deleteInTx is given the newly
        // built object rather than the stored row.
        if (list == null || list.size() < 1) {
            setDrawable(getResources().getDrawable(R.mipmap.question_collected), questionCollect);
            collectInfoDao.insertInTx(collectInfo);
            showtoast("收藏成功");
        } else {
            setDrawable(SpUtils.getNight(this) ?
                            getResources().getDrawable(R.mipmap.question_collect_night) :
                            getResources().getDrawable(R.mipmap.question_collect),
                    questionCollect);
            collectInfoDao.deleteInTx(collectInfo);
            showtoast("取消收藏");
        }
    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, so the bounds are set to its
     * minimum size first; a null drawable leaves the current icon in place.
     */
    private void setDrawable(Drawable drawable, TextView textView) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * 删除错题
     * 点击删除，会先从数据库中根据当前试题对象将该错误记录删除，再从当前的fragments集合中删除当前试题，
     * 再从errorInfoList中删除当前试题之后刷新视图，如果错题已全部删除则关闭页面
     */
    private void deleteError() {
        // Removes the question at the current page from the database, then from both parallel
        // lists at that same index, then notifies the adapter. When the last question is removed
        // the activity finishes, but the toast is still shown.
        if (errorInfoList.size() > 0) {
            int page = questionViewpager.getCurrentItem();
            errorInfoDao.delete(errorInfoList.get(page));

            fragments.remove(fragments.get(page));
            errorInfoList.remove(errorInfoList.get(page));

            adapter.notifyDataSetChanged();
            if (errorInfoList.size() < 1) {
                finish();
            }
            showtoast("删除错题成功");
        }
    }

    private void goToAnswerSheetActivity() {
        Bundle bundle = new Bundle();
        // The cast works because errorInfoList is an ArrayList; the answer sheet receives the list
        // after any deletions.
        bundle.putSerializable("errorList", (Serializable) errorInfoList);
        goToActivity(ErrorAnswerSheetActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerSheetMoveEvent(AnswerSheetMove answerSheetMove) {
        // The answer sheet reports a position that the pager jumps to; it is an index into the
        // current errorInfoList.
        questionViewpager.setCurrentItem(answerSheetMove.getPos());
    }

    @OnClick({R.id.next_question, R.id.last_question, R.id.question_collect, R.id.question_answer_sheet, R.id.question_delete, R.id.question_making_back, R.id.question_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.question_delete:
                deleteError();
                break;
            case R.id.question_making_back:
                finish();
                break;
            case R.id.question_more:
                showPop();
                break;
            case R.id.next_question:
                // ViewPager clamps out-of-range positions, so next on the last page or previous on
                // the first page stays put.
                questionViewpager.setCurrentItem(questionViewpager.getCurrentItem() + 1);
                break;
            case R.id.last_question:
                questionViewpager.setCurrentItem(questionViewpager.getCurrentItem() - 1);
                break;
            case R.id.question_collect:
                collectExam();
                break;
            case R.id.question_answer_sheet:
                goToAnswerSheetActivity();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorFeedbackEvent(ErrorFeedback errorFeedback) {
        // Opens feedback with type 2 and the id of the question on the current page; events with
        // the flag unset, or with no question shown, are ignored.
        if (errorFeedback.isGoerrorfeedback() && errorInfoList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("titleId", errorInfoList.get(questionViewpager.getCurrentItem()).getId());
            goToActivity(FeedbackActivity.class, bundle);
        }

    }

    /**
     * Toggles the popup: it is made focusable before it is shown, and focus is removed again when
     * it is dismissed.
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
     * Maps question type codes 10 to 13 to their label strings; any other code leaves the previous
     * label text unchanged.
     */
    private void setBackground(int i, TextView textView) {
        if (i == 10) {
            textView.setText(R.string.question_type_a1);
        } else if (i == 11) {
            textView.setText(R.string.question_type_a2);
        } else if (i == 12) {
            textView.setText(R.string.question_type_a3a4);
        } else if (i == 13) {
            textView.setText(R.string.question_type_b1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNightOrSize(EventNightOrSize eventNightOrSize) {
        // Only events whose size is 0 change the theme here; all other events are ignored by this
        // screen.
        if (eventNightOrSize.getSize() == 0) {
            changeNight(eventNightOrSize.isNight());
        }
    }

    /**
     * Restyles the header, bottom bar, pager and status bar for night or day mode, and also
     * reapplies the icon for each button.
     */
    private void changeNight(boolean ifNight) {
        if (ifNight) {
            questionMakingBackImage.setImageResource(R.mipmap.question_back_night);
            questionTitle.setTextColor(getResources().getColor(R.color.night_color));
            questionType.setBackgroundColor(getResources().getColor(R.color.night_viewpager));
            questionMakingHead.setBackgroundColor(getResources().getColor(R.color.night));
            questionMakingBottom.setBackgroundColor(getResources().getColor(R.color.night));

            questionSubmit.setTextColor(getResources().getColor(R.color.night_color));
            setDrawable(this.getDrawable(R.mipmap.question_submit_night), questionSubmit);
            questionDelete.setTextColor(getResources().getColor(R.color.night_color));
            setDrawable(this.getDrawable(R.mipmap.question_delete_night), questionDelete);
            questionNum.setTextColor(getResources().getColor(R.color.night_color));

            questionViewpager.setBackgroundColor(getResources().getColor(R.color.night_viewpager));
            setStatusBarColor(this, R.color.night);

            questionCollect.setTextColor(getResources().getColor(R.color.night_color));
            // The favourite icon has a night variant when not collected, so it is recomputed for
            // the current page.
            isCollect(questionViewpager.getCurrentItem());


            questionAnswerSheet.setTextColor(getResources().getColor(R.color.night_color));
            setDrawable(this.getDrawable(R.mipmap.question_answer_sheet_night), questionAnswerSheet);
            questionMoreImage.setBackgroundResource(R.mipmap.question_more_night);
            setDrawable(this.getDrawable(R.mipmap.question_count_down_night), questionCountDown);
            questionCountDown.setTextColor(getResources().getColor(R.color.night_color));

        } else {
            questionMakingBackImage.setImageResource(R.mipmap.question_back);
            questionTitle.setTextColor(getResources().getColor(R.color.black));
            questionNum.setTextColor(getResources().getColor(R.color.black));
            questionType.setBackgroundColor(getResources().getColor(R.color.white));
            questionMakingHead.setBackgroundColor(getResources().getColor(R.color.white));
            questionMakingBottom.setBackgroundColor(getResources().getColor(R.color.white));

            questionSubmit.setTextColor(getResources().getColor(R.color.black));
            setDrawable(this.getDrawable(R.mipmap.question_submit), questionSubmit);
            questionDelete.setTextColor(getResources().getColor(R.color.black));
            setDrawable(this.getDrawable(R.mipmap.question_delete), questionDelete);
            questionViewpager.setBackgroundColor(getResources().getColor(R.color.white));
            setStatusBarColor(this, R.color.white);
            // The light status bar flag gives dark status icons on the white day background.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            questionCollect.setTextColor(getResources().getColor(R.color.black));
            isCollect(questionViewpager.getCurrentItem());


            questionAnswerSheet.setTextColor(getResources().getColor(R.color.black));
            setDrawable(this.getDrawable(R.mipmap.question_answer_sheet), questionAnswerSheet);
            questionMoreImage.setBackgroundResource(R.mipmap.question_more);
            questionCountDown.setTextColor(getResources().getColor(R.color.black));
            setDrawable(this.getDrawable(R.mipmap.question_count_down), questionCountDown);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this finishing activity; the open popup is dismissed so its
        // window does not outlive the activity.
        EventBus.getDefault().unregister(this);
        if (popMore!=null){
            popMore.dismiss();
            popMore=null;
        }
    }
}
