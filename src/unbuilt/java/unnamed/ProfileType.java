/*
 * Instances are small shared implementations of many unrelated interfaces, told apart by a kind
 * byte. They cover SSL socket matching and adapter creation, message-schema lookup, Signature
 * lookup, logging of close-time exceptions, item arrangement, default settings and event
 * subscription. Among the instance methods, only attach and toString read kind. The static helpers
 * build ad requests: buildBannerRequest and buildNativeRequest create an AdUnitRequestBuilder,
 * pass it through applyPublisherId and then applyParams, and call build. logScreenEvent turns a
 * screen name into a canonical screen type, gathers typed and extra attributes, and logs the
 * screen through MParticle.
 */
package unnamed;

import com.mparticle.MParticle;
import com.mparticle.identity.IdentityApi;

import java.io.Closeable;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.logging.Level;

import javax.net.ssl.SSLSocket;

import org.json.JSONObject;

public class ProfileType implements CloseSuppressor, SocketAdapterFactory, ItemResetter, EngineFactory, MessageInfoProvider, ComponentProvider, HorizontalArrangement, VerticalArrangement, EquivalenceCheck, AsyncTransform, SettingsParser, EventAttacher {
    /**
     * Chooses the subscription in attach and the name in toString; no other method in this class
     * reads it.
     */
    public final byte kind;
    public static SharedFactory sharedFactory;

    public ProfileType(final byte kind) {
        this.kind = kind;
    }

