// Stand-in for the AWS Mobile Client's SignUpResult (com.amazonaws:aws-android-sdk-mobile-client, not served).
package com.amazonaws.mobile.client.results;

/**
 * Lacks the SDK result's code delivery details.
 */
public class SignUpResult {
    private final boolean confirmationState;
    private final String userSub;

    public SignUpResult(boolean confirmationState, String userSub) {
        this.confirmationState = confirmationState;
        this.userSub = userSub;
    }

    public boolean getConfirmationState() {
        return confirmationState;
    }

    public String getUserSub() {
        return userSub;
    }
}
