/*
 * Gives typed access to the views of the item_stats layout: a CardView root holding seven text
 * views for game name, difficulty, total games, wins, losses, accuracy and best time. The inflate
 * overloads create the tree and attach it only when asked, then pass it to bind. bind resolves the
 * children one by one in a fixed order. It builds the holder only when all seven are present,
 * otherwise it throws NullPointerException naming the first missing id.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ItemStatsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView statsAccuracy;

  @NonNull
  public final TextView statsBestTime;

  @NonNull
  public final TextView statsDifficulty;

  @NonNull
  public final TextView statsGameName;

  @NonNull
  public final TextView statsLosses;

  @NonNull
  public final TextView statsTotalGames;

  @NonNull
  public final TextView statsWins;

  /**
   * Private; bind is the only caller and has already checked all seven text views for null.
   */
  private ItemStatsBinding(@NonNull CardView rootView, @NonNull TextView statsAccuracy,
      @NonNull TextView statsBestTime, @NonNull TextView statsDifficulty,
      @NonNull TextView statsGameName, @NonNull TextView statsLosses,
      @NonNull TextView statsTotalGames, @NonNull TextView statsWins) {
    this.rootView = rootView;
    this.statsAccuracy = statsAccuracy;
    this.statsBestTime = statsBestTime;
    this.statsDifficulty = statsDifficulty;
    this.statsGameName = statsGameName;
    this.statsLosses = statsLosses;
    this.statsTotalGames = statsTotalGames;
    this.statsWins = statsWins;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation, and addView attaches the card
    // afterwards. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.item_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Checks run in the order accuracy, best time, difficulty, game name, losses, total games,
      // wins. For example, if statsWins and statsLosses are both missing, the exception names
      // statsLosses, because it is checked before statsWins.
      id = R.id.statsAccuracy;
      TextView statsAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (statsAccuracy == null) {
        break missingId;
      }

      id = R.id.statsBestTime;
      TextView statsBestTime = ViewBindings.findChildViewById(rootView, id);
      if (statsBestTime == null) {
        break missingId;
      }

      id = R.id.statsDifficulty;
      TextView statsDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (statsDifficulty == null) {
        break missingId;
      }

      id = R.id.statsGameName;
      TextView statsGameName = ViewBindings.findChildViewById(rootView, id);
      if (statsGameName == null) {
        break missingId;
      }

      id = R.id.statsLosses;
      TextView statsLosses = ViewBindings.findChildViewById(rootView, id);
      if (statsLosses == null) {
        break missingId;
      }

      id = R.id.statsTotalGames;
      TextView statsTotalGames = ViewBindings.findChildViewById(rootView, id);
      if (statsTotalGames == null) {
        break missingId;
      }

      id = R.id.statsWins;
      TextView statsWins = ViewBindings.findChildViewById(rootView, id);
      if (statsWins == null) {
        break missingId;
      }

      // The cast expects a CardView root; any other root type throws ClassCastException.
      return new ItemStatsBinding((CardView) rootView, statsAccuracy, statsBestTime, statsDifficulty,
          statsGameName, statsLosses, statsTotalGames, statsWins);
    }
    // The break leaves id set to the resource that could not be found. getResourceName turns that
    // int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
