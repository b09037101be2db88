// Stand-in for the AWS Mobile Client's HostedUIOptions (com.amazonaws:aws-android-sdk-mobile-client, not served).
package com.amazonaws.mobile.client;

/**
 * Keeps only the identity provider; the SDK's options hold more settings.
 */
public class HostedUIOptions {
    private final String identityProvider;

    private HostedUIOptions(String identityProvider) {
        this.identityProvider = identityProvider;
    }

    public String getIdentityProvider() {
        return identityProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String identityProvider;

        public Builder identityProvider(String identityProvider) {
            this.identityProvider = identityProvider;
            return this;
        }

        public HostedUIOptions build() {
            return new HostedUIOptions(identityProvider);
        }
    }
}
