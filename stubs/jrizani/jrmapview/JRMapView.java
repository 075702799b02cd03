package jrizani.jrmapview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Stand-in for the JRMapView library, which no registry here serves. Without the location
 * permission it asks the hosting activity for it and hands out no map; with it, onResume hands a
 * stand-in GoogleMap to the callback once the view's looper gets to it, as the real map does.
 */
public class JRMapView extends FrameLayout {
    private OnMapReadyCallback callback;
    private GoogleMap googleMap;

    public JRMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState, OnMapReadyCallback callback) {
        this.callback = callback;
        if (!hasPermission()) {
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    public void onResume() {
        if (hasPermission()) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapReady(new GoogleMap());
                }
            });
        }
    }

    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    public void setGoogleMapPadding(int left, int top, int right, int bottom) {
        googleMap.setPadding(left, top, right, bottom);
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
