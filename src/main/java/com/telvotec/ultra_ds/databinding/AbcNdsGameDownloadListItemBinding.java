/*
 * Declares the views and the bound Game of a download list row: a progress button, an icon and a
 * name text, plus the item field that subclasses fill through setItem. The static inflate methods
 * build a row from LayoutIds.gameDownloadListItem, with or without an explicit binding component,
 * and cast the result to this type.
 */
package com.telvotec.ultra_ds.databinding;

import app.ads.resources.LayoutIds;
import app.db.entity.Game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.telvotec.ultra_ds.ds4.ds1.ProgressButton;

public abstract class AbcNdsGameDownloadListItemBinding extends ViewDataBinding {
    @NonNull
    public final ProgressButton downloadButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * The row's current game, read by the subclass when it binds; it may be null.
     */
    @Bindable
    public Game item;

    public AbcNdsGameDownloadListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ChipGroup consoleChip, ChipGroup regionChip, ProgressButton downloadButton, AppCompatImageView iconView
        , AppCompatTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    public abstract void setItem(@Nullable Game item);

    @NonNull
    public static AbcNdsGameDownloadListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated.
     */
    @Deprecated
    @NonNull
    public static AbcNdsGameDownloadListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object
            component) {
        // The cast holds only if the layout id maps to a binding of this type.
        return (AbcNdsGameDownloadListItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.gameDownloadListItem, root, attachToRoot, component);
    }

}
