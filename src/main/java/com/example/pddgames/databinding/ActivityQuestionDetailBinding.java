/*
 * Binds the activity_question_detail layout, exposing the back control, question number display,
 * question text, image, options, correct answer and explanation as typed fields. bind resolves
 * these seven children in a fixed order and constructs the binding only when all are present. The
 * inflate methods create the tree and delegate to bind, so every route returns either a complete
 * binding or an exception.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ActivityQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView questionDetailCorrectAnswer;

  @NonNull
  public final TextView questionDetailExplanation;

  /**
   * The only child that is not a TextView. The assignment in bind casts the found view to
   * ImageView, so a view with this id of another type throws ClassCastException there.
   */
  @NonNull
  public final ImageView questionDetailImage;

  @NonNull
  public final TextView questionDetailOptions;

  @NonNull
  public final TextView questionDetailText;

  @NonNull
  public final TextView questionNumberDisplay;

  /**
   * Private, so only bind creates instances. The arguments come in the same order bind checks
   * them, and six of them share the TextView type, so swapping two would still compile but wire
   * the wrong views.
   */
  private ActivityQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backButton, @NonNull TextView questionDetailCorrectAnswer,
      @NonNull TextView questionDetailExplanation, @NonNull ImageView questionDetailImage,
      @NonNull TextView questionDetailOptions, @NonNull TextView questionDetailText,
      @NonNull TextView questionNumberDisplay) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.questionDetailCorrectAnswer = questionDetailCorrectAnswer;
    this.questionDetailExplanation = questionDetailExplanation;
    this.questionDetailImage = questionDetailImage;
    this.questionDetailOptions = questionDetailOptions;
    this.questionDetailText = questionDetailText;
    this.questionNumberDisplay = questionNumberDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, for use as a content view or
    // anywhere attachment happens later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, which bind needs. Attaching
    // happens separately below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // This order fixes which id is reported when several are missing. If questionDetailImage and
      // questionNumberDisplay are both absent, the block is left at questionDetailImage and
      // questionNumberDisplay is never searched.
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.questionDetailCorrectAnswer;
      TextView questionDetailCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (questionDetailCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.questionDetailExplanation;
      TextView questionDetailExplanation = ViewBindings.findChildViewById(rootView, id);
      if (questionDetailExplanation == null) {
        break missingId;
      }

      id = R.id.questionDetailImage;
      ImageView questionDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (questionDetailImage == null) {
        break missingId;
      }

      id = R.id.questionDetailOptions;
      TextView questionDetailOptions = ViewBindings.findChildViewById(rootView, id);
      if (questionDetailOptions == null) {
        break missingId;
      }

      id = R.id.questionDetailText;
      TextView questionDetailText = ViewBindings.findChildViewById(rootView, id);
      if (questionDetailText == null) {
        break missingId;
      }

      id = R.id.questionNumberDisplay;
      TextView questionNumberDisplay = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberDisplay == null) {
        break missingId;
      }

      // All seven locals are non-null here, which matches the @NonNull fields. The root must be a
      // LinearLayout for the cast to succeed.
      return new ActivityQuestionDetailBinding((LinearLayout) rootView, backButton,
          questionDetailCorrectAnswer, questionDetailExplanation, questionDetailImage,
          questionDetailOptions, questionDetailText, questionNumberDisplay);
    }
    // getResourceName turns the int id into a resource name, so the message identifies the view by
    // name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
