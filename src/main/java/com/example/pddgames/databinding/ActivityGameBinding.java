/*
 * Gives typed access to the activity_game layout. Its LinearLayout root holds a description list,
 * a sign grid, a container of found signs, progress text, timer text and an exit text view.
 * inflate builds the tree and hands it to bind. bind resolves the six children in a fixed order
 * and either returns a binding with every view set or throws naming the first missing ID. Both
 * lists are RecyclerView instances, so each shows rows only after the caller supplies a layout
 * manager and an adapter.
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

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView descriptionList;

  @NonNull
  public final TextView exitButton;

  /**
   * A LinearLayout rather than a list, so anything shown in it is managed through ViewGroup child
   * methods, not an adapter.
   */
  @NonNull
  public final LinearLayout foundSignsContainer;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RecyclerView signGrid;

  @NonNull
  public final TextView timerText;

  /**
   * Private, so every instance is built by bind with all six views present.
   */
  private ActivityGameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView descriptionList, @NonNull TextView exitButton,
      @NonNull LinearLayout foundSignsContainer, @NonNull TextView progressText,
      @NonNull RecyclerView signGrid, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.descriptionList = descriptionList;
    this.exitButton = exitButton;
    this.foundSignsContainer = foundSignsContainer;
    this.progressText = progressText;
    this.signGrid = signGrid;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and stays detached until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the view is added only by the explicit addView below. That call throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The order of lookups decides which ID the error names. If descriptionList and timerText were
    // both missing, descriptionList is reported, because id is set before each lookup and the
    // first failure breaks out.
    missingId: {
      id = R.id.descriptionList;
      RecyclerView descriptionList = ViewBindings.findChildViewById(rootView, id);
      if (descriptionList == null) {
        break missingId;
      }

      id = R.id.exitButton;
      TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.foundSignsContainer;
      // A view under this ID that is not a LinearLayout throws ClassCastException here, not the
      // missing-view error.
      LinearLayout foundSignsContainer = ViewBindings.findChildViewById(rootView, id);
      if (foundSignsContainer == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.signGrid;
      RecyclerView signGrid = ViewBindings.findChildViewById(rootView, id);
      if (signGrid == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityGameBinding((LinearLayout) rootView, descriptionList, exitButton,
          foundSignsContainer, progressText, signGrid, timerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
