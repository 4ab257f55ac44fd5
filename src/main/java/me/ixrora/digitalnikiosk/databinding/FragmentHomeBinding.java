/*
 * Ties the fragment_home layout to typed fields: inflate builds the view tree and hands its root
 * to bind, which finds six child views and builds the holder through a private constructor. The
 * root NestedScrollView fills two slots, the private root returned by getRoot and the public
 * homeNestedScrollView field, so both refer to one object. Any absent child stops bind with an
 * exception that names its ID.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LoopingBanners banners;

  @NonNull
  public final ImageView greenBar;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final NestedScrollView homeNestedScrollView;

  @NonNull
  public final RecyclerView modules;

  @NonNull
  public final LinearLayout promoCodeLyt;

  @NonNull
  public final AppCompatTextView promoCodeMessage;

  @NonNull
  public final ImageView promoCodeTerms;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull LoopingBanners banners,
      @NonNull ImageView greenBar, @NonNull NestedScrollView homeNestedScrollView,
      @NonNull RecyclerView modules, @NonNull LinearLayout promoCodeLyt,
      @NonNull AppCompatTextView promoCodeMessage, @NonNull ImageView promoCodeTerms) {
    this.rootView = rootView;
    this.banners = banners;
    this.greenBar = greenBar;
    this.homeNestedScrollView = homeNestedScrollView;
    this.modules = modules;
    this.promoCodeLyt = promoCodeLyt;
    this.promoCodeMessage = promoCodeMessage;
    this.promoCodeTerms = promoCodeTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false creates layout params matching parent without attaching
    // it. The addView below does the attach, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.green_bar;
      ImageView greenBar = ViewBindings.findChildViewById(rootView, id);
      if (greenBar == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because the child search only looks below
      // rootView. A root of another type throws ClassCastException here, before modules and the
      // later views are checked.
      NestedScrollView homeNestedScrollView = (NestedScrollView) rootView;

      id = R.id.modules;
      RecyclerView modules = ViewBindings.findChildViewById(rootView, id);
      if (modules == null) {
        break missingId;
      }

      id = R.id.promo_code_lyt;
      LinearLayout promoCodeLyt = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLyt == null) {
        break missingId;
      }

      id = R.id.promo_code_message;
      AppCompatTextView promoCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeMessage == null) {
        break missingId;
      }

      id = R.id.promo_code_terms;
      ImageView promoCodeTerms = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTerms == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as
      // homeNestedScrollView.
      return new FragmentHomeBinding((NestedScrollView) rootView, banners, greenBar,
          homeNestedScrollView, modules, promoCodeLyt, promoCodeMessage, promoCodeTerms);
    }
    // id stays at the last ID assigned, which is the failing one. The cast step assigns none, so a
    // failure reports only child IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
