/*
 * Wraps one of several unrelated storages chosen by the constructor, and each method works only
 * after the matching constructor. The EventDatabase constructors pair with loadEventBatch, which
 * pages raw_events rows for an app id after lastRowId. The size and overflow constructor pairs
 * with insertEvent, setMaxSize and trimCache over an LruSizeCache. The no-argument constructor
 * pairs with addSampleValues over two AxisTrackers, and the Context constructor pairs with
 * saveCookies over per-user SharedPreferences. storage and sink are typed Object and cast in each
 * method, so calling a method after the wrong constructor throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.UrlQuerySanitizer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONObject;

public final class RawEventStore {
    /**
     * Holds the primary backing object, which depending on the constructor is an EventDatabase, an
     * LruSizeCache, an AxisTracker or the per-mpid SharedPreferences.
     */
    public final Object storage;
    /**
     * Holds the companion object for storage: the app id string, the OverflowStore, the first
     * AxisTracker or the Context.
     */
    public final Object sink;

    /**
     * Serves as the paging cursor for loadEventBatch, but the size and overflow constructor stores
     * the cache limit here and the Context constructor stores the mpid.
     */
    public long lastRowId;

    public RawEventStore(EventDatabase db, String appId) {
        this.storage = db;
        Checks.checkNotEmpty(appId);
        this.sink = appId;
        // With -1 the first batch starts at the lowest rowid, because the query asks for rowid >
        // -1.
        this.lastRowId = -1;
    }

    public RawEventStore(EventDatabase db, String appId, long timestamp) {
        this.storage = db;
        Checks.checkNotEmpty(appId);
        this.sink = appId;
        // Paging starts after the newest row older than timestamp, and the query falls back to -1
        // when there is none. For example, if rows 5 and 9 are older, the cursor becomes 9 and the
        // first batch starts at rowid 10.
        this.lastRowId = db.queryLong(
                "select rowid from raw_events where app_id = ? and timestamp < ? order by rowid desc limit 1",
                new String[]{appId, String.valueOf(timestamp)},
                -1
        );
    }

    public RawEventStore(long maxSize, OverflowStore overflow) {
        this.lastRowId = maxSize;
        this.sink = overflow;
        // The cache receives this store as its owner and maxSize as its limit, while lastRowId
        // keeps a copy of the same limit.
        this.storage = new LruSizeCache(this, maxSize);
    }

    public RawEventStore() {
        // Both trackers use the same least-squares strategy: sink receives the first value of each
        // sample and storage the second.
        FitStrategy strategy = FitStrategy.Lsq2;
        this.sink = new AxisTracker(false, strategy);
        this.storage = new AxisTracker(false, strategy);
    }

    public RawEventStore(Context context, long mpId) {
        this.sink = context;
        this.lastRowId = mpId;
        // The mpid is added to the set of known ids and saved before its own preferences file,
        // named "mp_preferences:" plus the mpid, is opened.
        TreeSet<Long> mpIdSets = com.mparticle.y.c(context);
        mpIdSets.add(mpId);
        com.mparticle.y.b(context, mpIdSets);
        SharedPreferences prefs = context.getSharedPreferences("mp_preferences:" + mpId, Context.MODE_PRIVATE);
        // The getClass() calls do nothing but throw a NullPointerException on a null result.
        prefs.getClass();
        this.storage = prefs;
        SharedPreferences sharedDefaultPrefs = context.getSharedPreferences("mp_preferences", Context.MODE_PRIVATE);
        sharedDefaultPrefs.getClass();
        // Migration runs once, because the flag is cleared before any copying. Values then move
        // from the legacy file into the per-mpid file, and an exception partway through is
        // swallowed and not retried. Deleted attributes, the previous session id and the user ids
        // are written even when null, which removes those keys; the other values are copied only
        // when non-null or non-zero.
        if (sharedDefaultPrefs.getBoolean("mp::needs_to_migrate_to_mpid_dependent", false)) {
            SharedPreferences sharedDefaultPrefs2 = context.getSharedPreferences("mp_preferences", Context.MODE_PRIVATE);
            sharedDefaultPrefs2.getClass();
            sharedDefaultPrefs2.edit().putBoolean("mp::needs_to_migrate_to_mpid_dependent", false).apply();

            SharedPreferences mPrefs = context.getSharedPreferences("mParticlePrefs", Context.MODE_PRIVATE);
            mPrefs.getClass();
            SharedPreferences sharedDefaultPrefs3 = context.getSharedPreferences("mp_preferences", Context.MODE_PRIVATE);
            sharedDefaultPrefs3.getClass();
            new com.mparticle.internal.d(context);
            // Legacy keys for deleted attributes and user ids end with this current mpid string,
            // whereas the new file stores them under the bare prefix.
            String mpidString = com.mparticle.internal.d.A();
            mpidString.getClass();
            try {
                String deletedUserAttrs = mPrefs.getString("mp::deleted_user_attrs::" + mpidString, null);
                ((SharedPreferences) this.storage).edit().putString("mp::deleted_user_attrs::", deletedUserAttrs).apply();
                String prevSession = mPrefs.getString("mp::session::previous_id", null);
                ((SharedPreferences) this.storage).edit().putString("mp::session::previous_id", prevSession).apply();
                String ltv = mPrefs.getString("mp::ltv", null);
                if (ltv != null) {
                    ((SharedPreferences) this.storage).edit().putString("mp::ltv", ltv).apply();
                }
                long lastUsedDate = mPrefs.getLong("mp::lastusedate", 0L);
                if (lastUsedDate != 0) {
                    ((SharedPreferences) this.storage).edit().putLong("mp::lastusedate", lastUsedDate).apply();
                }
                int breadCrumbSessionCount = mPrefs.getInt("mp::breadcrumbs::sessioncount", 0);
                if (breadCrumbSessionCount != 0) {
                    ((SharedPreferences) this.storage).edit().putInt("mp::breadcrumbs::sessioncount", breadCrumbSessionCount).apply();
                }
                // The breadcrumb limit, like the cookies and the user ids, is read from the shared
                // default file rather than the legacy file.
                int breadcrumbLimit = sharedDefaultPrefs3.getInt("mp::breadcrumbs::limit", 0);
                if (breadcrumbLimit != 0) {
                    ((SharedPreferences) this.storage).edit().putInt("mp::breadcrumbs::limit", breadcrumbLimit).apply();
                }
                long timeInForeground = mPrefs.getLong("mp::time_in_fg", 0L);
                if (timeInForeground != 0) {
                    ((SharedPreferences) this.storage).edit().putLong("mp::time_in_fg", timeInForeground).apply();
                }
                long prevSessionStart = mPrefs.getLong("mp::session::previous_start", 0L);
                if (prevSessionStart != 0) {
                    ((SharedPreferences) this.storage).edit().putLong("mp::session::previous_start", prevSessionStart).apply();
                }
                int totalRuns = mPrefs.getInt("mp::totalruns", 0);
                if (totalRuns != 0) {
                    ((SharedPreferences) this.storage).edit().putInt("mp::totalruns", totalRuns).apply();
                }
                // When cookies exist they are copied with saveCookies, and the device-app stamp is
                // taken from the "g" query parameter of the "c" string inside the "uid" object.
                // Any parsing failure leaves the stamp null.
                String cookies = sharedDefaultPrefs3.getString("mp::cookies", null);
                String deviceApplicationStamp = null;
                if (cookies != null) {
                    try {
                        JSONObject top = new JSONObject(cookies);
                        JSONObject csidJson = top.getJSONObject("uid");
                        String uidCookie = csidJson.getString("c");
                        UrlQuerySanitizer qs = new UrlQuerySanitizer(uidCookie);
                        deviceApplicationStamp = qs.getValue("g");
                    } catch (Exception e) {
                        deviceApplicationStamp = null;
                    }
                    this.saveCookies(cookies);
                }
                // Depending on this check of the stamp, a random UUID string replaces it, and the
                // resulting value is stored in the shared file.
                if (com.mparticle.internal.l.i(deviceApplicationStamp)) {
                    deviceApplicationStamp = UUID.randomUUID().toString();
                }
                sharedDefaultPrefs3.edit().putString("mp::device-app-stamp", deviceApplicationStamp).apply();

                int launchesSinceUpgrade = mPrefs.getInt("mp::launch_since_upgrade", 0);
                if (launchesSinceUpgrade != 0) {
                    ((SharedPreferences) this.storage).edit().putInt("mp::launch_since_upgrade", launchesSinceUpgrade).apply();
                }
                String userIdentities = sharedDefaultPrefs3.getString("mp::user_ids::" + mpidString, null);
                ((SharedPreferences) this.storage).edit().putString("mp::user_ids::", userIdentities).apply();
            } catch (Exception e) {
                // A failed migration is ignored.
            }
        }
        SharedPreferences mPrefs = context.getSharedPreferences("mParticlePrefs", Context.MODE_PRIVATE);
        mPrefs.getClass();

        SharedPreferences defaultPrefs = context.getSharedPreferences("mp_preferences", Context.MODE_PRIVATE);
        defaultPrefs.getClass();
        // The shared file gets a first-seen time only when the key is absent, so later
        // constructions keep the original value.
        if (!defaultPrefs.contains("mp::default_seen_time")) {
            defaultPrefs.edit().putLong("mp::default_seen_time", System.currentTimeMillis()).apply();
        }
    }

    public void addSampleValues(long timestamp, long n) {
        // The high 32 bits hold the first value, the low 32 bits the second.
        float firstPart, secondPart;
        // For example, n = 0x3F80000040000000 sends 1.0f to the sink tracker and 2.0f to the
        // storage tracker.
        firstPart = Float.intBitsToFloat((int) (n >> 32));
        secondPart = Float.intBitsToFloat((int) (n & 4294967295L));
        ((AxisTracker) this.sink).addDataPoint(timestamp, firstPart);
        ((AxisTracker) this.storage).addDataPoint(timestamp, secondPart);
    }

    public void saveCookies(String cookies) {
        // Valid only after the Context constructor, where storage is the per-mpid preferences.
        ColorUtils.putString((SharedPreferences) this.storage, "mp::cookies", cookies);
    }

    public void trimCache() {
        ((LruSizeCache) this.storage).trimToSize(-1);
    }

    public long getLastRowId() {
        return this.lastRowId;
    }

    /**
     * The cache's maxSize field serves as a timestamp threshold here. Entries at or below it stay
     * in memory; later ones evict any cached copy of the key and go to the overflow store.
     */
    public void insertEvent(EntryKey key, EntryValue value, Map values, long timestamp) {
        LruSizeCache storage = (LruSizeCache) this.storage;
        long inMemThreshold = storage.maxSize;
        LinkedHashMap map = (LinkedHashMap) storage.map;
        if (timestamp <= inMemThreshold) {
            CacheEntry entry = new CacheEntry(value, values, timestamp);
            Object oldValue = map.put(key, entry);
            // The new entry's size is added, then any replaced entry's size is subtracted and
            // entryRemoved is notified. For example, a current size of 10 with a new entry of 4
            // replacing one of 3 gives 11.
            storage.size = storage.currentSize() + storage.sizeOf(key, entry);
            if (oldValue != null) {
                storage.size = storage.currentSize() - storage.sizeOf(key, oldValue);
                storage.entryRemoved(key, oldValue, entry);
            }
            // Trimming runs after accounting, so the size limit applies to the size that includes
            // the new entry.
            storage.trimToSize(storage.maxSize);
        } else {
            Object oldValue = map.remove(key);
            if (oldValue != null) {
                storage.size = storage.currentSize() - storage.sizeOf(key, oldValue);
                // entryRemoved receives null as the new value because the key leaves the cache
                // entirely.
                storage.entryRemoved(key, oldValue, null);
            }
            OverflowStore buffer = (OverflowStore) this.sink;
            buffer.put(key, value, values, timestamp);
        }
    }

    public void setMaxSize(long maxSizeInBytes) {
        LruSizeCache storage = (LruSizeCache) this.storage;
        // The new limit is stored before trimming, so trimToSize uses it; insertEvent also
        // compares timestamps against this same field.
        storage.maxSize = maxSizeInBytes;
        storage.trimToSize(maxSizeInBytes);
    }

    public List loadEventBatch() {
        EventDatabase db = (EventDatabase) this.storage;

        final List<RawEventRecord> result = new ArrayList<>();

        AnalyticsRuntime runtime = (AnalyticsRuntime) db.runtime;

        Cursor cursor = null;
        try {
            String[] selectionArgs = new String[2];
            selectionArgs[0] = (String) sink;
            // Rows are selected after lastRowId, ordered by rowid and capped at 1000 per call, so
            // repeated calls walk the table in order.
            selectionArgs[1] = String.valueOf(lastRowId);

            cursor = db.getDatabase().query(
                    "raw_events",
                    new String[]{"rowid", "name", "timestamp", "metadata_fingerprint", "data", "realtime", "elapsed_time"},
                    "app_id = ? and rowid > ?",
                    selectionArgs,
                    null,
                    null,
                    "rowid",
                    "1000");

            if (!cursor.moveToFirst()) {
                // An empty result returns the shared immutable empty list and leaves lastRowId
                // unchanged.
                return Collections.EMPTY_LIST;
            }

            do {
                long rowId = cursor.getLong(0);
                long metadataFingerprint = cursor.getLong(3);
                boolean isRealTime = cursor.getLong(5) == 1;
                long elapsedTime = cursor.getLong(6);

                byte[] rawEvent = cursor.getBlob(4);

                // The cursor advances for every row read, including rows that later fail to parse,
                // so the next call continues after this batch. For example, rows 1 to 1000 leave
                // it at 1000.
                if (rowId > this.lastRowId) {
                    this.lastRowId = rowId;
                }

                // The blob is merged into a fresh builder, and then the name, timestamp and
                // elapsed time from the columns replace any values from the blob. A null name
                // becomes empty, and copyOnWrite runs before each direct write to
                // builder.instance.
                try {
                    // add the event to the list
                    RawEventBuilder builder =
                            (RawEventBuilder) ProtoParser.mergeFrom(RawEventProto.newBuilder(), rawEvent);

                    String name = cursor.getString(1);
                    if (name == null) {
                        name = "";
                    }
                    builder.setName(name);
                    long eventTimestamp = cursor.getLong(2);
                    builder.copyOnWrite();
                    ((RawEventProto) builder.instance).setTimestamp(eventTimestamp);
                    builder.copyOnWrite();
                    ((RawEventProto) builder.instance).setElapsedTime(elapsedTime);

                    RawEventProto rawEventProto = (RawEventProto) builder.build();
                    result.add(new RawEventRecord(rowId, metadataFingerprint, isRealTime, rawEventProto));
                } catch (IOException e) {
                    // A parse failure is logged as data loss, and only that row is skipped.
                    EventLogger logger = runtime.logger;
                    AnalyticsRuntime.checkInitialized(logger);
                    logger.error.log(
                            "Data loss. Failed to merge raw event. appId",
                            EventLogger.formatAppId((String) sink),
                            e
                    );
                }

            } while (cursor.moveToNext());

            return result;

        } catch (SQLiteException e) {
            // A query error is logged, and the rows collected so far are returned; the finally
            // block closes the cursor on every path.
            EventLogger logger = runtime.logger;
            AnalyticsRuntime.checkInitialized(logger);
            logger.error.log(
                    "Data loss. Error querying raw events batch. appId",
                    EventLogger.formatAppId((String) sink),
                    e
            );

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }
}
