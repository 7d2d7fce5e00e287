/*
 * Lists the games that match a search on one console, with results paged by a SearchViewModel. The
 * console extra is required, and the view model receives it before any search. Each change to the
 * query goes to viewModel.search. Each new page list that the view model publishes is handed to
 * the adapter, which diffs it against the rows on screen.
 */
package com.telvotec.ultra_ds.ds2.ds11;

import app.db.entity.Game;
import app.launcher.DialogUtils;
import app.launcher.GameLauncher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import com.telvotec.ultra_ds.databinding.AbcNdsActivityGameSearchBinding;
import com.telvotec.ultra_ds.ds2.ds1.BaseNormalListAdapter;
import com.telvotec.ultra_ds.ds3.CommonUtils;
import com.telvotec.ultra_ds.nds.R;

/**
 * Searches game file names on one console, or on all of them (extra "extra_console" = "All").
 */
public class SUDSearchActivity extends AppCompatActivity {

    public AbcNdsActivityGameSearchBinding binding;
    public SearchViewModel viewModel;
    public BaseNormalListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String console = getIntent().getStringExtra("extra_console");
        // A missing or empty console closes the screen before any layout is set; the return stops
        // the rest of onCreate from running.
        if (TextUtils.isEmpty(console)) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.abc_nds_activity_game_search);
        DialogUtils.setupToolbar(this, binding.toolbar, true);
        setTitle(GameLauncher.getConsoleTitle(this, console));

        adapter = new BaseNormalListAdapter();
        // Set before any row binds, because each row's action button passes this activity on when
        // a downloaded game is played.
        adapter.setActivity(this);
        binding.recyclerView.setAdapter(adapter);

        // Obtained through ViewModelProviders, so the same view model survives a configuration
        // change.
        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        viewModel.setConsole(console);
        viewModel.games.observe(this, new Observer<PagedList<Game>>() {
            @Override
            public void onChanged(PagedList<Game> games) {
                adapter.submitList(games);
            }
        });

        // Both typing and submitting run a search; submitting also hides the keyboard.
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                CommonUtils.hideKeyboard(SUDSearchActivity.this, binding.searchView);
                viewModel.search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                viewModel.search(newText);
                return true;
            }
        });
        // Searches once with the text already in the box, so results appear before the user types
        // anything.
        viewModel.search(binding.searchView.getQuery().toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button finishes this screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
