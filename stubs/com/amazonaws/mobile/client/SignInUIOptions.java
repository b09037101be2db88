// Stand-in for the AWS Mobile Client's SignInUIOptions (com.amazonaws:aws-android-sdk-mobile-client, not served).
package com.amazonaws.mobile.client;

/**
 * Keeps only hosted UI options; the SDK's also take logo and colours.
 */
public class SignInUIOptions {
    private final HostedUIOptions hostedUIOptions;

    private SignInUIOptions(HostedUIOptions hostedUIOptions) {
        this.hostedUIOptions = hostedUIOptions;
    }

    public HostedUIOptions getHostedUIOptions() {
        return hostedUIOptions;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private HostedUIOptions hostedUIOptions;

        public Builder hostedUIOptions(HostedUIOptions hostedUIOptions) {
            this.hostedUIOptions = hostedUIOptions;
            return this;
        }

        public SignInUIOptions build() {
            return new SignInUIOptions(hostedUIOptions);
        }
    }
}
