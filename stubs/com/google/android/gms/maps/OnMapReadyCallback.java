package com.google.android.gms.maps;

/** Stand-in for the Google Maps SDK, whose map needs Google Play services on a device. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
