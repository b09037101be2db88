// Stand-in for the mParticle Android SDK's MParticleUser (com.mparticle:android-core, not served): a user with its
// mParticle id.
package com.mparticle.identity;

import java.util.HashMap;
import java.util.Map;

public class MParticleUser {
    private final long id;

    public MParticleUser(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    private final Map<String, Object> userAttributes = new HashMap<>();

    public boolean setUserAttributes(Map<String, Object> attributes) {
        userAttributes.putAll(attributes);
        return true;
    }

    public Map<String, Object> getUserAttributes() {
        return userAttributes;
    }
}
