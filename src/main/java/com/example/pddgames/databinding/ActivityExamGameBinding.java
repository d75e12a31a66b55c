/*
 * Gives typed access to the activity_exam_game layout. Its LinearLayout root holds a confirm
 * button, an options container, a question image, a question-number list, question text, ticket
 * number, timer and an exit text view. inflate builds the tree from the layout and passes it to
 * bind. bind resolves all eight children by ID and either returns a complete binding or throws, so
 * callers reach the whole screen through getRoot and single widgets through the public fields.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ActivityExamGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button examConfirmButton;

  @NonNull
  public final LinearLayout examOptionsContainer;

  @NonNull
  public final ImageView examQuestionImage;

  /**
   * A RecyclerView shows no rows until a layout manager and an adapter are set on it, and this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView examQuestionNumbers;

  @NonNull
  public final TextView examQuestionText;

  @NonNull
  public final TextView examTicketNumber;

  @NonNull
  public final TextView examTimer;

  @NonNull
  public final TextView exitButton;

  /**
   * Private, so instances come only from bind, which passes every argument only after its null
   * check.
   */
  private ActivityExamGameBinding(@NonNull LinearLayout rootView,
      @NonNull Button examConfirmButton, @NonNull LinearLayout examOptionsContainer,
      @NonNull ImageView examQuestionImage, @NonNull RecyclerView examQuestionNumbers,
      @NonNull TextView examQuestionText, @NonNull TextView examTicketNumber,
      @NonNull TextView examTimer, @NonNull TextView exitButton) {
    this.rootView = rootView;
    this.examConfirmButton = examConfirmButton;
    this.examOptionsContainer = examOptionsContainer;
    this.examQuestionImage = examQuestionImage;
    this.examQuestionNumbers = examQuestionNumbers;
    this.examQuestionText = examQuestionText;
    this.examTicketNumber = examTicketNumber;
    this.examTimer = examTimer;
    this.exitButton = exitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any container, and it is
    // left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets it supply layout params without adding the
    // view. Adding is done by hand below, so attachToParent true requires a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_exam_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamGameBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before each lookup, so after a break it names the view that failed. The order is
    // fixed: if both examTimer and exitButton were absent, the message would name examTimer,
    // because it is checked first.
    missingId: {
      id = R.id.examConfirmButton;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null when the root is not a ViewGroup, so the first check then fails. A found
      // view of the wrong type throws ClassCastException at this assignment instead of the
      // missing-view error.
      Button examConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (examConfirmButton == null) {
        break missingId;
      }

      id = R.id.examOptionsContainer;
      LinearLayout examOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (examOptionsContainer == null) {
        break missingId;
      }

      id = R.id.examQuestionImage;
      ImageView examQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (examQuestionImage == null) {
        break missingId;
      }

      id = R.id.examQuestionNumbers;
      RecyclerView examQuestionNumbers = ViewBindings.findChildViewById(rootView, id);
      if (examQuestionNumbers == null) {
        break missingId;
      }

      id = R.id.examQuestionText;
      TextView examQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (examQuestionText == null) {
        break missingId;
      }

      id = R.id.examTicketNumber;
      TextView examTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (examTicketNumber == null) {
        break missingId;
      }

      id = R.id.examTimer;
      TextView examTimer = ViewBindings.findChildViewById(rootView, id);
      if (examTimer == null) {
        break missingId;
      }

      id = R.id.exitButton;
      TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      return new ActivityExamGameBinding((LinearLayout) rootView, examConfirmButton,
          examOptionsContainer, examQuestionImage, examQuestionNumbers, examQuestionText,
          examTicketNumber, examTimer, exitButton);
    }
    // getResourceName turns the numeric ID into its full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
