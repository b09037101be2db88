/*
 * When the interstitial activity's context becomes available, sets up its AppCompat delegate. It
 * first installs the view factory, then creates the delegate from the state saved under the
 * "androidx:appcompat" key.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

import com.cyratra.android.interstitial.InterstitialActivity;

public final class InterstitialLifecycleObserver implements OnContextAvailableListener {
    public final InterstitialActivity activity;

    public InterstitialLifecycleObserver(InterstitialActivity interstitialActivity) {
        this.activity = interstitialActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AppCompatDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        // consumeRestoredStateForKey takes the bundle out of the registry, so a later call gets
        // null. It is also null when nothing was restored.
        Bundle savedState = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        delegate.onCreate(savedState);
    }
}
