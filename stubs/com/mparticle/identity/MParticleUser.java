// Stand-in for the mParticle Android SDK's MParticleUser (com.mparticle:android-core, not served): a user with its
// mParticle id.
package com.mparticle.identity;

public class MParticleUser {
    private final long id;

    public MParticleUser(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
