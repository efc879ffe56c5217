/*
 * Loads the wrong answers stored for the current level from ErrorInfoDao, groups them by section
 * name in first-seen order, and lists one row per group. initData runs on every onResume, so
 * coming back from ErrorActivity or clearing the book rebuilds the list. The shared groups list is
 * cleared and refilled in place because the adapter holds that same list. Tapping a row hands a
 * copy of that group, wrapped in ErrorList, to ErrorActivity. The clear dialog deletes every
 * record of the level and then reloads.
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
import com.welnevia.app.veterinary.greendao.ErrorInfoDao;
import com.welnevia.app.veterinary.mode.ErrorInfo;
import com.welnevia.app.veterinary.mode.ErrorList;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.view.UniversalDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The wrong-question book of the current level, grouped by subject (the section that each
 * question belongs to); a group opens in ErrorActivity for practice, and the book can be cleared.
 */
public class ErrorListActivity extends BaseActivity {
    /**
     * Backing list of the adapter. Each inner list holds the records of one section and is never
     * empty, because a group is only created when its first record is about to be added.
     */
    private final List<List<ErrorInfo>> groups = new ArrayList<>();
    private ErrorInfoDao errorInfoDao;
    private CommonAdapter<List<ErrorInfo>> adapter;
    private UniversalDialog emptyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_errorlist);
        errorInfoDao = MyApplication.getDaoSession().getErrorInfoDao();
        ((TextView) findViewById(R.id.title_text)).setText(getString(R.string.practice_error));
        TextView edit = findViewById(R.id.edit);
        edit.setText(getString(R.string.error_list_empty));
        edit.setOnClickListener(v -> setEmptyDialog());
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Each row shows position + 1 as its number and the section name taken from the first
        // record, which every record in the group shares. It also shows the group's size followed
        // by the question-count suffix.
        adapter = new CommonAdapter<List<ErrorInfo>>(groups, R.layout.item_error_list, this) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new CoomonViewHolder(view) {
                };
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, final List<ErrorInfo> group) {
                ((TextView) holder.itemView.findViewById(R.id.error_num)).setText((position + 1) + "");
                ((TextView) holder.itemView.findViewById(R.id.error_time)).setText(group.get(0).getSection_name());
                ((TextView) holder.itemView.findViewById(R.id.error_total)).setText(group.size() + "题");
                holder.itemView.findViewById(R.id.error_liner).setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // A new ArrayList copy goes into the bundle, so later clearing or refilling of
                    // groups does not change what ErrorActivity received.
                    bundle.putSerializable("errorList", new ErrorList(new ArrayList<>(group)));
                    goToActivity(ErrorActivity.class, bundle);
                });
            }
        };
        RecyclerView recycleErrorList = findViewById(R.id.recycle_error_list);
        recycleErrorList.setLayoutManager(new LinearLayoutManager(this));
        recycleErrorList.setAdapter(adapter);
    }

    /**
     * Reloading here rather than in onCreate picks up records added or removed while another
     * screen was in front. onCreate must already have set errorInfoDao and adapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        List<ErrorInfo> list = errorInfoDao.queryBuilder().where(ErrorInfoDao.Properties.Level.eq(SpUtils.getLevel(this))).list();
        // LinkedHashMap keeps groups in the order their section first appears in the query result.
        // For records in sections A, B, A, the rows are A with 2 questions, then B with 1.
        Map<String, List<ErrorInfo>> bySubject = new LinkedHashMap<>();
        for (ErrorInfo errorInfo : list) {
            List<ErrorInfo> group = bySubject.get(errorInfo.getSection_name());
            if (group == null) {
                group = new ArrayList<>();
                bySubject.put(errorInfo.getSection_name(), group);
            }
            group.add(errorInfo);
        }
        groups.clear();
        groups.addAll(bySubject.values());
        adapter.notifyDataSetChanged();
        // With no groups, the clear button and the list area are hidden and the no-data view is
        // shown with its message. Otherwise it is the reverse, and the message is emptied.
        boolean empty = groups.isEmpty();
        findViewById(R.id.edit).setVisibility(empty ? View.GONE : View.VISIBLE);
        findViewById(R.id.rel_recycle).setVisibility(empty ? View.GONE : View.VISIBLE);
        findViewById(R.id.no_data).setVisibility(empty ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_no_data)).setText(empty ? getString(R.string.no_data_error) : "");
    }

    private void setEmptyDialog() {
        // A new dialog is built on each tap and kept in emptyDialog, so onDestroy can dismiss it.
        emptyDialog = new UniversalDialog(this, getString(R.string.delete_error), "\u5426", "\u662f");
        emptyDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
            }

            // Only the right-hand button acts, and the left-hand one does nothing here. The right
            // button deletes, in one transaction, every ErrorInfo whose level equals the current
            // level. It then calls initData so the empty state appears at once.
            @Override
            public void onRight() {
                errorInfoDao.deleteInTx(errorInfoDao.queryBuilder()
                        .where(ErrorInfoDao.Properties.Level.eq(SpUtils.getLevel(ErrorListActivity.this))).list());
                initData();
            }
        });
        emptyDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still open, so it is not left attached to the window of a
        // destroyed activity.
        if (emptyDialog != null) {
            emptyDialog.dismiss();
            emptyDialog = null;
        }
    }
}
