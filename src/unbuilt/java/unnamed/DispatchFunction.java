/*
 * Implements a one-argument function whose behaviour is chosen by caseIndex, so one class serves
 * many unrelated callbacks: UI node invalidation and detachment, map conversion, turning a route
 * segment into a regex, dependency module registration, plugin hook setup, string changes and type
 * checks. The byte constructor sets the index directly, while the RoutePattern constructor always
 * sets it to 12, the segment-to-regex case. invoke casts its argument to the type that case
 * expects, so a value of another type throws ClassCastException. It returns Unit.INSTANCE for
 * side-effect cases and a computed value for the rest.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class DispatchFunction implements SuspendFunction1 {
  /**
   * Set once at construction; any value outside 0 to 28 falls through to the default ResultEntry
   * filter.
   */
  public final byte caseIndex;

  public DispatchFunction(final byte caseIndex) {
    this.caseIndex = caseIndex;
  }

  /**
   * The routePattern argument is not stored; only the case index matters afterwards.
   */
  public DispatchFunction(final RoutePattern routePattern) {
    this.caseIndex = 12;
  }

  @Override
  public final Object invoke(final Object source) {
    Unit unit = Unit.INSTANCE;
    // Only case 26 uses this, to hold the query separator.
    String str = null;
    switch (this.caseIndex) {
      case 0: {
        final UiNode receiver = (UiNode) source;
        // The getClass() calls throughout act as null checks, throwing NullPointerException before
        // any work is done.
        receiver.getClass();
        UiNodes.invalidate(receiver);
        return unit;
      }
      case 1: {
        ((UiNode) source).detach();
        return unit;
      }
      case 2: {
        final Map input = (Map) source;
        input.getClass();
        // The result map is presized from the input size and keeps the input's iteration order,
        // e.g. {a=3, b=7} becomes {a=OffsetProvider(3), b=OffsetProvider(7)}, and an empty map
        // yields an empty map. A value that is not a Number throws ClassCastException.
        final LinkedHashMap linkedHashMap = new LinkedHashMap(MapUtils.mapCapacity(input.size()));
        for (final Map.Entry entry : (Set<Map.Entry>) input.entrySet()) {
          linkedHashMap.put(
              entry.getKey(), new OffsetProvider(((Number) entry.getValue()).intValue()));
        }
        return linkedHashMap;
      }
      // Cases 3, 8, 9, 15 and 28 only cast the argument and return Unit.
      case 3:
        final SelectionUpdate input3 = (SelectionUpdate) source;
        return unit;
      case 4:
        // Returns the same Long; longValue() unboxes it only so that a null argument throws.
        final Long number = (Long) source;
        number.longValue();
        return number;
      case 5:
        final SourceSpec input4 = (SourceSpec) source;
        input4.getClass();
        return SourceSpecs.convert(input4);
      case 6:
        final PluginBuilder receiver2 = (PluginBuilder) source;
        receiver2.getClass();
        // Registers one action on the request-send hook and one on the response-receive hook of
        // the builder.
        receiver2.on(RequestHooks.SEND, new MParticleResetAction(null));
        receiver2.on(ResponseHooks.RECEIVE, new AttributeCheckAction(null));
        return unit;
      case 7:
        ((Releasable) source).release();
        return unit;
      case 8:
        final SelectionEvent input8 = (SelectionEvent) source;
        return unit;
      case 9:
        final SelectionEvent input9 = (SelectionEvent) source;
        return unit;
      case 10:
        final DependencyScope scope = (DependencyScope) source;
        final ScopeKey navigationControllerFactory = AndroidKeys.CONTEXT;
        scope.getClass();
        // The Android Context is looked up in the scope under AndroidKeys.CONTEXT, and its package
        // manager is queried next, so it has to be present.
        final Context context = (Context) CollectionsUtil.get(scope, navigationControllerFactory);
        // Leanback marks a TV device
        if (!context.getPackageManager().hasSystemFeature("android.software.leanback")) {
          FormFactor.Companion.getClass();
          // Devices without the feature get the handheld default; devices with it get the TV form
          // factor.
          return HandheldFormFactor.DEFAULT;
        }
        return TvFormFactor.INSTANCE;
      case 11:
        LayoutInputs.update((LayoutInput) source, 0);
        return unit;
      case 12:
        final String s = (String) source;
        s.getClass();
        Object o;
        // A wildcard segment becomes a pattern that matches one or more characters other than '/',
        // so it spans exactly one path segment. Any other segment is quoted so that regex
        // metacharacters match literally, e.g. "a.b" becomes \Qa.b\E.
        if (RoutePattern.isWildcard(s)) {
          o = "[^/]+";
        } else {
          RegexSupport.Companion.getClass();
          o = Pattern.quote(s);
          o.getClass();
        }
        return o;
      case 13:
        final DiModule module = (DiModule) source;
        module.getClass();
        // Registers four carousel definitions in the root scope: the fetcher and store as
        // singletons, and the loader and presenter with the factory kind. Each one gets its own
        // DefinitionFactory selector, 25 through 28 in order.
        final DefinitionFactory factory = new DefinitionFactory((byte) 25);
        final DefinitionKind type = DefinitionKind.Singleton;
        final EmptySessionState emptySession = EmptySessionState.INSTANCE;
        final Definition definition = new Definition(
            ScopeRegistry.ROOT,
            ReflectionHelper.classOf(CarouselFetcher.class),
            null, factory, type, emptySession);
        final SingletonEntry fetcherEntry = new SingletonEntry(definition);
        module.register(fetcherEntry);
        final DefinitionFactory factory2 = new DefinitionFactory((byte) 26);
        final Definition definition2 = new Definition(
            ScopeRegistry.ROOT,
            ReflectionHelper.classOf(CarouselStore.class),
            null, factory2, type, emptySession);
        final SingletonEntry storeEntry = new SingletonEntry(definition2);
        module.register(storeEntry);
        final DefinitionFactory factory3 = new DefinitionFactory((byte) 27);
        final DefinitionKind factory4 = DefinitionKind.Factory;
        final Definition definition3 = new Definition(
            ScopeRegistry.ROOT,
            ReflectionHelper.classOf(CarouselLoader.class),
            null, factory3, factory4, emptySession);
        final FactoryEntry loaderEntry = new FactoryEntry(definition3);
        module.register(loaderEntry);
        final DefinitionFactory factory5 = new DefinitionFactory((byte) 28);
        final Definition definition4 = new Definition(
            ScopeRegistry.ROOT,
            ReflectionHelper.classOf(CarouselPresenter.class),
            null, factory5, factory4, emptySession);
        // The presenter goes through ModuleSupport.addFactory instead of building a FactoryEntry
        // and calling register directly.
        ModuleSupport.addFactory(definition4, module);
        return unit;
      case 14:
        final TextHolder input13 = (TextHolder) source;
        input13.getClass();
        // Returns the character count of the held text, boxed as an Integer.
        return input13.text.length();
      case 15:
        final LayoutInput layoutInput = (LayoutInput) source;
        return unit;
      case 16:
        ((UnsupportedValue) source).getClass();
        // Cases 16 and 17 check the argument's type and that it is non-null, then throw
        // ClassCastException on every path.
        throw new ClassCastException();
      case 17:
        ((UnsupportedValue) source).getClass();
        throw new ClassCastException();
      case 18:
        ((Buffer2) source).getClass();
        return unit;
      case 19:
        ((Long) source).getClass();
        return unit;
      case 20:
        final NodeEntry nodeEntry = (NodeEntry) source;
        TrackedNode trackedNode = null;
        // Only TrackedNode entries carry a deactivated flag; other NodeEntry types pass without a
        // check.
        if (nodeEntry instanceof TrackedNode) {
          trackedNode = (TrackedNode) nodeEntry;
        }
        if (trackedNode != null && trackedNode.deactivated) {
          // Calls Checks.fail with the node in the message when apply reaches a deactivated node;
          // otherwise the case just returns Unit.
          Checks.fail("Apply is called on deactivated node " + nodeEntry);
        }
        return unit;
      case 21:
        final TreeElement element = (TreeElement) source;
        // Returns a Boolean that is true for any element that is not a GroupElement, including
        // null, since instanceof is false for null.
        return !(element instanceof GroupElement);
      case 22:
        final LogAttribute input16 = (LogAttribute) source;
        input16.getClass();
        // The first component must be a String, and its length is returned.
        return ((String) input16.getFirst()).length();
      case 23:
        final PluginBuilder receiver7 = (PluginBuilder) source;
        receiver7.getClass();
        // The builder's pluginConfig must be a FilterConfig; both handlers receive its names and
        // entries along with the builder.
        final FilterConfig config = (FilterConfig) receiver7.pluginConfig;
        final FilterSetupHandler handler = new FilterSetupHandler(config.entries, receiver7, config.names, null);
        receiver7.on(RequestHooks.SETUP, handler);
        final FilterCallHandler handler2 = new FilterCallHandler(config.names, config.entries, receiver7, null);
        receiver7.on(CallHooks.CALL, handler2);
        return unit;
      case 24:
        final Identifier input19 = (Identifier) source;
        input19.getClass();
        return input19.value.toString();
      case 25:
        final String input20 = (String) source;
        input20.getClass();
        return IntrinsicsUtil.normalize(input20);
      case 26:
        final RegexMatch suspension = (RegexMatch) source;
        suspension.getClass();
        // Works on the whole text of the regex match, which must be a MatcherMatch.
        String value = ((MatcherMatch) suspension).matcher.group();
        value.getClass();
        // Append the flag before any fragment, unless it is already present
        if (!StringUtils.containsText(value, "openExternalBrowser=1", false)) {
          // m is the position of '#' as reported by indexOfChar. A negative m means there is no
          // fragment, so the whole value is the base and the fragment suffix is empty.
          final int m = StringUtils.indexOfChar(value, '#', 0, 6);
          String substring;
          if (m >= 0) {
            substring = value.substring(0, m);
          } else {
            substring = value;
          }
          final String s2 = (m >= 0) ? value.substring(m) : "";
          final StringBuilder sb = new StringBuilder();
          // Uses & when the base already has a query string, and otherwise starts one with ?. E.g.
          // page?a=1#top becomes page?a=1&openExternalBrowser=1#top, and page becomes
          // page?openExternalBrowser=1.
          if (StringUtils.containsChar(substring, '?')) {
            str = "&";
          } else {
            str = "?";
          }
          sb.append(substring);
          sb.append(str);
          sb.append("openExternalBrowser=1");
          sb.append(s2);
          value = sb.toString();
        }
        return value;
      case 27:
        final DiModule module2 = (DiModule) source;
        module2.getClass();
        // Adds BaseModules.CORE to the module's includes before registering this module's own
        // definitions.
        final DiModule[] lst = {BaseModules.CORE};
        CollectionsSupport.addAll(module2.includes, lst);
        // EventLogger is registered with the factory kind, and the six that follow, from
        // ScreenTracker to ReadingHistory, are singletons. ServiceFactory selectors run from 2 to
        // 8 in registration order.
        final ServiceFactory factory6 = new ServiceFactory((byte) 2);
        final DefinitionKind factory7 = DefinitionKind.Factory;
        final EmptySessionState emptySession2 = EmptySessionState.INSTANCE;
        final Definition definition5 = new Definition(
            ScopeRegistry.ROOT,
            ReflectionHelper.classOf(EventLogger.class),
            null, factory6, factory7, emptySession2);
        final FactoryEntry loggerEntry = new FactoryEntry(definition5);
        module2.register(loggerEntry);
        final ServiceFactory factory8 = new ServiceFactory((byte) 3);
        final DefinitionKind type2 = DefinitionKind.Singleton;
        final Definition definition6 = new Definition(
            ScopeRegistry.ROOT,
            ReflectionHelper.classOf(ScreenTracker.class),
            null, factory8, type2, emptySession2);
        final SingletonEntry trackerEntry = new SingletonEntry(definition6);
        module2.register(trackerEntry);
        final ServiceFactory factory9 = new ServiceFactory((byte) 4);
        final Definition definition7 = new Definition(
            ScopeRegistry.ROOT,
            ReflectionHelper.classOf(UserSettings.class),
            null, factory9, type2, emptySession2);
        final SingletonEntry settingsEntry = new SingletonEntry(definition7);
        module2.register(settingsEntry);
        final ServiceFactory factory10 = new ServiceFactory((byte) 5);
        final Definition definition8 = new Definition(
            ScopeRegistry.ROOT,
            ReflectionHelper.classOf(FileValidator.class),
            null, factory10, type2, emptySession2);
        final SingletonEntry validatorEntry = new SingletonEntry(definition8);
        module2.register(validatorEntry);
        final ServiceFactory factory11 = new ServiceFactory((byte) 6);
        final Definition definition9 = new Definition(
            ScopeRegistry.ROOT,
            ReflectionHelper.classOf(TopicArticleCountFetcher.class),
            null, factory11, type2, emptySession2);
        final SingletonEntry countEntry = new SingletonEntry(definition9);
        module2.register(countEntry);
        final ServiceFactory factory12 = new ServiceFactory((byte) 7);
        final Definition definition10 = new Definition(
            ScopeRegistry.ROOT,
            ReflectionHelper.classOf(TopicFollowStore.class),
            null, factory12, type2, emptySession2);
        final SingletonEntry followEntry = new SingletonEntry(definition10);
        module2.register(followEntry);
        final ServiceFactory factory13 = new ServiceFactory((byte) 8);
        final Definition definition11 = new Definition(
            ScopeRegistry.ROOT,
            ReflectionHelper.classOf(ReadingHistory.class),
            null, factory13, type2, emptySession2);
        final SingletonEntry historyEntry = new SingletonEntry(definition11);
        module2.register(historyEntry);
        return unit;
      case 28:
        final SelectionEvent input28 = (SelectionEvent) source;
        return unit;
      default: {
        // Any other index filters results: it returns the entry if it is a MatchedEntry, and null
        // otherwise.
        final ResultEntry input25 = (ResultEntry) source;
        MatchedEntry matched = null;
        if (input25 instanceof MatchedEntry) {
          matched = (MatchedEntry) input25;
        }
        return matched;
      }
    }
  }
}
