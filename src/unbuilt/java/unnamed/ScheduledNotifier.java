/*
 * Runs a fixed action against the callback of a stored Notifier. run reads notifier.callback fresh
 * on each call, so it acts on whatever callback the notifier holds at that moment. A null notifier
 * or callback throws NullPointerException in every variant.
 */
package unnamed;

import android.os.Bundle;

/**
 * Only variant 1 calls onMessageChannelReady; every other variant only null-checks the callback.
 */
public final class ScheduledNotifier implements Runnable {
    public final byte variant;
    public final Notifier notifier;

    /**
     * The Bundle is accepted but never stored, so run cannot see it.
     */
    public ScheduledNotifier(Notifier notifier, Bundle bundle, byte variant) {
        this.variant = variant;
        this.notifier = notifier;
    }

    @Override
    public final void run() {
        byte variant = this.variant;
        Notifier notifier = this.notifier;
        switch (variant) {
            case 0:
                // getClass() serves only as a null check on the callback.
                notifier.callback.getClass();
                return;
            case 1:
                notifier.callback.onMessageChannelReady();
                return;
            case 2:
                notifier.callback.getClass();
                return;
            case 3:
                notifier.callback.getClass();
                return;
            default:
                notifier.callback.getClass();
                return;
        }
    }

    /**
     * Always builds variant 3, whose run only null-checks the callback.
     */
    public ScheduledNotifier(final Notifier notifier, final int i, final int i2, final int i3, final int i4, final int i5, final Bundle bundle) {
        this.variant = (byte) 3;
        this.notifier = notifier;
    }
}
