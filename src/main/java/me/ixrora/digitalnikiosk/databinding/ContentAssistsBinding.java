/*
 * Wraps the assists layout in typed fields: a LinearLayout root with a RecyclerView of assists, an
 * emergency CardView and a LoopingBanners view. inflate builds the tree from
 * R.layout.content_assists and passes the root to bind. bind finds the three children in order and
 * returns the holder only when all exist. Otherwise it throws an exception naming the first
 * missing id.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

public final class ContentAssistsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView assists;

  /**
   * A CardView; any click handling is attached by callers through this field.
   */
  @NonNull
  public final CardView assistsEmergency;

  /**
   * The banners id also appears in the uniqa binding, but each bind searches only below its own
   * root, so the two do not clash.
   */
  @NonNull
  public final LoopingBanners banners;

  private ContentAssistsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView assists,
      @NonNull CardView assistsEmergency, @NonNull LoopingBanners banners) {
    this.rootView = rootView;
    this.assists = assists;
    this.assistsEmergency = assistsEmergency;
    this.banners = banners;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAssistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAssistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detach-then-add pattern as the other bindings, so bind always receives the LinearLayout
    // root.
    View root = inflater.inflate(R.layout.content_assists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAssistsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run assists, assists_emergency, banners; a missing assists ends the block before the
    // other two are searched.
    missingId: {
      id = R.id.assists;
      RecyclerView assists = ViewBindings.findChildViewById(rootView, id);
      if (assists == null) {
        break missingId;
      }

      id = R.id.assists_emergency;
      CardView assistsEmergency = ViewBindings.findChildViewById(rootView, id);
      if (assistsEmergency == null) {
        break missingId;
      }

      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found.
      return new ContentAssistsBinding((LinearLayout) rootView, assists, assistsEmergency, banners);
    }
    // id still holds the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
