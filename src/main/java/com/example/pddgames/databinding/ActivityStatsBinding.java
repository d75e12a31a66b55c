/*
 * Binds the activity_stats layout to typed fields: three content LinearLayouts (exam, match,
 * regulator), three tab ImageViews with a tabIndicator view, the emptyStatsText label, the
 * resetDialogsButton and statsExitButton text views, and the statsResetButton image. The inflate
 * overloads create the tree and pass its root to bind. bind resolves all eleven ids before calling
 * the private constructor, so a returned binding never has an unset field. Views are looked up
 * once, so code that later replaces one of these views in the hierarchy is not reflected in the
 * binding.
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

public final class ActivityStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentExam;

  @NonNull
  public final LinearLayout contentMatch;

  @NonNull
  public final LinearLayout contentRegulator;

  @NonNull
  public final TextView emptyStatsText;

  @NonNull
  public final TextView resetDialogsButton;

  @NonNull
  public final TextView statsExitButton;

  @NonNull
  public final ImageView statsResetButton;

  @NonNull
  public final ImageView tabExam;

  /**
   * Typed as plain View, so the layout may use any view class for this id without changing the
   * binding.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final ImageView tabMatch;

  @NonNull
  public final ImageView tabRegulator;

  private ActivityStatsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentExam,
      @NonNull LinearLayout contentMatch, @NonNull LinearLayout contentRegulator,
      @NonNull TextView emptyStatsText, @NonNull TextView resetDialogsButton,
      @NonNull TextView statsExitButton, @NonNull ImageView statsResetButton,
      @NonNull ImageView tabExam, @NonNull View tabIndicator, @NonNull ImageView tabMatch,
      @NonNull ImageView tabRegulator) {
    this.rootView = rootView;
    this.contentExam = contentExam;
    this.contentMatch = contentMatch;
    this.contentRegulator = contentRegulator;
    this.emptyStatsText = emptyStatsText;
    this.resetDialogsButton = resetDialogsButton;
    this.statsExitButton = statsExitButton;
    this.statsResetButton = statsResetButton;
    this.tabExam = tabExam;
    this.tabIndicator = tabIndicator;
    this.tabMatch = tabMatch;
    this.tabRegulator = tabRegulator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only shapes layout parameters
    // here. A true flag with a null parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.activity_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    // Ids are checked in a fixed order and the first miss stops the search. If both tabExam and
    // tabMatch are absent, only tabExam is reported, because it is checked first.
    missingId: {
      id = R.id.contentExam;
      LinearLayout contentExam = ViewBindings.findChildViewById(rootView, id);
      if (contentExam == null) {
        break missingId;
      }

      id = R.id.contentMatch;
      LinearLayout contentMatch = ViewBindings.findChildViewById(rootView, id);
      if (contentMatch == null) {
        break missingId;
      }

      id = R.id.contentRegulator;
      LinearLayout contentRegulator = ViewBindings.findChildViewById(rootView, id);
      if (contentRegulator == null) {
        break missingId;
      }

      id = R.id.emptyStatsText;
      TextView emptyStatsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatsText == null) {
        break missingId;
      }

      id = R.id.resetDialogsButton;
      TextView resetDialogsButton = ViewBindings.findChildViewById(rootView, id);
      if (resetDialogsButton == null) {
        break missingId;
      }

      id = R.id.statsExitButton;
      TextView statsExitButton = ViewBindings.findChildViewById(rootView, id);
      if (statsExitButton == null) {
        break missingId;
      }

      id = R.id.statsResetButton;
      ImageView statsResetButton = ViewBindings.findChildViewById(rootView, id);
      if (statsResetButton == null) {
        break missingId;
      }

      id = R.id.tabExam;
      ImageView tabExam = ViewBindings.findChildViewById(rootView, id);
      if (tabExam == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      // Any view class satisfies this lookup, since the result is only assigned to View.
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabMatch;
      ImageView tabMatch = ViewBindings.findChildViewById(rootView, id);
      if (tabMatch == null) {
        break missingId;
      }

      id = R.id.tabRegulator;
      ImageView tabRegulator = ViewBindings.findChildViewById(rootView, id);
      if (tabRegulator == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root class throws ClassCastException
      // after all child lookups have succeeded.
      return new ActivityStatsBinding((LinearLayout) rootView, contentExam, contentMatch,
          contentRegulator, emptyStatsText, resetDialogsButton, statsExitButton, statsResetButton,
          tabExam, tabIndicator, tabMatch, tabRegulator);
    }
    // Runs only after a break, with id still holding the failing lookup's id. That id is turned
    // into its resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
