/*
 * Shows a satellite map centred on the device's GPS position, looks up a typed address, and saves
 * or shares the place shown. onCreate wires the views and passes the activity to the map view as
 * its callback. onMapReady later fills mMap, sets latLngDest to the current position and
 * reverse-geocodes that position into textViewAddress. A search through getLocationFromAddress and
 * showOnMap replaces latLngDest and the shown text. The save and share actions both read those two
 * values, so whichever of the two steps ran last decides what is stored or sent.
 */
package com.talnenor.gpsvoz.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.talnenor.gpsvoz.R;
import com.talnenor.gpsvoz.helpers.GPSTracker;
import com.talnenor.gpsvoz.helpers.LocationDb;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import jrizani.jrmapview.JRMapView;

public class SearchAddress extends FragmentActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    private Bundle savedInstanceState;
    private JRMapView mMapView;
    EditText editTextAddress;
    TextView textViewAddress;
    ImageView imageView;
    GPSTracker gpsTracker;
    /**
     * Last query that matched a place; getLocationFromAddress writes it and uses it as the marker
     * title and shown text.
     */
    String destinationName;
    /**
     * Place the save and share actions use; null until onMapReady or a successful search sets it.
     */
    LatLng latLngDest;
    LocationDb locationDb;
    RelativeLayout relativeLayoutParent;
    LinearLayout Layout_Share,Layout_Save;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        locationDb=new LocationDb(this);
        // Must run after setContentView, because bannerAd looks up the banner container in the
        // inflated layout.
        bannerAd();
        gpsTracker=new GPSTracker(SearchAddress.this);
        mMapView = findViewById(R.id.googleView);
        // The activity is passed as the OnMapReadyCallback, so onMapReady runs later and fills
        // mMap. Until then mMap is null, and a search only fills in the address.
        mMapView.onCreate(savedInstanceState, this);
        mMapView.onResume();
        imageView=findViewById(R.id.img_seach_route);
        relativeLayoutParent=    findViewById(R.id.layout_P);
        editTextAddress=findViewById(R.id.source_address);
        // Tapping the field runs the same search as the search icon below; an empty field only
        // shows a snackbar.
        editTextAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchRoute=editTextAddress.getText().toString();
                if (TextUtils.isEmpty(searchRoute)){
                    showMessage("Enter Address");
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
                    showMessage("Enter Address");
                }else{
                    getLocationFromAddress(searchRoute);
                }
            }
        });
        textViewAddress=findViewById(R.id.tv_current_address);
        Layout_Save= findViewById(R.id.save_loc);

        Layout_Share= findViewById(R.id.share_loc);
        Layout_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLocation();
            }
        });
        // Saves the address currently shown with latLngDest, the place that it names: the current
        // position until a search, then the found place.
        Layout_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmptyString also rejects the literal text "null", so such an address is never
                // saved.
                if (isEmptyString(textViewAddress.getText().toString())) {
                    Toast.makeText(SearchAddress.this, "Address Not Found", Toast.LENGTH_SHORT).show();
                } else {
                    // Coordinates are stored as decimal strings, e.g. 12.5 becomes "12.5"; when
                    // InsertLocation returns false, no message is shown.
                    boolean saved = locationDb.InsertLocation(textViewAddress.getText().toString(), String.valueOf(latLngDest.latitude), String.valueOf(latLngDest.longitude));
                    if (saved) {
                        Toast.makeText(SearchAddress.this, "Saved Successfully", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * Asks for confirmation in a dialog, then sends a maps link for latLngDest through the system
     * share sheet.
     */
    public void shareLocation()
    {
        if (latLngDest == null) {
            Toast.makeText(SearchAddress.this, "Address Not Found", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a missing string resource is caught here, from the getString call for the app name.
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // The dialog shows the app name as its title, because the second setTitle call
            // replaces the first; setCancelable(false) means only the two buttons close it.
            alertDialogBuilder
                    .setCancelable(false)
                    .setTitle("Share With Family and Friends")
                    .setTitle(getResources().getString(R.string.app_name))
                    .setPositiveButton("Share",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                            // latLngDest is set in onMapReady or by a search; until then
                            // shareLocation shows no dialog. Example: 12.5 and -3.25 give
                            // "...q=loc:12.5,-3.25".
                            String shareBody = "http://maps.google.com/maps?q=loc:" + latLngDest.latitude + "," + latLngDest.longitude;

                            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");

                            // The subject is the typed search text, not the resolved address, so
                            // it may be empty before any search.
                            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, editTextAddress.getText().toString());
                            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

                            // The chooser lets the user pick the receiving app each time instead
                            // of using a default.
                            startActivity(Intent.createChooser(sharingIntent, "Share Using"));

                        }
                    })
                    .setNegativeButton("No",new DialogInterface.OnClickListener() {
                        // Does nothing beyond the dismissal that any AlertDialog button causes.
                        public void onClick(DialogInterface dialog,int id) {
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result decides. An empty array, as for a cancelled request, also finishes
        // the activity.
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
    public void onMapReady(GoogleMap googleMap){
        mMap = googleMap;
        // Needs location permission already granted; the Maps SDK throws SecurityException
        // otherwise.
        mMap.setMyLocationEnabled(true);
        LatLng latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        // Same camera as showOnMap: zoom 17, rotated 90 degrees and tilted 40 degrees, centred on
        // the GPS fix.
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude())).zoom(17).bearing(90).tilt(40).build()));
        mMap.addMarker(new MarkerOptions().position(latLng).title("Current Position"));
        // Satellite imagery is set only here, so it applies to every later search on this map.
        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        mMapView.onMapReady(mMap);
        mMapView.setGoogleMapPadding(0, 24, 24, 0);
        // Makes save and share work before any search, using the current position.
        latLngDest = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        // A failed reverse lookup yields an empty string, which the save handler then reports as
        // Address Not Found.
        textViewAddress.setText(getCompleteAddressString(gpsTracker.getLatitude(), gpsTracker.getLongitude()));
    }
    /**
     * Geocoder lookups block the calling thread, here the UI thread, until the result or an error
     * returns.
     */
    public void getLocationFromAddress(String strAddress) {
        Geocoder coder = new Geocoder(this);
        List<Address> address;
        try {
            // Up to 5 matches are requested, but only the first is used. No match leaves the map
            // and fields unchanged, and an IOException shows a message.
            address = coder.getFromLocationName(strAddress, 5);
            if (address != null && address.size() > 0) {
                Address location = address.get(0);
                latLngDest = new LatLng(location.getLatitude(), location.getLongitude());
                destinationName = strAddress;
                editTextAddress.setText(destinationName);
                showOnMap(latLngDest, destinationName);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            showMessage("Address Search Failed");
        }
    }
    /**
     * Reverse-geocodes one result and joins its address lines, each followed by a newline; any
     * exception yields the empty string.
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                // An empty result list makes get(0) throw, and the catch below turns that into the
                // empty string.
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");
                // getMaxAddressLineIndex is -1 when there are no lines, so the loop is skipped.
                // Two lines "A" and "B" give "A\nB\n".
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strAdd;
    }
    /**
     * True for null, for text that is blank after trimming, and for "null" after trimming, e.g. "
     * null ".
     */
    public static boolean isEmptyString(String text) {
        return (text == null || text.trim().equals("null") || text.trim().length() <= 0);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void showMessage(String message) {
        // The snackbar is anchored to the parent layout, which must already be found, so this is
        // only valid after onCreate has set relativeLayoutParent.
        Snackbar.make(relativeLayoutParent, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Markers build up across searches because the map is never cleared. The label is the typed
     * query, not the geocoded address. Before onMapReady only the address is shown.
     */
    public void showOnMap(LatLng position, String title) {
        if (mMap != null) {
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(position).zoom(17).bearing(90).tilt(40).build()));
            mMap.addMarker(new MarkerOptions().position(position).title(title));
            mMapView.onMapReady(mMap);
            mMapView.setGoogleMapPadding(0, 24, 24, 0);
        }
        textViewAddress.setText(title);
    }
    /**
     * Builds a 50dp banner with the placement id from resources, adds it to the layout's
     * container, then starts loading it.
     */
    private void bannerAd() {
        AdView mAdView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(mAdView);
        mAdView.loadAd();
    }
}
