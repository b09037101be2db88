// Stand-in for the AWS Mobile Client's SignInState (com.amazonaws:aws-android-sdk-mobile-client, not served).
package com.amazonaws.mobile.client.results;

public enum SignInState { SMS_MFA, PASSWORD_VERIFIER, CUSTOM_CHALLENGE, DEVICE_SRP_AUTH, DEVICE_PASSWORD_VERIFIER, ADMIN_NO_SRP_AUTH, NEW_PASSWORD_REQUIRED, DONE, UNKNOWN }
