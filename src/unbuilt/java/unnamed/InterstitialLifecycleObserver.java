package unnamed;

import com.cyratra.android.interstitial.InterstitialActivity;

public final class InterstitialLifecycleObserver implements ActivityInitListener {
    public final InterstitialActivity activity;

    public InterstitialLifecycleObserver(InterstitialActivity interstitialActivity) {
        this.activity = interstitialActivity;
    }

    @Override
    public final void onInit(InitContext context) {
        InterstitialActivity interstitialActivity = this.activity;
        ActivityDelegate delegate = interstitialActivity.getDelegate();
        delegate.prepare();
        interstitialActivity.getSavedStateRegistry().a("androidx:appcompat");
        delegate.create();
    }
}
