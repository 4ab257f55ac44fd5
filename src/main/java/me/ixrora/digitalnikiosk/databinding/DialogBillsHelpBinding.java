/*
 * Binds the dialog_bills_help layout to public final fields: a LinearLayout root containing an
 * image button, an image view and a progress bar. bind looks up those three children by id in
 * field order and throws a NullPointerException naming the first missing one. The fourth field,
 * mainContent, is not looked up; it is the root itself.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class DialogBillsHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton billsHelpCancel;

  @NonNull
  public final ImageView billsHelpImage;

  @NonNull
  public final ProgressBar billsHelpProgress;

  @NonNull
  public final LinearLayout mainContent;

  /**
   * Private; only bind calls it, passing the root twice, as rootView and as mainContent.
   */
  private DialogBillsHelpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton billsHelpCancel, @NonNull ImageView billsHelpImage,
      @NonNull ProgressBar billsHelpProgress, @NonNull LinearLayout mainContent) {
    this.rootView = rootView;
    this.billsHelpCancel = billsHelpCancel;
    this.billsHelpImage = billsHelpImage;
    this.billsHelpProgress = billsHelpProgress;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bills_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With both bills_help_image and bills_help_progress absent, id holds R.id.bills_help_image at
   * the break, so that view is the one reported.
   */
  @NonNull
  public static DialogBillsHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bills_help_cancel;
      ImageButton billsHelpCancel = ViewBindings.findChildViewById(rootView, id);
      if (billsHelpCancel == null) {
        break missingId;
      }

      id = R.id.bills_help_image;
      ImageView billsHelpImage = ViewBindings.findChildViewById(rootView, id);
      if (billsHelpImage == null) {
        break missingId;
      }

      id = R.id.bills_help_progress;
      ProgressBar billsHelpProgress = ViewBindings.findChildViewById(rootView, id);
      if (billsHelpProgress == null) {
        break missingId;
      }

      // mainContent needs no lookup because it is the root. The cast runs after the children were
      // found, so a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout mainContent = (LinearLayout) rootView;

      return new DialogBillsHelpBinding((LinearLayout) rootView, billsHelpCancel, billsHelpImage,
          billsHelpProgress, mainContent);
    }
    // Only a break reaches this; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
