/*
 * Gives typed access to the activity_fault_detail layout, a LinearLayout root with a back text
 * view, a category title and a faults list. inflate builds the tree and hands it to bind. bind
 * resolves the three children in a fixed order and throws on the first one missing, so an instance
 * always has all three. The faults list is a RecyclerView and needs a layout manager and an
 * adapter from the caller to show rows.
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

public final class ActivityFaultDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RecyclerView faultsList;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private ActivityFaultDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull TextView categoryTitle, @NonNull RecyclerView faultsList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoryTitle = categoryTitle;
    this.faultsList = faultsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is detached and has no container layout params. The caller attaches
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attach stays false. The manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fault_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaultDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id holds the current lookup's ID so the error can name it. If categoryTitle and faultsList
    // were both absent, categoryTitle is reported, because it is checked first.
    missingId: {
      id = R.id.backButton;
      // The lookup searches below the root only, and a root that is not a ViewGroup yields null.
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.faultsList;
      RecyclerView faultsList = ViewBindings.findChildViewById(rootView, id);
      if (faultsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityFaultDetailBinding((LinearLayout) rootView, backButton, categoryTitle,
          faultsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
