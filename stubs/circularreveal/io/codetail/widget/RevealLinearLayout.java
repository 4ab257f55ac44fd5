// Stand-in for CircularReveal (package io.codetail.widget), not served by the registry: the
// LinearLayout that the credit-card layouts use as a container. The platform's
// ViewAnimationUtils.createCircularReveal works on any view, so a plain LinearLayout does.
package io.codetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RevealLinearLayout extends LinearLayout {

    public RevealLinearLayout(Context context) {
        super(context);
    }

    public RevealLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevealLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
