/*
 * Binds an exam question card built from R.layout.item_question_exam. Its CardView root holds a
 * nested LinearLayout, questionContainer, plus TextViews for the number, the text and an answer
 * status. Both inflate overloads feed bind. bind resolves all four children by id and returns a
 * binding, or throws naming the first missing one. Callers then work through the public fields,
 * including the inner container as well as the root.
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

public final class ItemQuestionExamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView answerStatus;

  /**
   * questionContainer is a separate view found by id inside the card; it is not the root, which
   * stays reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView questionText;

  private ItemQuestionExamBinding(@NonNull CardView rootView, @NonNull TextView answerStatus,
      @NonNull LinearLayout questionContainer, @NonNull TextView questionNumber,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerStatus = answerStatus;
    this.questionContainer = questionContainer;
    this.questionNumber = questionNumber;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes do not become layout parameters; pass the
    // parent when the card is placed in a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; that happens only in the branch below, and only with
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_question_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionExamBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order is answerStatus, questionContainer, questionNumber, questionText. If
      // answerStatus alone is missing, no further lookup runs and the message names answerStatus.
      id = R.id.answerStatus;
      TextView answerStatus = ViewBindings.findChildViewById(rootView, id);
      if (answerStatus == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      // The generic lookup returns the type of the variable it is assigned to, so a view with this
      // id that is not a LinearLayout fails here with ClassCastException rather than producing
      // null.
      LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.questionNumber;
      TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The root must be a CardView for this cast; the four children are stored unchanged.
      return new ItemQuestionExamBinding((CardView) rootView, answerStatus, questionContainer,
          questionNumber, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
