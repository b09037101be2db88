/*
 * Maps an input to a future chosen by kind. Kinds 0 and 1 ignore the input value and pass the
 * stored metadata to the store's a field. They then register the resulting future with the store's
 * tracker under a storage-update event before returning it. Any other kind ignores the input and
 * asks the adapter's b.f supplier for a result for the stored context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class StorageUpdateMapper implements c60 {
    public final byte kind;
    public final Object first;
    public final Object second;

    public StorageUpdateMapper(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final ir4 apply(Object input) {
        switch (this.kind) {
            case 0: {
                ads_mobile_sdk.dm3 store = (ads_mobile_sdk.dm3)this.first;
                ads_mobile_sdk.iv2 metadata = (ads_mobile_sdk.iv2)this.second;
                Void ignored = (Void)input;
                ads_mobile_sdk.ts3 tracker = store.d;
                ads_mobile_sdk.lq0 event = ads_mobile_sdk.lq0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA;
                fx8 future = store.a.a(metadata);
                tracker.a(event, (u03)future);
                return future;
            }
            case 1: {
                ads_mobile_sdk.dm3 store = (ads_mobile_sdk.dm3)this.first;
                ads_mobile_sdk.iv2 metadata = (ads_mobile_sdk.iv2)this.second;
                List list = (List)input;
                ads_mobile_sdk.ts3 tracker = store.d;
                ads_mobile_sdk.lq0 event = ads_mobile_sdk.lq0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA;
                fx8 future = store.a.a(metadata);
                tracker.a(event, (u03)future);
                return future;
            }
        }
        // Kinds other than 0 and 1 fall through the switch to here.
        ads_mobile_sdk.ia adapter = (ads_mobile_sdk.ia)this.first;
        Context context = (Context)this.second;
        Void ignored = (Void)input;
        return ((f7a)adapter.b.f.get()).a(context);
    }
}
