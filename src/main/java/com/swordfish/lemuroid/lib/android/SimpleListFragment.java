/*
 * Base list screen. Injection happens on attach, onCreateView inflates a list with an empty view
 * and forwards each tap by position, and onResume asks the subclass for fresh items every time the
 * fragment is shown.
 */
package com.swordfish.lemuroid.lib.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.telvotec.ultra_ds.nds.R;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

/** A fragment the injector fills in when attached, showing a plain list of items. */
public abstract class SimpleListFragment extends Fragment {
    public ListView listView;

    public abstract List<String> loadItems();

    public abstract void onItemClick(int position);

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lemuroid_fragment_list, container, false);
        listView = view.findViewById(R.id.lemuroid_list);
        // The empty view replaces the list whenever the adapter has no rows, and also before the
        // first adapter is set.
        listView.setEmptyView(view.findViewById(R.id.lemuroid_list_empty));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                SimpleListFragment.this.onItemClick(position);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter on each resume picks up library changes made while the screen was away.
        // loadItems runs here, on the main thread.
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, loadItems()));
    }
}
