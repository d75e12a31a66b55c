/*
 * Binds the activity_rules_detail layout, exposing its back control, category title and rules list
 * as typed fields. The inflate methods build the tree and pass it to bind. bind looks up the three
 * children in a fixed order and constructs the binding only when each one is found, otherwise
 * throwing with the first absent id's name.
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

public final class ActivityRulesDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RecyclerView rulesList;

  /**
   * Private, so the only way to get an instance is through bind after every lookup succeeds.
   */
  private ActivityRulesDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull TextView categoryTitle, @NonNull RecyclerView rulesList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoryTitle = categoryTitle;
    this.rulesList = rulesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns this layout's root, not the parent. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_rules_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulesDetailBinding bind(@NonNull View rootView) {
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

      id = R.id.rulesList;
      RecyclerView rulesList = ViewBindings.findChildViewById(rootView, id);
      if (rulesList == null) {
        break missingId;
      }

      // All three views are non-null at this point; the cast requires a LinearLayout root.
      return new ActivityRulesDetailBinding((LinearLayout) rootView, backButton, categoryTitle,
          rulesList);
    }
    // Example: a view tree with backButton and categoryTitle but no rulesList leaves the block on
    // the third check, so the message names rulesList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
