/*
 * Gives typed access to the views of the fragment_transactions layout, so callers can reach them
 * without looking each one up by id. Both inflate overloads build the view tree and hand it to
 * bind. bind finds every required child by id in a fixed order. It then either builds the binding
 * or throws, naming the first id it could not find. The fields are set once in the private
 * constructor, so any instance holds all eleven child views plus its root.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.CheckableImageView;

public final class FragmentTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text view with id no_transactions; this class only exposes it and never changes its text or
   * visibility.
   */
  @NonNull
  public final AppCompatTextView noTransactions;

  /**
   * RecyclerView with id transactions; no adapter is set here, so the caller must attach one
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView transactions;

  /**
   * First of five CheckableImageView filter controls (card, date, module, status, value); this
   * class never reads or sets their state.
   */
  @NonNull
  public final CheckableImageView transactionsFilterCard;

  @NonNull
  public final CheckableImageView transactionsFilterDate;

  @NonNull
  public final CheckableImageView transactionsFilterModule;

  @NonNull
  public final CheckableImageView transactionsFilterStatus;

  @NonNull
  public final CheckableImageView transactionsFilterValue;

  /**
   * Looked up on its own rather than through the filter views, so bind does not rely on them being
   * its children.
   */
  @NonNull
  public final LinearLayout transactionsFilters;

  @NonNull
  public final AppCompatTextView transactionsNumber;

  @NonNull
  public final AppCompatTextView transactionsTotal;

  @NonNull
  public final LinearLayout transactionsTotals;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private FragmentTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noTransactions, @NonNull RecyclerView transactions,
      @NonNull CheckableImageView transactionsFilterCard,
      @NonNull CheckableImageView transactionsFilterDate,
      @NonNull CheckableImageView transactionsFilterModule,
      @NonNull CheckableImageView transactionsFilterStatus,
      @NonNull CheckableImageView transactionsFilterValue,
      @NonNull LinearLayout transactionsFilters, @NonNull AppCompatTextView transactionsNumber,
      @NonNull AppCompatTextView transactionsTotal, @NonNull LinearLayout transactionsTotals) {
    this.rootView = rootView;
    this.noTransactions = noTransactions;
    this.transactions = transactions;
    this.transactionsFilterCard = transactionsFilterCard;
    this.transactionsFilterDate = transactionsFilterDate;
    this.transactionsFilterModule = transactionsFilterModule;
    this.transactionsFilterStatus = transactionsFilterStatus;
    this.transactionsFilterValue = transactionsFilterValue;
    this.transactionsFilters = transactionsFilters;
    this.transactionsNumber = transactionsNumber;
    this.transactionsTotal = transactionsTotal;
    this.transactionsTotals = transactionsTotals;
  }

  /**
   * Returns the view given to bind; its type is fixed as ConstraintLayout by the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the root itself and makes it return the layout
    // root, which bind needs. A non-null parent still supplies layout params, and attaching, if
    // asked, is done once by addView below.
    View root = inflater.inflate(R.layout.fragment_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree and stops at the first absent id, so only one missing view
   * is ever reported. For example, if both transactions and transactions_total are absent, the
   * message names transactions, the second check, and transactions_total, the tenth, is never
   * reached.
   */
  @NonNull
  public static FragmentTransactionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.no_transactions;
      // The generic lookup casts to the declared type, so a view with this id but a different
      // class fails with ClassCastException here, not with the missing-view error.
      AppCompatTextView noTransactions = ViewBindings.findChildViewById(rootView, id);
      if (noTransactions == null) {
        break missingId;
      }

      id = R.id.transactions;
      RecyclerView transactions = ViewBindings.findChildViewById(rootView, id);
      if (transactions == null) {
        break missingId;
      }

      id = R.id.transactions_filter_card;
      CheckableImageView transactionsFilterCard = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterCard == null) {
        break missingId;
      }

      id = R.id.transactions_filter_date;
      CheckableImageView transactionsFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterDate == null) {
        break missingId;
      }

      id = R.id.transactions_filter_module;
      CheckableImageView transactionsFilterModule = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterModule == null) {
        break missingId;
      }

      id = R.id.transactions_filter_status;
      CheckableImageView transactionsFilterStatus = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterStatus == null) {
        break missingId;
      }

      id = R.id.transactions_filter_value;
      CheckableImageView transactionsFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterValue == null) {
        break missingId;
      }

      id = R.id.transactions_filters;
      LinearLayout transactionsFilters = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilters == null) {
        break missingId;
      }

      id = R.id.transactions_number;
      AppCompatTextView transactionsNumber = ViewBindings.findChildViewById(rootView, id);
      if (transactionsNumber == null) {
        break missingId;
      }

      id = R.id.transactions_total;
      AppCompatTextView transactionsTotal = ViewBindings.findChildViewById(rootView, id);
      if (transactionsTotal == null) {
        break missingId;
      }

      id = R.id.transactions_totals;
      LinearLayout transactionsTotals = ViewBindings.findChildViewById(rootView, id);
      if (transactionsTotals == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentTransactionsBinding((ConstraintLayout) rootView, noTransactions,
          transactions, transactionsFilterCard, transactionsFilterDate, transactionsFilterModule,
          transactionsFilterStatus, transactionsFilterValue, transactionsFilters,
          transactionsNumber, transactionsTotal, transactionsTotals);
    }
    // Turns the numeric id into its full resource name for the message, for example
    // me.ixrora.digitalnikiosk:id/transactions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
