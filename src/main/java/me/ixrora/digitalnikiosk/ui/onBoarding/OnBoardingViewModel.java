/*
 * Maps an onboarding page position to a drawable resource ID and a string resource ID, and exposes
 * both as LiveData for the page to observe.
 */
package me.ixrora.digitalnikiosk.ui.onBoarding;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.ui._base.BaseViewModel;

public class OnBoardingViewModel extends BaseViewModel {
    /**
     * Both hold resource IDs, not text or images, and stay empty until setData runs.
     */
    private MutableLiveData<Integer> title = new MutableLiveData<>();
    private MutableLiveData<Integer> iconRes = new MutableLiveData<>();

    public OnBoardingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Uses setValue, so this must be called on the main thread; a position outside 0 to 3 matches
     * no case and leaves both values unset, so the observers receive nothing.
     */
    void setData(int position) {
        switch (position) {
            case 0:
                iconRes.setValue(R.drawable.ic_about_app_kontakt_icon);
                title.setValue(R.string.register_text);
                break;
            case 1:
                iconRes.setValue(R.drawable.ic_about_app_korisnicko_upustvo_icon);
                title.setValue(R.string.activation_text);
                break;
            case 2:
                iconRes.setValue(R.drawable.ic_about_app_polisa_privatnosti_icon);
                title.setValue(R.string.credit_card);
                break;
            case 3:
                iconRes.setValue(R.drawable.ic_about_app_opsti_uslov_icon);
                title.setValue(R.string.policy_privacy);
                break;
        }
    }

    public LiveData<Integer> getTitle() {
        return title;
    }

    public MutableLiveData<Integer> getIconRes() {
        return iconRes;
    }
}
