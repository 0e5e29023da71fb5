/*
 * Wraps one R.layout.item_legal_row, a LinearLayout holding an icon and title and sub text views.
 * The inflate overloads build the tree and call bind, which resolves icon, tvSub and tvTitle in
 * that order and builds the binding only when all three are found.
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

public final class ItemLegalRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  private ItemLegalRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegalRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so inflate returns the row itself for bind; a requested attach
   * happens afterwards through addView and needs a non-null parent.
   */
  @NonNull
  public static ItemLegalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_legal_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup so a break leaves it naming the missing view for the error path.
   */
  @NonNull
  public static ItemLegalRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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

      // Only reached with all three children found; a non-LinearLayout root throws
      // ClassCastException at this cast.
      return new ItemLegalRowBinding((LinearLayout) rootView, icon, tvSub, tvTitle);
    }
    // Reached only through a break. A missing tvSub reports "Missing required view with ID:
    // com.allarel.adapp:id/tvSub".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
