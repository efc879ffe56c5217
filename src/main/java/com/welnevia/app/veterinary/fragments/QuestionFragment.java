/*
 * Shows one multiple-choice question taken from the fragment arguments and grades a tap on one of
 * its options. initView(inflater...) binds the views, registers for EventBus, builds the option
 * adapter and then fills the views in initData, so the adapter exists before that fill. A tap
 * stores the 1-based pick in the question's options[0] and marks the option rows through
 * Judgement. It then writes the raised practice count to the question table and, unless type is 3,
 * saves a wrong pick to the error table. Opening the analysis blocks further picks and goes
 * through LimitUtils first for non-VIP users when the limit setting is on. Note and night/size
 * events update the page until onDestroyView unregisters and unbinds.
 */
package com.welnevia.app.veterinary.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.adapter.CommonAdapter;
import com.welnevia.app.veterinary.adapter.CoomonViewHolder;
import com.welnevia.app.veterinary.base.BaseFragment;
import com.welnevia.app.veterinary.base.MyApplication;
import com.welnevia.app.veterinary.greendao.ErrorInfoDao;
import com.welnevia.app.veterinary.greendao.VeterinaryInfoDao;
import com.welnevia.app.veterinary.mode.ErrorInfo;
import com.welnevia.app.veterinary.mode.EventNightOrSize;
import com.welnevia.app.veterinary.mode.NoteInfo;
import com.welnevia.app.veterinary.mode.OptionsInfo;
import com.welnevia.app.veterinary.mode.Question;
import com.welnevia.app.veterinary.mode.VeterinaryInfo;
import com.welnevia.app.veterinary.utils.LimitUtils;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.utils.Utils;
import com.welnevia.app.veterinary.view.MyImageGetter;
import com.welnevia.app.veterinary.view.NoteDialog;
import com.welnevia.app.veterinary.view.SignInDialog;
import com.welnevia.app.veterinary.view.UniversalDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class QuestionFragment extends BaseFragment {

    /**
     * These views are bound in initView(inflater...) and set back to null by unbinder in
     * onDestroyView, so nothing may touch them after that.
     */
    @BindView(R.id.question_fragment_title)
    HtmlTextView questionFragmentTitle;
    @BindView(R.id.recycle_option)
    RecyclerView recycleOption;
    @BindView(R.id.answer_analysis)
    TextView answerAnalysis;
    @BindView(R.id.open_analysis)
    TextView openAnalysis;
    @BindView(R.id.liner_answer)
    LinearLayout linerAnswer;
    @BindView(R.id.answer_analysis_desc)
    HtmlTextView answerAnalysisDesc;
    @BindView(R.id.reference_answer)
    TextView referenceAnswer;
    @BindView(R.id.error_answer)
    TextView errorAnswer;
    @BindView(R.id.liner_mode)
    LinearLayout linerMode;
    @BindView(R.id.liner_analysis)
    LinearLayout linerAnalysis;
    @BindView(R.id.reference_answer_desc)
    TextView referenceAnswerDesc;
    @BindView(R.id.mine_answer)
    TextView mineAnswer;
    @BindView(R.id.mine_answer_desc)
    TextView mineAnswerDesc;
    @BindView(R.id.mine_note)
    TextView mineNote;
    @BindView(R.id.mine_note_desc)
    TextView mineNoteDesc;
    @BindView(R.id.liner_note)
    LinearLayout linerNote;
    @BindView(R.id.add_note)
    TextView addNote;
    private Context mContext;
    /**
     * The question from the arguments; slot 0 of its options array holds the picked option,
     * 1-based, or 0 for none, and taps change that array in place.
     */
    private Question question;
    private CommonAdapter adapter;
    /**
     * Backing list shared with the adapter; initData clears and refills it, and Judgement writes
     * imgStatus on its entries.
     */
    private List<OptionsInfo> optionsInfoList = new ArrayList<>();
    /**
     * Collects a wrong answer on each wrong tap for the life of the fragment; saveError writes
     * every entry on each call.
     */
    private List<ErrorInfo> errorInfoList = new ArrayList<>();
    private VeterinaryInfoDao veterinaryInfoDao;
    private ErrorInfoDao errorInfoDao;
    /**
     * Set to false by showAnswer; after that a tap on an ungraded question only shows a toast.
     */
    private boolean isChoice = true;
    /**
     * Mode read from the arguments; 3 hides the analysis controls, keeps Judgement from showing
     * the answer panel and skips error recording.
     */
    private int type;
    private NoteDialog noteDialog = new NoteDialog();
    private SignInDialog signInDialog = new SignInDialog();
    private UniversalDialog vipDialog;
    /**
     * Page position from the arguments; it goes to the note dialog, and NoteInfo events are
     * matched against it.
     */
    private int pos;
    private Unbinder unbinder;

    public QuestionFragment() {
        // Required empty public constructor
    }


    @Override
    public View initView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration is matched by the unregister in onDestroyView. Note and night/size events
        // arrive on the main thread while the view lives.
        EventBus.getDefault().register(this);
        // mContext must be set here, because initView reads night mode and builds the adapter with
        // it.
        mContext = getActivity();
        // initView must run before initData, since initData calls notifyDataSetChanged on the
        // adapter created there.
        initView();
        initData();
        return view;
    }

    /**
     * Reads the arguments and fills the title, answer, analysis, note and option list; without
     * arguments the views keep their layout defaults.
     */
    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Precondition: the arguments hold a Question under "agent"; if it is missing,
            // question is null and getTitle below fails.
            question = (Question) arguments.getSerializable("agent");
            type = arguments.getInt("type");
            pos = arguments.getInt("pos");
            // Type 3 hides the open-analysis button and the answer panel from the start.
            if (type == 3) {
                openAnalysis.setVisibility(View.GONE);
                linerMode.setVisibility(View.GONE);
            }
            String text = question.getTitle();
            // Image tags in the title HTML are resolved through a MyImageGetter tied to the title
            // view.
            Spanned spanned = Html.fromHtml(text, new MyImageGetter(getContext(),questionFragmentTitle), null);
            questionFragmentTitle.setText(spanned);
            String answer = question.getAnswer();
            referenceAnswerDesc.setText(answer);
            String fenxi = question.getFenxi();
            Spanned spannedAnswer = Html.fromHtml(fenxi, new MyImageGetter(getContext(),answerAnalysisDesc), null);
            answerAnalysisDesc.setText(spannedAnswer);
            String note = question.getNote();
            // Only null counts as "no note": an empty string is still shown as the note text, with
            // the change label.
            if (note == null) {
                mineNoteDesc.setText(getString(R.string.question_not_note));
                addNote.setText(getString(R.string.question_add_note));
            } else {
                mineNoteDesc.setText(note);
                addNote.setText(getString(R.string.question_change_note));
            }
            //刷新选项数据
            List<OptionsInfo> optionList = question.getOptionList();
            // Clearing first keeps repeated calls from duplicating rows; a question with no
            // options leaves the list empty and the adapter is not notified.
            optionsInfoList.clear();
            if (optionList != null && optionList.size() != 0) {
                optionsInfoList.addAll(optionList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Looks up both DAOs, applies the saved night mode to the fixed panels, then builds the option
     * adapter whose bind and click code drive grading.
     */
    private void initView() {
        veterinaryInfoDao = MyApplication.getDaoSession().getVeterinaryInfoDao();
        errorInfoDao = MyApplication.getDaoSession().getErrorInfoDao();
        boolean night = SpUtils.getNight(mContext);
        changeNight(night);
        adapter = new CommonAdapter<OptionsInfo>(optionsInfoList, R.layout.item_question, mContext) {
            @Override
            public CoomonViewHolder setViewHolder(View item, int id) {
                return new ViewHolder(item);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder1, final int position, final OptionsInfo questionInfo) {
                final ViewHolder holder = (ViewHolder) holder1;
                String infoString = questionInfo.getInfo();
                // Only option text containing the question_src string is parsed with
                // MyImageGetter; other text is parsed without an image getter.
                if (infoString.contains(getString(R.string.question_src))) {
                    Spanned spanned = Html.fromHtml(infoString, new MyImageGetter(mContext,holder.tvCheckTitle), null);
                    holder.tvCheckTitle.setText(spanned);
                } else {
                    holder.tvCheckTitle.setText(Html.fromHtml(infoString));
                }
                // Font size and night mode are read again on every bind, so notifyDataSetChanged
                // after an EventNightOrSize event restyles all rows.
                int fontSize = SpUtils.getFontSize(mContext);
                holder.tvCheckTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(mContext, fontSize));
                boolean night = SpUtils.getNight(mContext);
                if (night) {
                    holder.tvCheckTitle.setTextColor(mContext.getResources().getColor(R.color.night_color));
                } else {
                    holder.tvCheckTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                //判断是否选择
                if (questionInfo.getMode() == 1) {
                    Drawable drawable;
                    if (questionInfo.getImgStatus() == 0) {
                        if (night) {
                            drawable = mContext.getDrawable(R.drawable.shape_question_null_night);
                        } else {
                            drawable = mContext.getDrawable(R.drawable.shape_question_null);
                        }
                    } else if (questionInfo.getImgStatus() == 2) {
                        if (night) {
                            drawable = mContext.getDrawable(R.drawable.shape_question_error_night);
                        } else {
                            drawable = mContext.getDrawable(R.drawable.shape_question_error);
                        }
                    } else {
                        if (night) {
                            drawable = mContext.getDrawable(R.drawable.shape_question_correct_night);
                        } else {
                            drawable = mContext.getDrawable(R.drawable.shape_question_correct);
                        }
                    }
                    setBackground(drawable, holder.tvCheckTitle);
                    //是否作答
                    if (question.isIsanswer()) {
                        linerMode.setVisibility(View.VISIBLE);
                    }
                } else if (questionInfo.getMode() == 3) {
                    Drawable drawable;
                    if (question.getOptions()[0] == (position + 1)) {
                        if (night) {
                            drawable = mContext.getDrawable(R.drawable.shape_gray);
                        } else {
                            drawable = mContext.getDrawable(R.drawable.shape_gray);
                        }
                        holder.tvCheckTitle.setChecked(true);
                    } else {
                        if (night) {
                            drawable = mContext.getDrawable(R.drawable.shape_question_null_night);
                        } else {
                            drawable = mContext.getDrawable(R.drawable.shape_question_null);
                        }
                        holder.tvCheckTitle.setChecked(false);
                    }
                    setBackground(drawable, holder.tvCheckTitle);
                }
                // The first loop ignores the tap once any row has a nonzero imgStatus, which means
                // the question is already graded.
                holder.tvCheckTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //遍历所有选择看是否有选过
                        for (OptionsInfo item : optionsInfoList) {
                            if (item.getImgStatus() != 0) {
                                return;
                            }
                        }
                        // After showAnswer the tap only shows a toast, whose text depends on
                        // whether type is 3.
                        if (!isChoice) {
                            if (type != 3) {
                                showtoast("已经查看解析无法练习此题");
                            } else {
                                showtoast("已经确认答案无法修改");
                            }
                            return;
                        }
                        // Tapping the checked row stores 0 in options[0]; any other row stores
                        // position + 1, so the third row stores 3. Both branches mark the question
                        // answered.
                        if (holder.tvCheckTitle.isChecked()) {
                            Integer[] options = question.getOptions();
                            options[0] = 0;
                            question.setOptions(options);
                            question.setIsanswer(true);
                        } else {
                            Integer[] options = question.getOptions();
                            options[0] = position + 1;
                            question.setOptions(options);
                            question.setIsanswer(true);
                        }
                        //判断对错
                        Judgement(position + 1);
                        adapter.notifyDataSetChanged();
                        // addPracticeTime saves the raised count, and then submitError turns the
                        // options[0] just stored into the wrong-answer letter.
                        addPracticeTime();
                        submitError();
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycleOption.setLayoutManager(linearLayoutManager);
        recycleOption.setAdapter(adapter);
        recycleOption.setNestedScrollingEnabled(false);
    }

    /**
     * 使用butterknife
     */
    @OnClick({R.id.open_analysis, R.id.add_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With the limit setting off, or for a VIP user, the answer opens at once; otherwise
            // it opens only if LimitUtils.isLimitTopic returns true.
            case R.id.open_analysis:
                // 调整到查看答案
                //判断是否是次数限制
                if (SpUtils.getLimit(getActivity())) {
                    //判断是否是VIP会员
                    if (!SpUtils.getVip(getActivity())) {
                        if (!LimitUtils.isLimitTopic(getActivity(), 0, vipDialog, signInDialog)) {
                            return;
                        }
                        showAnswer();
                    } else {
                        showAnswer();
                    }
                } else {
                    showAnswer();
                }
                break;
            case R.id.add_note:
                // The dialog gets pos and the current note; onNoticeBus only takes a NoteInfo
                // whose pos equals this page's.
                noteDialog.setNoteDialog(getActivity(), pos, question.getNote());
                break;
        }
    }

    /**
     * Stops further picks and marks the question answered, so later binds of mode 1 rows also show
     * the answer panel.
     */
    private void showAnswer() {
        if (isChoice) {
            isChoice = false;
        }
        linerMode.setVisibility(View.VISIBLE);
        question.setIsanswer(true);
    }

    /**
     * Null drawables are skipped; bounds are set to the drawable's minimum size before it becomes
     * the background.
     */
    private void setBackground(Drawable drawable, CheckedTextView textView) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setBackground(drawable);
        }
    }

    /**
     * choiceIndex is the 1-based tapped option. The answer letter maps to the 1-based correct
     * option, for example "C" gives 3. On a wrong pick the chosen row gets status 2 and the correct
     * row gets 1. An answer outside A–F leaves correctIndex at 0, and no row is marked correct.
     */
    private void Judgement(int choiceIndex) {
        String answer = question.getAnswer();
        int position = -1;
        int correctIndex = 0;
        // A null answer throws NullPointerException here, because a string switch calls hashCode
        // on its value.
        switch (answer) {
            case "A":
                position = 0;
                break;
            case "B":
                position = 1;
                break;
            case "C":
                position = 2;
                break;
            case "D":
                position = 3;
                break;
            case "E":
                position = 4;
                break;
            case "F":
                position = 5;
                break;
        }
        switch (position) {
            case 0:
                correctIndex = 1;
                break;
            case 1:
                correctIndex = 2;
                break;
            case 2:
                correctIndex = 3;
                break;
            case 3:
                correctIndex = 4;
                break;
            case 4:
                correctIndex = 5;
                break;
            case 5:
                correctIndex = 6;
                break;
        }
        // Both branches show the answer panel unless type is 3.
        if (choiceIndex == correctIndex) {
            // choiceIndex - 1 indexes optionsInfoList directly, so the rows must map one-to-one to
            // the list in order.
            optionsInfoList.get(choiceIndex - 1).setImgStatus(1);
            if (type != 3) {
                linerMode.setVisibility(View.VISIBLE);
            }
        } else {
            optionsInfoList.get(choiceIndex - 1).setImgStatus(2);
            if (correctIndex > 0) {
                optionsInfoList.get(correctIndex - 1).setImgStatus(1);
            }
            if (type != 3) {
                linerMode.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * For types other than 3, turns options[0] into a letter and records an error when it is not
     * the answer; with options[0] = 2 and answer "C" it records "B". A cleared pick, 0, gives an
     * empty string and records nothing. saveError runs either way.
     */
    private void submitError() {
        if (type != 3) {
            Integer[] choice = question.getOptions();
            String answer = question.getAnswer();
            String str = getAnswerStr("", choice[0]);
            if (!str.equals(answer) && !TextUtils.isEmpty(str)) {
                addError(question, str);
            }
            saveError();
        }
    }

    /**
     * Copies the question's fields into a new ErrorInfo with the question id, the wrong letter and
     * the current time to the minute.
     */
    private void addError(Question questionInfo, String str) {
        ErrorInfo error = new ErrorInfo();
        error.setId(questionInfo.getId());
        error.setErroranswer(str);
        error.setAnswer(questionInfo.getAnswer());
        error.setFenxi(questionInfo.getFenxi());
        error.setLevel(questionInfo.getLevel());
        error.setNum(questionInfo.getNum());
        error.setSelection(questionInfo.getSelection());
        error.setTitle(questionInfo.getTitle());
        error.setType(questionInfo.getType());
        error.setSection_name(questionInfo.getSection_name());
        error.setOptionList(questionInfo.getOptionList());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = format.format(new Date());
        error.setDate(time);
        errorInfoList.add(error);
    }

    private void saveError() {
        // Writes only when the error-book setting is on and at least one error was collected.
        if (SpUtils.getErrorStatus(getActivity()) && errorInfoList.size() != 0) {
            //如果确定可以往错题库添加  判断错题是否有集合
            int u = 0;
            for (ErrorInfo item : errorInfoList) {
                u++;
                // Each item gets agent_id = current millis plus its 1-based index, so two items
                // read at time t get t + 1 and t + 2 and stay distinct within one call; each
                // insert runs in its own transaction.
                item.setAgent_id(System.currentTimeMillis() + u);
                errorInfoDao.insertOrReplaceInTx(item);
            }
        }
    }

    /**
     * Appends the letter for a 1-based choice to str: 1 gives "A" and 6 gives "F", and any other
     * value, 0 included, returns str unchanged.
     */
    private String getAnswerStr(String str, int choice) {
        switch (choice) {
            case 1:
                str = str + "A";
                break;
            case 2:
                str = str + "B";
                break;
            case 3:
                str = str + "C";
                break;
            case 4:
                str = str + "D";
                break;
            case 5:
                str = str + "E";
                break;
            case 6:
                str = str + "F";
                break;
        }
        return str;
    }

    /**
     * 记录做题次数到数据库
     */
    private void addPracticeTime() {
        // The count is raised on the in-memory question first, so the row built below carries the
        // new value.
        question.setPractice_times(question.getPractice_times() + 1);
        // The row is rebuilt from the question's fields with getVeterinary_id() first, and the
        // note is copied so update keeps it.
        VeterinaryInfo info = new VeterinaryInfo(question.getVeterinary_id(), question.getId(), question.getTitle(),
                question.getType(), question.getLevel(), question.getFenxi(), question.getAnswer(), question.getSelection(),
                question.getChapter(), question.getSection(), question.getChapter_name(), question.getSection_name(), question.getCorrectName(),
                question.getNum(), question.getPractice_times(), question.getNote());
        veterinaryInfoDao.update(info);
    }

    /**
     * Ignores null events and notes for other pages; a match shows the new note and switches the
     * label to change-note.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeBus(NoteInfo info) {
        if (info != null && pos == info.getPos()) {
            mineNoteDesc.setText(info.getNote());
            addNote.setText(getString(R.string.question_change_note));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNightOrSize(EventNightOrSize eventNightOrSize) {
        // A size of 0 means the event carries a night-mode change; any other value is a new font
        // size. Either way the rows are rebound so they read the settings again.
        if (eventNightOrSize.getSize() == 0) {
            changeNight(eventNightOrSize.isNight());
        } else {
            changeSize(eventNightOrSize.getSize());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the title is resized here; option rows take their size from SpUtils.getFontSize when
     * they are rebound.
     */
    private void changeSize(int size) {
        questionFragmentTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(mContext, size));
    }

    /**
     * Restyles only the fixed panels and the title; option rows read night mode themselves on
     * bind.
     */
    private void changeNight(boolean night) {
        if (night) {
            answerAnalysisDesc.setTextColor(mContext.getResources().getColor(R.color.night_color));
            answerAnalysis.setTextColor(mContext.getResources().getColor(R.color.night_color));
            questionFragmentTitle.setTextColor(mContext.getResources().getColor(R.color.night_color));
            referenceAnswer.setTextColor(mContext.getResources().getColor(R.color.night_color));
            mineNote.setTextColor(mContext.getResources().getColor(R.color.night_color));
            linerAnswer.setBackground(mContext.getDrawable(R.drawable.shape_question_night));
            linerAnalysis.setBackground(mContext.getDrawable(R.drawable.shape_question_night));
            linerNote.setBackground(mContext.getDrawable(R.drawable.shape_question_night));
        } else {
            answerAnalysisDesc.setTextColor(mContext.getResources().getColor(R.color.black));
            questionFragmentTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            answerAnalysis.setTextColor(mContext.getResources().getColor(R.color.black));
            referenceAnswer.setTextColor(mContext.getResources().getColor(R.color.black));
            mineNote.setTextColor(mContext.getResources().getColor(R.color.black));
            linerAnswer.setBackground(mContext.getDrawable(R.drawable.shape_question));
            linerAnalysis.setBackground(mContext.getDrawable(R.drawable.shape_question));
            linerNote.setBackground(mContext.getDrawable(R.drawable.shape_question));
        }
    }

    /**
     * Releases both dialogs' references and dismisses the VIP dialog if one is held.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        noteDialog.setDialogNull();
        signInDialog.setDialogNull();
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here mirrors the register in onCreateView-time initView, so no event
        // arrives after the views are unbound.
        EventBus.getDefault().unregister(this);
        // Unbinding sets the bound views to null, so it comes after unregister; an event handled
        // after this would reach null views.
        unbinder.unbind();
    }

    /**
     * One option row; its tvCheckTitle is bound when the holder is built, and CommonAdapter gets
     * holders through setViewHolder.
     */
    class ViewHolder extends CoomonViewHolder {

        @BindView(R.id.tv_check_title)
        CheckedTextView tvCheckTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
