/*
 * Gives typed access to the activity_exam_start layout, a LinearLayout root with exit, start and
 * ticket-info text views. inflate builds the tree and hands it to bind. bind resolves the three
 * children by ID and throws if any is absent, so an instance holds either all three views or does
 * not exist. Callers reach the tree through getRoot and the widgets through the public fields.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ActivityExamStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView examExitButton;

  @NonNull
  public final TextView examStartButton;

  @NonNull
  public final TextView examTicketInfo;

  /**
   * Private, so bind is the sole creator and each argument has already passed its null check.
   */
  private ActivityExamStartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView examExitButton, @NonNull TextView examStartButton,
      @NonNull TextView examTicketInfo) {
    this.rootView = rootView;
    this.examExitButton = examExitButton;
    this.examStartButton = examStartButton;
    this.examTicketInfo = examTicketInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is done by hand, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_exam_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamStartBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is updated before each lookup so that it still holds the failing ID after a break. With
    // examStartButton and examTicketInfo both missing, the message names examStartButton, because
    // it comes first.
    missingId: {
      id = R.id.examExitButton;
      // The search covers only what lies below the root. A root that is not a ViewGroup yields
      // null here and ends binding.
      TextView examExitButton = ViewBindings.findChildViewById(rootView, id);
      if (examExitButton == null) {
        break missingId;
      }

      id = R.id.examStartButton;
      TextView examStartButton = ViewBindings.findChildViewById(rootView, id);
      if (examStartButton == null) {
        break missingId;
      }

      id = R.id.examTicketInfo;
      TextView examTicketInfo = ViewBindings.findChildViewById(rootView, id);
      if (examTicketInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityExamStartBinding((LinearLayout) rootView, examExitButton, examStartButton,
          examTicketInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
