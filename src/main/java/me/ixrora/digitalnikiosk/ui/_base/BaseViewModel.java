/*
 * Base view model over AndroidViewModel that adds an email check for subclasses.
 */
package me.ixrora.digitalnikiosk.ui._base;

import android.app.Application;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    protected boolean isEmailValid(String email) {
        if (email == null) {
            return false;
        } else if (email.length() > 100) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }
}
