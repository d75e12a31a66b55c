/*
 * Connects the activity_marking_detail layout to typed references for its back control, category
 * title and markings list. Callers either inflate the layout through one of the inflate methods or
 * pass an already built view to bind. Both paths end in bind, which resolves the three children in
 * a fixed order and throws if any is absent, so it never returns a half-filled instance.
 */
package com.example.pddgames.databinding;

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

import com.example.pddgames.R;

public final class ActivityMarkingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RecyclerView markingsList;

  /**
   * Only bind calls this, and it passes the views in the same order it checked them.
   */
  private ActivityMarkingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backButton, @NonNull TextView categoryTitle,
      @NonNull RecyclerView markingsList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoryTitle = categoryTitle;
    this.markingsList = markingsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view comes back unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching through it would return the parent
    // rather than this layout's root. Attaching by hand below keeps root as the view that bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_marking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkingDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.markingsList;
      RecyclerView markingsList = ViewBindings.findChildViewById(rootView, id);
      if (markingsList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout or the cast
      // fails.
      return new ActivityMarkingDetailBinding((LinearLayout) rootView, backButton, categoryTitle,
          markingsList);
    }
    // Example: a layout lacking categoryTitle passes the backButton check and breaks at
    // categoryTitle. markingsList is then never looked up, and getResourceName turns that id into
    // the readable name the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
