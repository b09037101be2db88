package com.cyratra.android.tblweb;

import com.cyratra.android.global_components.configuration.TBLConfigManager;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TBLMobileLoaderJsManager$3 extends Lambda implements Function0 {
    final TBLConfigManager configManager;

    public TBLMobileLoaderJsManager$3(TBLConfigManager configManager) {
        super(0);
        this.configManager = configManager;
    }

    @Override
    public final Long invoke() {
        // DEFAULT_TTL_MINUTES is passed as the default value. The config value is in minutes, so
        // 30 becomes 1,800,000 ms, and 0 or less disables the manager.
        long ttlMinutes = configManager.getConfigValue("mlJsCacheTtlMinutes", TBLMobileLoaderJsManager.DEFAULT_TTL_MINUTES);
        return TimeUnit.MINUTES.toMillis(ttlMinutes);
    }
}
