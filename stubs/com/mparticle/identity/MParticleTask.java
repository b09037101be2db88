// Stand-in for the mParticle Android SDK's MParticleTask (com.mparticle:android-core, not served): a task already
// complete with its result, handed to each success listener as it is added.
package com.mparticle.identity;

public class MParticleTask<R extends IdentityApiResult> {
    private final R result;

    public MParticleTask(R result) {
        this.result = result;
    }

    public boolean isComplete() {
        return true;
    }

    public MParticleTask<R> addSuccessListener(TaskSuccessListener listener) {
        listener.onSuccess(result);
        return this;
    }
}
