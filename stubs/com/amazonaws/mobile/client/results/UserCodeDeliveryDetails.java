// Stand-in for the AWS Mobile Client's UserCodeDeliveryDetails (com.amazonaws:aws-android-sdk-mobile-client, not
// served).
package com.amazonaws.mobile.client.results;

public class UserCodeDeliveryDetails {
    private final String destination;

    public UserCodeDeliveryDetails(String destination) {
        this.destination = destination;
    }

    public String getDestination() {
        return destination;
    }
}
