package com.google.ads.mediation.customevent;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import valbetia.DatabaseHelper;

/** Holds the app's own queries on the articles database, whatever the package says. */
public final class CustomEventAdapter {

    private CustomEventAdapter() {
    }

    public static final class Queries {

        /** An article with its chapter's name. */
        private static final String VALBETIA = "SELECT v._id, b.nama_bab, v.nama_valbetia, v.isi, v.bookmark,"
                + " v.index_valbetia FROM Valbetia v JOIN Bab b ON b._id = v.id_bab";

        private Queries() {
        }

        private static SQLiteDatabase db(Context context) {
            return DatabaseHelper.getInstance(context).getWritableDatabase();
        }

        /** The article with that _id. */
        public static Cursor getValbetia(Context context, String id) {
            return db(context).rawQuery(VALBETIA + " WHERE v._id = ?", new String[] { id });
        }

        /** Sets the article's bookmark to 0 or 1. */
        public static void setBookmark(Context context, String id, int bookmark) {
            ContentValues values = new ContentValues();
            values.put("bookmark", bookmark);
            db(context).update("Valbetia", values, "_id = ?", new String[] { id });
        }

        /** How many rows the table (Valbetia or Bab) holds. */
        public static long countRows(Context context, String table) {
            return DatabaseUtils.queryNumEntries(db(context), table);
        }

        /** How many articles are bookmarked. */
        public static long countBookmarks(Context context) {
            return DatabaseUtils.queryNumEntries(db(context), "Valbetia", "bookmark = 1");
        }

        /** The articles whose name or text contains the query, in reading order. */
        public static Cursor searchValbetia(Context context, String query) {
            String pattern = "%" + (query == null ? "" : query) + "%";
            return db(context).rawQuery(VALBETIA + " WHERE v.nama_valbetia LIKE ? OR v.isi LIKE ?"
                    + " ORDER BY v.index_valbetia", new String[] { pattern, pattern });
        }

        /** All articles, or only the bookmarked ones, in reading order. */
        public static Cursor listValbetia(Context context, boolean bookmarkedOnly) {
            return db(context).rawQuery(VALBETIA + (bookmarkedOnly ? " WHERE v.bookmark = 1" : "")
                    + " ORDER BY v.index_valbetia", null);
        }

        /** The chapters in order. */
        public static Cursor listBab(Context context) {
            return db(context).rawQuery("SELECT _id, nama_bab FROM Bab ORDER BY _id", null);
        }

        /** The _id of the chapter's first article. */
        public static String firstValbetiaOfBab(Context context, long babId) {
            Cursor cursor = db(context).rawQuery("SELECT _id FROM Valbetia WHERE id_bab = ?"
                    + " ORDER BY index_valbetia LIMIT 1", new String[] { String.valueOf(babId) });
            try {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
            }
        }
    }
}
