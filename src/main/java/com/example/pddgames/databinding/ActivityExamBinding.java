/*
 * Gives typed access to the activity_exam layout, a RelativeLayout root holding a title text view
 * and an exit text view. Callers either inflate the layout, which builds the view tree and hands
 * it straight to bind, or call bind on a tree they already have. bind resolves both children by ID
 * and throws before construction if one is absent, so every instance holds non-null views.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ActivityExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView examTitle;

  @NonNull
  public final TextView exitButton;

  /**
   * Private, so bind is the only way an instance is created.
   */
  private ActivityExamBinding(@NonNull RelativeLayout rootView, @NonNull TextView examTitle,
      @NonNull TextView exitButton) {
    this.rootView = rootView;
    this.examTitle = examTitle;
    this.exitButton = exitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the parent only supplies layout params.
    // Attaching happens just below, which means attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.examTitle;
      TextView examTitle = ViewBindings.findChildViewById(rootView, id);
      if (examTitle == null) {
        break missingId;
      }

      id = R.id.exitButton;
      TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a RelativeLayout.
      return new ActivityExamBinding((RelativeLayout) rootView, examTitle, exitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
