/*
 * Wraps the inflated about-screen layout so callers get its back image and version text as typed
 * fields instead of repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or hand an existing view to bind directly; bind checks each
 * required child in turn and fails at the first one that is absent, naming it.
 */
package com.allarel.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.adapp.R;

public final class ActivityAboutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvVersion;

    private ActivityAboutBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.ivBack = imageView;
        this.tvVersion = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated detached, with the parent supplying only layout parameters,
     * and is attached afterwards; viewGroup must be non-null when attachToParent is true.
     */
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_about, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityAboutBinding bind(View view) {
        // id is updated before each lookup so that, on failure, the exception names the view that
        // was not found rather than the first one searched.
        int id = R.id.ivBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
        if (imageView != null) {
            id = R.id.tvVersion;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvVersion);
            if (textView != null) {
                return new ActivityAboutBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
