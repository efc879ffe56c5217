package com.welnevia.app.veterinary.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.welnevia.app.veterinary.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's database; tables are created on first open and kept across upgrades.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
