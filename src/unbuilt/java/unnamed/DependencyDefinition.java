/*
 * Builds dependency instances, plus a few composer and coroutine-context callbacks, with one
 * behaviour per variant, all through the single two-argument invoke. Most variants treat the first
 * argument as a scope, resolve each constructor argument with scope.get by class (sometimes under
 * a named qualifier), then construct and return the object. Variants 7 and 9 drive a composer and
 * return the unit result. Variants 12 and 13 build state or a combined array from the second
 * argument, and 14 to 16 are fold steps over context elements. The variant is fixed at
 * construction, so each instance always takes the same branch.
 */
package unnamed;

import android.app.Application;

public final class DependencyDefinition implements Action2 {
    // selects which definition this instance builds
    public final byte variant;

    /**
     * Selects variant 7, the content-rendering branch, whatever flags holds.
     */
    public DependencyDefinition(int flags) {
        this.variant = 7;
    }

    /**
     * Selects variant 9, the composer branch that opens and closes an empty group.
     */
    public DependencyDefinition(Action0 content) {
        this.variant = 9;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        UnitResult unit = UnitResult.INSTANCE;
        Object result = null;
        switch (this.variant) {
            case 0: {
                DiScope scope = (DiScope) first;
                return new NewsRepository((RemoteDataSource) scope.get(ReflectionHelper.kotlinClass(RemoteDataSource.class), null, null));
            }
            case 1: {
                DiScope scope = (DiScope) first;
                LocalDataSource localDataSource = (LocalDataSource) scope.get(ReflectionHelper.kotlinClass(LocalDataSource.class), null, null);
                Settings settings = (Settings) scope.get(ReflectionHelper.kotlinClass(Settings.class), null, null);
                return new FlowOwner(localDataSource, settings, (Analytics) scope.get(ReflectionHelper.kotlinClass(Analytics.class), null, null));
            }
            case 2: {
                DiScope scope = (DiScope) first;
                return new ConfigRepository((ConfigSource) scope.get(ReflectionHelper.kotlinClass(ConfigSource.class), null, null), (NewsRepository) scope.get(ReflectionHelper.kotlinClass(NewsRepository.class), null, null));
            }
            case 3:
                return new ToggleOwner();
            case 4: {
                DiScope scope = (DiScope) first;
                AdConfigProvider adConfigProvider = (AdConfigProvider) scope.get(ReflectionHelper.kotlinClass(AdConfigProvider.class), null, null);
                // The String is resolved under the envName qualifier rather than as an unqualified
                // String definition.
                NamedQualifier envQualifier = new NamedQualifier("envName");
                String envName = (String) scope.get(ReflectionHelper.kotlinClass(String.class), null, envQualifier);
                Application application;
                try {
                    // lets the lookup failure be caught here
                    if (false) {
                        throw (MissingDefinitionException) null;
                    }
                    // A missing Application definition is rethrown as a ConfigurationException
                    // whose message tells the caller to register the Android context.
                    application = (Application) scope.get(ReflectionHelper.kotlinClass(Application.class), null, null);
                } catch (MissingDefinitionException missing) {
                    throw new ConfigurationException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
                }
                return new AdManager(adConfigProvider, envName, application);
            }
            case 5:
                return new SessionStore(0);
            case 6: {
                DiScope scope = (DiScope) first;
                return new ConfigProvider((ConfigStore) scope.get(ReflectionHelper.kotlinClass(ConfigStore.class), null, null));
            }
            case 7: {
                UiComposer composer = (UiComposer) first;
                // Renders content with the received composer and returns unit; the second argument
                // is not read in this branch.
                StringUtils.renderContent(composer, RecomposeHelper.updateChangedFlags(1));
                return unit;
            }
            case 8: {
                DiScope scope = (DiScope) first;
                return new SettingsRepository((Settings) scope.get(ReflectionHelper.kotlinClass(Settings.class), null, null));
            }
            case 9: {
                int changedFlags = (Integer) second;
                // changed is false only when the low two bits equal 2; for example, flags 2 gives
                // false and flags 3 gives true, while bit 1 is passed to shouldExecute on its own.
                boolean changed = (changedFlags & 3) != 2;
                UiComposerImpl composer = (UiComposerImpl) first;
                if (composer.shouldExecute(changedFlags & 1, changed)) {
                    composer.startReplaceableGroup(-1898935198);
                    composer.endGroup(false);
                } else {
                    // When shouldExecute refuses, skipToGroupEnd runs instead of emitting the
                    // empty group.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10:
                return new ArticleMapper();
            case 11: {
                DiScope scope = (DiScope) first;
                return new TaboolaViewModel((CacheProvider) scope.get(ReflectionHelper.kotlinClass(CacheProvider.class), null, null));
            }
            case 12: {
                StateContext stateContext = (StateContext) second;
                // Builds state from a snapshot of the source, passing true only when the
                // orientation value is Vertical.
                return FlowFactory.createState(stateContext.source.snapshot(), (ScrollOrientation) stateContext.orientation.getValue() == ScrollOrientation.Vertical);
            }
            case 13: {
                Object[] items = new Object[2];
                DefinitionScope definitionScope = (DefinitionScope) first;
                ResolveParams resolveParams = (ResolveParams) second;
                // The text and the id, the id wrapped in a LongHolder, are resolved in that order
                // and combined as a two-element array.
                items[0] = Resolvers.resolve(resolveParams.text, Resolvers.STRING_RESOLVER, definitionScope);
                items[1] = Resolvers.resolve(new LongHolder(resolveParams.id), Resolvers.LONG_RESOLVER, definitionScope);
                return FlowFactory.combineArray(items);
            }
            case 14: {
                ContextElement element = (ContextElement) second;
                if (element instanceof ContextThreadElement) {
                    // Counts thread elements. A non-Integer accumulator counts as 1 and so becomes
                    // 2, an accumulator of 0 is replaced by the element itself, and any other
                    // count n becomes n + 1; for example, 3 becomes 4. Elements of other types
                    // leave the accumulator unchanged.
                    Integer count = first instanceof Integer ? (Integer) first : null;
                    int intValue;
                    if (count != null) {
                        intValue = count;
                    } else {
                        intValue = 1;
                    }
                    if (intValue == 0) {
                        first = element;
                    } else {
                        first = intValue + 1;
                    }
                }
                return first;
            }
            case 15: {
                ContextThreadElement threadElement = (ContextThreadElement) first;
                ContextElement element = (ContextElement) second;
                // Keeps the first thread element seen: a non-null accumulator is returned as is,
                // otherwise a matching element becomes the result and anything else yields null.
                if (threadElement != null) {
                    result = threadElement;
                } else if (element instanceof ContextThreadElement) {
                    result = (ContextThreadElement) element;
                }
                return result;
            }
            case 16: {
                ThreadContextState threadContextState = (ThreadContextState) first;
                ContextElement element = (ContextElement) second;
                if (element instanceof ContextThreadElement) {
                    ContextThreadElement threadElement = (ContextThreadElement) element;
                    // Stores each thread element's context value and the element itself at the
                    // same index, then advances the index. Both arrays need room for every thread
                    // element, or the store throws ArrayIndexOutOfBoundsException.
                    Object updateThreadContext = threadElement.updateThreadContext(threadContextState.context);
                    Object[] values = threadContextState.values;
                    int index = threadContextState.index;
                    values[index] = updateThreadContext;
                    threadContextState.elements[index] = threadElement;
                    threadContextState.index = index + 1;
                }
                return threadContextState;
            }
            case 17: {
                DiScope scope = (DiScope) first;
                // The API service is resolved under the AppHttpClient qualifier; cases 18 and 28
                // use the same qualifier.
                NamedQualifier clientQualifier = new NamedQualifier("AppHttpClient");
                return new TopicRemoteSource((ApiService) scope.get(ReflectionHelper.kotlinClass(ApiService.class), null, clientQualifier));
            }
            case 18: {
                DiScope scope = (DiScope) first;
                NamedQualifier clientQualifier = new NamedQualifier("AppHttpClient");
                return new FeedRemoteSource((ApiService) scope.get(ReflectionHelper.kotlinClass(ApiService.class), null, clientQualifier));
            }
            case 19: {
                DiScope scope = (DiScope) first;
                int keyValue = TopicKeyHolder.VALUE;
                TopicRemoteSource topicRemoteSource = (TopicRemoteSource) scope.get(ReflectionHelper.kotlinClass(TopicRemoteSource.class), null, null);
                return new PagedFeedLoader(topicRemoteSource);
            }
            case 20: {
                DiScope scope = (DiScope) first;
                int keyValue = FeedKeyHolder.VALUE;
                FeedRemoteSource feedRemoteSource = (FeedRemoteSource) scope.get(ReflectionHelper.kotlinClass(FeedRemoteSource.class), null, null);
                return new EntryLoader(feedRemoteSource);
            }
            case 21: {
                DiScope scope = (DiScope) first;
                return new PagedFeedUseCase((PagedFeedLoader) scope.get(ReflectionHelper.kotlinClass(PagedFeedLoader.class), null, null));
            }
            case 22: {
                DiScope scope = (DiScope) first;
                return new EntryUseCase((EntryLoader) scope.get(ReflectionHelper.kotlinClass(EntryLoader.class), null, null));
            }
            case 23: {
                DiScope scope = (DiScope) first;
                DiParameters parameters = (DiParameters) second;
                // Positional parameters 0 and 1 must both be Strings and are passed to
                // FeedRepository in that order, followed by the resolved use case and cache.
                String firstParam = (String) parameters.get(0, ReflectionHelper.kotlinClass(String.class));
                String secondParam = (String) parameters.get(1, ReflectionHelper.kotlinClass(String.class));
                PagedFeedUseCase pagedFeedUseCase = (PagedFeedUseCase) scope.get(ReflectionHelper.kotlinClass(PagedFeedUseCase.class), null, null);
                return new FeedRepository(firstParam, secondParam, pagedFeedUseCase, (EntryCache) scope.get(ReflectionHelper.kotlinClass(EntryCache.class), null, null));
            }
            case 24: {
                DiScope scope = (DiScope) first;
                DiParameters parameters = (DiParameters) second;
                String firstParam = (String) parameters.get(0, ReflectionHelper.kotlinClass(String.class));
                return new EntryRepository(firstParam, (EntryUseCase) scope.get(ReflectionHelper.kotlinClass(EntryUseCase.class), null, null));
            }
            case 25: {
                DiScope scope = (DiScope) first;
                return new ReportRepository((RemoteDataSource) scope.get(ReflectionHelper.kotlinClass(RemoteDataSource.class), null, null), (ReportSource) scope.get(ReflectionHelper.kotlinClass(ReportSource.class), null, null));
            }
            case 26:
                return new ReportStore();
            case 27: {
                DispatchFunction dispatchFunction = DispatchHolder.INSTANCE;
                // Forwards the first argument to the shared dispatch function and returns unit.
                dispatchFunction.invoke(first);
                return unit;
            }
            case 28: {
                DiScope scope = (DiScope) first;
                NamedQualifier clientQualifier = new NamedQualifier("AppHttpClient");
                return new VideoFocusRepository((ApiService) scope.get(ReflectionHelper.kotlinClass(ApiService.class), null, clientQualifier));
            }
            default: {
                // Serves variant 29 and any other unmatched value, wrapping the resolved video
                // repository.
                DiScope scope = (DiScope) first;
                int keyValue = VideoKeyHolder.VALUE;
                VideoFocusRepository videoFocusRepository = (VideoFocusRepository) scope.get(ReflectionHelper.kotlinClass(VideoFocusRepository.class), null, null);
                return new ResultWrapper(videoFocusRepository);
            }
        }
    }

    /**
     * Lets the caller choose any branch directly by its variant number.
     */
    public DependencyDefinition(byte variant) {
        this.variant = variant;
    }
}
