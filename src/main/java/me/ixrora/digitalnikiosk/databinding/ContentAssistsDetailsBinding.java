/*
 * Binds the content_assists_details layout, whose root is a LinearLayout, to typed references for
 * its agreement text, proceed button, recycler and terms checkbox. Both inflate methods end in
 * bind, and bind can also take a root that was inflated elsewhere. bind resolves each child by id
 * once and keeps the results in final fields, so later code reads the views without further
 * lookups.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class ContentAssistsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView assistsDetailsAgreement;

  @NonNull
  public final Button assistsDetailsProceed;

  @NonNull
  public final RecyclerView assistsDetailsRecycler;

  @NonNull
  public final AppCompatCheckBox assistsDetailsTerms;

  private ContentAssistsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView assistsDetailsAgreement, @NonNull Button assistsDetailsProceed,
      @NonNull RecyclerView assistsDetailsRecycler,
      @NonNull AppCompatCheckBox assistsDetailsTerms) {
    this.rootView = rootView;
    this.assistsDetailsAgreement = assistsDetailsAgreement;
    this.assistsDetailsProceed = assistsDetailsProceed;
    this.assistsDetailsRecycler = assistsDetailsRecycler;
    this.assistsDetailsTerms = assistsDetailsTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAssistsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAssistsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the explicit addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_assists_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAssistsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup returns null and the block is left, id
      // still names the view that was not found.
      id = R.id.assists_details_agreement;
      AppCompatTextView assistsDetailsAgreement = ViewBindings.findChildViewById(rootView, id);
      if (assistsDetailsAgreement == null) {
        break missingId;
      }

      id = R.id.assists_details_proceed;
      Button assistsDetailsProceed = ViewBindings.findChildViewById(rootView, id);
      if (assistsDetailsProceed == null) {
        break missingId;
      }

      id = R.id.assists_details_recycler;
      RecyclerView assistsDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (assistsDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.assists_details_terms;
      AppCompatCheckBox assistsDetailsTerms = ViewBindings.findChildViewById(rootView, id);
      if (assistsDetailsTerms == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ContentAssistsDetailsBinding((LinearLayout) rootView, assistsDetailsAgreement,
          assistsDetailsProceed, assistsDetailsRecycler, assistsDetailsTerms);
    }
    // For example, a layout lacking the proceed button leaves id at R.id.assists_details_proceed,
    // and getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
