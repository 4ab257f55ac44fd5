/*
 * Gives typed access to the settings layout, a ScrollView root holding fourteen child views. They
 * are two language ImageViews, a push checkbox with its label and row layout, a register button, a
 * CardView, three edit fields and two text views for user data, a guideline and a layout named
 * dummyLayout. inflate builds the tree from R.layout.fragment_settings and passes it to bind,
 * which resolves every child in field order. It builds an instance only when all fourteen exist;
 * the first absent one ends the search and is named in a NullPointerException.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout dummyLayout;

  /**
   * A Guideline is a ConstraintLayout positioning helper, but it is still a view with an id here,
   * so bind fails if the layout drops it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView languageEn;

  @NonNull
  public final ImageView languageMe;

  @NonNull
  public final AppCompatCheckBox pushEnabled;

  @NonNull
  public final Button register;

  @NonNull
  public final AppCompatTextView settingsPushLabel;

  @NonNull
  public final LinearLayout settingsPushLayout;

  @NonNull
  public final AppCompatEditText userAddress;

  @NonNull
  public final CardView userDetails;

  /**
   * Typed as AppCompatTextView, like userPhone, rather than AppCompatEditText like userName,
   * userAddress and userZip, so code using it gets only the text view API.
   */
  @NonNull
  public final AppCompatTextView userEmail;

  @NonNull
  public final AppCompatEditText userName;

  @NonNull
  public final AppCompatTextView userPhone;

  @NonNull
  public final AppCompatEditText userZip;

  /**
   * Parameters are positional and several share a type: two ImageViews, two LinearLayouts, three
   * AppCompatEditTexts and three AppCompatTextViews. Reordering arguments in the call inside bind
   * would still compile but would put views in the wrong fields.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout dummyLayout, @NonNull Guideline guideline,
      @NonNull ImageView languageEn, @NonNull ImageView languageMe,
      @NonNull AppCompatCheckBox pushEnabled, @NonNull Button register,
      @NonNull AppCompatTextView settingsPushLabel, @NonNull LinearLayout settingsPushLayout,
      @NonNull AppCompatEditText userAddress, @NonNull CardView userDetails,
      @NonNull AppCompatTextView userEmail, @NonNull AppCompatEditText userName,
      @NonNull AppCompatTextView userPhone, @NonNull AppCompatEditText userZip) {
    this.rootView = rootView;
    this.dummyLayout = dummyLayout;
    this.guideline = guideline;
    this.languageEn = languageEn;
    this.languageMe = languageMe;
    this.pushEnabled = pushEnabled;
    this.register = register;
    this.settingsPushLabel = settingsPushLabel;
    this.settingsPushLayout = settingsPushLayout;
    this.userAddress = userAddress;
    this.userDetails = userDetails;
    this.userEmail = userEmail;
    this.userName = userName;
    this.userPhone = userPhone;
    this.userZip = userZip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params without attaching it. Attaching happens
    // next, only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and breaks out on the first one missing.
    int id;
    missingId: {
      // The lookups run in field order, so the reported id depends on this order: with both
      // guideline and user_zip absent, only guideline is named.
      id = R.id.dummyLayout;
      LinearLayout dummyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dummyLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.language_en;
      ImageView languageEn = ViewBindings.findChildViewById(rootView, id);
      if (languageEn == null) {
        break missingId;
      }

      id = R.id.language_me;
      ImageView languageMe = ViewBindings.findChildViewById(rootView, id);
      if (languageMe == null) {
        break missingId;
      }

      id = R.id.push_enabled;
      AppCompatCheckBox pushEnabled = ViewBindings.findChildViewById(rootView, id);
      if (pushEnabled == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.settings_push_label;
      AppCompatTextView settingsPushLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsPushLabel == null) {
        break missingId;
      }

      id = R.id.settings_push_layout;
      LinearLayout settingsPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsPushLayout == null) {
        break missingId;
      }

      id = R.id.user_address;
      AppCompatEditText userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.user_details;
      CardView userDetails = ViewBindings.findChildViewById(rootView, id);
      if (userDetails == null) {
        break missingId;
      }

      id = R.id.user_email;
      AppCompatTextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      AppCompatTextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.user_zip;
      AppCompatEditText userZip = ViewBindings.findChildViewById(rootView, id);
      if (userZip == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. The cast also demands a ScrollView root
      // and throws ClassCastException for any other root type, after all fourteen lookups have
      // succeeded.
      return new FragmentSettingsBinding((ScrollView) rootView, dummyLayout, guideline, languageEn,
          languageMe, pushEnabled, register, settingsPushLabel, settingsPushLayout, userAddress,
          userDetails, userEmail, userName, userPhone, userZip);
    }
    // id holds whichever lookup broke out, so getResourceName gives a name such as
    // package:id/user_email for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
