/*
 * Binds the main screen layout: a bottom navigation row holding four entry items and a frame that
 * hosts content, all under a FrameLayout root. Callers get it from one of the inflate overloads or
 * from bind on an already inflated view; the overloads differ only in whether a parent is supplied
 * and whether the root is added to it. bind walks the six children in a fixed order and fails with
 * the first missing one named.
 */
package com.allarel.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.adapp.R;

public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout bottomNav;
    /**
     * Unlike the other children this is a FrameLayout, and the root, also a FrameLayout, is held
     * separately in rootView.
     */
    public final FrameLayout fragmentContainer;
    public final LinearLayout navFav;
    public final LinearLayout navHome;
    public final LinearLayout navMine;
    public final LinearLayout navRingtone;
    private final FrameLayout rootView;

    private ActivityMainBinding(FrameLayout frameLayout, LinearLayout linearLayout, FrameLayout frameLayout2, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5) {
        this.rootView = frameLayout;
        this.bottomNav = linearLayout;
        this.fragmentContainer = frameLayout2;
        this.navFav = linearLayout2;
        this.navHome = linearLayout3;
        this.navMine = linearLayout4;
        this.navRingtone = linearLayout5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater never attaches; the explicit addView
        // below does it only when asked.
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityMainBinding bind(View view) {
        // The id variable trails the lookups: for a layout lacking navMine, the first four checks
        // pass, id becomes R.id.navMine, the null check fails and that name is reported.
        int id = R.id.bottomNav;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottomNav);
        if (linearLayout != null) {
            id = R.id.fragmentContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragmentContainer);
            if (frameLayout != null) {
                id = R.id.navFav;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.navFav);
                if (linearLayout2 != null) {
                    id = R.id.navHome;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.navHome);
                    if (linearLayout3 != null) {
                        id = R.id.navMine;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.navMine);
                        if (linearLayout4 != null) {
                            id = R.id.navRingtone;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.navRingtone);
                            if (linearLayout5 != null) {
                                return new ActivityMainBinding((FrameLayout) view, linearLayout, frameLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
