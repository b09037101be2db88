/*
 * Subclasses BaseGlideModule without adding or overriding anything, so all configuration comes
 * from it.
 */
package com.valdavel.news.core.utilities.util

import imaging.BaseGlideModule

class MyAppGlideModule : BaseGlideModule()
