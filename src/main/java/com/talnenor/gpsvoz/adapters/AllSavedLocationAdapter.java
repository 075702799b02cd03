/*
 * Lists saved places in a RecyclerView, one row per LocationItems, each with delete, view and
 * share actions. The list passed in is kept by reference, and every row reads from it. A delete
 * removes the record through LocationDb first and then takes the item out of that same list.
 * Viewing hands the name and a parsed LatLng to ViewSavedLocation through its static fields before
 * starting it. Sharing wraps the raw coordinate strings in a maps query text.
 */
package com.talnenor.gpsvoz.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.talnenor.gpsvoz.R;
import com.talnenor.gpsvoz.activities.ViewSavedLocation;
import com.talnenor.gpsvoz.adapter_helpers.LocationItems;
import com.talnenor.gpsvoz.helpers.LocationDb;

import java.util.List;

public class AllSavedLocationAdapter extends RecyclerView.Adapter<AllSavedLocationAdapter.MyViewHolder> {

    private List<LocationItems> ItemList;
    private LocationDb locationDb;
    public Context context;

    public AllSavedLocationAdapter(List<LocationItems> locationList, Context context) {
        // One database helper, built from the given context, serves the delete listener of every
        // row.
        this.locationDb = new LocationDb(context);
        this.ItemList = locationList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.saved_places_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Listeners below capture this item object, not the position, so each acts on the place
        // this row was bound to.
        final LocationItems locationItems = ItemList.get(position);

        holder.TvPlaceName.setText(locationItems.getStrName());
        holder.TvPlaceLat.setText(locationItems.getStr_Lat());
        holder.TvPlaceLng.setText(locationItems.getStr_Long());

        holder.Layout_Del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list and view change only when the database reports success. On failure the
                // row stays and a toast says so.
                if (locationDb.DeleteSavePlace(locationItems.getLocationID())) {
                    notifyDataSetChanged();
                    Toast.makeText(context, "Successfully Deleted", Toast.LENGTH_SHORT).show();
                    // Removes by object, and LocationItems does not override equals, so this drops
                    // the exact item, whatever its current index.
                    ItemList.remove(locationItems);
                    // Refreshing after the removal makes getItemCount and every rebound row match
                    // the shorter list.
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(context, "Unable To Delete", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.Layout_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intent carries no extras, so the place reaches ViewSavedLocation only
                // through these static fields, which must be set before startActivity.
                // Double.parseDouble throws NumberFormatException on non-numeric text. Lat "31.5"
                // and long "74.3" become LatLng(31.5, 74.3).
                ViewSavedLocation.PlaceName = locationItems.getStrName();
                ViewSavedLocation.PositionToShow = new LatLng(Double.parseDouble(locationItems.getStr_Lat()), Double.parseDouble(locationItems.getStr_Long()));
                context.startActivity(new Intent(context,ViewSavedLocation.class));
            }
        });

        holder.Layout_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    AlertDialog.Builder adb = new AlertDialog.Builder(context);
                    // Back and outside taps do not close the dialog, so it ends only through Share
                    // or No.
                    adb.setCancelable(false);
                    adb.setTitle("Share With Family and Friends");
                    // This second setTitle replaces the first, so the dialog shows the app name.
                    adb.setTitle(context.getResources().getString(R.string.app_name));

                    adb.setPositiveButton("Share", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The coordinates go in unparsed. Lat "31.5" and long "74.3" give a
                            // query ending in loc:31.5,74.3.
                            String shareBody = "http://maps.google.com/maps?q=loc:" + locationItems.getStr_Lat() + "," + locationItems.getStr_Long();

                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, locationItems.getStrName());
                            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            // The chooser asks which app receives the text. The place name rides
                            // along as the subject.
                            context.startActivity(Intent.createChooser(sharingIntent, "Share Using"));
                        }

                    });

                    // An empty handler still closes the dialog, because AlertDialog buttons
                    // dismiss it after their listener runs.
                    adb.setNegativeButton("No", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    adb.create().show();


                } catch (Resources.NotFoundException e) {
                    // Only thrown from the getString title lookup. The dialog is then never shown,
                    // and the tap does nothing further.
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so removals made by the delete listener shrink it.
        return ItemList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView TvPlaceName;
        TextView TvPlaceLat;
        TextView TvPlaceLng;
        LinearLayout Layout_Del;
        LinearLayout Layout_Share;
        LinearLayout Layout_view;

        MyViewHolder(View view) {
            super(view);
            TvPlaceName = view.findViewById(R.id.place_name_adapter);
            TvPlaceLat = view.findViewById(R.id.tv_lat);
            TvPlaceLng = view.findViewById(R.id.tv_long);
            Layout_view = view.findViewById(R.id.layout_view);
            Layout_Share = view.findViewById(R.id.layout_share);
            Layout_Del = view.findViewById(R.id.layout_del);
        }
    }
}
