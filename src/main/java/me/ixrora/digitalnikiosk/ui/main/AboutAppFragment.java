/*
 * Builds the "about app" screen. Three links each open a PDF from a Web address through PdfHelper,
 * one button opens an email composer for the kiosk address, and a label shows the app version read
 * from the package manager.
 */
package me.ixrora.digitalnikiosk.ui.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.data.Web;
import me.ixrora.digitalnikiosk.databinding.FragmentAboutAppBinding;
import me.ixrora.digitalnikiosk.ui._base.BaseActivity;
import me.ixrora.digitalnikiosk.ui._base.BaseFragment;
import me.ixrora.digitalnikiosk.utils.helpers.PdfHelper;

public class AboutAppFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAboutAppBinding binding = FragmentAboutAppBinding.inflate(inflater, container, false);

        // The host activity is cast to BaseActivity, so this fragment needs a BaseActivity host.
        binding.userAgreement.setOnClickListener(v -> PdfHelper.openPDF((BaseActivity) getActivity(),
                Web.PRAVILA_KORISCENJA(), "app", getString(R.string.user_agreement)));
        binding.userManual.setOnClickListener(v -> PdfHelper.openPDF((BaseActivity) getActivity(),
                Web.KORISNICKO_UPUTSTVO(), "app", getString(R.string.user_manual)));
        binding.policyPrivacy.setOnClickListener(v -> PdfHelper.openPDF((BaseActivity) getActivity(),
                Web.POLISA_PRIVATNOSTI(), "app", getString(R.string.policy_privacy)));

        binding.contact.setOnClickListener(v -> {
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps, with the recipient
            // already filled in.
            Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",
                    getString(R.string.kiosk_email), null));
            startActivity(Intent.createChooser(email, getString(R.string.sending_email)));
        });

        // The version is read from the app's own package. If the lookup fails, the label is hidden
        // so no empty text is shown.
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            binding.versionName.setText(String.format("%s %s", getString(R.string.version_number), version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            binding.versionName.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }
}
