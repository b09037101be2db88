// Stand-in for the mParticle Android SDK's IdentityApi (com.mparticle:android-core, not served): answers the user
// held in `currentUser` (none until a test sets one); a login keeps its request in `logins` and makes a user whose
// id counts the logins.
package com.mparticle.identity;

import java.util.ArrayList;
import java.util.List;

public class IdentityApi {
    public MParticleUser currentUser;
    public final List<IdentityApiRequest> logins = new ArrayList<>();

    public MParticleUser getCurrentUser() {
        return currentUser;
    }

    public final List<IdentityApiRequest> modifies = new ArrayList<>();

    public MParticleTask<IdentityApiResult> modify(IdentityApiRequest request) {
        modifies.add(request);
        return new MParticleTask<>(new IdentityApiResult(currentUser));
    }

    public MParticleTask<IdentityApiResult> login(IdentityApiRequest request) {
        logins.add(request);
        currentUser = new MParticleUser(logins.size());
        return new MParticleTask<>(new IdentityApiResult(currentUser));
    }
}
