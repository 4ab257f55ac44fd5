/*
 * Gives typed access to the ten child views of the row_transaction layout: text fields, two
 * shapeable images, an inner ConstraintLayout, a guideline and a button. inflate builds the layout
 * and hands its root to bind. bind looks up each view by id in a fixed order and constructs the
 * binding only when all ten are found. If one is absent, bind throws a NullPointerException that
 * names the first missing id, so a failed bind never yields a partly filled binding. Callers reach
 * the views through the public final fields and reach the row itself through getRoot.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import me.ixrora.digitalnikiosk.R;

public final class RowTransactionBinding implements ViewBinding {
  /**
   * The row's outer FrameLayout. It is a separate view from content, which is looked up inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * An inner ConstraintLayout found by its own id. It is not the root, and getRoot does not return
   * it.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView transactionCard;

  @NonNull
  public final AppCompatTextView transactionDate;

  @NonNull
  public final AppCompatTextView transactionId;

  @NonNull
  public final ShapeableImageView transactionModule;

  @NonNull
  public final AppCompatTextView transactionRecipient;

  /**
   * The only field typed as Button. Any listener on it has to be attached by code that holds this
   * binding.
   */
  @NonNull
  public final Button transactionReversal;

  @NonNull
  public final ShapeableImageView transactionStatusImg;

  @NonNull
  public final AppCompatTextView transactionValue;

  private RowTransactionBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout content,
      @NonNull Guideline guideline, @NonNull AppCompatTextView transactionCard,
      @NonNull AppCompatTextView transactionDate, @NonNull AppCompatTextView transactionId,
      @NonNull ShapeableImageView transactionModule,
      @NonNull AppCompatTextView transactionRecipient, @NonNull Button transactionReversal,
      @NonNull ShapeableImageView transactionStatusImg,
      @NonNull AppCompatTextView transactionValue) {
    this.rootView = rootView;
    this.content = content;
    this.guideline = guideline;
    this.transactionCard = transactionCard;
    this.transactionDate = transactionDate;
    this.transactionId = transactionId;
    this.transactionModule = transactionModule;
    this.transactionRecipient = transactionRecipient;
    this.transactionReversal = transactionReversal;
    this.transactionStatusImg = transactionStatusImg;
    this.transactionValue = transactionValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach. The caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and adding to parent is done by the explicit addView below. A
    // true attachToParent therefore needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each found view is in scope only inside this block, so the constructor call must stay inside
    // it too. A break skips straight past the constructor to the error path, with id still holding
    // the failed lookup.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.transaction_card;
      AppCompatTextView transactionCard = ViewBindings.findChildViewById(rootView, id);
      if (transactionCard == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      AppCompatTextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_id;
      AppCompatTextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      id = R.id.transaction_module;
      ShapeableImageView transactionModule = ViewBindings.findChildViewById(rootView, id);
      if (transactionModule == null) {
        break missingId;
      }

      id = R.id.transaction_recipient;
      AppCompatTextView transactionRecipient = ViewBindings.findChildViewById(rootView, id);
      if (transactionRecipient == null) {
        break missingId;
      }

      id = R.id.transaction_reversal;
      Button transactionReversal = ViewBindings.findChildViewById(rootView, id);
      if (transactionReversal == null) {
        break missingId;
      }

      id = R.id.transaction_status_img;
      ShapeableImageView transactionStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatusImg == null) {
        break missingId;
      }

      id = R.id.transaction_value;
      AppCompatTextView transactionValue = ViewBindings.findChildViewById(rootView, id);
      if (transactionValue == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share the
      // AppCompatTextView type, so swapping two of them would still compile but would bind the
      // wrong views.
      return new RowTransactionBinding((FrameLayout) rootView, content, guideline, transactionCard,
          transactionDate, transactionId, transactionModule, transactionRecipient,
          transactionReversal, transactionStatusImg, transactionValue);
    }
    // Runs only after a break. The exception message names the resource, for example one ending in
    // transaction_reversal if that button were the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
