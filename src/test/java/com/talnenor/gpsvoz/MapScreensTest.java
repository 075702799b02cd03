/*
 * Drives the map screens with the fix at EIFFEL and a geocoder that knows EIFFEL and LOUVRE. Each
 * test then reads the map's camera, markers and type, plus the screens' text views, snackbars,
 * toasts and started intents. Helpers type a query and tap search, and send a real down-up pair so
 * the near-by grid's touch listener sees a tap. The last two tests build the screens directly with
 * the location permission denied.
 */
package com.talnenor.gpsvoz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnenor.gpsvoz.activities.SearchAddress;
import com.talnenor.gpsvoz.activities.SearchNearBy;
import com.talnenor.gpsvoz.activities.TrafficMap;
import com.talnenor.gpsvoz.activities.ViewSavedLocation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** SearchAddress, TrafficMap and SearchNearBy as MainActivity opens them. */
public class MapScreensTest extends AppTest {

    /**
     * Compares exactly, with delta 0, so the camera must sit on the very coordinates that the fix
     * or the geocoder gave.
     */
    static void assertAt(double[] place, GoogleMap map) {
        CameraPosition camera = map.getCameraPosition();
        assertEquals(place[0], camera.target.latitude, 0);
        assertEquals(place[1], camera.target.longitude, 0);
    }

    static MarkerOptions lastMarker(GoogleMap map) {
        // Markers are kept in the order added, so the last one is the newest; an empty list
        // throws.
        return map.markers.get(map.markers.size() - 1);
    }

