/*
 * Binds the row_sava_user layout and its eleven children under a FrameLayout root: a checkbox, the
 * savaUserDataHolder LinearLayout, and four edit fields (savaUserName, savaUserSurname,
 * savaUserJmbg, savaUserPassport), each with a matching Lbl text view. The eleventh child is the
 * savaUserNumber text view. Either inflate overload produces the root and bind resolves all eleven
 * children before constructing the binding, so every public field is non-null once it returns.
 * Callers read the edit fields and set text on the labels through those fields.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class RowSavaUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox savaUserCheckbox;

  @NonNull
  public final LinearLayout savaUserDataHolder;

  @NonNull
  public final AppCompatEditText savaUserJmbg;

  @NonNull
  public final AppCompatTextView savaUserJmbgLbl;

  @NonNull
  public final AppCompatEditText savaUserName;

  @NonNull
  public final AppCompatTextView savaUserNameLbl;

  @NonNull
  public final AppCompatTextView savaUserNumber;

  @NonNull
  public final AppCompatEditText savaUserPassport;

  @NonNull
  public final AppCompatTextView savaUserPassportLbl;

  @NonNull
  public final AppCompatEditText savaUserSurname;

  @NonNull
  public final AppCompatTextView savaUserSurnameLbl;

  private RowSavaUserBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox savaUserCheckbox, @NonNull LinearLayout savaUserDataHolder,
      @NonNull AppCompatEditText savaUserJmbg, @NonNull AppCompatTextView savaUserJmbgLbl,
      @NonNull AppCompatEditText savaUserName, @NonNull AppCompatTextView savaUserNameLbl,
      @NonNull AppCompatTextView savaUserNumber, @NonNull AppCompatEditText savaUserPassport,
      @NonNull AppCompatTextView savaUserPassportLbl, @NonNull AppCompatEditText savaUserSurname,
      @NonNull AppCompatTextView savaUserSurnameLbl) {
    this.rootView = rootView;
    this.savaUserCheckbox = savaUserCheckbox;
    this.savaUserDataHolder = savaUserDataHolder;
    this.savaUserJmbg = savaUserJmbg;
    this.savaUserJmbgLbl = savaUserJmbgLbl;
    this.savaUserName = savaUserName;
    this.savaUserNameLbl = savaUserNameLbl;
    this.savaUserNumber = savaUserNumber;
    this.savaUserPassport = savaUserPassport;
    this.savaUserPassportLbl = savaUserPassportLbl;
    this.savaUserSurname = savaUserSurname;
    this.savaUserSurnameLbl = savaUserSurnameLbl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSavaUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes from the XML, and the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSavaUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching.
    // The addView below is the only place attaching happens, and it requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_sava_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSavaUserBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id is reassigned before each of the eleven lookups, so at the break it equals the first id
    // whose view was not found. For a layout lacking only sava_user_passport_lbl, the eight
    // earlier lookups succeed, the exception names sava_user_passport_lbl, and the two surname
    // views are not searched.
    missingId: {
      id = R.id.sava_user_checkbox;
      AppCompatCheckBox savaUserCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (savaUserCheckbox == null) {
        break missingId;
      }

      id = R.id.sava_user_data_holder;
      LinearLayout savaUserDataHolder = ViewBindings.findChildViewById(rootView, id);
      if (savaUserDataHolder == null) {
        break missingId;
      }

      id = R.id.sava_user_jmbg;
      AppCompatEditText savaUserJmbg = ViewBindings.findChildViewById(rootView, id);
      if (savaUserJmbg == null) {
        break missingId;
      }

      id = R.id.sava_user_jmbg_lbl;
      AppCompatTextView savaUserJmbgLbl = ViewBindings.findChildViewById(rootView, id);
      if (savaUserJmbgLbl == null) {
        break missingId;
      }

      id = R.id.sava_user_name;
      AppCompatEditText savaUserName = ViewBindings.findChildViewById(rootView, id);
      if (savaUserName == null) {
        break missingId;
      }

      id = R.id.sava_user_name_lbl;
      AppCompatTextView savaUserNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (savaUserNameLbl == null) {
        break missingId;
      }

      id = R.id.sava_user_number;
      AppCompatTextView savaUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (savaUserNumber == null) {
        break missingId;
      }

      id = R.id.sava_user_passport;
      AppCompatEditText savaUserPassport = ViewBindings.findChildViewById(rootView, id);
      if (savaUserPassport == null) {
        break missingId;
      }

      id = R.id.sava_user_passport_lbl;
      AppCompatTextView savaUserPassportLbl = ViewBindings.findChildViewById(rootView, id);
      if (savaUserPassportLbl == null) {
        break missingId;
      }

      id = R.id.sava_user_surname;
      AppCompatEditText savaUserSurname = ViewBindings.findChildViewById(rootView, id);
      if (savaUserSurname == null) {
        break missingId;
      }

      id = R.id.sava_user_surname_lbl;
      AppCompatTextView savaUserSurnameLbl = ViewBindings.findChildViewById(rootView, id);
      if (savaUserSurnameLbl == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup succeeded. A wrong root type that is
      // also missing a child reports the missing child, not a ClassCastException.
      return new RowSavaUserBinding((FrameLayout) rootView, savaUserCheckbox, savaUserDataHolder,
          savaUserJmbg, savaUserJmbgLbl, savaUserName, savaUserNameLbl, savaUserNumber,
          savaUserPassport, savaUserPassportLbl, savaUserSurname, savaUserSurnameLbl);
    }
    // getResourceName maps the failing numeric id to its resource name for the message. It throws
    // Resources.NotFoundException if that id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
