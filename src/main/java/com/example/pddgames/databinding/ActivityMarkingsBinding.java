/*
 * Gives typed access to the back control and markings list in the activity_markings layout.
 * inflate builds the tree and hands it to bind. bind checks backButton and then markingsList,
 * builds the binding only when both exist, and otherwise throws with the name of the first absent
 * id.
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

public final class ActivityMarkingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final RecyclerView markingsList;

  /**
   * Private, so instances come only from bind after both lookups have returned non-null views.
   */
  private ActivityMarkingsBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull RecyclerView markingsList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.markingsList = markingsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMarkingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_markings, parent, false);
    // addView runs before bind. If bind then throws for a missing child, the inflated view stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.markingsList;
      RecyclerView markingsList = ViewBindings.findChildViewById(rootView, id);
      if (markingsList == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a LinearLayout.
      return new ActivityMarkingsBinding((LinearLayout) rootView, backButton, markingsList);
    }
    // If backButton is found but markingsList is not, id still holds markingsList when the block
    // is left, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