    /**
     * Types the query into the address box and taps the search icon, as a user would.
     */
    static void search(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.source_address)).setText(text);
        activity.findViewById(R.id.img_seach_route).performClick();
    }

    @Test
    public void searchAddressOpensOnTheFixWithItsAddress() {
        SearchAddress activity = open(R.id.btn_search_address);
        GoogleMap map = map(activity);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertAt(EIFFEL, map);
        assertEquals("Current Position", lastMarker(map).getTitle());
        // Reverse geocoding the fix returns the nearest known place, Eiffel Tower, and the screen
        // shows its address line followed by a newline.
        assertEquals("Eiffel Tower\n", ((TextView) activity.findViewById(R.id.tv_current_address)).getText().toString());
    }

    @Test
    public void searchAddressGoesToTheFirstMatch() {
        SearchAddress activity = open(R.id.btn_search_address);
        search(activity, "Louvre");
        assertAt(LOUVRE, map(activity));
        assertEquals("Louvre", lastMarker(map(activity)).getTitle());
        // After a search the text is the query itself, with no trailing newline.
        assertEquals("Louvre", ((TextView) activity.findViewById(R.id.tv_current_address)).getText().toString());
    }

    @Test
    public void searchAddressWithoutTextOrMatchChangesNothing() {
        SearchAddress activity = open(R.id.btn_search_address);
        search(activity, "Atlantis");
        // Atlantis is not in PLACES, so the geocoder returns an empty list and the camera, the
        // single current-position marker and the text stay as they were.
        assertAt(EIFFEL, map(activity));
        assertEquals(1, map(activity).markers.size());
        assertEquals("Eiffel Tower\n", ((TextView) activity.findViewById(R.id.tv_current_address)).getText().toString());
        ((EditText) activity.findViewById(R.id.source_address)).setText("");
        // With the box empty, tapping the box itself rather than the search icon shows the prompt.
        activity.findViewById(R.id.source_address).performClick();
        assertEquals("Enter Address", snackbar(activity));
    }

    @Test
    public void searchAddressSharesTheDestination() {
        SearchAddress activity = open(R.id.btn_search_address);
        search(activity, "Louvre");
        activity.findViewById(R.id.share_loc).performClick();
        Intent sent = share(activity);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The link carries the found place's latitude and longitude as decimals, 48.8606,2.3376,
        // and the subject is its address line.
        assertEquals("http://maps.google.com/maps?q=loc:48.8606,2.3376", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Louvre", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void trafficMapShowsTrafficAndSearches() {
        TrafficMap activity = open(R.id.btn_traffic_map);
        GoogleMap map = map(activity);
        assertTrue(map.isTrafficEnabled());
        assertEquals("Current Position", lastMarker(map).getTitle());
        search(activity, "Louvre");
        assertAt(LOUVRE, map);
        assertEquals("Louvre", lastMarker(map).getTitle());
        // With PLACES cleared the geocoder knows nothing, so the move to EIFFEL under the title
        // "my location" can only come from the device fix.
        TestGeocoder.PLACES.clear();
        search(activity, "my location");
        assertAt(EIFFEL, map);
        assertEquals("my location", lastMarker(map).getTitle());
        search(activity, "");
        assertEquals("Enter Search Address", snackbar(activity));
    }

    @Test
    public void nearByCategoryHandsTheSearchToMapsAndResetsTheMap() {
        SearchNearBy activity = open(R.id.btn_near_by);
        RecyclerView grid = activity.findViewById(R.id.rec);
        // There are 39 categories in a grid of 3 columns, and position 4 is pharmacy.
        assertEquals(39, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View pharmacy = grid.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("pharmacy", ((TextView) pharmacy.findViewById(R.id.title_view_all_adapter)).getText().toString());
        assertEquals(R.drawable.medicine, shadowOf(((ImageView) pharmacy.findViewById(R.id.img_view_all_adapter)).getDrawable()).getCreatedFromResId());
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet));
        sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        tap(grid, pharmacy);
        assertFalse(sheet.isHideable());
        // The tap collapses the expanded sheet and leaves it not hideable.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The geo URI joins the fix's coordinates with the category name, and the intent targets a
        // single maps package.
        assertEquals("geo:48.8584,2.2945?q=pharmacy", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        // The map is reset to the current-position marker alone, at zoom 13.
        assertEquals(1, activity.mMap.markers.size());
        assertEquals("Current Position", lastMarker(activity.mMap).getTitle());
        assertEquals(13, activity.mMap.getCameraPosition().zoom, 0);
    }

    private static void tap(RecyclerView grid, View row) {
        // A down and an up 50 ms apart at the same point, well under the long-press timeout, read
        // as a single tap. The +1 keeps the point inside the row, in the grid's coordinates, since
        // getX and getY are relative to the grid.
        long now = SystemClock.uptimeMillis();
        float x = row.getX() + 1;
        float y = row.getY() + 1;
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void mapScreensTakeSearchesAndTapsBeforeTheMapIsReady() {
        // Denying the permission and building each screen directly covers actions taken before any
        // map callback; the test fails if any of them throws.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SearchAddress address = Robolectric.buildActivity(SearchAddress.class).setup().get();
        address.findViewById(R.id.share_loc).performClick();
        // Sharing before any address is known gives a toast instead of a chooser.
        assertEquals("Address Not Found", ShadowToast.getTextOfLatestToast());
        search(address, "Louvre");
        assertEquals("Louvre", ((TextView) address.findViewById(R.id.tv_current_address)).getText().toString());
        search(Robolectric.buildActivity(TrafficMap.class).setup().get(), "Louvre");
        SearchNearBy nearBy = Robolectric.buildActivity(SearchNearBy.class).setup().get();
        RecyclerView grid = nearBy.findViewById(R.id.rec);
        tap(grid, grid.findViewHolderForAdapterPosition(1).itemView);
        // Position 1 is cafe, and the query still uses the last known fix, which the denial does
        // not hide.
        assertEquals("geo:48.8584,2.2945?q=cafe", shadowOf(nearBy).getNextStartedActivity().getDataString());
    }

    @Test
    public void mapScreensAskForLocationAndCloseOnDenial() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        for (Class<? extends Activity> screen : new Class[]{SearchAddress.class, TrafficMap.class, SearchNearBy.class, ViewSavedLocation.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // Each screen's request is for fine location, and a denied result must finish it.
            assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
            assertTrue(activity.isFinishing());
        }
    }
}
