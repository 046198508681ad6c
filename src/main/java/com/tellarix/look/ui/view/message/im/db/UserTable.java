/*
 * Local SQLite cache of chat contacts, keyed by a user id held in the card_num column, with name,
 * image and a group flag stored as text. insert replaces any existing row for the same id inside a
 * transaction. getUserById maps the first matching row into a UserInfo, and deleteAll empties the
 * table. Every operation reaches the database through MuDatabaseHelper's shared instance, whose
 * onCreate must have created the table first.
 */
package com.tellarix.look.ui.view.message.im.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tellarix.look.ui.view.shopping.bean.UserInfo;

public class UserTable implements ITable {
    /**
     * Autoincrement row key; no method here reads or matches on it.
     */
    public static final String _ID = "_id";
    /**
     * Column holding the user id; every lookup and delete in this class matches on it, and the
     * schema puts no unique constraint on it.
     */
    public static final String UID = "card_num";
    public static final String NAME = "name";
    public static final String HEAD_IMG = "head_img";
    public static final String IS_GROUP = "is_group";
    private static final String TAG = "UserTable";

    @Override
    public String getTableName() {
        return "user_table";
    }

    @Override
    public void onCreateTable(SQLiteDatabase db) {
        StringBuffer sb = new StringBuffer();
        // Every text column defaults to empty, and IF NOT EXISTS lets a repeated call pass. The
        // resulting statement starts: CREATE TABLE IF NOT EXISTS user_table ( _id INTEGER PRIMARY
        // KEY AUTOINCREMENT, card_num TEXT DEFAULT '', ...
        sb.append("CREATE TABLE IF NOT EXISTS ").append(getTableName()).append(" ( ").append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ").
                append(UID).append(" TEXT DEFAULT '', ").
                append(NAME).append(" TEXT DEFAULT '', ").
                append(HEAD_IMG).append(" TEXT DEFAULT '', ").
                append(IS_GROUP).append(" TEXT DEFAULT '' ").
                append(" ) ");
        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * A null where clause makes delete remove every row.
     */
    public void deleteAll() {
        MuDatabaseHelper db = MuDatabaseHelper.getInstance();
        db.getWritableDatabase().delete(getTableName(), null, null);
    }

    /**
     * Returns false for a null user or a failed insert, and true once the new row is stored.
     */
    public boolean insert(UserInfo user) {
        if (user == null) {
            return false;
        }
        Log.d(TAG, "insert: uid="+ user.getId() + " name=" + user.getName());
        SQLiteDatabase db = MuDatabaseHelper.getInstance().getWritableDatabase();
        // Joins a transaction the caller already holds instead of starting a new one; the caller
        // then commits or rolls back the delete and insert together with its own work.
        boolean inTran = db.inTransaction();
        if (!inTran) {
            db.beginTransaction();
        }
        // Deleting rows with the same id first turns the insert into a replace: inserting id "42"
        // twice leaves one row holding the latest name and image.
        db.delete(getTableName(), UserTable.UID + "=?", new String[]{ user.getId() });
        ContentValues values = new ContentValues();
        values.put(UID, user.getId());
        values.put(NAME, user.getName());
        values.put(HEAD_IMG, user.getImage());
        values.put(IS_GROUP, user.getIsGroup());
        // A null getter value is stored as an explicit NULL, not the column's empty default,
        // because ContentValues keeps the null.
        long row = db.insert(getTableName(), null, values);
        // SQLiteDatabase.insert returns -1 on failure: the delete is then not committed here and false
        // is returned.
        if (row != -1) {
            if (!inTran) {
                // Marking the transaction successful before ending it commits the delete and the
                // insert together.
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        } else {
            if (!inTran) {
                db.endTransaction();
            }
        }
        Log.d(TAG, "insert end: id="+ user.getId() + " name=" + user.getName());
        return row == -1 ? false : true;
    }

    /**
     * Returns null when no row matches; otherwise it fills a UserInfo from the first row the query
     * returns.
     */
    public UserInfo getUserById(String uId) {
        SQLiteDatabase db = MuDatabaseHelper.getInstance().getReadableDatabase();
        Cursor mCursor = null;
        UserInfo user = null;
        try {
            mCursor = db.query(getTableName(), null, UID + "=?", new String[] {uId}, null, null, null);
            if (mCursor != null && mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                user = new UserInfo();
                // getColumnIndex looks columns up by name, so the column order in the table does
                // not matter here.
                user.setId(mCursor.getString(mCursor.getColumnIndex(UID)));
                user.setName(mCursor.getString(mCursor.getColumnIndex(NAME)));
                user.setImage(mCursor.getString(mCursor.getColumnIndex(HEAD_IMG)));
                user.setIsGroup(mCursor.getString(mCursor.getColumnIndex(IS_GROUP)));
                while (mCursor.moveToNext()) {
                }
            }
        } finally {
            // The finally block closes the cursor even when a read throws.
            if (mCursor != null)
                mCursor.close();
        }
        return user;
    }
}
