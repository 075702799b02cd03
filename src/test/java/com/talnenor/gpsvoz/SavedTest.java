/*
 * Seeds the two SQLite tables, either through the app's own save button or directly through
 * LocationDb and AreaDb. It then opens the list screens from the launcher and checks rows, toasts,
 * started activities and shared intents. Rows are read after idling the main looper. Some tests
 * delete a row in the database behind an open list to reach the failure path.
 */
package com.talnenor.gpsvoz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.talnenor.gpsvoz.activities.ViewSavedLocation;
import com.talnenor.gpsvoz.adapter_helpers.LocationItems;
import com.talnenor.gpsvoz.helpers.AreaDb;
import com.talnenor.gpsvoz.helpers.LocationDb;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Saving places from SearchAddress, and the Saved Places and Saved Areas screens. */
public class SavedTest extends AppTest {

    static View row(Activity list, int position) {
        RecyclerView rows = list.findViewById(R.id.rec);
        // Idle first so pending adapter updates and layout run; otherwise the view holder can be
        // missing and itemView throws.
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int count(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.rec)).getAdapter().getItemCount();
    }

    @Test
    public void saveStoresTheShownPlaceWithItsCoordinates() {
        Activity searchAddress = open(R.id.btn_search_address);
        MapScreensTest.search(searchAddress, "Louvre");
        searchAddress.findViewById(R.id.save_loc).performClick();
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        List<LocationItems> saved = new LocationDb(app).getAllLocations();
        assertEquals(1, saved.size());
        assertEquals("Louvre", saved.get(0).getStrName());
        // Coordinates come back as the exact decimal text, 48.8606 and 2.3376.
        assertEquals("48.8606", saved.get(0).getStr_Lat());
        assertEquals("2.3376", saved.get(0).getStr_Long());
    }

    @Test
    public void saveWithoutAnAddressStoresNothing() {
        // With PLACES empty the fix has no address, so save has nothing to store.
        TestGeocoder.PLACES.clear();
        Activity searchAddress = open(R.id.btn_search_address);
        searchAddress.findViewById(R.id.save_loc).performClick();
        assertEquals("Address Not Found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new LocationDb(app).getAllLocations().size());
    }

    private Activity savedPlaces() {
        LocationDb db = new LocationDb(app);
        // Because they are inserted in this order, Louvre is row 0 and Eiffel Tower is row 1.
        db.InsertLocation("Louvre", "48.8606", "2.3376");
        db.InsertLocation("Eiffel Tower", "48.8584", "2.2945");
        return open(R.id.btn_saved_places);
    }

    @Test
    public void savedPlacesDeleteRemovesTheRow() {
        Activity list = savedPlaces();
        assertEquals("Louvre", text(row(list, 0), R.id.place_name_adapter));
        assertEquals("48.8606", text(row(list, 0), R.id.tv_lat));
        assertEquals("2.3376", text(row(list, 0), R.id.tv_long));
        row(list, 0).findViewById(R.id.layout_del).performClick();
        assertEquals("Successfully Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(list));
        assertEquals("Eiffel Tower", new LocationDb(app).getAllLocations().get(0).getStrName());
        // Deleting the remaining row straight from the database leaves the list still showing it.
        // The next tap therefore deletes nothing and reports failure, and the row stays.
        new LocationDb(app).DeleteSavePlace(new LocationDb(app).getAllLocations().get(0).getLocationID());
        row(list, 0).findViewById(R.id.layout_del).performClick();
        assertEquals("Unable To Delete", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(list));
    }

    @Test
    public void savedPlaceViewShowsItOnTheMap() {
        Activity list = savedPlaces();
        row(list, 1).findViewById(R.id.layout_view).performClick();
        ViewSavedLocation view = (ViewSavedLocation) next(list);
        // ViewSavedLocation holds no map field of its own, so the map is read from the map view's
        // googleMap field.
        GoogleMap map = ReflectionHelpers.getField(view.findViewById(R.id.googleView), "googleMap");
        MapScreensTest.assertAt(EIFFEL, map);
        assertEquals("Eiffel Tower", MapScreensTest.lastMarker(map).getTitle());
    }

    @Test
    public void savedPlaceShareSendsItsLink() {
        Activity list = savedPlaces();
        row(list, 0).findViewById(R.id.layout_share).performClick();
        Intent sent = share(list);
        // The link is built from the stored coordinate text.
        assertEquals("http://maps.google.com/maps?q=loc:48.8606,2.3376", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Louvre", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    private Activity savedAreas() {
        for (String area : new String[]{"1200 m2", "3 ha"}) {
            ContentValues values = new ContentValues();
            values.put("area", area);
            // Only the area column is set, so every other column is NULL.
            new AreaDb(app).getWritableDatabase().insert("areas", null, values);
        }
        return open(R.id.btn_saved_areas);
    }

    @Test
    public void savedAreasDeleteRemovesTheRow() {
        Activity list = savedAreas();
        assertEquals("1200 m2", text(row(list, 0), R.id.area_value));
        row(list, 0).findViewById(R.id.btn_del).performClick();
        // No toast is checked here; the row count and the table both show the delete.
        assertEquals(1, count(list));
        assertEquals("3 ha", new AreaDb(app).getAllAreas().get(0).getStrArea());
        new AreaDb(app).removeArea(new AreaDb(app).getAllAreas().get(0).getStrID());
        row(list, 0).findViewById(R.id.btn_del).performClick();
        // This is the same failure path as for places: the row is already gone from the table.
        assertEquals("Unable To Delete", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(list));
    }

    @Test
    public void savedAreaShareSendsItsText() {
        Activity list = savedAreas();
        row(list, 1).findViewById(R.id.btn_share).performClick();
        Intent sent = share(list);
        // An area shares its text as both the body and the subject.
        assertEquals("3 ha", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("3 ha", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
