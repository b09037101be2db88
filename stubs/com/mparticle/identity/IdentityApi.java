// Stand-in for the mParticle Android SDK's IdentityApi (com.mparticle:android-core, not served): answers the user
// held in `currentUser` (none until a test sets one).
package com.mparticle.identity;

public class IdentityApi {
    public MParticleUser currentUser;

    public MParticleUser getCurrentUser() {
        return currentUser;
    }
}
