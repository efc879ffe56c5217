/*
 * Shows one group of the user's collected questions for the current level, with one question per
 * ViewPager page. The user can step through the questions, jump to one from an answer sheet,
 * delete a collected question or open feedback. onCreate binds the views, registers for EventBus
 * events and reads the group number from the intent. It then loads up to 50 stored rows, rebuilds
 * each one with its parsed options and gives each to its own CollectFragment. collectInfoList and
 * fragments stay aligned with the pager positions, so every handler that uses getCurrentItem reads
 * the matching question.
 */
package com.welnevia.app.veterinary.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.welnevia.app.veterinary.fragments.CollectFragment;
import com.welnevia.app.veterinary.greendao.CollectInfoDao;
import com.welnevia.app.veterinary.mode.AnswerSheetMove;
import com.welnevia.app.veterinary.mode.CollectInfo;
import com.welnevia.app.veterinary.mode.ErrorFeedback;
import com.welnevia.app.veterinary.mode.EventNightOrSize;
import com.welnevia.app.veterinary.mode.OptionsInfo;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.view.PopMore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 收藏页面，用于查看收藏的题
 */

public class CollectActivity extends BaseActivity {


    @BindView(R.id.question_making_back_image)
    ImageView questionMakingBackImage;
    @BindView(R.id.question_making_back)
    RelativeLayout questionMakingBack;
    @BindView(R.id.question_count_down)
    TextView questionCountDown;
    @BindView(R.id.question_title)
    TextView questionTitle;
    @BindView(R.id.question_more_image)
    CheckedTextView questionMoreImage;
    @BindView(R.id.question_more)
    RelativeLayout questionMore;
    @BindView(R.id.question_making_head)
    RelativeLayout questionMakingHead;
    @BindView(R.id.question_type_image)
    TextView questionTypeImage;
    @BindView(R.id.question_num)
    TextView questionNum;
    @BindView(R.id.question_type)
    LinearLayout questionType;
    @BindView(R.id.question_viewpager)
    ViewPager questionViewpager;
    @BindView(R.id.question_collect)
    TextView questionCollect;
    @BindView(R.id.question_delete)
    TextView questionDelete;
    @BindView(R.id.question_submit)
    TextView questionSubmit;
    @BindView(R.id.question_answer_sheet)
    TextView questionAnswerSheet;
    @BindView(R.id.last_question)
    TextView lastQuestion;
    @BindView(R.id.next_question)
    TextView nextQuestion;
    @BindView(R.id.question_making_bottom)
    LinearLayout questionMakingBottom;

