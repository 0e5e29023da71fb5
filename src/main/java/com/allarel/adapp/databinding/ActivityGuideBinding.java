/*
 * Binds the guide screen layout, exposing as fields its two text buttons, three indicator dots in
 * a row, three page layouts inside a frame container, and a step label. Inflation goes through the
 * inflate overloads into bind, which resolves the eleven children one by one, nested so that each
 * lookup runs only when every earlier one succeeded. The first missing child decides the resource
 * name in the thrown exception, so no field of a returned binding is null.
 */
package com.allarel.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.adapp.R;

public final class ActivityGuideBinding implements ViewBinding {
    public final TextView btnNext;
    public final TextView btnSkip;
    /**
     * The dots are kept as plain View, so bind stores them without any cast.
     */
    public final View dot1;
    public final View dot2;
    public final View dot3;
    public final LinearLayout dotRow;
    public final LinearLayout page1;
    public final LinearLayout page2;
    public final LinearLayout page3;
    public final FrameLayout pageContainer;
    private final ConstraintLayout rootView;
    public final TextView tvStep;

    /**
     * Several parameters share a type, so argument order is the only thing tying each view to its
     * field.
     */
    private ActivityGuideBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, View view, View view2, View view3, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, FrameLayout frameLayout, TextView textView3) {
        this.rootView = constraintLayout;
        this.btnNext = textView;
        this.btnSkip = textView2;
        this.dot1 = view;
        this.dot2 = view2;
        this.dot3 = view3;
        this.dotRow = linearLayout;
        this.page1 = linearLayout2;
        this.page2 = linearLayout3;
        this.page3 = linearLayout4;
        this.pageContainer = frameLayout;
        this.tvStep = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityGuideBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityGuideBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters; attaching happens separately
        // below and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_guide, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityGuideBinding bind(View view) {
        // Declared up front because the three dot lookups are assigned inside the single condition
        // that follows.
        View findChildViewById;
        View findChildViewById2;
        View findChildViewById3;
        int id = R.id.btnNext;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnNext);
        if (textView != null) {
            id = R.id.btnSkip;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.btnSkip);
            // Each (id = ...) assignment runs just before its lookup and && stops at the first
            // null, so if dot2 is absent, id is left at R.id.dot2 and dot3 is never searched.
            if (textView2 != null && (findChildViewById = ViewBindings.findChildViewById(view, (id = R.id.dot1))) != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (id = R.id.dot2))) != null && (findChildViewById3 = ViewBindings.findChildViewById(view, (id = R.id.dot3))) != null) {
                id = R.id.dotRow;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.dotRow);
                if (linearLayout != null) {
                    id = R.id.page1;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.page1);
                    if (linearLayout2 != null) {
                        id = R.id.page2;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.page2);
                        if (linearLayout3 != null) {
                            id = R.id.page3;
                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.page3);
                            if (linearLayout4 != null) {
                                id = R.id.pageContainer;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.pageContainer);
                                if (frameLayout != null) {
                                    id = R.id.tvStep;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvStep);
                                    if (textView3 != null) {
                                        // The root must be a ConstraintLayout; any other root type
                                        // fails this cast.
                                        return new ActivityGuideBinding((ConstraintLayout) view, textView, textView2, findChildViewById, findChildViewById2, findChildViewById3, linearLayout, linearLayout2, linearLayout3, linearLayout4, frameLayout, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from every failed check above; getResourceName turns the saved id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
