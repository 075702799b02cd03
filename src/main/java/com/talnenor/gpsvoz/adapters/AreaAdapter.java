/*
 * Lists stored areas in a RecyclerView with per-row delete and share buttons, showing only each
 * area's text. Delete asks AreaDb to remove the record by its id. On success it drops the entry
 * from the held list and redraws everything. Sharing sends the area text as both subject and body
 * through an app chooser, after a confirm dialog.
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
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talnenor.gpsvoz.R;
import com.talnenor.gpsvoz.adapter_helpers.AreaItems;
import com.talnenor.gpsvoz.helpers.AreaDb;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.MyViewHolder> {

    private List<AreaItems> ItemList;
    private AreaDb areaDb;
    public Context context;

    public AreaAdapter(List<AreaItems> areaList, Context context) {
        this.ItemList = areaList;
        this.context=context;
        // Uses the field just assigned above, so it must stay after that line.
        this.areaDb=new AreaDb(this.context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_all_areas, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

     // Captured for the listeners, which use its id for deletion and its text for sharing.
     final AreaItems areaItems = ItemList.get(position);

        holder.TvAreaValue.setText(areaItems.getStrArea());

        holder.BtnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is changed only when removeArea reports success; otherwise a toast
                // appears and the row stays.
                if (areaDb.removeArea(areaItems.getStrID())) {
                    // Removes by the position captured at bind time. The full refresh on the next
                    // line rebinds every row with fresh positions. Deleting row 2 of 5 leaves 4
                    // rows bound as 0 to 3. Without that rebind, a later tap could use a stale
                    // index and remove the wrong entry or go out of range.
                    ItemList.remove(position);
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(context, "Unable To Delete", Toast.LENGTH_SHORT).show();
                }
            }
        });


        holder.BtnShare.setOnClickListener(new View.OnClickListener() {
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
                            // Body and subject are the same unmodified area text.
                            String shareBody = areaItems.getStrArea();

                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, areaItems.getStrArea());
                            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                            context.startActivity(Intent.createChooser(sharingIntent, "Share Using"));
                        }

                    });

                    // An empty handler still closes the dialog, since AlertDialog buttons dismiss
                    // it after their listener runs.
                    adb.setNegativeButton("No", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    adb.create().show();


                } catch (Resources.NotFoundException e) {
                    // Only the getString title lookup can raise this. The dialog is then not
                    // shown.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the held list, so successful deletes shrink it.
        return ItemList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView TvAreaValue;
        Button BtnShare;
        Button BtnDel;


        MyViewHolder(View view) {
            super(view);
            TvAreaValue = view.findViewById(R.id.area_value);
            BtnDel = view.findViewById(R.id.btn_del);
            BtnShare = view.findViewById(R.id.btn_share);
        }
    }
}
