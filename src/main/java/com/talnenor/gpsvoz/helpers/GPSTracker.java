package com.talnenor.gpsvoz.helpers;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Gives the device's latest location fix from the system LocationManager, GPS first, else network,
 * read at each call; 0 while there is none.
 */
public class GPSTracker {
    private LocationManager locationManager;

    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Each getter reads the fix anew, so a latitude and a longitude read one after the other may
     * come from two different fixes.
     */
    public double getLatitude() {
        Location location = getLocation();
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        Location location = getLocation();
        return location == null ? 0 : location.getLongitude();
    }

    /**
     * Reads cached fixes only; nothing here asks for a new one. The system throws
     * SecurityException if the location permission is not granted.
     */
    private Location getLocation() {
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
