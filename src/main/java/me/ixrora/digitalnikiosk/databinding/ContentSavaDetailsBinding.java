/*
 * Holds typed references to the views of the content_sava_details layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated tree to bind. Both inflate methods end in bind, which looks up every
 * required child by id and passes them to the private constructor. If any view is absent, bind
 * throws a NullPointerException naming the first missing id, so a returned binding has every field
 * set. The fields are final and public, so callers read the views directly and the binding never
 * changes which views it points to.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

/**
 * @noinspection ClassNameDiffersFromFileName
 */
public final class ContentSavaDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as NestedScrollView because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button calculate;

  /**
   * The carrier inputs come in pairs: each AppCompatEditText field has an AppCompatTextView field
   * of the same name plus Lbl, for address, email, phone and zip.
   */
  @NonNull
  public final AppCompatEditText savaCarrierAddress;

  @NonNull
  public final AppCompatTextView savaCarrierAddressLbl;

  @NonNull
  public final AppCompatEditText savaCarrierEmail;

  @NonNull
  public final AppCompatTextView savaCarrierEmailLbl;

  @NonNull
  public final AppCompatEditText savaCarrierPhone;

  @NonNull
  public final AppCompatTextView savaCarrierPhoneLbl;

  @NonNull
  public final AppCompatEditText savaCarrierZip;

  @NonNull
  public final AppCompatTextView savaCarrierZipLbl;

  @NonNull
  public final AppCompatTextView savaDetailsDates;

  @NonNull
  public final AppCompatTextView savaDetailsDestination;

  /**
   * Four AppCompatCheckBox extras are bound, but only the first has a companion info text view.
   */
  @NonNull
  public final AppCompatCheckBox savaDetailsExtra1;

  @NonNull
  public final AppCompatTextView savaDetailsExtra1Info;

  @NonNull
  public final AppCompatCheckBox savaDetailsExtra2;

  @NonNull
  public final AppCompatCheckBox savaDetailsExtra3;

  @NonNull
  public final AppCompatCheckBox savaDetailsExtra4;

  @NonNull
  public final AppCompatTextView savaDetailsPersons;

  @NonNull
  public final AppCompatTextView savaDetailsPrize;

  @NonNull
  public final AppCompatTextView savaDetailsType;

  /**
   * Two checkbox and text pairs follow, one for terms and one for web terms; the binding only
   * exposes them and keeps no checked state of its own.
   */
  @NonNull
  public final AppCompatCheckBox savaTerms;

  @NonNull
  public final AppCompatTextView savaTermsAgreement;

  /**
   * Bound as a plain LinearLayout container, so any children inside it are not bound as fields of
   * their own.
   */
  @NonNull
  public final LinearLayout savaUsers;

  @NonNull
  public final AppCompatCheckBox savaWebTerms;

  @NonNull
  public final AppCompatTextView savaWebTermsAgreement;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ContentSavaDetailsBinding(@NonNull NestedScrollView rootView, @NonNull Button calculate,
      @NonNull AppCompatEditText savaCarrierAddress,
      @NonNull AppCompatTextView savaCarrierAddressLbl,
      @NonNull AppCompatEditText savaCarrierEmail,
      @NonNull AppCompatTextView savaCarrierEmailLbl,
      @NonNull AppCompatEditText savaCarrierPhone,
      @NonNull AppCompatTextView savaCarrierPhoneLbl, @NonNull AppCompatEditText savaCarrierZip,
      @NonNull AppCompatTextView savaCarrierZipLbl, @NonNull AppCompatTextView savaDetailsDates,
      @NonNull AppCompatTextView savaDetailsDestination,
      @NonNull AppCompatCheckBox savaDetailsExtra1,
      @NonNull AppCompatTextView savaDetailsExtra1Info,
      @NonNull AppCompatCheckBox savaDetailsExtra2, @NonNull AppCompatCheckBox savaDetailsExtra3,
      @NonNull AppCompatCheckBox savaDetailsExtra4, @NonNull AppCompatTextView savaDetailsPersons,
      @NonNull AppCompatTextView savaDetailsPrize, @NonNull AppCompatTextView savaDetailsType,
      @NonNull AppCompatCheckBox savaTerms, @NonNull AppCompatTextView savaTermsAgreement,
      @NonNull LinearLayout savaUsers, @NonNull AppCompatCheckBox savaWebTerms,
      @NonNull AppCompatTextView savaWebTermsAgreement) {
    this.rootView = rootView;
    this.calculate = calculate;
    this.savaCarrierAddress = savaCarrierAddress;
    this.savaCarrierAddressLbl = savaCarrierAddressLbl;
    this.savaCarrierEmail = savaCarrierEmail;
    this.savaCarrierEmailLbl = savaCarrierEmailLbl;
    this.savaCarrierPhone = savaCarrierPhone;
    this.savaCarrierPhoneLbl = savaCarrierPhoneLbl;
    this.savaCarrierZip = savaCarrierZip;
    this.savaCarrierZipLbl = savaCarrierZipLbl;
    this.savaDetailsDates = savaDetailsDates;
    this.savaDetailsDestination = savaDetailsDestination;
    this.savaDetailsExtra1 = savaDetailsExtra1;
    this.savaDetailsExtra1Info = savaDetailsExtra1Info;
    this.savaDetailsExtra2 = savaDetailsExtra2;
    this.savaDetailsExtra3 = savaDetailsExtra3;
    this.savaDetailsExtra4 = savaDetailsExtra4;
    this.savaDetailsPersons = savaDetailsPersons;
    this.savaDetailsPrize = savaDetailsPrize;
    this.savaDetailsType = savaDetailsType;
    this.savaTerms = savaTerms;
    this.savaTermsAgreement = savaTermsAgreement;
    this.savaUsers = savaUsers;
    this.savaWebTerms = savaWebTerms;
    this.savaWebTermsAgreement = savaWebTermsAgreement;
  }

  /**
   * Returns the exact view given to bind, not any parent it was attached to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root tag are not resolved against a container, and
   * the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ContentSavaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attachment is done separately with
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ContentSavaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind must receive for its cast to NestedScrollView.
    View root = inflater.inflate(R.layout.content_sava_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object is the same whether or not the root
    // was added to the parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere. The views are searched below rootView, and rootView itself
   * must be this layout's NestedScrollView.
   */
  @NonNull
  public static ContentSavaDetailsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order. For example, if both sava_carrier_email and sava_terms are
      // missing, only sava_carrier_email is reported because the block is left at the first null.
      id = R.id.calculate;
      Button calculate = ViewBindings.findChildViewById(rootView, id);
      if (calculate == null) {
        break missingId;
      }

      id = R.id.sava_carrier_address;
      AppCompatEditText savaCarrierAddress = ViewBindings.findChildViewById(rootView, id);
      if (savaCarrierAddress == null) {
        break missingId;
      }

      id = R.id.sava_carrier_address_lbl;
      AppCompatTextView savaCarrierAddressLbl = ViewBindings.findChildViewById(rootView, id);
      if (savaCarrierAddressLbl == null) {
        break missingId;
      }

      id = R.id.sava_carrier_email;
      AppCompatEditText savaCarrierEmail = ViewBindings.findChildViewById(rootView, id);
      if (savaCarrierEmail == null) {
        break missingId;
      }

      id = R.id.sava_carrier_email_lbl;
      AppCompatTextView savaCarrierEmailLbl = ViewBindings.findChildViewById(rootView, id);
      if (savaCarrierEmailLbl == null) {
        break missingId;
      }

      id = R.id.sava_carrier_phone;
      AppCompatEditText savaCarrierPhone = ViewBindings.findChildViewById(rootView, id);
      if (savaCarrierPhone == null) {
        break missingId;
      }

      id = R.id.sava_carrier_phone_lbl;
      AppCompatTextView savaCarrierPhoneLbl = ViewBindings.findChildViewById(rootView, id);
      if (savaCarrierPhoneLbl == null) {
        break missingId;
      }

      id = R.id.sava_carrier_zip;
      AppCompatEditText savaCarrierZip = ViewBindings.findChildViewById(rootView, id);
      if (savaCarrierZip == null) {
        break missingId;
      }

      id = R.id.sava_carrier_zip_lbl;
      AppCompatTextView savaCarrierZipLbl = ViewBindings.findChildViewById(rootView, id);
      if (savaCarrierZipLbl == null) {
        break missingId;
      }

      id = R.id.sava_details_dates;
      AppCompatTextView savaDetailsDates = ViewBindings.findChildViewById(rootView, id);
      if (savaDetailsDates == null) {
        break missingId;
      }

      id = R.id.sava_details_destination;
      AppCompatTextView savaDetailsDestination = ViewBindings.findChildViewById(rootView, id);
      if (savaDetailsDestination == null) {
        break missingId;
      }

      id = R.id.sava_details_extra1;
      AppCompatCheckBox savaDetailsExtra1 = ViewBindings.findChildViewById(rootView, id);
      if (savaDetailsExtra1 == null) {
        break missingId;
      }

      id = R.id.sava_details_extra1_info;
      AppCompatTextView savaDetailsExtra1Info = ViewBindings.findChildViewById(rootView, id);
      if (savaDetailsExtra1Info == null) {
        break missingId;
      }

      id = R.id.sava_details_extra2;
      AppCompatCheckBox savaDetailsExtra2 = ViewBindings.findChildViewById(rootView, id);
      if (savaDetailsExtra2 == null) {
        break missingId;
      }

      id = R.id.sava_details_extra3;
      AppCompatCheckBox savaDetailsExtra3 = ViewBindings.findChildViewById(rootView, id);
      if (savaDetailsExtra3 == null) {
        break missingId;
      }

      id = R.id.sava_details_extra4;
      AppCompatCheckBox savaDetailsExtra4 = ViewBindings.findChildViewById(rootView, id);
      if (savaDetailsExtra4 == null) {
        break missingId;
      }

      id = R.id.sava_details_persons;
      AppCompatTextView savaDetailsPersons = ViewBindings.findChildViewById(rootView, id);
      if (savaDetailsPersons == null) {
        break missingId;
      }

      id = R.id.sava_details_prize;
      AppCompatTextView savaDetailsPrize = ViewBindings.findChildViewById(rootView, id);
      if (savaDetailsPrize == null) {
        break missingId;
      }

      id = R.id.sava_details_type;
      AppCompatTextView savaDetailsType = ViewBindings.findChildViewById(rootView, id);
      if (savaDetailsType == null) {
        break missingId;
      }

      id = R.id.sava_terms;
      AppCompatCheckBox savaTerms = ViewBindings.findChildViewById(rootView, id);
      if (savaTerms == null) {
        break missingId;
      }

      id = R.id.sava_terms_agreement;
      AppCompatTextView savaTermsAgreement = ViewBindings.findChildViewById(rootView, id);
      if (savaTermsAgreement == null) {
        break missingId;
      }

      id = R.id.sava_users;
      LinearLayout savaUsers = ViewBindings.findChildViewById(rootView, id);
      if (savaUsers == null) {
        break missingId;
      }

      id = R.id.sava_web_terms;
      AppCompatCheckBox savaWebTerms = ViewBindings.findChildViewById(rootView, id);
      if (savaWebTerms == null) {
        break missingId;
      }

      id = R.id.sava_web_terms_agreement;
      AppCompatTextView savaWebTermsAgreement = ViewBindings.findChildViewById(rootView, id);
      if (savaWebTermsAgreement == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeded, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new ContentSavaDetailsBinding((NestedScrollView) rootView, calculate,
          savaCarrierAddress, savaCarrierAddressLbl, savaCarrierEmail, savaCarrierEmailLbl,
          savaCarrierPhone, savaCarrierPhoneLbl, savaCarrierZip, savaCarrierZipLbl,
          savaDetailsDates, savaDetailsDestination, savaDetailsExtra1, savaDetailsExtra1Info,
          savaDetailsExtra2, savaDetailsExtra3, savaDetailsExtra4, savaDetailsPersons,
          savaDetailsPrize, savaDetailsType, savaTerms, savaTermsAgreement, savaUsers,
          savaWebTerms, savaWebTermsAgreement);
    }
    // getResourceName gives the package:type/entry form. A missing sava_users yields the message
    // "Missing required view with ID: " followed by that package, then ":id/sava_users".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partially populated binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
