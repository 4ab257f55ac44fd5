/*
 * Holds typed references to the plates container. It has an input view of the project type
 * CustomEditText, two city text views, five plate text views, an image view, and the
 * ConstraintLayout root, which also fills platesLayout. inflate builds the tree from
 * R.layout.container_plates and passes the root to bind. bind fetches the nine children one by one
 * and stops at the first absent id, throwing an exception that names it, so a returned binding has
 * all eleven fields set.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.CustomEditText;

public final class ContainerPlatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child with id addPlates must be a CustomEditText or a subclass; another class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final CustomEditText addPlates;

  @NonNull
  public final AppCompatTextView city1;

  @NonNull
  public final AppCompatTextView city2;

  /**
   * plate1 to plate5 are separate fields matched one to one with ids plate1 to plate5. There is no
   * array, so a sixth plate needs a field, a constructor parameter and a lookup.
   */
  @NonNull
  public final AppCompatTextView plate1;

  @NonNull
  public final AppCompatTextView plate2;

  @NonNull
  public final AppCompatTextView plate3;

  @NonNull
  public final AppCompatTextView plate4;

  @NonNull
  public final AppCompatTextView plate5;

  @NonNull
  public final ImageView platesImageview;

  /**
   * Same object as rootView; bind takes it by casting the root, not by searching for a child.
   */
  @NonNull
  public final ConstraintLayout platesLayout;

  /**
   * Eight parameters are AppCompatTextView, so swapping two in the call at the end of bind still
   * compiles but binds the wrong views. Argument order there must match this list.
   */
  private ContainerPlatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText addPlates, @NonNull AppCompatTextView city1,
      @NonNull AppCompatTextView city2, @NonNull AppCompatTextView plate1,
      @NonNull AppCompatTextView plate2, @NonNull AppCompatTextView plate3,
      @NonNull AppCompatTextView plate4, @NonNull AppCompatTextView plate5,
      @NonNull ImageView platesImageview, @NonNull ConstraintLayout platesLayout) {
    this.rootView = rootView;
    this.addPlates = addPlates;
    this.city1 = city1;
    this.city2 = city2;
    this.plate1 = plate1;
    this.plate2 = plate2;
    this.plate3 = plate3;
    this.plate4 = plate4;
    this.plate5 = plate5;
    this.platesImageview = platesImageview;
    this.platesLayout = platesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerPlatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerPlatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.container_plates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerPlatesBinding bind(@NonNull View rootView) {
    // The root is cast before the lookups, so a root that is not a ConstraintLayout fails before
    // any child is checked.
    ConstraintLayout platesLayout = (ConstraintLayout) rootView;

    int id;
    // Lookup order is addPlates, city1, city2, plate1 to plate5, then plates_imageview. If plate3
    // and plates_imageview are both absent, the block exits at plate3 and the message names
    // plate3.
    missingId: {
      id = R.id.addPlates;
      CustomEditText addPlates = ViewBindings.findChildViewById(rootView, id);
      if (addPlates == null) {
        break missingId;
      }

      id = R.id.city1;
      AppCompatTextView city1 = ViewBindings.findChildViewById(rootView, id);
      if (city1 == null) {
        break missingId;
      }

      id = R.id.city2;
      AppCompatTextView city2 = ViewBindings.findChildViewById(rootView, id);
      if (city2 == null) {
        break missingId;
      }

      id = R.id.plate1;
      AppCompatTextView plate1 = ViewBindings.findChildViewById(rootView, id);
      if (plate1 == null) {
        break missingId;
      }

      id = R.id.plate2;
      AppCompatTextView plate2 = ViewBindings.findChildViewById(rootView, id);
      if (plate2 == null) {
        break missingId;
      }

      id = R.id.plate3;
      AppCompatTextView plate3 = ViewBindings.findChildViewById(rootView, id);
      if (plate3 == null) {
        break missingId;
      }

      id = R.id.plate4;
      AppCompatTextView plate4 = ViewBindings.findChildViewById(rootView, id);
      if (plate4 == null) {
        break missingId;
      }

      id = R.id.plate5;
      AppCompatTextView plate5 = ViewBindings.findChildViewById(rootView, id);
      if (plate5 == null) {
        break missingId;
      }

      // The layout id is plates_imageview while the field is platesImageview; only this R.id
      // reference ties the two together.
      id = R.id.plates_imageview;
      ImageView platesImageview = ViewBindings.findChildViewById(rootView, id);
      if (platesImageview == null) {
        break missingId;
      }

      // platesLayout, taken from the root before the block, goes last, while the same root also
      // fills rootView first.
      return new ContainerPlatesBinding((ConstraintLayout) rootView, addPlates, city1, city2,
          plate1, plate2, plate3, plate4, plate5, platesImageview, platesLayout);
    }
    // Reached only by a break, so id names the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
