/*
 * Binds one app.db.entity.Game to a list-item view tree. The constructor collects ten views by
 * slot index. setItem or setVariable stores the game and raises a dirty bit, and executeBindings
 * later copies the game's cover, title, console, region, file size and genre into those views. The
 * dirty-flag long, guarded by synchronized(this), is the only state the setters and the binding
 * pass share.
 */
package com.telvotec.ultra_ds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AbcNdsGameDownloadListItemBindingLandImpl extends AbcNdsGameDownloadListItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps three layout view IDs to slots 7, 8 and 9 of the bindings array. These views are
        // only handed to the superclass constructor and are never written by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.ads.resources.ViewIds.chipGroup, 7);
        sViewsWithIds.put(app.ads.resources.ViewIds.chipGroup2, 8);
        sViewsWithIds.put(app.ads.resources.ViewIds.progressButton, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;

    public AbcNdsGameDownloadListItemBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 sizes the array that mapBindings fills, covering slots 0 to 9. Any view
        // ID added above must get a slot below this count, or the array index in the next
        // constructor fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AbcNdsGameDownloadListItemBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (com.telvotec.ultra_ds.ds4.ds1.ProgressButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags once the views are collected leaves each view's tag free for other
        // use. Only the root keeps a tag, which setRootTag sets below.
        this.iconView.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Runs last so that every final view field is assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, so a pending 0x1 bit is replaced. Nothing is lost,
     * because executeBindings tests both bits with the one mask 0x3 and rereads the whole item
     * either way.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set. With no included layouts, there is no child
     * binding whose pending state would also need checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the id DefaultFlags.FLAG_ENABLED and casts the value to Game. Any other id
     * returns false without storing anything, and a value of another type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (app.ads.resources.DefaultFlags.FLAG_ENABLED == variableId) {
                setItem((app.db.entity.Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the game in the inherited item field before setting bit 0x1, so a binding pass that
     * sees the bit also sees the new item. requestRebind schedules executeBindings rather than
     * running it here.
     */
    @Override
    public void setItem(@Nullable app.db.entity.Game Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.ads.resources.DefaultFlags.FLAG_ENABLED);
        super.requestRebind();
    }

    /**
     * The superclass gets a local field count of 0, so no observable field is ever registered and
     * a field change never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A setItem that arrives during the pass then
        // sets a fresh bit and schedules another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRegion = null;
        java.lang.String itemCover = null;
        // Reads the field once, so all six values come from the same game even if setItem runs
        // during the pass.
        app.db.entity.Game item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String itemGenre = null;
        java.lang.String itemConsole = null;
        java.lang.String itemFileSize = null;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 = 1, so the getters run. After
        // the constructor's invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null, so the views below are cleared rather
                // than left showing the previous game.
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
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover string, possibly null, goes to ImageBinding.loadImage. Console, region,
            // file size and genre go to the text views in slots 3, 4, 5 and 6, in that order.
            app.binding.ImageBinding.loadImage(this.iconView, itemCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemConsole);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemRegion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemFileSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemGenre);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
