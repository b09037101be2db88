/*
 * Task that turns a JSONObject into a string and then hands it to matching sessions in the q9.c
 * registry through j1.a.a with the name setNativeViewHierarchy. A session matches when its g is in
 * the copied id set and its d is at most this task's timestamp. Variant 0 returns null, so nothing
 * is sent, when pe2.c returns true for the new object and the owner's a; otherwise it stores the
 * new object there, and each matched session's c is set to 2. Any other variant always sends, sets
 * c to 3, and skips sessions whose c is already 3.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class ViewHierarchyUpdateTask extends ads_mobile_sdk.nd2 {
    public final byte variant;
    public final HashSet sessionIds;
    public final JSONObject hierarchy;
    public final long timestamp;

    public ViewHierarchyUpdateTask(com.mparticle.internal.v owner, HashSet sessionIds, JSONObject hierarchy, long timestamp, byte variant) {
        super(owner);
        this.variant = variant;
        // Copied so later changes to the caller's set do not change which sessions receive the
        // result.
        this.sessionIds = new HashSet(sessionIds);
        this.hierarchy = hierarchy;
        this.timestamp = timestamp;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        String json;
        byte variant = this.variant;
        JSONObject hierarchy = this.hierarchy;
        switch (variant) {
            case 0:
                com.mparticle.internal.v owner = this.b;
                // Returning null here makes onPostExecute skip delivery through its isEmpty check.
                if (ads_mobile_sdk.pe2.c(hierarchy, (JSONObject) owner.a)) {
                    json = null;
                } else {
                    // Updated only when a send will follow, so the next comparison runs against
                    // the object last serialized.
                    owner.a = hierarchy;
                    json = hierarchy.toString();
                }
                return json;
            default:
                return hierarchy.toString();
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Both variants route to the String overload, which does the branching.
        switch (this.variant) {
            case 0:
                onPostExecute((String) obj);
                return;
            default:
                onPostExecute((String) obj);
                return;
        }
    }

    @Override
    public final void onPostExecute(String str) {
        byte variant = this.variant;
        HashSet sessionIds = this.sessionIds;
        long timestamp = this.timestamp;
        switch (variant) {
            case 0:
                if (!TextUtils.isEmpty(str)) {
                    ads_mobile_sdk.q9 registry = ads_mobile_sdk.q9.c;
                    // With no registry nothing is sent, but super.onPostExecute still runs.
                    if (registry != null) {
                        Iterator it = Collections.unmodifiableCollection(registry.a).iterator();
                        while (it.hasNext()) {
                            ads_mobile_sdk.p9 session = (ads_mobile_sdk.p9) it.next();
                            if (sessionIds.contains(session.g)) {
                                ads_mobile_sdk.r9 state = session.d;
                                // Sessions whose d is later than this task's timestamp are
                                // skipped.
                                if (timestamp >= state.d) {
                                    state.c = 2;
                                    ads_mobile_sdk.j1.a.a((WebView) state.b.get(), "setNativeViewHierarchy", str, state.a);
                                }
                            }
                        }
                    }
                }
                super.onPostExecute(str);
                return;
            default:
                ads_mobile_sdk.q9 registry2 = ads_mobile_sdk.q9.c;
                if (registry2 != null) {
                    Iterator it2 = Collections.unmodifiableCollection(registry2.a).iterator();
                    while (it2.hasNext()) {
                        ads_mobile_sdk.p9 session2 = (ads_mobile_sdk.p9) it2.next();
                        if (sessionIds.contains(session2.g)) {
                            ads_mobile_sdk.r9 state2 = session2.d;
                            // Unlike variant 0, this branch has no empty-string check and sends at
                            // most once per session, because c set to 3 blocks later tasks of this
                            // variant.
                            if (timestamp >= state2.d && state2.c != 3) {
                                state2.c = 3;
                                ads_mobile_sdk.j1.a.a((WebView) state2.b.get(), "setNativeViewHierarchy", str, state2.a);
                            }
                        }
                    }
                }
                super.onPostExecute(str);
                return;
        }
    }
}
