package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The answers to MainActivity's consent update: (activity, handler) is the success listener, which shows the consent
 * form when it is required; (handler, activity) the failure listener, which hands the error to the handler.
 */
public final class UpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    private final Activity activity;
    private final UpdateHandler handler;

    public UpdateListener(Activity activity, UpdateHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public UpdateListener(UpdateHandler handler, Activity activity) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, handler);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        handler.onConsentFormDismissed(error);
    }
}
