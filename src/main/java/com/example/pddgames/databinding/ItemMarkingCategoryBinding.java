/*
 * Binds a category row built from R.layout.item_marking_category, a LinearLayout holding an icon
 * and a name. Inflating funnels into bind, which resolves the icon and then the name, and throws
 * if either is missing. The resulting object only carries view references and has no behaviour of
 * its own; callers set the icon and text on the public fields.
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

public final class ItemMarkingCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  private ItemMarkingCategoryBinding(@NonNull LinearLayout rootView,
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
  public static ItemMarkingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; adding to it is left to the branch
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_marking_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkingCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // categoryIcon is checked before categoryName, so a layout missing both is reported as
      // missing categoryIcon.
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

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown instead of the missing-view message.
      return new ItemMarkingCategoryBinding((LinearLayout) rootView, categoryIcon, categoryName);
    }
    // getResourceName turns the failing id back into its "package:type/entry" name, for example
    // ending in ":id/categoryName", so the message identifies the child instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
