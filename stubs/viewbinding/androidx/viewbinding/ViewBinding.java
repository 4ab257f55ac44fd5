// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which the registry does not serve:
// the interface that the binding classes in databinding/ implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
