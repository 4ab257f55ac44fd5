/*
 * Binds the content_payment_web layout: a RelativeLayout root holding one required WebView.
 * inflate builds the tree, optionally attaches it, and calls bind, which checks only the webview
 * id and throws a NullPointerException naming it if it is absent.
 */
package me.ixrora.digitalnikiosk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.ixrora.digitalnikiosk.R;

public final class ContentPaymentWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root instead of looking it up, so it
   * cannot be missing.
   */
  @NonNull
  public final RelativeLayout contentActivityBooking;

  @NonNull
  public final WebView webview;

  private ContentPaymentWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentActivityBooking, @NonNull WebView webview) {
    this.rootView = rootView;
    this.contentActivityBooking = contentActivityBooking;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPaymentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ContentPaymentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.content_payment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPaymentWebBinding bind(@NonNull View rootView) {
    // Casting here means a root that is not a RelativeLayout fails with ClassCastException before
    // the webview lookup runs.
    RelativeLayout contentActivityBooking = (RelativeLayout) rootView;

    int id = R.id.webview;
    WebView webview = ViewBindings.findChildViewById(rootView, id);
    if (webview == null) {
      // The message ends with the resource name of webview, e.g. in package:id/webview form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ContentPaymentWebBinding((RelativeLayout) rootView, contentActivityBooking, webview);
  }
}