    /**
     * Set in initView from the application's DAO session; used for the query in initData and for
     * deleting in deleteCollect.
     */
    private CollectInfoDao collectInfoDao;
    /**
     * Questions shown by the pager: entry i here is page i and fragment i, so any removal must hit
     * both lists at the same index.
     */
    private List<CollectInfo> collectInfoList = new ArrayList<>();
    private PopMore popMore;
    private ExamFragmentAdapter adapter;
    /**
     * Parallel to collectInfoList and handed to the pager adapter; it holds one CollectFragment
     * per question.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Zero-based group of 50 questions to show, read from the intent extra "index".
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_making);

        // Binding has to happen before initView, which writes to the bound views.
        ButterKnife.bind(this);
        // Registration enables the three @Subscribe handlers below; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        questionTitle.setText(getString(R.string.practice_collect));
        collectInfoDao = MyApplication.getDaoSession().getCollectInfoDao();
        popMore = new PopMore(this);
        questionDelete.setVisibility(View.VISIBLE);
        questionCollect.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt yields 0 for a missing key, so a bundle without "index" opens the
            // first group, as does a launch with no extras.
            index = bundle.getInt("index");
        }
    }

    //数据的获取
    private void initData() {
        // The query filters by the saved level, skips index*50 rows and takes up to 50. For
        // example, index 2 returns rows 100 to 149 of that level, or fewer if the level has fewer.
        QueryBuilder<CollectInfo> builder = collectInfoDao.queryBuilder();
        //每50道题为一组，进入收藏后按照页数符合来进行查找
        builder.limit(50);
        List<CollectInfo> collectInfos = builder.where(
                CollectInfoDao.Properties.Level.eq(SpUtils.getLevel(this)))
                .offset(index * 50).list();
        //设置选择项
        for (int i = 0; i < collectInfos.size(); i++) {
            List<OptionsInfo> optionsList = new ArrayList<>();
            CollectInfo collectInfo = collectInfos.get(i);
            //设置选项的背景
            Integer[] options = {0, 0, 0, 0, 0, 0, 0, 0};
            collectInfo.setOptions(options);
            // 解析选项内容
            List<String> choicelist = new ArrayList<>();
            // A null selection skips parsing and leaves the option list empty.
            if (collectInfo.getSelection() != null) {
                try {
                    // Malformed JSON is only logged; choicelist keeps its empty starting value and
                    // the question gets no options.
                    choicelist = new Gson().fromJson(collectInfo.getSelection(), new TypeToken<ArrayList<String>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            // The null check also covers a parse that returns null instead of a list.
            if (choicelist != null && choicelist.size() != 0) {
                for (String s : choicelist) {
                    // Each option string becomes an OptionsInfo with the fixed arguments 1 and 0.
                    optionsList.add(new OptionsInfo(s, 1, 0));
                }
            }
            // A new CollectInfo is built from the row's fields plus the parsed options, and only
            // this copy is stored in the list.
            collectInfoList.add(new CollectInfo(
                    collectInfo.getId(),
                    collectInfo.getTitle(),
                    collectInfo.getSelection(),
                    collectInfo.getAnswer(),
                    collectInfo.getPractice_times(),
                    collectInfo.getNote(),
                    collectInfo.getLevel(),
                    collectInfo.getFenxi(),
                    collectInfo.getNum(),
                    collectInfo.getCourseName(),
                    collectInfo.getType(),
                    collectInfo.getChapter(),
                    collectInfo.getSection(),
                    collectInfo.getChapter_name(),
                    collectInfo.getSection_name(),
                    collectInfo.getErroranswer(),
                    collectInfo.getDate(),
                    optionsList)
            );
        }


        // With no collected questions in this group, no fragments are created and night mode is
        // not applied, which leaves an empty pager.
        if (collectInfoList.size() > 0) {
            initFragment();
            // Applies the saved night setting once the pages exist.
            changeNight(SpUtils.getNight(this));
            // A single question needs no navigation, so both step buttons are hidden.
            if (collectInfoList.size() < 2) {
                lastQuestion.setVisibility(View.GONE);
                nextQuestion.setVisibility(View.GONE);

            }
        }


    }

    //初始化fragment碎片
    private void initFragment() {
        // The pager starts on page 0, which has no previous question.
        lastQuestion.setVisibility(View.GONE);
        if (collectInfoList.size() > 0) {
            for (int i = 0; i < collectInfoList.size(); i++) {
                CollectFragment practiceFragment = new CollectFragment();
                Bundle bundle = new Bundle();
                // Each fragment receives its question through its arguments under the key
                // "collectInfo".
                bundle.putSerializable("collectInfo", collectInfoList.get(i));
                practiceFragment.setArguments(bundle);
                fragments.add(practiceFragment);
            }
            adapter = new ExamFragmentAdapter(getSupportFragmentManager(), fragments);
            questionViewpager.setAdapter(adapter);
            // Keeps two pages on each side of the current one alive.
            questionViewpager.setOffscreenPageLimit(2);
            questionViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The label and counter are refreshed from the position reported while
                    // scrolling. For example, position 2 of 40 questions shows "3/40".
                    setBackground(collectInfoList.get(position).getType(), questionTypeImage);
                    String num = (position + 1) + "/" + collectInfoList.size();
                    setText(num, position);
                }

                @Override
                public void onPageSelected(int position) {
                    // On the last page the next button is hidden and a notice is shown; any other
                    // page shows the button again and hides the notice.
                    if (collectInfoList.size() - 1 == position) {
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
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        }
    }


    //设置题数的大小
    private void setText(String num, int position) {
        SpannableString spannableString = new SpannableString(num);
        ForegroundColorSpan textColor = new ForegroundColorSpan(Color.parseColor("#59A7F5"));//蓝色
        // Only the current-number part is styled, and its length is the digit count of position+1.
        // For "12/40", characters 0 and 1 turn blue and 1.5 times larger while "/40" keeps the
        // default look.
        spannableString.setSpan(textColor, 0, String.valueOf(position + 1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //1.5倍
        RelativeSizeSpan RelativeSize = new RelativeSizeSpan(1.5f);
        spannableString.setSpan(RelativeSize, 0, String.valueOf(position + 1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        questionNum.setText(spannableString);
    }

    //设置图标的状态
    private void setDrawable(Drawable drawable, TextView textView) {

        if (drawable != null) {
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            // Passing null for the other sides removes any left, right or bottom icon.
            textView.setCompoundDrawables(null, drawable, null, null); //设置顶部图标
        }
    }


    //移除收藏
    private void deleteCollect() {
        if (collectInfoList.size() > 0) {
            // The current page index selects both the stored row to delete and the entries to drop
            // from the two parallel lists.
            int currentItem = questionViewpager.getCurrentItem();
            // The copy built in initData carries the row's id, which the DAO uses to find and
            // delete the stored row.
            collectInfoDao.delete(collectInfoList.get(currentItem));
            // The fragment and the question are removed at the same index, so later positions
            // still line up.
            fragments.remove(fragments.get(currentItem));
            collectInfoList.remove(collectInfoList.get(currentItem));
            adapter.notifyDataSetChanged();
            // Deleting the last remaining question closes the screen.
            if (collectInfoList.size() < 1) {
                finish();
            }
            showtoast(getString(R.string.delete_collect_success));
        }
    }

    // 跳转到答题卡页
    private void goToAnswerSheetActivity() {
        Bundle bundle = new Bundle();
        // Sends the whole current list, including any deletions made so far, to the answer sheet
        // screen.
        bundle.putSerializable("collectList", (Serializable) collectInfoList);  //向答题卡页面发送该模块的数据
        goToActivity(CollectAnswerSheetActivity.class, bundle);
    }

    //答题卡页面之间的交互
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerSheetMoveEvent(AnswerSheetMove move) {

        // Moves to the page position carried by the event that the answer sheet posts.
        questionViewpager.setCurrentItem(move.getPos());
    }

    @OnClick({R.id.question_making_back, R.id.question_more, R.id.question_delete, R.id.question_answer_sheet, R.id.last_question, R.id.next_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.question_making_back:   //点击返回按钮
                finish();
                break;
            case R.id.question_more:   //点击弹窗，有收藏，反馈等
                showPop();
                break;
            case R.id.question_delete:  //删除收藏
                deleteCollect();
                break;
            case R.id.question_answer_sheet:  //点击答题卡按钮
                goToAnswerSheetActivity();
                break;
            case R.id.last_question:       //上一道
                // Steps one page back or forward from the current item; the page listener hides
                // these buttons at the ends.
                questionViewpager.setCurrentItem(questionViewpager.getCurrentItem() - 1);
                break;
            case R.id.next_question:         //下一道
                questionViewpager.setCurrentItem(questionViewpager.getCurrentItem() + 1);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorFeedbackEvent(ErrorFeedback feedback) {
        boolean goerrorfeedback = feedback.isGoerrorfeedback();
        if (goerrorfeedback && collectInfoList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            // Feedback is sent for the question on the current page, with type 2; with no
            // collected questions there is no page and nothing is sent.
            bundle.putString("titleId", collectInfoList.get(questionViewpager.getCurrentItem()).getId());
            goToActivity(FeedbackActivity.class, bundle);
        }
    }

    //popmenu的显示
    private void showPop() {
        // Focus is granted before showing so the popup can take input, and it is withdrawn after
        // dismissing.
        if (popMore != null) {
            popMore.setFocusable(true);
        }


        // Each tap toggles the popup between shown and dismissed.
        if (!popMore.isShowing()) {
            popMore.show();
        } else {
            popMore.dismiss();
            popMore.setFocusable(false);
        }


    }

    //设置题型文字
    private void setBackground(int type, TextView textView) {

        // Type codes 10 to 13 map to the four question-type labels; any other code leaves the
        // previous label unchanged.
        if (type==10){
            textView.setText(R.string.question_type_a1);
        }else if (type==11){
            textView.setText(R.string.question_type_a2);
        }else if (type==12){
            textView.setText(R.string.question_type_a3a4);
        }else if (type==13){
            textView.setText(R.string.question_type_b1);
        }
    }

    //夜间模式的开启
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNightOrSize(EventNightOrSize event) {
        // Only events whose size value is 0 switch the theme; other events are ignored here.
        if (event.getSize() == 0) {
            changeNight(event.isNight());
        }
    }

    /**
     * Switches the header, bottom bar, pager, status bar and icons between night and day
     * resources; it is called from initData with the saved setting and from the night-mode event.
     */
    private void changeNight(boolean night) {
        if (night) {
            questionMakingBackImage.setImageResource(R.mipmap.question_back_night);
            questionTitle.setTextColor(getResources().getColor(R.color.night_color));
            questionType.setBackgroundColor(getResources().getColor(R.color.night_viewpager));
            questionMakingHead.setBackgroundColor(getResources().getColor(R.color.night));
            questionMakingBottom.setBackgroundColor(getResources().getColor(R.color.night));
            questionDelete.setTextColor(getResources().getColor(R.color.night_color));
            setDrawable(getDrawable(R.mipmap.question_delete_night), questionDelete);
            questionNum.setTextColor(getResources().getColor(R.color.night_color));
            questionViewpager.setBackgroundColor(getResources().getColor(R.color.night_viewpager));
            setStatusBarColor(this, R.color.night);
            questionCollect.setTextColor(getResources().getColor(R.color.night_color));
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
            questionDelete.setTextColor(getResources().getColor(R.color.black));
            setDrawable(getDrawable(R.mipmap.question_delete), questionDelete);
            questionViewpager.setBackgroundColor(getResources().getColor(R.color.white));
            setStatusBarColor(this, R.color.white);
            // Only the day branch sets the light status bar flag, which makes the status bar icons
            // dark over the white bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            questionCollect.setTextColor(getResources().getColor(R.color.black));
            questionAnswerSheet.setTextColor(getResources().getColor(R.color.black));
            setDrawable(getDrawable(R.mipmap.question_answer_sheet), questionAnswerSheet);
            questionMoreImage.setBackgroundResource(R.mipmap.question_more);
            questionCountDown.setTextColor(getResources().getColor(R.color.black));
            setDrawable(getDrawable(R.mipmap.question_count_down), questionCountDown);

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        // The popup is dismissed and released so it is not left showing after the screen closes.
        if (popMore != null) {
            popMore.dismiss();
            popMore = null;
        }


    }
}
