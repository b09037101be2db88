// Stand-in for the AWS Mobile Client's SignOutOptions (com.amazonaws:aws-android-sdk-mobile-client, not served).
package com.amazonaws.mobile.client;

/**
 * The SDK's options also take invalidateTokens; only signOutGlobally is kept.
 */
public class SignOutOptions {
    private final boolean signOutGlobally;

    private SignOutOptions(boolean signOutGlobally) {
        this.signOutGlobally = signOutGlobally;
    }

    public boolean isSignOutGlobally() {
        return signOutGlobally;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean signOutGlobally;

        public Builder signOutGlobally(boolean signOutGlobally) {
            this.signOutGlobally = signOutGlobally;
            return this;
        }

        public SignOutOptions build() {
            return new SignOutOptions(signOutGlobally);
        }
    }
}
