/*
 * Checks the typed text before leaving this screen. Empty input, or a query that matches no title,
 * stops with a toast. Only when at least one question of the current level matches does it open
 * QuestionMakingActivity with type 8 and the trimmed text.
 */
package com.welnevia.app.veterinary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.base.MyApplication;
import com.welnevia.app.veterinary.greendao.VeterinaryInfoDao;
import com.welnevia.app.veterinary.utils.SpUtils;

/**
 * Searches the current level's questions by the text of their titles; QuestionMakingActivity
 * (type 8) shows the questions found.
 */
public class SearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ((TextView) findViewById(R.id.title_text)).setText(getString(R.string.search));
        final EditText searchContent = findViewById(R.id.search_content);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.search).setOnClickListener(v -> {
            // The text is trimmed, so input made only of spaces counts as empty and is refused.
            String content = searchContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showtoast(getString(R.string.search_content_null));
                return;
            }
            // Only counts matches and does not load the rows. The title must contain the text
            // anywhere, through SQL LIKE with % on both sides, and the level must equal
            // SpUtils.getLevel.
            long found = MyApplication.getDaoSession().getVeterinaryInfoDao().queryBuilder().where(
                    VeterinaryInfoDao.Properties.Level.eq(SpUtils.getLevel(this)),
                    VeterinaryInfoDao.Properties.Title.like("%" + content + "%")).count();
            if (found == 0) {
                showtoast(getString(R.string.search_not_found));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("type", 8);
            // The same trimmed string that was counted is passed on under "content".
            bundle.putString("content", content);
            goToActivity(QuestionMakingActivity.class, bundle);
        });
    }
}
