/*
 * Wraps the view tree of R.layout.fragment_home and exposes its sixteen named children as typed
 * public fields, so callers reach each one without another lookup. Both inflate overloads build
 * the tree and pass its root to bind, which can also bind a tree inflated elsewhere. bind searches
 * each id once, in declaration order, and leaves the labelled block on the first one not found, so
 * an instance exists only when every field is filled. After that the object holds nothing but
 * these references; it keeps no other state and does no work of its own.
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

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAllPicks;

  @NonNull
  public final ImageView btnRandom;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final FrameLayout btnTodayPlay;

  @NonNull
  public final TextView btnTodaySet;

  @NonNull
  public final LinearLayout categoryRail;

  @NonNull
  public final ImageView ivTodayWave;

  @NonNull
  public final RecyclerView rvPicks;

  @NonNull
  public final ImageView todayPlayIcon;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPicksCount;

  @NonNull
  public final TextView tvTodayDur;

  @NonNull
  public final TextView tvTodayMeta;

  @NonNull
  public final TextView tvTodayTag;

  @NonNull
  public final TextView tvTodayTitle;

  /**
   * Private, so instances come only from bind, which calls it only after every child lookup has
   * passed its null check.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAllPicks,
      @NonNull ImageView btnRandom, @NonNull ImageView btnSearch,
      @NonNull FrameLayout btnTodayPlay, @NonNull TextView btnTodaySet,
      @NonNull LinearLayout categoryRail, @NonNull ImageView ivTodayWave,
      @NonNull RecyclerView rvPicks, @NonNull ImageView todayPlayIcon, @NonNull TextView tvBrand,
      @NonNull TextView tvDate, @NonNull TextView tvPicksCount, @NonNull TextView tvTodayDur,
      @NonNull TextView tvTodayMeta, @NonNull TextView tvTodayTag, @NonNull TextView tvTodayTitle) {
    this.rootView = rootView;
    this.btnAllPicks = btnAllPicks;
    this.btnRandom = btnRandom;
    this.btnSearch = btnSearch;
    this.btnTodayPlay = btnTodayPlay;
    this.btnTodaySet = btnTodaySet;
    this.categoryRail = categoryRail;
    this.ivTodayWave = ivTodayWave;
    this.rvPicks = rvPicks;
    this.todayPlayIcon = todayPlayIcon;
    this.tvBrand = tvBrand;
    this.tvDate = tvDate;
    this.tvPicksCount = tvPicksCount;
    this.tvTodayDur = tvTodayDur;
    this.tvTodayMeta = tvTodayMeta;
    this.tvTodayTag = tvTodayTag;
    this.tvTodayTitle = tvTodayTitle;
  }

  /**
   * Returns the same LinearLayout given to the constructor, the root of the inflated or bound
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and its XML layout parameters are not
   * turned into LayoutParams for any container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams matching that container, but always with
   * attachToRoot false: LayoutInflater.inflate returns the parent when it attaches, and bind needs
   * the layout's own root. Attaching is then done by hand with addView.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent or a
    // NullPointerException follows.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id it is about to search for in id before calling
   * ViewBindings.findChildViewById, so after any break id still names the view that was absent.
   * Lookups cover the whole subtree under rootView, not only its direct children.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a forward jump: every break skips the constructor call and lands on
    // the error path after the block.
    missingId: {
      id = R.id.btnAllPicks;
      TextView btnAllPicks = ViewBindings.findChildViewById(rootView, id);
      if (btnAllPicks == null) {
        break missingId;
      }

      id = R.id.btnRandom;
      ImageView btnRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnTodayPlay;
      FrameLayout btnTodayPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTodayPlay == null) {
        break missingId;
      }

      id = R.id.btnTodaySet;
      TextView btnTodaySet = ViewBindings.findChildViewById(rootView, id);
      if (btnTodaySet == null) {
        break missingId;
      }

      id = R.id.categoryRail;
      LinearLayout categoryRail = ViewBindings.findChildViewById(rootView, id);
      if (categoryRail == null) {
        break missingId;
      }

      id = R.id.ivTodayWave;
      ImageView ivTodayWave = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayWave == null) {
        break missingId;
      }

      id = R.id.rvPicks;
      RecyclerView rvPicks = ViewBindings.findChildViewById(rootView, id);
      if (rvPicks == null) {
        break missingId;
      }

      id = R.id.todayPlayIcon;
      ImageView todayPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (todayPlayIcon == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPicksCount;
      TextView tvPicksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicksCount == null) {
        break missingId;
      }

      id = R.id.tvTodayDur;
      TextView tvTodayDur = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDur == null) {
        break missingId;
      }

      id = R.id.tvTodayMeta;
      TextView tvTodayMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMeta == null) {
        break missingId;
      }

      id = R.id.tvTodayTag;
      TextView tvTodayTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTag == null) {
        break missingId;
      }

      id = R.id.tvTodayTitle;
      TextView tvTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, btnAllPicks, btnRandom, btnSearch,
          btnTodayPlay, btnTodaySet, categoryRail, ivTodayWave, rvPicks, todayPlayIcon, tvBrand,
          tvDate, tvPicksCount, tvTodayDur, tvTodayMeta, tvTodayTag, tvTodayTitle);
    }
    // Reached only through a break. getResourceName turns the int back into "package:id/name", so
    // a missing tvDate gives "Missing required view with ID: com.allarel.adapp:id/tvDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
