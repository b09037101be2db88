package com.cyratra.android.tblweb;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TBLMobileLoaderJsManager$1 implements TBLMobileLoaderJsFetcher, FunctionAdapter {
    final TBLMobileLoaderJsManager.Companion companion;

    public TBLMobileLoaderJsManager$1(TBLMobileLoaderJsManager.Companion companion) {
        this.companion = companion;
    }

    @Override
    public final boolean equals(Object other) {
        // equals and hashCode both go through getFunctionDelegate, so they stay consistent. Two
        // instances wrapping the same Companion's defaultFetch compare equal.
        return other instanceof TBLMobileLoaderJsFetcher
                && (other instanceof FunctionAdapter)
                && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final byte[] fetch(String url) {
        // Same path as the static defaultFetch: HttpBytesFetcher with 5 s connect and read
        // timeouts.
        return companion.defaultFetch(url);
    }

    @Override
    public final Function getFunctionDelegate() {
        return new FunctionReferenceImpl(1, companion, TBLMobileLoaderJsManager.Companion.class, "defaultFetch", "defaultFetch(Ljava/lang/String;)[B", 0);
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
