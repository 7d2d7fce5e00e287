/*
 * Fills the landscape game detail layout from a Game using the same flow as the portrait
 * implementation: the setter stores the Game and sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings clears the flags under the lock and copies seven Game strings into the views
 * when either bit was set. Only the view array differs: it has 25 slots, no second chip group, and
 * the title and cover image sit in swapped slots.
 */
package com.telvotec.ultra_ds.databinding;

import app.ads.resources.DefaultFlags;
import app.ads.resources.ViewIds;
import app.binding.ImageBinding;
import app.db.entity.Game;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AbcNdsActivityGameDetailBindingLandImpl extends AbcNdsActivityGameDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids here cover slots 10 to 24; slots 0 to 9 are read by position in the constructor, and
        // there is no entry for a second chip group.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.viewSpacer, 10);
        sViewsWithIds.put(ViewIds.appBarLayout, 11);
        sViewsWithIds.put(ViewIds.toolbar, 12);
        sViewsWithIds.put(ViewIds.scrollView, 13);
        sViewsWithIds.put(ViewIds.chipGroup, 14);
        sViewsWithIds.put(ViewIds.viewBottomSpacer, 15);
        sViewsWithIds.put(ViewIds.buttonShare, 16);
        sViewsWithIds.put(ViewIds.adView, 17);
        sViewsWithIds.put(ViewIds.buttonReadmeListLayout, 18);
        sViewsWithIds.put(ViewIds.textSubtitle, 19);
        sViewsWithIds.put(ViewIds.buttonMetadataListLayout, 20);
        sViewsWithIds.put(ViewIds.fabPlay, 21);
        sViewsWithIds.put(ViewIds.progressButtonDownload, 22);
        sViewsWithIds.put(ViewIds.buttonInstall, 23);
        sViewsWithIds.put(ViewIds.fabFavorite, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView textConsole;
    @NonNull
    public final android.widget.TextView textRegion;
    @NonNull
    public final android.widget.TextView textGenre;
    @NonNull
    public final android.widget.TextView textSize;

    public AbcNdsActivityGameDetailBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 sizes the array for slots 0 to 24, one fewer than portrait because of the missing
        // chip group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public AbcNdsActivityGameDetailBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // chipFeatures is passed as null since this layout has no view for it, and slot 1 is the
        // cover image while slot 2 is the title; changing a slot in the id table means changing
        // its cast here too.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.gms.ads.AdView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.chip.ChipGroup) bindings[14]
            , null
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[24]
            , (com.telvotec.ultra_ds.ds4.ds1.ProgressButton) bindings[22]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            );
        this.layoutDetails.setTag(null);
        this.imageIcon.setTag(null);
        this.textContent.setTag(null);
        this.imageCover.setTag(null);
        this.textTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textConsole = (android.widget.TextView) bindings[3];
        this.textConsole.setTag(null);
        this.textRegion = (android.widget.TextView) bindings[4];
        this.textRegion.setTag(null);
        this.textGenre = (android.widget.TextView) bindings[5];
        this.textGenre.setTag(null);
        this.textSize = (android.widget.TextView) bindings[6];
        this.textSize.setTag(null);
        // Attaches this binding to the root view; invalidateAll then sets the flags to exactly
        // 0x2, dropping the all-ones initializer value, and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A match on DefaultFlags.FLAG_ENABLED routes to setGameDetail; other ids leave the
        // binding untouched and report false, and a value that is not a Game throws on the cast.
        if (DefaultFlags.FLAG_ENABLED == variableId) {
            setGameDetail((Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameDetail(@Nullable Game GameDetail) {
        this.mGameDetail = GameDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DefaultFlags.FLAG_ENABLED);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked here, so the answer is always no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock, so a Game set meanwhile leaves its
            // own bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameDetailRegion = null;
        java.lang.String gameDetailGenre = null;
        Game gameDetail = mGameDetail;
        java.lang.String gameDetailCover = null;
        java.lang.String gameDetailContent = null;
        java.lang.String gameDetailTitle = null;
        java.lang.String gameDetailFileSize = null;
        java.lang.String gameDetailConsole = null;

        // Either bit in 0x3 triggers a full refresh; after invalidateAll alone the flags are 0x2
        // and 0x2 & 0x3 = 0x2, so the views are filled even while mGameDetail is still null.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Game skips every getter, leaving each string null for the view updates
                // below.
                if (gameDetail != null) {
                    // read gameDetail.region
                    gameDetailRegion = gameDetail.getRegion();
                    // read gameDetail.genre
                    gameDetailGenre = gameDetail.getGenre();
                    // read gameDetail.content
                    gameDetailContent = gameDetail.getContent();
                    // read gameDetail.cover
                    gameDetailCover = gameDetail.getCover();
                    // read gameDetail.title
                    gameDetailTitle = gameDetail.getTitle();
                    // read gameDetail.console
                    gameDetailConsole = gameDetail.getConsole();
                    // read gameDetail.fileSize
                    gameDetailFileSize = gameDetail.getFileSize();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBinding.loadImage(this.imageIcon, gameDetailCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, gameDetailContent);
            ImageBinding.loadImage(this.imageCover, gameDetailCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, gameDetailTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textConsole, gameDetailConsole);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRegion, gameDetailRegion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGenre, gameDetailGenre);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSize, gameDetailFileSize);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
