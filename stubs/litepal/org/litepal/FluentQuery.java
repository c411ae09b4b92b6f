// Stand-in for LitePal's FluentQuery: ordered reads of a model's table.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {

    private String orderBy;

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        synchronized (LitePal.class) {
            List<T> list = new ArrayList<>();
            try (Cursor cursor = LitePal.db(modelClass).query(LitePal.table(modelClass), null, null, null, null, null, orderBy, limit)) {
                while (cursor.moveToNext()) {
                    list.add(LitePal.read(cursor, modelClass));
                }
            }
            return list;
        }
    }
}
