package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps SDK, whose map needs Google Play services on a device. */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Unlike the SDK, neither value is clamped or wrapped.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
