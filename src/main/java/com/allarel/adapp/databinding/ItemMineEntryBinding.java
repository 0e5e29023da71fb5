/*
 * Binds one item_mine_entry row. inflate builds the row and hands it to bind, which finds the
 * divider, the icon and three text views by id. The row's own LinearLayout is exposed twice: as
 * the private root behind getRoot and as the public field root.
 */
package com.allarel.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.adapp.R;

/**
 * Binding for one item_mine_entry row. root is the row itself; an include with an id gives
 * the row that id, so the parent binding finds it and hands it to bind.
 */
public final class ItemMineEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  /**
   * Same object as the value getRoot returns; bind assigns it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemMineEntryBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull LinearLayout root, @NonNull TextView tvSub,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.root = root;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineEntryBinding bind(@NonNull View rootView) {
    // Names the id of the current lookup so the failure path can report it.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as a plain View, so any view class carrying this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast instead of looked up, because the root is the view being bound rather than one of its
      // children; a root that is not a LinearLayout throws ClassCastException here, before the
      // text view lookups.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemMineEntryBinding((LinearLayout) rootView, divider, icon, root, tvSub, tvTitle,
          tvValue);
    }
    // Builds the message from the resource name of the first id not found; e.g. a row without
    // tvValue reports ":id/tvValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
