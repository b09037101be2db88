// Placeholder for the first-commit splash screen src/unbuilt/java/com/valdavel/news/main/SplashActivity.kt, which does
// not compile yet: AppOpenManager and InsiderInitializer name its class. Remove this file when that one joins the build.
package com.valdavel.news.main

import android.app.Activity

class SplashActivity : Activity()
