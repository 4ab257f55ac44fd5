/*
 * Gives typed access to the views of the fragment_uniqa_data layout, a form whose root is a
 * NestedScrollView. The fields fall into a user group of text fields (name, surname, dob,
 * passport, jmbg, address, email, phone) and a parallel holder group with its own name, surname,
 * dob, passport and gender controls. There are also two terms rows, each with a checkbox, link
 * text and layout, plus a userHolderCheckbox and a buy button. inflate builds the tree and passes
 * it to bind, which checks all thirty-two child ids in alphabetical order. bind either builds the
 * binding or throws for the first id it cannot find; this class sets no listeners and reads no
 * input.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class FragmentUniqaDataBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The Button with id buy; no click handling is attached here.
   */
  @NonNull
  public final Button buy;

  /**
   * CardView with id card, distinct from holderCard; both are required, so a layout containing
   * only one of them fails in bind.
   */
  @NonNull
  public final CardView card;

  /**
   * female, male, genderSlider and genderHolder make up the first group's gender control.
   */
  @NonNull
  public final AppCompatTextView female;

  @NonNull
  public final ConstraintLayout genderHolder;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast, and any widget
   * class with this id passes bind.
   */
  @NonNull
  public final View genderSlider;

  /**
   * The holder fields are looked up under rootView, not under this card, so they are found
   * wherever they sit in the tree.
   */
  @NonNull
  public final CardView holderCard;

  /**
   * Like every text field here it is an AppCompatEditText; this class applies no format, filter or
   * check to its content.
   */
  @NonNull
  public final AppCompatEditText holderDob;

  @NonNull
  public final AppCompatTextView holderFemale;

  @NonNull
  public final ConstraintLayout holderGenderHolder;

  /**
   * Separate from genderSlider, with its own id, so each gender control must be driven on its own.
   */
  @NonNull
  public final View holderGenderSlider;

  @NonNull
  public final AppCompatTextView holderMale;

  @NonNull
  public final AppCompatEditText holderName;

  @NonNull
  public final AppCompatEditText holderPassport;

  @NonNull
  public final AppCompatEditText holderSurname;

  @NonNull
  public final AppCompatTextView male;

  /**
   * Paired with savaUserNumber below. Both are required by bind, so a layout that hides this
   * section must keep the views in the tree, for example set to gone, rather than leave them out.
   */
  @NonNull
  public final LinearLayout savaUserDataHolder;

  @NonNull
  public final AppCompatTextView savaUserNumber;

  /**
   * Ids map to fields by dropping each underscore and upper-casing the following letter: terms_1
   * becomes terms1, terms_1_link becomes terms1Link and terms_1_lyt becomes terms1Lyt.
   */
  @NonNull
  public final AppCompatCheckBox terms1;

  /**
   * A text view only; anything it opens has to be wired up by the caller.
   */
  @NonNull
  public final AppCompatTextView terms1Link;

  @NonNull
  public final LinearLayout terms1Lyt;

  /**
   * Second row, built the same way as the first: checkbox, link text and LinearLayout.
   */
  @NonNull
  public final AppCompatCheckBox terms2;

  @NonNull
  public final AppCompatTextView terms2Link;

  @NonNull
  public final LinearLayout terms2Lyt;

  @NonNull
  public final AppCompatEditText userAddress;

  /**
   * Free text like the other fields; no date format is applied by this class.
   */
  @NonNull
  public final AppCompatEditText userDob;

  @NonNull
  public final AppCompatEditText userEmail;

  /**
   * Third checkbox, separate from the terms rows; this class does not tie its state to the holder
   * views.
   */
  @NonNull
  public final AppCompatCheckBox userHolderCheckbox;

  /**
   * Entered as free text; no length or digit rule is enforced here.
   */
  @NonNull
  public final AppCompatEditText userJmbg;

  @NonNull
  public final AppCompatEditText userName;

  @NonNull
  public final AppCompatEditText userPassport;

  @NonNull
  public final AppCompatEditText userPhone;

  @NonNull
  public final AppCompatEditText userSurname;

  /**
   * Takes thirty-three views, the root plus thirty-two children, in field declaration order. It is
   * private, so instances come only from bind after every view was found.
   */
  private FragmentUniqaDataBinding(@NonNull NestedScrollView rootView, @NonNull Button buy,
      @NonNull CardView card, @NonNull AppCompatTextView female,
      @NonNull ConstraintLayout genderHolder, @NonNull View genderSlider,
      @NonNull CardView holderCard, @NonNull AppCompatEditText holderDob,
      @NonNull AppCompatTextView holderFemale, @NonNull ConstraintLayout holderGenderHolder,
      @NonNull View holderGenderSlider, @NonNull AppCompatTextView holderMale,
      @NonNull AppCompatEditText holderName, @NonNull AppCompatEditText holderPassport,
      @NonNull AppCompatEditText holderSurname, @NonNull AppCompatTextView male,
      @NonNull LinearLayout savaUserDataHolder, @NonNull AppCompatTextView savaUserNumber,
      @NonNull AppCompatCheckBox terms1, @NonNull AppCompatTextView terms1Link,
      @NonNull LinearLayout terms1Lyt, @NonNull AppCompatCheckBox terms2,
      @NonNull AppCompatTextView terms2Link, @NonNull LinearLayout terms2Lyt,
      @NonNull AppCompatEditText userAddress, @NonNull AppCompatEditText userDob,
      @NonNull AppCompatEditText userEmail, @NonNull AppCompatCheckBox userHolderCheckbox,
      @NonNull AppCompatEditText userJmbg, @NonNull AppCompatEditText userName,
      @NonNull AppCompatEditText userPassport, @NonNull AppCompatEditText userPhone,
      @NonNull AppCompatEditText userSurname) {
    this.rootView = rootView;
    this.buy = buy;
    this.card = card;
    this.female = female;
    this.genderHolder = genderHolder;
    this.genderSlider = genderSlider;
    this.holderCard = holderCard;
    this.holderDob = holderDob;
    this.holderFemale = holderFemale;
    this.holderGenderHolder = holderGenderHolder;
    this.holderGenderSlider = holderGenderSlider;
    this.holderMale = holderMale;
    this.holderName = holderName;
    this.holderPassport = holderPassport;
    this.holderSurname = holderSurname;
    this.male = male;
    this.savaUserDataHolder = savaUserDataHolder;
    this.savaUserNumber = savaUserNumber;
    this.terms1 = terms1;
    this.terms1Link = terms1Link;
    this.terms1Lyt = terms1Lyt;
    this.terms2 = terms2;
    this.terms2Link = terms2Link;
    this.terms2Lyt = terms2Lyt;
    this.userAddress = userAddress;
    this.userDob = userDob;
    this.userEmail = userEmail;
    this.userHolderCheckbox = userHolderCheckbox;
    this.userJmbg = userJmbg;
    this.userName = userName;
    this.userPassport = userPassport;
    this.userPhone = userPhone;
    this.userSurname = userSurname;
  }

  /**
   * Returns the NestedScrollView, so the whole form scrolls as one unit once the caller places it
   * on screen.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is neither attached nor given layout params by a container.
   */
  @NonNull
  public static FragmentUniqaDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentUniqaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root, which bind casts to
    // NestedScrollView; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_uniqa_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent id, so only one missing view is ever reported. For example, if
   * holder_name and user_name are both missing, the message names holder_name, the twelfth check,
   * and user_name, the twenty-ninth, is never tried.
   */
  @NonNull
  public static FragmentUniqaDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.buy;
      // The generic lookup casts to the declared type, so a view with this id but another class
      // fails with ClassCastException here, not with the missing-view error.
      Button buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.female;
      AppCompatTextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.gender_holder;
      ConstraintLayout genderHolder = ViewBindings.findChildViewById(rootView, id);
      if (genderHolder == null) {
        break missingId;
      }

      id = R.id.gender_slider;
      View genderSlider = ViewBindings.findChildViewById(rootView, id);
      if (genderSlider == null) {
        break missingId;
      }

      id = R.id.holder_card;
      CardView holderCard = ViewBindings.findChildViewById(rootView, id);
      if (holderCard == null) {
        break missingId;
      }

      id = R.id.holder_dob;
      AppCompatEditText holderDob = ViewBindings.findChildViewById(rootView, id);
      if (holderDob == null) {
        break missingId;
      }

      id = R.id.holder_female;
      AppCompatTextView holderFemale = ViewBindings.findChildViewById(rootView, id);
      if (holderFemale == null) {
        break missingId;
      }

      id = R.id.holder_gender_holder;
      ConstraintLayout holderGenderHolder = ViewBindings.findChildViewById(rootView, id);
      if (holderGenderHolder == null) {
        break missingId;
      }

      id = R.id.holder_gender_slider;
      View holderGenderSlider = ViewBindings.findChildViewById(rootView, id);
      if (holderGenderSlider == null) {
        break missingId;
      }

      id = R.id.holder_male;
      AppCompatTextView holderMale = ViewBindings.findChildViewById(rootView, id);
      if (holderMale == null) {
        break missingId;
      }

      id = R.id.holder_name;
      AppCompatEditText holderName = ViewBindings.findChildViewById(rootView, id);
      if (holderName == null) {
        break missingId;
      }

      id = R.id.holder_passport;
      AppCompatEditText holderPassport = ViewBindings.findChildViewById(rootView, id);
      if (holderPassport == null) {
        break missingId;
      }

      id = R.id.holder_surname;
      AppCompatEditText holderSurname = ViewBindings.findChildViewById(rootView, id);
      if (holderSurname == null) {
        break missingId;
      }

      id = R.id.male;
      AppCompatTextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.sava_user_data_holder;
      LinearLayout savaUserDataHolder = ViewBindings.findChildViewById(rootView, id);
      if (savaUserDataHolder == null) {
        break missingId;
      }

      id = R.id.sava_user_number;
      AppCompatTextView savaUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (savaUserNumber == null) {
        break missingId;
      }

      id = R.id.terms_1;
      AppCompatCheckBox terms1 = ViewBindings.findChildViewById(rootView, id);
      if (terms1 == null) {
        break missingId;
      }

      id = R.id.terms_1_link;
      AppCompatTextView terms1Link = ViewBindings.findChildViewById(rootView, id);
      if (terms1Link == null) {
        break missingId;
      }

      id = R.id.terms_1_lyt;
      LinearLayout terms1Lyt = ViewBindings.findChildViewById(rootView, id);
      if (terms1Lyt == null) {
        break missingId;
      }

      id = R.id.terms_2;
      AppCompatCheckBox terms2 = ViewBindings.findChildViewById(rootView, id);
      if (terms2 == null) {
        break missingId;
      }

      id = R.id.terms_2_link;
      AppCompatTextView terms2Link = ViewBindings.findChildViewById(rootView, id);
      if (terms2Link == null) {
        break missingId;
      }

      id = R.id.terms_2_lyt;
      LinearLayout terms2Lyt = ViewBindings.findChildViewById(rootView, id);
      if (terms2Lyt == null) {
        break missingId;
      }

      id = R.id.user_address;
      AppCompatEditText userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.user_dob;
      AppCompatEditText userDob = ViewBindings.findChildViewById(rootView, id);
      if (userDob == null) {
        break missingId;
      }

      id = R.id.user_email;
      AppCompatEditText userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_holder_checkbox;
      AppCompatCheckBox userHolderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (userHolderCheckbox == null) {
        break missingId;
      }

      id = R.id.user_jmbg;
      AppCompatEditText userJmbg = ViewBindings.findChildViewById(rootView, id);
      if (userJmbg == null) {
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

      id = R.id.user_phone;
      AppCompatEditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.user_surname;
      AppCompatEditText userSurname = ViewBindings.findChildViewById(rootView, id);
      if (userSurname == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded; the cast requires the layout root to
      // be a NestedScrollView.
      return new FragmentUniqaDataBinding((NestedScrollView) rootView, buy, card, female,
          genderHolder, genderSlider, holderCard, holderDob, holderFemale, holderGenderHolder,
          holderGenderSlider, holderMale, holderName, holderPassport, holderSurname, male,
          savaUserDataHolder, savaUserNumber, terms1, terms1Link, terms1Lyt, terms2, terms2Link,
          terms2Lyt, userAddress, userDob, userEmail, userHolderCheckbox, userJmbg, userName,
          userPassport, userPhone, userSurname);
    }
    // Converts the failed id to its resource name for the message, for example
    // me.ixrora.digitalnikiosk:id/user_surname.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the name is appended, a layout edit that drops or renames any of these ids fails
    // here the first time bind runs, and says which one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
