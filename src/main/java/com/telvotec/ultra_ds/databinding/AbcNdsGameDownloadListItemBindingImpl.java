/*
 * Binds one Game to a download list row. setItem stores the game and marks it dirty, and the later
 * executeBindings pass copies its cover, title, console, region, file size and genre into the
 * row's image and text views. Two dirty bits are used: 0x1 for a new item and 0x2 for
 * invalidateAll. Each pass takes and clears both bits under the instance lock before touching
 * views.
 */
package com.telvotec.ultra_ds.databinding;

import app.ads.resources.DefaultFlags;
import app.ads.resources.ViewIds;
import app.binding.ImageBinding;
import app.db.entity.Game;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.ChipGroup;
import com.telvotec.ultra_ds.ds4.ds1.ProgressButton;

public class AbcNdsGameDownloadListItemBindingImpl extends AbcNdsGameDownloadListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 9 are found by id. Slots 0 to 6 are the tagged root, icon, name and four text
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.chipGroup, 7);
        sViewsWithIds.put(ViewIds.chipGroup2, 8);
        sViewsWithIds.put(ViewIds.progressButton, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView consoleText;
    @NonNull
    public final TextView regionText;
    @NonNull
    public final TextView fileSizeText;
    @NonNull
    public final TextView genreText;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full invalidate. For example,
     * construction leaves 2, a setItem call makes it 3, and the next pass resets it to 0.
     */
    public long dirtyFlags = -1L;

    public AbcNdsGameDownloadListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public AbcNdsGameDownloadListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ChipGroup) bindings[7], (ChipGroup) bindings[8], (ProgressButton) bindings[9], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.iconView.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.consoleText = (TextView) bindings[3];
        this.consoleText.setTag(null);
        this.regionText = (TextView) bindings[4];
        this.regionText.setTag(null);
        this.fileSizeText = (TextView) bindings[5];
        this.fileSizeText.setTag(null);
        this.genreText = (TextView) bindings[6];
        this.genreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. The value is cast to Game, so null passes but any other type
        // throws ClassCastException; other ids return false without change.
        if (DefaultFlags.FLAG_ENABLED == variableId) {
            setItem((Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Game Item) {
        this.item = Item;
        // The flag is set under the lock before listeners are notified and a rebind is scheduled,
        // so a pass that runs right away already sees the new item.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the property under this id changed. The views are
        // not updated until the scheduled pass.
        notifyPropertyChanged(DefaultFlags.FLAG_ENABLED);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Copy and clear the flags in one locked step, so a setItem arriving during the pass sets
        // the flag again and triggers another pass rather than being lost.
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String itemRegion = null;
        java.lang.String itemCover = null;
        java.lang.String itemTitle = null;
        java.lang.String itemGenre = null;
        java.lang.String itemConsole = null;
        java.lang.String itemFileSize = null;
        Game item = this.item;

        if ((dirtyFlagsLocal & 0x3L) != 0) {



                // With a null item every string stays null, so the text views are emptied and
                // loadImage receives a null cover.
                if (item != null) {
                    // read item.region
                    itemRegion = item.getRegion();
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.genre
                    itemGenre = item.getGenre();
                    // read item.console
                    itemConsole = item.getConsole();
                    // read item.fileSize
                    itemFileSize = item.getFileSize();
                }
        }
        // Both bits share mask 0x3, so a lone setItem (1), an invalidate (2) or both (3) each
        // rewrite all six views.
        if ((dirtyFlagsLocal & 0x3L) != 0) {

            ImageBinding.loadImage(this.iconView, itemCover);
            TextViewBindingAdapter.setText(this.nameText, itemTitle);
            TextViewBindingAdapter.setText(this.consoleText, itemConsole);
            TextViewBindingAdapter.setText(this.regionText, itemRegion);
            TextViewBindingAdapter.setText(this.fileSizeText, itemFileSize);
            TextViewBindingAdapter.setText(this.genreText, itemGenre);
        }
    }
}
