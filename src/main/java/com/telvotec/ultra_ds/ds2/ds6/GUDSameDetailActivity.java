/*
 * Shows one game's detail screen and drives its download through a shared fetch registry. onCreate
 * loads the game into the view model by the id from the intent, then observes it. The first
 * emission for a game builds the view and looks up any existing download. The progress button's
 * state listener starts, pauses, resumes or retries that download, while onChanged mirrors
 * registry events back onto the button. The registry observer is removed in onPause and added
 * again in onResume, so updates arrive only while the screen is in the foreground.
 */
package com.telvotec.ultra_ds.ds2.ds6;

import app.download.callback.DownloadObserver;
import app.download.callback.ResultCallback;
import app.download.callback.ResultConsumer;
import app.download.manager.FetchRegistry;
import com.telvotec.ultra_ds.nds.R;
import app.db.entity.Game;
import app.binding.ImageBinding.GlideLoader;
import app.launcher.AppFlags;
import app.launcher.DialogUtils;
import app.launcher.DownloadHelper;
import app.launcher.GameLauncher;
import app.billing.BillingHelper;
import timber.log.Timber;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.AdRequest;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Reason;
import com.telvotec.ultra_ds.databinding.AbcNdsActivityGameDetailBinding;
import com.telvotec.ultra_ds.ds3.CommonUtils;
import com.telvotec.ultra_ds.ds4.ds1.ProgressButton;

public class GUDSameDetailActivity extends AppCompatActivity implements DownloadObserver<Download>, View.OnClickListener {

    /**
     * Holds the game LiveData; it stays null until loadGame runs in onCreate.
     */
    public GameDetailViewModel viewModel;
    /**
     * Current download request; null until the game has a usable URL or a link is fetched, and
     * replaced by whatever request the registry hands back on enqueue.
     */
    public Request fetchRequest;
    public AbcNdsActivityGameDetailBinding binding;
    /**
     * Set in onDestroy so late registry callbacks stop touching the binding.
     */
    public boolean destroyed = false;

    /**
     * Registers this activity for events on the current request id only; with no request there is
     * nothing to observe.
     */
    public final void refreshDownloadStatus() {
        if (hasFetchRequest()) {
            FetchRegistry.Companion.getInstance().addObserver(fetchRequest.getId(), this);
        }
    }

    /**
     * Builds a request from the game when it has a valid URL and asks the registry for any
     * existing download with that id. A completed download shows the install button. An active one
     * is enqueued again, which also re-registers this observer, and the button is drawn from the
     * download, which may be null. With no valid URL the button is reset and stays visible.
     */
    public final void handleGameInfo(Game item) {
        if (DownloadHelper.hasValidUrl(item)) {
            fetchRequest = DownloadHelper.createRequest(item);
            // Get fetch download status
            FetchRegistry.Companion
                    .getInstance()
                    .getDownload(fetchRequest.getId(), new ResultCallback<Download>() {
                        @Override
                        public void onResult(Download download) {
                            if (download != null && download.getStatus() == Status.COMPLETED) {
                                setDownloadCompleted(true);
                            } else {
                                setDownloadCompleted(false);
                                if (DownloadHelper.isActive(download)) {
                                    startDownload();
                                }
                                binding.progressButtonDownload.setDownload(download);
                            }
                        }
                    });

        } else {
            binding.progressButtonDownload.setDownload(null);
            setDownloadCompleted(false);
        }
    }

    /**
     * Adds the observer before enqueueing, so the first progress events for this request reach
     * onChanged.
     */
    public final void startDownload() {
        refreshDownloadStatus();
        if (hasFetchRequest()) {
            FetchRegistry.Companion
                    .getInstance()
                    .enqueue(
                            fetchRequest,
                            new ResultConsumer<Request>() {
                                @Override
                                public void onResult(Request request) {
                                    // Keeps the request returned by the registry, so later pause,
                                    // resume and retry calls use its id.
                                    GUDSameDetailActivity.this.fetchRequest = request;
                                }
                            },
                            new ResultConsumer<com.tonyodev.fetch2.Error>() {
                                @Override
                                public void onResult(com.tonyodev.fetch2.Error error) {
                                    // A missing-file error shows a permission toast; any other
                                    // error is only logged.
                                    if (error == com.tonyodev.fetch2.Error.FILE_NOT_FOUND) {
                                        DialogUtils.showToast(GUDSameDetailActivity.this, R.string.need_permission);
                                    }
                                    Timber.d("GameDetailActivity Error: %1$s", error.toString());
                                }
                            });
        }
    }

    public final boolean isDataEmpty(){
        return viewModel == null || viewModel.gameData == null || viewModel.gameData.getValue() == null;
    }

