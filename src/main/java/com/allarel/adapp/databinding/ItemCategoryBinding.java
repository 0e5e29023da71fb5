/*
 * Wraps one R.layout.item_category row: an icon inside a FrameLayout box, plus name and count text
 * views. bind resolves them once so later use needs no lookups, and it also exposes the
 * LinearLayout root under the public field root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.adapp.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconBox;

  /**
   * The same object as rootView, made public; bind fills it by casting rather than by a lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull FrameLayout iconBox, @NonNull LinearLayout root, @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconBox = iconBox;
    this.root = root;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here so the row's own root comes back for bind; attaching, if
   * asked, needs a non-null parent.
   */
  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBox;
      FrameLayout iconBox = ViewBindings.findChildViewById(rootView, id);
      if (iconBox == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, so this step never breaks; a
      // non-LinearLayout root throws ClassCastException here, before tvCount is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCategoryBinding((LinearLayout) rootView, icon, iconBox, root, tvCount, tvName);
    }
    // Reached only through a break, when id holds the id of icon, iconBox, tvCount or tvName,
    // whichever was missing first; getResourceName turns it into a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
