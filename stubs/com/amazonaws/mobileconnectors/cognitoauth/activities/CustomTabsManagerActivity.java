// Stand-in for the Cognito Auth SDK's CustomTabsManagerActivity (com.amazonaws:aws-android-sdk-cognitoauth, not
// served): the activity that opened the hosted UI in a custom tab and takes its response back. There is no custom tab
// here, so it hands the response it is started with back as its result and closes.
package com.amazonaws.mobileconnectors.cognitoauth.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CustomTabsManagerActivity extends Activity {
    public static Intent createResponseHandlingIntent(Context context, Uri responseUri) {
        Intent intent = new Intent(context, CustomTabsManagerActivity.class);
        intent.setData(responseUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().setData(getIntent().getData()));
        finish();
    }
}
