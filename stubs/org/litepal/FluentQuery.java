// Stands in for LitePal's query chain (not served): LitePal.where(...).order(...).limit(...).find(Class).
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FluentQuery {

    private final String[] conditions;
    private String orderBy;
    private String limit;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** An SQL order clause, e.g. "expressionTime desc". */
    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    /** Reads the matching rows of modelClass's table into new instances of it. */
    public <T> List<T> find(Class<T> modelClass) {
        String table = LitePal.table(modelClass);
        List<Field> fields = LitePal.columns(modelClass);
        List<T> items = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(table, null, LitePal.selection(conditions),
                LitePal.arguments(conditions), null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                T item = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    if (cursor.isNull(column)) {
                        continue;
                    }
                    // Only String and primitive fields are filled here, while LitePal also reads
                    // types such as Date and boxed numbers, which stay at their defaults in this
                    // stub.
                    Class<?> type = field.getType();
                    if (type == String.class) {
                        field.set(item, cursor.getString(column));
                    } else if (type == long.class) {
                        field.setLong(item, cursor.getLong(column));
                    } else if (type == int.class) {
                        field.setInt(item, cursor.getInt(column));
                    } else if (type == boolean.class) {
                        field.setBoolean(item, cursor.getInt(column) != 0);
                    } else if (type == double.class) {
                        field.setDouble(item, cursor.getDouble(column));
                    } else if (type == float.class) {
                        field.setFloat(item, cursor.getFloat(column));
                    }
                }
                items.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName(), e);
        }
        return items;
    }
}
