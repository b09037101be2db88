// Stand-in for the mParticle Android SDK's MParticleOptions (com.mparticle:android-core, not served): keeps what
// the app sets on the builder.
package com.mparticle;

import android.content.Context;

import org.json.JSONObject;

public class MParticleOptions {
    public interface BatchCreationListener {
        JSONObject onBatchCreated(JSONObject batch);
    }

    public String apiKey, apiSecret, dataplanId;
    public Integer dataplanVersion;
    public MParticle.Environment environment;
    public BatchCreationListener batchCreationListener;

    /**
     * The context is ignored in this stub, whereas the SDK's builder keeps it for starting.
     */
    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final MParticleOptions options = new MParticleOptions();

        public Builder credentials(String apiKey, String apiSecret) {
            options.apiKey = apiKey;
            options.apiSecret = apiSecret;
            return this;
        }

        public Builder environment(MParticle.Environment environment) {
            options.environment = environment;
            return this;
        }

        public Builder dataplan(String dataplanId, Integer dataplanVersion) {
            options.dataplanId = dataplanId;
            options.dataplanVersion = dataplanVersion;
            return this;
        }

        public Builder batchCreationListener(BatchCreationListener listener) {
            options.batchCreationListener = listener;
            return this;
        }

        public MParticleOptions build() {
            return options;
        }
    }
}
