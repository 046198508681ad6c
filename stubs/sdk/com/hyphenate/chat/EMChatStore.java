/*
 * Part of the stand-in for the Hyphenate chat SDK: keeps the chat accounts' messages on the device
 * (an SQLite database of the app), one row per message and account.
 */
package com.hyphenate.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stores one row per message keyed by msg_id, so saving a message again replaces its row. load
 * rebuilds each row as a text message ordered by time, then row order, and reads every attribute
 * back as a string. save expects a text body, markRead clears unread for a whole conversation, and
 * onUpgrade does nothing.
 */
class EMChatStore extends SQLiteOpenHelper {
    EMChatStore(Context context) {
        super(context, "hyphenate_chat.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE message (msg_id TEXT PRIMARY KEY, owner TEXT, conversation TEXT, sender TEXT,"
                + " receiver TEXT, direct TEXT, body TEXT, attrs TEXT, time INTEGER, unread INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    void save(String owner, EMMessage message) {
        ContentValues values = new ContentValues();
        values.put("msg_id", message.msgId);
        values.put("owner", owner);
        values.put("conversation", message.conversationId());
        values.put("sender", message.from);
        values.put("receiver", message.to);
        values.put("direct", message.direct.name());
        values.put("body", ((EMTextMessageBody) message.body).getMessage());
        values.put("attrs", new JSONObject(message.attributes).toString());
        values.put("time", message.msgTime);
        values.put("unread", message.unread ? 1 : 0);
        getWritableDatabase().insertWithOnConflict("message", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    void markRead(String owner, String conversation) {
        ContentValues values = new ContentValues();
        values.put("unread", 0);
        getWritableDatabase().update("message", values, "owner=? AND conversation=?", new String[]{owner, conversation});
    }

    /** The account's messages, oldest first. */
    List<EMMessage> load(String owner) {
        List<EMMessage> messages = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("message", null, "owner=?", new String[]{owner},
                null, null, "time, rowid")) {
            while (cursor.moveToNext()) {
                EMMessage message = new EMMessage();
                message.msgId = cursor.getString(cursor.getColumnIndexOrThrow("msg_id"));
                message.from = cursor.getString(cursor.getColumnIndexOrThrow("sender"));
                message.to = cursor.getString(cursor.getColumnIndexOrThrow("receiver"));
                message.direct = EMMessage.Direct.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("direct")));
                message.type = EMMessage.Type.TXT;
                message.body = new EMTextMessageBody(cursor.getString(cursor.getColumnIndexOrThrow("body")));
                message.msgTime = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
                message.unread = cursor.getInt(cursor.getColumnIndexOrThrow("unread")) == 1;
                JSONObject attrs = new JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("attrs")));
                for (Iterator<String> keys = attrs.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    message.attributes.put(key, attrs.getString(key));
                }
                messages.add(message);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return messages;
    }
}
