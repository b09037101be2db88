/*
 * Holds one HTTP header value with its parameter list, and compares and hashes it by both. The
 * constructor rejects null arguments, then finds the quality parameter "q", matched
 * case-insensitively, and parses its text as a double. Only value and params are stored as fields.
 */
package unnamed;

import io.ktor.http.HeaderValueParam;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HeaderValue {

    public final String value;
    public final List params;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderValue)) {
            return false;
        }
        HeaderValue other = (HeaderValue) obj;
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, other.params)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 times the value hash plus the params hash, covering the same two fields that equals
        // compares.
        return this.params.hashCode() + (this.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HeaderValue(value=" + this.value + ", params=" + this.params + ')';
    }

    public HeaderValue(String value, List params) {
        // getClass() on each argument throws NullPointerException for a null value or params
        // before any field is set.
        value.getClass();
        params.getClass();
        this.value = value;
        this.params = params;
        // Finds the first parameter named "q". found ends up null when none matches.
        Iterator it = params.iterator();
        Object found;
        while (true) {
            if (it.hasNext()) {
                found = it.next();
                if (StringsKt.equals(((HeaderValueParam) found).getName(), "q", true)) {
                    break;
                }
            } else {
                found = null;
                break;
            }
        }
        HeaderValueParam qParam = (HeaderValueParam) found;
        if (qParam != null) {
            String qValue = qParam.getValue();
            if (qValue != null) {
                StringsKt.toDoubleOrNull(qValue);
            }
        }
    }
}
