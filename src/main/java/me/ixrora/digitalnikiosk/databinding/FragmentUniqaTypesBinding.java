/*
 * Binds the fragment_uniqa_types layout: a ConstraintLayout root holding a LoopingBanners view, a
 * TabLayout named items and a ViewPager. inflate builds the tree, and bind looks up the three
 * children in the order banners, items, pager. It returns the binding or throws for the first id
 * it cannot find. This class only exposes the views; it sets no adapter and does not link the tabs
 * to the pager.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.banners.LoopingBanners;

public final class FragmentUniqaTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoopingBanners banners;

  @NonNull
  public final TabLayout items;

  @NonNull
  public final ViewPager pager;

  private FragmentUniqaTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoopingBanners banners, @NonNull TabLayout items, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.banners = banners;
    this.items = items;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUniqaTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentUniqaTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_uniqa_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUniqaTypesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // If banners and pager are both missing, banners is reported, since it is checked first and
    // the block exits at the first failure.
    missingId: {
      id = R.id.banners;
      LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.items;
      TabLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentUniqaTypesBinding((ConstraintLayout) rootView, banners, items, pager);
    }
    // Converts the failed id to its full resource name, for example
    // me.ixrora.digitalnikiosk:id/pager, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
