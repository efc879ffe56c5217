/*
 * Hosts the three main tabs in a ViewPager and runs startup work. On the first launch only, it
 * seeds the local question database from bundled JSON. It also requests server settings: the limit
 * count, limit switch and share switch are saved to preferences, and the share state is broadcast
 * over EventBus as OpenShare. Tab clicks move the pager and mark only the chosen tab's icon and
 * label as selected. Exiting with back needs a second press within two seconds, tracked by a
 * static flag that a Timer task resets.
 */
package com.welnevia.app.veterinary.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.adapter.ExamFragmentAdapter;
import com.welnevia.app.veterinary.base.BaseActivity;
import com.welnevia.app.veterinary.base.MyApplication;
import com.welnevia.app.veterinary.constants.Url;
import com.welnevia.app.veterinary.fragments.KnowFragment;
import com.welnevia.app.veterinary.fragments.MineFragment;
import com.welnevia.app.veterinary.fragments.PracticeFragment;
import com.welnevia.app.veterinary.greendao.VeterinaryInfoDao;
import com.welnevia.app.veterinary.http.OkHttpClientManager;
import com.welnevia.app.veterinary.http.PostUtil;
import com.welnevia.app.veterinary.mode.OpenShare;
import com.welnevia.app.veterinary.mode.SetUpBean;
import com.welnevia.app.veterinary.mode.VeterinaryInfo;
import com.welnevia.app.veterinary.utils.GetData;
import com.welnevia.app.veterinary.utils.JsonUtils;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.view.ScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    /**
     * Static, so it belongs to the class rather than one instance; onDestroy resets it so a new
     * MainActivity starts with no pending exit.
     */
    private static Boolean isQuit = false;
    @BindView(R.id.view_pager)
    ScrollViewPager viewPager;
    @BindView(R.id.iv_practice)
    ImageView ivPractise;
    @BindView(R.id.tv_practice)
    TextView tvPractise;
    @BindView(R.id.iv_know)
    ImageView ivKnow;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    /**
     * One timer per activity; its thread runs the flag-reset tasks, and onDestroy cancels it.
     */
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        initData();
        getSetUpInformation();

    }

    private void initData() {
        // Runs only while the first-launch preference is set. The preference is cleared afterwards
        // even if parsing or inserting threw, so a failed seed is not retried.
        if (SpUtils.getIsFirst(this)) {
            VeterinaryInfoDao veterinaryInfoDao = MyApplication.getDaoSession().getVeterinaryInfoDao();
            List<VeterinaryInfo> datas;
            try {
                String str = GetData.getOriginalFundData(this);
                if (str != null) {
                    Gson gson = new Gson();
                    datas = gson.fromJson(str, new TypeToken<ArrayList<VeterinaryInfo>>() {
                    }.getType());
                    if (datas != null) {
                        for (int i = 0; i < datas.size(); i++) {
                            // Ids are assigned by list position starting at 10000, so the third
                            // entry gets 10002. Practice counts start at zero and notes are
                            // cleared.
                            datas.get(i).setVeterinary_id((long) (10000 + i));
                            datas.get(i).setPractice_times(0);
                            datas.get(i).setNote(null);
                        }
                    }
                    // Writes every row in one transaction; insertOrReplace overwrites any existing
                    // row with the same id instead of adding a duplicate.
                    veterinaryInfoDao.insertOrReplaceInTx(datas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SpUtils.saveIsFirst(false, this);
        }
    }

    private void initView() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The order of adds fixes pager positions 0, 1 and 2, which onClick relies on.
        fragmentList.add(new PracticeFragment());
        fragmentList.add(new KnowFragment());
        fragmentList.add(new MineFragment());
        ExamFragmentAdapter examFragmentAdapter = new ExamFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(examFragmentAdapter);
        // Marks the practice tab as selected to match the pager's starting page 0.
        ivPractise.setSelected(true);
        tvPractise.setSelected(true);
    }

    @OnClick({R.id.tab_practice, R.id.tab_know, R.id.tab_mine})
    public void onClick(View view) {
        // Each case sets the page, then sets the selection state of all six tab views, so exactly
        // one icon and label pair stays highlighted.
        switch (view.getId()) {
            case R.id.tab_practice:
                viewPager.setCurrentItem(0);
                ivPractise.setSelected(true);
                tvPractise.setSelected(true);
                ivKnow.setSelected(false);
                tvKnow.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case R.id.tab_know:
                viewPager.setCurrentItem(1);
                ivPractise.setSelected(false);
                tvPractise.setSelected(false);
                ivKnow.setSelected(true);
                tvKnow.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case R.id.tab_mine:
                viewPager.setCurrentItem(2);
                ivPractise.setSelected(false);
                tvPractise.setSelected(false);
                ivKnow.setSelected(false);
                tvKnow.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
            default:
                break;
        }
    }

    /*
     * 获取后台开放状态信息
     *
     */
    private void getSetUpInformation() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "20");
        map.put("type", "16");
        PostUtil.post(this, Url.GET_SETTING_URL, map, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure is reported to listeners as share not open, but the saved
                // preferences are left unchanged.
                EventBus.getDefault().post(new OpenShare(false));//未开放
            }

            @Override
            public void onResponse(String response) {
                // If the status is not 1 or the data does not parse into a bean, nothing is saved
                // and no event is posted.
                if (JsonUtils.getStatus(response) == 1) {
                    String result = JsonUtils.getData(response);
                    SetUpBean bean = JsonUtils.getJson(result, SetUpBean.class);
                    if (bean != null) {
                        //限制次数
                        SpUtils.saveLimitTimes(bean.getTimes(), MainActivity.this);
                        if (bean.getIsLimit() == 1) { //是否开启限制  0  未开启， 1  已开启
                            SpUtils.saveLimit(true, MainActivity.this);
                        } else {
                            SpUtils.saveLimit(false, MainActivity.this);
                        }
                        //判断分享是否开放
                        if (bean.getIsOpenShare() == 1) { //0、未开放 1、开放
                            SpUtils.saveIsOpenShare(true, MainActivity.this);
                            EventBus.getDefault().post(new OpenShare(true));
                        } else {
                            SpUtils.saveIsOpenShare(false, MainActivity.this);
                            EventBus.getDefault().post(new OpenShare(false));
                        }
                    }
                }
            }
        }, MainActivity.this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press arms the flag and schedules its reset after 2000 ms. A second press
            // before then finishes the activity and ends the process. Presses at 0 ms and 1500 ms
            // exit; presses at 0 ms and 2500 ms only show the toast twice.
            if (isQuit == false) {
                isQuit = true;
                Toast.makeText(getBaseContext(), "再按一次退出执业兽医考试题库", Toast.LENGTH_SHORT).show();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        isQuit = false;
                    }
                };
                timer.schedule(task, 2000);
            } else {
                finish();
                System.exit(0);
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the timer's thread; the reset a pending task would make is made here instead.
        timer.cancel();
        isQuit = false;
    }
}
