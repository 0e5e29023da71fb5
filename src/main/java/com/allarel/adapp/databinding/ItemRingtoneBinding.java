/*
 * Binds one item_ringtone card. inflate creates the card, optionally inside a parent, and bind
 * fills seven child views by id plus the card itself, returning them together or throwing for the
 * first absent id. Callers then read the public fields directly instead of searching the card
 * again.
 */
package com.allarel.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.adapp.R;

/**
 * Binding for one item_ringtone row. cardRoot is the CardView root itself, so it needs no lookup.
 */
public final class ItemRingtoneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnFav;

  @NonNull
  public final CardView cardRoot;

  /**
   * cover is typed as a plain View, so any view class carrying this id passes.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemRingtoneBinding(@NonNull CardView rootView, @NonNull ImageView btnFav,
      @NonNull CardView cardRoot, @NonNull View cover, @NonNull ImageView iconPlay,
      @NonNull TextView tvIndex, @NonNull TextView tvMeta, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFav = btnFav;
    this.cardRoot = cardRoot;
    this.cover = cover;
    this.iconPlay = iconPlay;
    this.tvIndex = tvIndex;
    this.tvMeta = tvMeta;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the inflater create layout params for the card while it stays
    // detached; the card is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingtoneBinding bind(@NonNull View rootView) {
    // Holds the id currently searched so a failed lookup can be named after the block.
    int id;
    missingId: {
      id = R.id.btnFav;
      ImageView btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, even though btnFav was already
      // found.
      CardView cardRoot = (CardView) rootView;

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iconPlay;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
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

      // rootView and cardRoot are the same CardView, so getRoot and cardRoot return one object.
      return new ItemRingtoneBinding((CardView) rootView, btnFav, cardRoot, cover, iconPlay,
          tvIndex, tvMeta, tvTag, tvTitle);
    }
    // The first id that failed becomes a package:id/entry name for the NullPointerException
    // message; e.g. a card lacking the play icon reports ":id/iconPlay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
