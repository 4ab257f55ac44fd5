/*
 * Base fragment that logs its creation and each resume under a tag built from the concrete
 * subclass name.
 */
package me.ixrora.digitalnikiosk.ui._base;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    protected String fragmentName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which the lifecycle runs before onResume, so the resume log already has
        // its tag.
        fragmentName = "------- " + this.getClass().getSimpleName();
        Log.d(fragmentName, "------ on create " + this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(fragmentName, "------ on resume " + this.getClass().getSimpleName());
    }
}
