/*
 * Gives the card editing screen typed access to its card drawing, entry pager, five page buttons
 * with their group, save and delete buttons and an inner layout. inflate builds the tree detached,
 * attaches it to a parent only on request, and calls bind. bind finds the eleven children one by
 * one in the order written and returns a binding only when all of them are present. A missing view
 * makes bind throw NullPointerException with that view's resource name. A root that is not a
 * RelativeLayout fails on the cast.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui.creditcards.design.CreditCardView;
import me.ixrora.digitalnikiosk.ui.creditcards.design.views.HeightWrappingViewPager;

/**
 * Binds activity_card_edit: the card drawing, the pager of entry fields with one radio button per
 * page, and the save and delete buttons. The root is a RelativeLayout that centres parent.
 */
public final class ActivityCardEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeightWrappingViewPager cardFieldContainerPager;

  @NonNull
  public final Button creditCardDelete;

  @NonNull
  public final Button creditCardSave;

  @NonNull
  public final CreditCardView creditCardView;

  /**
   * page1 to page5 are separate fields, not an array, so code that moves between pages must pick
   * the button by index itself; the binding keeps no link between a button and a pager page.
   */
  @NonNull
  public final RadioButton page1;

  @NonNull
  public final RadioButton page2;

  @NonNull
  public final RadioButton page3;

  @NonNull
  public final RadioButton page4;

  @NonNull
  public final RadioButton page5;

  @NonNull
  public final RadioGroup pageGroup;

  /**
   * This parent is a LinearLayout found inside the tree by the id parent. It is not the ViewGroup
   * passed to inflate, which the binding does not keep.
   */
  @NonNull
  public final LinearLayout parent;

  private ActivityCardEditBinding(@NonNull RelativeLayout rootView,
      @NonNull HeightWrappingViewPager cardFieldContainerPager, @NonNull Button creditCardDelete,
      @NonNull Button creditCardSave, @NonNull CreditCardView creditCardView,
      @NonNull RadioButton page1, @NonNull RadioButton page2, @NonNull RadioButton page3,
      @NonNull RadioButton page4, @NonNull RadioButton page5, @NonNull RadioGroup pageGroup,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.cardFieldContainerPager = cardFieldContainerPager;
    this.creditCardDelete = creditCardDelete;
    this.creditCardSave = creditCardSave;
    this.creditCardView = creditCardView;
    this.page1 = page1;
    this.page2 = page2;
    this.page3 = page3;
    this.page4 = page4;
    this.page5 = page5;
    this.pageGroup = pageGroup;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the inflated view for bind. When
    // attachToParent is true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_card_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardEditBinding bind(@NonNull View rootView) {
    int id;
    // Order matters when several views are missing: only the first in this sequence is reported.
    // For example, with page3 and parent both gone, the message names page3; once that is fixed,
    // the next bind names parent.
    missingId: {
      id = R.id.card_field_container_pager;
      // The pager must be a HeightWrappingViewPager, so a plain ViewPager at this id fails with
      // ClassCastException, not with the NullPointerException below.
      HeightWrappingViewPager cardFieldContainerPager = ViewBindings.findChildViewById(rootView, id);
      if (cardFieldContainerPager == null) {
        break missingId;
      }

      id = R.id.credit_card_delete;
      Button creditCardDelete = ViewBindings.findChildViewById(rootView, id);
      if (creditCardDelete == null) {
        break missingId;
      }

      id = R.id.credit_card_save;
      Button creditCardSave = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSave == null) {
        break missingId;
      }

      id = R.id.credit_card_view;
      CreditCardView creditCardView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardView == null) {
        break missingId;
      }

      id = R.id.page1;
      RadioButton page1 = ViewBindings.findChildViewById(rootView, id);
      if (page1 == null) {
        break missingId;
      }

      id = R.id.page2;
      RadioButton page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }

      id = R.id.page3;
      RadioButton page3 = ViewBindings.findChildViewById(rootView, id);
      if (page3 == null) {
        break missingId;
      }

      id = R.id.page4;
      RadioButton page4 = ViewBindings.findChildViewById(rootView, id);
      if (page4 == null) {
        break missingId;
      }

      id = R.id.page5;
      RadioButton page5 = ViewBindings.findChildViewById(rootView, id);
      if (page5 == null) {
        break missingId;
      }

      id = R.id.page_group;
      RadioGroup pageGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageGroup == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      return new ActivityCardEditBinding((RelativeLayout) rootView, cardFieldContainerPager,
          creditCardDelete, creditCardSave, creditCardView, page1, page2, page3, page4, page5,
          pageGroup, parent);
    }
    // Reached only by a break, with id set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
