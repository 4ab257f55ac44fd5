/*
 * Ties the content_registration layout to typed view references. inflate builds the view tree, and
 * bind looks up each required child by id and passes them all to the private constructor. Callers
 * then read the public final fields without further lookups. An instance only comes out of bind,
 * so it exists only when every listed view was found and the root is a ScrollView.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class ContentRegistrationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding root type to
   * ScrollView.
   */
  private final ScrollView rootView;

  public final AppCompatEditText address;

  public final AppCompatCheckBox checkbox;

  public final LinearLayout dummyLayout;

  public final AppCompatEditText email;

  public final AppCompatEditText name;

  public final AppCompatEditText phone;

  public final AppCompatEditText phonePrefix;

  public final Button submit;

  public final AppCompatTextView termsAndConditions;

  public final AppCompatEditText zip;

  /**
   * Private, so only bind can build an instance, and only after every lookup has succeeded; the
   * arguments are stored as given.
   */
  private ContentRegistrationBinding(ScrollView rootView, AppCompatEditText address,
      AppCompatCheckBox checkbox, LinearLayout dummyLayout, AppCompatEditText email,
      AppCompatEditText name, AppCompatEditText phone, AppCompatEditText phonePrefix, Button submit,
      AppCompatTextView termsAndConditions, AppCompatEditText zip) {
    this.rootView = rootView;
    this.address = address;
    this.checkbox = checkbox;
    this.dummyLayout = dummyLayout;
    this.email = email;
    this.name = name;
    this.phone = phone;
    this.phonePrefix = phonePrefix;
    this.submit = submit;
    this.termsAndConditions = termsAndConditions;
    this.zip = zip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its layout params fit, but with attachToRoot false so the
    // returned view is the layout root rather than parent. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.content_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegistrationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups run in a fixed order from address to zip, so only the first absent id is reported
    // even if several are missing.
    missingId: {
      id = R.id.address;
      AppCompatEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.dummyLayout;
      LinearLayout dummyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dummyLayout == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_prefix;
      AppCompatEditText phonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefix == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      AppCompatTextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.zip;
      AppCompatEditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, even when all children
      // were found.
      return new ContentRegistrationBinding((ScrollView) rootView, address, checkbox, dummyLayout,
          email, name, phone, phonePrefix, submit, termsAndConditions, zip);
    }
    // getResourceName gives the full package:type/entry form, so a missing zip view yields a
    // message ending in "me.ixrora.digitalnikiosk:id/zip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
