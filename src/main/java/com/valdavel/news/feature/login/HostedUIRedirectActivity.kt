/*
 * Receives the hosted sign-in redirect and forwards the URI to the Custom Tabs response handler;
 * onResume then hands the same intent to AWSMobileClient and finishes. For
 * "?error=access_denied&error_description=Cancelled", everything after the first "error" becomes
 * "=access_denied|Cancelled". A URI without "error" passes unchanged, and any exception while
 * rewriting leaves the original data.
 */
package com.valdavel.news.feature.login

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.cognitoauth.activities.CustomTabsManagerActivity

class HostedUIRedirectActivity : Activity() {

    private val errorParam = "error"
    private val errorDescriptionParam = "error_description"

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val uri = intent.data?.toString()
            val error = intent.data?.getQueryParameter(errorParam)
            val errorDescription = intent.data?.getQueryParameter(errorDescriptionParam)

            // Folds the error and its description into a single error parameter
            intent.data = Uri.parse(uri?.replaceAfter(errorParam, "=$error|${errorDescription.orEmpty()}"))

        } catch (e: Exception) {
        }
        startActivity(CustomTabsManagerActivity.createResponseHandlingIntent(this, intent.data))
    }

    public override fun onResume() {
        super.onResume()
        Log.e("AuthClient", "Handling auth redirect response")
        AWSMobileClient.getInstance().handleAuthResponse(intent)
        finish()
    }
}
