/*
 * Adapter for the home screen list. Position 0 always holds a header row with a console settings
 * button, and each later position holds one game. Game rows are drawn by BaseNormalViewHolder, and
 * the header by the nested HomeConsoleViewHolder. Tapping the settings button first shows a
 * watch-video dialog and opens the settings activity once it closes.
 */
package com.telvotec.ultra_ds.ds2.ds8.ds2;

import app.ads.resources.LayoutIds;
import app.ads.resources.ViewIds;
import app.db.entity.Game;
import app.launcher.DialogUtils;
import app.ads.AdCallback;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvotec.ultra_ds.ds2.ds1.BaseNormalViewHolder;
import com.telvotec.ultra_ds.ds2.ds4.EUDSmulatorSettingActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeRandomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list and fills it only through setItems, which copies entries in, so
     * later changes to the caller's list do not reach it.
     */
    public List<Game> items = new ArrayList<>();
    public final Activity activity;

    public HomeRandomAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null argument is ignored and the current rows stay. Any other list replaces all the
     * current items. The caller still has to call notifyDataSetChanged.
     */
    public void setItems(List<Game> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 games give 6 rows and an empty list gives the header alone.
        return 1 + items.size(); // one extra for consoleViewHolder
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header at type 0 binds nothing, because its button is wired up in its constructor.
        if (getItemViewType(position) != 0) {
            int index = toItemIndex(position);
            // Shifts the position by one to skip the header, so position 3 reads items[2]. A null
            // entry leaves the holder unbound.
            Game game = items.get(index);
            if (game != null) {
                ((BaseNormalViewHolder) holder).bind(activity, game);
            }
        }
        timber.log.Timber.d("HomeRandomAdapter onBindViewHolder position = %s", holder.getAdapterPosition());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HomeConsoleViewHolder(activity, LayoutInflater.from(parent.getContext()).inflate(LayoutIds.itemHomeConsole, parent, false));
        }
        return BaseNormalViewHolder.create(parent);
    }

    /**
     * Inverse of the header offset: the row at adapter position p shows the game at p - 1. It is
     * valid only for p >= 1.
     */
    public int toItemIndex(int position) {
        return position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }


    public static class HomeConsoleViewHolder extends RecyclerView.ViewHolder {

        public Activity activity;

        public HomeConsoleViewHolder(Activity activity, @NonNull View itemView) {
            super(itemView);
            this.activity = activity;
            // The button is made visible here, so its default visibility in the layout does not
            // matter for this screen.
            itemView.findViewById(ViewIds.consoleSettingButton).setVisibility(View.VISIBLE);
            itemView.findViewById(ViewIds.consoleSettingButton).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    DialogUtils.showWatchVideoDialog(HomeConsoleViewHolder.this.activity, new AdCallback() {

                        @Override
                        public void onAdClosed(boolean watchFinish) {
                            view.getContext().startActivity(new Intent(view.getContext(), EUDSmulatorSettingActivity.class));
                        }
                    },true);
                }
            });

        }
    }

}