    public final boolean hasFetchRequest(){
        return fetchRequest != null;
    }

    @Override
    public void onChanged(Download download, Reason error) {
        // Only updates for the current request are shown
        if (!(destroyed || !hasFetchRequest() || (fetchRequest.getId() != download.getId()))) {
            if (download.getStatus() == Status.COMPLETED) {
                setDownloadCompleted(true);
                Timber.d("GameDetailActivity FetchListener onCompleted");
            } else binding.progressButtonDownload.setDownload(download);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hasFetchRequest()) {
            try {
                // Any exception or error thrown while removing the observer is ignored, so pausing
                // the screen never fails here.
                FetchRegistry.Companion.getInstance().removeObserver(fetchRequest.getId(), this);
            } catch (Exception | Error e) {
            }
        }
    }

    public final void setupLayout() {
        DialogUtils.setupToolbar(this, binding.toolbar, true);
    }

    public final void updateFavoriteIcon() {
        try {
            // Falls back to the border icon whenever no game is loaded.
            binding.fabPlay.setImageResource(
                    !isDataEmpty() && viewModel.gameData.getValue().isFav() ?
                            R.drawable.ic_favorite_fill :
                            R.drawable.ic_favorite_border
            );
        } catch (Exception | Error e) {
        }
    }

    /**
     * The install and progress buttons are shown one at a time; INVISIBLE rather than GONE keeps
     * the layout space of the hidden one.
     */
    public final void setDownloadCompleted(boolean completed) {
        binding.buttonInstall.setVisibility(completed ? View.VISIBLE : View.INVISIBLE);
        binding.progressButtonDownload.setVisibility(completed ? View.INVISIBLE : View.VISIBLE);
    }

