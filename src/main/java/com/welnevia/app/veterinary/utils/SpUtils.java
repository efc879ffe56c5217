/*
 * Keeps the app's login state, user profile, membership, exam settings and saved wrong questions
 * in one private SharedPreferences file, through pairs of static save and get methods. Each method
 * opens that file by name from the Context or Activity it is given, so no instance or setup call
 * is needed before use. Every save takes an editor, puts one or two values under a fixed string
 * key and calls apply. Each getter supplies its own default for a missing key, and these defaults
 * vary from key to key. User info is stored as a ready-made JSON string, while the wrong-question
 * list is converted to and from JSON with Gson here.
 */
package com.welnevia.app.veterinary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnevia.app.veterinary.mode.Question;
import com.welnevia.app.veterinary.mode.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地存储的工具类
 */

public class SpUtils {
    /**
     * Name of the single preference file behind every method; a save and its getter only meet
     * because both open this name, so changing it hides all values saved under the old one.
     */
    private static String SP_NAME = "ACTION";
    /**
     * Mode used to open the file; private mode limits the file to this app.
     */
    private static int CODE = Context.MODE_PRIVATE;

    //保存登录状态
    public static void saveLoginState(boolean LoginState, Context context) {
        // Fetching the preferences on every call is cheap because the platform caches one instance
        // per file name for the process.
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("LoginState", LoginState);
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure, so a later getter in the same process already sees the new value.
        editor.apply();
    }

    //获取登录状态
    public static boolean getLoginState(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        // Reads as logged out when the key was never written, for example on a fresh install.
        return preferences.getBoolean("LoginState", false);
    }

    //保存用户token
    public static void saveToken(String token, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("token", token);
        editor.apply();
    }

