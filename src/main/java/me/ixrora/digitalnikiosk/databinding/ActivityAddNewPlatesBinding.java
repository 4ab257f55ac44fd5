/*
 * Wraps one inflated plate-entry tree and keeps its views as final fields, so an activity looks
 * each one up only once. Both inflate forms inflate the layout unattached, add the root to the
 * parent only when asked, and pass it to bind. bind finds the five children by id one at a time.
 * The first one that is absent ends the search, and a NullPointerException names its resource, so
 * a half-filled binding is never returned. The root is cast to LinearLayout, so a layout with
 * another root type fails with ClassCastException.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.views.MnePlates;

import me.ixrora.digitalnikiosk.R;

/**
 * Typed handles to activity_add_new_plates: the choice between local and other plates, the seven
 * local plate boxes, the free text for other plates and the save button.
 */
public final class ActivityAddNewPlatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton mne;

  /**
   * The field is typed as the app's own MnePlates, so the layout must declare that class at this
   * id; a plain view there makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final MnePlates mnePlates;

  @NonNull
  public final RadioButton other;

  @NonNull
  public final AppCompatEditText otherPlates;

  @NonNull
  public final Button savePlates;

  private ActivityAddNewPlatesBinding(@NonNull LinearLayout rootView, @NonNull RadioButton mne,
      @NonNull MnePlates mnePlates, @NonNull RadioButton other,
      @NonNull AppCompatEditText otherPlates, @NonNull Button savePlates) {
    this.rootView = rootView;
    this.mne = mne;
    this.mnePlates = mnePlates;
    this.other = other;
    this.otherPlates = otherPlates;
    this.savePlates = savePlates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewPlatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes, so whoever adds this
    // root to a view must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewPlatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView means the inflater returns the inflated root rather
    // than the parent, which is what bind needs. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_new_plates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewPlatesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so when a break leaves this block it still names the
    // missing view for the message below.
    missingId: {
      id = R.id.mne;
      RadioButton mne = ViewBindings.findChildViewById(rootView, id);
      if (mne == null) {
        break missingId;
      }

      id = R.id.mne_plates;
      MnePlates mnePlates = ViewBindings.findChildViewById(rootView, id);
      if (mnePlates == null) {
        break missingId;
      }

      id = R.id.other;
      RadioButton other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.other_plates;
      AppCompatEditText otherPlates = ViewBindings.findChildViewById(rootView, id);
      if (otherPlates == null) {
        break missingId;
      }

      id = R.id.save_plates;
      Button savePlates = ViewBindings.findChildViewById(rootView, id);
      if (savePlates == null) {
        break missingId;
      }

      return new ActivityAddNewPlatesBinding((LinearLayout) rootView, mne, mnePlates, other, otherPlates, savePlates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
