// Stand-in for the AWS Mobile Client of Amazon Cognito (com.amazonaws:aws-android-sdk-mobile-client, not served):
// a sign-in service; initialize answers plainly with a signed-out user and counts the calls. Its user pool is
// `passwords` (user name to password) with each user's `attributes`; `socialUsers` names the user each identity
// provider of the hosted UI signs in at once (none: the hosted UI stays open until its redirect comes back to
// handleAuthResponse, whose authorization code names the user in `authCodes`). Every sign-in asked is kept in
// `signIns`. A sign-up adds the user with a new `sub` and keeps the confirmation code it mails in `codes` (a resend
// mails a new one); a user first met at a sign-in gets its `sub` then. The pool may be filled from any thread.
package com.amazonaws.mobile.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobile.client.results.UserCodeDeliveryDetails;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();
    public int initializeCount;
    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    public final Map<String, Map<String, String>> attributes = new ConcurrentHashMap<>();
    public final Map<String, String> socialUsers = new ConcurrentHashMap<>();
    public final Map<String, String> authCodes = new ConcurrentHashMap<>();
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final List<String> signIns = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private String username;
    private Callback<UserStateDetails> hostedUI;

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
            this.username = user(username);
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
            this.username = user(user);
            callback.onResult(new UserStateDetails(UserState.SIGNED_IN));
        } else {
            hostedUI = callback;
        }
    }

    /**
     * The hosted UI's redirect: an authorization code signs its user in, an error parameter fails the sign-in with
     * its text; false when the intent carries neither.
     */
    public boolean handleAuthResponse(Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        String code = uri == null ? null : uri.getQueryParameter("code");
        String error = uri == null ? null : uri.getQueryParameter("error");
        if (code == null && error == null) return false;
        Callback<UserStateDetails> callback = hostedUI;
        hostedUI = null;
        String user = code == null ? null : authCodes.remove(code);
        if (user != null) {
            this.username = user(user);
            if (callback != null) callback.onResult(new UserStateDetails(UserState.SIGNED_IN));
        } else if (callback != null) {
            callback.onError(new Exception(error != null ? error : "invalid_grant"));
        }
        return true;
    }

    public void signOut() {
        username = null;
    }

    /** A global sign-out needs a signed-in user; either way this device's session ends. */
    public void signOut(SignOutOptions options, Callback<Void> callback) {
        boolean signedIn = username != null;
        username = null;
        if (options.isSignOutGlobally() && !signedIn) callback.onError(new Exception("No user is signed in."));
        else callback.onResult(null);
    }

    public void signUp(String username, String password, Map<String, String> userAttributes,
            Map<String, String> validationData, Callback<SignUpResult> callback) {
        if (passwords.containsKey(username)) {
            callback.onError(new Exception("User already exists"));
            return;
        }
        passwords.put(username, password);
        Map<String, String> kept = new HashMap<>(userAttributes);
        kept.put("email_verified", "false");
        attributes.put(username, kept);
        user(username);
        codes.put(username, newCode());
        callback.onResult(new SignUpResult(false, kept.get("sub")));
    }

    /** Confirms a sign-up by the code last mailed for it. */
    public void confirmSignUp(String username, String code, Callback<SignUpResult> callback) {
        String expected = codes.get(username);
        if (!passwords.containsKey(username)) {
            callback.onError(new Exception("Username/client id combination not found."));
        } else if (expected == null) {
            callback.onError(new Exception("User cannot be confirmed. Current status is CONFIRMED"));
        } else if (!expected.equals(code)) {
            callback.onError(new Exception("Invalid verification code provided, please try again."));
        } else {
            codes.remove(username);
            attributes.get(username).put("email_verified", "true");
            callback.onResult(new SignUpResult(true, attributes.get(username).get("sub")));
        }
    }

    /** Mails a new confirmation code for a sign-up not confirmed yet. */
    public void resendSignUp(String username, Callback<SignUpResult> callback) {
        if (!passwords.containsKey(username)) {
            callback.onError(new Exception("Username/client id combination not found."));
        } else if (!codes.containsKey(username)) {
            callback.onError(new Exception("User is already confirmed."));
        } else {
            codes.put(username, newCode());
            callback.onResult(new SignUpResult(false, attributes.get(username).get("sub")));
        }
    }

    private String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** The user's record, made with a new `sub` when the pool meets the user first. */
    private String user(String name) {
        attributes.computeIfAbsent(name, n -> new HashMap<>()).putIfAbsent("sub", UUID.randomUUID().toString());
        return name;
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
