/*
 * Counts the current level's questions, cuts that count into consecutive ranges of PAGE_SIZE, and
 * lists one titled row per range. Tapping a row opens QuestionMakingActivity with type 2 and the
 * row position as "index". Each SequenceExercise also stores its start, but the click passes only
 * the position.
 */
package com.welnevia.app.veterinary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * Sequence practice: the current level's questions in parts of 50; a part opens in
 * QuestionMakingActivity (type 2) at its index, where the last position is kept.
 */
public class SequenceExerciseActivity extends BaseActivity {
    /**
     * Questions per part. It sets both the step of the loop and the width of each range in the
     * titles.
     */
    private static final int PAGE_SIZE = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sequence_exercise);
        String title = getString(R.string.practice_sequence_exercise);
        ((TextView) findViewById(R.id.title_text)).setText(title);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        long total = MyApplication.getDaoSession().getVeterinaryInfoDao().queryBuilder()
                .where(VeterinaryInfoDao.Properties.Level.eq(SpUtils.getLevel(this))).count();
        List<SequenceExercise> parts = new ArrayList<>();
        // One part is made for each started block of PAGE_SIZE. A total of 120 gives starts 0, 50
        // and 100, so three rows, while a total of 0 gives no rows at all.
        for (int start = 0; start < total; start += PAGE_SIZE) {
            SequenceExercise exercise = new SequenceExercise();
            // The title is the screen title, the part number (start / PAGE_SIZE + 1) as a Roman
            // numeral from SpecialListActivity.intToRoman, and the 1-based range. The last range
            // is capped at total, so with 120 questions the third part reads III and 101-120.
            exercise.setTitle(title + " " + SpecialListActivity.intToRoman(start / PAGE_SIZE + 1)
                    + "（" + (start + 1) + "-" + Math.min(total, start + PAGE_SIZE) + "）");
            exercise.setStart(start);
            parts.add(exercise);
        }
        RecyclerView practiceRecycle = findViewById(R.id.practice_recycle);
        practiceRecycle.setLayoutManager(new LinearLayoutManager(this));
        practiceRecycle.setAdapter(new CommonAdapter<SequenceExercise>(parts, R.layout.item_sequence_exercise, this) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new CoomonViewHolder(view) {
                };
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, SequenceExercise item) {
                ((TextView) holder.itemView.findViewById(R.id.sequence_exercise_num)).setText("" + (position + 1));
                ((TextView) holder.itemView.findViewById(R.id.sequence_exercise_title)).setText(item.getTitle());
                ((CoomonViewHolder) holder).onItemClickListener((xp, view) -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    // Rows are added in start order, so the position equals start / PAGE_SIZE.
                    // Position 2 is the part that starts at 100.
                    bundle.putInt("index", position);
                    goToActivity(QuestionMakingActivity.class, bundle);
                });
            }
        });
    }
}
