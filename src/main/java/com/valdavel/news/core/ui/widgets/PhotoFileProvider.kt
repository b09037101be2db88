/*
 * Subclasses the AndroidX FileProvider without adding or overriding any behaviour.
 */
package com.valdavel.news.core.ui.widgets

import androidx.core.content.FileProvider

class PhotoFileProvider : FileProvider()
