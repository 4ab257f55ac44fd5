/*
 * Binds the transfer-list layout, whose single view is the RecyclerView root, so getRoot and the
 * transfers field return the same object.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.ixrora.digitalnikiosk.R;

public final class ActivityTransferListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView transfers;

  private ActivityTransferListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView transfers) {
    this.rootView = rootView;
    this.transfers = transfers;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detach-then-add pattern as the other bindings; bind receives the RecyclerView itself
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.activity_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferListBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so this check is the only guard against a null root; casting
    // null does not throw and would let it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself; a layout whose root is not a RecyclerView fails this cast with
    // ClassCastException.
    RecyclerView transfers = (RecyclerView) rootView;

    return new ActivityTransferListBinding((RecyclerView) rootView, transfers);
  }
}
