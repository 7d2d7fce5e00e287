/*
 * Declares the views a game list screen layout exposes to code: a LinearLayout container, an app
 * bar, a title text, a list and a toolbar. The constructor stores the views it is given, in
 * parameter order, into final fields. It passes the binding component, root view and local field
 * count up to ViewDataBinding and adds no behavior of its own.
 */
package com.telvotec.ultra_ds.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AbcNdsActivityGameListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    public AbcNdsActivityGameListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, AppBarLayout appBar, AppCompatTextView titleText, RecyclerView recyclerView
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.appBar = appBar;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
