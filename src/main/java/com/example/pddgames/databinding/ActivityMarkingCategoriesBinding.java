/*
 * Wraps the activity_marking_categories layout so callers reach its category list, markings list,
 * search field and exit control through typed fields instead of repeated id lookups. Both inflate
 * methods build the view tree and pass it to bind. bind looks up each required child by id, stops
 * at the first one absent, and only builds an instance once all four are found. Every field is
 * final and set once, so a binding always refers to one fully resolved view tree.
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

public final class ActivityMarkingCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final RecyclerView markingsList;

  @NonNull
  public final EditText searchEditText;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityMarkingCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull TextView exitButton,
      @NonNull RecyclerView markingsList, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.exitButton = exitButton;
    this.markingsList = markingsList;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkingCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root comes back detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkingCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent for layout params while
    // leaving attachment to the addView below. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_marking_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkingCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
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

      id = R.id.markingsList;
      RecyclerView markingsList = ViewBindings.findChildViewById(rootView, id);
      if (markingsList == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMarkingCategoriesBinding((LinearLayout) rootView, categoryList, exitButton,
          markingsList, searchEditText);
    }
    // Reached only after a break, and checks run in a fixed order. With both categoryList and
    // searchEditText absent, the message names categoryList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
