/*
 * Shows one saved multiple-choice question. initView inflates and binds the layout, registers for
 * settings events and builds the option adapter; initData then fills the title, reference answer,
 * analysis and options from the "collectInfo" argument. Tapping an option records the choice in
 * that CollectInfo, Judgement sets imgStatus on the tapped row and the correct row, and the
 * adapter redraws each row's background from that status. Opening the analysis first clears
 * isChoice, so later taps only show a toast. Night-mode and font-size events restyle the fixed
 * views and refresh the rows, which reread the same preferences on every bind.
 */
package com.welnevia.app.veterinary.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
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
import com.welnevia.app.veterinary.mode.CollectInfo;
import com.welnevia.app.veterinary.mode.EventNightOrSize;
import com.welnevia.app.veterinary.mode.OptionsInfo;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.utils.Utils;
import com.welnevia.app.veterinary.view.MyImageGetter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CollectFragment extends BaseFragment {
    @BindView(R.id.question_fragment_title)
    HtmlTextView questionFragmentTitle;
    @BindView(R.id.recycle_option)
    RecyclerView recycleOption;
    @BindView(R.id.reference_answer)
    TextView referenceAnswer;
    @BindView(R.id.reference_answer_desc)
    TextView referenceAnswerDesc;
    @BindView(R.id.liner_answer)
    LinearLayout linerAnswer;
    @BindView(R.id.answer_analysis)
    TextView answerAnalysis;
    @BindView(R.id.answer_analysis_desc)
    HtmlTextView answerAnalysisDesc;
    @BindView(R.id.liner_analysis)
    LinearLayout linerAnalysis;
    @BindView(R.id.mine_note)
    TextView mineNote;
    @BindView(R.id.liner_note)
    LinearLayout linerNote;
    @BindView(R.id.liner_mode)
    LinearLayout linerMode;
    private CommonAdapter adapter;
    private Context mContext;
    private Unbinder unbinder;
    /**
     * The same list instance is handed to the adapter. It is refilled in place and Judgement
     * changes its items' imgStatus, so the adapter only needs notifyDataSetChanged.
     */
    private List<OptionsInfo> dataList = new ArrayList<>();
    /**
     * Read once in initData and shared by the row click handler, onView and Judgement.
     */
    private CollectInfo collectInfo;
    /**
     * Cleared by the open_analysis click and never set back to true in this class, so a question
     * whose analysis was opened cannot be answered afterwards.
     */
    private boolean isChoice=true;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_question, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Registered here and unregistered in onDestroyView, so events reach only a bound view.
        EventBus.getDefault().register(this);
        mContext = getActivity();
        // The order matters: initView creates the adapter that initData then notifies.
        initView();
        initData();
        return inflate;
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            collectInfo = (CollectInfo) arguments.getSerializable("collectInfo");
            String title = collectInfo.getTitle();
            questionFragmentTitle.setText(Html.fromHtml(title, new MyImageGetter(getContext(), questionFragmentTitle), null));
            String answer = collectInfo.getAnswer();
            referenceAnswerDesc.setText(answer);
            String summary = collectInfo.getFenxi();
            answerAnalysisDesc.setText(Html.fromHtml(summary, new MyImageGetter(getContext(), answerAnalysisDesc), null));
            List<OptionsInfo> optionList = collectInfo.getOptionList();
            // The list is cleared before the empty check, so a question with a null or empty
            // option list shows no rows.
            dataList.clear();
            if (null==optionList||optionList.size()==0)
                return;
            dataList.addAll(optionList);
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        // The note block stays hidden, although changeNight still styles its background.
        linerNote.setVisibility(View.GONE);
        // Applies the saved night setting at creation; later changes arrive through
        // onEventNightOrSize.
        boolean night = SpUtils.getNight(mContext);
        changeNight(night);
        adapter = new CommonAdapter<OptionsInfo>(dataList, R.layout.item_question, mContext) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int type) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, OptionsInfo data) {
                ViewHolder viewHolder = (ViewHolder) holder;
                String info = data.getInfo();
                // Only option text containing the question_src string is parsed with
                // MyImageGetter, so inline images are loaded just for those rows.
                if (info.contains(getString(R.string.question_src))) {
                    viewHolder.tvCheckTitle.setText(Html.fromHtml(info, new MyImageGetter(mContext, viewHolder.tvCheckTitle), null));
                } else {
                    viewHolder.tvCheckTitle.setText(Html.fromHtml(info));
                }
                // Preferences are read on every bind, which is why a settings event only needs
                // notifyDataSetChanged to restyle the rows.
                int fontSize = SpUtils.getFontSize(mContext);
                // sp2px has already converted to pixels, so the size is applied in COMPLEX_UNIT_PX
                // to avoid scaling it twice.
                viewHolder.tvCheckTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(mContext, fontSize));
                boolean night = SpUtils.getNight(mContext);
                if (night) {
                    viewHolder.tvCheckTitle.setTextColor(mContext.getResources().getColor(R.color.night_color));
                } else {
                    viewHolder.tvCheckTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                //0:未选中    2:错误选项   其他:正确选项
               Drawable drawable = data.getImgStatus()==0?night?mContext.getDrawable(R.drawable.shape_question_null_night):mContext.getDrawable(R.drawable.shape_question_null):
                        data.getImgStatus()==2?night?mContext.getDrawable(R.drawable.shape_question_error_night):mContext.getDrawable(R.drawable.shape_question_error):
                                        night?mContext.getDrawable(R.drawable.shape_question_correct_night):mContext.getDrawable(R.drawable.shape_question_correct);
                // Every row takes its background from its own imgStatus, so one refresh after
                // Judgement redraws the tapped row and the correct row together.
                setBackground(drawable, viewHolder.tvCheckTitle);
                // A question already marked answered, either earlier or by opening the analysis,
                // shows the answer block as soon as any row is bound.
                if (collectInfo.isIsanswer()) {
                    linerMode.setVisibility(View.VISIBLE);
                }
                viewHolder.tvCheckTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // Any row with a non-zero status means the question was already judged, so
                    // further taps change nothing.
                    for (OptionsInfo option : dataList) {
                        if (option.getImgStatus() != 0)
                            return;
                    }
                    if(!isChoice){
                        showtoast("已经查看解析无法练习此题");
                        return;
                    }
                    // When the tapped view is checked, options[0] gets 0; otherwise it gets the
                    // 1-based row number, for example 3 for the third row. Both paths mark the
                    // question answered.
                    if (viewHolder.tvCheckTitle.isChecked()) {
                        Integer[] options = collectInfo.getOptions();
                        options[0] = 0;
                        collectInfo.setOptions(options);
                        collectInfo.setIsanswer(true);
                    } else {
                        Integer[] options = collectInfo.getOptions();
                        options[0] = position + 1;
                        collectInfo.setOptions(options);
                        collectInfo.setIsanswer(true);
                    }
                    // Judgement takes the same 1-based index, and the refresh redraws every row
                    // from the statuses it sets.
                    Judgement(position +1);
                    adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycleOption.setLayoutManager(manager);
        recycleOption.setAdapter(adapter);
        recycleOption.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.open_analysis)
    void onView(View v) {
        switch (v.getId()) {
            case R.id.open_analysis:
                // After this, option taps show a toast instead of being judged.
                if(isChoice){
                    isChoice=false;
                }
                linerMode.setVisibility(View.VISIBLE);
                // Marking the question answered also makes later binds show linerMode.
                collectInfo.setIsanswer(true);
                break;
        }
    }
    private void setBackground(Drawable drawable, CheckedTextView textView) {
        // A null drawable leaves the current background unchanged.
        if (drawable != null) {
            drawable.setBounds(0, 0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            textView.setBackground(drawable);
        }
    }

    /**
     * 判定结果
     */
    private void Judgement(int choiceIndex) {
        // Maps the letters "A" to "F" to 0-based rows, and anything else to -1. Example: the
        // answer is "B" and the third row is tapped (choiceIndex 3). The position goes 1 then 2,
        // the two differ, so row index 2 gets status 2 (wrong) and row index 1 gets status 1
        // (correct).
        String answer = collectInfo.getAnswer();
        int position = 0;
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
            default:
                position = -1;
                break;
        }
        // Shifts the index to 1-based to match choiceIndex, so "C" becomes 2 and then 3. Anything
        // unmapped becomes 0, which no choiceIndex equals and no row is marked for.
        switch (position) {
            case 0:
                position = 1;
                break;
            case 1:
                position = 2;
                break;
            case 2:
                position = 3;
                break;
            case 3:
                position = 4;
                break;
            case 4:
                position = 5;
                break;
            case 5:
                position = 6;
                break;
            default:
                position = 0;
                break;
        }
        // On a match only the tapped row is marked correct; in both branches the answer block is
        // shown.
        if (choiceIndex == position) {
           dataList.get(choiceIndex-1).setImgStatus(1);
            linerMode.setVisibility(View.VISIBLE);
        } else {
            dataList.get(choiceIndex - 1).setImgStatus(2);
            // A position of 0 means the answer letter was unmapped, so no row is marked correct.
            if (position > 0) {
                dataList.get( position-1).setImgStatus(1);
            }
            linerMode.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNightOrSize(EventNightOrSize eventNightOrSize) {
        // A size of 0 marks a night-mode change; any other value is a font size in sp.
        if (eventNightOrSize.getSize() == 0)
            changeNight(eventNightOrSize.isNight());
        else
            changeSize(eventNightOrSize.getSize());
        adapter.notifyDataSetChanged();
    }
    /**
     * Only the title is resized here; the option rows pick up the new size in onBindItem on the
     * following refresh.
     */
    private void changeSize(int size) {
        questionFragmentTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(mContext, size));
    }

    /**
     * Recolours the fixed text views and swaps the three panel backgrounds between the night and
     * day shapes.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding keeps event handlers from running against views that
        // unbind sets to null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    /**
     * Its tvCheckTitle is filled through CollectFragment$ViewHolder_ViewBinding; onBindItem casts
     * each holder to this type.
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
