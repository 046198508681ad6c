/*
 * Contract for one SQLite table: its name, how it is created and how it is upgraded.
 */
package com.tellarix.look.ui.view.message.im.db;

import android.database.sqlite.SQLiteDatabase;

public interface ITable {

    String getTableName();

    void onCreateTable(SQLiteDatabase db);

    void onUpgradeTable(SQLiteDatabase db, int oldVersion, int newVersion);

}
