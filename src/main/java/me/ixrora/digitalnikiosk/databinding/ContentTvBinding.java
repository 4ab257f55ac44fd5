/*
 * Binds the views of the content_tv layout to public final fields: a ScrollView root with a
 * LoopingBanners view, five image views and an AutoCompleteTextView. inflate and bind work as in
 * the other layout bindings here. bind looks up the seven children by id in field order, throws a
 * NullPointerException naming the first missing one, and builds the binding only when all are
 * present.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

public final class ContentTvBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoopingBanners banners;

  @NonNull
  public final ImageView tv10;

  @NonNull
  public final ImageView tv21;

  @NonNull
  public final ImageView tv30;

  @NonNull
  public final ImageView tv7;

  @NonNull
  public final ImageView tvContacts;

  @NonNull
  public final AutoCompleteTextView tvPhoneNumber;

  /**
   * Private; bind is the only caller and passes only views it found, so no field is ever null.
   */
  private ContentTvBinding(@NonNull ScrollView rootView, @NonNull LoopingBanners banners,
      @NonNull ImageView tv10, @NonNull ImageView tv21, @NonNull ImageView tv30,
      @NonNull ImageView tv7, @NonNull ImageView tvContacts,
      @NonNull AutoCompleteTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.banners = banners;
    this.tv10 = tv10;
    this.tv21 = tv21;
    this.tv30 = tv30;
    this.tv7 = tv7;
    this.tvContacts = tvContacts;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate(inflater) lands here with a null parent. A non-null parent only supplies layout params
   * unless attachToParent is true, in which case the root is added to it after inflation.
   */
  @NonNull
  public static ContentTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the fields, not the numbers in the names: tv7 is checked after tv30, so
   * with both tv30 and tv7 absent the message names tv30.
   */
  @NonNull
  public static ContentTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.tv10;
      ImageView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv21;
      ImageView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv30;
      ImageView tv30 = ViewBindings.findChildViewById(rootView, id);
      if (tv30 == null) {
        break missingId;
      }

      id = R.id.tv7;
      ImageView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      ImageView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      AutoCompleteTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The ScrollView cast happens only after every child was found; a root of another class
      // throws ClassCastException here.
      return new ContentTvBinding((ScrollView) rootView, banners, tv10, tv21, tv30, tv7, tvContacts,
          tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
