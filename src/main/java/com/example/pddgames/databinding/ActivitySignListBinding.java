/*
 * Binds the activity_sign_list layout to typed fields. The inflate overloads build the view tree
 * and pass its root to bind, which looks up the backButton and categoryTitle text views and the
 * signList RecyclerView by id. Callers that already hold an inflated root can call bind directly.
 * Every path ends in the private constructor, so an instance exists only when all three views were
 * found.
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

public final class ActivitySignListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RecyclerView signList;

  private ActivitySignListBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull TextView categoryTitle, @NonNull RecyclerView signList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoryTitle = categoryTitle;
    this.signList = signList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters. Attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_sign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.signList;
      RecyclerView signList = ViewBindings.findChildViewById(rootView, id);
      if (signList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivitySignListBinding((LinearLayout) rootView, backButton, categoryTitle,
          signList);
    }
    // Only a break reaches this line, so id holds the first id that was not found. For example, if
    // backButton was found but categoryTitle was not, the message names categoryTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
