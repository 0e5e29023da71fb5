/*
 * Connects the favorites fragment layout to typed fields. FavoritesFragment calls inflate with its
 * container and false; inflate builds the tree and delegates to bind, which resolves the five
 * child views by id and returns them together or throws. The fragment keeps the result only
 * between view creation and view destruction.
 */
package com.allarel.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.adapp.R;

/**
 * Binding for fragment_favorites: the count, the list, the empty view with its browse
 * button, and the clear-all button.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBrowse;

  @NonNull
  public final TextView btnClear;

  /**
   * A LinearLayout container whose visibility the fragment flips as a whole, not a single view.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCount;

  private FragmentFavoritesBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBrowse,
      @NonNull TextView btnClear, @NonNull LinearLayout emptyView, @NonNull RecyclerView rvList,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnBrowse = btnBrowse;
    this.btnClear = btnClear;
    this.emptyView = emptyView;
    this.rvList = rvList;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the fragment's container passed, the root receives that container's layout params while
    // staying detached, because the fragment manager attaches the view itself.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // Records the id being sought so the code after the block can report it if a lookup breaks
    // out.
    int id;
    missingId: {
      id = R.id.btnBrowse;
      TextView btnBrowse = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowse == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // All five were found; the root is cast to LinearLayout here, so a different root type
      // throws ClassCastException.
      return new FragmentFavoritesBinding((LinearLayout) rootView, btnBrowse, btnClear, emptyView,
          rvList, tvCount);
    }
    // Converts the missing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
