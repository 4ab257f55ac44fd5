/*
 * Holds typed references to the views of the row_ticket layout so code filling in one ticket row
 * can reach them without repeated lookups. Both inflate overloads build the layout and pass its
 * root to bind. bind finds all seven child views by id and creates the binding only when every one
 * is present; otherwise it throws naming the absent id. The fields are final and set once in the
 * private constructor, so a binding always refers to the view tree it was built from.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import me.ixrora.digitalnikiosk.R;

public final class RowTicketBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ticketCode;

  @NonNull
  public final AppCompatTextView ticketDate;

  @NonNull
  public final AppCompatTextView ticketId;

  @NonNull
  public final ShapeableImageView ticketModule;

  @NonNull
  public final AppCompatTextView ticketPrice;

  @NonNull
  public final AppCompatTextView ticketTitle;

  private RowTicketBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ticketCode, @NonNull AppCompatTextView ticketDate,
      @NonNull AppCompatTextView ticketId, @NonNull ShapeableImageView ticketModule,
      @NonNull AppCompatTextView ticketPrice, @NonNull AppCompatTextView ticketTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ticketCode = ticketCode;
    this.ticketDate = ticketDate;
    this.ticketId = ticketId;
    this.ticketModule = ticketModule;
    this.ticketPrice = ticketPrice;
    this.ticketTitle = ticketTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is detached and the caller must add it to a container
   * itself.
   */
  @NonNull
  public static RowTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false, and the attach happens
    // separately below. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first id that was not
    // found. Lookups run in the order listed, so if both guideline and ticket_code are absent,
    // guideline is the one reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ticket_code;
      ImageView ticketCode = ViewBindings.findChildViewById(rootView, id);
      if (ticketCode == null) {
        break missingId;
      }

      id = R.id.ticket_date;
      AppCompatTextView ticketDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticket_id;
      AppCompatTextView ticketId = ViewBindings.findChildViewById(rootView, id);
      if (ticketId == null) {
        break missingId;
      }

      id = R.id.ticket_module;
      ShapeableImageView ticketModule = ViewBindings.findChildViewById(rootView, id);
      if (ticketModule == null) {
        break missingId;
      }

      id = R.id.ticket_price;
      AppCompatTextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticket_title;
      AppCompatTextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of reaching the missing-id path.
      return new RowTicketBinding((FrameLayout) rootView, guideline, ticketCode, ticketDate,
          ticketId, ticketModule, ticketPrice, ticketTitle);
    }
    // Reached only through a break. getResourceName converts the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
