/*
 * Binds a list of BottomSheetItems into a RecyclerView, one row per item, showing its name and
 * image. Rows have no click handling. The list is kept by reference and read on every bind and
 * count, so the row count follows that list.
 */
package com.talnenor.gpsvoz.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnenor.gpsvoz.R;
import com.talnenor.gpsvoz.adapter_helpers.BottomSheetItems;

import java.util.List;

public class NearByAdapter extends RecyclerView.Adapter<NearByAdapter.MyViewHolder> {
    private List<BottomSheetItems> ItemList;
    private Context context;

    public NearByAdapter(List<BottomSheetItems> itemList, Context context) {
        this.ItemList = itemList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_near_by, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final BottomSheetItems bottomSheetItems = ItemList.get(position);

        holder.TvName.setText(bottomSheetItems.getStrName());
        // The int is treated as a drawable resource id and loaded into the row's ImageView.
        holder.imageView_place.setImageResource(bottomSheetItems.getImg());
    }

    @Override
    public int getItemCount() {
        // The count comes from the held list, so it changes only if that list is changed outside
        // this adapter.
        return ItemList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView TvName;
        ImageView imageView_place;

        MyViewHolder(View view) {
            super(view);
            // Both ids must exist in adapter_near_by. Otherwise findViewById returns null, and the
            // setText and setImageResource calls in onBindViewHolder fail.
            TvName = view.findViewById(R.id.title_view_all_adapter);
            imageView_place = view.findViewById(R.id.img_view_all_adapter);
        }
    }
}
