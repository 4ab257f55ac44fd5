/*
 * Exposes the tickets layout, a FrameLayout root holding a text view for the no-tickets case and a
 * RecyclerView of tickets. inflate builds the tree from R.layout.fragment_tickets and passes it to
 * bind. bind searches for noTickets first and tickets second, returning an instance only when both
 * are found and otherwise throwing NullPointerException with the first missing id's resource name.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class FragmentTicketsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView noTickets;

  @NonNull
  public final RecyclerView tickets;

  private FragmentTicketsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView noTickets, @NonNull RecyclerView tickets) {
    this.rootView = rootView;
    this.noTickets = noTickets;
    this.tickets = tickets;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and breaks out on the first one missing.
    int id;
    missingId: {
      id = R.id.no_tickets;
      AppCompatTextView noTickets = ViewBindings.findChildViewById(rootView, id);
      if (noTickets == null) {
        break missingId;
      }

      id = R.id.tickets;
      RecyclerView tickets = ViewBindings.findChildViewById(rootView, id);
      if (tickets == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type fails with ClassCastException, but
      // only after both children were found.
      return new FragmentTicketsBinding((FrameLayout) rootView, noTickets, tickets);
    }
    // For example, a layout lacking the RecyclerView leaves id at R.id.tickets, which the message
    // then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
