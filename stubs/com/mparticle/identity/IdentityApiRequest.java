// Stand-in for the mParticle Android SDK's IdentityApiRequest (com.mparticle:android-core, not served).
package com.mparticle.identity;

import com.mparticle.MParticle;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries the identities its builder set, one per type; setting a type again replaces its earlier
 * value.
 */
public class IdentityApiRequest {
    private final Map<MParticle.IdentityType, String> userIdentities;

    private IdentityApiRequest(Map<MParticle.IdentityType, String> userIdentities) {
        this.userIdentities = userIdentities;
    }

    public Map<MParticle.IdentityType, String> getUserIdentities() {
        return userIdentities;
    }

    public static Builder withEmptyUser() {
        return new Builder();
    }

    public static class Builder {
        private final Map<MParticle.IdentityType, String> userIdentities = new HashMap<>();

        public Builder customerId(String customerId) {
            return userIdentity(MParticle.IdentityType.CustomerId, customerId);
        }

        public Builder email(String email) {
            return userIdentity(MParticle.IdentityType.Email, email);
        }

        public Builder userIdentity(MParticle.IdentityType identityType, String identityValue) {
            userIdentities.put(identityType, identityValue);
            return this;
        }

        public IdentityApiRequest build() {
            return new IdentityApiRequest(userIdentities);
        }
    }
}
