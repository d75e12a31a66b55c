/*
 * Binds the activity_ticket_detail layout to three typed fields: the backButton text view, the
 * questionList RecyclerView and the ticketDetailTitle text view. The inflate overloads create the
 * tree and pass its root to bind. bind finds each id under that root and builds the binding
 * through the private constructor only when every lookup succeeds; otherwise it throws.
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

public final class ActivityTicketDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final TextView ticketDetailTitle;

  private ActivityTicketDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the flag is honoured by the addView call below. That
    // call requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    // The lookups run in the listed order, and the first missing view ends the block with its id
    // left in id.
    missingId: {
      id = R.id.backButton;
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

      // The cast needs the layout's root to be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityTicketDetailBinding((LinearLayout) rootView, backButton, questionList,
          ticketDetailTitle);
    }
    // Reached only by a break. If questionList is missing while backButton exists, id equals
    // R.id.questionList and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