    //获取用户token
    public static String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        // Returns an empty string rather than null when no token has been saved, so callers test
        // for emptiness instead of null.
        return preferences.getString("token", "");
    }

    //保存用户个人信息
    public static void saveUserInfo(String userInfo, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        // Passing a null string to putString removes the key, which getUser then treats the same
        // as never saved.
        editor.putString("userInfo", userInfo);
        editor.apply();
    }

    //获取用户个人信息
    public static User getUser(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        String con = preferences.getString("userInfo", "");
        // Both a missing key and a stored empty string fail this check, so neither reaches the
        // parser and both give null.
        if (!TextUtils.isEmpty(con)) {
            // Parsing is handed to JsonUtils with User as the target class.
            return JsonUtils.getJson(con, User.class);
        }
        return null;
    }

    //保存用户手机号码
    public static void savePhone(String phone, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("phone", phone);
        editor.apply();
    }

    //获取用户手机号码
    public static String getPhone(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        return preferences.getString("phone", "");
    }

    //保存微信用户名称
    public static void saveWeChatUserName(String UserName, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("weChatName", UserName);
        editor.apply();
    }

    //获取微信用户名称
    public static String getWeChatUserName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        return preferences.getString("weChatName", "");
    }


    //保存微信头像
    public static void saveWeChatHeadPortrait(String WeChatHeadPortrait, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("WeChatHeadPortrait", WeChatHeadPortrait);
        editor.apply();
    }

    //获取微信头像
    public static String getWeChatHeadPortrait(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        return preferences.getString("WeChatHeadPortrait", "");
    }

    //保存会员到期时间
    public static void saveExpirationDate(String ExpirationDate, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ExpirationDate", ExpirationDate);
        editor.apply();
    }

    //获取会员到期时间
    public static String getExpirationDate(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        return preferences.getString("ExpirationDate", "");
    }

    //保存会员等级
    public static void saveLevel(int level, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("level", level);
        editor.apply();
    }

    //获取会员等级
    public static int getLevel(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        // With no saved level this returns 591 rather than 0, so callers see that value until
        // saveLevel has run once.
        return preferences.getInt("level", 591);
    }

    //保存是否是会员
    public static void saveIsVip(boolean isVIP, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isVIP", isVIP);
        editor.apply();
    }

    //获取是否是会员
    public static boolean getVip(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        return preferences.getBoolean("isVIP", false);
    }

    //保存每日题目是否保存的状态及今日题目
    public static void saveIsToDateExam(boolean isSave, int toNum, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        // The flag and the number go into one editor and one apply, so they are published together
        // and a reader never sees a new flag beside an old number.
        editor.putBoolean("isSave", isSave);
        editor.putInt("toNum", toNum);
        editor.apply();
    }

    //获取每日题目是否保存一次
    public static boolean getIsSave(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        // Defaults to true, unlike most flags in this file, so a fresh install reads as already
        // saved.
        return preferences.getBoolean("isSave", true);
    }

    //获取今日题目
    public static int getToDate(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        // Returns 0 until saveIsToDateExam has stored a number.
        return preferences.getInt("toNum", 0);
    }

    //保存字号
    public static void saveFontSize(int fontSize, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("font_size", fontSize);
        editor.apply();
    }

    //获取字号
    public static int getFontSize(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        // A fresh install reads 16 until saveFontSize is called.
        return preferences.getInt("font_size", 16);
    }

    //保存夜间模式模式
    public static void saveNight(boolean isNight, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isNight", isNight);
        editor.apply();
    }

    //获取夜间模式模式
    public static boolean getNight(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        // Off by default until saveNight(true) is stored.
        return preferences.getBoolean("isNight", false);
    }


    //保存错题
    public static void saveQuestion(Context context, List<Question> questions) {
        Gson gson = new Gson();
        // The whole list is serialised as one JSON array and replaces the previous one under the
        // key; nothing is appended, so callers must pass the full list every time.
        String result = gson.toJson(questions);
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("question", result);
        editor.apply();
    }

    //获取错题
    public static List<Question> getQuestion(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        String result = preferences.getString("question", "");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type ArrayList<Question> so Gson
        // builds Question objects rather than maps. When nothing is saved, the empty default is
        // passed to Gson, which returns null for empty input, so callers get null rather than an
        // empty list.
        List<Question> questionBeans = gson.fromJson(result, new TypeToken<ArrayList<Question>>() {
        }.getType());

        return questionBeans;
    }

    //保存是否允许保存错题
    public static void saveErrorStatus(boolean isSaveError, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isSaveError", isSaveError);
        editor.apply();
    }

    //获取是否允许保存错题状态
    public static boolean getErrorStatus(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        // Defaults to true, so saving wrong questions is on until saveErrorStatus(false) is
        // stored.
        return preferences.getBoolean("isSaveError", true);
    }

    //本地保存考试日期
    public static void saveExamDay(Context context, String examDate) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("examDate", examDate);
        editor.apply();
    }

    //获取本地考试日期
    public static String getExamDay(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        // Returns an empty string when no exam date has been saved.
        return preferences.getString("examDate", "");
    }

    //本地保存相差天数
    public static void saveDifferDay(int differDay, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("differDay", differDay);
        editor.apply();
    }

    //获取本地相差天数
    public static int getDifferDay(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        // Returns -1 when nothing has been saved, so an unsaved value is distinguishable from a
        // stored 0.
        return preferences.getInt("differDay", -1);
    }

    //本地保存是否是第一次进答题界面
    public static void saveIsFirst(boolean isFirst, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirst", isFirst);
        editor.apply();
    }


    //保存是否首次开启软件
    public static void saveIsFristEnter(boolean isFirstEnter, Context context) {
        // Opens the file with Context.MODE_PRIVATE directly; that is the value CODE is set to, so
        // this reaches the same file as the other methods.
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirstEnter", isFirstEnter);
        editor.apply();
    }

    //获取是否首次开启软件
    public static boolean getFirstEnter(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install reads as the first launch until
        // saveIsFristEnter(false) is stored.
        return preferences.getBoolean("isFirstEnter", true);
    }

    //获取是否是第一次进答题界面
    public static boolean getIsFirst(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        // Defaults to true until saveIsFirst(false) has been stored.
        return preferences.getBoolean("isFirst", true);
    }

    //保存用户的答题次数限制
    public static void saveLimitTimes(int limitTimes, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("limitTimes", limitTimes);
        editor.apply();
    }

    //获取用户的答题次数限制
    public static int getLimitTimes(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        // Returns 100 when no limit has been saved.
        return preferences.getInt("limitTimes", 100);
    }

    //保存用户每日抽题的次数
    public static void saveTopicTimes(int topicTimes, Activity activity) {
        // Takes an Activity instead of a Context; an Activity is a Context, so it still opens the
        // same shared file.
        SharedPreferences preferences = activity.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("topicTimes", topicTimes);
        editor.apply();
    }

    //获取用户抽题的次数
    public static int getTopicTimes(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(SP_NAME, CODE);
        // Returns 1 when no count has been saved.
        return preferences.getInt("topicTimes", 1);
    }


    //保存是否需要广告的答题广告
    public static void saveLimit(boolean isLimit, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isLimit", isLimit);
        editor.apply();
    }

    //获取用户是否需要广告的答题广告
    public static boolean getLimit(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        // Defaults to false until saveLimit(true) is stored.
        return preferences.getBoolean("isLimit", false);
    }

    //保存考网是否可分享
    public static void saveIsOpenShare(boolean isOpenShare, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isOpenShare", isOpenShare);
        editor.apply();
    }

    //获取考网是否可分享
    public static boolean getIsOpenShare(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, CODE);
        // Defaults to false, so sharing stays off until saveIsOpenShare(true) is stored.
        return preferences.getBoolean("isOpenShare", false);
    }
}
