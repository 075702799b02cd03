/*
 * Shows a vertical list whose rows are read from the database once, when the activity is created.
 * createAdapter is the one step a subclass replaces, and the layout and layout manager stay
 * shared.
 */
package com.talnenor.gpsvoz.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnenor.gpsvoz.R;
import com.talnenor.gpsvoz.adapters.AllSavedLocationAdapter;
import com.talnenor.gpsvoz.helpers.LocationDb;

/**
 * Lists the saved places; SavedAreas lists the saved areas in the same way.
 */
public class SavedLocations extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_list);
        RecyclerView recyclerView = findViewById(R.id.rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(createAdapter());
    }

    /**
     * Package-private hook called from onCreate; it reads every stored place into a list and hands
     * it to the adapter, with this activity as context.
     */
    RecyclerView.Adapter<?> createAdapter() {
        return new AllSavedLocationAdapter(new LocationDb(this).getAllLocations(), this);
    }
}
