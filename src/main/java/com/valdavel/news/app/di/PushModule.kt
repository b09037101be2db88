package com.valdavel.news.app.di

import com.valdavel.news.R
import com.valdavel.news.core.network.client.KtorClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.PushNotificationHandler
import unnamed.PushTokenSyncer
import unnamed.TokenApi
import unnamed.TokenRemote
import unnamed.TokenSettings

/**
 * The Koin definitions of the Compose generation's push: MyFirebaseMessagingService and
 * PushTokenRegistrationWorker send the token through PushTokenSyncer, which keeps it in TokenSettings
 * and registers it with the app's API.
 */
val pushModule: Module = module {
    single { TokenSettings(androidContext()) }
    single { TokenRemote(TokenApi(KtorClient.create(androidContext().getString(R.string.api_domain)))) }
    single { PushTokenSyncer(get(), get()) }
    single { PushNotificationHandler() }
}
