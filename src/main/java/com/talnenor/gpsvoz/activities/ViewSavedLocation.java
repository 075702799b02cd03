/*
 * Shows a single stored place. The static name and position are read only in onMapReady, so they
 * must be set before the map view calls back. onCreate gives this activity to the map view as its
 * callback, and a permission grant repeats that setup. Any other permission result closes the
 * screen.
 */
package com.talnenor.gpsvoz.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.talnenor.gpsvoz.R;

import jrizani.jrmapview.JRMapView;

/**
 * Shows one saved place on the map. The caller sets PlaceName and PositionToShow before starting
 * it.
 */
public class ViewSavedLocation extends FragmentActivity implements OnMapReadyCallback {
    /**
     * Static, so it outlives the activity and keeps the last place shown until a caller overwrites
     * it.
     */
    public static String PlaceName;
    public static LatLng PositionToShow;
    private Bundle savedInstanceState;
    private JRMapView mMapView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_saved_location);
        mMapView = findViewById(R.id.googleView);
        mMapView.onCreate(savedInstanceState, this);
        mMapView.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as for a cancelled request, counts as a denial. The request code
        // is not checked, so every request code is handled the same way.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mMapView.onCreate(savedInstanceState, this);
            mMapView.onResume();
        } else {
            finish();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Zoom 17 puts the camera close in on the saved point, and the marker is titled with the
        // saved name.
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(PositionToShow).zoom(17).build()));
        googleMap.addMarker(new MarkerOptions().position(PositionToShow).title(PlaceName));
        mMapView.onMapReady(googleMap);
    }
}
