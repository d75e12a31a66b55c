/*
 * Gives typed access to the views of the item_rule_category layout: a LinearLayout root holding an
 * ImageView icon and a TextView name. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id and creates the holder only when every child is
 * found. Otherwise it throws NullPointerException naming the first id it could not find.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ItemRuleCategoryBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the concrete LinearLayout type instead
   * of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemRuleCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is always left to
    // addView below. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.item_rule_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleCategoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.categoryIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a LinearLayout; any other root view type throws
      // ClassCastException here.
      return new ItemRuleCategoryBinding((LinearLayout) rootView, categoryIcon, categoryName);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if both
    // children are absent, id is R.id.categoryIcon, because that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
