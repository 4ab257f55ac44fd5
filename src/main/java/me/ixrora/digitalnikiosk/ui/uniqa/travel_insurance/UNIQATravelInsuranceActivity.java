/*
 * Runs the travel insurance flow as fragments in one container, with the back stack driving both
 * navigation and the toolbar title. The first TypesFragment is itself added to the back stack as
 * "types", so back from the first screen pops that entry. The listener then sees zero entries and
 * finishes the activity rather than leaving an empty container.
 */
package me.ixrora.digitalnikiosk.ui.uniqa.travel_insurance;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.databinding.ContentUniqaTravelBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;

public class UNIQATravelInsuranceActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener{
    private ContentUniqaTravelBinding binding;
    private FragmentManager fragmentManager;

    /**
     * These names are matched as literals in the switch in onBackStackChanged, so renaming one
     * means changing the case labels too.
     */
    public final String backStackTypes = "types";
    public final String backStackPackages = "packages";
    public final String backStackData = "data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentUniqaTravelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(this);

        fragmentManager.beginTransaction().add(R.id.container, new TypesFragment()).addToBackStack(backStackTypes).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like back and pops one step of the flow.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackStackChanged() {
        Log.d(activityName,"onBackStackChangedListener - " + fragmentManager.getBackStackEntryCount());
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // The title follows the top entry's name; "types" and any other name fall through to
            // the default title.
            switch (fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName()){
                case "packages":
                    setToolbarTitle(getString(R.string.travel_insurance_select_package));
                    break;
                case "data":
                    setToolbarTitle(getString(R.string.travel_insurance_enter_data));
                    break;
                default:
                    setToolbarTitle(getString(R.string.travel_insurance));
                    break;
            }
        } else {
            finish();
        }
    }
}
