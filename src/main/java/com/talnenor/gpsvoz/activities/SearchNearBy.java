/*
 * Shows the current GPS position on a map with a bottom sheet holding a three-column grid of place
 * categories. onCreate sets up the map view, the sheet and the grid, and setViewAllData fills
 * AllItemsList and binds it to the adapter. Tapping a tile reads its name from AllItemsList at the
 * tapped position and opens a geo query for that category around the current position in the
 * Google Maps app. It then resets this activity's map to a single marker at a wider zoom.
 * onMapReady fills mMap and draws the first marker, and the tap handler skips its map step until
 * that has happened.
 */
package com.talnenor.gpsvoz.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talnenor.gpsvoz.R;
import com.talnenor.gpsvoz.adapter_helpers.BottomSheetItems;
import com.talnenor.gpsvoz.adapters.NearByAdapter;
import com.talnenor.gpsvoz.helpers.GPSTracker;
import com.talnenor.gpsvoz.recyclerhelper.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

import jrizani.jrmapview.JRMapView;

public class SearchNearBy extends FragmentActivity implements OnMapReadyCallback {
    /**
     * Null until onMapReady runs; the tap handler checks it before touching the map.
     */
    public GoogleMap mMap;
    private Bundle savedInstanceState;
    private JRMapView mMapView;
    GPSTracker gpsTracker;
    LinearLayout layoutBottomSheet;
    BottomSheetBehavior sheetBehavior;
    /**
     * Backs the grid; list positions equal adapter positions, which the tap handler relies on to
     * find the tapped category.
     */
    List<BottomSheetItems> AllItemsList = new ArrayList<>();
    RecyclerView RecyclerView_NearBy;
    NearByAdapter NearByAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_near_by);
        layoutBottomSheet = findViewById(R.id.bottom_sheet);
        gpsTracker = new GPSTracker(this);
        mMapView = findViewById(R.id.googleView);
        // The activity is the OnMapReadyCallback, so onMapReady fills mMap later.
        mMapView.onCreate(savedInstanceState, this);
        mMapView.onResume();
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        // With hiding off, the sheet can be dragged down only to its collapsed height, not off
        // screen.
        sheetBehavior.setHideable(false);
        RecyclerView_NearBy = findViewById(R.id.rec);
        // Must follow the RecyclerView lookup above, since setViewAllData attaches the adapter to
        // it.
        setViewAllData();
