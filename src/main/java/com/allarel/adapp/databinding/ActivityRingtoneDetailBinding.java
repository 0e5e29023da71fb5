/*
 * Ties the ringtone detail layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which looks up each required child by id and either returns one object holding all of
 * them or throws. Callers read the public fields directly, and getRoot gives the LinearLayout to
 * pass to setContentView. Every field is set once in the private constructor, so a binding never
 * holds a partial set of views.
 */
package com.allarel.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.adapp.R;

/**
 * Binding for activity_ringtone_detail. bind fills every field or throws naming the first
 * missing view.
 */
public final class ActivityRingtoneDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFav;

  @NonNull
  public final FrameLayout btnPlay;

  @NonNull
  public final TextView btnSet;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final RecyclerView rvSimilar;

  @NonNull
  public final TextView tvInfoArtist;

  @NonNull
  public final TextView tvInfoCategory;

  @NonNull
  public final TextView tvInfoDuration;

  @NonNull
  public final TextView tvInfoHot;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what backs the NonNull marks
   * on the fields.
   */
  private ActivityRingtoneDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnFav, @NonNull FrameLayout btnPlay, @NonNull TextView btnSet,
      @NonNull FrameLayout cover, @NonNull ImageView ivPlayIcon, @NonNull RecyclerView rvSimilar,
      @NonNull TextView tvInfoArtist, @NonNull TextView tvInfoCategory,
      @NonNull TextView tvInfoDuration, @NonNull TextView tvInfoHot, @NonNull TextView tvMeta,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFav = btnFav;
    this.btnPlay = btnPlay;
    this.btnSet = btnSet;
    this.cover = cover;
    this.ivPlayIcon = ivPlayIcon;
    this.rvSimilar = rvSimilar;
    this.tvInfoArtist = tvInfoArtist;
    this.tvInfoCategory = tvInfoCategory;
    this.tvInfoDuration = tvInfoDuration;
    this.tvInfoHot = tvInfoHot;
    this.tvMeta = tvMeta;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingtoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtoneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_ringtone_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingtoneDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so when a lookup fails the code after the block
    // knows which view was missing.
    int id;
    // Each lookup leaves this labeled block on a miss; control never falls off its end because the
    // last statement inside returns.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFav;
      ImageView btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      FrameLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSet;
      TextView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.cover;
      FrameLayout cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.rvSimilar;
      RecyclerView rvSimilar = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilar == null) {
        break missingId;
      }

      id = R.id.tvInfoArtist;
      TextView tvInfoArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoArtist == null) {
        break missingId;
      }

      id = R.id.tvInfoCategory;
      TextView tvInfoCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCategory == null) {
        break missingId;
      }

      id = R.id.tvInfoDuration;
      TextView tvInfoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDuration == null) {
        break missingId;
      }

      id = R.id.tvInfoHot;
      TextView tvInfoHot = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoHot == null) {
        break missingId;
      }

      id = R.id.tvMeta;
      TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvMeta == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast here, after the
      // lookups, so a wrong root type surfaces as ClassCastException only once every child exists.
      return new ActivityRingtoneDetailBinding((LinearLayout) rootView, btnBack, btnFav, btnPlay,
          btnSet, cover, ivPlayIcon, rvSimilar, tvInfoArtist, tvInfoCategory, tvInfoDuration,
          tvInfoHot, tvMeta, tvTag, tvTitle);
    }
    // Turns the failing id into its full resource name in package:id/entry form, so a layout
    // without tvTag fails with a message ending in ":id/tvTag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
