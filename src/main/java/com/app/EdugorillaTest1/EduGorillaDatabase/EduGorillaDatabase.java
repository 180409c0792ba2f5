/*
 * Keeps one SQLite helper per application context for a videos table keyed by video, package and
 * l2 ids. Through dao() it offers the queries on that table: rows still without a status, deletion
 * of one row, and marking a video done.
 */
package com.app.EdugorillaTest1.EduGorillaDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.EdugorillaTest1.Modals.VideoPackageAndL2Tuple;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** The app's database of downloaded videos; a video's status stays null until its download ends. */
public class EduGorillaDatabase extends SQLiteOpenHelper {

    /**
     * Weak keys let the map drop a helper once its application context is gone.
     */
    private static final Map<Context, EduGorillaDatabase> perApp = new WeakHashMap<>();
    private final Dao dao = new Dao();

    private EduGorillaDatabase(Context context) {
        super(context, "edugorilla.db", null, 1);
    }

    public static synchronized EduGorillaDatabase getDBInstance(Context context) {
        // Keying by getApplicationContext gives all activities one helper; synchronized is needed
        // because computeIfAbsent on a WeakHashMap is not atomic.
        return perApp.computeIfAbsent(context.getApplicationContext(), EduGorillaDatabase::new);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE videos (video_id INTEGER, package_id INTEGER, l2_id INTEGER, video_uri TEXT,"
                + " thumbnail_uri TEXT, video_url TEXT, status INTEGER, PRIMARY KEY (video_id, package_id, l2_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Dao dao() {
        return dao;
    }

    public class Dao {

        public List<VideoPackageAndL2Tuple> getAllNullStatusVideos() {
            List<VideoPackageAndL2Tuple> videos = new ArrayList<>();
            try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM videos WHERE status IS NULL", null)) {
                while (c.moveToNext()) {
                    // Columns are read by position, so this must follow the CREATE TABLE order;
                    // status, column 6, is not read.
                    videos.add(new VideoPackageAndL2Tuple(c.getInt(0), c.getInt(1), c.getInt(2), c.getString(3), c.getString(4), c.getString(5)));
                }
            }
            return videos;
        }

        public void deleteVideoInTransaction(int videoId, int packageId, int l2Id) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                db.delete("videos", "video_id = ? AND package_id = ? AND l2_id = ?",
                        new String[]{String.valueOf(videoId), String.valueOf(packageId), String.valueOf(l2Id)});
                // Without this call, endTransaction rolls the delete back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        public void setDownloaded(int videoId) {
            ContentValues values = new ContentValues();
            values.put("status", 1);
            // Matches on video_id alone, so every row of that video across packages and l2 ids
            // gets status 1; when no row matches, nothing changes.
            getWritableDatabase().update("videos", values, "video_id = ?", new String[]{String.valueOf(videoId)});
        }
    }
}
