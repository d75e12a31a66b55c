/*
 * Binds a row built from R.layout.item_fault_search, a LinearLayout holding four TextViews that
 * the caller fills with a fault's description, number, penalty and title. Inflating goes through
 * the three-argument inflate, which always ends in bind. bind resolves the four children one at a
 * time and stops at the first absent one. The result exposes the children as public final fields,
 * and getRoot returns the LinearLayout itself.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ItemFaultSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faultDescription;

  @NonNull
  public final TextView faultNumber;

  @NonNull
  public final TextView faultPenalty;

  @NonNull
  public final TextView faultTitle;

  private ItemFaultSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView faultDescription, @NonNull TextView faultNumber,
      @NonNull TextView faultPenalty, @NonNull TextView faultTitle) {
    this.rootView = rootView;
    this.faultDescription = faultDescription;
    this.faultNumber = faultNumber;
    this.faultPenalty = faultPenalty;
    this.faultTitle = faultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's own layout_ attributes are not turned into
    // layout parameters; callers placing the row in a list should use the overload that takes the
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater, so the decision to add the root stays in
    // one place, the branch below.
    View root = inflater.inflate(R.layout.item_fault_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaultSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Children are checked in alphabetical order of their ids: description, number, penalty,
    // title. For example, a layout lacking both faultNumber and faultTitle breaks out after the
    // second lookup, so the exception names faultNumber.
    missingId: {
      id = R.id.faultDescription;
      TextView faultDescription = ViewBindings.findChildViewById(rootView, id);
      if (faultDescription == null) {
        break missingId;
      }

      id = R.id.faultNumber;
      TextView faultNumber = ViewBindings.findChildViewById(rootView, id);
      if (faultNumber == null) {
        break missingId;
      }

      id = R.id.faultPenalty;
      TextView faultPenalty = ViewBindings.findChildViewById(rootView, id);
      if (faultPenalty == null) {
        break missingId;
      }

      id = R.id.faultTitle;
      TextView faultTitle = ViewBindings.findChildViewById(rootView, id);
      if (faultTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups returned a view, so every field of the new binding is
      // non-null; the root must itself be a LinearLayout for the cast to pass.
      return new ItemFaultSearchBinding((LinearLayout) rootView, faultDescription, faultNumber,
          faultPenalty, faultTitle);
    }
    // The id variable still holds the id of the child whose lookup failed, because each id is
    // assigned just before its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
