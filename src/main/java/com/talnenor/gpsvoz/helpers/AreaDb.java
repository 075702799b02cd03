/*
 * Opens areas.db at version 1 and creates the table on first use. Rows are only read back whole or
 * deleted by id, and every value except the id is stored and returned as text.
 */
package com.talnenor.gpsvoz.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talnenor.gpsvoz.adapter_helpers.AreaItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved areas: one table of the area text, its type, the centre, the zoom and the array values.
 */
public class AreaDb extends SQLiteOpenHelper {

    public AreaDb(Context context) {
        super(context, "areas.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE areas (id INTEGER PRIMARY KEY AUTOINCREMENT, area TEXT, area_type TEXT, lat TEXT, lng TEXT, zoom TEXT, array_values TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean removeArea(String id) {
        // The id is bound as a string argument. The result is true only when at least one row
        // matched, so a row that is already gone gives false.
        return getWritableDatabase().delete("areas", "id = ?", new String[]{id}) > 0;
    }

    public List<AreaItems> getAllAreas() {
        List<AreaItems> list = new ArrayList<>();
        // No ORDER BY is given, and the list screens and tests expect rows in insertion order.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, area, area_type, lat, lng, zoom, array_values FROM areas", null);
        while (cursor.moveToNext()) {
            // The indexes follow the SELECT column order and are passed to AreaItems in that
            // order; a NULL column comes back as null.
            list.add(new AreaItems(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
        }
        cursor.close();
        return list;
    }
}
