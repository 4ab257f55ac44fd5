/*
 * Shows a fixed list of two insurance modules, built in `setupModules` and displayed through
 * UniqaModulesAdapter. Each module carries a tag ("insurepark" or "insuretravel") that the adapter
 * maps to the activity opened on tap. The sponsor key is "insurepark" for the whole screen.
 */
package me.ixrora.digitalnikiosk.ui.uniqa;

import android.os.Bundle;

import java.util.ArrayList;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.UniqaModule;
import me.ixrora.digitalnikiosk.databinding.ActivityUniqaBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;

public class UniqaActivity extends BaseActivity {

    private ActivityUniqaBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUniqaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitle(getString(R.string.module_uniqa));
        setupSponsor("insurepark");
        setupModules();
    }

    private void setupModules() {
        ArrayList<UniqaModule> list = new ArrayList<>();
        // The third argument is the tag that the adapter's switch matches to choose the target
        // activity.
        list.add(new UniqaModule(getString(R.string.legal_protection),
                getString(R.string.legal_protection_desc),"insurepark", "sdsajkhasdj"));
        list.add(new UniqaModule(getString(R.string.travel_insurance),
                "xxx detalji",  "insuretravel", "sdsajkhasdj"));
        // The adapter receives this list directly, in the order added.
        binding.modules.setAdapter(new UniqaModulesAdapter(list));
    }
}
