/*
 * Reads almanac days from a local SQLite table. The constructor opens the database for writing
 * through a static SQLiteOpenHelper, and queryByDate maps every row whose date text equals the
 * argument to a CalendarDayInfo. The helper is shared by every DAO and replaced only when a
 * different application context is passed, so all instances in a process normally use one
 * database. Version 1 creates the table, and an upgrade drops and recreates it, emptying it. No
 * method here writes rows.
 */
package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belletor.supercalculator.bean.CalendarDayInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The local cache of almanac days: table calendardayinfo, one row per day, keyed by the unpadded
 * date ("2024-3-5").
 */
public class CalendarDayInfoDao {

    private static final String DB_NAME = "calendar_day_info.db";
    private static final int DB_VERSION = 1;

    private static Helper helper;

    public final SQLiteDatabase db;

    public CalendarDayInfoDao(Context context) {
        // getWritableDatabase runs onCreate on first open and onUpgrade on a version change, so
        // construction may touch the disk.
        db = helper(context.getApplicationContext()).getWritableDatabase();
    }

    /** One helper, and so one open database, for the application. */
    private static synchronized Helper helper(Context application) {
        // Compared by identity; the application context is one object for the process, so the
        // helper is normally created once.
        if (helper == null || helper.context != application) {
            helper = new Helper(application);
        }
        return helper;
    }

    public List<CalendarDayInfo> queryByDate(String date) {
        List<CalendarDayInfo> list = new ArrayList<>();
        // The date is bound as a parameter and must equal the stored text exactly: "2024-03-05"
        // does not find "2024-3-5"; try-with-resources closes the cursor.
        try (Cursor cursor = db.rawQuery("SELECT * FROM calendardayinfo WHERE date = ?", new String[]{date})) {
            // No matching row gives an empty list, not null.
            while (cursor.moveToNext()) {
                CalendarDayInfo info = new CalendarDayInfo();
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing.
                info.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                info.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                info.setAvoid(cursor.getString(cursor.getColumnIndexOrThrow("avoid")));
                info.setSuit(cursor.getString(cursor.getColumnIndexOrThrow("suit")));
                info.setChong(cursor.getString(cursor.getColumnIndexOrThrow("chong")));
                info.setJsyq(cursor.getString(cursor.getColumnIndexOrThrow("jsyq")));
                info.setTszf(cursor.getString(cursor.getColumnIndexOrThrow("tszf")));
                info.setWuxing(cursor.getString(cursor.getColumnIndexOrThrow("wuxing")));
                info.setXsyj(cursor.getString(cursor.getColumnIndexOrThrow("xsyj")));
                info.setZrxs(cursor.getString(cursor.getColumnIndexOrThrow("zrxs")));
                info.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                list.add(info);
            }
        }
        return list;
    }

    private static final class Helper extends SQLiteOpenHelper {

        final Context context;

        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Only id is unique, so a date may have several rows, and queryByDate returns them
            // all.
            db.execSQL("CREATE TABLE calendardayinfo (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, avoid TEXT,"
                    + " suit TEXT, chong TEXT, jsyq TEXT, tszf TEXT, wuxing TEXT, xsyj TEXT, zrxs TEXT, time TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Every upgrade discards the table and its rows before recreating it.
            db.execSQL("DROP TABLE IF EXISTS calendardayinfo");
            onCreate(db);
        }
    }
}
