/*
 * Provides typed references to the three text views of the item_exam_result layout. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds the three views in
 * declaration order and constructs the binding only when all exist; otherwise it throws
 * NullPointerException naming the first one not found.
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

public final class ItemExamResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultAnswerText;

  @NonNull
  public final TextView resultQuestionNumber;

  @NonNull
  public final TextView resultQuestionText;

  /**
   * Private; bind is the only caller, and it passes views found under the same root.
   */
  private ItemExamResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultAnswerText, @NonNull TextView resultQuestionNumber,
      @NonNull TextView resultQuestionText) {
    this.rootView = rootView;
    this.resultAnswerText = resultAnswerText;
    this.resultQuestionNumber = resultQuestionNumber;
    this.resultQuestionText = resultQuestionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false; the parent, when given, supplies
    // layout params only.
    View root = inflater.inflate(R.layout.item_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamResultBinding bind(@NonNull View rootView) {
    int id;
    // id records the view being searched before each lookup, so a break leaves the failing id
    // behind. With resultQuestionNumber absent, id is R.id.resultQuestionNumber and
    // resultQuestionText is not looked up.
    missingId: {
      id = R.id.resultAnswerText;
      TextView resultAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (resultAnswerText == null) {
        break missingId;
      }

      id = R.id.resultQuestionNumber;
      TextView resultQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (resultQuestionNumber == null) {
        break missingId;
      }

      id = R.id.resultQuestionText;
      TextView resultQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (resultQuestionText == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ItemExamResultBinding((LinearLayout) rootView, resultAnswerText,
          resultQuestionNumber, resultQuestionText);
    }
    // Maps the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
