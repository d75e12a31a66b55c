/*
 * Gives typed access to the activity_exam_result layout. Its LinearLayout root holds an exit text
 * view, a go-to-ticket text view, a result list, a summary and a title. inflate builds the tree
 * and passes it to bind. bind checks the five IDs in a fixed order and constructs the binding only
 * when all of them are found. The list is a RecyclerView, so its rows appear only once the caller
 * gives it a layout manager and an adapter.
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

public final class ActivityExamResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView examResultExitButton;

  @NonNull
  public final TextView examResultGoToTicket;

  @NonNull
  public final RecyclerView examResultList;

  @NonNull
  public final TextView examResultSummary;

  @NonNull
  public final TextView examResultTitle;

  /**
   * Private, so every instance passes through bind's checks.
   */
  private ActivityExamResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView examResultExitButton, @NonNull TextView examResultGoToTicket,
      @NonNull RecyclerView examResultList, @NonNull TextView examResultSummary,
      @NonNull TextView examResultTitle) {
    this.rootView = rootView;
    this.examResultExitButton = examResultExitButton;
    this.examResultGoToTicket = examResultGoToTicket;
    this.examResultList = examResultList;
    this.examResultSummary = examResultSummary;
    this.examResultTitle = examResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached, so the caller
    // attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because the view is added by hand
    // below. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamResultBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The first failed lookup decides the message. If examResultExitButton and examResultTitle
    // were both absent, only examResultExitButton would be named, because it is checked first.
    missingId: {
      id = R.id.examResultExitButton;
      TextView examResultExitButton = ViewBindings.findChildViewById(rootView, id);
      if (examResultExitButton == null) {
        break missingId;
      }

      id = R.id.examResultGoToTicket;
      TextView examResultGoToTicket = ViewBindings.findChildViewById(rootView, id);
      if (examResultGoToTicket == null) {
        break missingId;
      }

      id = R.id.examResultList;
      RecyclerView examResultList = ViewBindings.findChildViewById(rootView, id);
      if (examResultList == null) {
        break missingId;
      }

      id = R.id.examResultSummary;
      TextView examResultSummary = ViewBindings.findChildViewById(rootView, id);
      if (examResultSummary == null) {
        break missingId;
      }

      id = R.id.examResultTitle;
      TextView examResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (examResultTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new ActivityExamResultBinding((LinearLayout) rootView, examResultExitButton,
          examResultGoToTicket, examResultList, examResultSummary, examResultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // It throws rather than returning a partial binding. The message ends with the resource name,
    // for example one ending in ":id/examResultList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
