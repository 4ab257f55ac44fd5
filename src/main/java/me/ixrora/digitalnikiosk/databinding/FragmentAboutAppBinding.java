/*
 * Holds typed references to the views of the fragment_about_app layout, whose root is a
 * ScrollView. inflate builds the tree and delegates to bind, which looks up five CardView children
 * and two text views and passes them with the root to the private constructor. Because bind
 * returns only after every lookup succeeds, no instance exists with a missing view. A layout
 * without one of the seven IDs ends in an exception naming that ID.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class FragmentAboutAppBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView contact;

  @NonNull
  public final CardView leaveAReview;

  @NonNull
  public final CardView policyPrivacy;

  @NonNull
  public final CardView userAgreement;

  @NonNull
  public final CardView userManual;

  @NonNull
  public final AppCompatTextView versionDetails;

  @NonNull
  public final AppCompatTextView versionName;

  private FragmentAboutAppBinding(@NonNull ScrollView rootView, @NonNull CardView contact,
      @NonNull CardView leaveAReview, @NonNull CardView policyPrivacy,
      @NonNull CardView userAgreement, @NonNull CardView userManual,
      @NonNull AppCompatTextView versionDetails, @NonNull AppCompatTextView versionName) {
    this.rootView = rootView;
    this.contact = contact;
    this.leaveAReview = leaveAReview;
    this.policyPrivacy = policyPrivacy;
    this.userAgreement = userAgreement;
    this.userManual = userManual;
    this.versionDetails = versionDetails;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens through addView below, which relies on
    // parent being non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.contact;
      CardView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.leave_a_review;
      CardView leaveAReview = ViewBindings.findChildViewById(rootView, id);
      if (leaveAReview == null) {
        break missingId;
      }

      id = R.id.policy_privacy;
      CardView policyPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (policyPrivacy == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      CardView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_manual;
      CardView userManual = ViewBindings.findChildViewById(rootView, id);
      if (userManual == null) {
        break missingId;
      }

      id = R.id.version_details;
      AppCompatTextView versionDetails = ViewBindings.findChildViewById(rootView, id);
      if (versionDetails == null) {
        break missingId;
      }

      id = R.id.version_name;
      AppCompatTextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The ScrollView cast fails with ClassCastException if bind receives a root of another type,
      // even when all seven children were found.
      return new FragmentAboutAppBinding((ScrollView) rootView, contact, leaveAReview, policyPrivacy,
          userAgreement, userManual, versionDetails, versionName);
    }
    // getResourceName turns the failing ID into its full resource name for the message. Lookups
    // run in field order, so with both contact and version_name absent, only contact is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
