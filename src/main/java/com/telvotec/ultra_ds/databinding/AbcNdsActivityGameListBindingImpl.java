/*
 * Builds AbcNdsActivityGameListBinding from a layout rooted at a ConstraintLayout, collecting six
 * views into an array and casting each slot to the type its field needs. Because no variables or
 * observable fields are declared, setVariable, onFieldChange and executeBindings do no view work.
 * The dirty flag only tracks whether a rebind has been requested since the last pass.
 */
package com.telvotec.ultra_ds.databinding;

import app.ads.resources.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class AbcNdsActivityGameListBindingImpl extends AbcNdsActivityGameListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only views 3 to 5 are found by id. Slots 0 to 2 (root, app bar, container) are found
        // through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.recyclerView, 4);
        sViewsWithIds.put(ViewIds.titleText, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public AbcNdsActivityGameListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots for indexes 0 to 5; the size must cover the largest slot number used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AbcNdsActivityGameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: the container is slot
        // 2 but comes before the app bar in slot 1.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (AppBarLayout) bindings[1], (AppCompatTextView) bindings[5], (RecyclerView) bindings[4], (androidx.appcompat.widget.Toolbar) bindings[3]);
        this.container.setTag(null);
        this.appBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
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
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
