/*
 * Exposes the plates layout, a FrameLayout root holding a MnePlates view and a MaterialTextView
 * for other plates. inflate builds the tree from R.layout.fragment_plates and passes it to bind,
 * which looks up mnePlates, then otherPlates, and throws naming the first one missing. The root
 * itself is handed out twice, through getRoot() and as platesFrame.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.views.MnePlates;

public final class FragmentPlatesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MnePlates mnePlates;

  @NonNull
  public final MaterialTextView otherPlates;

  /**
   * Refers to the same object as rootView, so changes made through platesFrame show through
   * getRoot() and the other way round.
   */
  @NonNull
  public final FrameLayout platesFrame;

  private FragmentPlatesBinding(@NonNull FrameLayout rootView, @NonNull MnePlates mnePlates,
      @NonNull MaterialTextView otherPlates, @NonNull FrameLayout platesFrame) {
    this.rootView = rootView;
    this.mnePlates = mnePlates;
    this.otherPlates = otherPlates;
    this.platesFrame = platesFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and breaks out on the first one missing.
    int id;
    missingId: {
      id = R.id.mne_plates;
      MnePlates mnePlates = ViewBindings.findChildViewById(rootView, id);
      if (mnePlates == null) {
        break missingId;
      }

      id = R.id.other_plates;
      MaterialTextView otherPlates = ViewBindings.findChildViewById(rootView, id);
      if (otherPlates == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this field, so it can never be the
      // missing view reported below.
      FrameLayout platesFrame = (FrameLayout) rootView;

      return new FragmentPlatesBinding((FrameLayout) rootView, mnePlates, otherPlates, platesFrame);
    }
    // With otherPlates absent, id is left at R.id.other_plates and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
