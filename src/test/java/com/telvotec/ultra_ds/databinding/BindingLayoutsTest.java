package com.telvotec.ultra_ds.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvotec.ultra_ds.ds4.ds1.DownloadMenuItemView;
import com.telvotec.ultra_ds.nds.R;

import app.ads.resources.AnimIds;
import app.ads.resources.LayoutIds;
import app.ads.resources.ViewIds;
import app.db.entity.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void bindsEachLayoutInPortrait() throws Exception {
        bindAll(false);
    }

    @Test
    @Config(qualifiers = "land")
    public void bindsEachLayoutInLandscape() throws Exception {
        bindAll(true);
    }

    private void bindAll(boolean land) throws Exception {
        AbcNdsActivityGameDetailBinding detail = bind(R.layout.abc_nds_activity_game_detail,
                land ? AbcNdsActivityGameDetailBindingLandImpl.class : AbcNdsActivityGameDetailBindingImpl.class);
        assertSame(detail.getRoot().findViewById(ViewIds.toolbar), detail.toolbar);
        assertSame(detail.getRoot().findViewById(ViewIds.viewId81), detail.progressButtonDownload);
        AbcNdsGameNormalListItemBinding normal = bind(LayoutIds.abc_nds_game_normal_list_item,
                land ? AbcNdsGameNormalListItemBindingLandImpl.class : AbcNdsGameNormalListItemBindingImpl.class);
        assertSame(normal.getRoot().findViewById(ViewIds.actionButton), normal.actionButton);
        AbcNdsGameDownloadListItemBinding download = bind(LayoutIds.layoutId13,
                land ? AbcNdsGameDownloadListItemBindingLandImpl.class : AbcNdsGameDownloadListItemBindingImpl.class);
        assertSame(download.getRoot().findViewById(ViewIds.progressButton), download.downloadButton);

        AbcNdsActivityBillingBinding billing = bind(LayoutIds.activityBilling, AbcNdsActivityBillingBindingImpl.class);
        assertSame(billing.getRoot().findViewById(ViewIds.viewId01), billing.buttonQuarter);
        AbcNdsActivityGameListBinding list = bind(LayoutIds.layoutId8, AbcNdsActivityGameListBindingImpl.class);
        assertSame(list.getRoot().findViewById(ViewIds.toolbar), list.otherView);
        AbcNdsActivityGameDownloadingListBinding downloading =
                bind(LayoutIds.activityGameDownloadingList, AbcNdsActivityGameDownloadingListBindingImpl.class);
        assertSame(downloading.getRoot().findViewById(ViewIds.toolbar), downloading.toolbar);
        bind(LayoutIds.favoriteActivity, AbcNdsActivityGameFavoriteBindingImpl.class);
        bind(R.layout.abc_nds_activity_game_search, AbcNdsActivityGameSearchBindingImpl.class);
        bind(LayoutIds.fragmentGameInitialized, AbcNdsFragmentGameInitializedBindingImpl.class);

        // a variable set on the binding reaches its views when the pending bindings run
        Game game = new Game();
        game.setTitle("Pokemon Pearl");
        normal.setItem(game);
        assertTrue(normal.hasPendingBindings());
        normal.executePendingBindings();
        assertEquals("Pokemon Pearl", normal.nameText.getText().toString());
        assertSame(normal, DataBindingUtil.bind(normal.getRoot()));
    }

    // Inflates through DataBindingUtil into a parent and checks every view field of the binding is in the layout
    private <T extends ViewDataBinding> T bind(int layoutId, Class<?> impl) throws Exception {
        FrameLayout parent = new FrameLayout(context);
        T binding = DataBindingUtil.inflate(inflater, layoutId, parent, true);
        assertEquals(impl, binding.getClass());
        assertSame(parent.getChildAt(0), binding.getRoot());
        for (Field field : binding.getClass().getFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                View view = (View) field.get(binding);
                assertNotNull(field.getName(), view);
                while (view != binding.getRoot()) {
                    view = (View) view.getParent();
                }
            }
        }
        return binding;
    }

    @Test
    public void inflatesTheLayoutsTheCodeLooksInto() {
        int[][] layouts = {
                {LayoutIds.activityMain, ViewIds.toolbar},
                {LayoutIds.activityHome, ViewIds.toolbar, ViewIds.viewPager, ViewIds.adContainer, ViewIds.bottomNavigation},
                {LayoutIds.fragmentHome, ViewIds.homeRecyclerView, ViewIds.homeSwipeRefresh},
                {LayoutIds.fragmentConsole, ViewIds.buttonGb, ViewIds.buttonNds, ViewIds.button2600, ViewIds.buttonWii},
                {LayoutIds.fragmentRecent, ViewIds.recentList, ViewIds.filterButton},
                {LayoutIds.fragmentMe, ViewIds.settingsItem, ViewIds.shareItem, ViewIds.favoritesItem, ViewIds.enableItem,
                        ViewIds.aboutItem, ViewIds.versionText, ViewIds.enabledStatus, ViewIds.statusText},
                {LayoutIds.itemHomeConsole, ViewIds.consoleSettingButton},
                {LayoutIds.emulatorSettingItem, ViewIds.settingName},
                {LayoutIds.loadingPopup},
                {LayoutIds.layoutId17, ViewIds.viewId57, ViewIds.viewId61, ViewIds.viewId69, ViewIds.viewId70,
                        ViewIds.viewId60, ViewIds.viewId62, ViewIds.viewId56},
        };
        View home = null;
        for (int[] layout : layouts) {
            View root = inflater.inflate(layout[0], new FrameLayout(context), false);
            for (int i = 1; i < layout.length; i++) {
                assertNotNull(context.getResources().getResourceEntryName(layout[i]), root.findViewById(layout[i]));
            }
            if (layout[0] == LayoutIds.activityHome) home = root;
        }
        Menu tabs = ((BottomNavigationView) home.findViewById(ViewIds.bottomNavigation)).getMenu();
        int[] pages = {ViewIds.navHome, ViewIds.navConsole, ViewIds.navRecent, ViewIds.navInitialized, ViewIds.navMe};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(pages[i], tabs.getItem(i).getItemId());
        }

        MenuBuilder menu = new MenuBuilder(context);
        new SupportMenuInflater(context).inflate(app.emulator.core.MenuIds.menuHome, menu);
        assertNotNull(menu.findItem(ViewIds.actionSearch));
        assertNotNull(menu.findItem(ViewIds.actionPurchase));
        boolean downloadsView = false;
        for (int i = 0; i < menu.size(); i++) {
            downloadsView |= menu.getItem(i).getActionView() instanceof DownloadMenuItemView;
        }
        assertTrue(downloadsView);
        menu.clear();
        new SupportMenuInflater(context).inflate(AnimIds.animId4, menu);
        assertNotNull(menu.findItem(ViewIds.viewId87));
        assertNotNull(menu.findItem(ViewIds.viewId94));
        new SupportMenuInflater(context).inflate(app.emulator.common.MenuIds.menuBilling, menu);
        new SupportMenuInflater(context).inflate(app.emulator.common.MenuIds.menuDownloadingList, menu);
        new SupportMenuInflater(context).inflate(R.menu.menu_generic, menu);
        assertNotNull(menu.findItem(ViewIds.menuTip));
        assertNotNull(menu.findItem(R.id.action_share));
    }
}
