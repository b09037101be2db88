// Placeholder for the first-commit main screen src/unbuilt/java/com/valdavel/news/main/TVBSActivity.java, which does
// not compile yet: AppOpenManager names its class. Remove this file when that one joins the build.
package com.valdavel.news.main

import android.app.Activity

class TVBSActivity : Activity()
