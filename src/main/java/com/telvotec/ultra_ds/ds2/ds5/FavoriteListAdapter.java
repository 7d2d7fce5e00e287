/*
 * Adapts the shared list adapter for favorite games. A diff callback matches rows by game id and
 * rebinds them when the favorite flag changes. Each bound row gets a long-click listener. Static
 * accessors expose the list item and view model to the listener classes.
 */
package com.telvotec.ultra_ds.ds2.ds5;

import app.db.entity.Game;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.telvotec.ultra_ds.ds2.ds1.BaseNormalListAdapter;
import com.telvotec.ultra_ds.ds2.ds1.BaseNormalViewHolder;

public class FavoriteListAdapter extends BaseNormalListAdapter {

    public FavoriteViewModel viewModel;
    public static DiffUtil.ItemCallback<Game> diffCallback = new DiffUtil.ItemCallback<Game>() {
        @Override
        public boolean areItemsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            // Ids are compared ignoring case, so ids such as "AbC" and "abc" count as the same
            // game.
            return oldItem.getUuuId().equalsIgnoreCase(newItem.getUuuId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Game oldItem, @NonNull Game newItem) {
            // Only the favorite flag is compared beyond the id, so changes to other fields do not
            // rebind a row through diffing.
            return oldItem.getUuuId().equalsIgnoreCase(newItem.getUuuId()) && oldItem.isFav() == newItem.isFav();
        }
    };

    public FavoriteListAdapter(FavoriteViewModel viewModel) {
        super(diffCallback);
        this.viewModel = viewModel;
    }

    // Gives the item listeners access to the protected list item
    public static Game getItemAt(FavoriteListAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    public static FavoriteViewModel getViewModel(FavoriteListAdapter adapter) {
        return adapter.viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseNormalViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The listener keeps the holder, not the position, so the row is found again when removal
        // is confirmed.
        holder.binding.getRoot().setOnLongClickListener(new ItemLongClickListener(this, holder));
    }
}
