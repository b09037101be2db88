// Stand-in for the mParticle Android SDK's IdentityApiResult (com.mparticle:android-core, not served).
package com.mparticle.identity;

public class IdentityApiResult {
    private final MParticleUser user;

    public IdentityApiResult(MParticleUser user) {
        this.user = user;
    }

    public MParticleUser getUser() {
        return user;
    }
}
