/*
 * Binds a list of shop Items to RecyclerView cards inflated from item_shop_card. It draws only
 * each item's image resource and does not show names or categories. The list is kept as passed in,
 * so the adapter's size and contents follow it.
 */
package com.garterix.myapplication.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garterix.myapplication.R;

import java.util.List;

/**
 * Shows each item's image in a card.
 */
public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

    private List<Item> data;

    public ShopAdapter(List<Item> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_shop_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image is set on every bind because a recycled holder still shows the previous item's
        // image.
        holder.image.setImageResource(data.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder, not on every bind.
            image = itemView.findViewById(R.id.image);
        }
    }
}
