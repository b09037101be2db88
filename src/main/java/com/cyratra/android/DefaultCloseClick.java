/*
 * A shared no-op Function0 used as the default close callback: invoke runs the empty onInvoke and
 * returns Unit.INSTANCE.
 */
package com.cyratra.android;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class DefaultCloseClick extends Lambda<Unit> implements Function0<Unit> {

    public static final DefaultCloseClick INSTANCE = new DefaultCloseClick();

    public DefaultCloseClick() {
        super(0);
    }

    public final void onInvoke() {
    }

    @Override
    public Unit invoke() {
        onInvoke();
        return Unit.INSTANCE;
    }
}
