/*
 * Holds direct references to the views of a billing screen so callers reach them without lookups.
 * A subclass hands every view to the constructor, which passes the binding component, root and
 * observed-field count up to ViewDataBinding and keeps nine of the views as final fields; the
 * class declares no bindable variable.
 */
package com.telvotec.ultra_ds.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class AbcNdsActivityBillingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final MaterialButton buttonPurchase;

  @NonNull
  public final AppCompatTextView textPrice;

  @NonNull
  public final MaterialButton buttonQuarter;

  @NonNull
  public final MaterialButton buttonWeek;

  @NonNull
  public final MaterialButton buttonYear;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView purchasedView;

  @NonNull
  public final View viewDivider;

  /**
   * The subclass passes views in exactly this positional order, so reordering these parameters
   * must be matched by the casts in its super call; _localFieldCount is the number of observable
   * fields watched, which the shown subclass gives as 0.
   */
  public AbcNdsActivityBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, MaterialButton buttonPurchase, AppCompatTextView textView6,
      AppCompatTextView textSubscribeInfo, AppCompatTextView textPrice, AppCompatTextView textTitle,
      AppCompatTextView textView9, AppCompatTextView textView10, MaterialButton buttonQuarter,
      MaterialButton buttonWeek, MaterialButton buttonYear, AppBarLayout appBarLayout,
      AppCompatImageView iconDismiss, AppCompatTextView purchasedView, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.buttonPurchase = buttonPurchase;
    this.textPrice = textPrice;
    this.buttonQuarter = buttonQuarter;
    this.buttonWeek = buttonWeek;
    this.buttonYear = buttonYear;
    this.appBarLayout = appBarLayout;
    this.purchasedView = purchasedView;
    this.viewDivider = viewDivider;
  }
}
