/*
 * Wraps the view tree of R.layout.fragment_ringtone, a LinearLayout holding a search EditText with
 * a clear button, three sort text views, a chip row, a count label, a RecyclerView and a layout
 * named emptyView. Both inflate overloads build the tree and pass its root to bind, which looks up
 * the nine ids in declaration order. A binding is returned only when all nine are found; the first
 * missing one ends the labelled block and is named in the exception.
 */
package com.allarel.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.adapp.R;

public final class FragmentRingtoneBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnSortHot;

  @NonNull
  public final TextView btnSortNew;

  @NonNull
  public final TextView btnSortRecommend;

  @NonNull
  public final LinearLayout chipRow;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so every instance comes from bind with all nine child arguments already null-checked.
   */
  private FragmentRingtoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear,
      @NonNull TextView btnSortHot, @NonNull TextView btnSortNew,
      @NonNull TextView btnSortRecommend, @NonNull LinearLayout chipRow,
      @NonNull LinearLayout emptyView, @NonNull EditText etSearch, @NonNull RecyclerView rvList,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSortHot = btnSortHot;
    this.btnSortNew = btnSortNew;
    this.btnSortRecommend = btnSortRecommend;
    this.chipRow = chipRow;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.rvList = rvList;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is left detached and gets no LayoutParams from a container.
   */
  @NonNull
  public static FragmentRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the layout root, not parent, comes back for bind; a
   * requested attach is done afterwards with addView and needs parent non-null.
   */
  @NonNull
  public static FragmentRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup id takes the value being sought, so a break leaves it pointing at the
   * missing view for the error path.
   */
  @NonNull
  public static FragmentRingtoneBinding bind(@NonNull View rootView) {
    int id;
    // Any break here skips the constructor and falls through to the exception below.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnSortHot;
      TextView btnSortHot = ViewBindings.findChildViewById(rootView, id);
      if (btnSortHot == null) {
        break missingId;
      }

      id = R.id.btnSortNew;
      TextView btnSortNew = ViewBindings.findChildViewById(rootView, id);
      if (btnSortNew == null) {
        break missingId;
      }

      id = R.id.btnSortRecommend;
      TextView btnSortRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnSortRecommend == null) {
        break missingId;
      }

      id = R.id.chipRow;
      LinearLayout chipRow = ViewBindings.findChildViewById(rootView, id);
      if (chipRow == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentRingtoneBinding((LinearLayout) rootView, btnClear, btnSortHot, btnSortNew,
          btnSortRecommend, chipRow, emptyView, etSearch, rvList, tvCount);
    }
    // Reached only through a break. A missing etSearch reports "com.allarel.adapp:id/etSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
