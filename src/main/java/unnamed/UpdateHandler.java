package unnamed;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * The end of MainActivity's consent request: the form was dismissed, or the request failed with the error given.
 */
public final class UpdateHandler implements ConsentForm.OnConsentFormDismissedListener {
    public UpdateHandler(byte kind) {
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        if (error != null) {
            LogcatLogger.log(null, Log.WARN, "MainActivity", "Consent: " + error.getErrorCode() + " " + error.getMessage());
        }
    }
}
