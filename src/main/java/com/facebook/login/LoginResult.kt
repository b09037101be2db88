package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/** Used to return all the contextual information regarding a login. */
data class LoginResult @JvmOverloads constructor(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