    /**
     * Copies every map entry into the builder's customTargeting, replacing any value already
     * stored under the same key. Keys and values are cast to String, so a non-String entry throws
     * ClassCastException. adUnitId is not read.
     */
    public static AdRequestBuilder applyParams(AdRequestBuilder builder, String adUnitId,
                                  Map map) {
        Objects.toString(map);
        ExecutorService executorService = BackgroundExecutors.service;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            builder.customTargeting.put(key, value);
            // self() returns the builder used by the next iteration and by the final return, so
            // the chain stays on the same typed builder.
            builder = builder.self();
        }
        return builder;
    }

    /**
     * Sets publisherProvidedId to a hash of the current MParticle user's mpid. If there is no
     * MParticle instance, no identity API or no current user, the builder is returned unchanged.
     */
    public static AdRequestBuilder applyPublisherId(AdRequestBuilder builder) {
        MParticle mParticle = MParticle.getInstance();
        IdentityApi identity;
        IdentityUser user;
        String ppid;
        if (mParticle != null && (identity = mParticle.Identity()) != null && (user = identity.a()) != null) {
            ppid = HashingUtils.hash(String.valueOf(user.mpid));
        } else {
            ppid = null;
        }
        if (ppid != null) {
            "Building AdRequest with PPID: ".concat(ppid);
        }
        ExecutorService executorService = BackgroundExecutors.service;
        if (ppid != null) {
            builder.publisherProvidedId = ppid;
            builder = builder.self();
        }
        return builder;
    }

    /**
     * Bit 2 of defaults discards articleData and bit 4 discards extras. Either map may also arrive
     * null, and every use below checks for that.
     */
    public static void logScreenEvent(String screenName, Map articleData, Map extras,
                                      int defaults) {
        Map attributesOrNull = null;
        Map article;
        if ((defaults & 2) != 0) {
            article = null;
        } else {
            article = articleData;
        }
        Map extraValues;
        if ((defaults & 4) != 0) {
            extraValues = null;
        } else {
            extraValues = extras;
        }
        // An empty screen name logs nothing at all.
        if (screenName.length() != 0) {
            Map attributes = new LinkedHashMap<>();
            String screenType = screenName;
            // Known names are matched case-insensitively and mapped to one canonical type, so
            // "SEARCH_RESULT" becomes "Search". Any other name is kept exactly as given and falls
            // to the default case below, which adds no typed attributes.
            switch (screenName.toLowerCase(Locale.ROOT)) {
                case "search":
                case "search_result":
                    screenType = "Search";
                    break;
                case "videos":
                case "video":
                    screenType = "Video";
                    break;
                case "package":
                case "topic":
                    screenType = "Package";
                    break;
                case "article":
                    screenType = "Article";
                    break;
                case "home":
                    screenType = "Home";
                    break;
                case "category":
                    screenType = "Category";
                    break;
                default:
                    break;
            }
            switch (screenType) {
                // Each typed case fills fixed keys from extras and uses a default when a value is
                // missing. For example, a missing search_results_count becomes "0" and a missing
                // search_type becomes "keyword". Extras values are cast to String.
                case "Search": {
                    String searchType = extraValues != null ? (String) extraValues.get("search_type") : null;
                    attributes.put("search_type", searchType != null ? searchType : "keyword");
                    String searchTerm = extraValues != null ? (String) extraValues.get("search_term") : null;
                    attributes.put("search_term", searchTerm != null ? searchTerm : "");
                    String resultsCount = extraValues != null ? (String) extraValues.get("search_results_count") : null;
                    attributes.put("search_results_count", resultsCount != null ? resultsCount : "0");
                    break;
                }
                case "Video": {
                    String videoTitle = extraValues != null ? (String) extraValues.get("video_title") : null;
                    attributes.put("video_title", videoTitle != null ? videoTitle : "");
                    String videoId = extraValues != null ? (String) extraValues.get("video_id") : null;
                    attributes.put("video_id", videoId != null ? videoId : "");
                    break;
                }
                case "Category": {
                    String categoryName = extraValues != null ? (String) extraValues.get("category_name") : null;
                    attributes.put("category_name", categoryName != null ? categoryName : "");
                    String categoryEnName = extraValues != null ? (String) extraValues.get("category_en_name") : null;
                    attributes.put("category_en_name", categoryEnName != null ? categoryEnName : "");
                    break;
                }
                case "Package": {
                    String packageTitle = extraValues != null ? (String) extraValues.get("package_title") : null;
                    attributes.put("package_title", packageTitle != null ? packageTitle : "");
                    String packageId = extraValues != null ? (String) extraValues.get("package_id") : null;
                    attributes.put("package_id", packageId != null ? packageId : "");
                    break;
                }
                // Article attributes come only from articleData and use toString, so values need
                // not be Strings. The article_title value is stored under the article_name key.
                case "Article": {
                    if (article == null) {
                        break;
                    }
                    Object articleId = article.get("article_id");
                    String articleIdText = articleId != null ? articleId.toString() : null;
                    attributes.put("article_id", articleIdText != null ? articleIdText : "");
                    Object articleTitle = article.get("article_title");
                    String articleTitleText = articleTitle != null ? articleTitle.toString() : null;
                    attributes.put("article_name", articleTitleText != null ? articleTitleText : "");
                    Object publishDate = article.get("publish_date");
                    String publishDateText = publishDate != null ? publishDate.toString() : null;
                    if (publishDateText == null) {
                        publishDateText = "";
                    }
                    // Dates longer than 10 characters are cut to their first 10; shorter or empty
                    // values are stored unchanged.
                    attributes.put("publish_date",
                            publishDateText.length() > 10 ? StringExtensions.take(10, publishDateText) : publishDateText);
                    Object articleTag = article.get("article_tag");
                    String articleTagText = articleTag != null ? articleTag.toString() : null;
                    if (articleTagText == null) {
                        articleTagText = "";
                    }
                    String contentTags;
                    // Blank tags give "[]". Otherwise the comma-separated tags are trimmed,
                    // single-quoted and joined with commas, so "a, b" becomes "['a','b']".
                    if (StringExtensions.isBlank(articleTagText)) {
                        contentTags = "[]";
                    } else {
                        Iterable tags = StringExtensions.split(articleTagText, new String[]{","}, 6);
                        ArrayList quotedTags = new ArrayList<>(IterableExtensions.collectionSizeOrDefault(tags, 10));
                        Iterator iterator = tags.iterator();
                        while (iterator.hasNext()) {
                            quotedTags.add("'" + StringExtensions.trim((String) iterator.next()).toString() + "'");
                        }
                        contentTags = StringConcat.concat("[",
                                CollectionExtensions.joinToString(quotedTags, ",", null, null, 0, null, 62), "]");
                    }
                    attributes.put("content_tags", contentTags);
                    Object categoryName = article.get("category_name");
                    String categoryNameText = categoryName != null ? categoryName.toString() : null;
                    attributes.put("category_name", categoryNameText != null ? categoryNameText : "");
                    Object categoryEnName = article.get("category_en_name");
                    String categoryEnNameText = categoryEnName != null ? categoryEnName.toString() : null;
                    attributes.put("category_en_name", categoryEnNameText != null ? categoryEnNameText : "");
                    break;
                }
                default:
                    break;
            }
            // Extras are copied only for keys not set above. Typed values therefore win, for
            // example category_name from articleData over category_name in extras.
            if (extraValues != null) {
                for (Map.Entry entry : (Set<Map.Entry>) extraValues.entrySet()) {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (!attributes.containsKey(key)) {
                        attributes.put(key, value);
                    }
                }
            }
            // An empty attribute map is sent as null instead.
            if (!attributes.isEmpty()) {
                attributesOrNull = attributes;
            }
            // With no MParticle instance the screen event is silently dropped.
            MParticle mParticle = MParticle.getInstance();
            if (mParticle != null) {
                mParticle.logScreen(screenType, attributesOrNull);
            }
        }
    }

    /**
     * Packs each pair of floats into one long, the first float in the high 32 bits and the second
     * in the low 32 bits. Bit 2 of flags makes the start's second value 0 instead of mainAxisSize.
     * For example, mainAxisSize 100 with flags 0 gives a start of (0, 100) and an end of (0,
     * +infinity).
     */
    public static GradientSpec createPositionedList(List list, float mainAxisSize,
                                           int flags) {
        float startY = (flags & 2) != 0 ? 0.0F : mainAxisSize;
        long start = (long) Float.floatToRawIntBits(0.0F) << 32
                | Float.floatToRawIntBits(startY) & 4294967295L;
        long end = (long) Float.floatToRawIntBits(0.0F) << 32
                | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 4294967295L;
        return new GradientSpec(list, start, end);
    }

    /**
     * Returns fixed defaults that expire 3,600,000 ms (one hour) after the current wall-clock
     * time; timeProvider is not read.
     */
    public static CachedSettings createRequestConfig(TimeProvider timeProvider) {
        SessionLimits sessionLimits = new SessionLimits(8);
        FeatureFlags featureFlags = new FeatureFlags(true, false, false);
        long expiresAt = System.currentTimeMillis() + 3600000L;
        return new CachedSettings(expiresAt, sessionLimits, featureFlags, 10.0d, 1.2d, 60);
    }

    /**
     * The first size becomes adSize (null for an empty list) and all sizes are copied into
     * adSizes. The publisher id is applied before the custom params.
     */
    public static AdUnitRequest buildBannerRequest(String adUnitId, List sizes,
                                  Map params) {
        AdUnitRequestBuilder builder = new AdUnitRequestBuilder(adUnitId, ImmutableLists.of(RequestFormat.BANNER));
        builder.adSize = (BannerSize) CollectionExtensions.firstOrNull(sizes);
        builder.adSizes = CollectionExtensions.toMutableList(sizes);
        return ((AdUnitRequestBuilder) applyParams(applyPublisherId(builder), adUnitId, params)).build();
    }

    /**
     * NATIVE is always requested. BANNER, adSize and adSizes are added only when sizes is
     * non-empty, so an empty list yields a native-only request with no size set.
     */
    public static AdUnitRequest buildNativeRequest(String adUnitId, List sizes,
                                         Map params) {
        ListBuilder formatsBuilder = ImmutableLists.builder();
        formatsBuilder.add(RequestFormat.NATIVE);
        if (!sizes.isEmpty()) {
            formatsBuilder.add(RequestFormat.BANNER);
        }
        List<Object> formats = formatsBuilder.build();
        AdUnitRequestBuilder builder = new AdUnitRequestBuilder(adUnitId, formats);
        if (!sizes.isEmpty()) {
            builder.adSize = (BannerSize) CollectionExtensions.firstOrNull(sizes);
            builder.adSizes = CollectionExtensions.toMutableList(sizes);
        }
        return ((AdUnitRequestBuilder) applyParams(applyPublisherId(builder), adUnitId, params)).build();
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        // Matches purely on the runtime class name's package prefix, so subclasses in other
        // packages do not match.
        return StringMatching.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public void reset(ResettableItems items) {
        items.clear();
    }

    @Override
    public float getMinValue() {
        return 0.0f;
    }

    /**
     * For a LiteMessage subclass, asks its default instance for the schema through
     * dynamicMethod(3). A failure is passed to Failures.runtimeError, and any other class goes to
     * CoroutineErrors.illegalArgument. null is returned if those calls come back normally.
     */
    @Override
    public MessageSchemaInfo getMessageInfo(Class cls) {
        if (LiteMessage.class.isAssignableFrom(cls)) {
            try {
                return (MessageSchemaInfo) LiteMessage.defaultInstance(cls.asSubclass(LiteMessage.class)).dynamicMethod(3);
            } catch (Exception exception) {
                Failures.runtimeError("Unable to get message info for ".concat(cls.getName()), exception);
                return null;
            }
        }
        CoroutineErrors.illegalArgument("Unsupported message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public boolean isSupported(Class cls) {
        return LiteMessage.class.isAssignableFrom(cls);
    }

    /**
     * Only the suppressed exception is logged, at WARNING level; thrown is not read.
     */
    @Override
    public void suppress(Closeable closeable,
                  Throwable thrown,
                  Throwable suppressed) {
        CloseLogging.logger.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, suppressed);
    }

    /**
     * A null provider uses the default provider search, and NoSuchAlgorithmException propagates
     * when no provider offers the algorithm.
     */
    @Override
    public Object getInstance(String algorithm,
                    Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return Signature.getInstance(algorithm);
        }
        return Signature.getInstance(algorithm, provider);
    }

    /**
     * Fetches the Executor registered under the ExecutorQualifier key and wraps it as a
     * dispatcher.
     */
    @Override
    public Object create(ComponentLookup container) {
        Object executor = container.get(new QualifiedKey(ExecutorQualifier.class, Executor.class));
        return DispatcherUtils.fromExecutor((Executor) executor);
    }

    /**
     * Only Ltr passes false as the last placeItems argument; any other direction passes true.
     * arrangeVertically always passes false, the same as Ltr.
     */
    @Override
    public void arrangeHorizontally(UnitDensity density,
                  int totalSize,
                  int[] sizes,
                  ReadingDirection direction,
                  int[] outPositions) {
        if (direction == ReadingDirection.Ltr) {
            CoroutineUtils.placeItems(totalSize, sizes, outPositions, false);
            return;
        }
        CoroutineUtils.placeItems(totalSize, sizes, outPositions, true);
    }

    /**
     * Never reports two values as equivalent, not even the same instance.
     */
    @Override
    public boolean isEquivalent(Object first,
                     Object second) {
        return false;
    }

    /**
     * Only null passes the Void cast, and any other input throws ClassCastException; the result is
     * an already completed TRUE.
     */
    @Override
    public FutureResult apply(Object input) {
        Void unused = (Void) input;
        return FutureUtils.immediate(Boolean.TRUE);
    }

    /**
     * Walks up the superclass chain until it finds a class whose simple name is OpenSSLSocketImpl,
     * and builds the adapter for that class. Running past the top of the hierarchy throws
     * AssertionError naming the original socket class.
     */
    @Override
    public SslSocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException {
        Class cls;
        Class socketClass = cls = socket.getClass();
        while (!cls.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            if (cls == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new OpenSslSocketAdapter(cls);
    }

    /**
     * Ignores the JSON and always returns the fixed defaults from createRequestConfig.
     */
    @Override
    public CachedSettings buildFromJson(TimeProvider timeProvider, JSONObject jSONObject) {
        return ProfileType.createRequestConfig(timeProvider);
    }

    @Override
    public void arrangeVertically(UnitDensity density,
                  int totalSize,
                  int[] sizes,
                  int[] outPositions) {
        CoroutineUtils.placeItems(totalSize, sizes, outPositions, false);
    }

    /**
     * Kind 10 subscribes a SecondarySubscription under SECONDARY, and every other kind subscribes
     * a PrimarySubscription under PRIMARY. A source of the wrong type throws ClassCastException.
     */
    @Override
    public void attach(EventScope scope,
                  EventSource source) {
        switch (this.kind) {
            case 10: {
                SecondarySource secondarySource = (SecondarySource) source;
                scope.events.subscribe(EventKeys.SECONDARY, new SecondarySubscription(secondarySource, null));
                return;
            }
            default: {
                PrimarySource primarySource = (PrimarySource) source;
                scope.events.subscribe(EventKeys.PRIMARY, new PrimarySubscription(primarySource, null));
                return;
            }
        }
    }

    /**
     * Depends only on the runtime class, not on kind.
     */
    public boolean isSpecialKind() {
        return this instanceof SpecialKind;
    }

    /**
     * Adds one point at x with a second value of 0; y and extra are ignored.
     */
    public void emitPoint(float x,
                  float y,
                  float extra,
                  PointSink sink) {
        sink.add(x, 0.0f);
    }

    /**
     * Kinds 7 and 22 return fixed names, and any other kind uses Object's default identity string.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                return "ML_DSA_65";
            case 22:
                return "Arrangement#SpaceAround";
            default:
                return super.toString();
        }
    }

    /**
     * Shared singletons, one per kind byte; the KindHandler fields are built from kind bytes in
     * the same way.
     */
    public static final ProfileType KIND_2 = new ProfileType((byte) 2);
    public static final ProfileType KIND_3 = new ProfileType((byte) 3);
    public static final ProfileType KIND_4 = new ProfileType((byte) 4);
    public static final ProfileType KIND_5 = new ProfileType((byte) 5);
    public static final ProfileType ML_DSA_65 = new ProfileType((byte) 7);
    public static final ProfileType KIND_8 = new ProfileType((byte) 8);
    public static final ProfileType KIND_9 = new ProfileType((byte) 9);
    public static final ProfileType KIND_10 = new ProfileType((byte) 10);
    public static final ProfileType KIND_11 = new ProfileType((byte) 11);
    public static final KindHandler KIND_HANDLER_10 = new KindHandler((byte) 10);
    public static final KindHandler KIND_HANDLER_11 = new KindHandler((byte) 11);
    public static final KindHandler KIND_HANDLER_29 = new KindHandler((byte) 29);
    public static final ProfileType KIND_14 = new ProfileType((byte) 14);
    public static final ProfileType KIND_15 = new ProfileType((byte) 15);
    public static final ProfileType KIND_16 = new ProfileType((byte) 16);
    public static final ProfileType KIND_17 = new ProfileType((byte) 17);
    public static final ProfileType KIND_18 = new ProfileType((byte) 18);
    public static final ProfileType KIND_19 = new ProfileType((byte) 19);
    public static final ProfileType KIND_20 = new ProfileType((byte) 20);
}
