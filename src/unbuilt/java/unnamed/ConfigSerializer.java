/*
 * Bundles many small strategy objects into one class, and the kind byte picks the behaviour of a
 * few of them. For kind 8, readFrom and writeTo move a preferences map into and out of a
 * preferences proto, and getDefaultValue gives a new ge5. For every other kind they read and write
 * session configs as JSON text, and the default is one shared config whose fields are all null.
 * Static helpers build a session storage scope and record memory use. The remaining overrides
 * ignore kind: layout, insets, logging, digest and request hooks. The one exception is toString,
 * which names kinds 7 and 21.
 */
package unnamed;

import android.os.Debug;
import android.util.Log;
import android.view.View;

import com.google.firebase.perf.config.RemoteConfigManager;

import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public final class ConfigSerializer implements x07, oz7, to7, z31, fk8, fn1, x23, l10, n10, zh9, yo3, ui2, xk6 {
    public static final hj LOGGER = new hj();
    public static final ConfigSerializer ENCODER_DEFAULT = new ConfigSerializer((byte)3);
    public static final ConfigSerializer ENCODER_NATIVE = new ConfigSerializer((byte)4);
    public static final ConfigSerializer ENCODER_COUNT = new ConfigSerializer((byte)5);
    /**
     * This instance has kind 7, so its toString returns NeverEqualPolicy.
     */
    public static final ConfigSerializer ENCODER_FLOAT = new ConfigSerializer((byte)7);
    /**
     * This instance has kind 8, so readFrom, writeTo and getDefaultValue take the preferences
     * branch for it.
     */
    public static final ConfigSerializer ENCODER_LONG = new ConfigSerializer((byte)8);
    public static final ConfigSerializer ENCODER_BYTES = new ConfigSerializer((byte)9);
    public static final ConfigSerializer ENCODER_STRING = new ConfigSerializer((byte)10);
    /**
     * getDefaultValue returns this same object for every kind but 8, on every call.
     */
    public static final jp7 DEFAULT_SESSION_CONFIGS = new jp7(null, null, null, null, null);
    public static final ConfigSerializer ENCODER_SET = new ConfigSerializer((byte)11);
    public static final ConfigSerializer ENCODER_MAP = new ConfigSerializer((byte)12);
    public static final ConfigSerializer ENCODER_LIST = new ConfigSerializer((byte)13);
    public static final ConfigSerializer ENCODER_ARRAY = new ConfigSerializer((byte)14);
    public static final ConfigSerializer ENCODER_OPTION = new ConfigSerializer((byte)15);
    public static final ConfigSerializer ENCODER_MARK = new ConfigSerializer((byte)16);
    public static final ConfigSerializer ENCODER_TAG = new ConfigSerializer((byte)17);
    public static final ConfigSerializer ENCODER_FLAG = new ConfigSerializer((byte)18);
    public static final ConfigSerializer ENCODER_LAST = new ConfigSerializer((byte)19);
    /**
     * Read by readFrom, writeTo, getDefaultValue and toString. A value of 8 means preferences
     * proto, 7 and 21 have names, and any other value takes the JSON and default branches.
     */
    public final byte kind;

    public ConfigSerializer(byte kind) {
        this.kind = kind;
    }

    /**
     * source is ignored and kind is fixed at 29, so this instance takes the JSON branches and the
     * plain toString.
     */
    public ConfigSerializer(ep7 source) {
        super();
        this.kind = 29;
    }

    /**
     * Builds an xt2 storage from the serializer, a DefaultRegistry and produceFile, then wraps it
     * in ex1 with an o63 handler and a MigrationApplier over EmptySessionState passed through
     * nr1.H. Bit 8 of mask picks the scope. With mask 8, the passed coroutineScope is replaced by
     * one built from a fresh job and lz1.c. With mask 0, the caller's scope is kept.
     */
    public static ex1 createSessionScope(to7 serializer, qn1 coroutineScope, v83 produceFile, int mask) {
        EmptySessionState emptySessionState = EmptySessionState.INSTANCE;
        if ((mask & 8) != 0) {
            m02 defaultDispatcher = t62.a;
            lz1 ioDispatcher = lz1.c;
            v88 job = gz7.a();
            ioDispatcher.getClass();
            coroutineScope = BitmapUtils.d(ql0.O(job, ioDispatcher));
        }
        // A null serializer fails here at getClass, before any storage object is built.
        serializer.getClass();
        emptySessionState.getClass();
        xt2 storage = new xt2(serializer, new DefaultRegistry((byte)13), produceFile);
        o63 handler = new o63((byte)5);
        List list = nr1.H(new MigrationApplier(emptySessionState, null));
        return new ex1(storage, list, handler, coroutineScope);
    }

    /**
     * Records Java heap and native heap use, in whole megabytes, as five keyed values plus one
     * timed log line on the core from zu2.a(). When bit 2 of flags is clear, it also launches
     * MemoryGraphicsLogger on an lz1.c scope. For example, flags 2 skips the launch and flags 0
     * runs it.
     */
    public static void logMemoryUsage(int flags, String tag) {
        int percent = 0;
        boolean launch = (flags & 2) == 0;
        m02 defaultDispatcher = t62.a;
        lz1 ioDispatcher = lz1.c;
        ioDispatcher.getClass();
        Runtime runtime = Runtime.getRuntime();
        // Dividing by 0x100000, which is 1,048,576, truncates bytes to whole megabytes. For
        // example, 536,870,912 bytes gives 512.
        long maxMb = runtime.maxMemory() / 0x100000L;
        long usedMb = (runtime.totalMemory() - runtime.freeMemory()) / 0x100000L;
        long nativeMb = Debug.getNativeHeapAllocatedSize() / 0x100000L;
        // A max of 0 would divide by zero, so percent then stays 0. For example, 128 used of 512
        // max gives 100*128/512 = 25.
        if (maxMb > 0L) {
            percent = (int)(100L * usedMb / maxMb);
        }
        wo1 core = zu2.a().a;
        ((hq1) core.o.a).a(new gp(core, "mem_at", tag, (byte)3));
        // Each figure is passed as text under its own key, and the megabyte longs are cast to int
        // first.
        String usedText = Integer.toString((int)usedMb);
        ((hq1) core.o.a).a(new gp(core, "mem_java_used_mb", usedText, (byte)3));
        String maxText = Integer.toString((int)maxMb);
        ((hq1) core.o.a).a(new gp(core, "mem_java_max_mb", maxText, (byte)3));
        String percentText = Integer.toString(percent);
        ((hq1) core.o.a).a(new gp(core, "mem_java_percent", percentText, (byte)3));
        String nativeText = Integer.toString((int)nativeMb);
        ((hq1) core.o.a).a(new gp(core, "mem_native_mb", nativeText, (byte)3));
        // With tag start and the figures above, the line reads [mem] start java=128/512MB(25%)
        // native=40MB, with native taken from the native heap size.
        String message = "[mem] " + tag + " java=" + usedMb + "/" + maxMb + "MB(" + percent + "%) native=" + nativeMb + "MB";
        // The milliseconds elapsed since core.d are sent along with the message.
        long elapsed = System.currentTimeMillis() - core.d;
        ((hq1) core.o.a).b(new to1(core, elapsed, message));
        if (launch) {
            CoroutineLauncher.J(BitmapUtils.d(ioDispatcher), null, null, new MemoryGraphicsLogger(tag, null), 3);
        }
    }

    @Override
    public final boolean d(Object first, Object second) {
        // Returns false for every pair of arguments, even the same object passed twice.
        return false;
    }

    @Override
    public final float a() {
        return Float.NaN;
    }

    public final boolean isLoggable(int level) {
        // INFO and above are always loggable; DEBUG and VERBOSE only when the
        // FirebaseCrashlytics tag is enabled.
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    @Override
    public final Object get() {
        // Returns the RemoteConfigManager singleton after passing it to ria.i.
        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        ria.i(instance);
        return instance;
    }

    @Override
    public void h(Object object, ApiService apiService) {
        // object must be a RequestDefaults, and a null one fails at getClass. The defaults are
        // then registered as a g02 on apiService.d under wp3.i.
        RequestDefaults requestDefaults = (RequestDefaults)object;
        requestDefaults.getClass();
        apiService.d.g(wp3.i, new g02(requestDefaults, null));
    }

    @Override
    public final Object readFrom(FileInputStream stream) {
        // Kind 8 parses a preferences proto into a new ge5, converting each stored value by its
        // value case. Every other kind decodes session configs from the stream's text as JSON.
        // Parse failures come out as ao1, and the outer catch rethrows those and any other
        // throwable unchanged.
        try {
            switch (this.kind) {
                case 8: {
                    gf6 preferences;
                    try {
                        // A proto parse error becomes an ao1 that keeps the original exception as
                        // its cause.
                        preferences = gf6.o(stream);
                    } catch (q34 exception) {
                        throw new ao1("Unable to parse preferences proto.", exception);
                    }
                    ze6[] pairs = new ze6[0];
                    ge5 mutablePreferences = new ge5(false);
                    ze6[] pairsCopy = Arrays.copyOf(pairs, 0);
                    mutablePreferences.c();
                    int length = pairsCopy.length;
                    ge5 result = null;
                    if (length > 0) {
                        ze6 pair = pairsCopy[0];
                        throw null;
                    }
                    Map map = preferences.l();
                    map.getClass();
                    // Entries are copied one at a time, and a null key or value fails at getClass.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        lf6 value = (lf6) entry.getValue();
                        key.getClass();
                        value.getClass();
                        kf6 valueCase = value.u();
                        // A null value case maps to -1, so it is reported as ao1 instead of
                        // failing on ordinal().
                        switch (valueCase == null ? -1 : bf6.$SwitchMap$unnamed$kf6[valueCase.ordinal()]) {
                            case -1:
                                throw new ao1("Value case is null.", null, 2, null);
                            case 1:
                                mutablePreferences.f(new ye6(key), value.l());
                                continue;
                            case 2:
                                mutablePreferences.f(new ye6(key), value.p());
                                continue;
                            case 3:
                                mutablePreferences.f(new ye6(key), value.o());
                                continue;
                            case 4:
                                mutablePreferences.f(new ye6(key), value.q());
                                continue;
                            case 5:
                                mutablePreferences.f(new ye6(key), value.r());
                                continue;
                            case 6:
                                mutablePreferences.f(new ye6(key), value.s());
                                continue;
                            case 7: {
                                ye6 preferenceKey = new ye6(key);
                                // The string-set case stores the list of strings after converting
                                // it with m71.Y0.
                                e24 strings = value.t().n();
                                strings.getClass();
                                mutablePreferences.f(preferenceKey, m71.Y0(strings));
                                continue;
                            }
                            case 8:
                                // The bytes case stores a new byte array taken from toByteArray.
                                mutablePreferences.f(new ye6(key), value.m().toByteArray());
                                continue;
                            case 9:
                                throw new ao1("Value not set.", null, 2, null);
                            default:
                                ErrorReporter.d();
                                break;
                        }
                        return result;
                    }
                    // The entries are copied into a new LinkedHashMap in their current order, so
                    // the result is handed a map separate from the mutable builder's.
                    Map entries = mutablePreferences.a();
                    LinkedHashMap copy = new LinkedHashMap<>(entries);
                    result = new ge5(copy, true);
                    return result;
                }
                default:
                    try {
                        JsonSerializer json = JsonSerializer.d;
                        // The stream goes through ria.H and then o78.r to produce the text that is
                        // decoded.
                        String text = o78.r(ria.H(stream));
                        json.getClass();
                        return (jp7) json.b((za4) jp7.Companion.serializer(), text);
                    } catch (Exception exception) {
                        throw new ao1("Cannot parse session configs", exception);
                    }
            }
        } catch (Throwable throwable) {
            // rethrow passes the caught object on as it is, so an ao1 raised above is not wrapped
            // a second time.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void writeTo(Object data, l19 output) {
        // Kind 8 encodes each preference as a typed proto value keyed by its name. Every other
        // kind writes the session configs as JSON bytes to output.a.
        try {
            switch (this.kind) {
                case 8: {
                    Map map = ((af6) data).a();
                    ac3 builder = gf6.n();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        ye6 key = (ye6) entry.getKey();
                        Object value = entry.getValue();
                        String name = key.a;
                        lf6 encoded;
                        // Values are matched by runtime type: Boolean, Float, Double, Integer,
                        // Long, String, Set and byte[]. Each gets its own setter on a fresh lf6
                        // value builder.
                        if (value instanceof Boolean) {
                            ac3 valueBuilder = lf6.v();
                            boolean booleanValue = (Boolean) value;
                            valueBuilder.c();
                            ((lf6) valueBuilder.b).w(booleanValue);
                            encoded = (lf6) valueBuilder.a();
                        } else if (value instanceof Float) {
                            ac3 valueBuilder = lf6.v();
                            float floatValue = ((Number) value).floatValue();
                            valueBuilder.c();
                            ((lf6) valueBuilder.b).z(floatValue);
                            encoded = (lf6) valueBuilder.a();
                        } else if (value instanceof Double) {
                            ac3 valueBuilder = lf6.v();
                            double doubleValue = ((Number) value).doubleValue();
                            valueBuilder.c();
                            ((lf6) valueBuilder.b).y(doubleValue);
                            encoded = (lf6) valueBuilder.a();
                        } else if (value instanceof Integer) {
                            ac3 valueBuilder = lf6.v();
                            int intValue = ((Number) value).intValue();
                            valueBuilder.c();
                            ((lf6) valueBuilder.b).A(intValue);
                            encoded = (lf6) valueBuilder.a();
                        } else if (value instanceof Long) {
                            ac3 valueBuilder = lf6.v();
                            long longValue = ((Number) value).longValue();
                            valueBuilder.c();
                            ((lf6) valueBuilder.b).B(longValue);
                            encoded = (lf6) valueBuilder.a();
                        } else if (value instanceof String) {
                            ac3 valueBuilder = lf6.v();
                            String text = (String) value;
                            valueBuilder.c();
                            ((lf6) valueBuilder.b).C(text);
                            encoded = (lf6) valueBuilder.a();
                        } else if (value instanceof Set) {
                            ac3 valueBuilder = lf6.v();
                            ac3 setBuilder = if6.o();
                            // The set is passed whole as an Iterable, so the element order follows
                            // the set's own iteration order.
                            Iterable iterable = (Iterable) (Set) value;
                            setBuilder.c();
                            ((if6) setBuilder.b).l(iterable);
                            valueBuilder.c();
                            ((lf6) valueBuilder.b).D((if6) setBuilder.a());
                            encoded = (lf6) valueBuilder.a();
                        } else {
                            // Any other type is reported through hj.o, and the method returns
                            // before anything is written to output. A null value fails at getClass
                            // while the message is built.
                            if (!(value instanceof byte[])) {
                                hj.o("PreferencesSerializer does not support type: "
                                        .concat(value.getClass().getName()));
                                return;
                            }
                            ac3 valueBuilder = lf6.v();
                            cr0 byteString = cr0.copyFrom((byte[]) value);
                            valueBuilder.c();
                            ((lf6) valueBuilder.b).x(byteString);
                            encoded = (lf6) valueBuilder.a();
                        }
                        builder.getClass();
                        name.getClass();
                        builder.c();
                        ((gf6) builder.b).m().put(name, encoded);
                    }
                    // The whole map is built into one gf6 message before any bytes are written.
                    jc3 message = (gf6) builder.a();
                    int serializedSize = message.a(null);
                    Logger logger = k61.b;
                    // Buffer no larger than 4096 bytes
                    int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;
                    // For example, a 10,000-byte message gets a 4096-byte buffer, while a 300-byte
                    // one gets 300.
                    i61 codedOutput = new i61(output, bufferSize);
                    message.k(codedOutput);
                    if (codedOutput.f > 0) {
                        codedOutput.H();
                    }
                    return;
                }
                default: {
                    jp7 configs = (jp7) data;
                    // The configs are encoded to JSON text by JsonSerializer.d, and o78.t gives
                    // the bytes that are written.
                    byte[] bytes = o78.t(JsonSerializer.d.c((za4) jp7.Companion.serializer(), configs));
                    output.a.write(bytes);
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Writes at DEBUG under the FirebaseCrashlytics tag, and only when isLoggable allows that
     * level.
     */
    public final void logDebug(String message) {
        if (!this.isLoggable(Log.DEBUG)) return;
        Log.d("FirebaseCrashlytics", message, null);
    }

    /**
     * VERBOSE is below INFO, so this writes only when the tag is enabled for VERBOSE.
     */
    public final void logVerbose(String message) {
        if (!this.isLoggable(Log.VERBOSE)) return;
        Log.v("FirebaseCrashlytics", message, null);
    }

    @Override
    public final long b() {
        int marker = s71.h;
        // Returns s71.g, whatever the kind.
        return s71.g;
    }

    @Override
    public final float c() {
        return 0.0f;
    }

    @Override
    public final in0 e() {
        return null;
    }

    @Override
    public final Object getDefaultValue() {
        // Kind 8 gets a new ge5 on every call, while every other kind gets the shared
        // DEFAULT_SESSION_CONFIGS.
        switch (this.kind) {
            case 8:
                return new ge5(true);
            default:
                return DEFAULT_SESSION_CONFIGS;
        }
    }

    /**
     * WARN is above INFO, so this always writes, and unlike the other log helpers it passes the
     * exception along.
     */
    public final void logWarning(String message, Exception exception) {
        if (!this.isLoggable(Log.WARN)) return;
        Log.w("FirebaseCrashlytics", message, exception);
    }

    @Override
    public final Object getDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the default provider lookup. An unknown algorithm throws
        // NoSuchAlgorithmException from either call.
        if (provider != null) return MessageDigest.getInstance(algorithm, provider);
        return MessageDigest.getInstance(algorithm);
    }

    @Override
    public final DefaultRequestKey getKey() {
        return RequestDefaults.defaultRequestKey;
    }

    @Override
    public final void i(c32 density, int totalSize, int[] sizes, qg4 layoutDirection, int[] outPositions) {
        // qg4.Ltr passes false to CoroutineUtils.q0, and any other direction passes true.
        boolean leftToRight = layoutDirection == qg4.Ltr;
        if (leftToRight) {
            CoroutineUtils.q0(totalSize, sizes, outPositions, false);
            return;
        }
        CoroutineUtils.q0(totalSize, sizes, outPositions, true);
    }

    @Override
    public final Object m(w83 block) {
        return new RequestDefaults(block);
    }

    @Override
    public final void n(c32 density, int totalSize, int[] sizes, int[] outPositions) {
        // Always passes false, since there is no layout direction to consult.
        CoroutineUtils.q0(totalSize, sizes, outPositions, false);
    }

    @Override
    public final void o(ApiService apiService, z98 state) {
        // state must be a c93, and it is registered as a ParsedRequestBuilder on apiService.d
        // under wp3.i.
        c93 handler = (c93)state;
        apiService.d.g(wp3.i, new ParsedRequestBuilder(handler, null));
    }

    @Override
    public final sm9 j(View view, sm9 insets, jr1 padding) {
        // Updates padding in place and applies it to the view: insets.a() goes into padding.e, and
        // the start and end insets go into padding.b and padding.d. The fields accumulate, so a
        // second call adds the insets again. For example, left-to-right with b()=10, c()=20,
        // padding.b=4 and padding.d=0 gives start 14 and end 20.
        padding.e += insets.a();
        int layoutDirection = view.getLayoutDirection();
        // In right-to-left layouts c() goes to the start side and b() to the end side.
        boolean rightToLeft = View.LAYOUT_DIRECTION_RTL == layoutDirection;
        int startInset = rightToLeft ? insets.c() : insets.b();
        int endInset = rightToLeft ? insets.b() : insets.c();
        view.setPaddingRelative(padding.b += startInset, padding.c, padding.d += endInset, padding.e);
        return insets;
    }

    @Override
    public String toString() {
        // Only kinds 7 and 21 have names, and every other kind uses the default toString.
        switch (this.kind) {
            case 7:
                return "NeverEqualPolicy";
            case 21:
                return "Arrangement#Center";
            default: {
                return super.toString();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
