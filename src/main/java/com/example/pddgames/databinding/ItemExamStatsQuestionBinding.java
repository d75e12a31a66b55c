/*
 * Gives typed access to the two text views of the item_exam_stats_question layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass its root to bind. bind looks up the
 * answer view and then the number view, returning a binding only when both are present. Otherwise
 * it throws NullPointerException with the first missing id's resource name.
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

public final class ItemExamStatsQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView examStatsQuestionAnswer;

  @NonNull
  public final TextView examStatsQuestionNumber;

  /**
   * Private, so each instance comes from bind with both views already found.
   */
  private ItemExamStatsQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView examStatsQuestionAnswer, @NonNull TextView examStatsQuestionNumber) {
    this.rootView = rootView;
    this.examStatsQuestionAnswer = examStatsQuestionAnswer;
    this.examStatsQuestionNumber = examStatsQuestionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamStatsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamStatsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is what bind receives; attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_exam_stats_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamStatsQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view under search. If examStatsQuestionAnswer is absent, the break happens
    // before examStatsQuestionNumber is searched and the message names the answer view.
    missingId: {
      id = R.id.examStatsQuestionAnswer;
      TextView examStatsQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (examStatsQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.examStatsQuestionNumber;
      TextView examStatsQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (examStatsQuestionNumber == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws.
      return new ItemExamStatsQuestionBinding((LinearLayout) rootView, examStatsQuestionAnswer,
          examStatsQuestionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
