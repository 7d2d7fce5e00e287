/*
 * Hosts five pager fragments and keeps the ViewPager and the bottom navigation bar in step,
 * setting the toolbar title for whichever page is shown. A navigation tap moves the pager, and the
 * pager's page-selected callback then checks the matching navigation item and calls updateTitle,
 * so both input paths end in the same title logic. The current page index is saved under
 * "fragment_index_key" and read back in setupViewPager when the activity is recreated. When the
 * landing check passes, onCreate also handles the launch intent, fetches a notice, registers ad
 * networks with the shared AdManager and loads a banner.
 */
package com.telvotec.ultra_ds.ds2.ds8;

import app.ads.resources.AdsBootstrap;
import app.ads.resources.LayoutIds;
import app.emulator.core.MenuIds;
import app.ads.resources.StringIds;
import app.ads.resources.ViewIds;
import app.launcher.AppFlags;
import app.launcher.DialogUtils;
import app.launcher.NoticeDialogs;
import app.launcher.ShareDialogs;
import app.ads.AdManager;
import app.ads.AdmobAdNetwork;
import app.ads.PreloadAdNetwork;
import app.billing.BillingHelper;

import timber.log.Timber;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvotec.ultra_ds.ds2.ds11.SUDSearchActivity;
import com.telvotec.ultra_ds.ds2.ds8.ds1.ConsoleFragment;
import com.telvotec.ultra_ds.ds2.ds8.ds2.HomeFragment;
import com.telvotec.ultra_ds.ds2.ds8.ds3.InitializedFragment;
import com.telvotec.ultra_ds.ds2.ds8.ds4.MeFragment;
import com.telvotec.ultra_ds.ds2.ds8.ds5.RecentFragment;
import com.telvotec.ultra_ds.ds3.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity with a 5-tab ViewPager + BottomNavigation.
 * Tabs: Home, Console, Recent, Initialized, Me
 */
public class HUDSomeActivity extends AppCompatActivity {

    /**
     * Assigned in setupViewPager from onCreate; the nav listener and onSaveInstanceState read it
     * afterwards.
     */
    public ViewPager viewPager;
    /**
     * Its menu items are checked by pager position, so their order must match the fragment list
     * order built in setupViewPager.
     */
    public BottomNavigationView bottomNavigation;

    // ── PagerAdapter ──────────────────────────────────────────────────────

    public static class FragmentListAdapter extends FragmentPagerAdapter {
        /**
         * Position in this list is the page index, and the nav mapping and updateTitle both rely
         * on that order.
         */
        public List<Fragment> fragments;

        public FragmentListAdapter(@NonNull FragmentManager fm,
                                   List<Fragment> fragments) {
            // With this behaviour only the visible page reaches RESUMED, and off-screen pages stay
            // at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public int getCount() { return fragments.size(); }

        /**
         * FragmentPagerAdapter calls this only when the fragment manager has no fragment for the
         * position yet, so after recreation the restored fragments may be used instead of the
         * list's new instances.
         */
        @Override
        @NonNull
        public Fragment getItem(int position) { return fragments.get(position); }
    }

    // ── Filter persistence ────────────────────────────────────────────────

    public String getRecentFilter() {
        // Returns "All" until setRecentFilter has stored a value.
        return PreferenceManager.getDefaultSharedPreferences(this)
                .getString("recent_played_filter", "All");
    }

    /**
     * commit() writes synchronously, so a getRecentFilter call made right after this returns sees
     * the new value.
     */
    @SuppressLint("ApplySharedPref")
    public void setRecentFilter(String filter) {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("recent_played_filter", filter).commit();
        // Builds the same title as refreshTitle, so the Recent page title changes without waiting
        // for a page switch.
        setTitle(filter + " " + getString(StringIds.recentPlayed));
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityHome);

        BillingHelper.initBillingListener(this);
        DialogUtils.setupToolbar(this,
                findViewById(ViewIds.toolbar), false);
        // The pager must exist before onSaveInstanceState can read its current item.
        setupViewPager(savedInstanceState);

        // While the landing screen applies, the intent, notices, ad setup and banner are all
        // skipped, and onResume hides the banner container.
        if (!CommonUtils.shouldShowLanding(this)) {
            handleIntent();
            CommonUtils.checkPlayStoreAvailability(this);
            NoticeDialogs.fetchNotice(this);
            if (AppFlags.adsEnabled) {
                AdManager manager = AdManager.getInstance();
                AdmobAdNetwork admob = new AdmobAdNetwork();
                admob.init(this,
                        "ca-app-pub-XXXXXXXXXXXXXXXX/YOUR_AD_UNIT_ID_1",
                        "ca-app-pub-XXXXXXXXXXXXXXXX/YOUR_AD_UNIT_ID_2",
                        "ca-app-pub-XXXXXXXXXXXXXXXX/YOUR_AD_UNIT_ID_3");
                manager.addNetwork(admob);
            }
            // Sits outside the adsEnabled check, so the preload network is registered whenever the
            // landing check passes.
            AdManager manager = AdManager.getInstance();
            PreloadAdNetwork preload = new PreloadAdNetwork();
            preload.configure(this, "YOUR_GAME_ID", "video", "rewardedVideo");
            manager.addNetwork(preload);
            loadBannerAd();
        }

