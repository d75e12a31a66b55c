/*
 * Wraps the item_exam_question_number layout, exposing its LinearLayout root and the
 * questionNumberItem text view. Both inflate overloads end in bind. bind finds that one view by id
 * and throws NullPointerException with its resource name when it is missing.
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

public final class ItemExamQuestionNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionNumberItem;

  private ItemExamQuestionNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionNumberItem) {
    this.rootView = rootView;
    this.questionNumberItem = questionNumberItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamQuestionNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not the parent, comes back for bind. Attaching,
    // when asked, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exam_question_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamQuestionNumberBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break means questionNumberItem was not found, so id always names
    // it in the message.
    missingId: {
      id = R.id.questionNumberItem;
      TextView questionNumberItem = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemExamQuestionNumberBinding((LinearLayout) rootView, questionNumberItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
