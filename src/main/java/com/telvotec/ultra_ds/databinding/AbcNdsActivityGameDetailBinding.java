/*
 * Declares the views and the single bindable value, a Game, for a game detail screen, and is
 * extended by the two implementations shown. Each implementation builds the view array for its own
 * layout and passes the views here in a fixed order, and this constructor keeps fifteen of them as
 * final fields. setGameDetail is left to the implementation, which stores the value in mGameDetail
 * and schedules the views to be refilled from it.
 */
package com.telvotec.ultra_ds.databinding;

import app.db.entity.Game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telvotec.ultra_ds.ds4.ds1.ProgressButton;

public abstract class AbcNdsActivityGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final FloatingActionButton fabFavorite;

  @NonNull
  public final ProgressButton progressButtonDownload;

  @NonNull
  public final FloatingActionButton fabPlay;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatImageView imageCover;

  @NonNull
  public final AppCompatTextView textSubtitle;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final MaterialButton buttonInstall;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton buttonShare;

  @NonNull
  public final View viewSpacer;

  @NonNull
  public final View viewBottomSpacer;

  /**
   * Written by the implementation's setGameDetail; null until that is first called, and a null
   * value makes every bound text and image receive null.
   */
  @Bindable
  public Game mGameDetail;

  /**
   * The landscape implementation passes null for chipFeatures, so this constructor must not
   * dereference that parameter.
   */
  public AbcNdsActivityGameDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonReadmeListLayout, AdView adView,
      LinearLayout layoutDetails, AppBarLayout appBarLayout,
      ConstraintLayout buttonMetadataListLayout, ChipGroup chipGenres, ChipGroup chipFeatures,
      FloatingActionButton fabFavorite, ProgressButton progressButtonDownload, FloatingActionButton fabPlay,
      ImageView imageIcon, AppCompatTextView textContent, NestedScrollView backButton,
      AppCompatImageView imageCover, AppCompatTextView textSubtitle, AppCompatTextView textTitle,
      MaterialButton buttonInstall, Toolbar toolbar, MaterialButton buttonShare, View viewSpacer,
      View viewBottomSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.layoutDetails = layoutDetails;
    this.fabFavorite = fabFavorite;
    this.progressButtonDownload = progressButtonDownload;
    this.fabPlay = fabPlay;
    this.imageIcon = imageIcon;
    this.textContent = textContent;
    this.imageCover = imageCover;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.buttonInstall = buttonInstall;
    this.toolbar = toolbar;
    this.buttonShare = buttonShare;
    this.viewSpacer = viewSpacer;
    this.viewBottomSpacer = viewBottomSpacer;
  }

  /**
   * Implementations must store the value in mGameDetail so getGameDetail sees it, and mark the
   * binding dirty so the views follow.
   */
  public abstract void setGameDetail(@Nullable Game gameDetail);

  @Nullable
  public Game getGameDetail() {
    return mGameDetail;
  }
}
