// Stands in for LitePal's org.litepal.LitePal (not served): the app's history store in one
// SQLite database, a table per model class, a column per declared field of the class.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {

    private static SQLiteOpenHelper helper;

    /** Opens the store; the Application calls this once. */
    public static void initialize(Context context) {
        // The name litepal.db and version 1 are fixed here, while LitePal takes the name, version
        // and mapped classes from litepal.xml; with onUpgrade empty, an existing table never gains
        // columns for new fields.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are made on first use of each model class (see table()).
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** conditions[0] is an SQL where clause with '?' marks, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Deletes the rows of modelClass that match the conditions (all rows when there are none). */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(table(modelClass), selection(conditions), arguments(conditions));
    }

    public static SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** The table of modelClass, created when it does not exist yet. */
    public static String table(Class<?> modelClass) {
        String name = modelClass.getSimpleName().toLowerCase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            Class<?> type = field.getType();
            String kind = type == String.class ? "TEXT"
                    : type == double.class || type == float.class ? "REAL" : "INTEGER";
            sql.append(", ").append(field.getName()).append(' ').append(kind);
        }
        getDatabase().execSQL(sql.append(')').toString());
        return name;
    }

    /** The stored fields of modelClass: its own declared fields, static and transient ones left out. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    static String selection(String[] conditions) {
        return conditions.length == 0 || conditions[0].isEmpty() ? null : conditions[0];
    }

    static String[] arguments(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
