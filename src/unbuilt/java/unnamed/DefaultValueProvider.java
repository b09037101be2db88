/*
 * A zero-argument provider whose kind byte picks one of many values to produce on each invoke
 * call. Depending on the kind, it returns a constant, a fresh empty collection or a fresh object,
 * or a qu5 or pk2 built from a route or enum. Other kinds run reflective lookups of hidden
 * SQLiteDatabase methods, read a shared KoinApplication, or throw an IllegalStateException for a
 * provider that must not be reached. Reflective failures turn into null rather than exceptions.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class DefaultValueProvider implements v83 {
    public final byte kind;


    /**
     * The source argument is not stored, so both constructors behave the same for a given kind.
     */
    public DefaultValueProvider(b44 source, byte kind) {
        this.kind = kind;
    }

    public DefaultValueProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        a29 singleton = a29.a;
        Object result = null;
        switch (kind) {
            case 0:
                return Boolean.FALSE;
            case 1:
                // Kinds 1 and 7 build a qu5 from a route's qualified name and its singleton, with
                // an empty annotation array.
                return new qu5("com.valdavel.news.navigation.FontSizeRoute", FontSizeRoute.INSTANCE, new Annotation[0]);
            case 2:
                try {
                    // Looks up a private method by name. Any failure, such as the method being
                    // absent on this platform or access being refused, is caught, and the method
                    // returns null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return result;
                }
            case 3:
                try {
                    // Reads a Method from g83.d's value. If one is present, it looks up a
                    // four-argument beginTransaction on that method's return type. The result is
                    // null if the Method is absent or any lookup throws.
                    Method method = (Method) g83.d.getValue();
                    if (method != null) {
                        Class intType = Integer.TYPE;
                        if (method.getReturnType() != null) {
                            result = method.getReturnType().getDeclaredMethod("beginTransaction", intType, SQLiteTransactionListener.class, intType, CancellationSignal.class);
                        }
                    }
                    return result;
                } catch (Throwable ignored) {
                    return null;
                }
            case 4:
                return new qu5(r93.a);
            case 5:
                yk9[] values = yk9.values();
                values.getClass();
                // Kinds 5 and 6 pair a qualified enum name with the array returned by values().
                return new pk2("io.ktor.util.date.WeekDay", values);
            case 6:
                d95[] values2 = d95.values();
                values2.getClass();
                return new pk2("io.ktor.util.date.Month", values2);
            case 7:
                return new qu5("com.valdavel.news.navigation.HomeRoute", HomeRoute.INSTANCE, new Annotation[0]);
            case 8:
                // Kinds 8, 27 and 28 exist only to fail. Reaching them means the value was not
                // supplied through the expected route.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 9:
                return new qu5(zk3.a);
            case 10:
                return new to6();
            case 11:
                return new xd1();
            case 12:
                // Kinds 12, 13 and 14 return a new mutable container on every call, so callers
                // never share one.
                return new ArrayList();
            case 13:
                return new ArrayList();
            case 14:
                return new LinkedHashMap();
            case 15: {
                m02 ignored = t62.a;
                return az4.a.f;
            }
            case 16:
                return (sp6) k89.a.getValue();
            case 17: {
                vc2 ignored = qw3.a;
                return wy1.a;
            }
            case 18:
                return null;
            case 19:
                return new o82(48.0f);
            case 20:
            // Kinds 20 and 21 both hand out the same a29.a singleton.
            case 21:
                return singleton;
            case 22:
                return f94.b;
            case 23:
                return q84.b;
            case 24:
                return m84.b;
            case 25:
                return v84.b;
            case 26:
                return e74.b;
            case 27:
                throw new IllegalStateException("should not be used in favor of LocalKoinScopeContext");
            case 28:
                throw new IllegalStateException("should not be used in favor of getKoin()");
            default:
                // Any kind other than 0 to 28 reaches this branch, including negative bytes.
                // Without a started application it passes the message to hj.o, and result stays
                // null if that call returns.
                ja koinApplication = jf2.f;
                if (koinApplication != null) {
                    result = new qb1(new te4((byte) 1), (fd7) ((ep7) koinApplication.d).e);
                } else {
                    hj.o("KoinApplication has not been started");
                }
                return result;
        }
    }
}