        // Runs whether or not the landing screen applies.
        ShareDialogs.maybeShowShare(this, 5);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            FrameLayout bannerContainer = findViewById(ViewIds.adContainer);
            // Re-evaluated on every resume, so the banner shows again once the landing condition
            // stops holding; a missing container throws and is swallowed.
            bannerContainer.setVisibility(
                    CommonUtils.shouldShowLanding(this) ? View.GONE : View.VISIBLE);
        } catch (Exception | Error ignored) {}
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Read back in setupViewPager; written before super so it becomes part of the saved
            // state.
            outState.putInt("fragment_index_key", viewPager.getCurrentItem());
        } catch (Exception | Error ignored) {}
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingHelper.startBillingConnection(this);
    }

    // ── Menu ──────────────────────────────────────────────────────────────

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menuHome, menu);
        // Purchased users don't see the purchase action, and a failed removal is ignored.
        if (BillingHelper.isPurchased(this)) {
            try { menu.removeItem(ViewIds.actionPurchase); }
            catch (Error | Exception ignored) {}
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == ViewIds.actionSearch) {
            startActivity(new Intent(this, SUDSearchActivity.class)
                    .putExtra("extra_console", "All"));
        } else if (id == ViewIds.actionPurchase) {
            BillingHelper.openBillingActivity(this);
        }
        // Returns the superclass result even after handling search or purchase.
        return super.onOptionsItemSelected(item);
    }

    // ── Helpers ───────────────────────────────────────────────────────────

    public final void handleIntent() {
        // Clearing the intent afterwards means only the first call forwards to AdsBootstrap.
        if (getIntent() != null) {
            AdsBootstrap.onActivityResumed(this);
            setIntent(null);
        }
    }

    public final AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The width is converted from pixels to dp for the adaptive size, e.g. 1080 px / 2.75
        // density = 392.7, truncated to 392 dp.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, (int) (widthPixels / density));
    }

    public final void setupViewPager(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(ConsoleFragment.newInstance());
        fragments.add(RecentFragment.newInstance());
        fragments.add(InitializedFragment.newInstance());
        fragments.add(MeFragment.newInstance());

        FragmentListAdapter adapter = new FragmentListAdapter(
                getSupportFragmentManager(), fragments);

        viewPager = findViewById(ViewIds.viewPager);
        viewPager.setAdapter(adapter);

        bottomNavigation = findViewById(ViewIds.bottomNavigation);
        // Maps each nav id to its page index with smooth scrolling off; an unknown id changes
        // nothing but still returns true, so the item is shown as selected.
        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        Timber.d(
                                "xxxHomeActivity onNavigationItemSelected position %s",
                                item.getTitle());
                        int id = item.getItemId();
                        if (id == ViewIds.navHome) {
                            viewPager.setCurrentItem(0, false);
                        } else if (id == ViewIds.navRecent) {
                            viewPager.setCurrentItem(2, false);
                        } else if (id == ViewIds.navInitialized) {
                            viewPager.setCurrentItem(3, false);
                        } else if (id == ViewIds.navMe) {
                            viewPager.setCurrentItem(4, false);
                        } else if (id == ViewIds.navConsole) {
                            viewPager.setCurrentItem(1, false);
                        }
                        return true;
                    }
                });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Keeps the nav bar in sync on swipes as well, and relies on menu item i matching
                // page i.
                bottomNavigation.getMenu().getItem(position).setChecked(true);
                HUDSomeActivity.setTitleForPage(HUDSomeActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        int currentIndex = 0;
        try {
            // On a first launch savedInstanceState is null and the exception leaves the index at
            // 0; a missing key also gives 0.
            currentIndex = savedInstanceState.getInt("fragment_index_key");
        } catch (Exception | Error ignored) {}
        viewPager.setCurrentItem(currentIndex);
        // Called directly so the title is set even if no page-selected callback fires for the
        // restored index.
        updateTitle(currentIndex);
    }

    public final void loadBannerAd() {
        try {
            FrameLayout adContainer = findViewById(ViewIds.adContainer);
            BaseAdView mAdView = new AdView(this);
            // The unit id and the size are both set before loadAd, which needs them; any failure
            // leaves the container empty.
            mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/YOUR_BANNER_AD_UNIT_ID");
            adContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdSize(getAdSize());
            mAdView.loadAd(adRequest);
        } catch (Exception | Error ignored) {}
    }

    public final void updateTitle(int position) {
        // Page 2 reads the saved filter, and 0 or any index outside 1–4 falls through to the home
        // title.
        if (2 == position) {
            refreshTitle();
        } else if (3 == position) {
            setTitle(StringIds.titleInitialized);
        } else if (4 == position) {
            setTitle(StringIds.titleMe);
        } else if (1 == position) {
            setTitle(StringIds.titleConsole);
        } else {
            setTitle(StringIds.titleHome);
        }
    }

    /**
     * Static bridge used by the pager listener to reach the instance method.
     */
    public static void setTitleForPage(HUDSomeActivity activity, int position) {
        activity.updateTitle(position);
    }

    public final void refreshTitle() {
        setTitle(getRecentFilter() + " " + getString(StringIds.recentPlayed));
    }
}
