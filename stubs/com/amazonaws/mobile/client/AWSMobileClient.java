// Stand-in for the AWS Mobile Client of Amazon Cognito (com.amazonaws:aws-android-sdk-mobile-client, not served):
// a sign-in service; initialize answers plainly with a signed-out user and counts the calls. Its user pool is
// `passwords` (user name to password) with each user's `attributes`; `socialUsers` names the user each identity
// provider of the hosted UI signs in (none: the sign-in is cancelled). Every sign-in asked is kept in `signIns`.
package com.amazonaws.mobile.client;

import android.app.Activity;
import android.content.Context;

import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobile.client.results.UserCodeDeliveryDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();
    public int initializeCount;
    public final Map<String, String> passwords = new HashMap<>();
    public final Map<String, Map<String, String>> attributes = new HashMap<>();
    public final Map<String, String> socialUsers = new HashMap<>();
    public final List<String> signIns = new ArrayList<>();
    private String username;

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Callback<UserStateDetails> callback) {
        initializeCount++;
        callback.onResult(new UserStateDetails(username == null ? UserState.SIGNED_OUT : UserState.SIGNED_IN));
    }

    public void signIn(String username, String password, Map<String, String> validationData,
            Callback<SignInResult> callback) {
        signIns.add(username);
        if (password != null && password.equals(passwords.get(username))) {
            this.username = username;
            callback.onResult(new SignInResult(SignInState.DONE));
        } else {
            callback.onError(new Exception("Incorrect username or password."));
        }
    }

    public void showSignIn(Activity callingActivity, SignInUIOptions signInUIOptions,
            Callback<UserStateDetails> callback) {
        String provider = signInUIOptions.getHostedUIOptions().getIdentityProvider();
        signIns.add(provider);
        String user = socialUsers.get(provider);
        if (user != null) {
            this.username = user;
            callback.onResult(new UserStateDetails(UserState.SIGNED_IN));
        } else {
            callback.onError(new Exception("user cancelled the sign-in"));
        }
    }

    public void signOut() {
        username = null;
    }

    public void updateUserAttributes(Map<String, String> userAttributes,
            Callback<List<UserCodeDeliveryDetails>> callback) {
        if (username == null) {
            callback.onError(new Exception("no user signed in"));
            return;
        }
        Map<String, String> kept = attributes.get(username);
        if (kept == null) {
            kept = new HashMap<>();
            attributes.put(username, kept);
        }
        kept.putAll(userAttributes);
        callback.onResult(new ArrayList<>());
    }

    public boolean isSignedIn() {
        return username != null;
    }

    public String getUsername() {
        return username;
    }

    public Map<String, String> getUserAttributes() throws Exception {
        if (username == null) throw new Exception("no user signed in");
        Map<String, String> found = attributes.get(username);
        return found == null ? new HashMap<>() : new HashMap<>(found);
    }
}
