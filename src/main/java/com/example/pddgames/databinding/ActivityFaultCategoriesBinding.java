/*
 * Gives typed access to the activity_fault_categories layout. Its LinearLayout root holds a
 * category list, a faults list, an exit text view and a search field. inflate builds the tree and
 * passes it to bind. bind looks up the four children in a fixed order and builds the binding only
 * when all are found. The two lists are separate RecyclerView instances under separate IDs, and
 * each needs its own layout manager and adapter from the caller.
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

public final class ActivityFaultCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final RecyclerView faultsList;

  /**
   * An EditText, so callers can read and watch the typed search text through it.
   */
  @NonNull
  public final EditText searchEditText;

  /**
   * Private, so bind is the only source of instances.
   */
  private ActivityFaultCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull TextView exitButton,
      @NonNull RecyclerView faultsList, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.exitButton = exitButton;
    this.faultsList = faultsList;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaultCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaultCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding is done separately, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fault_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaultCategoriesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Because id is set before each lookup, a break leaves it naming the failed view. With
    // categoryList and searchEditText both missing, categoryList is reported.
    missingId: {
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

      id = R.id.faultsList;
      RecyclerView faultsList = ViewBindings.findChildViewById(rootView, id);
      if (faultsList == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // If a view with this ID exists but is not an EditText, this assignment throws
      // ClassCastException.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityFaultCategoriesBinding((LinearLayout) rootView, categoryList, exitButton,
          faultsList, searchEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
