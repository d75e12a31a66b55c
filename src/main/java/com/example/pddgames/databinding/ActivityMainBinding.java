/*
 * Gives typed access to the activity_main layout, but treats every child view as optional. bind
 * looks up six children by ID and keeps each result, including null, without ever throwing for a
 * missing one. The root is kept as a plain View and is exposed both through getRoot and the main
 * field. Callers must null-check each @Nullable field before using it.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as View, so bind needs no cast and accepts any kind of root.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final ImageView audioButton;

  @Nullable
  public final TextView difficultyButton;

  @Nullable
  public final RecyclerView gameGrid;

  @Nullable
  public final TextView gameTitle;

  /**
   * The same object as the root. findChildViewById searches only below the root, so bind passes
   * the root in directly.
   */
  @NonNull
  public final View main;

  @Nullable
  public final TextView ticketsButton;

  @Nullable
  public final TextView versionButton;

  /**
   * Private, so bind is the only creator. It may pass null for every argument except the two root
   * references.
   */
  private ActivityMainBinding(@NonNull View rootView, @Nullable ImageView audioButton,
      @Nullable TextView difficultyButton, @Nullable RecyclerView gameGrid,
      @Nullable TextView gameTitle, @NonNull View main, @Nullable TextView ticketsButton,
      @Nullable TextView versionButton) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.difficultyButton = difficultyButton;
    this.gameGrid = gameGrid;
    this.gameTitle = gameTitle;
    this.main = main;
    this.ticketsButton = ticketsButton;
    this.versionButton = versionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Child views are optional here; missing ones are left null.
    ImageView audioButton = ViewBindings.findChildViewById(rootView, R.id.audioButton);
    // If rootView is not a ViewGroup, every one of these lookups returns null, and only the root
    // references are set.
    TextView difficultyButton = ViewBindings.findChildViewById(rootView, R.id.difficultyButton);
    RecyclerView gameGrid = ViewBindings.findChildViewById(rootView, R.id.gameGrid);
    TextView gameTitle = ViewBindings.findChildViewById(rootView, R.id.gameTitle);
    TextView ticketsButton = ViewBindings.findChildViewById(rootView, R.id.ticketsButton);
    TextView versionButton = ViewBindings.findChildViewById(rootView, R.id.versionButton);
    // rootView is passed twice, once as the root and once as main.
    return new ActivityMainBinding(rootView, audioButton, difficultyButton, gameGrid, gameTitle,
        rootView, ticketsButton, versionButton);
  }
}
