/*
 * Holds typed references to the image and text children of a row built from
 * R.layout.item_fault_category, whose root is a LinearLayout. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by id and either returns
 * a binding holding all of them or throws, naming the first id it could not find. bind can also be
 * called directly on a view that was inflated elsewhere. Every field is final, so a binding keeps
 * pointing at the views found when it was bound.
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

public final class ItemFaultCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; nothing is checked again here.
   */
  private ItemFaultCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImage, @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaultCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaultCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout parameters from the
    // parent without being added to it. Attaching happens by hand below, and attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fault_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaultCategoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new ItemFaultCategoryBinding((LinearLayout) rootView, categoryImage, categoryName);
    }
    // The lookups run image first, then name, so a layout lacking both children is reported as
    // missing categoryImage; getResourceName gives the "package:type/entry" form, such as
    // "…:id/categoryName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
