package com.elrivio.lawyerSystem.client.utils.easeim.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

/**
 * The chat database, one file per IM user, holding the user infos (name, nickname, avatar) of the
 * people that user chats with.
 */
public class DemoDbHelper {
    private static final int DB_VERSION = 1;
    private static DemoDbHelper instance;

    private final Context context;
    private DbOpenHelper openHelper;
    private String currentUser;

    private DemoDbHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DemoDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DemoDbHelper(context);
        }
        return instance;
    }

    /**
     * Opens the user's database, closing another user's. Nothing is opened while no one is logged in
     * (user empty).
     */
    public synchronized void initDb(String user) {
        if (TextUtils.isEmpty(user) || user.equals(currentUser)) {
            return;
        }
        if (openHelper != null) {
            openHelper.close();
        }
        currentUser = user;
        openHelper = new DbOpenHelper(context, user + "_demo.db");
        openHelper.getWritableDatabase();
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {
        DbOpenHelper(Context context, String name) {
            super(context, name, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE em_users (username TEXT PRIMARY KEY, nickname TEXT, avatar TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
