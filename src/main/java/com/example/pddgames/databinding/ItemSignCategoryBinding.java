/*
 * Gives typed access to the views of the item_sign_category layout: a LinearLayout root with a
 * category icon and a category name. The inflate overloads create the tree and pass it to bind,
 * which resolves both children by id in order. bind returns a holder with all fields set, or
 * throws NullPointerException naming the first id it could not find.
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

public final class ItemSignCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers can add it to a list or container without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  /**
   * Only bind calls this constructor, after confirming that neither child view is null.
   */
  private ItemSignCategoryBinding(@NonNull LinearLayout rootView,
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
  public static ItemSignCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent; the root is created but not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. addView then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignCategoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run icon first, then name; only the first missing view is reported.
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

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemSignCategoryBinding((LinearLayout) rootView, categoryIcon, categoryName);
    }
    // id is the resource of the failed lookup. If only the name is missing, the message reports
    // R.id.categoryName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
