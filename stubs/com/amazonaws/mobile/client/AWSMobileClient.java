// Stand-in for the AWS Mobile Client of Amazon Cognito (com.amazonaws:aws-android-sdk-mobile-client, not served):
// a sign-in service; initialize answers plainly with a signed-out user and counts the calls.
package com.amazonaws.mobile.client;

import android.content.Context;

public class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();
    public int initializeCount;

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Callback<UserStateDetails> callback) {
        initializeCount++;
        callback.onResult(new UserStateDetails(UserState.SIGNED_OUT));
    }
}
