/*
 * Static helpers grouped loosely. One group tracks when an ad unit is visible and drives it from a
 * composable. Others scan text ranges, find a registry owner up a view's parent chain, and format
 * messages leniently, with formatMessage relying on lenientToString for every argument. The rest
 * build a truncated SHA-1 digest and read a reward block from a parsed tree. The two text-range
 * scanners share the le5 range but differ in effect: one moves range.a, the other only returns an
 * index.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.os.UserManager;
import android.view.View;
import android.view.ViewParent;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.tblweb.TBLWebUnit;
import com.cyratra.android.tblweb.TBLWebViewManager;
import com.valdavel.news.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class SdkUtils {
    public static final void updateVisibleRect(TBLClassicUnit unit, Rect rect, xt6 timestampRef) {
        TBLWebViewManager webViewManager;
        // The timestamp updates only when at least half the width is visible. With width 300, a
        // visible width of 150 passes because 300 >= 300, while 149 fails.
        if (unit.isAttachedToWindow() && unit.isShown() && unit.getGlobalVisibleRect(rect) && rect.width() * 2 >= unit.getWidth()) {
            timestampRef.element = SystemClock.uptimeMillis();
            TBLWebUnit tblWebUnit = unit.getTBLWebUnit();
            if (tblWebUnit != null && (webViewManager = tblWebUnit.getWebViewManager()) != null) {
                webViewManager.notifyExternalRectsForComposableUnit(true);
            }
        }
    }
    public static Integer readIntParam(ads_mobile_sdk.ex0 params, String key, int defaultValue) {
        params.getClass();
        return Integer.valueOf(defaultValue);
    }

    /**
     * Returns false while the user's storage is still locked after boot.
     */
    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    // Returns the index of the first whitespace character in the range, or its end.
    public static final int skipNonSpaceForward(a01 text, le5 range) {
        int index = range.a;
        int end = range.b;
        // Leaves the range unchanged. It returns range.a when that character already passes
        // so9.j0, or range.b when no character does.
        if (index < end && !so9.j0(text.charAt(index))) {
            while (++index < end && !so9.j0(text.charAt(index))) {
            }
        }
        return index;
    }

    public static final ob7 findViewTreeOwner(View view) {
        // A null view throws here. The loop's null check therefore only ends the climb when a
        // parent is not a View.
        view.getClass();
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
            ob7 owner = tag instanceof ob7 ? (ob7) tag : null;
            if (owner != null) {
                return owner;
            }
            // The climb continues through parents given by a18.q until a tagged owner turns up.
            ViewParent parent = a18.q(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static String formatMessage(String template, Object... args) {
        // The capacity guesses 16 characters per argument. The builder grows if that is too small.
        StringBuilder sb = new StringBuilder(template.length() + (args.length * 16));
        int argIndex = 0;
        int templateStart = 0;
        while (argIndex < args.length) {
            int placeholderIndex = template.indexOf("%s", templateStart);
            if (placeholderIndex == -1) {
                break;
            }
            sb.append(template, templateStart, placeholderIndex);
            sb.append(lenientToString(args[argIndex]));
            // Adding 2 skips the "%s" just replaced. For example, ("a %s b %s", 1) gives "a 1 b
            // %s", because extra placeholders stay literal.
            templateStart = placeholderIndex + 2;
            argIndex++;
        }
        sb.append(template, templateStart, template.length());
        // Arguments left after the template runs out of placeholders are appended in brackets. For
        // example, ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(lenientToString(args[argIndex]));
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                sb.append(", ");
                sb.append(lenientToString(args[rest]));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static String lenientToString(Object value) {
        if (value == null) {
            return "null";
        }
        try {
            return value.toString();
        } catch (Exception e) {
            // A toString that throws is logged as a warning and replaced by
            // "<ClassName@hexIdentityHash threw ExceptionClass>", so formatting never fails on a
            // bad argument.
            String name = value.getClass().getName();
            String hexString = Integer.toHexString(System.identityHashCode(value));
            StringBuilder sb = new StringBuilder(name.length() + 1 + hexString.length());
            sb.append(name);
            sb.append("@");
            sb.append(hexString);
            String identity = sb.toString();
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identity), e);
            String exceptionName = e.getClass().getName();
            // The extra 8 covers "<" and " threw ", and the final 1 covers ">".
            StringBuilder result = new StringBuilder(identity.length() + 8 + exceptionName.length() + 1);
            result.append("<");
            result.append(identity);
            result.append(" threw ");
            result.append(exceptionName);
            result.append(">");
            return result.toString();
        }
    }

    public static final byte[] sha1Digest(byte[] first, byte[] second) throws NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance("SHA-1");
        // The digest covers a fixed four-byte prefix, then first, then second, in that order. The
        // method throws NoSuchAlgorithmException if SHA-1 is unavailable.
        instance.update(new byte[]{0, 0, 0, 16});
        instance.update(first);
        instance.update(second);
        byte[] digest = instance.digest();
        if (digest.length < 4) {
            return null;
        }
        // The result is five bytes: a zero followed by the first four digest bytes.
        return new byte[]{0, digest[0], digest[1], digest[2], digest[3]};
    }

    // Moves the range start past leading whitespace.
    public static final void skipSpaceForward(a01 text, le5 range) {
        int index = range.a;
        int end = range.b;
        if (index < end && so9.j0(text.charAt(index))) {
            while (++index < end && so9.j0(text.charAt(index))) {
            }
            // range.a is written only when at least one character matched. range.b never changes,
            // so a range where every character matches ends with a equal to b.
            range.a = index;
        }
    }

    public static final void ComposeVisibilityEffect(TBLClassicUnit unit, pc1 composer, int changed) {
        unit.getClass();
        int dirty;
        fb3 composerImpl = (fb3) composer;
        composerImpl.Y(1727031198);
        // When (changed & 6) is 0, the caller gave no information about unit, so
        // composerImpl.h(unit) decides between bit 4 and bit 2.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(unit) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body runs unless N chooses to skip. The second argument is false only when the low
        // two bits of dirty equal 2.
        if (composerImpl.N(dirty & 1, (dirty & 3) != 2)) {
            boolean unitChanged = composerImpl.h(unit);
            Object cached = composerImpl.K();
            // A pe8 is built only when the unit changed or the slot holds the oc1.a marker. It is
            // then stored with g0, so the same pe8 is reused for the same unit.
            if (unitChanged || cached == oc1.a) {
                cached = new pe8(unit, (byte) 0);
                composerImpl.g0(cached);
            }
            rqa.b(unit, (w83) cached, composerImpl);
        } else {
            composerImpl.Q();
        }
        vr6 scope = composerImpl.r();
        if (scope != null) {
            // The scope keeps a zk4 holding the same unit and changed value.
            scope.d = new zk4(unit, changed, (byte) 2);
        }
    }

    public static final ads_mobile_sdk.l63 parseRewardBlock(u74 value) {
        // Null is returned unless value is a c74 whose list is non-empty and starts with a t84.
        if (!(value instanceof c74)) {
            return null;
        }
        ArrayList entries = value.f().a;
        if (entries.isEmpty()) {
            return null;
        }
        u74 first = (u74) entries.get(0);
        first.getClass();
        if (!(first instanceof t84)) {
            return null;
        }
        t84 data = first.g();
        ads_mobile_sdk.ds1 reader = ads_mobile_sdk.ds1.a;
        // The type falls back to "" and the amount to 1 when their keys are missing.
        String type = ads_mobile_sdk.ds1.a(data, "rb_type", "");
        int amount = ads_mobile_sdk.ds1.a(data, "rb_amount", 1);
        return new ads_mobile_sdk.l63(amount, type);
    }
}
