// Stand-in for the comScore Analytics SDK's PublisherConfiguration (com.comscore:android-analytics, not served):
// keeps the publisher id.
package com.comscore;

public class PublisherConfiguration extends ClientConfiguration {
    public final String publisherId;

    private PublisherConfiguration(String publisherId) {
        this.publisherId = publisherId;
    }

    public static class Builder {
        private String publisherId;

        public Builder publisherId(String publisherId) {
            this.publisherId = publisherId;
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration(publisherId);
        }
    }
}
