// Stand-in for the mParticle Android SDK's TaskSuccessListener (com.mparticle:android-core, not served).
package com.mparticle.identity;

public interface TaskSuccessListener {
    void onSuccess(IdentityApiResult result);
}
