/*
 * Checks that the launcher starts MainActivity and that each of its five buttons starts the
 * expected screen class.
 */
package com.talnenor.gpsvoz;

import static org.junit.Assert.assertEquals;


import com.talnenor.gpsvoz.activities.MainActivity;
import com.talnenor.gpsvoz.activities.SavedAreas;
import com.talnenor.gpsvoz.activities.SavedLocations;
import com.talnenor.gpsvoz.activities.SearchAddress;
import com.talnenor.gpsvoz.activities.SearchNearBy;
import com.talnenor.gpsvoz.activities.TrafficMap;

import org.junit.Test;

/** The app's start: the launcher entry opens MainActivity, whose buttons open every screen. */
public class StartTest extends AppTest {

    @Test
    public void launcherOpensEveryScreen() {
        // Each open call launches a fresh MainActivity, taps one button and builds the activity
        // that the tap started, so each screen is checked on its own.
        assertEquals(MainActivity.class, launch().getClass());
        assertEquals(SearchAddress.class, open(R.id.btn_search_address).getClass());
        assertEquals(SearchNearBy.class, open(R.id.btn_near_by).getClass());
        assertEquals(TrafficMap.class, open(R.id.btn_traffic_map).getClass());
        assertEquals(SavedLocations.class, open(R.id.btn_saved_places).getClass());
        assertEquals(SavedAreas.class, open(R.id.btn_saved_areas).getClass());
    }
}
