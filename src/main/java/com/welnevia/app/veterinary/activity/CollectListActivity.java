/*
 * Lists the current level's collected questions in chunks of 50, one row per chunk titled with a
 * Roman numeral. Tapping a row opens CollectActivity with the row index. initView gets the DAO and
 * builds the adapter over collectList, and initData queries the DAO and rebuilds collectList.
 * initData runs on create and again on every resume, so coming back from another screen refreshes
 * the rows. The edit button asks for confirmation and then deletes the current level's records
 * before refreshing.
 */
package com.welnevia.app.veterinary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.welnevia.app.veterinary.greendao.CollectInfoDao;
import com.welnevia.app.veterinary.mode.CollectInfo;
import com.welnevia.app.veterinary.mode.SequenceExercise;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.view.UniversalDialog;

import java.util.ArrayList;
import java.util.List;

public class CollectListActivity extends BaseActivity {
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.recycle_error_list)
    RecyclerView recycleErrorList;
    @BindView(R.id.rel_recycle)
    RelativeLayout relRecycle;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * Kept in a field so onDestroy can dismiss a confirmation that is still open.
     */
    private UniversalDialog emptyDialog;
    /**
     * Each row holds only a title and a start offset, not the records themselves. The adapter
     * shares this list, so it is cleared and refilled rather than replaced.
     */
    private List<SequenceExercise> collectList = new ArrayList<>();
    private CollectInfoDao collectInfoDao;
    private CommonAdapter adapter;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errorlist);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @OnClick({R.id.back, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit:
                setEmptyDialog();
                break;
            default:
                break;
        }
    }

    private void initView() {
        collectInfoDao = MyApplication.getDaoSession().getCollectInfoDao();
        titleText.setText(getString(R.string.collect_list_title));
        edit.setVisibility(View.VISIBLE);
        edit.setText(getString(R.string.error_list_empty));
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<SequenceExercise>(collectList, R.layout.item_error_list, this) {

            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, SequenceExercise errorBankItem) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.errorNum.setText((position + 1) + "");
                viewHolder.errorTime.setText(errorBankItem.getTitle());
                viewHolder.errorTotal.setVisibility(View.GONE);
                viewHolder.errorLiner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Only the 0-based row position is passed, under the key "index".
                        bundle.putInt("index", position);
                        goToActivity(CollectActivity.class, bundle);
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleErrorList.setLayoutManager(layoutManager);
        recycleErrorList.setAdapter(adapter);
    }

    private void initData() {
        // Filters by the level stored through SpUtils, so a different stored level shows a
        // different set of records.
        List<CollectInfo> list = collectInfoDao.queryBuilder().where(CollectInfoDao.Properties.Level.eq(SpUtils.getLevel(this))).list();
        collectList.clear();
        if (list.size() > 0) {
            int count = 0;
            int size = list.size();
            // Rounds the row count up. For example, 120 records give 120 / 50 = 2 with remainder
            // 20, so 3 rows starting at 0, 50 and 100; exactly 100 records give 2 rows.
            if (size % 50 != 0) {
                count = size / 50 + 1;
            } else {
                count = size / 50;
            }
            for (int i = 1; i < count + 1; i++) {
                SequenceExercise sequenceExercise = new SequenceExercise();
                // The title is a fixed prefix followed by the Roman numeral of the 1-based row
                // number.
                sequenceExercise.setTitle("\u6536\u85cf\u5217\u8868 " + intToRoman(i));
                sequenceExercise.setStart((i - 1) * 50);
                collectList.add(sequenceExercise);
            }
            adapter.notifyDataSetChanged();

        } else {
            // With no records, the edit button and the list are hidden and the no-data panel is
            // shown with the collection message.
            edit.setVisibility(View.GONE);
            collectList.clear();
            relRecycle.setVisibility(View.GONE);
            tvNoData.setText(getString(R.string.no_data_collect));
            noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the numeral digit by digit from lookup tables. For example, 1994 gives M + CM + XC +
     * IV = MCMXCIV. The thousands table covers values up to 3999, and 0 yields an empty string.
     */
    public static String intToRoman(int num) {
        String M[] = {"", "M", "MM", "MMM"};
        String C[] = {"", "C", "CC", "CCC", "CD", "D",
                "DC", "DCC", "DCCC", "CM"};
        String X[] = {"", "X", "XX", "XXX", "XL", "L",
                "LX", "LXX", "LXXX", "XC"};
        String I[] = {"", "I", "II", "III", "IV", "V",
                "VI", "VII", "VIII", "IX"};
        String Thousands = M[num / 1000];
        String Hundereds = C[(num % 1000) / 100];
        String Tens = X[(num % 100) / 10];
        String Ones = I[num % 10];
        return (Thousands + Hundereds + Tens + Ones);
    }

    private void setEmptyDialog() {
        // The left button only closes the dialog; the right button carries out the deletion.
        emptyDialog = new UniversalDialog(this, getString(R.string.delete_collect), "\u5426", "\u662f");
        emptyDialog.show();
        emptyDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                emptyDialog.dismiss();
            }

            @Override
            public void onRight() {
                // Deletes only the current level's collections, one record at a time, then
                // refreshes and closes the dialog.
                List<CollectInfo> list = collectInfoDao.queryBuilder().where(CollectInfoDao.Properties.Level.eq(SpUtils.getLevel(CollectListActivity.this))).list();
                // Re-queries by the current level instead of using collectList, because the rows
                // hold only titles and offsets, not records.
                if (list != null) {
                    for (CollectInfo collectInfo : list) {
                        collectInfoDao.delete(collectInfo);
                    }
                }
                // After the deletion the query finds nothing for this level, so initData switches
                // to the no-data panel.
                initData();
                emptyDialog.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it does not outlive the activity's window.
        if (emptyDialog != null) {
            emptyDialog.dismiss();
            emptyDialog = null;
        }
    }

    /**
     * Holder for one list row: the number, title and total views, plus the clickable container.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.error_num)
        TextView errorNum;
        @BindView(R.id.error_time)
        TextView errorTime;
        @BindView(R.id.error_total)
        TextView errorTotal;
        @BindView(R.id.error_liner)
        LinearLayout errorLiner;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
