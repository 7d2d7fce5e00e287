/*
 * Lists six fixed emulator types in a RecyclerView and lets the user open each one or get it. The
 * constructor fills the list once. Each bound row asks EmulatorLauncher whether that emulator is
 * available and shows availability text and colour to match. Tapping a row checks availability
 * again and then launches the emulator plugin or opens its store page.
 */
package com.telvotec.ultra_ds.ds2.ds4;

import app.ads.resources.ColorIds;
import app.ads.resources.LayoutIds;
import app.ads.resources.StringIds;
import app.ads.resources.ViewIds;
import app.launcher.EmulatorLauncher;
import app.launcher.EmulatorTypes;
import app.launcher.GameLauncher;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class EmulatorSettingAdapter extends RecyclerView.Adapter<EmulatorSettingAdapter.SettingViewHolder> {

    /**
     * Row data, in display order; row n shows items.get(n).
     */
    public ArrayList<EmulatorTypes.EmulatorType> items = new ArrayList<>();
    public Activity activity;

    public EmulatorSettingAdapter(Activity activity) {
        super();
        this.activity = activity;
        // initItems only appends, so calling it a second time would list all six types twice.
        initItems();
    }

    public final void initItems() {
        items.add(EmulatorTypes.ALL_IN_ONE);
        items.add(EmulatorTypes.PSP);
        items.add(EmulatorTypes.N64);
        items.add(EmulatorTypes.DREAMCAST);
        items.add(EmulatorTypes.WII);
        items.add(EmulatorTypes.PSX);
    }

    @Override
    public void onBindViewHolder(@NonNull final SettingViewHolder holder, int position) {
        // The holder's current adapter position is used instead of the bind argument, and only the
        // item at that position is bound.
        final EmulatorTypes.EmulatorType item = items.get(holder.getAdapterPosition());

        if (item != null) {

            final Context context = holder.itemView.getContext();
            // Availability is looked up by the type's name, while the row text shows its label.
            boolean available = EmulatorLauncher.isEmulatorAvailable(context, item.name);
            holder.textView.setText(available ?
                    context.getString(StringIds.emulatorAvailable, item.label) : context.getString(StringIds.emulatorNotAvailable, item.label));
            holder.textView.setTextColor(available ?
                    context.getResources().getColor(ColorIds.availableText) : context.getResources().getColor(ColorIds.unavailableText));

            // Opens the emulator when it is available, otherwise its store page
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Availability is checked again at click time, so a row bound before the
                    // emulator was installed still launches it once it is present.
                    if (EmulatorLauncher.isEmulatorAvailable(context, item.name)) {
                        GameLauncher.openEmulatorPlugin(activity, item.name);
                    } else {
                        EmulatorLauncher.openStorePage(activity, item.name);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.emulatorSettingItem, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SettingViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView textView;
        public SettingViewHolder(@NonNull View itemView) {
            super(itemView);
            // The text view is looked up once per inflated row and reused on every rebind.
            textView = itemView.findViewById(ViewIds.settingName);
        }
    }
}
