package imaging

import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module base: Glide's AppGlideModule with its default setup.
 */
open class BaseGlideModule : AppGlideModule()
