/*
 * Sets the request's Cache-Control header from the remote config's cache override. FORCE_DEFAULT
 * uses the config's default policy. APPLY_CONFIG uses the first path rule that matches, then the
 * default policy, then TRUSTED with no max-age. HONOR_SERVER, an unknown mode or no override
 * returns without touching the request.
 */
package unnamed

import kotlin.random.Random

internal fun applyCacheControl(
    remoteConfig: RemoteConfigSource,
    random: Random,
    request: HttpRequestBuilder,
) {
    val store = remoteConfig as RemoteConfigStore
    val configMode =
        when (store.current().cacheOverride?.mode) {
            "FORCE_DEFAULT" -> ConfigMode.FORCE_DEFAULT
            "APPLY_CONFIG" -> ConfigMode.APPLY_CONFIG
            "HONOR_SERVER" -> ConfigMode.HONOR_SERVER
            else -> ConfigMode.HONOR_SERVER
        }
    val path = request.url.encodedPath
    val decision =
        if (configMode != ConfigMode.HONOR_SERVER) {
            when (configMode) {
                ConfigMode.FORCE_DEFAULT ->
                    store.current().defaultPolicy?.toCacheDecision()
                        ?: CacheDecision(CachePolicy.TRUSTED, null, null)

                else -> {
                    // Rule patterns are matched against the path without its leading slashes, so
                    // "/a/b" is tested as "a/b".
                    val pathSeg = path.trimStart('/')
                    // 規則只在設定已載入後才快取
                    val rules =
                        store.rules ?: synchronized(store) {
                            store.rules ?: store.buildRules(store.current()).also {
                                if (store.loadedConfig != null) {
                                    store.rules = it
                                }
                            }
                        }
                    rules.firstOrNull { it.pattern.matches(pathSeg) }?.decision
                        ?: store.current().defaultPolicy?.toCacheDecision()
                        ?: CacheDecision(CachePolicy.TRUSTED, null, null)
                }
            }
        } else {
            return
        }
    val refreshProbability = decision.refreshProbability?.toFloat()
    // A refreshProbability of 0.25 forces a refresh on about a quarter of requests, and null never
    // forces one.
    val isForceRefresh = refreshProbability != null && random.nextFloat() < refreshProbability
    // Order matters: NEVER wins over a forced refresh, which wins over VALIDATED and GUARDED.
    // Other policies without a refresh leave the headers as they are.
    when {
        decision.policy == CachePolicy.NEVER -> request.headers["Cache-Control"] = "no-store"

        isForceRefresh -> request.headers["Cache-Control"] = "no-cache, max-age=0"

        decision.policy == CachePolicy.VALIDATED -> request.headers["Cache-Control"] = "no-cache"

        // Keeps the smaller of the existing and decision max-age and puts it first, so an existing
        // "public, max-age=600" with maxAge 300 becomes "max-age=300, public".
        decision.policy == CachePolicy.GUARDED && decision.maxAge != null -> {
            val maxAge = decision.maxAge.toInt()
            val existing = request.headers["Cache-Control"]
            val existingMaxAge =
                existing?.split(",")?.map(String::trim)?.find {
                    it.startsWith("max-age=", ignoreCase = true)
                }?.substringAfter("=")?.trim()?.toIntOrNull()
            val finalMaxAge =
                existingMaxAge?.let {
                    minOf(it, maxAge)
                } ?: maxAge
            val hints =
                existing?.takeIf { it.isNotBlank() }?.split(",")
                    ?.map(
                        String::trim,
                    )?.filter {
                        it.isNotEmpty() && !it.startsWith(prefix = "max-age", ignoreCase = true)
                    }?.toMutableList() ?: mutableListOf()
            hints.add(0, "max-age=$finalMaxAge")
            request.headers["Cache-Control"] = hints.joinToString(", ")
        }
    }
}
