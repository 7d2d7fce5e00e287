/*
 * Shows a paged list of games for the one console named in the "extra_console" extra, and lets the
 * user narrow it with a filter popup that has region, language and genre chips and a sort choice.
 * onCreate has GameListViewModel build the list and post an unfiltered first query.
 * EmptyViewObserver receives each new page list, takes down the loading popup and hands the list
 * to the adapter. Closing the filter popup puts the loading popup up again and posts the chip
 * choices as a new query, so each filter round shows loading until its result arrives. While the
 * screen is resumed, download events from FetchRegistry refresh the adapter's rows.
 */
package com.telvotec.ultra_ds.ds2.ds7;

import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.FetchListener;
import app.download.manager.FetchRegistry;
import app.ads.resources.MenuIds;
import app.ads.resources.LayoutIds;
import app.ads.resources.StringIds;
import app.ads.resources.ThemeIds;
import app.ads.resources.ViewIds;
import app.db.entity.Game;
import app.launcher.AppExecutors;
import app.launcher.DialogUtils;
import app.launcher.GameLauncher;
import app.launcher.RateDialogs;
import app.billing.BillingHelper;
import timber.log.Timber;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tonyodev.fetch2.Download;
import com.telvotec.ultra_ds.databinding.AbcNdsActivityGameListBinding;
import com.telvotec.ultra_ds.ds2.ds1.BaseNormalListAdapter;
import com.telvotec.ultra_ds.ds2.ds11.SUDSearchActivity;
import com.telvotec.ultra_ds.ds3.CommonUtils;

import java.util.List;

public class GUDSameListActivity extends AppCompatActivity {

    public AbcNdsActivityGameListBinding binding;
    public GameListViewModel viewModel;

    /**
     * Created on the first filter tap and kept for the activity's life, so later taps reopen the
     * same popup with its chips and choices intact. It stays null until then, and
     * EmptyViewObserver uses that to tell the unfiltered start apart from a filtered result.
     */
    public FilterGamePopupView filterPopup;
    /**
     * Holds the loading popup from initPopupView. Each call to initPopupView replaces the
     * reference, so only the most recent loading popup is tracked.
     */
    public BasePopupView popupView;

    public BaseNormalListAdapter adapter;

