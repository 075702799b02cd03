/*
 * Shows a map with the live traffic layer, centred on the device's GPS position, and jumps to a
 * searched place. onCreate wires the map view and passes the activity as its callback; onMapReady
 * fills mMap, turns traffic on and marks the current position. Tapping the field or the search
 * icon runs getLocationFromAddress. That method resolves either the phrase "My Location" or a
 * geocoded address to latLngDest and hands it to showOnMap, which does nothing until mMap exists.
 */
package com.talnenor.gpsvoz.activities;

import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.talnenor.gpsvoz.R;
import com.talnenor.gpsvoz.helpers.GPSTracker;

import java.io.IOException;
import java.util.List;

import jrizani.jrmapview.JRMapView;

public class TrafficMap extends FragmentActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    private Bundle savedInstanceState;
    private JRMapView mMapView;
    EditText editTextAddress;
    ImageView imageView;
    RelativeLayout relativeLayoutParent;
    GPSTracker gpsTracker;
    /**
     * Last resolved search position; only passed on to showOnMap.
     */
    LatLng latLngDest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_map);
        gpsTracker=new GPSTracker(this);
        mMapView = findViewById(R.id.googleView);
        // The activity is passed as the OnMapReadyCallback, so mMap stays null until onMapReady
        // runs. A search before then leaves the map alone.
        mMapView.onCreate(savedInstanceState, this);
        mMapView.onResume();
        imageView=findViewById(R.id.img_seach_route);
        relativeLayoutParent=    findViewById(R.id.layout_P);
        editTextAddress=findViewById(R.id.source_address);
        // Tapping the field runs the same search as the icon below; an empty field only shows a
        // snackbar.
        editTextAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchRoute=editTextAddress.getText().toString();
                if (TextUtils.isEmpty(searchRoute)){
                    showMessage("Enter Search Address");
                }else{
                    getLocationFromAddress(searchRoute);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchRoute=editTextAddress.getText().toString();
                if (TextUtils.isEmpty(searchRoute)){
                    showMessage("Enter Search Address");
                }else{
                    getLocationFromAddress(searchRoute);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result decides; an empty array, as for a cancelled request, finishes the
        // activity.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The savedInstanceState field is never assigned in this class, so the map view is
            // rebuilt with null state.
            mMapView.onCreate(savedInstanceState, this);
            mMapView.onResume();
        } else {
            finish();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Needs location permission already granted; the Maps SDK throws SecurityException
        // otherwise.
        mMap.setMyLocationEnabled(true);
        // The traffic layer is the one setting that sets this map apart from the other map
        // screens.
        mMap.setTrafficEnabled(true);
        LatLng latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        // Zoom 17, rotated 90 degrees and tilted 40 degrees, centred on the GPS fix.
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude())).zoom(17).bearing(90).tilt(40).build()));
        mMap.addMarker(new MarkerOptions().position(latLng).title("Current Position"));
        mMapView.onMapReady(mMap);
        mMapView.setGoogleMapPadding(0, 24, 24, 0);
    }
    @Override
    public void onBackPressed() {
        finish();
    }
    public void showMessage(String message) {
        // Anchored to the parent layout, so this is only valid after onCreate has found it.
        Snackbar.make(relativeLayoutParent, message, Snackbar.LENGTH_LONG).show();
    }
    public void getLocationFromAddress(String strAddress) {
        // Any case of "My Location" skips geocoding and uses the GPS fix, e.g. "my location"
        // matches too.
        if (strAddress.equalsIgnoreCase("My Location")){
            latLngDest = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
            editTextAddress.setText(strAddress);
            showOnMap(latLngDest, strAddress);
        }else{
            Geocoder coder = new Geocoder(this);
            List<Address> address;
            try {
                // Up to 5 matches are requested, but only the first is used. No match leaves the
                // map unchanged, and an IOException shows a message.
                address = coder.getFromLocationName(strAddress, 5);
                // Continues only when at least one match came back; null and empty lists are both
                // skipped silently.
                if (!(address == null || address.size() <= 0)) {
                    Address location = address.get(0);
                    latLngDest = new LatLng(location.getLatitude(), location.getLongitude());
                    // Writes the query back unchanged, so the field keeps what the user typed.
                    editTextAddress.setText(strAddress);
                    showOnMap(latLngDest, strAddress);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                showMessage("Address Search Failed");
            }
        }

    }
    /**
     * Markers build up across searches. Traffic is turned on again, which has no effect if it is
     * already on. Before onMapReady there is no map to show it on.
     */
    public void showOnMap(LatLng position, String title) {
        if (mMap == null) {
            return;
        }
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(position).zoom(17).bearing(90).tilt(40).build()));
        mMap.addMarker(new MarkerOptions().position(position).title(title));
        mMap.setTrafficEnabled(true);
        mMapView.onMapReady(mMap);
        mMapView.setGoogleMapPadding(0, 24, 24, 0);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
