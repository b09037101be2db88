/*
 * Builds the timeout settings for one HTTP request and stores them in the request's
 * engine-capability attributes. Defaults come from the resilience policy's current remote config
 * when it carries timeouts, else 10000 ms each. Any timeout already set on the request takes
 * priority over these defaults, field by field.
 */
package unnamed

suspend fun TimeoutConfigCoroutine(request: HttpRequestBuilder, resiliencePolicy: ResiliencePolicy) {
    val existingTimeout = request.timeoutCapability() as RequestTimeoutConfig?
    val remoteConfig = (resiliencePolicy as ResiliencePolicyImpl).currentConfig() as ResilienceConfig
    val timeoutOverrides = remoteConfig.networkConfig?.timeouts

    val timeoutDefaults = if (timeoutOverrides != null) {
        // Each override goes through AppInfo.checkedMillis together with its config key name.
        val connectMs = AppInfo.checkedMillis("connect_ms", timeoutOverrides.connectMs)
        val requestMs = AppInfo.checkedMillis("request_ms", timeoutOverrides.requestMs)
        val socketMs = AppInfo.checkedMillis("socket_ms", timeoutOverrides.socketMs)

        TimeoutDefaults(
            defaultConnectMs = connectMs,
            defaultRequestMs = requestMs,
            defaultSocketMs = socketMs
        )
    } else {
        TimeoutDefaults(
            defaultConnectMs = 10000L,
            defaultRequestMs = 10000L,
            defaultSocketMs = 10000L
        )
    }

    val attrs = TimeoutPlugin.key
    val timeoutConfig = RequestTimeoutConfig()

    // With an existing connect timeout of 5000 and a default of 10000, 5000 is kept; a null field
    // or no existing config yields the default.
    val connectTimeout = existingTimeout?.connectTimeoutMillis ?: timeoutDefaults.defaultConnectMs
    RequestTimeoutConfig.checkTimeout(connectTimeout)
    timeoutConfig.connectTimeoutMillis = connectTimeout

    val requestTimeout = existingTimeout?.requestTimeoutMillis ?: timeoutDefaults.defaultRequestMs
    RequestTimeoutConfig.checkTimeout(requestTimeout)
    timeoutConfig.requestTimeoutMillis = requestTimeout

    val socketTimeout = existingTimeout?.socketTimeoutMillis ?: timeoutDefaults.defaultSocketMs
    RequestTimeoutConfig.checkTimeout(socketTimeout)
    timeoutConfig.socketTimeoutMillis = socketTimeout

    // The capabilities map is created only if absent; only the TimeoutCapability entry is
    // replaced.
    val attributes = request.attributes.computeIfAbsent(AttributeKeys.engineCapabilities) {
        mutableMapOf<Any?, Any?>()
    } as MutableMap<Any?, Any?>
    attributes.put(TimeoutCapability.key, timeoutConfig)
}