    /**
     * Does nothing when no loading popup exists or it is already hidden, so each list update can
     * call it without checking first.
     */
    public final void dismissPopup() {
        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();
        }
    }

    /**
     * The popup is built only once. Later calls just show it again if it is hidden, and they do
     * not reload the chip values.
     */
    public final void showFilterPopup() {
        if (filterPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(this);

            builder.atView(binding.toolbar);

            builder.setPopupCallback(new SimpleCallback() {

                @Override
                public void onShow() {
                    Timber.d("CustomPartShadowPopupView onShow");
                }

                @Override
                public void onDismiss() {
                    // Closing the popup is what applies the filter. A loading popup goes up first,
                    // then the chosen values are posted as a query, and the list update that
                    // follows in EmptyViewObserver takes the loading popup down. The arguments
                    // follow postQuery's order: genre, region, sort flag, language.
                    GUDSameListActivity.this.initPopupView();
                    viewModel.postQuery(filterPopup.getGenre(),
                        filterPopup.getRegion(), filterPopup.isAscending(), filterPopup.getLanguage());
                }
            });

            BasePopupView popup = new FilterGamePopupView(this);
            builder.asCustom(popup);
            // The popup is shown before the chip values load, so its region, language and genre
            // groups stay empty until the background reads below return.
            popup.show();

            // Stored here, before the background task below reads it back on the main thread.
            filterPopup = (FilterGamePopupView) popup;

            // Load the filter values off the main thread, then fill the chip groups on it
            AppExecutors.getInstance().getDiskExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // These DAO reads block, which is why they run on the disk executor. They use
                    // the console that loadGames stored.
                    List<String> regions = viewModel.getRegions();
                    List<String> languages = viewModel.getLanguages();
                    List<String> genres = viewModel.getGenres();

                    AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Each add method starts its group with an "All" chip and looks up the
                            // group first if onCreate has not done so yet.
                            filterPopup.addRegionsTo(regions);
                            filterPopup.addLanguagesTo(languages);
                            filterPopup.addGenresTo(genres);
                        }
                    });
                }
            });
        } else if (!filterPopup.isShow()) {
            filterPopup.show();
        }
    }

    /**
     * Paired with dismissPopup in EmptyViewObserver, which closes this popup when the next list
     * arrives.
     */
    public final void initPopupView() {
        popupView = DialogUtils.showLoading(this, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        final String console = intent.getStringExtra("extra_console");

        // Without a console there is nothing to query, so the activity closes before any view
        // exists. The rest of the class assumes that binding and viewModel are set.
        if (TextUtils.isEmpty(console)) {
            finish();
            return;
        }

        // The loading popup goes up before the first query and is taken down by the first list
        // delivered to EmptyViewObserver.
        initPopupView();

        binding = DataBindingUtil.setContentView(this, LayoutIds.activityGameList);

        DialogUtils.setupToolbar(this, binding.toolbar, true);
        setTitle(GameLauncher.getConsoleResId(console));

        viewModel = ViewModelProviders.of(this).get(GameListViewModel.class);

        // This must run before games is observed, because loadGames creates the games LiveData and
        // posts the first unfiltered query.
        viewModel.loadGames(console);

        EmptyViewObserver observer = new EmptyViewObserver();

        // Delivery is tied to this activity's lifecycle and starts only once the activity is
        // started, by which time the adapter below has been set.
        viewModel.games.observe(this, observer);

        adapter = new BaseNormalListAdapter();
        adapter.setActivity(this);
        binding.recyclerView.setAdapter(adapter);

        // A new query replaces the whole list. When rows move away from the top, or when any rows
        // are removed, the view scrolls back to the first item so the new result is seen from its
        // start. Scroll errors are caught and dropped.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                Timber.d("GameListActivity AdapterDataObserver onItemRangeMoved " +
                    "fromPosition = " + fromPosition + " toPosition = " + toPosition +
                    " itemCount = " + itemCount);
                // A move whose target is position 0 does not scroll.
                if (toPosition != 0) {
                    try {
                        binding.recyclerView.scrollToPosition(0);
                    } catch (Exception | Error ignored) {}
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                Timber.d("GameListActivity AdapterDataObserver onItemRangeRemoved " +
                    "positionStart = " + positionStart + " itemCount = " + itemCount);
                try {
                    binding.recyclerView.scrollToPosition(0);
                } catch (Exception | Error ignored) {}
            }
        });

        RateDialogs.maybeShowRate(this, getString(StringIds.app_name), 2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menuGameList, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // Only the home case consumes the event here. Filter and search fall through to the
        // superclass result.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == ViewIds.actionFilter) { //filter
            try {
                // Any Exception or Error from building or showing the popup is caught and dropped,
                // and the screen stays as it was.
                showFilterPopup();
            } catch (Exception | Error ignored) {}
        } else if (id == ViewIds.actionSearch) { //search
            // Search opens for the same console that this list shows.
            startActivity(new Intent(this, SUDSearchActivity.class)
                .putExtra("extra_console", viewModel.console));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is removed here and added again in onResume, so download events reach the
        // adapter only while the activity is in front.
        FetchRegistry.Companion.getInstance().removeListener(fetchListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        FetchRegistry.Companion.getInstance().addListener(fetchListener);

        // All rows are redrawn on return, because download events that came while the activity was
        // paused were not delivered.
        adapter.notifyDataSetChanged();

        // The container is hidden when CommonUtils.shouldShowLanding returns true and shown
        // otherwise. Tapping it opens the billing screen.
        binding.container.setVisibility(CommonUtils.shouldShowLanding(this) ? View.GONE : View.VISIBLE);
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillingHelper.openBillingActivity(v.getContext());
            }
        });
    }

    /**
     * Completed, deleted and removed downloads are passed to the adapter so it can update the
     * matching row. Other download events fall to the empty AbstractFetchListener defaults.
     */
    public final FetchListener fetchListener = new AbstractFetchListener() {

        @Override
        public void onCompleted(Download download) {
            adapter.onDownloadUpdated(download);
            Timber.d("GameListActivity FetchListener onCompleted");
        }

        @Override
        public void onDeleted(Download download) {
            adapter.onDownloadUpdated(download);
            Timber.d("GameListActivity FetchListener onDeleted");
        }

        @Override
        public void onRemoved(Download download) {
            adapter.onDownloadUpdated(download);
            Timber.d("GameListActivity FetchListener onRemoved");
        }
    };

    // Shows a hint when the filtered list is empty and hands the list to the adapter
    class EmptyViewObserver implements Observer<PagedList<Game>> {

        @Override
        public void onChanged(PagedList<Game> metas) {
            // A null list counts as empty.
            int size = metas == null ? 0 : metas.size();

            dismissPopup();

            // The hint appears only for an empty result after the filter popup has been created,
            // so an empty list from the first unfiltered query shows no hint. Example: region chip
            // "Japan", language "All" and no games give a hint formatted with "Japan" and "",
            // since getLanguage maps "All" to an empty string.
            if (size != 0 || (filterPopup == null)) {
                binding.titleText.setVisibility(View.GONE);
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
                String info = getString(StringIds.filterEmptyFormat, filterPopup.getRegion(), filterPopup.getLanguage());
                binding.titleText.setText(info);
            }

            // The list is submitted even when it is empty, so old rows are cleared.
            if (adapter != null) {
                adapter.submitList(metas);
            }
        }
    }

    //Filter View
    public class FilterGamePopupView extends PartShadowPopupView {

        /**
         * Each field holds the tag of the checked chip in its group. "All" is the tag of each
         * group's first chip and stands for no filter.
         */
        public String region = "All";
        public String language = "All";
        public String genre = "All";
        //default sort is ascending
        public boolean ascending = true;

        /**
         * These are looked up in onCreate once the popup's layout exists. The add methods look
         * them up again if they are still null.
         */
        public ChipGroup regionGroup;
        public ChipGroup languageGroup;
        public ChipGroup sortGroup;
        public ChipGroup genreGroup;

        public FilterGamePopupView(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return LayoutIds.gameFilterPopup;
        }

        /**
         * Wires the four groups and the done button. The region, language and genre groups start
         * empty and are filled later by the add methods.
         */
        @Override
        public void onCreate() {
            super.onCreate();
            Timber.d("FilterGamePopupView onCreate");
            initSortGroup();
            initRegionGroup();
            initGenreGroup();
            initLanguageGroup();

            findViewById(ViewIds.buttonFilterDone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Done only dismisses the popup. The activity's dismiss callback is what
                    // applies the filter.
                    dismiss();
                }
            });
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
            Timber.d("FilterGamePopupView onDismiss");
        }

        @Override
        public void onShow() {
            super.onShow();
            Timber.d("FilterGamePopupView onShow");
        }

        public String getRegion() {
            return regionValue();
        }

        public boolean isAscending() {
            return ascending;
        }

        public String getLanguage() {
            return languageValue();
        }

        public String getGenre() {
            return genreValue();
        }

        // "All" means no filter and is passed on as an empty string
        public final String regionValue() {
            return "All".equalsIgnoreCase(region) ? "" : region;
        }

        public final String languageValue() {
            return "All".equalsIgnoreCase(language) ? "" : language;
        }

        public final String genreValue() {
            return "All".equalsIgnoreCase(genre) ? "" : genre;
        }

        /**
         * The group listeners read the chip's tag, not its text. That lets the "All" chip show
         * localized text while its tag stays "All".
         */
        public final Chip createChip(String text, String tag) {
            ChipDrawable chipDrawable = ChipDrawable.createFromAttributes(getContext(),
                null, 0, ThemeIds.chipFilter);
            Chip chip = new Chip(getContext());
            chip.setChipDrawable(chipDrawable);
            chip.setText(text);
            // ChipGroup tracks the checked chip by view id, and the listeners look the chip up by
            // that id, so the chip needs an id before it is added.
            CommonUtils.ensureViewId(chip);
            chip.setTag(tag);
            return chip;
        }

        public final void initSortGroup() {
            sortGroup = findViewById(ViewIds.sortGroup);
            sortGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    DialogUtils.updateChipClickable(group);
                    // The flag is true only while the ascending chip is checked. If no chip is
                    // checked, getCheckedChipId matches neither chip and the flag becomes false.
                    ascending = group.getCheckedChipId() == ViewIds.chipAscending;
                }
            });

            // Restores the stored choice. Because the listener is attached first, this check fires
            // it and sets ascending again from the checked chip.
            int selectedId = ascending ? ViewIds.chipAscending : ViewIds.chipDescending;
            sortGroup.check(selectedId);
        }

        public final void initRegionGroup() {
            regionGroup = findViewById(ViewIds.regionGroup);

            regionGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    DialogUtils.updateChipClickable(group);
                    try {
                        // Reads the value from the checked chip's tag. When no chip is checked,
                        // the lookup finds no view and the call fails. The error is dropped and
                        // region keeps its previous value.
                        region = (String) (group.findViewById(group.getCheckedChipId())).getTag();
                    } catch (Exception | Error ignored) {}
                }
            });
        }
        public final void initLanguageGroup() {
            // The language group is found under this id in the popup layout.
            languageGroup = findViewById(ViewIds.buttonShare);

            languageGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    DialogUtils.updateChipClickable(group);
                    try {
                        // Same as for region: with no chip checked, language keeps its previous
                        // value.
                        language = (String) (group.findViewById(group.getCheckedChipId())).getTag();
                    } catch (Exception | Error ignored) {}
                }
            });
        }

        public final void initGenreGroup() {
            genreGroup = findViewById(ViewIds.genreGroup);

            genreGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(ChipGroup group, int checkedId) {
                    DialogUtils.updateChipClickable(group);
                    try {
                        // Same as for region: with no chip checked, genre keeps its previous
                        // value.
                        genre = (String) (group.findViewById(group.getCheckedChipId())).getTag();
                    } catch (Exception | Error ignored) {}
                }
            });
        }

        /**
         * Adds the "All" chip first, then one chip per name, and checks the chip whose tag matches
         * the stored region while ignoring case. Checking a chip fires the group listener, which
         * copies that chip's tag back into region. showFilterPopup calls this only when the popup
         * is first built.
         */
        public final void addRegionsTo(List<String> regions) {
            String region = getString(StringIds.all);
            String tag = "All";
            Chip chip = createChip(region, tag);

            // The listener must be attached before any chip is checked, so the group is looked up
            // here if onCreate has not done so.
            if (regionGroup == null) {
                initRegionGroup();
            }

            if (chip != null) {
                regionGroup.addView(chip);
                if ("All".equalsIgnoreCase(this.region)) {
                    chip.setChecked(true);
                }
            }

            for (String name : regions) {
                chip = createChip(name, name);
                if (chip == null) {
                    continue;
                }

                regionGroup.addView(chip);
                // Example: stored region "usa" matches the name "USA", so that chip is checked and
                // the listener stores "USA".
                if (name.equalsIgnoreCase(this.region)) {
                    chip.setChecked(true);
                }
            }
        }

        /**
         * Works the same way as addRegionsTo, but for the language group and the stored language.
         */
        public final void addLanguagesTo(List<String> languages) {
            String language = getString(StringIds.all);
            String tag = "All";
            Chip chip = createChip(language, tag);

            if (languageGroup == null) {
                initLanguageGroup();
            }

            if (chip != null) {
                languageGroup.addView(chip);
                if ("All".equalsIgnoreCase(this.language)) {
                    chip.setChecked(true);
                }
            }

            for (String name : languages) {
                chip = createChip(name, name);
                if (chip == null) {
                    continue;
                }

                languageGroup.addView(chip);
                if (name.equalsIgnoreCase(this.language)) {
                    chip.setChecked(true);
                }
            }
        }

        /**
         * Works the same way as addRegionsTo, but for the genre group and the stored genre.
         */
        public final void addGenresTo(List<String> genres) {
            String all = getString(StringIds.all);
            String tag = "All";
            Chip chip = createChip(all, tag);

            if (genreGroup == null) {
                initGenreGroup();
            }

            if (chip != null) {
                genreGroup.addView(chip);
                if ("All".equalsIgnoreCase(this.genre)) {
                    chip.setChecked(true);
                }
            }

            for (String name : genres) {
                chip = createChip(name, name);
                if (chip == null) {
                    continue;
                }

                genreGroup.addView(chip);
                if (name.equalsIgnoreCase(this.genre)) {
                    chip.setChecked(true);
                }
            }
        }
    }
}
