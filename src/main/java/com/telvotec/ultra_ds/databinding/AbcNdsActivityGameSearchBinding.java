/*
 * Exposes the app bar, list, search view and toolbar of a search screen layout as final fields.
 * The constructor copies the four views in as passed and hands the binding component, root view
 * and local field count to ViewDataBinding. Setting up the views themselves is left to the
 * subclass.
 */
package com.telvotec.ultra_ds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AbcNdsActivityGameSearchBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final Toolbar toolbar;

    public AbcNdsActivityGameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, RecyclerView recyclerView, SearchView searchView, Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

}
