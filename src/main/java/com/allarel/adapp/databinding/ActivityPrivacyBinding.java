/*
 * Binds the privacy screen, where two rows are included layouts wrapped in their own
 * ItemLegalRowBinding and a back image sits alongside them. bind finds each included row's root by
 * id and hands it to ItemLegalRowBinding.bind before moving on, so each nested binding is built
 * before the next lookup runs.
 */
package com.allarel.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.adapp.R;

public final class ActivityPrivacyBinding implements ViewBinding {
    /**
     * These hold nested bindings rather than views; reach a row's inner widgets through them.
     */
    public final ItemLegalRowBinding entryAgreement;
    public final ItemLegalRowBinding entryPolicy;
    public final ImageView ivBack;
    private final LinearLayout rootView;

    private ActivityPrivacyBinding(LinearLayout linearLayout, ItemLegalRowBinding itemLegalRowBinding, ItemLegalRowBinding itemLegalRowBinding2, ImageView imageView) {
        this.rootView = linearLayout;
        this.entryAgreement = itemLegalRowBinding;
        this.entryPolicy = itemLegalRowBinding2;
        this.ivBack = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPrivacyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPrivacyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_privacy, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityPrivacyBinding bind(View view) {
        int id = R.id.entryAgreement;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.entryAgreement);
        if (findChildViewById != null) {
            ItemLegalRowBinding bind = ItemLegalRowBinding.bind(findChildViewById);
            // Unlike the other bind methods, the next ids go into separate locals and are copied
            // into id only on the failure path, which still yields the name of the view that was
            // missing.
            int policyId = R.id.entryPolicy;
            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.entryPolicy);
            if (findChildViewById2 != null) {
                ItemLegalRowBinding bind2 = ItemLegalRowBinding.bind(findChildViewById2);
                int backId = R.id.ivBack;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                if (imageView != null) {
                    return new ActivityPrivacyBinding((LinearLayout) view, bind, bind2, imageView);
                }
                // Here the back image was missing, so the message names ivBack; the else branch
                // likewise reports entryPolicy.
                id = backId;
            } else {
                id = policyId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
