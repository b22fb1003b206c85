/*
 * Stores favorite channels in one SQLite table in favorites.db, at schema version 1, created on
 * first open. Each Friend becomes a row whose name column holds the channel name and whose job
 * column holds its frequency. Reads return Friends that carry their row id, and deletes go by that
 * id.
 */
package com.garterix.myapplication;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The favorites database: one row per saved channel.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "favorites.db";
    private static final String TABLE_FRIENDS = "friends";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reuses a deleted one, so ordering by id gives
        // save order.
        db.execSQL("CREATE TABLE " + TABLE_FRIENDS
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, job TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addNewFriend(Friend friend) {
        ContentValues values = new ContentValues();
        values.put("name", friend.getName());
        values.put("job", friend.getFrequency());
        getWritableDatabase().insert(TABLE_FRIENDS, null, values);
    }

    /**
     * @return every saved favorite, in the order saved
     */
    public List<Friend> getAllFriends() {
        List<Friend> friends = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_FRIENDS, new String[]{"id", "name", "job"},
                null, null, null, null, "id");
        while (cursor.moveToNext()) {
            Friend friend = new Friend(cursor.getString(1), cursor.getString(2));
            // The id is set after construction so that deleteFriend can later target this exact
            // row.
            friend.id = cursor.getLong(0);
            friends.add(friend);
        }
        cursor.close();
        return friends;
    }

    public void deleteFriend(Friend friend) {
        // Matching by id rather than by name removes a single row, even when the same channel was
        // saved twice.
        getWritableDatabase().delete(TABLE_FRIENDS, "id = ?", new String[]{String.valueOf(friend.id)});
    }
}