    public final void updateDetailView() {
        // Stops early without a game or a console, leaving the title and buttons as they were.
        if (isDataEmpty()) return;
        String console = viewModel.gameData.getValue().getConsole();
        if (TextUtils.isEmpty(console)) return;
        setTitle(viewModel.gameData.getValue().getFileName());

        final String topGamesFolder = GameLauncher.getTopGamesFolder(console);
        // The share button appears only for consoles with a top-games folder, and its label names
        // that console.
        if (TextUtils.isEmpty(topGamesFolder)) {
            binding.buttonShare.setVisibility(View.GONE);
        } else {
            binding.buttonShare.setVisibility(View.VISIBLE);
            binding.buttonShare.setText(getString(R.string.btn_top_s_games, getString(GameLauncher.getConsoleResId(console))));
            binding.buttonShare.setOnClickListener(view -> {
                // Data is checked again at click time, since the button can outlive the game it
                // was set up for.
                if (!isDataEmpty()) {
                    CommonUtils.openLink(GUDSameDetailActivity.this, "https://www.games-portal.example/" + topGamesFolder);
                }
            });
        }

        boolean purchased = BillingHelper.isPurchased(this);

        // The details panel is hidden for buyers and when the landing flag is set; tapping the
        // spacer opens billing.
        binding.layoutDetails.setVisibility(purchased || CommonUtils.shouldShowLanding(this) ? View.GONE : View.VISIBLE);
        binding.viewSpacer.setOnClickListener(v -> BillingHelper.openBillingActivity(v.getContext()));

        // Download is enabled directly if the user has purchased, the console is outside the group
        // list, or the game id is in the database id list. For example, a non-buyer viewing a game
        // whose console is in the group list and whose id is not in the id list gets a
        // confirmation dialog whose positive action opens billing.
        if (purchased ||
                !GameLauncher.GROUP_CONSOLE_LIST.contains(console) ||
                GameLauncher.GAME_DATABASE_ID_LIST.contains(viewModel.gameData.getValue().getUuuId())) {
            binding.progressButtonDownload.setActivity(this);
            binding.progressButtonDownload.setOnClickListener(binding.progressButtonDownload);
        } else
            binding.progressButtonDownload.setOnClickListener(v ->
                    DialogUtils.showConfirmDialog(
                            this,
                            R.string.age_confirmation_msg,
                            getString(R.string.upgrade_to_hide_this),
                            (dialogInterface, i) -> BillingHelper.openBillingActivity(v.getContext()))
            );
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.fabPlay.getId()) {
            viewModel.toggleFavorite();
        } else if (id == binding.fabFavorite.getId() || id == binding.textSubtitle.getId()) {
            if (!isDataEmpty()) {
                CommonUtils.openLink(this, viewModel.gameData.getValue().getPageUrl());
            }
        } else if (id == binding.buttonInstall.getId()) {
            DialogUtils.openIfAllowed(this, viewModel.gameData.getValue());
        } else if (id == binding.imageIcon.getId() || id == binding.imageCover.getId()) {
            if (!isDataEmpty()) {
                try {
                    XPopup.Builder builder = new XPopup.Builder(this);
                    ImageViewerPopupView popupView = new ImageViewerPopupView(this);
                    popupView.setSingleSrcView(binding.imageIcon, viewModel.gameData.getValue().getCover());
                    popupView.isShowSaveButton(false);
                    popupView.setXPopupImageLoader(new GlideLoader());

                    builder.asCustom(popupView);
                    popupView.show();
                } catch (Exception | Error e) {
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
        // Reads the game id from the intent extra; an empty id finishes the activity.
        String id = getIntent().getStringExtra("EXTRA_GAME_UID");
        if (TextUtils.isEmpty(id)) finish();

        binding = DataBindingUtil.setContentView(this, R.layout.abc_nds_activity_game_detail);
        binding.setLifecycleOwner(this);
        binding.fabFavorite.setOnClickListener(this);
        binding.buttonInstall.setOnClickListener(this);
        binding.fabPlay.setOnClickListener(this);
        binding.textSubtitle.setOnClickListener(this);
        binding.imageCover.setOnClickListener(this);
        binding.imageIcon.setOnClickListener(this);

        viewModel = ViewModelProviders.of(this).get(GameDetailViewModel.class);
        // This must run before the observe call below, because gameData is null until loadGame
        // assigns it.
        viewModel.loadGame(id);

        setupLayout();
        binding.progressButtonDownload.setStateChangeListener(
                new ProgressButton.StateChangeListener() {
                    @Override
                    public void onStart() {
                        // A game with a valid URL downloads at once. Otherwise a link is fetched
                        // first, and only a non-empty link is set on the game and turned into a
                        // request; an empty link leaves the button untouched.
                        if (DownloadHelper.hasValidUrl(viewModel.gameData.getValue()))
                            startDownload();
                        else
                            viewModel.fetchDownloadLink(
                                    new GameDetailViewModel.FetchLinkCallback() {
                                        @Override
                                        public void onLinkReady(String fetchLink) {
                                            if (!TextUtils.isEmpty(fetchLink)) {
                                                Game item = viewModel.gameData.getValue();
                                                item.setFetchLink(fetchLink);
                                                fetchRequest = DownloadHelper.createRequest(item);
                                                startDownload();
                                            }
                                        }
                                    });
                    }

                    @Override
                    public void onResume() {
                        // Re-registers the observer before resuming, so progress from the resumed
                        // download is shown.
                        refreshDownloadStatus();
                        if (hasFetchRequest()) {
                            FetchRegistry.Companion.getInstance().resume(fetchRequest.getId());
                        }
                    }

                    @Override
                    public void onRetry() {
                        refreshDownloadStatus();
                        if (hasFetchRequest()) {
                            FetchRegistry.Companion.getInstance().retry(fetchRequest.getId());
                        }
                    }

                    @Override
                    public void onPause() {
                        if (hasFetchRequest()) {
                            FetchRegistry.Companion.getInstance().pause(fetchRequest.getId());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        viewModel.gameData.observe(
                this,
                new Observer<Game>() {
                    @Override
                    public void onChanged(Game item) {
                        // Full setup runs only when nothing is bound yet or the id differs,
                        // ignoring case. A later emission for the same game, such as after
                        // toggling the favorite, only rebinds the data and refreshes the icon.
                        if (binding.getGameDetail() == null || !item.getUuuId().equalsIgnoreCase(binding.getGameDetail().getUuuId())) {
                            updateDetailView();
                            handleGameInfo(item);
                        }
                        binding.setGameDetail(item);

                        updateFavoriteIcon();
                    }
                });

        updateFavoriteIcon();
        // The ad slot is handled only when the landing flag is off; a failed ad load is ignored.
        if (!CommonUtils.shouldShowLanding(this)) {
            if (AppFlags.adsEnabled) {
                binding.adView.setVisibility(View.VISIBLE);
                try{
                    binding.adView.loadAd(new AdRequest.Builder().build());
                }
                catch (Error | Exception e){}
            } else binding.adView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_generic, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        Timber.d("GameDetailActivity onDestroy");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // Home closes the screen and share passes the app to the share helper; both still fall
        // through to the superclass.
        if (id == android.R.id.home) this.finish();
        else if (id == R.id.action_share) CommonUtils.shareApp(this);

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the purchase state so the download gating matches it when the screen returns,
        // and re-adds the observer removed in onPause.
        updateDetailView();
        refreshDownloadStatus();
    }
}
