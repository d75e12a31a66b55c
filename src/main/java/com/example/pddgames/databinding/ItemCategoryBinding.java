/*
 * Binds the item_category layout, whose root is a CardView, and exposes its single categoryTitle
 * text view. inflate builds the tree and passes the root to bind. bind looks up categoryTitle and
 * throws NullPointerException with that id's resource name if it is absent.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ItemCategoryBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the layout root to that class; getRoot returns it with
   * the same type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView categoryTitle;

  private ItemCategoryBinding(@NonNull CardView rootView, @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the card itself; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // Reached only after categoryTitle was found; a root of any other class than CardView throws
      // ClassCastException here.
      return new ItemCategoryBinding((CardView) rootView, categoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
