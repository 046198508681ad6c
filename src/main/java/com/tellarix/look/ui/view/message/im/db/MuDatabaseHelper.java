/*
 * Opens the app's SQLite file at schema version 1 and creates its tables the first time the file
 * is built. UserTable and DcHelper use one shared, lazily created instance that is bound to the
 * application context. onCreate walks an array of ITable implementations and lets each one run its
 * own CREATE statement. A new table therefore has to be added to that array.
 */
package com.tellarix.look.ui.view.message.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tellarix.look.CmApplication;

public class MuDatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DB_NAME = "drunkcat.db";

    /**
     * Builds the helper on first call using the application context, so every later caller gets
     * the same object and the database it opens.
     */
    public static MuDatabaseHelper getInstance(){
        if (mInstance == null){
            mInstance = new MuDatabaseHelper(CmApplication.getInstance(), DB_NAME, null, DATABASE_VERSION);
        }
        return mInstance;
    }

    private static MuDatabaseHelper mInstance = null;

    public MuDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                             int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new UserTable();
        ITable[] tables = new ITable[]{ new UserTable()
        };
        // Each table creates itself; SQLiteOpenHelper calls onCreate only when the database file
        // does not exist yet.
        for (int i = 0; i < tables.length; i++) {
            tables[i].onCreateTable(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
