/*
 * Declares the view fields and the bindable game for bindings of layout
 * abc_nds_game_normal_list_item, and leaves setItem to subclasses. The static inflate methods
 * build a concrete binding by inflating that layout through ViewDataBinding.inflateInternal.
 */
package com.telvotec.ultra_ds.databinding;

import app.db.entity.Game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses read mItem during their binding pass and write it in setItem.
 */
public abstract class AbcNdsGameNormalListItemBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView favouriteButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final TextView textView2;
    @Bindable
    public Game mItem;

    /**
     * Subclasses pass the views by position, so reordering these parameters needs the same change
     * in every subclass's super call.
     */
    public AbcNdsGameNormalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.chip.ChipGroup chipGroup
        , com.google.android.material.chip.ChipGroup chipGroup2
        , TextView textView2
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.appcompat.widget.AppCompatImageView favouriteButton
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.appcompat.widget.AppCompatTextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.favouriteButton = favouriteButton;
        this.iconView = iconView;
        this.nameText = nameText;
        this.textView2 = textView2;
    }
    /**
     * Implementations store the game and schedule a rebind. A null game is allowed and clears the
     * bound views.
     */
    public abstract void setItem(@Nullable Game Item);

    @NonNull
    public static AbcNdsGameNormalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers without a custom
        // DataBindingComponent can use this overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AbcNdsGameNormalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout ID from LayoutIds, so the inflated view tree holds the views this
        // class and its subclasses expect to find.
        return androidx.databinding.ViewDataBinding.<AbcNdsGameNormalListItemBinding>inflateInternal(inflater, app.ads.resources.LayoutIds.abc_nds_game_normal_list_item, root, attachToRoot, component);
    }
}
