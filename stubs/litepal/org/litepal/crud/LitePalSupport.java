// Stand-in for LitePal's LitePalSupport: saves, updates and deletes this object's row in its class's table.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {

    public transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean save() {
        synchronized (LitePal.class) {
            SQLiteDatabase db = LitePal.db(getClass());
            ContentValues values = LitePal.values(this);
            if (baseObjId > 0 && db.update(LitePal.table(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            // An object whose id matches no row is inserted again under a new id, while LitePal's
            // save only updates an object that is already saved.
            baseObjId = db.insert(LitePal.table(getClass()), null, values);
            return baseObjId != -1;
        }
    }

    /** Updates the rows matching conditions (a where clause and its arguments), or saves a new row when none match. */
    public boolean saveOrUpdate(String... conditions) {
        synchronized (LitePal.class) {
            if (conditions.length == 0) {
                return save();
            }
            SQLiteDatabase db = LitePal.db(getClass());
            String table = LitePal.table(getClass());
            String where = LitePal.where(conditions);
            String[] args = LitePal.args(conditions);
            try (Cursor cursor = db.query(table, new String[]{"id"}, where, args, null, null, null, "1")) {
                if (!cursor.moveToFirst()) {
                    return save();
                }
                baseObjId = cursor.getLong(0);
            }
            db.update(table, LitePal.values(this), where, args);
            return true;
        }
    }

    public int delete() {
        synchronized (LitePal.class) {
            int deleted = LitePal.db(getClass()).delete(LitePal.table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
            baseObjId = 0;
            return deleted;
        }
    }
}
