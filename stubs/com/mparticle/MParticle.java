// Stand-in for the mParticle Android SDK (com.mparticle:android-core, not served): keeps the options it was
// started with, and answers the identity set in `identity`.
package com.mparticle;

import com.mparticle.identity.IdentityApi;

public class MParticle {
    public enum Environment { AutoDetect, Development, Production }

    private static MParticle instance;
    public final MParticleOptions options;
    public final IdentityApi identity = new IdentityApi();

    private MParticle(MParticleOptions options) {
        this.options = options;
    }

    public static void start(MParticleOptions options) {
        instance = new MParticle(options);
    }

    public static MParticle getInstance() {
        return instance;
    }

    public IdentityApi Identity() {
        return identity;
    }
}
