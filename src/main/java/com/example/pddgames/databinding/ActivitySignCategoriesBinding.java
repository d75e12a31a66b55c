/*
 * Wraps the activity_sign_categories layout in typed fields for a category list, a signs list, a
 * search field and an exit control. Construction always goes through bind. bind finds the four
 * children by id in a fixed order, throws a NullPointerException naming the first one absent, and
 * otherwise returns a binding whose fields are all non-null. The two inflate methods only create
 * the view tree, optionally attach it to a parent, and then call bind.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ActivitySignCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView signsList;

  /**
   * Private; bind is the only caller and passes the views in the order it checked them.
   */
  private ActivitySignCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull TextView exitButton,
      @NonNull EditText searchEditText, @NonNull RecyclerView signsList) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.exitButton = exitButton;
    this.searchEditText = searchEditText;
    this.signsList = signsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root rather than the parent.
    // Attachment, if requested, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The checks run in the order categoryList, exitButton, searchEditText, signsList. Each id
      // is stored before its lookup, so a break leaves the failing id behind.
      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.exitButton;
      TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.signsList;
      RecyclerView signsList = ViewBindings.findChildViewById(rootView, id);
      if (signsList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivitySignCategoriesBinding((LinearLayout) rootView, categoryList, exitButton,
          searchEditText, signsList);
    }
    // Example: if only signsList is absent, three checks pass, the fourth breaks, and the
    // exception message names signsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
