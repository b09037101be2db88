package com.cyratra.android.tblweb;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TBLMobileLoaderJsManager$2 extends Lambda implements Function0 {
    public static final TBLMobileLoaderJsManager$2 INSTANCE = new TBLMobileLoaderJsManager$2();

    public TBLMobileLoaderJsManager$2() {
        super(0);
    }

    @Override
    public final Long invoke() {
        // 1,440 minutes × 60,000 = 86,400,000 ms. This is always positive, so this provider never
        // disables the manager.
        return TimeUnit.MINUTES.toMillis(TBLMobileLoaderJsManager.DEFAULT_TTL_MINUTES);
    }
}
