/*
 * Builds the account screen: it shows who is signed in, their VIP state and the days left to the
 * exam, and it offers record clearing, customer service, store rating and navigation to other
 * screens. View creation binds the views, registers on the EventBus and loads the DAOs, then
 * builds the date picker, which may post a DateRefresh right away. Each resume rereads the stored
 * login, VIP and error-saving preferences and refreshes the server-side user info. The server
 * reply, the date picker and outside login or sign-out events all come back through EventBus
 * handlers. Those handlers reread SpUtils rather than relying on event fields, so the preferences
 * are the shared state.
 */
package com.welnevia.app.veterinary.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welnevia.app.veterinary.R;
import com.welnevia.app.veterinary.activity.AboutUsActivity;
import com.welnevia.app.veterinary.activity.FeedbackActivity;
import com.welnevia.app.veterinary.activity.SetUpActivity;
import com.welnevia.app.veterinary.activity.VipActivity;
import com.welnevia.app.veterinary.base.BaseFragment;
import com.welnevia.app.veterinary.base.BaseWebActivity;
import com.welnevia.app.veterinary.base.MyApplication;
import com.welnevia.app.veterinary.constants.Url;
import com.welnevia.app.veterinary.greendao.CollectInfoDao;
import com.welnevia.app.veterinary.greendao.ErrorInfoDao;
import com.welnevia.app.veterinary.greendao.ExamInfoDao;
import com.welnevia.app.veterinary.greendao.LastPositionDao;
import com.welnevia.app.veterinary.greendao.VeterinaryInfoDao;
import com.welnevia.app.veterinary.http.OkHttpClientManager;
import com.welnevia.app.veterinary.http.PostUtil;
import com.welnevia.app.veterinary.mode.CollectInfo;
import com.welnevia.app.veterinary.mode.DateRefresh;
import com.welnevia.app.veterinary.mode.ErrorInfo;
import com.welnevia.app.veterinary.mode.ExamInfo;
import com.welnevia.app.veterinary.mode.LastPosition;
import com.welnevia.app.veterinary.mode.LoginSuccessInfo;
import com.welnevia.app.veterinary.mode.SignOutEvent;
import com.welnevia.app.veterinary.mode.User;
import com.welnevia.app.veterinary.mode.VeterinaryInfo;
import com.welnevia.app.veterinary.mode.VipInfo;
import com.welnevia.app.veterinary.utils.DateFormatUtils;
import com.welnevia.app.veterinary.utils.GlideUtils;
import com.welnevia.app.veterinary.utils.JsonUtils;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.welnevia.app.veterinary.view.CustomDatePicker;
import com.welnevia.app.veterinary.view.SelectDialog;
import com.welnevia.app.veterinary.view.SignInDialog;
import com.welnevia.app.veterinary.view.UniversalDialog;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_desc)
    TextView userDesc;
    @BindView(R.id.differ_exam_day)
    TextView differExamDay;
    @BindView(R.id.auto_save)
    SwitchButton autoSave;
    @BindView(R.id.vip_picture)
    ImageView vipPicture;
    @BindView(R.id.liner_vip)
    LinearLayout linerVip;
    @BindView(R.id.vip_line)
    View vipLine;
    @BindView(R.id.mine_vip_time)
    TextView mineVipTime;
    /**
     * Both dialog helpers are created with the fragment and reused on every click. onDestroy asks
     * them to drop their dialogs.
     */
    private SelectDialog selectDialog = new SelectDialog();
    private SignInDialog signInDialog = new SignInDialog();
    private Unbinder unbinder;
    /**
     * This is the hosting activity, set during view creation. It is later cast to Activity to
     * reach the UI thread from the clearing worker.
     */
    private Context mContext;
    private UniversalDialog customerServiceDialog;
    private UniversalDialog clearProblemDialog;
    /**
     * The DAOs all come from the application's shared DaoSession and are filled in by initView()
     * before any click can reach them.
     */
    private VeterinaryInfoDao veterinaryInfoDao;
    private CollectInfoDao collectInfoDao;
    private ErrorInfoDao errorInfoDao;
    private ExamInfoDao examInfoDao;
    private LastPositionDao lastPositionDao;
    /**
     * The picker is built once in showDatePicker() and reopened by the exam-date row, so its range
     * is fixed when the view is created.
     */
    private CustomDatePicker datePicker;
    /**
     * Holds the last picked exam date as text. It starts as the picker's end date and is replaced
     * on every selection.
     */
    private String date;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before initView(), because initView() attaches a listener to autoSave.
        unbinder = ButterKnife.bind(this, view);
        // Registration comes before initView(), because showDatePicker() can post a DateRefresh
        // that this fragment handles itself. That handler writes to differExamDay, which is
        // already bound at this point.
        EventBus.getDefault().register(this);
        mContext = getActivity();
        initView();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // All three refreshes read preferences, so changes made on other screens show up when the
        // user returns here.
        setUserInfo();
        isVip();
        // The switch mirrors the stored error-saving flag, and the listener in initView() writes
        // user toggles back to the same preference.
        if (SpUtils.getErrorStatus(mContext)) {
            autoSave.setChecked(true);
        } else {
            autoSave.setChecked(false);
        }
    }

    private void initView() {
        veterinaryInfoDao = MyApplication.getDaoSession().getVeterinaryInfoDao();
        collectInfoDao = MyApplication.getDaoSession().getCollectInfoDao();
        errorInfoDao = MyApplication.getDaoSession().getErrorInfoDao();
        examInfoDao = MyApplication.getDaoSession().getExamInfoDao();
        lastPositionDao = MyApplication.getDaoSession().getLastPositionDao();
        autoSave.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    SpUtils.saveErrorStatus(true, mContext);
                } else {
                    SpUtils.saveErrorStatus(false, mContext);
                }
            }
        });
        // Building the picker also recomputes the days until any stored exam date, so the
        // countdown reflects today each time the view is created.
        showDatePicker();
    }

    /**
     * 跳转应用市场给好评
     */
    private void giveGoodEvaluate() {
        // Opens the store listing for this app's own package. If no activity accepts the market
        // scheme, the exception is caught and a toast is shown instead.
        try {
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            showtoast(getString(R.string.toast_not_application_market));
            e.printStackTrace();
        }
    }

    /**
     * A signed-out user gets the sign-in dialog. A signed-in user goes straight to the VIP screen.
     */
    private void goToSignIn() {
        if (!SpUtils.getLoginState(mContext)) {
            signInDialog.setSignInDialog(mContext, true);
        } else {
            goToActivity(VipActivity.class);
        }
    }

    /**
     * 考试大纲
     */
    private void goToCertificateQueryWeb() {
        // BaseWebActivity gets a fixed url extra and the syllabus title. No remote address is
        // built here.
        Intent intent = new Intent(mContext, BaseWebActivity.class);
        intent.putExtra("url", "local5");
        intent.putExtra("title", getString(R.string.examination_syllabus));
        startActivity(intent);
    }

    /**
     * 清除答题记录
     */
    private void setClearProblemDialog() {
        // The left button says no and only closes the dialog. The right button says yes and starts
        // deleteAllRecords().
        clearProblemDialog = new UniversalDialog(mContext, getString(R.string.dialog_delete_all), getString(R.string.dialog_no), getString(R.string.dialog_yes));
        clearProblemDialog.show();
        clearProblemDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                clearProblemDialog.dismiss();
            }

            @Override
            public void onRight() {
                // The dialog closes as the clearing starts, so it can't be started twice.
                deleteAllRecords();
                clearProblemDialog.dismiss();
            }
        });
    }

    /**
     * 清除历史答题记录
     */
    private void deleteAllRecords() {
        // The progress indicator is shown on the UI thread before the worker starts, and the
        // worker's UI-thread callback hides it again.
        showProgress(getString(R.string.loading_clear));
        // Database work runs on a plain background thread so that clearing many rows does not
        // block the screen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only rows for the currently selected level are touched. Records from other
                // subjects survive.
                int level = SpUtils.getLevel(mContext);
                List<ExamInfo> examInfos = examInfoDao.queryBuilder().where(ExamInfoDao.Properties.Level.eq(level)).list();
                if (examInfos != null) {
                    for (ExamInfo examInfo : examInfos) {
                        examInfoDao.delete(examInfo);
                    }
                }
                List<ErrorInfo> errorInfos = errorInfoDao.queryBuilder().where(ErrorInfoDao.Properties.Level.eq(level)).list();
                if (errorInfos != null) {
                    for (ErrorInfo errorInfo : errorInfos) {
                        errorInfoDao.delete(errorInfo);
                    }
                }
                List<CollectInfo> collectInfos = collectInfoDao.queryBuilder().where(CollectInfoDao.Properties.Level.eq(level)).list();
                if (collectInfos != null) {
                    for (CollectInfo collectInfo : collectInfos) {
                        collectInfoDao.delete(collectInfo);
                    }
                }
                List<VeterinaryInfo> veterinaryInfos = veterinaryInfoDao.queryBuilder().where(VeterinaryInfoDao.Properties.Level.eq(level)).list();
                if (veterinaryInfos != null) {
                    for (VeterinaryInfo veterinaryInfo : veterinaryInfos) {
                        // Question rows are kept, not deleted. Only their practice count is set to
                        // 0 and their note is removed.
                        veterinaryInfo.setPractice_times(0);
                        veterinaryInfo.setNote(null);
                    }
                }
                List<LastPosition> lastPositions = lastPositionDao.queryBuilder().where(LastPositionDao.Properties.Level.eq(level)).list();
                if (lastPositions != null) {
                    for (LastPosition lastPosition : lastPositions) {
                        lastPositionDao.delete(lastPosition);
                    }
                }
                // The reset question rows are written back in one transaction after the other
                // tables have been cleared.
                veterinaryInfoDao.updateInTx(veterinaryInfos);
                // Runs on a background thread. The activity kept in mContext stays usable after the
                // fragment leaves it; a fragment that has left has already hidden its progress.
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The progress and toast are shown only while the fragment is still
                        // attached, since getString needs an attached fragment.
                        if (getActivity() != null) {
                            hideProgress();
                            showtoast(getString(R.string.toast_clear_success));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 设置客服弹窗
     */
    private void setCustomerServiceDialog() {
        customerServiceDialog = new UniversalDialog(mContext, getString(R.string.dialog_customer_title), getString(R.string.dialog_cancel), getString(R.string.dialog_contact));
        customerServiceDialog.show();
        customerServiceDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                customerServiceDialog.dismiss();
            }

            @Override
            public void onRight() {
                goToQQ();
                customerServiceDialog.dismiss();
            }
        });
    }

    /**
     * 前往客服QQ
     */
    private void goToQQ() {
        // Before building the chat intent, the code checks that one of the two QQ packages is
        // installed. If neither is, only a toast is shown.
        if (isQQClient(mContext)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("mqqwpa://im/chat?chat_type=wpa&uin=100000000"));
            // When no activity resolves the chat URI, nothing happens, which avoids an
            // ActivityNotFoundException from startActivity.
            if (isUrlEffective(mContext, intent)) {
                startActivity(intent);
            }
        } else {
            showtoast(getString(R.string.toast_not_qq));
        }
    }

    /**
     * 是否安装QQ
     */
    private boolean isQQClient(Context context) {
        // Scans every installed package and returns true at the first name that matches either
        // package name from the string resources.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            // The match ignores case and compares against two resource strings, one for each QQ
            // client variant.
            if (pn.equalsIgnoreCase(getString(R.string.qq_url_client)) || pn
                    .equalsIgnoreCase(getString((R.string.qq_url_mobile)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否可以调用QQ
     */
    private boolean isUrlEffective(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // Returns true when at least one activity can handle the intent.
        return !packageManager.queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * 是否VIP
     */
    private void isVip() {
        // A VIP sees the membership row and its divider in place of the buy-VIP picture, and a
        // non-VIP sees the reverse. The three views are always switched together.
        if (SpUtils.getVip(mContext)) {
            vipPicture.setVisibility(View.GONE);
            linerVip.setVisibility(View.VISIBLE);
            vipLine.setVisibility(View.VISIBLE);
        } else {
            vipPicture.setVisibility(View.VISIBLE);
            linerVip.setVisibility(View.GONE);
            vipLine.setVisibility(View.GONE);

        }
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        // The signed-in display prefers the WeChat name and avatar. It then falls back to the
        // masked phone with the default avatar, and finally to the app name.
        if (SpUtils.getLoginState(mContext)) {
            userDesc.setText(getString(R.string.user_desc));
            if (TextUtils.isEmpty(SpUtils.getWeChatUserName(mContext))) {
                // With no phone and no WeChat name, the avatar is left as it was.
                if (SpUtils.getPhone(mContext).isEmpty())
                    userName.setText(getString(R.string.app_name));
                else {
                    int length = SpUtils.getPhone(mContext).length();
                    String phone = SpUtils.getPhone(mContext);
                    // Keeps the first three and last four digits. For example, 13800001234 becomes
                    // "138" plus the hidden marker plus "1234".
                    phone = phone.substring(0, 3) + getString(R.string.user_phone_hidden) + phone.substring(length - 4, length);
                    userName.setText(phone);
                    userHead.setImageDrawable(getResources().getDrawable(R.mipmap.default_avatar));
                }
            } else {
                userName.setText(SpUtils.getWeChatUserName(mContext));
                // Loads the stored WeChat avatar URL into the round head view through Glide.
                GlideUtils.into(mContext, SpUtils.getWeChatHeadPortrait(mContext), userHead);
            }
            // Any signed-in user with a stored phone triggers a server refresh of VIP data on
            // every resume.
            String phone = SpUtils.getPhone(mContext);
            if (!TextUtils.isEmpty(phone)) {
                getUserInfo(phone);
            }
        } else {
            userName.setText(getString(R.string.user_not_login));
            userDesc.setText(getString(R.string.user_not_login_desc));
            userHead.setImageDrawable(getResources().getDrawable(R.mipmap.default_not_login_icon));
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(String phone) {
        // Sends phone, token and a fixed type value to the user-info endpoint. Network errors are
        // only printed.
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("token", SpUtils.getToken(mContext));
        params.put("type", String.valueOf(16));
        PostUtil.post(mContext, Url.GET_USER_INFO_URL, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // Status 1 means a user record came back, and status -1 means the membership has
                // lapsed. Any other status changes nothing.
                if (JsonUtils.getStatus(response) == 1) {
                    String data = JsonUtils.getData(response);
                    User user = JsonUtils.getJson(data, User.class);
                    if (user != null) {
                        // VIP is stored as true only when isPay equals 1. The expiry date is
                        // stored whichever way that test goes.
                        SpUtils.saveIsVip(user.getIsPay() == 1, mContext);
                        SpUtils.saveExpirationDate(user.getOutOfDate(), mContext);
                        // The event is posted with true whenever a user was parsed, even when they
                        // are not paying. The vipInfo handler therefore rereads the stored flag
                        // instead of trusting the event.
                        EventBus.getDefault().post(new VipInfo(true));
                    }
                } else if (JsonUtils.getStatus(response) == -1) {
                    showtoast(getString(R.string.vip_expiration_date));
                    SpUtils.saveIsVip(false, mContext);
                    SpUtils.saveExpirationDate("", mContext);
                }
            }
        }, this);
    }

    /**
     * A single click handler serves every clickable row. Signing-in and the buy-VIP picture share
     * one branch.
     */
    @OnClick({R.id.liner_vip, R.id.liner_clear_problem_record, R.id.liner_set_up, R.id.liner_set_examination_time,
            R.id.liner_switch_courses, R.id.liner_help_feedback, R.id.customer_service, R.id.good_evaluate, R.id
            .examination_syllabus, R.id.liner_about_us, R.id.rel_user, R.id.vip_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.liner_vip:
                goToActivity(VipActivity.class);
                break;
            case R.id.liner_clear_problem_record:  //清除答题记录
                setClearProblemDialog();
                break;
            case R.id.liner_set_up: //设置
                goToActivity(SetUpActivity.class);
                break;
            case R.id.liner_set_examination_time: //设置考试日期
                // The picker opens at the current time, not at a previously saved exam date.
                datePicker.show(System.currentTimeMillis());
                break;
            case R.id.liner_switch_courses: //切换学习科目
                selectDialog.setSelectDialog(mContext);
                break;
            case R.id.liner_help_feedback:
                // The feedback screen gets type 1 in its bundle.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                goToActivity(FeedbackActivity.class, bundle);
                break;
            case R.id.customer_service://客服
                setCustomerServiceDialog();
                break;
            case R.id.good_evaluate:
                giveGoodEvaluate();
                break;
            case R.id.examination_syllabus:
                goToCertificateQueryWeb();
                break;
            case R.id.liner_about_us:
                goToActivity(AboutUsActivity.class);
                break;
            case R.id.rel_user:
            case R.id.vip_picture:
                goToSignIn();
                break;
            default:
                break;
        }
    }

    /**
     * 日期选择器
     */
    private void showDatePicker() {
        // The selectable range runs from now up to a fixed end date, so past dates cannot be
        // picked.
        long beginTimestamp = System.currentTimeMillis();
        long endTimestamp = DateFormatUtils.str2Long("2030-12-31", false);
        // Round-trips the end timestamp to text so that date starts out in the same format the
        // picker callback produces.
        date = DateFormatUtils.long2Str(endTimestamp, false);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // A stored exam day is re-parsed and its gap from today is recomputed. If parsing fails,
        // the gap stays 0, is saved as 0 and blanks the label.
        if (!TextUtils.isEmpty(SpUtils.getExamDay(mContext))) {
            int i = 0;
            try {
                Date parse = sdf.parse(SpUtils.getExamDay(mContext));
                i = DateFormatUtils.getGapCount(new Date(), parse);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The new gap is saved before the event is posted, because onEventDifferExamDay reads
            // the saved value rather than the event's.
            SpUtils.saveDifferDay(i, mContext);
            DateRefresh event = new DateRefresh();
            event.setDay(i);
            EventBus.getDefault().post(event);
        }
        // The callback turns the picked timestamp into a date string, re-parses it and measures
        // the gap from today.
        datePicker = new CustomDatePicker(mContext, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                date = DateFormatUtils.long2Str(timestamp, false);
                Date today = new Date();
                Date parse = null;
                try {
                    // Parsing the formatted string drops the time of day, so the gap counts whole
                    // dates.
                    parse = sdf.parse(date);
                    int num = DateFormatUtils.getGapCount(today, parse);
                    DateRefresh event = new DateRefresh();
                    event.setDay(num);
                    // Picking today gives a gap of 0. In that case nothing is saved or posted.
                    if (num == 0) {
                        showtoast(getString(R.string.toast_not_today));
                    } else {
                        SpUtils.saveExamDay(mContext, date);
                        SpUtils.saveDifferDay(num, mContext);
                        EventBus.getDefault().post(event);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, beginTimestamp, endTimestamp);
        // The picker cannot be dismissed by tapping outside it, shows dates only without times,
        // and does not wrap when scrolled past its ends.
        datePicker.setCancelable(false);
        datePicker.setCanShowPreciseTime(false);
        datePicker.setScrollLoop(false);
        datePicker.setCanShowAnim(true);
    }

    /**
     * 设置考试日期的显示
     */
    private void setDifferExamDay() {
        // The number comes from preferences and not from the event, so it must be saved before a
        // DateRefresh is posted.
        String differDay = String.valueOf(SpUtils.getDifferDay(mContext));
        // The prefix is exactly four characters, three Chinese characters plus a space, so the
        // number always begins at index 4.
        String text = "距考试 " + differDay + " 天";
        SpannableString spannable = new SpannableString(text);
        // Enlarges only the digits. For a gap of 12, the text is "距考试 12 天" and the span covers
        // indices 4 to 6.
        spannable.setSpan(new RelativeSizeSpan(1.5f), 4, 4 + differDay.length(), 0);
        differExamDay.setText(spannable);
    }

    /**
     * 考试日期
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDifferExamDay(DateRefresh event) {
        if (event != null) {
            // A gap of zero or less clears the label, and a positive gap shows the saved count.
            if (event.getDay() <= 0) {
                differExamDay.setText("");
            } else {
                setDifferExamDay();
            }
        }
    }

    /**
     * VIP
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipInfo(VipInfo event) {
        // A false flag is ignored, and a true one refreshes the VIP views from the stored flag.
        if (event.isVip()) {
            isVip();
            // The expiry text shown is the stored date as formatted by DateFormatUtils.
            mineVipTime.setText(DateFormatUtils.getFormatDate(SpUtils.getExpirationDate(mContext)));
        }
    }

    /**
     * 登录成功 刷新用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessInfo event) {
        // After login only the server refresh runs here. The name and avatar update on the next
        // setUserInfo call from onResume.
        if (event.isSuccess()) {
            String phone = SpUtils.getPhone(mContext);
            if (!TextUtils.isEmpty(phone)) {
                getUserInfo(phone);
            }
        }
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignOutEvent(SignOutEvent event) {
        // Clears every stored identity and VIP field, then sets the login state to false so that
        // setUserInfo takes the signed-out branch.
        if (event.isExit()) {
            SpUtils.saveWeChatUserName("", mContext);
            SpUtils.saveWeChatHeadPortrait("", mContext);
            SpUtils.saveUserInfo("", mContext);
            SpUtils.savePhone("", mContext);
            SpUtils.saveExpirationDate("", mContext);
            SpUtils.saveIsVip(false, mContext);
            SpUtils.saveLoginState(false, mContext);
            // The VIP views are not refreshed here. They change on the next onResume, when isVip()
            // rereads the cleared flag.
            setUserInfo();
            // Type 1 marks a sign-out forced by a login on another device, and that case alone
            // shows the explanatory toast.
            if (event.getType() == 1) {
                showtoast("该账号在另一台设备登录，需要重新登录！");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialog helpers are told to release their dialogs, and any open UniversalDialog is
        // dismissed and dropped.
        selectDialog.setDialogNull();
        signInDialog.setDialogNull();
        if (customerServiceDialog != null) {
            customerServiceDialog.dismiss();
            customerServiceDialog = null;
        }
        if (clearProblemDialog != null) {
            clearProblemDialog.dismiss();
            clearProblemDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unregisters with the view, matching the registration in view creation, so no event
        // reaches a handler once the views are unbound.
        EventBus.getDefault().unregister(this);
        // The ButterKnife binding made in view creation is released here, after unregistering from
        // the EventBus.
        unbinder.unbind();
    }
}
