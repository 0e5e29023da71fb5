/*
 * Gives typed access to the feedback screen's submit button, contact and content fields and back
 * image, built from the activity_feedback layout. The inflate overloads inflate the root and
 * optionally attach it, then delegate to bind, which looks up the four children in a fixed order
 * and stops at the first absent one.
 */
package com.allarel.adapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allarel.adapp.R;

public final class ActivityFeedbackBinding implements ViewBinding {
    public final TextView btnSubmit;
    public final EditText etContact;
    public final EditText etContent;
    public final ImageView ivBack;
    private final LinearLayout rootView;

    private ActivityFeedbackBinding(LinearLayout linearLayout, TextView textView, EditText editText, EditText editText2, ImageView imageView) {
        this.rootView = linearLayout;
        this.btnSubmit = textView;
        this.etContact = editText;
        this.etContent = editText2;
        this.ivBack = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_feedback, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityFeedbackBinding bind(View view) {
        // Lookup order is submit, contact, content, back; if etContact is missing, for example, id
        // holds R.id.etContact when the checks give up, and the later two views are never
        // searched.
        int id = R.id.btnSubmit;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnSubmit);
        if (textView != null) {
            id = R.id.etContact;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.etContact);
            if (editText != null) {
                id = R.id.etContent;
                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.etContent);
                if (editText2 != null) {
                    id = R.id.ivBack;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBack);
                    if (imageView != null) {
                        // The root is cast to LinearLayout, so a layout whose root is another type
                        // fails here with a ClassCastException instead of the missing-view
                        // exception.
                        return new ActivityFeedbackBinding((LinearLayout) view, textView, editText, editText2, imageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
