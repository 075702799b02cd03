/*
 * Builds the home screen and binds each of its five buttons to start one activity through an
 * explicit intent, so a button only ever opens the screen it was given in onCreate.
 */
package com.talnenor.gpsvoz.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.talnenor.gpsvoz.R;

/**
 * The launcher: one button per screen.
 */
public class MainActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the open calls, because open looks each button up in it;
        // an id missing from the layout makes findViewById return null.
        setContentView(R.layout.activity_main);
        open(R.id.btn_search_address, SearchAddress.class);
        open(R.id.btn_near_by, SearchNearBy.class);
        open(R.id.btn_traffic_map, TrafficMap.class);
        open(R.id.btn_saved_places, SavedLocations.class);
        open(R.id.btn_saved_areas, SavedAreas.class);
    }

    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
