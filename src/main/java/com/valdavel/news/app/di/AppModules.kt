@file:JvmName("AppModules")

package com.valdavel.news.app.di

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.ConfigWrapper
import unnamed.ConfigWrapperImpl

/**
 * The Koin definitions of the Compose generation: what MainActivity and the Compose push classes
 * get from Koin. Each part adds its definitions here.
 */
val appModule: Module = module {
    // MainActivity: the configuration (link base).
    single<ConfigWrapper> { ConfigWrapperImpl(androidContext()) }
}

/**
 * Starts Koin for the process with the app's definitions; TVBSApplication.onCreate calls it once.
 * A test host creates a new Application in the same process for each test, so a Koin left by the
 * last one is stopped first.
 */
fun startAppKoin(app: Application) {
    GlobalContext.stopKoin()
    startKoin {
        androidContext(app)
        modules(appModule, pushModule)
    }
}
