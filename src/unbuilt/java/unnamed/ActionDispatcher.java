/*
 * Packs many unrelated one-argument function bodies into one SuspendFunction1, and the variant
 * byte fixed at construction chooses which body invoke runs. Several bodies fill a
 * ComponentRegistry with Definitions under the default qualifier. Others nudge attached layout
 * nodes, popups or semantics builders, build window params, filter text-processing activities,
 * script a keyframe animation, clip and draw, read topic rows from a database, or wrap a lazy
 * value in a MutableState. Most bodies return Unit.INSTANCE and a few return a computed value or
 * null. Variant 14 throws, and any byte outside 0 to 28 falls to the default body.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.compose.ui.window.PopupLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ActionDispatcher implements SuspendFunction1 {
    // Selects which of the function bodies in invoke is run
    public final byte variant;

    /**
     * Any byte is accepted here and invoke checks nothing up front, so a value outside 0 to 28
     * silently selects the default body, which casts its argument to Holder21.
     */
    public ActionDispatcher(byte variant) {
        this.variant = variant;
    }

    /**
     * The marker is neither stored nor read; every instance built this way gets variant 14, so
     * each call to invoke throws the error that Errors.create makes from its argument.
     */
    public ActionDispatcher(FailureMarker marker) {
        this.variant = (byte) 14;
    }

    /**
     * Each branch casts obj to the type it needs without checking first, so an argument of another
     * type fails with ClassCastException. The getClass() calls that follow many casts throw
     * NullPointerException for a null argument before any other work is done.
     */
    @Override // unnamed.SuspendFunction1
    public final Object invoke(Object obj) {
        // Shared return value for every body that only has side effects.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                ComponentRegistry componentRegistry = (ComponentRegistry) obj;
                // Null check: a null registry fails here before any definition is built.
                componentRegistry.getClass();
                // Five definitions, all with the default qualifier, a null third argument and
                // EmptySessionState; they differ in class, LambdaFactory byte (18 to 22 in order)
                // and scope. Singleton ones are wrapped in Registration, while the one
                // Factory-scoped class, RealtimeNewsSync, is wrapped in FactoryRegistration.
                Definition definition = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(PushTokenRegistrar.class), null, new LambdaFactory((byte) 18), Scope.Singleton, EmptySessionState.INSTANCE);
                componentRegistry.register(new Registration(definition));
                Definition definition2 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(UserTokenHandler.class), null, new LambdaFactory((byte) 19), Scope.Singleton, EmptySessionState.INSTANCE);
                componentRegistry.register(new Registration(definition2));
                Definition definition3 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(RealtimeNewsSync.class), null, new LambdaFactory((byte) 20), Scope.Factory, EmptySessionState.INSTANCE);
                componentRegistry.register(new FactoryRegistration(definition3));
                Definition definition4 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(PushTokenSyncer.class), null, new LambdaFactory((byte) 21), Scope.Singleton, EmptySessionState.INSTANCE);
                componentRegistry.register(new Registration(definition4));
                Definition definition5 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(RealtimeNewsRepository.class), null, new LambdaFactory((byte) 22), Scope.Singleton, EmptySessionState.INSTANCE);
                componentRegistry.register(new Registration(definition5));
                return unit;
            case 1:
                ComposeViewHolder composeViewHolder = (ComposeViewHolder) obj;
                // A detached holder is skipped without refreshing semantics and still yields Unit.
                if (composeViewHolder.isAttached()) {
                    composeViewHolder.view.refreshSemantics();
                }
                return unit;
            case 2:
                ComponentRegistry componentRegistry2 = (ComponentRegistry) obj;
                componentRegistry2.getClass();
                // Same pattern as case 0 with LambdaFactory bytes 23 to 26: two singletons, then
                // ApiClientHolder as a FactoryRegistration, while TopicStoreHolder, also
                // Factory-scoped, goes through ModuleHelper.addFactory instead of a direct
                // register call.
                Definition definition6 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(CategoryFeedLoaderHolder.class), null, new LambdaFactory((byte) 23), Scope.Singleton, EmptySessionState.INSTANCE);
                componentRegistry2.register(new Registration(definition6));
                Definition definition7 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(ArticleStoreHolder.class), null, new LambdaFactory((byte) 24), Scope.Singleton, EmptySessionState.INSTANCE);
                componentRegistry2.register(new Registration(definition7));
                Definition definition8 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(ApiClientHolder.class), null, new LambdaFactory((byte) 25), Scope.Factory, EmptySessionState.INSTANCE);
                componentRegistry2.register(new FactoryRegistration(definition8));
                Definition definition9 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(TopicStoreHolder.class), null, new LambdaFactory((byte) 26), Scope.Factory, EmptySessionState.INSTANCE);
                ModuleHelper.addFactory(definition9, componentRegistry2);
                return unit;
            case 3:
                ParamsHolder paramsHolder = (ParamsHolder) obj;
                int i = Constants.VALUE;
                paramsHolder.getClass();
                // Stays null unless the holder has a value under PARAMS_KEY, so in that case
                // callers get null rather than Unit.
                WindowParams windowParams = null;
                // Context and density are looked up even when no params are present; they only
                // matter once codec is non-null.
                Context context = (Context) CollectionsUtil.get(paramsHolder, Keys.CONTEXT_KEY);
                DensityHolder density = (DensityHolder) CollectionsUtil.get(paramsHolder, LocalKeys.DENSITY_KEY);
                Params2 codec = (Params2) CollectionsUtil.get(paramsHolder, ModifierKeys.PARAMS_KEY);
                if (codec != null) {
                    // Combines both looked-up values with the codec's packedValue and spec.
                    windowParams = new WindowParams(context, density, codec.packedValue, codec.spec);
                }
                return windowParams;
            case 4:
                LayoutNode layoutNode = (LayoutNode) obj;
                // Cases 4 to 10 share one shape: the node is touched only while attached, so a
                // detached node is left alone and Unit is still returned.
                if (layoutNode.isAttached()) {
                    LayoutNode.requestRemeasure(layoutNode, false, 7);
                }
                return unit;
            case 5:
                LayoutNode layoutNode2 = (LayoutNode) obj;
                if (layoutNode2.isAttached()) {
                    // Same guard as case 4, with a relayout requested in place of a remeasure.
                    LayoutNode.requestRelayout(layoutNode2, false, 7);
                }
                return unit;
            case 6:
                LayoutNode layoutNode3 = (LayoutNode) obj;
                if (layoutNode3.isAttached()) {
                    // Invalidates the whole subtree under an attached node.
                    layoutNode3.invalidateSubtree();
                }
                return unit;
            case 7:
                LayoutNode layoutNode4 = (LayoutNode) obj;
                // Cases 7 and 8 run identical bodies, both asking for a lookahead relayout with
                // false.
                if (layoutNode4.isAttached()) {
                    layoutNode4.requestLookaheadRelayout(false);
                }
                return unit;
            case 8:
                LayoutNode layoutNode5 = (LayoutNode) obj;
                if (layoutNode5.isAttached()) {
                    layoutNode5.requestLookaheadRelayout(false);
                }
                return unit;
            case 9:
                LayoutNode layoutNode6 = (LayoutNode) obj;
                // Cases 9 and 10 likewise run identical bodies, both asking for a lookahead
                // remeasure.
                if (layoutNode6.isAttached()) {
                    layoutNode6.requestLookaheadRemeasure(false);
                }
                return unit;
            case 10:
                LayoutNode layoutNode7 = (LayoutNode) obj;
                if (layoutNode7.isAttached()) {
                    layoutNode7.requestLookaheadRemeasure(false);
                }
                return unit;
            case 11:
                Placeable placeable = (Placeable) obj;
                placeable.getClass();
                // Returns Boolean TRUE while the placeable is not placed and FALSE once it is,
                // after a null check.
                return Boolean.valueOf(!placeable.isPlaced());
            case 12:
                // Cases 12 and 13 only cast: a wrong type throws, null passes through, and Unit is
                // returned.
                Holder12 holder12 = (Holder12) obj;
                return unit;
            case 13:
                Holder13 holder13 = (Holder13) obj;
                return unit;
            case 14:
                // Never returns normally, so no Unit is produced for this variant.
                throw Errors.create(obj);
            case 15:
                // Cases 15 and 16 differ from 12 and 13 only by also rejecting null through
                // getClass().
                Holder15 holder15 = (Holder15) obj;
                holder15.getClass();
                return unit;
            case 16:
                Holder16 holder16 = (Holder16) obj;
                holder16.getClass();
                return unit;
            case 17:
                PopupLayout popupLayout = (PopupLayout) obj;
                ActionDispatcher actionDispatcher = PopupLayout.E;
                // r() is called only while the popup is attached to a window; otherwise the body
                // does nothing but return Unit.
                if (popupLayout.isAttachedToWindow()) {
                    popupLayout.r();
                }
                return unit;
            case 18:
                ((Context) obj).getClass();
                // After the Context null check, returns EmptySessionState.INSTANCE rather than
                // Unit.
                return EmptySessionState.INSTANCE;
            case 19:
                Context context2 = (Context) obj;
                // Asks PackageManager, with no flags, for every activity that handles
                // ACTION_PROCESS_TEXT on text/plain.
                List<ResolveInfo> activities = context2.getPackageManager().queryIntentActivities(new Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0);
                // Sized to the query result, since at most that many entries survive, and kept
                // entries stay in PackageManager's order. Example: three matches, one in this
                // package, one exported with no permission and one exported needing an ungranted
                // permission, yield a list of the first two.
                ArrayList allowed = new ArrayList(activities.size());
                int size = activities.size();
                for (int index = 0; index < size; index++) {
                    ResolveInfo resolveInfo = activities.get(index);
                    // Activities from this app's own package are always kept. Others are kept only
                    // if exported and either need no permission or this app holds it.
                    if (context2.getPackageName().equals(resolveInfo.activityInfo.packageName) || (resolveInfo.activityInfo.exported && (resolveInfo.activityInfo.permission == null || context2.checkSelfPermission(resolveInfo.activityInfo.permission) == PackageManager.PERMISSION_GRANTED))) {
                        allowed.add(resolveInfo);
                    }
                }
                // An empty query result gives an empty list, never null.
                return allowed;
            case 20:
                Animator animatorSet = (Animator) obj;
                // Total length is 6000 ms. The value climbs 90 degrees per quarter, each step
                // taking 300 ms and then holding 1200 ms: for example 90 at 1500, 180 at 1800 held
                // to 3000, and 360 from 4800 to 6000.
                animatorSet.durationMillis = 6000;
                // Only this first keyframe sets an easing; the later ones keep whatever at() gives
                // them.
                animatorSet.at(Float.valueOf(90.0f), 300).easing = MathUtils.DEFAULT_EASING;
                animatorSet.at(Float.valueOf(90.0f), 1500);
                animatorSet.at(Float.valueOf(180.0f), 1800);
                animatorSet.at(Float.valueOf(180.0f), 3000);
                animatorSet.at(Float.valueOf(270.0f), 3300);
                animatorSet.at(Float.valueOf(270.0f), 4500);
                animatorSet.at(Float.valueOf(360.0f), 4800);
                animatorSet.at(Float.valueOf(360.0f), 6000);
                return unit;
            case 21:
                Builder builder = (Builder) obj;
                Config config = Config.DEFAULT;
                Property[] properties = SemanticsDelegates.PROPERTIES;
                SemanticsKey key = SemanticsKeys.PROPERTY_KEY;
                Property property = SemanticsDelegates.PROPERTIES[1];
                key.getClass();
                // Stores Config.DEFAULT under PROPERTY_KEY once the key has passed the null check.
                builder.set(key, config);
                return unit;
            case 22:
                ComponentRegistry componentRegistry3 = (ComponentRegistry) obj;
                componentRegistry3.getClass();
                // Four video definitions built with ProviderFactory bytes 15 to 18. The first
                // three are singleton Registrations, and VideoPlayerHolder, which is
                // Factory-scoped, goes through ModuleHelper.addFactory.
                Definition definition10 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(VideoSyncHolder.class), null, new ProviderFactory((byte) 15), Scope.Singleton, EmptySessionState.INSTANCE);
                componentRegistry3.register(new Registration(definition10));
                Definition definition11 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(VideoStateHolder.class), null, new ProviderFactory((byte) 16), Scope.Singleton, EmptySessionState.INSTANCE);
                componentRegistry3.register(new Registration(definition11));
                Definition definition12 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(VideoApiHolder.class), null, new ProviderFactory((byte) 17), Scope.Singleton, EmptySessionState.INSTANCE);
                componentRegistry3.register(new Registration(definition12));
                Definition definition13 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(VideoPlayerHolder.class), null, new ProviderFactory((byte) 18), Scope.Factory, EmptySessionState.INSTANCE);
                ModuleHelper.addFactory(definition13, componentRegistry3);
                return unit;
            case 23:
                Runnable2 runnable2 = (Runnable2) obj;
                DrawContext drawContext = runnable2.scope.drawContext;
                // Size is captured before any change so the finally block can pass it back to
                // DrawHelper.restore.
                long previousSize = drawContext.getSize();
                // The save must come before the clip so that the restore in finally pairs with it.
                drawContext.getCanvas().save();
                // The clip keeps everything at y 0 and below, unbounded to the left, right and
                // bottom, so only content drawn above the top edge is cut.
                try {
                    ((DrawTransform) drawContext.transform).clipRect(-Float.MAX_VALUE, 0.0F, Float.MAX_VALUE, Float.MAX_VALUE, 1);
                    runnable2.draw();
                } finally {
                    // Runs even if the clip or draw throws, so the earlier save is always paired
                    // with this restore.
                    DrawHelper.restore(drawContext, previousSize);
                }
                return unit;
            case 24:
                Float f = (Float) obj;
                f.getClass();
                AnimationSpec spec = AnimationSpecs.DEFAULT_SPEC;
                // Wraps the non-null start value and the default spec in a ValueAnimation, then in
                // an AnimationHolder.
                return new AnimationHolder(new ValueAnimation(f, spec, null, 12));
            case 25:
                SupportDatabase supportDatabase = (SupportDatabase) obj;
                supportDatabase.getClass();
                // Reads every row of read_topic_entity, in the order the query returns them, into
                // a list of TopicEntry; an empty table gives an empty list.
                Cursor statement = supportDatabase.prepare("SELECT * FROM read_topic_entity");
                try {
                    // Column positions are resolved once by name before stepping, so the loop
                    // reads by index only.
                    int topicIdIndex = ContextHelper.columnIndex(statement, "topicId");
                    int countIndex = ContextHelper.columnIndex(statement, "countTopicNews");
                    int insertedAtIndex = ContextHelper.columnIndex(statement, "insertedAt");
                    ArrayList topicEntries = new ArrayList();
                    while (statement.step()) {
                        // countTopicNews is read as a long and narrowed to int, so values outside
                        // the int range wrap; insertedAt stays a long.
                        topicEntries.add(new TopicEntry(statement.getText(topicIdIndex), (int) statement.getLong(countIndex), statement.getLong(insertedAtIndex)));
                    }
                    return topicEntries;
                } finally {
                    // Closes the statement whether stepping succeeds or throws.
                    statement.close();
                }
            case 26:
                ComponentRegistry componentRegistry4 = (ComponentRegistry) obj;
                componentRegistry4.getClass();
                // Four feed definitions with ProviderFactory bytes 20 to 23: two singletons,
                // FeedApiHolder as a FactoryRegistration and FeedPagerHolder through
                // ModuleHelper.addFactory.
                Definition definition14 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(NewsFeedRepository.class), null, new ProviderFactory((byte) 20), Scope.Singleton, EmptySessionState.INSTANCE);
                componentRegistry4.register(new Registration(definition14));
                Definition definition15 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(CategoryFeedLoader.class), null, new ProviderFactory((byte) 21), Scope.Singleton, EmptySessionState.INSTANCE);
                componentRegistry4.register(new Registration(definition15));
                Definition definition16 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(FeedApiHolder.class), null, new ProviderFactory((byte) 22), Scope.Factory, EmptySessionState.INSTANCE);
                componentRegistry4.register(new FactoryRegistration(definition16));
                Definition definition17 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(FeedPagerHolder.class), null, new ProviderFactory((byte) 23), Scope.Factory, EmptySessionState.INSTANCE);
                ModuleHelper.addFactory(definition17, componentRegistry4);
                return unit;
            case 27:
                LazyDelegate lazyDelegate = (LazyDelegate) obj;
                Object result = null;
                // Only LazyHolder is accepted; any other delegate is passed to LogcatLogger.fail and no
                // state is built for it.
                if (lazyDelegate instanceof LazyHolder) {
                    LazyHolder lazyHolder = (LazyHolder) lazyDelegate;
                    // A null value skips conversion and leaves result null, so the MutableState
                    // then wraps null; otherwise the value goes through the DEFAULT converter's
                    // transform.
                    if (lazyHolder.getValue() != null) {
                        Object value = lazyHolder.getValue();
                        value.getClass();
                        result = ((SuspendFunction1) Converters.DEFAULT.transform).invoke(value);
                    }
                    // A null state throws here, after any conversion has already run.
                    HolderState state = lazyHolder.getState();
                    state.getClass();
                    result = new MutableState(result, state);
                } else {
                    // If fail returns instead of throwing, null is returned for a delegate that is
                    // not a LazyHolder.
                    LogcatLogger.fail("Failed requirement.");
                }
                return result;
            case 28:
                ComponentRegistry componentRegistry5 = (ComponentRegistry) obj;
                componentRegistry5.getClass();
                // JsonSerializer and HttpClientHolder are bound only under their own classes.
                Definition definition18 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(JsonSerializer.class), null, new IdFactory((byte) 0), Scope.Singleton, EmptySessionState.INSTANCE);
                componentRegistry5.register(new Registration(definition18));
                Definition definition19 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(HttpClientHolder.class), null, new IdFactory((byte) 4), Scope.Singleton, EmptySessionState.INSTANCE);
                componentRegistry5.register(new Registration(definition19));
                // Each following definition is also bound under its secondary type
                Definition definition20 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(CacheRepositoryImpl.class), null, new IdFactory((byte) 5), Scope.Singleton, EmptySessionState.INSTANCE);
                // The same Registration object is registered under the implementation and then
                // mapped under the interface.
                Registration registration6 = new Registration(definition20);
                componentRegistry5.register(registration6);
                ClassRef classRef = ReflectionHelper.classRef(CacheRepository.class);
                // Records the interface on the definition as well as adding the map entry below.
                definition20.secondaryTypes.add(classRef);
                // The registry's map is fetched once and reused for all ten interface bindings.
                Map mappings = componentRegistry5.mappings;
                // The key joins the interface's HashKeys key and the default qualifier with ':'
                // separators. Map.put replaces any earlier entry under the same key, so the last
                // binding of an interface wins.
                mappings.put(new StringBuilder(HashKeys.keyOf(classRef)).append(':').append("").append(':').append(Qualifiers.DEFAULT).toString(), registration6);
                Definition definition22 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(SettingsRepositoryImpl.class), null, new IdFactory((byte) 6), Scope.Singleton, EmptySessionState.INSTANCE);
                Registration registration7 = new Registration(definition22);
                componentRegistry5.register(registration7);
                ClassRef classRef2 = ReflectionHelper.classRef(SettingsRepository.class);
                definition22.secondaryTypes.add(classRef2);
                mappings.put(new StringBuilder(HashKeys.keyOf(classRef2)).append(':').append("").append(':').append(Qualifiers.DEFAULT).toString(), registration7);
                Definition definition24 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(AnalyticsRepositoryImpl.class), null, new IdFactory((byte) 7), Scope.Singleton, EmptySessionState.INSTANCE);
                Registration registration8 = new Registration(definition24);
                componentRegistry5.register(registration8);
                ClassRef classRef3 = ReflectionHelper.classRef(AnalyticsRepository.class);
                definition24.secondaryTypes.add(classRef3);
                mappings.put(new StringBuilder(HashKeys.keyOf(classRef3)).append(':').append("").append(':').append(Qualifiers.DEFAULT).toString(), registration8);
                Definition definition26 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(AccountRepositoryImpl.class), null, new IdFactory((byte) 8), Scope.Singleton, EmptySessionState.INSTANCE);
                Registration registration9 = new Registration(definition26);
                componentRegistry5.register(registration9);
                ClassRef classRef4 = ReflectionHelper.classRef(AccountRepository.class);
                definition26.secondaryTypes.add(classRef4);
                mappings.put(new StringBuilder(HashKeys.keyOf(classRef4)).append(':').append("").append(':').append(Qualifiers.DEFAULT).toString(), registration9);
                // From here through BookmarkRepositoryImpl the factories are ProviderFactory bytes
                // 26 to 29, and the binding steps are unchanged.
                Definition definition28 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(AdsRepositoryImpl.class), null, new ProviderFactory((byte) 26), Scope.Singleton, EmptySessionState.INSTANCE);
                Registration registration10 = new Registration(definition28);
                componentRegistry5.register(registration10);
                ClassRef classRef5 = ReflectionHelper.classRef(AdsRepository.class);
                definition28.secondaryTypes.add(classRef5);
                mappings.put(new StringBuilder(HashKeys.keyOf(classRef5)).append(':').append("").append(':').append(Qualifiers.DEFAULT).toString(), registration10);
                Definition definition30 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(FeedRepositoryImpl.class), null, new ProviderFactory((byte) 27), Scope.Singleton, EmptySessionState.INSTANCE);
                Registration registration11 = new Registration(definition30);
                componentRegistry5.register(registration11);
                ClassRef classRef6 = ReflectionHelper.classRef(FeedRepository.class);
                definition30.secondaryTypes.add(classRef6);
                mappings.put(new StringBuilder(HashKeys.keyOf(classRef6)).append(':').append("").append(':').append(Qualifiers.DEFAULT).toString(), registration11);
                Definition definition32 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(TopicRepositoryImpl.class), null, new ProviderFactory((byte) 28), Scope.Singleton, EmptySessionState.INSTANCE);
                Registration registration12 = new Registration(definition32);
                componentRegistry5.register(registration12);
                ClassRef classRef7 = ReflectionHelper.classRef(TopicRepository.class);
                definition32.secondaryTypes.add(classRef7);
                mappings.put(new StringBuilder(HashKeys.keyOf(classRef7)).append(':').append("").append(':').append(Qualifiers.DEFAULT).toString(), registration12);
                Definition definition34 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(BookmarkRepositoryImpl.class), null, new ProviderFactory((byte) 29), Scope.Singleton, EmptySessionState.INSTANCE);
                Registration registration13 = new Registration(definition34);
                componentRegistry5.register(registration13);
                ClassRef classRef8 = ReflectionHelper.classRef(BookmarkRepository.class);
                definition34.secondaryTypes.add(classRef8);
                mappings.put(new StringBuilder(HashKeys.keyOf(classRef8)).append(':').append("").append(':').append(Qualifiers.DEFAULT).toString(), registration13);
                // Back to IdFactory, bytes 1 and 2, for the config and user repositories.
                Definition definition36 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(ConfigRepositoryImpl.class), null, new IdFactory((byte) 1), Scope.Singleton, EmptySessionState.INSTANCE);
                Registration registration14 = new Registration(definition36);
                componentRegistry5.register(registration14);
                ClassRef classRef9 = ReflectionHelper.classRef(ConfigRepository.class);
                definition36.secondaryTypes.add(classRef9);
                mappings.put(new StringBuilder(HashKeys.keyOf(classRef9)).append(':').append("").append(':').append(Qualifiers.DEFAULT).toString(), registration14);
                Definition definition38 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(UserRepositoryImpl.class), null, new IdFactory((byte) 2), Scope.Singleton, EmptySessionState.INSTANCE);
                Registration registration15 = new Registration(definition38);
                componentRegistry5.register(registration15);
                ClassRef classRef10 = ReflectionHelper.classRef(UserRepository.class);
                definition38.secondaryTypes.add(classRef10);
                mappings.put(new StringBuilder(HashKeys.keyOf(classRef10)).append(':').append("").append(':').append(Qualifiers.DEFAULT).toString(), registration15);
                // PendingRequest uses IdFactory byte 3 and gets no interface binding.
                Definition definition40 = new Definition(Qualifiers.DEFAULT, ReflectionHelper.classRef(PendingRequest.class), null, new IdFactory((byte) 3), Scope.Singleton, EmptySessionState.INSTANCE);
                componentRegistry5.register(new Registration(definition40));
                return unit;
            default:
                // Reached by every variant outside 0 to 28; null-checks the holder and returns
                // ResultFactory.create applied to its value.
                Holder21 holder21 = (Holder21) obj;
                holder21.getClass();
                Lambda lambda = Lambdas.DEFAULT;
                return ResultFactory.create(holder21.value);
        }
    }
}
