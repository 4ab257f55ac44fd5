/*
 * Holds typed references to the views of the content_taxi layout, whose root is a LinearLayout.
 * Both inflate methods inflate the layout and pass its root to bind. bind looks up seven required
 * children by id and builds the binding through the private constructor. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

/**
 * @noinspection ClassNameDiffersFromFileName
 */
public final class ContentTaxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own LoopingBanners view, so the layout must declare that class for this id
   * for the field to be set.
   */
  @NonNull
  public final LoopingBanners banners;

  @NonNull
  public final AppCompatSpinner taxiCitiesSpinner;

  @NonNull
  public final RecyclerView taxiList;

  @NonNull
  public final CardView taxiListLyt;

  @NonNull
  public final CardView taxiPay;

  @NonNull
  public final ImageView taxiPayIcon;

  @NonNull
  public final ImageView taxiSpinnerArrow;

  private ContentTaxiBinding(@NonNull LinearLayout rootView, @NonNull LoopingBanners banners,
      @NonNull AppCompatSpinner taxiCitiesSpinner, @NonNull RecyclerView taxiList,
      @NonNull CardView taxiListLyt, @NonNull CardView taxiPay, @NonNull ImageView taxiPayIcon,
      @NonNull ImageView taxiSpinnerArrow) {
    this.rootView = rootView;
    this.banners = banners;
    this.taxiCitiesSpinner = taxiCitiesSpinner;
    this.taxiList = taxiList;
    this.taxiListLyt = taxiListLyt;
    this.taxiPay = taxiPay;
    this.taxiPayIcon = taxiPayIcon;
    this.taxiSpinnerArrow = taxiSpinnerArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTaxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTaxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated LinearLayout itself rather than the parent, and
    // attachment is done separately by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.content_taxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTaxiBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups stop at the first null in the listed order. For example, if taxi_list and taxi_pay
    // are both missing, only taxi_list is reported.
    missingId: {
      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.taxi_cities_spinner;
      AppCompatSpinner taxiCitiesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxiCitiesSpinner == null) {
        break missingId;
      }

      id = R.id.taxi_list;
      RecyclerView taxiList = ViewBindings.findChildViewById(rootView, id);
      if (taxiList == null) {
        break missingId;
      }

      id = R.id.taxi_list_lyt;
      CardView taxiListLyt = ViewBindings.findChildViewById(rootView, id);
      if (taxiListLyt == null) {
        break missingId;
      }

      id = R.id.taxi_pay;
      CardView taxiPay = ViewBindings.findChildViewById(rootView, id);
      if (taxiPay == null) {
        break missingId;
      }

      id = R.id.taxi_pay_icon;
      ImageView taxiPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxiPayIcon == null) {
        break missingId;
      }

      id = R.id.taxi_spinner_arrow;
      ImageView taxiSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (taxiSpinnerArrow == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // fails with ClassCastException.
      return new ContentTaxiBinding((LinearLayout) rootView, banners, taxiCitiesSpinner, taxiList,
          taxiListLyt, taxiPay, taxiPayIcon, taxiSpinnerArrow);
    }
    // The id is turned into its package:type/entry resource name, such as ending in
    // ":id/taxi_pay_icon", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
