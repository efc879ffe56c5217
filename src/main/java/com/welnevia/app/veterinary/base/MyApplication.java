/*
 * Application class that opens the greenDAO database named veterinary at start-up and exposes its
 * session through a static getter. It keeps a static reference to itself and registers the WeChat
 * API object only when SpUtils.getFirstEnter returns false. getWxApi therefore returns null when
 * that registration was skipped and setMsgApi was never called.
 */
package com.welnevia.app.veterinary.base;

import androidx.multidex.MultiDexApplication;

import com.welnevia.app.veterinary.greendao.DaoMaster;
import com.welnevia.app.veterinary.greendao.DaoSession;
import com.welnevia.app.veterinary.utils.MyOpenHelper;
import com.welnevia.app.veterinary.utils.SpUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.greendao.database.Database;

public class MyApplication extends MultiDexApplication {
    private static MyApplication myApplication;
    private IWXAPI msgApi;



    @Override
    public void onCreate() {
        super.onCreate();
        // The database is opened before the instance is published, so code that runs after
        // Application.onCreate finds a session.
        intGreenDao();
        myApplication = this;


        if(!SpUtils.getFirstEnter(this) ){
            initWeixin();
        }


    }

    private void initWeixin() {
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Static and set once in onCreate; null until then.
     */
    private static DaoSession daoSession;

    //使用GreenDao数据库
    private void intGreenDao() {
        MyOpenHelper helper = new MyOpenHelper(getApplicationContext(), "veterinary", null);
        // getWritableDb creates or upgrades the database through MyOpenHelper before the session
        // is built.
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }


    public IWXAPI getWxApi() {
        return msgApi;
    }

    public static MyApplication getInstance() {
        return myApplication;
    }

    public void setMsgApi(IWXAPI msgApi) {
        this.msgApi = msgApi;
    }
}
