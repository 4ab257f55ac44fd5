/*
 * Binds the content_internet layout, whose ScrollView root contains thirteen required views. They
 * are banners, contacts, minus and plus images, three radio buttons, a phone-number
 * AutoCompleteTextView, a price LinearLayout, a proceed button, quantity and total texts, and a
 * SpinnerLayout. The inflate overloads create the tree and delegate to bind. bind resolves every
 * id in turn and either returns a fully populated binding or throws a NullPointerException for the
 * first id not found. Callers read the public final fields directly; this class sets no listeners,
 * text or state on them.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.SpinnerLayout;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

public final class ContentInternetBinding implements ViewBinding {
  /**
   * The view given to bind, stored with its ScrollView type and returned unchanged by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoopingBanners banners;

  @NonNull
  public final ImageView contacts;

  /**
   * internet10, internet25 and internet5 are three independent fields, each found by its own id;
   * this class does not group them or track which one is checked.
   */
  @NonNull
  public final RadioButton internet10;

  @NonNull
  public final RadioButton internet25;

  @NonNull
  public final RadioButton internet5;

  @NonNull
  public final AutoCompleteTextView internetPhoneNumber;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final Button proceed;

  @NonNull
  public final AppCompatTextView quantity;

  @NonNull
  public final SpinnerLayout spinner;

  @NonNull
  public final AppCompatTextView total;

  /**
   * Arguments are positional and several share a type (three ImageView, three RadioButton, two
   * AppCompatTextView), so swapping two of the same type would still compile; bind's call must
   * keep this order.
   */
  private ContentInternetBinding(@NonNull ScrollView rootView, @NonNull LoopingBanners banners,
      @NonNull ImageView contacts, @NonNull RadioButton internet10, @NonNull RadioButton internet25,
      @NonNull RadioButton internet5, @NonNull AutoCompleteTextView internetPhoneNumber,
      @NonNull ImageView minus, @NonNull ImageView plus, @NonNull LinearLayout priceLayout,
      @NonNull Button proceed, @NonNull AppCompatTextView quantity, @NonNull SpinnerLayout spinner,
      @NonNull AppCompatTextView total) {
    this.rootView = rootView;
    this.banners = banners;
    this.contacts = contacts;
    this.internet10 = internet10;
    this.internet25 = internet25;
    this.internet5 = internet5;
    this.internetPhoneNumber = internetPhoneNumber;
    this.minus = minus;
    this.plus = plus;
    this.priceLayout = priceLayout;
    this.proceed = proceed;
    this.quantity = quantity;
    this.spinner = spinner;
    this.total = total;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ContentInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the ScrollView root that
    // bind casts; attaching is done explicitly afterwards if requested.
    View root = inflater.inflate(R.layout.content_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInternetBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in alphabetical order of their names, compared as strings, which puts
    // internet10 and internet25 before internet5; if both internet25 and internet5 were missing,
    // the error would name internet25.
    missingId: {
      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.contacts;
      ImageView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.internet10;
      RadioButton internet10 = ViewBindings.findChildViewById(rootView, id);
      if (internet10 == null) {
        break missingId;
      }

      id = R.id.internet25;
      RadioButton internet25 = ViewBindings.findChildViewById(rootView, id);
      if (internet25 == null) {
        break missingId;
      }

      id = R.id.internet5;
      RadioButton internet5 = ViewBindings.findChildViewById(rootView, id);
      if (internet5 == null) {
        break missingId;
      }

      id = R.id.internet_phone_number;
      AutoCompleteTextView internetPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (internetPhoneNumber == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.proceed;
      Button proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.quantity;
      AppCompatTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ScrollView.
      return new ContentInternetBinding((ScrollView) rootView, banners, contacts, internet10,
          internet25, internet5, internetPhoneNumber, minus, plus, priceLayout, proceed, quantity,
          spinner, total);
    }
    // For example, if the first eleven views are found but spinner is not, id holds R.id.spinner
    // here and the message ends in id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
