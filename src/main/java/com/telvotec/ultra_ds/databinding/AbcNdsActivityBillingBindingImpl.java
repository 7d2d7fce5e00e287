/*
 * Concrete binding for the billing layout: it finds the layout's views in one pass over the root,
 * hands them to the parent constructor and then schedules a single bind. The layout has no
 * variables, so the dirty flags shared by invalidateAll, hasPendingBindings and executeBindings
 * only record whether a rebind is pending, and executeBindings just clears them.
 */
package com.telvotec.ultra_ds.databinding;

import app.ads.resources.ViewIds;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AbcNdsActivityBillingBindingImpl extends AbcNdsActivityBillingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; the constructor casts
        // those slots to the parent's view types, so a slot number here and the cast that reads it
        // must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.textPrice, 3);
        sViewsWithIds.put(ViewIds.iconDismiss, 4);
        sViewsWithIds.put(ViewIds.textSubscribeInfo, 5);
        sViewsWithIds.put(ViewIds.containerLayout, 6);
        sViewsWithIds.put(ViewIds.textView6, 7);
        sViewsWithIds.put(ViewIds.buttonPurchase, 8);
        sViewsWithIds.put(ViewIds.textTitle, 9);
        sViewsWithIds.put(ViewIds.purchasedView, 10);
        sViewsWithIds.put(ViewIds.buttonQuarter, 11);
        sViewsWithIds.put(ViewIds.textView9, 12);
        sViewsWithIds.put(ViewIds.buttonWeek, 13);
        sViewsWithIds.put(ViewIds.textView10, 14);
        sViewsWithIds.put(ViewIds.buttonYear, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AbcNdsActivityBillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 sizes the bindings array for slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public AbcNdsActivityBillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 1 have no entry in sViewsWithIds; the code reads slot 0 as the root
        // ConstraintLayout and slot 1 as the app bar, and the leading 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[2]
            );
        this.appBarLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be found again from that view; then
        // invalidateAll replaces the all-ones value the field initializer put in mDirtyFlags with
        // 0x1 and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next bind collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id, since the layout declares none to check against.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the only work is marking the binding clean under the same lock
            // the other methods use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
