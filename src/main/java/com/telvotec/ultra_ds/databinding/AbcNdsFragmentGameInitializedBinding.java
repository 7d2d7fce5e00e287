/*
 * Gives code typed access to a storage text view and a list in one inflated layout. The
 * constructor stores both as passed and leaves everything else to ViewDataBinding, and the field
 * values never change after construction.
 */
package com.telvotec.ultra_ds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbcNdsFragmentGameInitializedBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textStorage;
    @NonNull
    public final RecyclerView recyclerView;

    public AbcNdsFragmentGameInitializedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView textStorage, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textStorage = textStorage;
        this.recyclerView = recyclerView;
    }

}
