package com.cyratra.android.zeroimplementation.tracking;

/**
 * Base of the tracker listeners: a listener that reports itself gated out is skipped for the
 * event being dispatched.
 */
public interface TBLTrackerListener {

    boolean isGatedOut();

    final class DefaultImpls {
        /**
         * By default a listener is never gated out.
         */
        public static boolean isGatedOut(TBLTrackerListener listener) {
            return false;
        }
    }
}
