/*
 * Holds the views of the lyt_card_alias layout: an editable alias field and a help image, both
 * found by id under a LinearLayout root. inflate builds the root and hands it to bind, which
 * returns an instance with both views or throws naming the first missing one.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class LytCardAliasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText cardAlias;

  @NonNull
  public final ImageView cardAliasHelp;

  private LytCardAliasBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText cardAlias, @NonNull ImageView cardAliasHelp) {
    this.rootView = rootView;
    this.cardAlias = cardAlias;
    this.cardAliasHelp = cardAliasHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytCardAliasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytCardAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lyt_card_alias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytCardAliasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.card_alias;
      AppCompatEditText cardAlias = ViewBindings.findChildViewById(rootView, id);
      if (cardAlias == null) {
        break missingId;
      }

      id = R.id.card_alias_help;
      ImageView cardAliasHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardAliasHelp == null) {
        break missingId;
      }

      // Reached only once both lookups return non-null; the cast requires a LinearLayout root.
      return new LytCardAliasBinding((LinearLayout) rootView, cardAlias, cardAliasHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
