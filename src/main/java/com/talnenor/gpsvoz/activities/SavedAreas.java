/*
 * Reuses the SavedLocations list screen and overrides only its adapter hook, so the rows come from
 * the areas table through AreaAdapter.
 */
package com.talnenor.gpsvoz.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.talnenor.gpsvoz.adapters.AreaAdapter;
import com.talnenor.gpsvoz.helpers.AreaDb;

/**
 * Lists the saved areas.
 */
public class SavedAreas extends SavedLocations {

    @Override
    RecyclerView.Adapter<?> createAdapter() {
        return new AreaAdapter(new AreaDb(this).getAllAreas(), this);
    }
}
