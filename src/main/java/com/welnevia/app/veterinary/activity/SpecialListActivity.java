/*
 * Lists the practice sections for one question type, each section covering up to 50 questions.
 * initView reads the type and title from the intent extras and sets up the adapter over
 * sequenceExercises. initData then queries the database on a background thread for questions
 * matching the stored level and the type, splits the count into 50-question pages titled with
 * Roman numerals, and adds the pages on the UI thread. Tapping a page opens QuestionMakingActivity
 * with the type 7, the page position and the topic type.
 */
package com.welnevia.app.veterinary.activity;

import android.os.Bundle;
import android.view.View;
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
import com.welnevia.app.veterinary.greendao.VeterinaryInfoDao;
import com.welnevia.app.veterinary.mode.SequenceExercise;
import com.welnevia.app.veterinary.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialListActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.practice_recycle)
    RecyclerView practiceRecycle;

    /**
     * Backs the adapter; it is modified only in initData's runOnUiThread callback.
     */
    private List<SequenceExercise> sequenceExercises = new ArrayList<>();
    private CommonAdapter exerciseAdapter;
    private VeterinaryInfoDao veterinaryInfoDao;
    private String title;
    /**
     * Type code from the caller, 10 to 13 from SpecialActivity; it is used as the query's Type
     * filter and forwarded as topicType.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sequence_exercise);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initView() {
        // getExtras returns null when the intent has no extras, so a caller must always supply
        // title and type or this line throws.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        type = bundle.getInt("type");
        titleText.setText(title);
        veterinaryInfoDao = MyApplication.getDaoSession().getVeterinaryInfoDao();
        // The adapter must exist before initData starts its thread, because the UI callback calls
        // notifyDataSetChanged on it.
        initAdapter();
    }

    private void initAdapter() {
        exerciseAdapter = new CommonAdapter<SequenceExercise>(sequenceExercises, R.layout.item_sequence_exercise, SpecialListActivity.this) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new TitleHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, final int position, SequenceExercise item) {
                TitleHolder holder = (TitleHolder) viewHolder;
                // The number shown is 1-based: position 0 displays "1".
                holder.num.setText("" + (position + 1));
                holder.title.setText(item.getTitle());
                // The position given to onItemClick shadows the bound position, so the index sent
                // is the one the holder reports at click time.
                holder.onItemClickListener(new CoomonViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        Bundle bundle = new Bundle();
                        // The question screen gets the fixed type 7, the 0-based page index and
                        // the question type; with 50 per page, index 2 corresponds to the start
                        // offset of 100 set in initData.
                        bundle.putInt("type", 7);
                        bundle.putInt("index", position);
                        bundle.putInt("topicType", type);
                        goToActivity(QuestionMakingActivity.class, bundle);
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(SpecialListActivity.this);
        practiceRecycle.setLayoutManager(manager);
        practiceRecycle.setAdapter(exerciseAdapter);
    }

    private void initData() {
        // Loading is shown before the thread starts and is hidden only in the UI-thread callback,
        // including when nothing is found.
        showloading("获取数据中...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; only the size of the result is used below.
                List info = veterinaryInfoDao.queryBuilder().where(
                        VeterinaryInfoDao.Properties.Level.eq(SpUtils.getLevel(SpecialListActivity.this)),
                        VeterinaryInfoDao.Properties.Type.eq(type)).list();
                final List<SequenceExercise> pages = new ArrayList<>();
                // An empty result creates no pages, so the list stays empty while the loading view
                // is still hidden.
                if (info.size() > 0) {
                    int pageSize = 50;
                    int total = info.size();
                    int pageCount;
                    // Ceiling division: 120 questions gives 2 full pages with a remainder of 20,
                    // so 3 pages; 100 questions gives exactly 2.
                    if (total % pageSize != 0) {
                        pageCount = total / pageSize + 1;
                    } else {
                        pageCount = total / pageSize;
                    }
                    // i starts at 1 for the Roman numeral, and start = (i - 1) * 50 gives 0, 50
                    // and 100 for pages I, II and III.
                    for (int i = 1; i < pageCount + 1; i++) {
                        int start;
                        SequenceExercise exercise = new SequenceExercise();
                        exercise.setTitle(title + " " + intToRoman(i));
                        start = (i - 1) * pageSize;
                        exercise.setStart(start);
                        pages.add(exercise);
                    }
                }
                // The list and the adapter are touched only on the UI thread, since RecyclerView
                // must not be changed from the worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideloading();
                        sequenceExercises.addAll(pages);
                        exerciseAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Builds the numeral one decimal digit at a time from the tables: 1994 gives M + CM + XC + IV
     * = "MCMXCIV". 0 gives "", and values of 4000 or more, or negative values, index outside M and
     * throw.
     */
    public static String intToRoman(int num) {
        String M[] = {"", "M", "MM", "MMM"};
        String C[] = {"", "C", "CC", "CCC", "CD", "D",
                "DC", "DCC", "DCCC", "CM"};
        String X[] = {"", "X", "XX", "XXX", "XL", "L",
                "LX", "LXX", "LXXX", "XC"};
        String I[] = {"", "I", "II", "III", "IV", "V",
                "VI", "VII", "VIII", "IX"};

        String thousands = M[num / 1000];
        String hundereds = C[(num % 1000) / 100];
        String tens = X[(num % 100) / 10];
        String units = I[num % 10];
        return thousands + hundereds + tens + units;
    }

    /**
     * Non-static row holder whose two text views are filled by ButterKnife.bind in its
     * constructor.
     */
    class TitleHolder extends CoomonViewHolder {
        @BindView(R.id.sequence_exercise_num)
        TextView num;
        @BindView(R.id.sequence_exercise_title)
        TextView title;

        TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
