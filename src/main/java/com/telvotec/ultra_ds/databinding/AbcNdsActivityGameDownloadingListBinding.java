/*
 * Holds the views of a downloads list screen, an app bar, a storage text, a recycler for the
 * downloads and a toolbar, which a subclass passes to the constructor in that order before
 * ViewDataBinding receives the binding component, root and observed-field count.
 */
package com.telvotec.ultra_ds.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AbcNdsActivityGameDownloadingListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView textStorage;

  @NonNull
  public final RecyclerView recyclerDownloads;

  @NonNull
  public final Toolbar toolbar;

  public AbcNdsActivityGameDownloadingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView textStorage,
      RecyclerView recyclerDownloads, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.textStorage = textStorage;
    this.recyclerDownloads = recyclerDownloads;
    this.toolbar = toolbar;
  }
}
