/*
 * Keeps saved places in locations.db, which is created at version 1 on first open. Rows are added
 * with the name and coordinate strings exactly as given, listed whole, or deleted by their id.
 */
package com.talnenor.gpsvoz.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talnenor.gpsvoz.adapter_helpers.LocationItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved places: one table of name, latitude and longitude, the coordinates kept as text.
 */
public class LocationDb extends SQLiteOpenHelper {

    public LocationDb(Context context) {
        super(context, "locations.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE locations (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, lat TEXT, lng TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean InsertLocation(String name, String lat, String lng) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("lat", lat);
        values.put("lng", lng);
        // SQLiteDatabase.insert returns -1 on failure, so true means a row was written;
        // coordinates keep their exact text, e.g. "48.8606".
        return getWritableDatabase().insert("locations", null, values) != -1;
    }

    public boolean DeleteSavePlace(String id) {
        // True only if a row with this id existed, so deleting the same id twice gives false the
        // second time.
        return getWritableDatabase().delete("locations", "id = ?", new String[]{id}) > 0;
    }

    public List<LocationItems> getAllLocations() {
        List<LocationItems> list = new ArrayList<>();
        // An empty table gives an empty list, and the cursor is closed before the list is
        // returned.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT id, name, lat, lng FROM locations", null);
        while (cursor.moveToNext()) {
            // LocationItems takes the name (column 1) before the id (column 0), then the latitude
            // and longitude.
            list.add(new LocationItems(cursor.getString(1), cursor.getString(0), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return list;
    }
}
