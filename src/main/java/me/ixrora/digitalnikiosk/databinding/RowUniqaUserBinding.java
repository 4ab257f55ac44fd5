/*
 * Binds the row_uniqa_user layout to twelve child views. These are a checkbox, a LinearLayout
 * holder, five editable AppCompatEditText inputs, and five AppCompatTextView labels or values.
 * inflate builds the layout and passes its FrameLayout root to bind. bind resolves every view by
 * id in a fixed order and constructs the binding only when all twelve are present. Otherwise it
 * throws NullPointerException naming the first absent id. Because the fields are public and final,
 * callers read and write the inputs directly through them, but cannot swap in different views
 * after binding.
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

public final class RowUniqaUserBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view a list or container actually holds.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so if this checkbox is missing, its id is the one reported even when
   * later views are missing too.
   */
  @NonNull
  public final AppCompatCheckBox savaUserCheckbox;

  /**
   * Typed as LinearLayout. The layout must declare this id on a LinearLayout or subclass, or
   * assignment from the lookup fails at runtime with ClassCastException.
   */
  @NonNull
  public final LinearLayout savaUserDataHolder;

  @NonNull
  public final AppCompatTextView savaUserNameLbl;

  @NonNull
  public final AppCompatTextView savaUserNumber;

  /**
   * The five AppCompatEditText fields are the user-editable inputs. Their current text is read
   * from these references, and the binding stores no copy of it.
   */
  @NonNull
  public final AppCompatEditText userDob;

  @NonNull
  public final AppCompatEditText userJmbg;

  @NonNull
  public final AppCompatTextView userJmbgLbl;

  @NonNull
  public final AppCompatEditText userName;

  @NonNull
  public final AppCompatEditText userPassport;

  @NonNull
  public final AppCompatTextView userPassportLbl;

  @NonNull
  public final AppCompatEditText userSurname;

  @NonNull
  public final AppCompatTextView userSurnameLbl;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found and is
   * non-null.
   */
  private RowUniqaUserBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox savaUserCheckbox, @NonNull LinearLayout savaUserDataHolder,
      @NonNull AppCompatTextView savaUserNameLbl, @NonNull AppCompatTextView savaUserNumber,
      @NonNull AppCompatEditText userDob, @NonNull AppCompatEditText userJmbg,
      @NonNull AppCompatTextView userJmbgLbl, @NonNull AppCompatEditText userName,
      @NonNull AppCompatEditText userPassport, @NonNull AppCompatTextView userPassportLbl,
      @NonNull AppCompatEditText userSurname, @NonNull AppCompatTextView userSurnameLbl) {
    this.rootView = rootView;
    this.savaUserCheckbox = savaUserCheckbox;
    this.savaUserDataHolder = savaUserDataHolder;
    this.savaUserNameLbl = savaUserNameLbl;
    this.savaUserNumber = savaUserNumber;
    this.userDob = userDob;
    this.userJmbg = userJmbg;
    this.userJmbgLbl = userJmbgLbl;
    this.userName = userName;
    this.userPassport = userPassport;
    this.userPassportLbl = userPassportLbl;
    this.userSurname = userSurname;
    this.userSurnameLbl = userSurnameLbl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUniqaUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUniqaUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so that attaching is decided only by the flag below. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_uniqa_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUniqaUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each of the twelve lookups. Any break therefore leaves it holding
    // exactly the id whose lookup returned null, and the lookups after it are skipped.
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

      id = R.id.user_dob;
      AppCompatEditText userDob = ViewBindings.findChildViewById(rootView, id);
      if (userDob == null) {
        break missingId;
      }

      id = R.id.user_jmbg;
      AppCompatEditText userJmbg = ViewBindings.findChildViewById(rootView, id);
      if (userJmbg == null) {
        break missingId;
      }

      id = R.id.user_jmbg_lbl;
      AppCompatTextView userJmbgLbl = ViewBindings.findChildViewById(rootView, id);
      if (userJmbgLbl == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_passport;
      AppCompatEditText userPassport = ViewBindings.findChildViewById(rootView, id);
      if (userPassport == null) {
        break missingId;
      }

      id = R.id.user_passport_lbl;
      AppCompatTextView userPassportLbl = ViewBindings.findChildViewById(rootView, id);
      if (userPassportLbl == null) {
        break missingId;
      }

      id = R.id.user_surname;
      AppCompatEditText userSurname = ViewBindings.findChildViewById(rootView, id);
      if (userSurname == null) {
        break missingId;
      }

      id = R.id.user_surname_lbl;
      AppCompatTextView userSurnameLbl = ViewBindings.findChildViewById(rootView, id);
      if (userSurnameLbl == null) {
        break missingId;
      }

      // Twelve views plus the root, passed in constructor order. Many share a type, so a
      // misordered argument compiles but binds the wrong view.
      return new RowUniqaUserBinding((FrameLayout) rootView, savaUserCheckbox, savaUserDataHolder,
          savaUserNameLbl, savaUserNumber, userDob, userJmbg, userJmbgLbl, userName, userPassport,
          userPassportLbl, userSurname, userSurnameLbl);
    }
    // Reached only through a break. getResourceName turns the int id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
