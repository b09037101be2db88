/*
 * Opens URLs in Custom Tabs or an external browser, sends users to a store listing, and shares
 * text or cached images through the Android chooser. Browser choice goes through
 * getBrowserPackages, which queries the package manager with the generic intent from
 * createBrowseIntent and drops this app. openInCustomTab and openInBrowser use that list to pick a
 * target package, and each launch path catches failures and retries with a looser intent. Image
 * sharing runs in two steps: prepareSharedImage copies the Coil disk-cache entry into one file
 * under cacheDir/images on the given work context, then shareImage exposes that file through
 * FileProvider with a read grant.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.FileProvider
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

object ExternalLinkHelper {
    val URL_PATTERN = Regex("https?://\\S+")

    fun getBrowserPackages(ctx: Context): ArrayList<String> {
        val list: MutableList<ResolveInfo>
        // API 33 added the overload that takes a flags object, and older releases take int flags;
        // both branches apply the same MATCH_DEFAULT_ONLY filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val flags = PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            list = ctx.packageManager.queryIntentActivities(createBrowseIntent(), flags)
        } else {
            list = ctx.packageManager.queryIntentActivities(createBrowseIntent(), PackageManager.MATCH_DEFAULT_ONLY)
        }
        // Maps each match to its package and removes this app's own package, so [com.a, this app,
        // com.b] becomes [com.a, com.b]; a package with several matching activities appears more
        // than once.
        return ArrayList(
            ArrayList(list.map { it.activityInfo.packageName })
                .filterNot { pkg -> pkg == ctx.packageName })
    }

    /**
     * Walks the baseContext chain until it reaches an Activity, and returns null once it reaches a
     * Context that is not a ContextWrapper.
     */
    fun findActivity(ctx: Context): Activity? {
        var current: Context = ctx
        while (true) {
            // The Activity branch must come first, because Activity is itself a ContextWrapper and
            // would otherwise be unwrapped past.
            when (current) {
                is Activity -> return current
                is ContextWrapper -> current = current.baseContext
                else -> return null
            }
        }
    }

    /**
     * This generic browsable https VIEW intent is used here only to ask which apps handle web
     * links; its URL is not opened.
     */
    fun createBrowseIntent(): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
    }

    /**
     * Fetches the package's info with no extra flags, choosing the overload by API level; the
     * package manager throws NameNotFoundException when the package is not installed.
     */
    fun getPackageInfo2(ctx: Context, packageName: String): PackageInfo {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
        } else {
            ctx.packageManager.getPackageInfo(packageName, 0)
        }
    }

    fun openInCustomTab(ctx: Context, url: String) {
        Analytics2.instance.trackScreen("webview", "webview")
        val uri = Uri.parse(url)
        // Pinning the query to this app's own package makes hasBrowser true only when one of this
        // app's activities accepts VIEW for this URL.
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            `package` = ctx.packageName
        }
        val hasBrowser: Boolean
        val resolveInfos: MutableList<ResolveInfo>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val flags = PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
            resolveInfos = ctx.packageManager.queryIntentActivities(intent, flags)
            hasBrowser = resolveInfos.isNotEmpty()
        } else {
            resolveInfos = ctx.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            hasBrowser = resolveInfos.isNotEmpty()
        }

        try {
            val customTabsIntent = CustomTabsIntent.Builder().apply {
                setShowTitle(true)
                setInstantAppsEnabled(false)
            }.build()
            // When hasBrowser holds, a Custom Tabs provider is picked from the other browsers, and
            // the selector opens if none qualifies. Otherwise launchUrl runs with no package
            // pinned, and the system resolves the intent.
            if (hasBrowser) {
                val packageName = CustomTabsClient.getPackageName(ctx, getBrowserPackages(ctx))
                if (packageName != null) {
                    customTabsIntent.intent.`package` = packageName
                } else {
                    // No browser found that supports custom tabs, try and open the browser app selector
                    val selectorIntent = Intent.makeMainSelectorActivity(
                        Intent.ACTION_MAIN,
                        Intent.CATEGORY_APP_BROWSER
                    )
                    selectorIntent.data = uri
                    ctx.startActivity(selectorIntent)
                    return
                }
            }

            customTabsIntent.launchUrl(ctx, uri)
        } catch (e: Exception) {
            LogcatLogger.log(e, Log.ERROR, "ContextUtils", "Failed to open Custom Tab: $url")
            // Fall back to a regular browser (if we have one)
            try {
                if (hasBrowser) {
                    val selectorIntent = Intent.makeMainSelectorActivity(
                        Intent.ACTION_MAIN,
                        Intent.CATEGORY_APP_BROWSER
                    )
                    selectorIntent.data = uri
                    ctx.startActivity(selectorIntent)
                } else {
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            } catch (e: Exception) {
                LogcatLogger.log(e, Log.ERROR, "ContextUtils", "Failed to open browser fallback: $url")
            }
        }
    }

    fun openInBrowser(ctx: Context, url: String?) {
        Analytics2.instance.trackScreen("webview", "webview")
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
        }
        // Resolves the default handler of the generic browse intent, not of url, to learn which
        // app is set as the default browser.
        val resolveInfo: ResolveInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.packageManager.resolveActivity(createBrowseIntent(), PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()))
        } else {
            ctx.packageManager.resolveActivity(createBrowseIntent(), PackageManager.MATCH_DEFAULT_ONLY)
        }
        var defaultBrowser: String? = resolveInfo?.activityInfo?.packageName
        if (defaultBrowser == null || defaultBrowser == "android" || defaultBrowser == ctx.packageName) {
            // No default browser was found, or the default is the resolver or this app
            // itself - try and find another installed browser
            val browsers = getBrowserPackages(ctx)
            // For example, if the default resolves to "android" and the browser list is [com.a,
            // com.b], the intent is pinned to com.a; an empty list leaves it null.
            defaultBrowser = browsers.firstOrNull()
        }
        // With a package set, the launch skips any chooser; when no browser is found at all, the
        // intent stays open to the system resolver.
        if (defaultBrowser != null) {
            intent.`package` = defaultBrowser
        }

        if (ctx !is Activity) {
            // Add flag for activity outside of a task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            // If the pinned browser fails to start, the retry clears the package so that any
            // handler may take the URL; a second failure is only logged.
            ctx.startActivity(intent)
        } catch (e: Exception) {
            // Try again without a browser selected
            LogcatLogger.log(e, Log.ERROR, "ContextUtils", "Resolved browser failed to open, retrying without package: $url")
            try {
                intent.`package` = null
                ctx.startActivity(intent)
            } catch (e: Exception) {
                LogcatLogger.log(e, Log.ERROR, "ContextUtils", "Failed to open url externally: $url")
            }
        }
    }

    /**
     * Tries the market scheme first so that a store app handles it. The web listing is used only
     * if that launch throws, and an exception from the fallback propagates to the caller.
     */
    fun openInPlayStore(ctx: Context, packageName: String) {
        val fullMarketUri = Uri.parse("market://details?id=$packageName")
        val fullWebUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        val marketIntent = Intent(Intent.ACTION_VIEW, fullMarketUri)

        try {
            ctx.startActivity(marketIntent)
        } catch (e: Exception) {
            // Fall back to the web store page
            ctx.startActivity(Intent(Intent.ACTION_VIEW, fullWebUri))
        }
    }

    /**
     * Sends plain text with the title both as EXTRA_TITLE and as the chooser heading; ctx is
     * expected to be an Activity because no NEW_TASK flag is added.
     */
    fun shareText(ctx: Context, text: String?, title: String?) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_TITLE, title)
            setType("text/plain")
        }

        ctx.startActivity(Intent.createChooser(intent, title))
    }

    /**
     * Downloads a URL and saves it to the cache, returning the local file and media type
     */
    suspend fun prepareSharedImage(ctx: Context, url: String): Pair<File, String>? {
        // Returns null when the loader has no disk cache, when no snapshot exists under the key,
        // or when base64OrNull yields null.
        val imageLoader = SingletonImageLoader.get(ctx)
        val diskCache = imageLoader.diskCache ?: return null

        // Load the image, bypassing the memory cache so that it goes through the disk cache
        val request = ImageRequest.Builder(ctx).apply {
            data(url)
            memoryCachePolicy(CachePolicy.DISABLED)
        }.build()
        // A failed or non-success result leaves no diskCacheKey, so the cache lookup falls back to
        // the url string itself.
        val imageResult = imageLoader.execute(request) as? SuccessResult
        val filename = imageResult?.diskCacheKey ?: url
        val snapshot = diskCache.openSnapshot(filename) ?: return null

        // Read the file from cache into memory
        val data = snapshot.use { diskCache.fileSystem.read(it.data) { readByteArray() } }
        // The value that base64OrNull returns for the bytes is taken as the media type; null ends
        // the call before anything is deleted or written.
        val mimeType = data.base64OrNull() ?: return null

        // Delete any previously shared images from cache
        val cacheDir = File(ctx.cacheDir, "images").apply { mkdirs() }
        // Every call writes the same base name, possibly with a different extension, so deleting
        // earlier matches of the filter keeps at most one shared image in the folder.
        cacheDir.listFiles(ImageFilenameFilter())?.forEach { it.delete() }

        // Takes the text after the last slash: "image/png" gives index 5 and "png", so the file is
        // shared_image.png; a type with no slash is used whole.
        val fileExtension = mimeType.lastIndexOf('/').takeIf { it != -1 }?.let { startIndex -> mimeType.substring(startIndex + 1) } ?: mimeType
        val localFile = File(cacheDir, "shared_image.$fileExtension")
        FileOutputStream(localFile).use { it.write(data) }
        return Pair(localFile, mimeType)
    }

    /**
     * Shares an image to external apps, this requires that the image actually exists locally.
     * Copies the download from the cache and shares that.
     */
    suspend fun shareImage(ctx: Context, url: String, caption: String, workContext: in1): Boolean {
        // Preparation runs on workContext; a null result returns false without launching anything.
        val (imageFile, type) = withContext(workContext) { prepareSharedImage(ctx, url) } ?: return false

        // The authority must match a FileProvider declared for this app, with the images folder
        // among its paths, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".fileprovider", imageFile)

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            this.type = type
            putExtra(Intent.EXTRA_STREAM, uri)
            // Setting clipData alongside EXTRA_STREAM lets the read-grant flag cover the URI for
            // whichever app the chooser picks.
            clipData = ClipData.newRawUri(null, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        ctx.startActivity(Intent.createChooser(shareIntent, caption))
        return true
    }
}
