/*
 * Replaces Geocoder in every AppTest subclass and answers from the PLACES map alone.
 */
package com.talnenor.gpsvoz;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Test shadow standing in for the device's geocoding service: names give the coordinates of the
 * places that a test puts in PLACES, coordinates give the nearest place's name as its address line.
 */
@Implements(Geocoder.class)
public class TestGeocoder {
    /**
     * Insertion-ordered, so a tie in the nearest-place search goes to the place put in first;
     * AppTest clears and refills it before each test.
     */
    public static final Map<String, double[]> PLACES = new LinkedHashMap<>();

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        // Matches the exact name only and gives at most one result, whatever maxResults says; an
        // unknown name gives an empty list.
        double[] place = PLACES.get(name);
        return place == null ? new ArrayList<Address>() : Collections.singletonList(address(name, place));
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> nearest = new ArrayList<>();
        double best = Double.MAX_VALUE;
        for (Map.Entry<String, double[]> place : PLACES.entrySet()) {
            // Squared distance in degrees, which is enough to rank places: from the Eiffel fix,
            // Eiffel gives 0 and Louvre 0.0022² + 0.0431² ≈ 0.00186.
            double d = Math.pow(place.getValue()[0] - latitude, 2) + Math.pow(place.getValue()[1] - longitude, 2);
            if (d < best) {
                best = d;
                nearest = Collections.singletonList(address(place.getKey(), place.getValue()));
            }
        }
        // The list is empty when PLACES is empty, so the screens then have no address to show.
        return nearest;
    }

    private static Address address(String name, double[] place) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, name);
        address.setLatitude(place[0]);
        address.setLongitude(place[1]);
        return address;
    }
}
