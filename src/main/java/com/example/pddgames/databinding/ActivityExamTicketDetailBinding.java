/*
 * Gives typed access to the activity_exam_ticket_detail layout, a LinearLayout root holding a back
 * text view, a question list and a title text view. inflate builds the tree from the layout and
 * passes it to bind. bind resolves each child by ID in a fixed order and throws on the first
 * missing one. The question list is a RecyclerView, which shows nothing until the caller sets a
 * layout manager and an adapter.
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

public final class ActivityExamTicketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final TextView ticketDetailTitle;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private ActivityExamTicketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backButton, @NonNull RecyclerView questionList,
      @NonNull TextView ticketDetailTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.questionList = questionList;
    this.ticketDetailTitle = ticketDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching. The caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the view is added only by the explicit addView below. A null parent
    // combined with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_exam_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamTicketDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The ID is recorded before each lookup, so after a break it identifies the missing view. If
    // backButton and ticketDetailTitle were both absent, backButton is reported.
    missingId: {
      id = R.id.backButton;
      // A view found under this ID but of another class throws ClassCastException at this
      // assignment, not the missing-view error.
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.questionList;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.ticketDetailTitle;
      TextView ticketDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityExamTicketDetailBinding((LinearLayout) rootView, backButton, questionList,
          ticketDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