// set callback for changes
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            // Both sheet callbacks are empty, so sheet movement triggers nothing here.
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // RecyclerTouchListener turns touches on the grid into item positions for the handlers
        // below.
        RecyclerView_NearBy.addOnItemTouchListener(new RecyclerTouchListener(this, RecyclerView_NearBy, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The sheet folds down before the external search opens.
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // The stored names are already lowercase, so toLowerCase leaves them as they are,
                // e.g. "gas_station".
                String strCategory = AllItemsList.get(position).getStrName().toLowerCase();
                // At latitude 12.5 and longitude -3.25, the gas_station tile gives
                // "geo:12.5,-3.25?q=gas_station"; underscores reach the query as they are.
                String geoUri = "geo:" + gpsTracker.getLatitude() + "," + gpsTracker.getLongitude() + "?q=" + strCategory;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                // Restricting the intent to the Google Maps package sends it there directly, with
                // no app chooser.
                intent.setPackage("com.google.android.apps.maps");
                startActivity(intent);
                // mMap is null until onMapReady; a tile tapped before that only opens the search.
                if (mMap == null) {
                    return;
                }
                // Clearing removes every marker, including the one from onMapReady, so only the
                // fresh Current Position marker remains.
                mMap.clear();

                LatLng source = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                // Zoom 13 is wider than the zoom 17 used in onMapReady, so the area around the
                // position is visible after a tap.
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude())).zoom(13).bearing(90).tilt(40).build()));
                mMap.addMarker(new MarkerOptions().position(source).title("Current Position"));

            }

            // Long presses on a tile do nothing.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result decides; an empty array, as for a cancelled request, finishes the
        // activity.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The savedInstanceState field is never assigned here, so the map view is rebuilt with
            // null state.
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
        LatLng latLng = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude())).zoom(17).bearing(90).tilt(40).build()));
        mMap.addMarker(new MarkerOptions().position(latLng).title("Current Position"));
        mMapView.onMapReady(mMap);
        mMapView.setGoogleMapPadding(0, 24, 24, 0);
    }

    private void setViewAllData() {
        // Clearing first keeps a second call from doubling the 39 entries added below.
        if (AllItemsList.size() > 0) {
            AllItemsList.clear();
        }
        //Nearby Places
        AllItemsList.add(new BottomSheetItems("restaurant", R.drawable.resturant));
        AllItemsList.add(new BottomSheetItems("cafe", R.drawable.cafe_card));
        AllItemsList.add(new BottomSheetItems("gas_station", R.drawable.gas_station));
        AllItemsList.add(new BottomSheetItems("atm", R.drawable.atm));
        AllItemsList.add(new BottomSheetItems("pharmacy", R.drawable.medicine));
        AllItemsList.add(new BottomSheetItems("convenience_store", R.drawable.shop));
        AllItemsList.add(new BottomSheetItems("lodging", R.drawable.loadging));
        AllItemsList.add(new BottomSheetItems("bar", R.drawable.bar));
        AllItemsList.add(new BottomSheetItems("parking", R.drawable.parking));
        AllItemsList.add(new BottomSheetItems("department_store", R.drawable.department));
        AllItemsList.add(new BottomSheetItems("post_office", R.drawable.post_office));
        AllItemsList.add(new BottomSheetItems("bank", R.drawable.bank));
        AllItemsList.add(new BottomSheetItems("hospital", R.drawable.hospital));
        AllItemsList.add(new BottomSheetItems("bus_station", R.drawable.bus_stop));
        AllItemsList.add(new BottomSheetItems("subway_station", R.drawable.subway));
        AllItemsList.add(new BottomSheetItems("church", R.drawable.church));
        AllItemsList.add(new BottomSheetItems("gym", R.drawable.weightlifting));
        AllItemsList.add(new BottomSheetItems("movie_theater", R.drawable.movie_theater));
        AllItemsList.add(new BottomSheetItems("airport", R.drawable.airport));
        AllItemsList.add(new BottomSheetItems("police", R.drawable.policeman));
        AllItemsList.add(new BottomSheetItems("taxi_stand", R.drawable.taxi_stand));
        AllItemsList.add(new BottomSheetItems("train_station", R.drawable.train));
        AllItemsList.add(new BottomSheetItems("park", R.drawable.park));
        AllItemsList.add(new BottomSheetItems("zoo", R.drawable.zoo));
        AllItemsList.add(new BottomSheetItems("shopping_mall", R.drawable.shopping_cart));
        AllItemsList.add(new BottomSheetItems("night_club", R.drawable.club));
        AllItemsList.add(new BottomSheetItems("art_gallery", R.drawable.gallery));
        AllItemsList.add(new BottomSheetItems("bakery", R.drawable.bakery));
        AllItemsList.add(new BottomSheetItems("beauty_salon", R.drawable.salon));
        AllItemsList.add(new BottomSheetItems("book_store", R.drawable.book_store));
        AllItemsList.add(new BottomSheetItems("courthouse", R.drawable.courthouse));
        AllItemsList.add(new BottomSheetItems("hardware_store", R.drawable.storing));
        AllItemsList.add(new BottomSheetItems("hindu_temple", R.drawable.temple));
        AllItemsList.add(new BottomSheetItems("jewelry_store", R.drawable.jewler));
        AllItemsList.add(new BottomSheetItems("laundry", R.drawable.laundry));
        AllItemsList.add(new BottomSheetItems("library", R.drawable.library));
        AllItemsList.add(new BottomSheetItems("museum", R.drawable.museum));
        AllItemsList.add(new BottomSheetItems("pet_store", R.drawable.pet_shop));
        AllItemsList.add(new BottomSheetItems("stadium", R.drawable.stadium));


        // Each entry pairs a lowercase name, later used as the search text, with its icon.
        NearByAdapter = new NearByAdapter(AllItemsList, this);
        // Three columns: the 39 entries fill 13 rows.
        RecyclerView_NearBy.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerView_NearBy.setItemAnimator(new DefaultItemAnimator());
        RecyclerView_NearBy.setAdapter(NearByAdapter);

    }

    @Override
    public void onBackPressed() {
        finish();
    }


}
