/*
 * Wraps the view tree of R.layout.fragment_mine, rooted at a NestedScrollView, and exposes six
 * plain views plus six ItemMineEntryBinding objects for its entry rows. Both inflate overloads
 * build the tree and call bind. bind walks the ids in declaration order; for each entry row it
 * first finds the row's root view, then hands that view to ItemMineEntryBinding.bind so the row's
 * own children are resolved as well. An instance is built only after every lookup at this level
 * has found its view; otherwise the labelled block is left and a NullPointerException names the
 * first missing id.
 */
package com.allarel.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.adapp.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a NestedScrollView so callers need no
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnClearData;

  /**
   * A binding rather than a view, since this row has children of its own; the row's root view is
   * entryAbout.getRoot().
   */
  @NonNull
  public final ItemMineEntryBinding entryAbout;

  @NonNull
  public final ItemMineEntryBinding entryContact;

  @NonNull
  public final ItemMineEntryBinding entryFavorites;

  @NonNull
  public final ItemMineEntryBinding entryFeedback;

  @NonNull
  public final ItemMineEntryBinding entryPrivacy;

  @NonNull
  public final ItemMineEntryBinding entryRingtone;

  @NonNull
  public final LinearLayout mineHeader;

  @NonNull
  public final TextView tvStatFav;

  @NonNull
  public final TextView tvStatLibrary;

  @NonNull
  public final TextView tvStatRingtone;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, which passes each argument after its null check.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnClearData,
      @NonNull ItemMineEntryBinding entryAbout, @NonNull ItemMineEntryBinding entryContact,
      @NonNull ItemMineEntryBinding entryFavorites, @NonNull ItemMineEntryBinding entryFeedback,
      @NonNull ItemMineEntryBinding entryPrivacy, @NonNull ItemMineEntryBinding entryRingtone,
      @NonNull LinearLayout mineHeader, @NonNull TextView tvStatFav,
      @NonNull TextView tvStatLibrary, @NonNull TextView tvStatRingtone,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnClearData = btnClearData;
    this.entryAbout = entryAbout;
    this.entryContact = entryContact;
    this.entryFavorites = entryFavorites;
    this.entryFeedback = entryFeedback;
    this.entryPrivacy = entryPrivacy;
    this.entryRingtone = entryRingtone;
    this.mineHeader = mineHeader;
    this.tvStatFav = tvStatFav;
    this.tvStatLibrary = tvStatLibrary;
    this.tvStatRingtone = tvStatRingtone;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root stays detached and its XML layout parameters are not applied
   * to any container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false to LayoutInflater.inflate so it returns the layout root, not
   * parent; attaching is then done by hand, which requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before every lookup so that, after a break, it names the view that could not be
   * found under rootView.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClearData;
      TextView btnClearData = ViewBindings.findChildViewById(rootView, id);
      if (btnClearData == null) {
        break missingId;
      }

      id = R.id.entryAbout;
      // Looked up as a plain View because only its subtree is used here; resolving the row's
      // children is left to ItemMineEntryBinding.bind.
      View entryAbout = ViewBindings.findChildViewById(rootView, id);
      if (entryAbout == null) {
        break missingId;
      }
      // Runs straight after the null check and outside it, so a failure inside the nested bind is
      // reported from ItemMineEntryBinding, not from the error path of this method.
      ItemMineEntryBinding binding_entryAbout = ItemMineEntryBinding.bind(entryAbout);

      id = R.id.entryContact;
      View entryContact = ViewBindings.findChildViewById(rootView, id);
      if (entryContact == null) {
        break missingId;
      }
      ItemMineEntryBinding binding_entryContact = ItemMineEntryBinding.bind(entryContact);

      id = R.id.entryFavorites;
      View entryFavorites = ViewBindings.findChildViewById(rootView, id);
      if (entryFavorites == null) {
        break missingId;
      }
      ItemMineEntryBinding binding_entryFavorites = ItemMineEntryBinding.bind(entryFavorites);

      id = R.id.entryFeedback;
      View entryFeedback = ViewBindings.findChildViewById(rootView, id);
      if (entryFeedback == null) {
        break missingId;
      }
      ItemMineEntryBinding binding_entryFeedback = ItemMineEntryBinding.bind(entryFeedback);

      id = R.id.entryPrivacy;
      View entryPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (entryPrivacy == null) {
        break missingId;
      }
      ItemMineEntryBinding binding_entryPrivacy = ItemMineEntryBinding.bind(entryPrivacy);

      id = R.id.entryRingtone;
      View entryRingtone = ViewBindings.findChildViewById(rootView, id);
      if (entryRingtone == null) {
        break missingId;
      }
      ItemMineEntryBinding binding_entryRingtone = ItemMineEntryBinding.bind(entryRingtone);

      id = R.id.mineHeader;
      LinearLayout mineHeader = ViewBindings.findChildViewById(rootView, id);
      if (mineHeader == null) {
        break missingId;
      }

      id = R.id.tvStatFav;
      TextView tvStatFav = ViewBindings.findChildViewById(rootView, id);
      if (tvStatFav == null) {
        break missingId;
      }

      id = R.id.tvStatLibrary;
      TextView tvStatLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvStatLibrary == null) {
        break missingId;
      }

      id = R.id.tvStatRingtone;
      TextView tvStatRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvStatRingtone == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of fragment_mine is not a NestedScrollView.
      return new FragmentMineBinding((NestedScrollView) rootView, btnClearData, binding_entryAbout,
          binding_entryContact, binding_entryFavorites, binding_entryFeedback,
          binding_entryPrivacy, binding_entryRingtone, mineHeader, tvStatFav, tvStatLibrary,
          tvStatRingtone, tvVersion);
    }
    // Reached only through a break, for example "Missing required view with ID:
    // com.allarel.adapp:id/tvVersion" when tvVersion is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
