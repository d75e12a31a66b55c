/*
 * Binds the item_exam_stats layout, a CardView holding four text views and a LinearLayout
 * container. inflate builds the tree and hands its root to bind. bind resolves the five children
 * by id in a fixed order and returns an instance only when all are found; a missing id ends in
 * NullPointerException naming it. The container is the only child exposed as a layout rather than
 * as text.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ItemExamStatsBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the layout root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView examStatsCorrect;

  @NonNull
  public final LinearLayout examStatsQuestionsContainer;

  @NonNull
  public final TextView examStatsResult;

  @NonNull
  public final TextView examStatsTicket;

  @NonNull
  public final TextView examStatsTime;

  private ItemExamStatsBinding(@NonNull CardView rootView, @NonNull TextView examStatsCorrect,
      @NonNull LinearLayout examStatsQuestionsContainer, @NonNull TextView examStatsResult,
      @NonNull TextView examStatsTicket, @NonNull TextView examStatsTime) {
    this.rootView = rootView;
    this.examStatsCorrect = examStatsCorrect;
    this.examStatsQuestionsContainer = examStatsQuestionsContainer;
    this.examStatsResult = examStatsResult;
    this.examStatsTicket = examStatsTicket;
    this.examStatsTime = examStatsTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the card itself for bind; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_exam_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamStatsBinding bind(@NonNull View rootView) {
    int id;
    // The first null result breaks out with id still on that view. For a missing examStatsTicket,
    // the message names R.id.examStatsTicket and examStatsTime is skipped.
    missingId: {
      id = R.id.examStatsCorrect;
      TextView examStatsCorrect = ViewBindings.findChildViewById(rootView, id);
      if (examStatsCorrect == null) {
        break missingId;
      }

      id = R.id.examStatsQuestionsContainer;
      LinearLayout examStatsQuestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (examStatsQuestionsContainer == null) {
        break missingId;
      }

      id = R.id.examStatsResult;
      TextView examStatsResult = ViewBindings.findChildViewById(rootView, id);
      if (examStatsResult == null) {
        break missingId;
      }

      id = R.id.examStatsTicket;
      TextView examStatsTicket = ViewBindings.findChildViewById(rootView, id);
      if (examStatsTicket == null) {
        break missingId;
      }

      id = R.id.examStatsTime;
      TextView examStatsTime = ViewBindings.findChildViewById(rootView, id);
      if (examStatsTime == null) {
        break missingId;
      }

      // Reached only with all five children found; the root must be a CardView.
      return new ItemExamStatsBinding((CardView) rootView, examStatsCorrect,
          examStatsQuestionsContainer, examStatsResult, examStatsTicket, examStatsTime);
    }
    // Resolves the id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
