/*
 * Binds the activity_tickets layout to three typed fields: the exitButton and officialSourceLink
 * text views and the ticketList RecyclerView. The inflate overloads create the view tree and pass
 * its root to bind. bind resolves the ids in order and constructs the binding only when all three
 * are present, so callers may use each field without null checks.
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

public final class ActivityTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final TextView officialSourceLink;

  @NonNull
  public final RecyclerView ticketList;

  private ActivityTicketsBinding(@NonNull LinearLayout rootView, @NonNull TextView exitButton,
      @NonNull TextView officialSourceLink, @NonNull RecyclerView ticketList) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.officialSourceLink = officialSourceLink;
    this.ticketList = ticketList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by addView below. That step requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    // The first lookup that returns null breaks out of this block, so later ids are never checked.
    // For example, a missing exitButton is reported even if ticketList is also absent.
    missingId: {
      id = R.id.exitButton;
      TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.officialSourceLink;
      TextView officialSourceLink = ViewBindings.findChildViewById(rootView, id);
      if (officialSourceLink == null) {
        break missingId;
      }

      id = R.id.ticketList;
      RecyclerView ticketList = ViewBindings.findChildViewById(rootView, id);
      if (ticketList == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; any other root class throws ClassCastException here.
      return new ActivityTicketsBinding((LinearLayout) rootView, exitButton, officialSourceLink,
          ticketList);
    }
    // Only a break reaches this line, with id holding the lookup that failed; its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
